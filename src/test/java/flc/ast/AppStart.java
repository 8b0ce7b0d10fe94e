/*
 * Starts the resource server and launches HomeActivity. It then taps each of the three tabs in
 * turn and saves a PNG of the whole window for each, named tab1 to tab3.
 */
package flc.ast;

import android.graphics.Bitmap;
import android.view.View;

import com.fgxmao.zuiju.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stark.common.server.ResourceServer;

/**
 * The start command (README): the resource server and the launcher, each tab opened and drawn to
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Tests.initApp();
        ResourceServer server = Tests.startServer();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] tabs = {R.id.tvHomeTab1, R.id.tvHomeTab2, R.id.tvHomeTab3};
        new File("target/screens").mkdirs();
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // A condition that is already true makes waitFor idle the main looper once and return.
            // The sleep between two such calls lets work on other threads post its results before
            // the second idle runs them.
            Tests.waitFor(() -> true);
            Thread.sleep(1500);
            Tests.waitFor(() -> true);
            View root = activity.getWindow().getDecorView();
            // The bitmap is drawn at the decor view's laid-out size in ARGB_8888. The quality of
            // 100 has no effect, since PNG is lossless.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screens/tab" + (i + 1) + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        server.stop();
    }
}
