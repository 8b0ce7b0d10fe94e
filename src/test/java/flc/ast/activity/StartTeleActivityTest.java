/*
 * Checks the teleprompter recording screen. start registers a back and a front camera, each with a
 * camcorder profile, grants camera and audio permissions, allows overlays and sets the static
 * lineContent. It then builds the activity and waits until the brightness bar's maximum is 40. The
 * tests cover video mode and exposure from the brightness bar, and the floating prompter service
 * that starts with the line. They also follow the recording clock, saving a take as a RecordBean,
 * the delay countdown, filter selection, opening and closing panels, and flipping the camera.
 */
package flc.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.fgxmao.zuiju.R;
import com.google.gson.reflect.TypeToken;
import com.otaliastudios.cameraview.CameraPart;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;
import com.stark.teleprompter.lib.TpFloatService;
import com.stark.teleprompter.lib.TpSettingManager;

import flc.ast.HomeActivity;
import flc.ast.Tests;
import flc.ast.adapter.FilterAdapter;
import flc.ast.bean.RecordBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class StartTeleActivityTest {

    private ActivityController<StartTeleActivity> controller;

    /** Robolectric's back and front cameras, camera, audio and overlay allowed, then the screen. */
    private StartTeleActivity start(String line) {
        Tests.initApp();
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id; // 0 back, 1 front
            ShadowCamera.addCameraInfo(id, info);
            ShadowCamcorderProfile.addProfile(id, 0, ShadowCamcorderProfile.createProfile(60, 0, 2, 2, 1000000, 30, 640, 480, 3, 64000, 44100, 1));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        // lineContent is static and must be set before the activity is built.
        StartTeleActivity.lineContent = line;
        controller = Robolectric.buildActivity(StartTeleActivity.class).setup();
        StartTeleActivity activity = controller.get();
        // Tests start only once the brightness bar has its maximum of 40.
        Tests.waitFor(() -> ((SeekBar) activity.findViewById(R.id.sbStartTeleLight)).getMax() == 40);
        return activity;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void recordsWithTheLineAndSavesTheTakeAsARecord() throws Exception {
        StartTeleActivity activity = start("Hello, stage");
        CameraView camera = activity.findViewById(R.id.cameraView);
        assertEquals(Mode.VIDEO, camera.getMode());
        SeekBar light = activity.findViewById(R.id.sbStartTeleLight);
        // Progress starts at 20, the middle of 0 to 40; moving it to 35 gives an exposure
        // correction of 1.5.
        assertEquals(20, light.getProgress());
        light.setProgress(35);
        assertEquals(1.5f, camera.getExposureCorrection(), 0.001f);

        idle(1000);
        // After one second the floating prompter service is running and holds the given line.
        assertEquals(TpFloatService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertEquals("Hello, stage", TpSettingManager.getInstance().getSelTaiciBean().getContent());

        activity.findViewById(R.id.ivStartTeleStart).performClick();
        idle(100);
        // The test reports to the camera that recording has started, which sets the on-screen
        // clock running.
        CameraPart.recordingStarted(camera);
        idle(3665000);
        // 3 665 000 ms is 3 665 s, or 61 min 5 s, so minutes go past 60 and are not folded into
        // hours.
        assertEquals("61:05", ((TextView) activity.findViewById(R.id.tvStartTeleTime)).getText().toString());
        File take = new File(activity.getExternalFilesDir(null), "video/take.mp4");
        byte[] bytes = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        Files.write(take.toPath(), bytes);
        // Reporting the finished take must save a record and open home.
        CameraPart.videoTaken(camera, take);
        // A one-element array lets the lambda keep the intent it found.
        Intent[] home = new Intent[1];
        Tests.waitFor(() -> (home[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), home[0].getComponent().getClassName());

        List<RecordBean> records = SPUtil.getObject(activity, new TypeToken<List<RecordBean>>() {
        }.getType());
        assertEquals(1, records.size());
        // The take is copied into a folder named record, and the copy must match the written bytes
        // exactly.
        File copy = new File(records.get(0).path);
        assertNotNull(records.get(0).id);
        assertEquals("Hello, stage", records.get(0).content);
        assertEquals("record", copy.getParentFile().getName());
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));

        controller.pause().stop().destroy();
        // Destroying the screen must stop the floating service it started.
        assertEquals(TpFloatService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void delayCyclesAndCountsDownBeforeRecording() {
        StartTeleActivity activity = start("");
        idle(1000);
        // With an empty line no floating service is started.
        assertNull(shadowOf(activity).getNextStartedService());
        ImageView delay = activity.findViewById(R.id.ivStartTeleDelay);
        // Four taps show the yanshi03, yanshi07 and yanshi1 icons in turn, and the fourth tap
        // wraps back to yanshi03.
        for (int icon : new int[]{R.drawable.yanshi03, R.drawable.yanshi07, R.drawable.yanshi1, R.drawable.yanshi03}) {
            delay.performClick();
            assertEquals(icon, shadowOf(delay.getDrawable()).getCreatedFromResId());
        }
        View record = activity.findViewById(R.id.ivStartTeleStart);
        TextView number = activity.findViewById(R.id.tvStartTeleNumber);
        record.performClick();
        idle(10);
        // The countdown starts at 3 and keeps the record button disabled.
        assertEquals("3", number.getText().toString());
        assertFalse(record.isEnabled());
        idle(1000);
        assertEquals("2", number.getText().toString());
        // After 3 s in total the number is hidden and the button works again.
        idle(2000);
        assertEquals(View.GONE, number.getVisibility());
        assertTrue(record.isEnabled());
    }

    @Test
    public void filterSelectionMovesAndPanelsOpenAndClose() {
        StartTeleActivity activity = start("");
        CameraView camera = activity.findViewById(R.id.cameraView);
        // The panels in order are the filter list, the brightness bar and the bottom bar; opening
        // filter and brightness shows the first two and hides the third.
        int[] panels = {R.id.llStartTeleFilter, R.id.sbStartTeleLight, R.id.llStartTeleBottom};
        activity.findViewById(R.id.tvStartTeleFilter).performClick();
        activity.findViewById(R.id.tvStartTeleBrightness).performClick();
        idle(100);
        for (int i = 0; i < 3; i++) {
            assertEquals(i < 2, activity.findViewById(panels[i]).isShown());
        }

        RecyclerView list = activity.findViewById(R.id.rvStartTeleFilter);
        FilterAdapter adapter = (FilterAdapter) list.getAdapter();
        // The list has 11 filters, and the first one is selected at start.
        assertEquals(11, adapter.getItemCount());
        assertTrue(adapter.getItem(0).selected);
        // Picking 3 and then 1 leaves only the last pick selected, and the camera uses that row's
        // filter object.
        for (int pos : new int[]{3, 1}) {
            list.findViewHolderForAdapterPosition(pos).itemView.performClick();
            idle(100);
            for (int i = 0; i < adapter.getItemCount(); i++) {
                assertEquals(i == pos, adapter.getItem(i).selected);
            }
            assertSame(adapter.getItem(pos).filter, camera.getFilter());
        }
        // Only row 1 shows its tick after the second pick.
        for (int pos : new int[]{1, 3}) {
            assertEquals(pos == 1, list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.ivFilterItemSel).isShown());
        }

        // Close hides the filter list and the brightness bar and brings back the bottom bar.
        activity.findViewById(R.id.llStartTeleClose).performClick();
        for (int i = 0; i < 3; i++) {
            assertEquals(i == 2, activity.findViewById(panels[i]).isShown());
        }

        // Each reversal tap flips the facing: first to front, then back again.
        activity.findViewById(R.id.ivStartTeleReversal).performClick();
        Tests.waitFor(() -> camera.getFacing() == Facing.FRONT);
        activity.findViewById(R.id.ivStartTeleReversal).performClick();
        Tests.waitFor(() -> camera.getFacing() == Facing.BACK);
    }
}
