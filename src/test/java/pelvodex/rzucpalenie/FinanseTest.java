/*
 * Checks the finances page on tab 2 against three saved settings. It checks the page's four cost
 * figures and a two-slice pie of cost against the rest of the income, read back from the drawn
 * canvas.
 */
package pelvodex.rzucpalenie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;
import org.robolectric.shadows.ShadowCanvas;

public class FinanseTest extends AppTest {
    /**
     * The chart is the first child of the chart container, and drawing it records each arc and
     * text on the shadow canvas.
     */
    private static ShadowCanvas drawChart(View finances) {
        PieChart chart = (PieChart) ((FrameLayout) finances.findViewById(R.id.chartContainer)).getChildAt(0);
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        return shadowOf(canvas);
    }

    @Test
    public void showsTheCostsAndTheChartOfCostAgainstIncome() {
        prefs().edit().putFloat("cena_paczki", 15f).putInt("papierosy_na_dzien", 10)
                .putInt("miesieczne_dochody", 1000).commit();
        start(DAY);
        View finances = page(2);

        // The expected costs keep one ratio: 7.50 a day, times 7 is 52.50, times 30 is 225.00 and
        // times 365 is 2737.50.
        assertEquals("7.50", text(finances, R.id.textView16));
        assertEquals("52.50", text(finances, R.id.textView19));
        assertEquals("225.00", text(finances, R.id.textView21));
        assertEquals("2737.50", text(finances, R.id.textView23));

        ShadowCanvas drawn = drawChart(finances);
        assertEquals(2, drawn.getArcPaintHistoryCount());
        // 225 of 1000 is 22.5 %, a sweep of 81 degrees, and the remaining 77.5 % sweeps 279.
        assertEquals(81f, drawn.getDrawnArc(0).sweepAngle, 0.01);
        assertEquals(Color.RED, drawn.getDrawnArc(0).paint.getColor());
        assertEquals(279f, drawn.getDrawnArc(1).sweepAngle, 0.01);
        assertEquals(Color.parseColor("#2fa000"), drawn.getDrawnArc(1).paint.getColor());
        // Each slice writes its percent and then its label, so texts 0 and 2 are the percents and
        // text 1 is the label.
        assertEquals("22.5 %", drawn.getDrawnTextEvent(0).text);
        assertEquals(activity.getString(R.string.koszt_papierosow), drawn.getDrawnTextEvent(1).text);
        assertEquals("77.5 %", drawn.getDrawnTextEvent(2).text);
    }

    @Test
    public void aBudgetBelowTheCostLeavesNoRest() {
        prefs().edit().putFloat("cena_paczki", 15f).putInt("papierosy_na_dzien", 10)
                .putInt("miesieczne_dochody", 100).commit();
        start(DAY);
        ShadowCanvas drawn = drawChart(page(2));

        // A cost of 225 exceeds an income of 100, so the cost slice fills the whole circle.
        assertEquals(360f, drawn.getDrawnArc(0).sweepAngle, 0.01);
        assertEquals("100.0 %", drawn.getDrawnTextEvent(0).text);
        assertEquals("0.0 %", drawn.getDrawnTextEvent(2).text);
    }

    @Test
    public void drawsNoChartBeforeTheSettingsAreSaved() {
        start(DAY);

        assertEquals(0, drawChart(page(2)).getArcPaintHistoryCount());
    }
}
