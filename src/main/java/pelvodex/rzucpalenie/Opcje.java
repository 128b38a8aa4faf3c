/*
 * Settings form that collects a nickname, cigarettes per day, pack price, monthly income and a
 * quit date and time, and saves them to the hosting activity's preferences when the button is
 * pressed. onCreateView binds the fields and attaches the click handler. The handler checks that
 * every field is non-empty, parses the numbers, turns the date parts into epoch milliseconds and
 * stores each value through the umiesc helpers. The "czas_zapisany" string it writes is the start
 * time that MainActivity's counter thread reads every second, so a saved change appears on the
 * counter at the next tick.
 */
package pelvodex.rzucpalenie;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class Opcje extends Fragment
{
    /**
     * Form fields bound in onCreateView. Edit_MM holds the month and Edit_mm the minute, matching
     * the SimpleDateFormat letters they feed.
     */
    Button przycisk;
    TextView srodek;
    TextView welcome;
    EditText Edit_HH;
    EditText Edit_MM;
    EditText Edit_nick;
    EditText Edit_cena_paczki;
    EditText Edit_papierosy_na_dzien;
    EditText Edit_yyyy;
    EditText Edit_zarobki;
    EditText Edit_mm;
    EditText Edit_dd;
    /**
     * Raw date-part strings copied from the fields at save time and used only inside the click
     * handler.
     */
    String mm;
    String HH;
    String dd;
    String MM;
    String yyyy;



    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        View v=inflater.inflate(R.layout.wprowadzenie_danych,container,false);
        welcome=(TextView)v.findViewById(R.id.textView1);
        // Blanks the welcome line and puts the change-data text in textView2.
        welcome.setText("");
        srodek=(TextView)v.findViewById(R.id.textView2);
        srodek.setText(getString(R.string.zmiana));
        przycisk=(Button)v.findViewById(R.id.button1);
        Edit_nick=(EditText)v.findViewById(R.id.editText1);
        Edit_papierosy_na_dzien=(EditText)v.findViewById(R.id.editText2);
        Edit_cena_paczki=(EditText)v.findViewById(R.id.editText3);
        Edit_yyyy=(EditText)v.findViewById(R.id.editText4);
        Edit_MM=(EditText)v.findViewById(R.id.EditText5);
        Edit_dd=(EditText)v.findViewById(R.id.EditText6);
        Edit_zarobki=(EditText)v.findViewById(R.id.editText);
        Edit_HH=(EditText)v.findViewById(R.id.edit6);
        Edit_mm=(EditText)v.findViewById(R.id.edit7);

        przycisk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are only checked for being non-empty. Text that parseInt, parseFloat or
                // the date format can't read is refused like an empty field, once the fields before
                // it are written.
                if(Edit_nick.getText().toString().length()>0
                        && Edit_papierosy_na_dzien.getText().toString().length()>0
                        && Edit_cena_paczki.getText().toString().length()>0
                        && Edit_yyyy.getText().toString().length()>0
                        && Edit_MM.getText().toString().length()>0
                        && Edit_dd.getText().toString().length()>0
                        && Edit_zarobki.getText().toString().length()>0
                        && Edit_HH.getText().toString().length()>0
                        && Edit_mm.getText().toString().length()>0)
                {
                    try {
                        umiescString(getActivity(),Edit_nick.getText().toString(),"nick");
                        // Monthly income from Edit_zarobki is saved under "miesieczne_dochody",
                        // not under a key named after the field.
                        umiescInt(getActivity(), Integer.parseInt(Edit_papierosy_na_dzien.getText().toString()),"papierosy_na_dzien");
                        umiescInt(getActivity(), Integer.parseInt(Edit_zarobki.getText().toString()),"miesieczne_dochody");
                        // The price is parsed as a float, so a decimal point is accepted, while a
                        // decimal comma fails to parse and ends in the catch.
                        umiescFloat(getActivity(), Float.parseFloat(Edit_cena_paczki.getText().toString()),"cena_paczki");

                        yyyy = Edit_yyyy.getText().toString();
                        MM = Edit_MM.getText().toString();
                        dd = Edit_dd.getText().toString();
                        mm = Edit_mm.getText().toString();
                        HH = Edit_HH.getText().toString();
                        // Capital MM is the month and small mm the minute. Parsing uses the
                        // device's default time zone and is lenient by default, so month 13 of
                        // 2020, for example, rolls into January 2021 instead of failing.
                        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
                        long czas_zapisany = formater.parse(yyyy + "-"+ MM + "-" + dd + "-" + HH + "-" + mm).getTime();
                        // Stored as a decimal string rather than a long, because MainActivity
                        // reads it with getString and Long.parseLong.
                        umiescString(getActivity(),Long.toString(czas_zapisany),"czas_zapisany");
                        Toast.makeText(getActivity(), getString(R.string.dane_wprowadzone_poprawnie),Toast.LENGTH_LONG).show();
                    } catch (ParseException | NumberFormatException e) {
                        Toast.makeText(getActivity(), getString(R.string.blad_wprowadzanych_danych),Toast.LENGTH_LONG).show();
                    }
                }
                else Toast.makeText(getActivity(), getString(R.string.blad_wprowadzanych_danych),Toast.LENGTH_LONG).show();
            }
        });

        return v;
    }
    /**
     * Each umiesc helper writes one key into the activity's own preferences with commit(), which
     * saves synchronously before returning; its success result is ignored.
     */
    private void umiescString(Activity c,String s, String klucz)
    {
        SharedPreferences sharedPreferences;
        sharedPreferences = c.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(klucz, s);
        editor.commit();
    }
    private void umiescInt(Activity c,int i, String klucz)
    {
        SharedPreferences sharedPreferences = c.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(klucz, i);
        editor.commit();
    }
    private void umiescFloat(Activity c,float f, String klucz)
    {
        SharedPreferences sharedPreferences = c.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(klucz, f);
        editor.commit();
    }
}
