/*
 * Plays the name-building game that home opens at index 0. Each level shows visible answer slots
 * and a grid of single characters. Tapping characters, or pressing the tip, fills the slots in
 * order. A right name shows "Correct!" with the tick icon and loads the next level after a delay.
 * A wrong name shows the cross and empties the slots once the delay has passed. Progress is stored
 * under GAME1_TODAY as "Completed N level(s)". The helpers read slots, grid and icon from the
 * views, and they move the paused main looper forward in simulated time so the delays run.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fgxmao.zuiju.R;

import flc.ast.HomeActivity;
import flc.ast.Tests;
import flc.ast.adapter.GameAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.IntStream;

import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class Game1ActivityTest {

    private ActivityController<Game1Activity> controller;
    private Game1Activity game;

    @Test
    public void tappingEachNameClearsEveryLevelThenSavesAndCloses() {
        start();
        // These are the four answers in level order, one character per slot; "TV" takes two slots,
        // one per letter.
        String[][] names = {{"琅", "琊", "榜"}, {"还", "珠", "格", "格"}, {"T", "V"}, {"长", "安", "十", "二", "时", "辰"}};
        for (int l = 0; l < names.length; l++) {
            assertEquals("— Level " + (l + 1) + " —", text(R.id.tvGame1Level));
            assertEquals(names[l].length, slots().length);
            for (String c : names[l]) {
                tap(c);
            }
            assertEquals("Correct!", text(R.id.tvGame1Result));
            assertEquals(R.drawable.dui1, icon());
            // 500 ms lets the delayed switch run; after the fourth level that switch finishes the
            // activity.
            idle(500);
        }
        assertTrue(game.isFinishing());
        assertEquals(game.getString(R.string.game_suc), Tests.lastToast());
        assertEquals("Completed 4 level(s)", SPUtil.getString(game, "GAME1_TODAY", null));
    }

    @Test
    public void wrongNameEmptiesTheSlotsTipsFillTheRightOnesAndLatinNamesSplitByWord() {
        start();
        // split("") breaks the four names into single characters, and level 1's grid must hold
        // exactly that set.
        assertEquals(new HashSet<>(Arrays.asList("琅琊榜甄嬛传欢乐颂伪装者".split(""))), grid());
        for (String c : new String[]{"甄", "嬛", "传"}) {
            tap(c);
        }
        assertEquals("Wrong, try again", text(R.id.tvGame1Result));
        assertEquals(R.drawable.cuo1, icon());
        // A wrong name stays in the slots until the delay passes, which shows the cross next to
        // the entry that was tried.
        assertEquals("甄嬛传", String.join("", slots()));
        idle(500);
        assertEquals(View.GONE, game.findViewById(R.id.llGame1Result).getVisibility());
        assertEquals(Arrays.asList("", "", ""), Arrays.asList(slots()));
        // Worked trace: 琅 fills slot 1, the first tip adds 琊 and the second tip completes 琅琊榜.
        tap("琅");
        tip();
        assertEquals("琅琊", String.join("", slots()));
        tip();
        assertEquals("Correct!", text(R.id.tvGame1Result));
        idle(500);
        // Level 2 has four slots, so four tips finish it without any tap.
        for (int i = 0; i < 4; i++) {
            tip();
        }
        idle(500);
        assertEquals("Completed 2 level(s)", SPUtil.getString(game, "GAME1_TODAY", null));
        // From level 3 on, the grid mixes Chinese characters with the Latin letters T, V, B and J.
        assertEquals(new HashSet<>(Arrays.asList("大", "宅", "门", "亮", "剑", "T", "V", "B", "J")), grid());
        assertEquals(2, slots().length);
        tip();
        tip();
        assertEquals(Arrays.asList("T", "V"), Arrays.asList(slots()));
        assertEquals("Correct!", text(R.id.tvGame1Result));
    }

    @Test
    public void leavingBeforeTheDelayLoadsNoLevelAndKeepsProgress() {
        start();
        for (String c : new String[]{"琅", "琊", "榜"}) {
            tap(c);
        }
        // The activity is destroyed before the 500 ms delay ends, so the next level never loads
        // and the count stays 0 even though level 1 was answered.
        controller.pause().stop().destroy();
        idle(500);
        assertEquals("Completed 0 level(s)", SPUtil.getString(game, "GAME1_TODAY", null));
    }

    private void start() {
        Tests.initApp();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        controller = Robolectric.buildActivity(Game1Activity.class, Tests.openGame(home, 0)).setup();
        game = controller.get();
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private int icon() {
        return shadowOf(((ImageView) game.findViewById(R.id.ivGame1Result)).getDrawable()).getCreatedFromResId();
    }

    private String[] slots() {
        // The slots are siblings of tvGame1Answer1 in one row, and only VISIBLE ones count, so
        // hidden spare slots are not part of the answer length.
        LinearLayout row = (LinearLayout) game.findViewById(R.id.tvGame1Answer1).getParent();
        return IntStream.range(0, row.getChildCount()).mapToObj(i -> (TextView) row.getChildAt(i))
                .filter(v -> v.getVisibility() == View.VISIBLE).map(v -> v.getText().toString()).toArray(String[]::new);
    }

    private HashSet<String> grid() {
        RecyclerView rv = game.findViewById(R.id.rvGame1Option);
        List<String> data = ((GameAdapter) rv.getAdapter()).getData();
        // A duplicate character would make indexOf in tap ambiguous, so the grid must hold each
        // character once.
        assertEquals(new HashSet<>(data).size(), data.size());
        return new HashSet<>(data);
    }

    private void tap(String c) {
        RecyclerView rv = game.findViewById(R.id.rvGame1Option);
        // Idling 600 ms first lets any pending 500 ms result delay run before the character is
        // looked up and clicked.
        idle(600);
        rv.findViewHolderForAdapterPosition(((GameAdapter) rv.getAdapter()).getData().indexOf(c)).itemView.performClick();
    }

    private void tip() {
        // The same 600 ms idle as tap, so a tip never lands while a result is still showing.
        idle(600);
        game.findViewById(R.id.ivGame1Tip).performClick();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
