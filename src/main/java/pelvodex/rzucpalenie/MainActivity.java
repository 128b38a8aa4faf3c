/*
 * Shows a live counter of months, days, hours, minutes and seconds since a start time saved in
 * this activity's preferences under "czas_zapisany", beside five icon tabs kept in step with a
 * five-page ViewPager. onCreate binds the counter views, applies the font, builds the tabs and the
 * pager, then starts a background thread that recomputes the elapsed time every second and posts
 * the numbers to the UI thread. The thread also publishes day_l, hours and minutes as static
 * fields. Osiagniecia reads those fields to decide achievements and writes its count back into
 * osiagniecia. Tab and pager positions are shared indexes, and each listener moves the other to
 * the same position.
 */
package pelvodex.rzucpalenie;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.Vector;

public class MainActivity extends FragmentActivity implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener
{
    /**
     * The five counter views are assigned in onCreate and written only inside the runOnUiThread
     * block; przypisz_czcionke needs them assigned first.
     */
    TextView monthsTextView;
    TextView daysTextView;
    TextView hoursTextView;
    TextView minutesTextView;
    TextView secondsTextView;
    Button googleplay;

    /*
    * This is the Adapter being used to display the page's contents
    */
    public MyFragmentPagerAdapter myViewPagerAdapter;

    private TabHost tabHost;
    private ViewPager viewPager;

