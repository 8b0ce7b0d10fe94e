/*
 * Checks the picture picker that reads printed text from an image. pickPicture renders the given
 * text into a.png in external storage, opens the picker from the editor and picks the first row.
 * Recognised lines, including the line break, must fill the editor after the picker finishes. A
 * picture without text must toast and keep the picker open. With media permissions denied, a
 * picker built on its own shows its empty view.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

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

@RunWith(RobolectricTestRunner.class)
public class SelPictureActivityTest {

    private CreateLineActivity editor;

    @Before
    public void setUp() {
        editor = Tests.editor();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SelFileActivityTest.MEDIA);
    }

    private SelPictureActivity pickPicture(String text) throws Exception {
        // The storage directory is created first so the picture can be written into it.
        Environment.getExternalStorageDirectory().mkdirs();
        Tests.picture(new File(Environment.getExternalStorageDirectory(), "a.png"), text);
        SelPictureActivity picker = Tests.open(editor, R.id.tvCreateLineSelPicture, SelPictureActivity.class);
        Tests.pick(picker.findViewById(R.id.rvSelPicture), 0);
        return picker;
    }

    @Test
    public void printedWordsFillTheEditor() throws Exception {
        SelPictureActivity picker = pickPicture("HELLO OCR\nSECOND LINE");
        // Recognition finishes later, so the test waits for the picker to close before returning
        // to the editor.
        Tests.waitFor(picker::isFinishing);
        Tests.returnTo(editor, picker);
        assertEquals("HELLO OCR\nSECOND LINE", Tests.content(editor));
    }

    @Test
    public void aPictureWithoutTextToastsAndStaysAndADeniedPermissionShowsTheEmptyView() throws Exception {
        // An empty string renders a picture that holds no text.
        SelPictureActivity picker = pickPicture("");
        Tests.waitFor(() -> "No text was found in the picture".equals(Tests.lastToast()));
        assertFalse(picker.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(SelFileActivityTest.MEDIA);
        SelPictureActivity denied = Robolectric.buildActivity(SelPictureActivity.class).setup().get();
        Tests.deny();
        assertEquals(View.VISIBLE, denied.findViewById(R.id.rltSelEmpty).getVisibility());
        assertEquals(View.GONE, denied.findViewById(R.id.rvSelPicture).getVisibility());
    }
}
