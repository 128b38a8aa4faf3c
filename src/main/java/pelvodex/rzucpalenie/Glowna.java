/*
 * Fills the home screen with progress figures built from MainActivity's shared day, hour and
 * achievement counts and the saved pack price and cigarettes per day. It also counts how many
 * times its view has been built. That count, kept in the activity's preferences, drives two
 * dialogs: a one-time notice on the first build, and a request to rate the app on every fifth
 * build until the user answers. The helpers at the end read and write that preferences file
 * through the host activity.
 */
package pelvodex.rzucpalenie;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Glowna extends Fragment {
    public static TextView liczba_osiagniec;
    TextView dni_ktore_zaoszczedzil, hajs, papierosy;
    TextView liczba_dni;
    Context context;
    Activity activity;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        // activity is stored first because the preference helpers and przypisz_czcionke read it.
        activity=getActivity();
        final View v = inflater.inflate(R.layout.glowna_layout,container,false);

        context = getContext();

        liczba_dni = (TextView) v.findViewById(R.id.TextView01);
        liczba_osiagniec = (TextView) v.findViewById(R.id.TextView02);
        papierosy = (TextView) v.findViewById(R.id.textView29);
        dni_ktore_zaoszczedzil = (TextView) v.findViewById(R.id.textView);

        hajs = (TextView) v.findViewById(R.id.hajs);

        float cena_paczki;

        // Must come after the findViewById calls above, since it sets fonts on the fields they
        // fill.
        przypisz_czcionke();

        liczba_osiagniec.setText(MainActivity.osiagniecia + "");
        liczba_dni.setText(MainActivity.day_l + "");

        cena_paczki = pobierzfloat(activity, 0, "cena_paczki");

        // Money saved is days times price per cigarette times the daily count: 10 days at 15.00 a
        // pack and 10 a day give 75.00.
        hajs.setText(String.format("%.2f",MainActivity.day_l * (cena_paczki / 20*pobierzInt(activity, 0, "papierosy_na_dzien"))));

        // Example: 30 days at 10 a day give 30 * 8 * 10 = 2400, then divided by 1440; whether the
        // fraction is kept depends on the type of day_l.
        dni_ktore_zaoszczedzil.setText(""+MainActivity.day_l * 8 * pobierzInt(activity, 0, "papierosy_na_dzien")/1440);
        // Whole days times the daily count, plus the share of the current day given by hours, cut
        // to an int. For example, 3 days and 12 hours at 10 a day give 30 + 5 = 35.
        papierosy.setText("" + (MainActivity.day_l
                * pobierzInt(activity, 0, "papierosy_na_dzien")
                + (int) ((pobierzInt(activity, 0, "papierosy_na_dzien")
                * MainActivity.hours )/24.0)));


        // Counts every build of this view, not only app starts, and writes the count back at once
        // with a synchronous commit.
        int wlaczen = pobierzInt(activity, 0, "ile_wlaczen");
        wlaczen++;
        umiescInt(activity,wlaczen,"ile_wlaczen");

        final int ocena = pobierzInt(activity, 0, "ocena");


        // Asks on builds 5, 10, 15 and so on while ocena is 0. The rate and no buttons store 1 and
        // end the prompts, while later stores 0 so the prompt returns at the next multiple of 5.
        if(wlaczen%5 ==0 && ocena ==0 ){
            new AlertDialog.Builder(activity).setMessage(R.string.ocen_nas)
                    .setPositiveButton(R.string.ocen, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        umiescInt(activity,1,"ocena");
                            // Tries the store app first; when no app handles the market scheme,
                            // startActivity throws ActivityNotFoundException and the web page
                            // opens instead.
                            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            try {
                                startActivity(goToMarket);
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                            }
                        }
                    }).setNeutralButton(R.string.pozniej, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    umiescInt(activity,0,"ocena");
                }
            }).setNegativeButton(R.string.nie, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    umiescInt(activity,1,"ocena");
                }
            })
                    .show();
        }

        // Only on the very first build; the rate prompt can't appear at the same time, since 1
        // isn't a multiple of 5.
        if(wlaczen == 1){
            new AlertDialog.Builder(activity).setTitle(R.string.nowa_funk).setMessage(R.string.opis_nowej_funk)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
        }
        return v;
    }
    private float pobierzfloat (Activity activity, float defaultValue, String key){
        SharedPreferences sharedPreferences = activity.getPreferences(Context.MODE_PRIVATE);
        return sharedPreferences.getFloat(key,defaultValue);
    }
    private int pobierzInt (Activity activity, int defaultValue, String key){
        SharedPreferences sharedPreferences = activity.getPreferences(Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key,defaultValue);
    }
    /**
     * commit writes synchronously and returns whether it succeeded; the result is not checked
     * here.
     */
    private void umiescInt(Activity activity, int value, String key){
        SharedPreferences sharedPreferences = activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key,value);
        editor.commit();
    }
    private void przypisz_czcionke(){

        Typeface myTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/numberabc.ttf");

        hajs.setTypeface(myTypeface);
        dni_ktore_zaoszczedzil.setTypeface(myTypeface);
        liczba_dni.setTypeface(myTypeface);
        liczba_osiagniec.setTypeface(myTypeface);
        papierosy.setTypeface(myTypeface);
    }
}
