/*
 * Plays the four-choice game that home opens at index 1. Each option A–D is a text view paired
 * with an icon view. Picking the right type shows "Correct!" with a tick on that option and moves
 * to the next level after 500 ms. A wrong pick shows a cross on the chosen option, and the cross
 * is hidden again when the delay ends. The tip marks the right option in the same way. GAME2_TODAY
 * holds "Completed N level(s)", checked at every level before the answer is given, and four
 * cleared levels finish the activity with the success toast.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fgxmao.zuiju.R;

import flc.ast.HomeActivity;
import flc.ast.Tests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class Game2ActivityTest {

    /**
     * OPTIONS and ICONS are parallel arrays: index 0 to 3 means option A to D in both, and
     * assertIcon relies on that order.
     */
    private static final int[] OPTIONS = {R.id.tvGame2OptionA, R.id.tvGame2OptionB, R.id.tvGame2OptionC, R.id.tvGame2OptionD};
    private static final int[] ICONS = {R.id.ivGame2OptionA, R.id.ivGame2OptionB, R.id.ivGame2OptionC, R.id.ivGame2OptionD};
    private ActivityController<Game2Activity> controller;
    private Game2Activity game;

    @Test
    public void tappingEachRightTypeClearsEveryLevelSavingProgressThenCloses() {
        start();
        // In level l the right type sits at option index l, so level 1 is A with 古装 and level 4 is
        // D with 战争.
        String[] types = {"古装", "悬疑", "喜剧", "战争"};
        for (int l = 0; l < 4; l++) {
            assertEquals("— Level " + (l + 1) + " —", text(R.id.tvGame2Level));
            // The stored count equals the levels already cleared, so it reads "Completed 0" while
            // level 1 is showing.
            assertEquals("Completed " + l + " level(s)", SPUtil.getString(game, "GAME2_TODAY", null));
            assertEquals(types[l], text(OPTIONS[l]));
            game.findViewById(OPTIONS[l]).performClick();
            assertEquals("Correct!", text(R.id.tvGame2Answer));
            assertIcon(l, R.drawable.dui1);
            idle();
        }
        assertTrue(game.isFinishing());
        assertEquals(game.getString(R.string.game_suc), Tests.lastToast());
        assertEquals("Completed 4 level(s)", SPUtil.getString(game, "GAME2_TODAY", null));
    }

    @Test
    public void wrongTypeShowsTheCrossOnItAndTheTipAnswers() {
        start();
        // Option C is wrong in level 1, so the cross must appear on icon index 2.
        game.findViewById(R.id.tvGame2OptionC).performClick();
        assertEquals("Wrong, try again", text(R.id.tvGame2Answer));
        assertIcon(2, R.drawable.cuo1);
        idle();
        // After the delay the cross is gone, and the level has not changed.
        assertEquals(View.GONE, game.findViewById(R.id.ivGame2OptionC).getVisibility());
        assertEquals("— Level 1 —", text(R.id.tvGame2Level));
        // The tip answers level 1 by ticking option A and then advances like a right tap would.
        game.findViewById(R.id.ivGame2Tip).performClick();
        assertIcon(0, R.drawable.dui1);
        idle();
        assertEquals("— Level 2 —", text(R.id.tvGame2Level));
        assertEquals(View.GONE, game.findViewById(R.id.ivGame2OptionA).getVisibility());
        game.findViewById(R.id.ivGame2Tip).performClick();
        assertIcon(1, R.drawable.dui1);
    }

    @Test
    public void twoQuickRightTapsAdvanceOneLevelAndLeavingBeforeTheDelayKeepsProgress() {
        start();
        // A right tap followed at once by the tip must still advance only one level, to level 2
        // and not level 3.
        game.findViewById(R.id.tvGame2OptionA).performClick();
        game.findViewById(R.id.ivGame2Tip).performClick();
        idle();
        assertEquals("— Level 2 —", text(R.id.tvGame2Level));
        game.findViewById(R.id.tvGame2OptionB).performClick();
        // B is right in level 2, but the screen is destroyed before the delay ends, so the count
        // stays at the 1 reached earlier.
        controller.pause().stop().destroy();
        idle();
        assertEquals("Completed 1 level(s)", SPUtil.getString(game, "GAME2_TODAY", null));
    }

    private void start() {
        Tests.initApp();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        controller = Robolectric.buildActivity(Game2Activity.class, Tests.openGame(home, 1)).setup();
        game = controller.get();
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /**
     * The icon must be VISIBLE and created from the expected drawable resource.
     */
    private void assertIcon(int option, int drawable) {
        ImageView icon = game.findViewById(ICONS[option]);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(drawable, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    private static void idle() {
        // Every result delay in this game is 500 ms, so one fixed idle covers each step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
