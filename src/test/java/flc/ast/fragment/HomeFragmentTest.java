package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fgxmao.zuiju.R;
import com.youth.banner.Banner;

import flc.ast.HomeActivity;
import flc.ast.Tests;
import flc.ast.activity.HomeMoreActivity;
import flc.ast.activity.HomeRecordActivity;
import flc.ast.activity.HomeSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stark.common.basic.base.BaseWebviewActivity;
import stark.common.server.ResourceServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void homeShowsBannerAndListAndItsEntriesOpenTheirScreens() throws Exception {
        Tests.initApp();
        ResourceServer server = Tests.startServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rvHomeList);
        Banner<?, ?> banner = home.findViewById(R.id.homeBanner);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        Tests.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null
                && pages.findViewHolderForAdapterPosition(banner.getCurrentItem()) != null);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(4, banner.getRealCount());
        String base = "http://127.0.0.1:" + server.getPort();

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertStarted(home, BaseWebviewActivity.class, base + "/read/202", "Finding Your Character's Voice");
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        assertStarted(home, BaseWebviewActivity.class, base + "/read/101", "Stage Fright Survival Guide");

        home.findViewById(R.id.tvHomeSearch).performClick();
        assertStarted(home, HomeSearchActivity.class, null, null);
        home.findViewById(R.id.tvHomeRecord).performClick();
        assertStarted(home, HomeRecordActivity.class, null, null);
        home.findViewById(R.id.tvHomeMore).performClick();
        assertStarted(home, HomeMoreActivity.class, null, null);
        assertEquals("3r7qEK2s7IE More false", HomeMoreActivity.hashId + " " + HomeMoreActivity.name + " " + HomeMoreActivity.isHot);
        home.findViewById(R.id.tvHomeHot).performClick();
        assertStarted(home, HomeMoreActivity.class, null, null);
        assertEquals("homeHot Hot ranking true", HomeMoreActivity.hashId + " " + HomeMoreActivity.name + " " + HomeMoreActivity.isHot);
        server.stop();
    }

    private static void assertStarted(Activity from, Class<?> screen, String url, String title) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra(BaseWebviewActivity.EXTRA_URL));
        assertEquals(title, intent.getStringExtra(BaseWebviewActivity.EXTRA_TITLE));
    }
}
