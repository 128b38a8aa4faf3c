/*
 * Reads the saved pack price, cigarettes smoked per day and monthly income from the activity's
 * preferences. It prints what smoking costs per day, week, 30-day month and 365-day year, assuming
 * 20 cigarettes per pack. A pie chart compares the monthly cost with the rest of the income. The
 * chart is created in code and placed in the chartContainer frame, and addData fills it only after
 * onCreateView has set wydatki_papierosy and budzet.
 */
package pelvodex.rzucpalenie;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;

public class Finanse extends Fragment {
    private TextView TextV_dzienne, TextV_tygodniowe, TextV_miesieczne, TextV_roczne;
    private float cena_paczki,  wydatki_papierosy, budzet, dziennie_spalane;

    private PieChart mChart;
    private Typeface myTypeface,czcionka_liczby;
    private FrameLayout mainLayout;

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.finanse_layout,container,false);
        TextV_dzienne =(TextView)v.findViewById(R.id.textView16);
        TextV_tygodniowe =(TextView)v.findViewById(R.id.textView19);
        TextV_miesieczne =(TextView)v.findViewById(R.id.textView21);
        TextV_roczne =(TextView)v.findViewById(R.id.textView23);

            czcionka_liczby = Typeface.createFromAsset(getContext().getAssets(), "fonts/numberabc.ttf");
            myTypeface=Typeface.DEFAULT_BOLD;
            // Income is saved as an int and widened to float here; a missing key gives 0.
            budzet = pobierzInt(getActivity(),  0, "miesieczne_dochody");

        cena_paczki = pobierzfloat(getActivity(), 0, "cena_paczki");

        dziennie_spalane = pobierzInt(getActivity(), 0, "papierosy_na_dzien");

        // Cost of one cigarette times the daily count times 30: a pack at 15.00 and 10 a day give
        // 0.75 * 10 * 30 = 225.00.
        wydatki_papierosy = (cena_paczki / 20) * dziennie_spalane * 30;


        // With those same inputs, these four lines print 7.50, 52.50, 225.00 and 2737.50.
        // String.format uses the default locale, so the decimal separator follows the device.
        TextV_dzienne.setText(String.format("%.2f",cena_paczki / 20 * dziennie_spalane ));
        TextV_tygodniowe.setText(String.format("%.2f",cena_paczki / 20 * dziennie_spalane * 7));
        TextV_miesieczne.setText(String.format("%.2f",cena_paczki / 20 * dziennie_spalane * 30));
        TextV_roczne.setText(String.format("%.2f",cena_paczki / 20 * dziennie_spalane * 365));

        TextV_dzienne.setTypeface(czcionka_liczby);
        TextV_tygodniowe.setTypeface(czcionka_liczby);
        TextV_miesieczne.setTypeface(czcionka_liczby);
        TextV_roczne.setTypeface(czcionka_liczby);

            mainLayout = (FrameLayout) v.findViewById(R.id.chartContainer);
            mChart = new PieChart(getContext());
            mainLayout.addView(mChart);
            // Slices show their share of the total rather than raw amounts, and the
            // PercentFormatter set in addData labels them as percentages.
            mChart.setUsePercentValues(true);
            mChart.setDescription("");
            mChart.setDrawHoleEnabled(true);
            mChart.setHoleColorTransparent(true);
            mChart.setHoleRadius(3f);
            mChart.setTransparentCircleRadius(10f);
            mChart.animateXY(2000, 1500);
            mChart.setRotationAngle(0);
            mChart.setRotationEnabled(true);


        // With neither a budget nor a cost saved the slices would share out nothing, so the chart
        // stays empty.
        if (budzet > 0 || wydatki_papierosy > 0) addData();

        return v;
    }

    private void addData() {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();

        // x index 0 is the cigarette cost and 1 is the remainder; these indices line up with the
        // labels in xVals and the two colors below.
        yVals1.add(new Entry(wydatki_papierosy, 0));
        // The remainder is the monthly budget minus the 30-day cigarette cost, and none where the
        // cost takes it all.
        yVals1.add(new Entry(Math.max(0, budzet - wydatki_papierosy), 1));

        ArrayList<String> xVals = new ArrayList<String>();

        xVals.add(getString(R.string.koszt_papierosow));
        xVals.add(getString(R.string.reszta_budzetu));

        PieDataSet dataset = new PieDataSet(yVals1, "");
        dataset.setSliceSpace(3f);
        dataset.setSelectionShift(5f);

        // Red for the cost slice and green for the remainder, in the same order as the entries.
        int[] colors = {Color.RED, Color.parseColor("#2fa000")};

        dataset.setColors(colors);

        // Each label is paired with the entry of the same index. With income 1000 and a cost of
        // 225 the chart shows 22.5% and 77.5%; once the cost reaches the income, the remainder is
        // 0 and the cost slice fills the circle.
        PieData data = new PieData(xVals, dataset);


        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(14f);

        data.setValueTypeface(myTypeface);
        data.setValueTextColor(Color.WHITE);

        mChart.setData(data);

        mChart.setDrawSliceText(true);


        Legend legend = mChart.getLegend();
        // With the legend off, the slice text enabled above is the only place the two labels
        // appear.
        legend.setEnabled(false);


        // finally, highlight the values
        mChart.highlightValues(null);

        // this call will update the chart visualization
        mChart.invalidate();
    }

    private float pobierzfloat (Activity activity, float defaultValue, String key){
        // getPreferences opens a private file named after the calling activity, so every read
        // here must go through the same activity that wrote the values.
        SharedPreferences sharedPreferences = activity.getPreferences(Context.MODE_PRIVATE);
        return sharedPreferences.getFloat(key,defaultValue);
    }
    /**
     * Keys read here must have been stored as ints, since SharedPreferences.getInt throws
     * ClassCastException for a key saved under another type.
     */
    private int pobierzInt (Activity activity, int defaultValue, String key){
        SharedPreferences sharedPreferences = activity.getPreferences(Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key,defaultValue);
    }
}
