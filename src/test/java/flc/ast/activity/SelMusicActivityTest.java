/*
 * Checks the audio picker that turns speech into editor text. The test audio is made with the
 * external espeak-ng and sox tools through Tests.make, and the files are written to the external
 * storage root. Picking recorded speech must finish the picker and put the spoken words into the
 * editor. Silence must toast that no speech was found. A file that is not audio must toast a
 * message starting "sox failed". In both failing cases the picker stays open.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fgxmao.zuiju.R;

import flc.ast.Tests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SelMusicActivityTest {

    private CreateLineActivity editor;
    private final File dir = Environment.getExternalStorageDirectory();

    @Before
    public void setUp() {
        editor = Tests.editor();
        dir.mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
    }

    @Test
    public void spokenWordsFillTheEditor() throws Exception {
        // espeak-ng writes the spoken phrase "hello world" to hello.wav through the -w option.
        Tests.make("espeak-ng", "-v", "en-us+m1", "-s", "150", "-w", dir + "/hello.wav", "hello world");
        SelMusicActivity picker = Tests.open(editor, R.id.tvCreateLineSelMusic, SelMusicActivity.class);
        Tests.pick(picker.findViewById(R.id.rvSelMusic), 0);
        Tests.waitFor(picker::isFinishing);
        Tests.returnTo(editor, picker);
        // Only the phrase has to appear, and the failure message shows the full recognised
        // content.
        assertTrue(Tests.content(editor), Tests.content(editor).contains("hello world"));
    }

    @Test
    public void silenceToastsNoSpeechAndAnUnreadableFileToastsWhy() throws Exception {
        // sox reads from its null input (-n) and trims to one second, writing a silent 16 kHz,
        // 16-bit mono WAV.
        Tests.make("sox", "-n", "-r", "16000", "-b", "16", "-c", "1", dir + "/silence.wav", "trim", "0", "1");
        Files.write(new File(dir, "broken.mp3").toPath(), "not audio".getBytes());
        SelMusicActivity picker = Tests.open(editor, R.id.tvCreateLineSelMusic, SelMusicActivity.class);
        RecyclerView list = picker.findViewById(R.id.rvSelMusic);
        // The list order is not assumed; the name shown on each row decides which toast that row
        // must give.
        for (int i = 0; i < 2; i++) {
            // The toast is reset first, so the wait sees only the toast from this pick.
            ShadowToast.reset();
            Tests.pick(list, i);
            Tests.waitFor(() -> Tests.lastToast() != null);
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvSelMusicItemName);
            String toast = Tests.lastToast();
            assertTrue(toast, name.getText().equals("silence.wav")
                    ? toast.equals("No speech was found in the audio") : toast.startsWith("sox failed"));
        }
        assertFalse(picker.isFinishing());
    }
}
