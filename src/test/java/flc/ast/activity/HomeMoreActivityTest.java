/*
 * Opens the list screen from home's "more" and "hot" entries and backs it with a local resource
 * server. The first test pages the list: load-more appends a page, refresh goes back to the first
 * page, and tapping a row opens the reader with that row's URL and records it in HOME_RECORD. It
 * then stops the server and checks that failed loads leave the list as it was. The second test
 * checks the rank labels in the hot list and the order of the history kept across repeat visits.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fgxmao.zuiju.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import flc.ast.Tests;
import flc.ast.adapter.HomeMoreAdapter;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stark.common.basic.utils.SPUtil;
import stark.common.server.ResourceServer;

@RunWith(RobolectricTestRunner.class)
public class HomeMoreActivityTest {

    private ResourceServer server;

    @Before
    public void setUp() throws Exception {
        Tests.initApp();
        server = Tests.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loadMoreAppendsRefreshReplacesTapOpensAndRecordsFailureKeepsList() throws Exception {
        HomeMoreActivity a = Tests.openFromHome(R.id.tvHomeMore, HomeMoreActivity.class);
        SmartRefreshLayout layout = a.findViewById(R.id.srlHomeMore);
        RecyclerView list = a.findViewById(R.id.rvHomeMoreList);
        HomeMoreAdapter adapter = (HomeMoreAdapter) list.getAdapter();
        // Row 1 of the first page is fetched before any paging starts.
        Tests.row(list, 1);
        layout.autoLoadMore();
        // One page holds 6 rows, so a second page brings the count to 12; its first row, index 6,
        // has id 207, following 201 to 206 on page one.
        Tests.waitFor(() -> adapter.getItemCount() == 12);
        assertEquals(207, adapter.getItem(6).getId());
        // The loop advances simulated time and also sleeps for real, so both background loads and
        // looper-posted work can finish.
        idle();
        assertTrue(layout.autoRefresh());
        // A refresh brings the list back to the first page's 6 rows.
        Tests.waitFor(() -> adapter.getItemCount() == 6);
        idle();
        View row = Tests.row(list, 1);
        // Rows in the plain "more" list hide the rank label that the hot list shows.
        assertEquals(View.GONE, row.findViewById(R.id.tvHomeMoreItemLog).getVisibility());
        row.performClick();
        assertEquals("http://127.0.0.1:" + server.getPort() + "/read/202",
                shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        assertEquals("202", history(a));

        // With the server down, neither load-more nor refresh may clear or change the 6 rows.
        server.stop();
        layout.autoLoadMore();
        idle();
        assertTrue(layout.autoRefresh());
        idle();
        assertEquals(6, adapter.getItemCount());
    }

    @Test
    public void hotRanksRowsAndRevisitKeepsOneHistoryEntryMovedToFront() {
        HomeMoreActivity a = Tests.openFromHome(R.id.tvHomeHot, HomeMoreActivity.class);
        assertEquals("Hot ranking", ((TextView) a.findViewById(R.id.tvHomeMoreTitle)).getText().toString());
        RecyclerView list = a.findViewById(R.id.rvHomeMoreList);
        for (int i = 0; i < 5; i++) {
            View row = Tests.row(list, i);
            assertEquals(View.VISIBLE, row.findViewById(R.id.tvHomeMoreItemHot).getVisibility());
            // Ranks are 1-based, so row 0 shows "1".
            assertEquals("" + (i + 1), ((TextView) row.findViewById(R.id.tvHomeMoreItemLog)).getText().toString());
        }
        // Taps open ids 301, 302, 303, 303 and 302; each repeat moves the entry to the front
        // without adding a copy, which leaves 302, 303, 301.
        for (int i : new int[]{0, 1, 2, 2, 1}) {
            Tests.row(list, i).performClick();
        }
        assertEquals("302,303,301", history(a));
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static String history(HomeMoreActivity a) {
        // Replaces each JSON object with its id and drops the brackets, e.g. [{"id":202,...}]
        // becomes 202.
        return SPUtil.getString(a, "HOME_RECORD", "").replaceAll("\\{\"id\":(\\d+)[^}]*}", "$1").replaceAll("[\\[\\]]", "");
    }
}
