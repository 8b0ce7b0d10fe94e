// Stand-in for the maker's novel reader library (com.stark.novelreader), which no registry serves:
// finds the text books (.txt files) on the external storage.
package com.stark.novelreader.book.utils.media;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.List;

public class MediaStoreHelper {

    public interface MediaResultCallback {
        void onResultCallback(List<File> files);
    }

    /** Searches the external storage and all its folders off the main thread; answers on it. */
    public static void getAllBookFile(FragmentActivity activity, MediaResultCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<File> files = FileUtils.listFilesInDirWithFilter(
                    Environment.getExternalStorageDirectory(),
                    file -> file.isFile() && file.getName().toLowerCase().endsWith(".txt"), true);
            main.post(() -> callback.onResultCallback(files));
        }).start();
    }
}
