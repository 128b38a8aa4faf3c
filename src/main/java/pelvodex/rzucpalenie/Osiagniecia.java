/*
 * Lists the achievements reached so far, judged from the elapsed-time values that MainActivity's
 * counter thread publishes in static fields. onCreateView builds the list once through
 * pobierz_sukcesy and hands it to ListView_adapter, so the list reflects the time of view creation
 * and does not update while shown. pobierz_sukcesy also records the highest achievement reached in
 * MainActivity.osiagniecia and writes that number into Glowna's counter view.
 */
package pelvodex.rzucpalenie;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

public class Osiagniecia extends Fragment
{
    ListView listView;
    ArrayList<Sukces> lista;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        View v=inflater.inflate(R.layout.osiagniecia_layout,container,false);
        lista = pobierz_sukcesy();
        ListView_adapter adapter=new ListView_adapter(getActivity(),lista);
        listView=(ListView)v.findViewById(R.id.listView1);
        listView.setAdapter(adapter);

        return v;
    }

    /**
     * Thresholds are checked in ascending order, and each condition implies all earlier ones, so
     * the result is always a prefix of the nine achievements. When any achievement qualifies,
     * osiagniecia ends equal to the list size. For example, 1 day 5 h gives day_l 1 and hours 5,
     * so the first four pass and the 7-day check fails, giving four entries and osiagniecia 4.
     * When nothing qualifies, osiagniecia keeps whatever it held before.
     */
    private ArrayList<Sukces> pobierz_sukcesy() {
        ArrayList<Sukces> zwrot = new ArrayList<>();
        // minutes is the minute within the hour, so any full hour counts too.
        if (MainActivity.minutes > 19 || MainActivity.hours > 0 || MainActivity.day_l > 0) {
            // The arguments are the description, the threshold as display text, its unit and the
            // badge drawable.
            zwrot.add(new Sukces(getString(R.string.sukces1), "20", getString(R.string.minut), R.drawable.osiagniecie1));
            MainActivity.osiagniecia = 1;
        }
        if (MainActivity.hours > 7 || MainActivity.day_l > 0){
            zwrot.add(new Sukces(getString(R.string.sukces2), "8", getString(R.string.godzina), R.drawable.osiagniecie2));
            MainActivity.osiagniecia=2;
        }
        if (MainActivity.day_l > 0){
            zwrot.add(new Sukces(getString(R.string.sukces3), "24", getString(R.string.godzina), R.drawable.osiagniecie3));
            MainActivity.osiagniecia=3;
        }
        // && binds tighter than ||, so this reads as over a day with more than 3 extra hours, or
        // at least two full days; either way, past 28 hours.
        if (MainActivity.day_l > 0 && MainActivity.hours > 3|| MainActivity.day_l >1) {
            zwrot.add(new Sukces(getString(R.string.sukces4), "28", getString(R.string.godzina), R.drawable.osiagniecie4));
            MainActivity.osiagniecia=4;
        }
        if (MainActivity.day_l > 6) {
            zwrot.add(new Sukces(getString(R.string.sukces5), "7", getString(R.string.dni), R.drawable.osiagniecie5));
            MainActivity.osiagniecia=5;
        }
        if (MainActivity.day_l > 44) {
            zwrot.add(new Sukces(getString(R.string.sukces6), "45", getString(R.string.dni), R.drawable.osiagniecie6));
            MainActivity.osiagniecia=6;
        }
        if (MainActivity.day_l > 179) {
            zwrot.add(new Sukces(getString(R.string.sukces7), "180", getString(R.string.dni), R.drawable.osiagniecie7));
            MainActivity.osiagniecia=7;
        }
        if (MainActivity.day_l > 269) {
            zwrot.add(new Sukces(getString(R.string.sukces8), "270", getString(R.string.dni), R.drawable.osiagniecie8));
            MainActivity.osiagniecia=8;
        }
        if (MainActivity.day_l > 364) {
            zwrot.add(new Sukces(getString(R.string.sukces9), "365", getString(R.string.dni), R.drawable.osiagniecie9));
            MainActivity.osiagniecia=9;
        }
        // Requires Glowna.liczba_osiagniec to be assigned before this fragment's view is built.
        Glowna.liczba_osiagniec.setText(""+MainActivity.osiagniecia);
        return zwrot;
    }
}
