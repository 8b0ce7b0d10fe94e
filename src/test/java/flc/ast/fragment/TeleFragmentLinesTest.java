/*
 * Robolectric tests for the home screen's second tab, which lists teleprompter lines stored
 * through `TaiciDbHelper`. The first test checks that the list shows the newest line first. It
 * also checks that the tip, the add button, a row and the start buttons each open the editor or
 * the recording screen, passing data through static fields on those activities, and it checks the
 * size label. The second test covers edit mode: showing and hiding the tick icons, select-all, the
 * empty-selection toast, and deleting only the ticked rows after confirmation. `open()` must run
 * first because it seeds the database and sets `home`. `click()` idles the main looper after each
 * tap so that posted list and dialog updates land before the assertions.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fgxmao.zuiju.R;
import com.stark.teleprompter.lib.db.TaiciBean;
import com.stark.teleprompter.lib.db.TaiciDbHelper;

import flc.ast.HomeActivity;
import flc.ast.Tests;
import flc.ast.activity.CreateLineActivity;
import flc.ast.activity.StartTeleActivity;
import flc.ast.adapter.TaiCiAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TeleFragmentLinesTest {

    /**
     * Set by `open()`; every helper reads views from it.
     */
    private HomeActivity home;

    @Test
    public void linesNewestFirstOpenTheEditorOrTheRecording() {
        // "Old" is inserted before "New", so row 0 being "New" shows the newest-first order.
        open("Old", "New");
        assertEquals("New", text(row(0), R.id.tvTaiCiItemName));
        assertEquals("Old", text(row(1), R.id.tvTaiCiItemName));

        // The tip entry hands the editor a bean with id -1, prefilled with the tip title, instead
        // of a stored line.
        click(home.findViewById(R.id.llTele1Tip));
        Intent intent = next(CreateLineActivity.class);
        assertEquals(-1, CreateLineActivity.bean.getId());
        CreateLineActivity editor = Robolectric.buildActivity(CreateLineActivity.class, intent).setup().get();
        assertEquals(home.getString(R.string.tele_tip_text1), text(editor.getWindow().getDecorView(), R.id.etCreateLineTitle));
        // Saving in the editor stores that tip as a third line, which becomes row 0 with the tip's
        // content.
        editor.findViewById(R.id.tvCreateLineRight).performClick();
        assertEquals(3, Tests.lines().size());
        assertEquals(home.getString(R.string.tele_tip_text2), text(row(0), R.id.tvTaiCiItemContent));

        click(home.findViewById(R.id.ivTeleAdd));
        next(CreateLineActivity.class);
        // The add button opens the editor with no bean, meaning a new line.
        assertNull(CreateLineActivity.bean);

        // With three lines in newest-first order, "Old" is now at position 2.
        TaiciBean old = adapter().getItem(2);
        click(row(2).findViewById(R.id.llTaiCiItemLook));
        next(CreateLineActivity.class);
        assertEquals(old.getId(), CreateLineActivity.bean.getId());
        assertEquals("Old", CreateLineActivity.bean.getTitle());

        // A row's start icon hands its own content to the recording screen through the static
        // `lineContent`.
        click(row(2).findViewById(R.id.ivTaiCiItemStart));
        next(StartTeleActivity.class);
        assertEquals("Old text", StartTeleActivity.lineContent);
        // The tab-level start button is expected to pass the content of the saved tip line, which
        // is row 0 at this point.
        click(home.findViewById(R.id.ivTaiCiStart));
        next(StartTeleActivity.class);
        assertEquals(home.getString(R.string.tele_tip_text2), StartTeleActivity.lineContent);

        // Row 1 is "New" with content "New text", eight characters, so the label starts with
        // "(8B)".
        assertTrue(text(row(1), R.id.tvTaiCiItemDesc).startsWith("(8B)  "));
        TaiciBean big = new TaiciBean();
        big.setTitle("Big");
        // 1536 NUL chars replaced with 'a'; the label is expected to read "(1KB)", so 1536 bytes
        // are shown as 1KB.
        big.setContent(new String(new char[1536]).replace('\0', 'a'));
        TaiciDbHelper.insert(big);
        // No screen action follows the insert; after the looper idles, the new line already sits
        // at row 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(row(0), R.id.tvTaiCiItemDesc).startsWith("(1KB)  "));
    }

    @Test
    public void editModeTicksSelectsAllAndDeletesExactlyTheTickedLines() {
        open("A", "B", "C");
        View tabBar = home.findViewById(R.id.llHomeTab);
        View bottom = home.findViewById(R.id.llTaiCiBottom);
        TextView allSel = home.findViewById(R.id.tvTaiCiAllSel);
        // Edit mode hides the tab bar, shows the bottom bar and the tick icons, and makes the add
        // button start nothing.
        click(home.findViewById(R.id.tvTeleEdit));
        assertEquals(View.GONE, tabBar.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.ivTaiCiItemSel).getVisibility());
        click(home.findViewById(R.id.ivTeleAdd));
        assertNull(shadowOf(home).getNextStartedActivity());

        // With nothing ticked, delete only shows a toast and opens no dialog.
        click(home.findViewById(R.id.tvTaiCiDelete));
        assertEquals(home.getString(R.string.please_sel_delete_record), Tests.lastToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Ticking all three rows by hand flips the select-all label to its "none" form, and
        // unticking one row flips it back.
        for (int i = 0; i < 3; i++) {
            click(row(i));
        }
        assertEquals(home.getString(R.string.all_no_sel), allSel.getText().toString());
        click(row(1));
        assertEquals(home.getString(R.string.all_sel), allSel.getText().toString());
        // Select-all toggles every row: the first press ticks all three, and the second clears
        // them all.
        click(allSel);
        assertEquals("[true, true, true]", ticks());
        assertEquals(home.getString(R.string.all_no_sel), allSel.getText().toString());
        click(allSel);
        assertEquals("[false, false, false]", ticks());
        click(row(0));
        // Rows are newest first (C, B, A), so ticking rows 0 and 2 marks C and A, and B should be
        // left.
        click(row(2));

        click(home.findViewById(R.id.tvTaiCiDelete));
        // Cancel keeps all three lines; the confirm click below goes to this same dialog object,
        // so the test expects the delete dialog to be reused.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tvDialogDeleteCancel));
        assertEquals(3, Tests.lines().size());
        click(home.findViewById(R.id.tvTaiCiDelete));
        click(dialog.findViewById(R.id.tvDialogDeleteRight));
        // The clock is moved one second forward before the database and the list are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<TaiciBean> left = Tests.lines();
        assertEquals(1, left.size());
        assertEquals("B", left.get(0).getTitle());
        assertEquals(1, adapter().getItemCount());
        // A confirmed delete also leaves edit mode and brings the tab bar back.
        assertEquals(View.GONE, bottom.getVisibility());
        assertEquals(View.VISIBLE, tabBar.getVisibility());

        // Entering edit mode, ticking a row and leaving again clears the tick, hides the icon as
        // INVISIBLE rather than GONE, and deletes nothing.
        click(home.findViewById(R.id.tvTeleEdit));
        click(row(0));
        click(home.findViewById(R.id.tvTeleEdit));
        assertEquals(View.GONE, bottom.getVisibility());
        assertEquals(View.VISIBLE, tabBar.getVisibility());
        assertEquals("[false]", ticks());
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.ivTaiCiItemSel).getVisibility());
        assertEquals(1, Tests.lines().size());
    }

    /**
     * Each title is stored with the content title + " text"; home is then opened on the second
     * tab.
     */
    private void open(String... titles) {
        Tests.initApp();
        for (String title : titles) {
            TaiciBean bean = new TaiciBean();
            bean.setTitle(title);
            bean.setContent(title + " text");
            TaiciDbHelper.insert(bean);
        }
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.tvHomeTab2));
    }

    /**
     * Idling after the click lets posted UI updates run before the caller asserts.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the next started intent and checks its target class; it fails with a
     * NullPointerException if nothing was started.
     */
    private Intent next(Class<?> screen) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private TaiCiAdapter adapter() {
        return (TaiCiAdapter) ((RecyclerView) home.findViewById(R.id.rvTeleList1)).getAdapter();
    }

    private View row(int i) {
        return Tests.row(home.findViewById(R.id.rvTeleList1), i);
    }

    /**
     * The tick states in adapter order, rendered as a list string such as "[true, false, true]".
     */
    private String ticks() {
        return adapter().getData().stream().map(TaiciBean::isSelected).collect(Collectors.toList()).toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
