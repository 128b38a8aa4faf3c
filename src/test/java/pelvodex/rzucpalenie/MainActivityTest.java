/*
 * Checks that the activity starts with five tabs, five pages and a counter that splits the elapsed
 * time. It also checks that recreating the activity leaves only one counter thread running.
 */
package pelvodex.rzucpalenie;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.TabHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class MainActivityTest extends AppTest {
    @Test
    public void startsWithFiveTabsFivePagesAndTheCounter() {
        // 40 days, 5 hours, 7 minutes and 30 seconds reads as 1 month and 10 days, so a month
        // counts 30 days; the seconds are not checked.
        saveQuitTime(40 * DAY + 5 * HOUR + 7 * MINUTE + 30000);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitCounter();

        assertEquals(5, ((TabHost) activity.findViewById(android.R.id.tabhost)).getTabWidget().getTabCount());
        assertEquals(5, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals("1", activity.monthsTextView.getText().toString());
        assertEquals("10", activity.daysTextView.getText().toString());
        assertEquals("5", activity.hoursTextView.getText().toString());
        assertEquals("7", activity.minutesTextView.getText().toString());
    }

    @Test
    public void recreatingTheScreenEndsTheOldCounter() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        List<Thread> old = counters();
        controller.recreate();
        // The old activity's counters end when it is destroyed, and the join waits for that so
        // that only the new counter is counted.
        for (Thread counter : old) {
            counter.join(5000);
        }
        assertEquals(1, counters().size());
    }
}
