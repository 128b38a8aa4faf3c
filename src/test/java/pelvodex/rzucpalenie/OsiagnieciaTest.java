/*
 * Checks the achievements page on tab 1. Its list holds one row for each threshold passed since
 * the quit time, and the same count reaches a static field and the home page.
 */
package pelvodex.rzucpalenie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;

public class OsiagnieciaTest extends AppTest {
    private ListView list() {
        return (ListView) activity.myViewPagerAdapter.getItem(1).getView().findViewById(R.id.listView1);
    }

    @Test
    public void listsTheAchievementsReachedInAlternatingRows() {
        start(50 * DAY);
        ListView list = list();
        ListAdapter rows = list.getAdapter();
        assertEquals(6, rows.getCount());

        View last = rows.getView(5, null, list);
        assertEquals(activity.getString(R.string.sukces6), text(last, R.id.title));
        // At 50 days six achievements are reached, the sixth at 45 days. Rows alternate their
        // background colour, so row 0 and row 5 differ.
        assertEquals("45", text(last, R.id.textView1));
        assertEquals(activity.getString(R.string.dni), text(last, R.id.textView3));
        assertEquals(R.drawable.osiagniecie6,
                shadowOf(((ImageView) last.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
        assertEquals(Color.parseColor("#85d066"), ((ColorDrawable) last.getBackground()).getColor());
        assertEquals(Color.parseColor("#2fa000"), ((ColorDrawable) rows.getView(0, null, list).getBackground()).getColor());

        assertEquals(6, MainActivity.osiagniecia);
        assertEquals("6", text(activity.myViewPagerAdapter.getItem(0).getView(), R.id.TextView02));
    }

    @Test
    public void eachThresholdHoldsFromItsEdge() throws InterruptedException {
        // Each pair is the time since quitting and the number of rows expected. One minute before
        // each threshold the count is still the lower one, so the row is added exactly at the
        // threshold.
        long[][] reachedAfter = {{19 * MINUTE, 0}, {20 * MINUTE, 1}, {8 * HOUR - MINUTE, 1}, {8 * HOUR, 2},
                {DAY - MINUTE, 2}, {DAY, 3}, {DAY + 4 * HOUR - MINUTE, 3}, {DAY + 4 * HOUR, 4}, {2 * DAY, 4},
                {7 * DAY - MINUTE, 4}, {7 * DAY, 5}, {45 * DAY - MINUTE, 5}, {45 * DAY, 6}, {180 * DAY - MINUTE, 6},
                {180 * DAY, 7}, {270 * DAY - MINUTE, 7}, {270 * DAY, 8}, {365 * DAY - MINUTE, 8}, {365 * DAY, 9}};
        for (long[] edge : reachedAfter) {
            start(edge[0]);
            assertEquals("after " + edge[0] / MINUTE + " min", edge[1], list().getAdapter().getCount());
            // Stopping the counter before the next start keeps it from rewriting the static count
            // in the next round.
            stopCounters();
        }
    }
}