    /**
     * Set to this in onCreate so the counter thread can read preferences through it.
     */
    public Activity c;
    /**
     * Achievement count written by Osiagniecia; it starts at 0 and, being static, outlives a
     * single activity instance within the process.
     */
    public static int osiagniecia=0;
    /**
     * months counts whole 30-day blocks and days is the remainder within the block, so days stays
     * 0 to 29.
     */
    int months;
    int days;
    /**
     * Total whole days since the start, unlike days, which wraps at 30. It is static together with
     * hours (0 to 23) and minutes (0 to 59) so Osiagniecia can read them.
     */
    public static int day_l;
    public static int hours;
    public static int minutes;
    int seconds;
    /**
     * Counter thread, started at the end of onCreate and interrupted in onDestroy.
     */
    Thread licznik;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, otherwise the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tabs_viewpager_layout);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        monthsTextView = (TextView) findViewById(R.id.textView1);
        daysTextView = (TextView) findViewById(R.id.textView3);
        hoursTextView = (TextView) findViewById(R.id.textView6);
        minutesTextView = (TextView) findViewById(R.id.textView8);
        secondsTextView = (TextView) findViewById(R.id.textView10);
        googleplay = (Button) findViewById(R.id.button);

        // Must follow the findViewById calls above, since it sets the typeface on those views.
        przypisz_czcionke();
        c=this;
        // TAB Initialization
        this.initializeTabHost(savedInstanceState);

        // ViewPager Initialization
        this.initializeViewPager();
        // Recomputes the elapsed time once per second, until onDestroy interrupts it.
        licznik =
                new Thread(){
                    public void run() {

                        while(true) {
                            // Reads the saved start time on every tick, so a time newly saved from
                            // Opcje shows on the next second. With nothing saved yet, the default
                            // is the current time, so the difference is about 0 and every counter
                            // shows 0.
                            long czas_zapamietany = Long.parseLong(pobierzString(c, Long.toString(System.currentTimeMillis()), "czas_zapisany"));
                            long roznica_czasu = System.currentTimeMillis() - czas_zapamietany;

                            // Each unit divides the milliseconds by 1000 and then takes the
                            // remainder within its larger unit. For 90061000 ms (1 day, 1 h, 1
                            // min, 1 s) this yields seconds 1, minutes 1, hours 1, days 1, day_l 1
                            // and months 0.
                            seconds = (int) (roznica_czasu / 1000) % 60;
                            roznica_czasu -= seconds;
                            minutes = (int) (roznica_czasu / 1000 / 60L % 60L);
                            roznica_czasu -= minutes;
                            hours = (int) (roznica_czasu / 1000 / 3600L % 24L);
                            // days wraps at 30 because months treats a month as 2592000 seconds,
                            // which is 30 × 86400.
                            days = (int) (roznica_czasu / 1000 / 86400L % 30L);
                            day_l = (int) (roznica_czasu / 1000 / 86400L);
                            roznica_czasu -= days;
                            months = (int) (roznica_czasu / 1000 / 2592000L);

                            // Views may only be touched on the UI thread, so the computed values
                            // are posted there instead of being set from this thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    secondsTextView.setText(Integer.toString(seconds));
                                    minutesTextView.setText(Integer.toString(minutes));
                                    hoursTextView.setText(Integer.toString(hours));
                                    daysTextView.setText(Integer.toString(days));
                                    monthsTextView.setText(Integer.toString(months));
                                }
                            });

                            // Interrupting the thread from onDestroy ends the loop here. If the
                            // interrupt lands outside sleep, the interrupt flag stays set and
                            // makes the next sleep throw at once, so the loop still stops within
                            // one tick.
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                return;
                            }
                        }
                    }
                };
        licznik.start();

        // Tries the Play Store app through the market: scheme first and falls back to the web page
        // in a browser when no activity can handle that scheme.
        googleplay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=pelvodex.quitsmokingpro");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=pelvodex.quitsmokingpro")));
                }
            }
        });
    }

    /**
     * Initialise ViewPager
     */
    private void initializeViewPager() {

        // Page order here must match the tab order built in initializeTabHost, because
        // onPageSelected and onTabChanged pass the same index between them.
        List<Fragment> fragments = new Vector<>();
        fragments.add(new Glowna());
        fragments.add(new Osiagniecia());
        fragments.add(new Finanse());
        fragments.add(new Ciekawostki());
        fragments.add(new Opcje());

        this.myViewPagerAdapter = new MyFragmentPagerAdapter(super.getSupportFragmentManager(), fragments);

        this.viewPager = (ViewPager) super.findViewById(R.id.viewPager);
        this.viewPager.setAdapter(this.myViewPagerAdapter);
        // Registering this makes onPageSelected move the tab strip when the user swipes.
        this.viewPager.setOnPageChangeListener(this);
        onRestart();
    }

    /**
     * Initialise the Tab Host
     */
    private void initializeTabHost(Bundle args) {
        TabHost.TabSpec tabSpec;

        // Rzucanie Tab
        this.tabHost = (TabHost) super.findViewById(android.R.id.tabhost);
        // setup() is required before adding tabs to a TabHost found by id rather than hosted by a
        // TabActivity.
        this.tabHost.setup();

        tabSpec = this.tabHost.newTabSpec(getString(R.string.rzucanie));
        tabSpec.setIndicator(getString(R.string.rzucanie)); //Rzucanie palenia
        // This second setIndicator replaces the text indicator set just before, so the tab shows
        // only an icon with an empty label.
        tabSpec.setIndicator("", ResourcesCompat.getDrawable(getResources(), R.drawable.zakaz, null));
        // The content is an empty FakeContent view; the page the user sees is the fragment at the
        // same index in the ViewPager.
        tabSpec.setContent(new MainActivity.FakeContent(this));
        tabHost.addTab(tabSpec);

        // Osiagniecia
        tabSpec = this.tabHost.newTabSpec(getString(R.string.postep));
        tabSpec.setIndicator("", ResourcesCompat.getDrawable(getResources(), R.drawable.osiagniecia, null));
        tabSpec.setContent(new MainActivity.FakeContent(this));
        tabHost.addTab(tabSpec);

        // Finanse
        tabSpec = this.tabHost.newTabSpec("coins");
        tabSpec.setIndicator(getString(R.string.ustawienia)); //Ustawienia
        tabSpec.setIndicator("", ResourcesCompat.getDrawable(getResources(), R.drawable.monety, null));
        tabSpec.setContent(new MainActivity.FakeContent(this));
        tabHost.addTab(tabSpec);

        //Ciekawostki
        tabSpec = this.tabHost.newTabSpec("ciekawostki");
        tabSpec.setIndicator(getString(R.string.ustawienia)); //Ustawienia
        tabSpec.setIndicator("", ResourcesCompat.getDrawable(getResources(), R.drawable.ksiazka, null));
        tabSpec.setContent(new MainActivity.FakeContent(this));
        tabHost.addTab(tabSpec);

        //Ustawienia
        tabSpec = this.tabHost.newTabSpec(getString(R.string.ustawienia));
        tabSpec.setIndicator(getString(R.string.ustawienia)); //Ustawienia
        tabSpec.setIndicator("", ResourcesCompat.getDrawable(getResources(), R.drawable.ustawienia, null));
        tabSpec.setContent(new MainActivity.FakeContent(this));
        tabHost.addTab(tabSpec);

        tabHost.setOnTabChangedListener(this);
    }

    /**
     * Reads a string from this activity's own preferences file and returns defaultValue when the
     * key is absent. Opcje writes through getActivity().getPreferences, which is the same file, so
     * both sides share keys.
     */
    private String pobierzString(Activity c, String defaultValue, String klucz)
    {
        SharedPreferences sharedPreferences;
        sharedPreferences = c.getPreferences(Context.MODE_PRIVATE);
        return sharedPreferences.getString(klucz, defaultValue);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    /**
     * Called when a swipe settles on a page; it selects the tab with the same index.
     */
    @Override
    public void onPageSelected(int position) {
        // on changing the page
        // make respected tab selected
        tabHost.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onTabChanged(String tabId) {
        // Takes the index from the TabHost instead of tabId, because the tab tags are display
        // strings.
        int pos = tabHost.getCurrentTab();
        this.viewPager.setCurrentItem(pos);

        HorizontalScrollView hScrollView = (HorizontalScrollView) findViewById(R.id.hScrollView);
        View tabView = tabHost.getCurrentTabView();
        // Centres the selected tab in the scroll strip. For example, a tab at left 600 and width
        // 100 in a 400-wide strip gives 600 - (400 - 100) / 2 = 450, which places the tab at 150
        // to 250 of the visible 400.
        int scrollPos =
                tabView.getLeft()
                        - (hScrollView.getWidth() - tabView.getWidth()) / 2;
        hScrollView.smoothScrollTo(scrollPos, 0);
    }

    @Override
    protected void onDestroy() {
        // Stops the counter thread, which otherwise keeps looping and posting to the views of a
        // destroyed activity.
        licznik.interrupt();
        super.onDestroy();
    }

    /**
     * Finishes and then ends the whole process, which also stops the counter thread and discards
     * the static counters and osiagniecia.
     */
    public void onBackPressed() {
        finish();
        System.exit(0);
    }
    /**
     * Produces an empty view of minimum size 0 for each tab, so the TabHost serves only as a tab
     * strip.
     */
    class FakeContent implements TabHost.TabContentFactory {
        private final Context mContext;

        public FakeContent(Context context) {
            mContext = context;
        }

        public View createTabContent(String tag) {
            View v = new View(mContext);
            v.setMinimumHeight(0);
            v.setMinimumWidth(0);
            return v;
        }
    }
    /**
     * Loads the typeface from the app's assets on each call and applies it to the five counter
     * views.
     */
    private void przypisz_czcionke()
    {

        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/alarm clock.ttf");
        monthsTextView.setTypeface(myTypeface);
        daysTextView.setTypeface(myTypeface);
        hoursTextView.setTypeface(myTypeface);
        minutesTextView.setTypeface(myTypeface);
        secondsTextView.setTypeface(myTypeface);
    }
}
