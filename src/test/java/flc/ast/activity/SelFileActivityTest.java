/*
 * Checks the text-file picker opened from the editor. setUp grants the media permissions and
 * creates a books folder in external storage. Picking row 0 of a text file must put its text into
 * the editor once the picker returns. An empty file must toast and keep the picker open. With the
 * permissions denied, a picker built on its own shows its empty view instead of the file list.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;

import com.fgxmao.zuiju.R;

import flc.ast.Tests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SelFileActivityTest {

    /**
     * The three media permissions are also granted and denied by SelPictureActivityTest.
     */
    static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};
    private CreateLineActivity editor;
    private File dir;

    @Before
    public void setUp() {
        editor = Tests.editor();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        dir = new File(Environment.getExternalStorageDirectory(), "books");
        dir.mkdirs();
    }

    @Test
    public void aTxtFilesTextFillsTheEditor() throws Exception {
        // The file is written as UTF-8 bytes, and the picker must read back the same sentence.
        Files.write(new File(dir, "line.txt").toPath(), "To be or not to be".getBytes("UTF-8"));
        SelFileActivity picker = Tests.open(editor, R.id.tvCreateLineSelWord, SelFileActivity.class);
        Tests.pick(picker.findViewById(R.id.rvSelFile), 0);
        Tests.returnTo(editor, picker);
        assertEquals("To be or not to be", Tests.content(editor));
    }

    @Test
    public void anEmptyFileToastsAndStaysAndADeniedPermissionShowsTheEmptyView() throws Exception {
        // A zero-length file is the only entry, so row 0 is the empty file.
        new File(dir, "empty.txt").createNewFile();
        SelFileActivity picker = Tests.open(editor, R.id.tvCreateLineSelWord, SelFileActivity.class);
        Tests.pick(picker.findViewById(R.id.rvSelFile), 0);
        assertEquals("This file has no text", Tests.lastToast());
        assertFalse(picker.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(MEDIA);
        // This picker is built directly after the permissions are denied, not opened from the
        // editor.
        SelFileActivity denied = Robolectric.buildActivity(SelFileActivity.class).setup().get();
        Tests.deny();
        assertEquals(View.VISIBLE, denied.findViewById(R.id.rltSelEmpty).getVisibility());
        // Only the empty view is shown; the file list is hidden.
        assertEquals(View.GONE, denied.findViewById(R.id.rvSelFile).getVisibility());
    }
}
