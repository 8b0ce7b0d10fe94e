package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.fgxmao.zuiju.R;
import com.stark.teleprompter.lib.db.TaiciBean;
import com.stark.teleprompter.lib.db.TaiciDbHelper;
import com.youth.banner.Banner;

import flc.ast.activity.CreateLineActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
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

    /** A new line's editor, opened as the lines tab's + does. */
    public static CreateLineActivity editor() {
        initApp();
        CreateLineActivity.bean = null;
        return Robolectric.buildActivity(CreateLineActivity.class).setup().get();
    }

    public static String content(Activity editor) {
        return ((TextView) editor.findViewById(R.id.etCreateLineContent)).getText().toString();
    }

    /** Taps an import button of the editor and starts the screen it asks for, as the system does. */
    public static <T extends Activity> T open(Activity editor, int button, Class<T> screen) {
        editor.findViewById(button).performClick();
        Intent intent = shadowOf(editor).peekNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps row i of a picker's list once it shows, then confirms in the dialog that asks. */
    public static void pick(RecyclerView list, int i) {
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogSelectRight).performClick();
    }

    /** Gives the editor the result of the screen it started, as the system does when that closes. */
    public static void returnTo(Activity editor, Activity screen) {
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent,
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Answers "deny" in the screen that utilcodex started to ask the user for permissions. */
    public static void deny() {
        Intent ask;
        do {
            ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!ask.getComponent().getClassName().equals(UtilsTransActivity.class.getName()));
        UtilsTransActivity screen = Robolectric.buildActivity(UtilsTransActivity.class, ask).setup().get();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(1, asked, denied);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a command that makes the tests' spoken or printed input. */
    public static void make(String... cmd) throws Exception {
        assertEquals(String.join(" ", cmd), 0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    /** A PNG with the text printed on it. */
    public static File picture(File out, String text) throws Exception {
        make("convert", "-size", "600x150", "xc:white", "-font", "DejaVu-Sans", "-pointsize", "48",
                "-gravity", "center", "-annotate", "0", text, out.getPath());
        return out;
    }

    /** Starts the launcher, taps an entry of its home page and starts the screen the tap asks for. */
    public static <T extends Activity> T openFromHome(int entryId, Class<T> screen) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(entryId).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Scrolls the list to row i and returns the row's view once it is laid out. */
    public static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
