/*
 * Checks the options form on tab 4. A form with every field valid is saved to preferences and
 * becomes the counter's quit time, while an empty field or an unreadable number shows an error
 * toast and saves nothing.
 */
package pelvodex.rzucpalenie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

public class OpcjeTest extends AppTest {
    /**
     * Fills the nine fields from a quit time split into calendar parts, with the month raised by
     * one because Calendar counts months from zero.
     */
    private View fill(long quitMillis) {
        View form = page(4);
        Calendar quit = Calendar.getInstance();
        quit.setTimeInMillis(quitMillis);
        int[] ids = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText, R.id.editText4,
                R.id.EditText5, R.id.EditText6, R.id.edit6, R.id.edit7};
        Object[] values = {"Ania", 10, "15.00", 1000, quit.get(Calendar.YEAR), quit.get(Calendar.MONTH) + 1,
                quit.get(Calendar.DAY_OF_MONTH), quit.get(Calendar.HOUR_OF_DAY), quit.get(Calendar.MINUTE)};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(values[i].toString());
        }
        return form;
    }

    @Test
    public void savesTheFormAndTheCounterShowsItsQuitTime() {
        start(0);
        long quit = System.currentTimeMillis() - 30 * DAY - 5 * HOUR;
        fill(quit).findViewById(R.id.button1).performClick();

        assertEquals(activity.getString(R.string.dane_wprowadzone_poprawnie), ShadowToast.getTextOfLatestToast());
        assertEquals("Ania", prefs().getString("nick", null));
        assertEquals(10, prefs().getInt("papierosy_na_dzien", 0));
        assertEquals(1000, prefs().getInt("miesieczne_dochody", 0));
        assertEquals(15f, prefs().getFloat("cena_paczki", 0), 0);
        // The form holds no seconds, so the stored quit time is the given time cut down to its
        // minute.
        assertEquals(quit / MINUTE * MINUTE, Long.parseLong(prefs().getString("czas_zapisany", "")));

        awaitCounter();
        // Thirty days and five hours read as 1 month, 0 days and 5 hours.
        assertEquals("1", activity.monthsTextView.getText().toString());
        assertEquals("0", activity.daysTextView.getText().toString());
        assertEquals("5", activity.hoursTextView.getText().toString());
    }

    @Test
    public void refusesAFormWithAnEmptyOrUnreadableField() {
        start(0);
        String quit = prefs().getString("czas_zapisany", null);
        View form = fill(System.currentTimeMillis());
        ((EditText) form.findViewById(R.id.edit7)).setText("");
        form.findViewById(R.id.button1).performClick();

        assertEquals(activity.getString(R.string.blad_wprowadzanych_danych), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("nick"));

        ((EditText) form.findViewById(R.id.edit7)).setText("0");
        ((EditText) form.findViewById(R.id.editText3)).setText("12,50");
        // A comma as the decimal mark is refused too, and the toast count shows that a second
        // error was shown.
        form.findViewById(R.id.button1).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.blad_wprowadzanych_danych), ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.editText3)).setText("12.50");
        ((EditText) form.findViewById(R.id.EditText5)).setText("maj");
        // A word in the month field is refused, and the quit time saved at start is left as it
        // was.
        form.findViewById(R.id.button1).performClick();
        assertEquals(activity.getString(R.string.blad_wprowadzanych_danych), ShadowToast.getTextOfLatestToast());
        assertEquals(quit, prefs().getString("czas_zapisany", null));
    }
}
