/*
 * Drives the editor's image-URL dialog against a local HTTP server that serves a generated picture
 * holding two lines of text. Each test uses enter to open the dialog, type a URL and confirm it. A
 * reachable image must fill the editor and close the dialog. An empty field must toast and keep
 * the dialog open. A path the server does not serve must toast that no text was found and leave
 * the content empty. setUp builds the editor and server before each test, and tearDown stops the
 * server after it.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.fgxmao.zuiju.R;
import com.sun.net.httpserver.HttpServer;

import flc.ast.Tests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CreateLineUrlOcrTest {

    private CreateLineActivity editor;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        editor = Tests.editor();
        // The picture is rendered once, and its bytes are kept in memory so the handler can write
        // them on every request.
        byte[] png = Files.readAllBytes(Tests.picture(File.createTempFile("url", ".png"), "URL TEXT\nNEXT LINE").toPath());
        // Port 0 lets the system pick a free port, which enter reads back through
        // getAddress().getPort() when it builds the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this path is registered, so the second test's /gone.png matches no context and the
        // server answers with an error instead of an image.
        server.createContext("/words.png", ex -> {
            ex.sendResponseHeaders(200, png.length);
            ex.getResponseBody().write(png);
            ex.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void theImageAtTheUrlFillsTheContent() {
        Dialog dialog = enter("/words.png");
        // Recognition finishes off the calling thread, so the test polls until the content is
        // non-empty before comparing it.
        Tests.waitFor(() -> !Tests.content(editor).isEmpty());
        assertEquals("URL TEXT\nNEXT LINE", Tests.content(editor));
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void anEmptyUrlToastsAndStaysAndAMissingImageToastsNoText() {
        // A null path makes enter type an empty string, which must be rejected before any request
        // is made.
        Dialog dialog = enter(null);
        assertEquals("Please enter an image URL", Tests.lastToast());
        assertTrue(dialog.isShowing());

        enter("/gone.png");
        // The failed download is reported with the same toast as a picture without text.
        Tests.waitFor(() -> "No text was found in the picture".equals(Tests.lastToast()));
        assertEquals("", Tests.content(editor));
    }

    /**
     * Returns the dialog so callers can check whether it is still showing after the confirm click.
     */
    private Dialog enter(String path) {
        editor.findViewById(R.id.tvCreateLineSelUrl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.etDialogUrlText)).setText(path == null ? ""
                : "http://127.0.0.1:" + server.getAddress().getPort() + path);
        dialog.findViewById(R.id.tvDialogUrlRight).performClick();
        return dialog;
    }
}
