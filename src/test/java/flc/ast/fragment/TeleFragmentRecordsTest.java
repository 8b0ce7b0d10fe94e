/*
 * Robolectric tests for the recordings view inside the home screen's second tab. `openRecordings`
 * saves two records, older first, as one Gson-typed list in preferences. Each record points to an
 * empty file under the app's "record" directory, and the test then opens the tab and the
 * recordings list. The tests check that the list shows the newest record first, and that the more
 * menu's full, mute and speed choices start the player with the matching volume and speed. They
 * also check that only one row plays at a time, that playback end resets a row, and that delete
 * removes the chosen record and its file until the empty-state view appears. `stored` keeps the
 * records in save order, so index 1 is the newer record and is shown as row 0.
 */
package flc.ast.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.fgxmao.zuiju.R;
import com.google.gson.reflect.TypeToken;

import flc.ast.HomeActivity;
import flc.ast.Tests;
import flc.ast.activity.PlayActivity;
import flc.ast.bean.RecordBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class TeleFragmentRecordsTest {

    /**
     * The Gson type used to write and read the record list in preferences.
     */
    private static final Type TYPE = new TypeToken<List<RecordBean>>() {
    }.getType();
    private HomeActivity home;
    private RecyclerView grid;
    /**
     * Save order, older first; index 1 is the newer record, which appears as row 0.
     */
    private final List<RecordBean> stored = new ArrayList<>();

    /** Two saved takes (older first, as saved), then home, its second tab, the recordings tab. */
    @Before
    public void openRecordings() throws Exception {
        Tests.initApp();
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "record");
        dir.mkdirs();
        for (String line : new String[]{"older line", "newer line"}) {
            RecordBean bean = new RecordBean();
            bean.content = line;
            // Paths become "o.mp4" and "n.mp4", taken from each line's first letter; durations
            // become "00:00" and "00:01" from the list size before each add.
            bean.path = new File(dir, line.charAt(0) + ".mp4").getPath();
            bean.size = "1KB";
            bean.duration = "00:0" + stored.size();
            // Real, empty files exist so the delete test can check that they are removed.
            new File(bean.path).createNewFile();
            stored.add(bean);
        }
        SPUtil.putObject(RuntimeEnvironment.getApplication(), stored, TYPE);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvHomeTab2).performClick();
        idle();
        home.findViewById(R.id.tvTeleType2).performClick();
        idle();
        grid = home.findViewById(R.id.rvTeleList2);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int pos) {
        // Returns null for a position that is not laid out, which makes callers throw.
        return grid.findViewHolderForAdapterPosition(pos).itemView;
    }

    private void tap(int pos, int id) {
        row(pos).findViewById(id).performClick();
        idle();
    }

    private void menu(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    private ShadowVideoView video(int pos) {
        return shadowOf((VideoView) row(pos).findViewById(R.id.vvTeleItemView));
    }

    /** The row's video plays or is paused, with the matching icon. */
    private void playing(int pos, boolean on) {
        assertEquals(on ? ShadowVideoView.START : ShadowVideoView.PAUSE, video(pos).getCurrentVideoState());
        ImageView icon = row(pos).findViewById(R.id.ivTeleItemPlay);
        // The play icon shows zanting3 while the row plays and bofang3 while it is paused.
        assertEquals(on ? R.drawable.zanting3 : R.drawable.bofang3, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Opens a row's more menu, picks delete, then confirms.
     */
    private void delete(int pos) {
        tap(pos, R.id.tvTeleItemMore);
        menu(R.id.tvDialogMoreDelete);
        menu(R.id.tvDialogDeleteRight);
    }

    /** The more menu's choice (and speed) on the first row; the player's volume and speed. */
    private float[] play(int choice, int speed) {
        tap(0, R.id.tvTeleItemMore);
        menu(choice);
        if (speed != 0) {
            menu(speed);
        }
        // Each choice is expected to start the player for row 0, the newer record, checked by its
        // path and its line.
        Intent intent = shadowOf(home).getNextStartedActivity();
        PlayActivity player = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        ShadowVideoView shadow = shadowOf((VideoView) player.findViewById(R.id.vvPlay));
        assertEquals(stored.get(1).path, shadow.getVideoPath());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        assertEquals("newer line", text(player.getWindow().getDecorView(), R.id.tvPlayContent));
        float[] got = new float[2];
        // This MediaPlayer records the left volume and the speed that the player's prepared
        // callback sets; an entry stays 0 if no call is made.
        shadow.getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public void setVolume(float left, float right) {
                got[0] = left;
            }

            @Override
            public void setPlaybackParams(PlaybackParams params) {
                got[1] = params.getSpeed();
            }
        });
        return got;
    }

    @Test
    public void listsNewestFirstAndPlaysFullMutedOrAtASpeed() {
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("newer line", text(row(0), R.id.tvTeleItemName));
        // Size and duration are joined as "size  |  duration".
        assertEquals("1KB  |  00:01", text(row(0), R.id.tvTeleItemDesc));
        assertEquals("older line", text(row(1), R.id.tvTeleItemName));

        // Full keeps volume and speed at 1, mute sets the volume to 0, and the 0.5 speed option
        // sets speed 0.5 at full volume.
        assertArrayEquals(new float[]{1f, 1f}, play(R.id.tvDialogMoreFull, 0), 0f);
        assertArrayEquals(new float[]{0f, 1f}, play(R.id.tvDialogMoreMute, 0), 0f);
        assertArrayEquals(new float[]{1f, 0.5f}, play(R.id.tvDialogMoreSpeed, R.id.tvDialogSpeed05), 0f);
    }

    @Test
    public void playIconPlaysOneRowAtATimeAndTheEndResetsIt() {
        playing(0, false);
        tap(0, R.id.ivTeleItemPlay);
        playing(0, true);
        // Starting row 1 pauses row 0, so only one row plays at a time; tapping the same row again
        // pauses it.
        tap(1, R.id.ivTeleItemPlay);
        playing(0, false);
        playing(1, true);
        tap(1, R.id.ivTeleItemPlay);
        playing(1, false);

        tap(0, R.id.ivTeleItemPlay);
        // Simulates the end of playback, after which the row must show as paused again.
        video(0).getOnCompletionListener().onCompletion(null);
        idle();
        playing(0, false);
    }

    @Test
    public void deleteRemovesTheChosenRecordByIdAndItsFile() {
        // The older record plays at row 1 and is then deleted; the newer id must remain, showing
        // that deletion goes by record and not by position.
        tap(1, R.id.ivTeleItemPlay);
        delete(1);
        List<RecordBean> left = SPUtil.getObject(home, TYPE);
        assertEquals(1, left.size());
        assertEquals(stored.get(1).id, left.get(0).id);
        assertFalse(new File(stored.get(0).path).exists());
        assertTrue(new File(stored.get(1).path).exists());
        assertEquals(1, grid.getAdapter().getItemCount());
        // The remaining record, now row 0, must still play.
        tap(0, R.id.ivTeleItemPlay);
        playing(0, true);

        delete(0);
        assertTrue(((List<?>) SPUtil.getObject(home, TYPE)).isEmpty());
        assertFalse(new File(stored.get(1).path).exists());
        // Once the last record is gone, the stored list is empty rather than absent, the grid is
        // hidden, and the no-data view shows.
        assertFalse(grid.isShown());
        assertTrue(home.findViewById(R.id.tvTeleNoData).isShown());
    }
}
