package pelvodex.rzucpalenie;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts MainActivity with a quit time saved, and stops its counter threads after each test, so
 * that none of them rewrites the static counter fields in a later test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppTest.RealTabHost.class, AppTest.RealTabSpec.class})
public abstract class AppTest {
    /** Let TabHost run its own code, in place of Robolectric's shadows that keep tabs in a list. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    static final long MINUTE = 60000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    MainActivity activity;

    /** MainActivity's own preferences, where Opcje writes and the counter reads. */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
    }

    static void saveQuitTime(long millisAgo) {
        prefs().edit().putString("czas_zapisany", Long.toString(System.currentTimeMillis() - millisAgo)).commit();
    }

    /** Starts MainActivity as Android does, giving the counter its first pass before the pages are made. */
    void start(long millisAgo) {
        saveQuitTime(millisAgo);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        activity = controller.get();
        awaitCounter();
        controller.start().postCreate(null).resume().visible();
        idle();
    }

    void awaitCounter() {
        activity.secondsTextView.setText("");
        for (int i = 0; i < 300 && activity.secondsTextView.getText().length() == 0; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** Clicks the tab, as a user does, lets the pager scroll, and gives back the page's view. */
    View page(int index) {
        ((TabHost) activity.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(index).performClick();
        // The pager's smooth scroll moves on as the screen is redrawn, as it is on a device.
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            screen.draw(canvas);
        }
        return activity.myViewPagerAdapter.getItem(index).getView();
    }

    /** As on a device where no app takes market: links, only this web link resolves. */
    static void onlyResolvable(String webLink) {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(webLink)), new ResolveInfo());
    }

    String nextStartedLink() {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The counter threads that are running now. */
    static List<Thread> counters() {
        List<Thread> counters = new ArrayList<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getEnclosingClass() == MainActivity.class && t.isAlive()) {
                counters.add(t);
            }
        }
        return counters;
    }

    @After
    public void stopCounters() throws InterruptedException {
        // The counter ends when it is interrupted, as MainActivity does on destroy.
        for (Thread t : counters()) {
            t.interrupt();
            t.join(5000);
        }
    }
}
