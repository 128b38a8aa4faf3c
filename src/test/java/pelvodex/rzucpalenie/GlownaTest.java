/*
 * Checks the home page on tab 0 and the figures it shows for the saved settings and quit time.
 * Each time its view is made, one more view is counted in preferences. The first view shows what's
 * new and the fifth shows a rating dialog, which comes again on the tenth after the neutral answer
 * but not after the negative one.
 */
package pelvodex.rzucpalenie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class GlownaTest extends AppTest {
    @Test
    public void showsDaysMoneyLifeAndCigarettesForTheSavedSettings() {
        prefs().edit().putFloat("cena_paczki", 15f).putInt("papierosy_na_dzien", 10).commit();
        start(30 * DAY + 12 * HOUR);
        View home = activity.myViewPagerAdapter.getItem(0).getView();

        // Thirty days and twelve hours show 30 whole days and 305, which is 30.5 days at 10 a day.
        assertEquals("30", text(home, R.id.TextView01));
        assertEquals("225.00", text(home, R.id.hajs));
        assertEquals("1", text(home, R.id.textView));
        assertEquals("305", text(home, R.id.textView29));
    }

    /** Home's view is made again once its page has been left far enough. */
    private void remakeHome(int times) {
        // Going to tab 3 and back to tab 0 makes home's view again, and that counts one more view.
        for (int i = 0; i < times; i++) {
            page(3);
            page(0);
        }
    }

    private AlertDialog fifthView() {
        // A stored count of 4 makes the start the fifth view, where the rating dialog comes up.
        prefs().edit().putInt("ile_wlaczen", 4).commit();
        start(DAY);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void countsEachViewAndShowsWhatsNewOnTheFirst() {
        start(DAY);
        assertEquals(activity.getString(R.string.nowa_funk), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        remakeHome(1);
        assertEquals(2, prefs().getInt("ile_wlaczen", 0));
    }

    @Test
    public void laterAsksAgainOnTheTenthViewAndNoNeverAgain() {
        AlertDialog rating = fifthView();
        assertEquals(activity.getString(R.string.ocen_nas), shadowOf(rating).getMessage());
        rating.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(0, prefs().getInt("ocena", -1));

        // From view 5, five remakes reach view 10, where the 0 stored by the neutral answer lets
        // the dialog come again.
        remakeHome(5);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(rating, again);
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, prefs().getInt("ocena", -1));

        remakeHome(5);
        // After the negative answer stored 1, five more remakes bring up no new dialog.
        assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateOpensTheAppsMarketPageOrElseItsWebPage() {
        fifthView().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, prefs().getInt("ocena", -1));
        assertEquals("market://details?id=pelvodex.rzucpalenie", nextStartedLink());

        // Storing 0 and 9 makes the next remake view 10, which brings the dialog back for the
        // web-link case.
        prefs().edit().putInt("ocena", 0).putInt("ile_wlaczen", 9).commit();
        onlyResolvable("http://play.google.com/store/apps/details?id=pelvodex.rzucpalenie");
        remakeHome(1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("http://play.google.com/store/apps/details?id=pelvodex.rzucpalenie", nextStartedLink());
    }
}
