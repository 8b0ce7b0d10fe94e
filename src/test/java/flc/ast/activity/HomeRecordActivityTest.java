/*
 * Checks the history screen opened from home, with the history seeded as JSON under HOME_RECORD.
 * Outside edit mode a tap opens the page with its URL and title. In edit mode taps tick rows,
 * select-all flips with the ticks, and delete needs a selection and a confirm dialog. When the
 * history is empty the list is replaced by a no-data view. open seeds the history and opens the
 * screen, and settle lets the looper run the updates that follow a delete.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fgxmao.zuiju.R;

import flc.ast.Tests;
import flc.ast.adapter.HomeRecordAdapter;

import java.time.Duration;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class HomeRecordActivityTest {

    private HomeRecordActivity a;
    private RecyclerView list;

    @Test
    public void tapOpensTickAndDeleteWithConfirmThenAllLeavesNoData() {
        open(1, 2, 3);
        Tests.row(list, 0).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        // URL and title are joined so one comparison checks both extras.
        assertEquals("http://127.0.0.1/read/1Page 1", page.getStringExtra("url") + page.getStringExtra("title"));

        click(R.id.tvHomeRecordEdit);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llHomeRecordBottom).getVisibility());
        // With nothing ticked, delete only toasts and no confirm dialog is created.
        click(R.id.tvHomeRecordDelete);
        assertEquals("Please select what to delete first", Tests.lastToast());
        assertNull(ShadowDialog.getLatestDialog());
        // In edit mode a tap ticks the row instead of opening it.
        Tests.row(list, 1).performClick();
        click(R.id.tvHomeRecordDelete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvDialogDeleteCancel).performClick();
        assertFalse(confirm.isShowing());
        // Cancel closes the dialog, and after settling the list still holds all three ids.
        settle();
        assertEquals("1,2,3", ids());
        // The confirm reference taken earlier is clicked again for this delete and the next one.
        click(R.id.tvHomeRecordDelete);
        confirm.findViewById(R.id.tvDialogDeleteRight).performClick();
        settle();
        assertEquals("1,3", ids());
        // A confirmed delete also leaves edit mode and hides the bottom bar.
        assertEquals(View.GONE, a.findViewById(R.id.llHomeRecordBottom).getVisibility());

        click(R.id.tvHomeRecordEdit);
        click(R.id.tvHomeRecordAllSel);
        click(R.id.tvHomeRecordDelete);
        confirm.findViewById(R.id.tvDialogDeleteRight).performClick();
        settle();
        // Deleting every row swaps the list for the no-data view.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvHomeRecordNoData).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void noHistoryShowsNoDataAndSelectAllFollowsTicks() {
        open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvHomeRecordNoData).getVisibility());
        click(R.id.tvHomeRecordEdit);
        // Edit mode has nothing to act on when there is no history, so the bottom bar stays
        // hidden.
        assertEquals(View.GONE, a.findViewById(R.id.llHomeRecordBottom).getVisibility());

        // open re-initialises the app before writing, so this second history replaces the empty
        // state.
        open(1, 2);
        click(R.id.tvHomeRecordEdit);
        Tests.row(list, 0).performClick();
        Tests.row(list, 1).performClick();
        // Ticking every row switches the label to "Select none", and unticking one switches it
        // back.
        assertEquals("Select none", allSel());
        Tests.row(list, 1).performClick();
        assertEquals("Select all", allSel());
        click(R.id.tvHomeRecordAllSel);
        assertEquals("Select none", allSel());
        click(R.id.tvHomeRecordAllSel);
        assertEquals("Select all", allSel());
        // Select-all pressed twice leaves nothing ticked, so delete toasts again.
        click(R.id.tvHomeRecordDelete);
        assertEquals("Please select what to delete first", Tests.lastToast());
    }

    private void open(int... ids) {
        Tests.initApp();
        if (ids.length > 0) {
            SPUtil.putString(RuntimeEnvironment.getApplication(), "HOME_RECORD", Arrays.stream(ids).mapToObj(id -> "{\"id\":" + id
                    + ",\"name\":\"Page " + id + "\",\"readUrl\":\"http://127.0.0.1/read/" + id + "\"}").collect(Collectors.joining(",", "[", "]")));
        }
        a = Tests.openFromHome(R.id.tvHomeRecord, HomeRecordActivity.class);
        list = a.findViewById(R.id.rvHomeRecordList);
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void click(int id) {
        a.findViewById(id).performClick();
    }

    private String allSel() {
        return ((TextView) a.findViewById(R.id.tvHomeRecordAllSel)).getText().toString();
    }

    private String ids() {
        return ((HomeRecordAdapter) list.getAdapter()).getData().stream().map(r -> "" + r.id).collect(Collectors.joining(","));
    }
}
