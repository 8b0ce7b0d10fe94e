package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.fgxmao.zuiju.R;
import com.stark.teleprompter.lib.db.TaiciBean;
import com.stark.teleprompter.lib.db.TaiciDbHelper;
import com.youth.banner.Banner;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import stark.common.server.ResourceServer;

/** What the app's tests share: the system's part at start, waiting for work off the main thread. */
public final class Tests {

    private Tests() {
    }

    /** Does what the app's provider does at start. */
    public static void initApp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the resource server on a free port and points the app at it. */
    public static ResourceServer startServer() throws IOException {
        ResourceServer server = new ResourceServer(0, new File("stubs/stark/common/server/resources.json"));
        server.start();
        System.setProperty("stk.server", "http://127.0.0.1:" + server.getPort());
        return server;
    }

    /** The text of the latest toast; utilcodex shows a custom view. */
    public static String lastToast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Opens the launcher's games tab, taps the banner's page; the intent of the screen it starts. */
    public static Intent openGame(HomeActivity home, int page) {
        home.findViewById(R.id.tvHomeTab3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Banner<?, ?> banner = home.findViewById(R.id.myBanner);
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(page).itemView.performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** The saved lines, as the store gives them. */
    public static List<TaiciBean> lines() {
        LiveData<List<TaiciBean>> data = TaiciDbHelper.getTaiciBeans();
        Observer<List<TaiciBean>> none = x -> { };
        data.observeForever(none);
        data.removeObserver(none);
        return data.getValue();
    }
}
