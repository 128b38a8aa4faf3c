package pelvodex.rzucpalenie;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

public class GlownaTest extends AppTest {
    @Test
    public void showsDaysMoneyLifeAndCigarettesForTheSavedSettings() {
        prefs().edit().putFloat("cena_paczki", 15f).putInt("papierosy_na_dzien", 10).commit();
        start(30 * DAY + 12 * HOUR);
        View home = activity.myViewPagerAdapter.getItem(0).getView();

        assertEquals("30", text(home, R.id.TextView01));
        assertEquals("225.00", text(home, R.id.hajs));
        assertEquals("1", text(home, R.id.textView));
        assertEquals("305", text(home, R.id.textView29));
    }
}
