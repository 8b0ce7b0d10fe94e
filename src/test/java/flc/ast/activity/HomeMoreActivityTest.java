package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.fgxmao.zuiju.R;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import flc.ast.Tests;
import flc.ast.adapter.HomeMoreAdapter;
import flc.ast.bean.LookRecord;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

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
    public void loadMoreAppendsRefreshReplacesATapOpensAndRecordsAndAFailureKeepsTheList() {
        HomeMoreActivity a = Tests.openFromHome(R.id.tvHomeMore, HomeMoreActivity.class);
        assertEquals("More", text(a, R.id.tvHomeMoreTitle));
        SmartRefreshLayout layout = a.findViewById(R.id.srlHomeMore);
        RecyclerView list = a.findViewById(R.id.rvHomeMoreList);
        row(list, 1);
        layout.autoLoadMore();
        Tests.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(207, ((HomeMoreAdapter) list.getAdapter()).getItem(6).getId());
        idle(2000);
        assertTrue(layout.autoRefresh());
        Tests.waitFor(() -> list.getAdapter().getItemCount() == 6);
        idle(2000);
        View row = row(list, 1);
        assertEquals(View.GONE, row.findViewById(R.id.tvHomeMoreItemLog).getVisibility());
        row.performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals("http://127.0.0.1:" + server.getPort() + "/read/202", page.getStringExtra("url"));
        assertEquals("202", history(a));

        server.stop();
        layout.autoLoadMore();
        idle(2000);
        assertTrue(layout.autoRefresh());
        idle(2000);
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void hotRankingNumbersTheRowsWithAHotValueAndRevisitsKeepOneHistoryEntrySwappedToTheFront() {
        HomeMoreActivity a = Tests.openFromHome(R.id.tvHomeHot, HomeMoreActivity.class);
        assertEquals("Hot ranking", text(a, R.id.tvHomeMoreTitle));
        RecyclerView list = a.findViewById(R.id.rvHomeMoreList);
        double[] least = {120, 100, 80, 20, 20};
        for (int i = 0; i < 5; i++) {
            View row = row(list, i);
            TextView rank = row.findViewById(R.id.tvHomeMoreItemLog);
            assertEquals(View.VISIBLE, rank.getVisibility());
            assertEquals(String.valueOf(i + 1), rank.getText().toString());
            double hot = Double.parseDouble(((TextView) row.findViewById(R.id.tvHomeMoreItemHot)).getText().toString());
            assertTrue(hot >= least[i] && hot < least[i] + 21);
        }
        for (int i : new int[]{0, 1, 2, 2, 1}) {
            row(list, i).performClick();
        }
        assertEquals("302,303,301", history(a));
    }

    private static String text(HomeMoreActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        Tests.waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String history(HomeMoreActivity a) {
        List<LookRecord> records = GsonUtils.fromJson(SPUtil.getString(a, "HOME_RECORD", ""),
                new TypeToken<List<LookRecord>>() {
                }.getType());
        return records.stream().map(r -> String.valueOf(r.id)).collect(Collectors.joining(","));
    }
}
