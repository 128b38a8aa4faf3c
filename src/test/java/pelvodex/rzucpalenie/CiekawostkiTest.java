/*
 * Checks the quotes page on tab 3. A quote unlocks for each full day since the saved quit time,
 * out of 25, and the arrows step only through unlocked quotes, stopping at both ends.
 */
package pelvodex.rzucpalenie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class CiekawostkiTest extends AppTest {
    private View quotes;

    private void click(int id, int times) {
        for (int i = 0; i < times; i++) {
            quotes.findViewById(id).performClick();
        }
    }

    @Test
    public void unlocksOneQuotePerDayAndPagesWithinThem() {
        start(7 * DAY + HOUR);
        quotes = page(3);
        // Seven days and an hour unlock seven quotes.
        assertEquals(activity.getString(R.string.odblokowane_wpisy) + " 7/25", text(quotes, R.id.textView27));

        click(R.id.imageView3, 1);
        assertEquals("1", text(quotes, R.id.textView25));
        assertEquals(activity.getString(R.string.cytat1), text(quotes, R.id.textView26));
        // Nine clicks from entry 1 stop at 7, the last unlocked entry, and the nine back clicks
        // likewise stop at 1.
        click(R.id.imageView3, 9);
        assertEquals("7", text(quotes, R.id.textView25));
        assertEquals(activity.getString(R.string.cytat7), text(quotes, R.id.textView26));
        click(R.id.imageView2, 9);
        assertEquals("1", text(quotes, R.id.textView25));
        assertEquals(activity.getString(R.string.cytat1), text(quotes, R.id.textView26));
    }

    @Test
    public void nextDoesNothingWithNoneUnlocked() {
        start(DAY - MINUTE);
        quotes = page(3);
        click(R.id.imageView3, 1);
        assertEquals(activity.getString(R.string.odblokowane_wpisy) + " 0/25", text(quotes, R.id.textView27));
        // Under a day unlocks none, so next leaves the number empty.
        assertEquals("", text(quotes, R.id.textView25));
    }

    @Test
    public void showsTheAdOnEntries6_11_16_21AndRequestsANewOne() {
        start(40 * DAY);
        quotes = page(3);
        StringBuilder shownOn = new StringBuilder();
        for (int entry = 1; entry <= 25; entry++) {
            // A click counts as showing the ad when it adds an entry to the InterstitialAd log; 40
            // days unlocks all 25 quotes, so each click moves on one entry.
            int shown = ShadowLog.getLogsForTag("InterstitialAd").size();
            click(R.id.imageView3, 1);
            if (ShadowLog.getLogsForTag("InterstitialAd").size() > shown) {
                shownOn.append(text(quotes, R.id.textView25)).append(' ');
            }
        }
        assertEquals("6 11 16 21 ", shownOn.toString());
        assertTrue(((Ciekawostki) activity.myViewPagerAdapter.getItem(3)).mInterstitialAd.isLoaded());
    }
}
