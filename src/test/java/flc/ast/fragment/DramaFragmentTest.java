/*
 * Robolectric tests for the home screen's third tab, where four labels show completed-level
 * counts. The first two labels hold today's counts for game 1 and game 2, and the last two hold
 * the counts carried over from an earlier day. `start()` must run first because it builds the
 * shared `home` controller. The tests then leave home for a game screen through the pause and stop
 * lifecycle steps, play it, and return through restart and resume so the tab shows fresh values.
 * The second test seeds the preferences directly, which makes the day change happen without any
 * real elapsed time.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fgxmao.zuiju.R;

import flc.ast.HomeActivity;
import flc.ast.Tests;
import flc.ast.activity.Game1Activity;
import flc.ast.activity.Game2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class DramaFragmentTest {

    /**
     * Expected label text for zero and one completed levels.
     */
    private static final String NONE = "Completed 0 level(s)";
    private static final String ONE = "Completed 1 level(s)";
    /**
     * Kept as a controller, not just the activity, so the tests can drive pause, stop, restart and
     * resume around each game screen.
     */
    private ActivityController<HomeActivity> home;

    @Test
    public void bannerOpensBothGamesAndTodaysCountsShowTheirProgress() {
        start();
        assertCounts(NONE, NONE, NONE, NONE);
        // Index 0 of the banner leads to game 1, and index 1 (further down) leads to game 2.
        Intent intent = Tests.openGame(home.get(), 0);
        assertEquals(Game1Activity.class.getName(), intent.getComponent().getClassName());
        home.pause().stop();
        Game1Activity game1 = Robolectric.buildActivity(Game1Activity.class, intent).setup().get();
        // The main looper is advanced 600 ms before each of the three tip clicks; after them, the
        // first label is expected to read one level.
        for (int i = 0; i < 3; i++) {
            idle(600);
            game1.findViewById(R.id.ivGame1Tip).performClick();
        }
        idle(500);
        game1.findViewById(R.id.ivGame1Back).performClick();
        // Returning through restart and resume is what makes the tab re-read the counts, so only
        // the first label changes.
        home.restart().resume();
        assertCounts(ONE, NONE, NONE, NONE);

        intent = Tests.openGame(home.get(), 1);
        assertEquals(Game2Activity.class.getName(), intent.getComponent().getClassName());
        home.pause().stop();
        Game2Activity game2 = Robolectric.buildActivity(Game2Activity.class, intent).setup().get();
        // A single tip click on game 2 is expected to complete one level.
        game2.findViewById(R.id.ivGame2Tip).performClick();
        idle(500);
        game2.findViewById(R.id.ivGame2Back).performClick();
        home.restart().resume();
        assertCounts(ONE, ONE, NONE, NONE);
    }

    @Test
    public void aStoredEarlierDayMovesTodaysCountsToYesterdaysOnce() {
        Context app = RuntimeEnvironment.getApplication();
        // A stored date on a far earlier day, so the next read of the tab finds that today's
        // counts belong to a previous day.
        SPUtil.putString(app, "GET_GAME_RECORD", "2000-01-01 12:00:00");
        SPUtil.putString(app, "GAME1_TODAY", "Completed 3 level(s)");
        SPUtil.putString(app, "GAME2_TODAY", "Completed 2 level(s)");
        start();
        // The seeded 3 and 2 move into the third and fourth labels, and today's labels restart at
        // zero.
        assertCounts(NONE, NONE, "Completed 3 level(s)", "Completed 2 level(s)");
        SPUtil.putString(app, "GAME1_TODAY", ONE);
        // After a new today value is written, a pause and resume show it, while the third and
        // fourth labels keep 3 and 2; the carry-over is not repeated on every resume.
        home.pause().resume();
        assertCounts(ONE, NONE, "Completed 3 level(s)", "Completed 2 level(s)");
    }

    /**
     * Builds and sets up home, switches to the third tab, and runs any main-looper tasks that are
     * already due.
     */
    private void start() {
        Tests.initApp();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.tvHomeTab3).performClick();
        idle(0);
    }

    /**
     * Takes exactly four values in label order, today 1, today 2, earlier 1, earlier 2; passing
     * fewer values throws out of the array.
     */
    private void assertCounts(String... counts) {
        int[] ids = {R.id.tvDrama1CompNum, R.id.tvDrama2CompNum, R.id.tvDrama3CompNum, R.id.tvDrama4CompNum};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(counts[i], ((TextView) home.get().findViewById(ids[i])).getText().toString());
        }
    }

    /**
     * Moves the paused main looper's clock forward by `ms` and runs the tasks that fall due; with
     * 0 it runs only tasks already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
