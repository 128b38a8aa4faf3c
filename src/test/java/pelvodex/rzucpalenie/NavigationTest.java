/*
 * Checks that the tabs and the pager follow each other and that the tab strip scrolls to centre
 * the chosen tab. It also checks that the store button falls back to a web link.
 */
package pelvodex.rzucpalenie;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TabHost;

import org.junit.Test;

public class NavigationTest extends AppTest {
    @Test
    public void aTabTurnsThePagerAndCentresTheStripAndASwipeSelectsTheTab() {
        start(DAY);
        TabHost tabs = (TabHost) activity.findViewById(android.R.id.tabhost);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        HorizontalScrollView strip = (HorizontalScrollView) activity.findViewById(R.id.hScrollView);

        page(2);
        View tab = tabs.getTabWidget().getChildTabViewAt(2);
        assertEquals(2, pager.getCurrentItem());
        // Centred means equal space on each side of the tab, so the scroll is the tab's left edge
        // minus half the strip width the tab leaves over.
        assertEquals(tab.getLeft() - (strip.getWidth() - tab.getWidth()) / 2, strip.getScrollX());

        pager.setCurrentItem(4);
        idle();
        assertEquals(4, tabs.getCurrentTab());
    }

    @Test
    public void theStoreButtonOpensTheMarketLinkOrElseItsWebPage() {
        start(DAY);
        activity.findViewById(R.id.button).performClick();
        assertEquals("market://details?id=pelvodex.quitsmokingpro", nextStartedLink());

        // Once no app takes market links, the same click opens the web page instead.
        onlyResolvable("https://play.google.com/store/apps/details?id=pelvodex.quitsmokingpro");
        activity.findViewById(R.id.button).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=pelvodex.quitsmokingpro", nextStartedLink());
    }
}
