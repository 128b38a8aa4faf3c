/*
 * Shows a list of quotes that unlock one per day counted in MainActivity.day_l, up to 25. Left and
 * right arrows step through the quotes, and a counter shows the 1-based position. onCreateView
 * builds the list once and wires both arrows to the shared index numer_aktualny. It also prepares
 * an interstitial ad that the right arrow shows on some steps and that reloads itself after each
 * close. The index starts at -1, so nothing is shown until the first right press, and
 * setUserVisibleHint puts it back to -1 whenever visibility changes.
 */
package pelvodex.rzucpalenie;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Ciekawostki extends Fragment {
    private ImageView przycisk_lewo,przycisk_prawo;
    /**
     * Index into lista_cytatow of the quote on screen; -1 means none yet, so the first right press
     * lands on 0.
     */
    private int numer_aktualny=-1;
    private ArrayList<String> lista_cytatow;
    private TextView licznik,tekst, odblokowano;
    /**
     * List size taken once in onCreateView; the right arrow's bound check compares against it.
     */
    private int rozmiar_listy;

    InterstitialAd mInterstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,final @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.ciekawostki_layout,container,false);
            przycisk_lewo=(ImageView)v.findViewById(R.id.imageView2);
            przycisk_prawo=(ImageView)v.findViewById(R.id.imageView3);

            licznik=(TextView)v.findViewById(R.id.textView25);
            tekst=(TextView)v.findViewById(R.id.textView26);
            odblokowano=(TextView)v.findViewById(R.id.textView27);

            lista_cytatow = dodaj_cytaty();

            // The 25 here matches the number of quotes dodaj_cytaty can unlock; with day_l of 7
            // this reads 7/25 after the label.
            odblokowano.setText(getString(R.string.odblokowane_wpisy)+' '+lista_cytatow.size()+"/25");

            rozmiar_listy = lista_cytatow.size();

            licznik.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/numberabc.ttf"));

        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Gdy reklama zostanie zamknięta, rozpocznij ładowanie kolejnej
                requestNewInterstitial();
            }
        });

            // The first ad is only requested when more than three quotes are unlocked; otherwise
            // isLoaded stays false and show is never reached.
            if(lista_cytatow.size() > 3)
                requestNewInterstitial();

            przycisk_prawo.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    // Stops at the last quote: with 6 quotes the index goes no further than 5.
                    if(numer_aktualny +1<rozmiar_listy){

                        numer_aktualny++;

                        tekst.setText(lista_cytatow.get(numer_aktualny));

                        licznik.setText(""+(numer_aktualny+1));

                        // Shows an ad on indices 5, 10, 15 and 20, which are counter values 6, 11,
                        // 16 and 21. The > 1 test keeps index 0 out, and isLoaded skips the step
                        // when no ad has arrived.
                        if (mInterstitialAd.isLoaded() && numer_aktualny > 1 && numer_aktualny%5==0 ) {
                            mInterstitialAd.show();
                        }
                    }
                }});
            przycisk_lewo.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    // Same as numer_aktualny >= 1, so the index never drops below 0 and the -1
                    // start can't be reached by going back.
                    if(numer_aktualny +1 >1){
                        numer_aktualny--;
                        tekst.setText(lista_cytatow.get(numer_aktualny));
                        licznik.setText(""+(numer_aktualny+1));
                    }
                }});
        return v;
    }
    /**
     * Adds one quote for each day past zero, in order. A day_l of 3 gives cytat1 to cytat3, 0 or
     * less gives an empty list, and anything over 24 gives all 25.
     */
    private ArrayList<String> dodaj_cytaty(){
            ArrayList<String> lista= new ArrayList<>();
            if(MainActivity.day_l>0)
                lista.add(getString(R.string.cytat1));
            if(MainActivity.day_l>1)
                lista.add(getString(R.string.cytat2));
            if(MainActivity.day_l>2)
                lista.add(getString(R.string.cytat3));
            if(MainActivity.day_l>3)
                lista.add(getString(R.string.cytat4));
            if(MainActivity.day_l>4)
                lista.add(getString(R.string.cytat5));
            if(MainActivity.day_l>5)
                lista.add(getString(R.string.cytat6));
            if(MainActivity.day_l>6)
                lista.add(getString(R.string.cytat7));
            if(MainActivity.day_l>7)
                lista.add(getString(R.string.cytat8));
            if(MainActivity.day_l>8)
                lista.add(getString(R.string.cytat9));
            if(MainActivity.day_l>9)
                lista.add(getString(R.string.cytat10));
            if(MainActivity.day_l>10)
                lista.add(getString(R.string.cytat11));
            if(MainActivity.day_l>11)
                lista.add(getString(R.string.cytat12));
            if(MainActivity.day_l>12)
                lista.add(getString(R.string.cytat13));
            if(MainActivity.day_l>13)
                lista.add(getString(R.string.cytat14));
            if(MainActivity.day_l>14)
                lista.add(getString(R.string.cytat15));
            if(MainActivity.day_l>15)
                lista.add(getString(R.string.cytat16));
            if(MainActivity.day_l>16)
                lista.add(getString(R.string.cytat17));
            if(MainActivity.day_l>17)
                lista.add(getString(R.string.cytat18));
            if(MainActivity.day_l>18)
                lista.add(getString(R.string.cytat19));
            if(MainActivity.day_l>19)
                lista.add(getString(R.string.cytat20));
            if(MainActivity.day_l>20)
                lista.add(getString(R.string.cytat21));
            if(MainActivity.day_l>21)
                lista.add(getString(R.string.cytat22));
            if(MainActivity.day_l>22)
                lista.add(getString(R.string.cytat23));
            if(MainActivity.day_l>23)
                lista.add(getString(R.string.cytat24));
            if(MainActivity.day_l>24)
                lista.add(getString(R.string.cytat25));

            return lista;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Resets only the index, not the text or counter already on screen, so the next right
        // press shows the first quote again.
        numer_aktualny=-1;
    }

    /**
     * Each load builds a fresh request; onAdClosed calls this again so the next show has an ad
     * ready.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }


}
