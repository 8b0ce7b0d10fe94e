// Stand-in for the maker's framework (stark.*), which no registry serves: new file paths in the
// app's work folder (its external files dir, or its files dir when there is none).
package stark.common.basic.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class WorkPathUtil {

    private static long lastStamp;

    /** A new .mp4 path in the work folder's video folder; null when the folder can't be made. */
    public static String generateVideoFilePath(String name) {
        return newFilePath("video", name, ".mp4");
    }

    /** A path in the work folder's sub-folder dir, named name + ext (a time stamp when name is null). */
    static synchronized String newFilePath(String dir, String name, String ext) {
        Context app = Utils.getApp();
        File base = app.getExternalFilesDir(null);
        if (base == null) {
            base = app.getFilesDir();
        }
        File folder = new File(base, dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        if (name != null) {
            return new File(folder, name + ext).getAbsolutePath();
        }
        File file;
        do {
            lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
            file = new File(folder, lastStamp + ext);
        } while (file.exists());
        return file.getAbsolutePath();
    }
}
