/*
 * A single Robolectric test of the home tab's entry points: the article list, the banner, and four
 * shortcut views. It starts a local resource server, so the expected article URLs include that
 * server's port. After each click, `started()` pops the next started intent and reduces it to
 * "SimpleClassName url title". A shortcut with no extras therefore reads "Name null null".
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fgxmao.zuiju.R;
import com.youth.banner.Banner;

import flc.ast.HomeActivity;
import flc.ast.Tests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stark.common.server.ResourceServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private HomeActivity home;

    @Test
    public void bannerAndListOpenPagesAndEntriesOpenTheirScreens() throws Exception {
        Tests.initApp();
        // The server's port goes into `base`, so it has to be running before the expected URLs are
        // built and the rows are clicked.
        ResourceServer server = Tests.startServer();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rvHomeList);
        Banner<?, ?> banner = home.findViewById(R.id.homeBanner);
        // The first child of the banner's ViewPager2 is its page RecyclerView, so its rows can be
        // clicked like list rows.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        String base = "http://127.0.0.1:" + server.getPort() + "/read/";

        // Row 1 of the list is expected to open the web view on the "202" article; the list holds
        // six entries.
        Tests.row(list, 1).performClick();
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("BaseWebviewActivity " + base + "202 Finding Your Character's Voice", started());
        // Clicks whichever banner page is current; it is expected to open the "101" article, and
        // the banner reports four real pages.
        Tests.row(pages, banner.getCurrentItem()).performClick();
        assertEquals(4, banner.getRealCount());
        assertEquals("BaseWebviewActivity " + base + "101 Stage Fright Survival Guide", started());
        int[] entries = {R.id.tvHomeSearch, R.id.tvHomeRecord, R.id.tvHomeMore, R.id.tvHomeHot};
        // Both "more" and "hot" lead to the same screen.
        String[] screens = {"HomeSearchActivity", "HomeRecordActivity", "HomeMoreActivity", "HomeMoreActivity"};
        for (int i = 0; i < 4; i++) {
            home.findViewById(entries[i]).performClick();
            assertEquals(screens[i] + " null null", started());
        }
        server.stop();
    }

    private String started() {
        Intent i = shadowOf(home).getNextStartedActivity();
        // The regex drops everything up to the last dot, so ".activity.HomeSearchActivity" becomes
        // "HomeSearchActivity"; missing extras turn into the text "null".
        return i.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + i.getStringExtra("url") + " " + i.getStringExtra("title");
    }
}
