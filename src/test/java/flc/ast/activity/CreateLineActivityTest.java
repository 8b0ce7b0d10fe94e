/*
 * Drives CreateLineActivity through its static bean field: null opens a blank editor, and a saved
 * row opens it for editing. The tests check that saving inserts or updates a row and starts
 * StartTeleActivity with the content. They also check that the counter shows the size in bytes,
 * that clearing asks through a dialog, and that an empty title or content is refused with a toast.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.fgxmao.zuiju.R;
import com.stark.teleprompter.lib.db.TaiciBean;

import flc.ast.Tests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreateLineActivityTest {

    @Before
    public void setUp() {
        // Utils is initialised before each test, as the app does at start.
        Tests.initApp();
    }

    @Test
    public void newLineIsInsertedEditedLineUpdatedAndEachStartsRecording() {
        // The field is static, and each test sets it before calling open().
        CreateLineActivity.bean = null;
        CreateLineActivity activity = open();
        assertEquals("(0B)", text(activity, R.id.tvCreateLineCount));
        save(activity, "Toast", "Cheers");
        // "Cheers" is six ASCII letters of one byte each, so the counter shows (6B).
        assertEquals("(6B)", text(activity, R.id.tvCreateLineCount));
        List<TaiciBean> rows = Tests.lines();
        assertEquals(1, rows.size());
        assertEquals("Toast", rows.get(0).getTitle());
        assertEquals("Cheers", rows.get(0).getContent());
        assertStarted(activity, "Cheers");

        CreateLineActivity.bean = rows.get(0);
        activity = open();
        assertEquals("Toast", text(activity, R.id.etCreateLineTitle));
        assertEquals("Cheers", text(activity, R.id.etCreateLineContent));
        assertEquals("(6B)", text(activity, R.id.tvCreateLineCount));
        // bytes, not characters: é takes two
        save(activity, "Toast 2", "Santé");
        // S, a, n and t plus é's two bytes give 6 bytes, though Santé is 5 characters.
        assertEquals("(6B)", text(activity, R.id.tvCreateLineCount));
        List<TaiciBean> after = Tests.lines();
        assertEquals(1, after.size());
        // The id is unchanged and there is still one row, so saving an edited line updates it.
        assertEquals(rows.get(0).getId(), after.get(0).getId());
        assertEquals("Toast 2", after.get(0).getTitle());
        assertEquals("Santé", after.get(0).getContent());
        assertStarted(activity, "Santé");
    }

    @Test
    public void clearAsksFirstAndEmptyFieldsAreRefused() {
        CreateLineActivity.bean = null;
        CreateLineActivity activity = open();
        set(activity, R.id.etCreateLineContent, new String(new char[1536]).replace('\0', 'a'));
        // 1536 bytes is 1.5 KB yet shows as (1KB), so the fraction is dropped, not rounded up.
        assertEquals("(1KB)", text(activity, R.id.tvCreateLineCount));
        set(activity, R.id.etCreateLineTitle, "T");
        set(activity, R.id.etCreateLineContent, "Words");
        activity.findViewById(R.id.tvCreateLineClear).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog and leaves both fields as they were.
        dialog.findViewById(R.id.tvDialogSelectCancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("T", text(activity, R.id.etCreateLineTitle));
        assertEquals("(5B)", text(activity, R.id.tvCreateLineCount));

        activity.findViewById(R.id.tvCreateLineClear).performClick();
        // The dialog taken after the first tap is the one clicked here, so this relies on the
        // second tap reshowing that same instance.
        dialog.findViewById(R.id.tvDialogSelectRight).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("", text(activity, R.id.etCreateLineTitle));
        assertEquals("", text(activity, R.id.etCreateLineContent));
        assertEquals("(0B)", text(activity, R.id.tvCreateLineCount));

        // Both fields are empty now, so saving shows the first hint. With a title but no content,
        // the second hint shows instead, and neither case saves or starts anything.
        activity.findViewById(R.id.tvCreateLineRight).performClick();
        assertEquals(activity.getString(R.string.hint_create_line), Tests.lastToast());
        save(activity, "T", "");
        assertEquals(activity.getString(R.string.hint_create_line2), Tests.lastToast());
        assertTrue(Tests.lines().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static CreateLineActivity open() {
        return Robolectric.buildActivity(CreateLineActivity.class).setup().get();
    }

    private static void set(CreateLineActivity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static String text(CreateLineActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void save(CreateLineActivity a, String title, String content) {
        set(a, R.id.etCreateLineTitle, title);
        set(a, R.id.etCreateLineContent, content);
        a.findViewById(R.id.tvCreateLineRight).performClick();
        // Runs what the save posted to the main looper before callers read the store or the
        // started intent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertStarted(CreateLineActivity a, String content) {
        assertEquals(StartTeleActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The text handed on is read from StartTeleActivity's static lineContent.
        assertEquals(content, StartTeleActivity.lineContent);
    }
}
