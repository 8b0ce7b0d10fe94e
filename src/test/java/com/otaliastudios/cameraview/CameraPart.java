package com.otaliastudios.cameraview;

import java.io.File;

/** Plays the camera's part where no camera exists: hands a finished video to the view's listeners. */
public final class CameraPart {

    public static void videoTaken(CameraView view, File file) {
        VideoResult.Stub stub = new VideoResult.Stub();
        stub.file = file;
        VideoResult result = new VideoResult(stub);
        for (CameraListener listener : view.mListeners) {
            listener.onVideoTaken(result);
        }
    }
}
