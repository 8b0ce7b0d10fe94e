package com.otaliastudios.cameraview;

import java.io.File;

/** Plays the camera's part where no camera exists: tells the view's listeners a take began or ended with a video. */
public final class CameraPart {

    public static void videoTaken(CameraView view, File file) {
        VideoResult.Stub stub = new VideoResult.Stub();
        stub.file = file;
        VideoResult result = new VideoResult(stub);
        for (CameraListener listener : view.mListeners) {
            listener.onVideoTaken(result);
        }
    }

    public static void recordingStarted(CameraView view) {
        for (CameraListener listener : view.mListeners) {
            listener.onVideoRecordingStart();
        }
    }
}
