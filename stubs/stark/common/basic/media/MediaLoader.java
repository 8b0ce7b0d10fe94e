// Stand-in for the maker's framework (stark.*), which no registry serves: finds the audio and
// picture files under external storage (searching its folders, recursively).
package stark.common.basic.media;

import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import stark.common.basic.media.bean.AudioBean;

public class MediaLoader {

    private static final List<String> AUDIO = Arrays.asList("mp3", "wav", "m4a", "aac", "flac", "ogg", "amr");
    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "webp", "bmp");

    public static List<AudioBean> loadAudio() {
        List<AudioBean> list = new ArrayList<>();
        for (File file : find(AUDIO)) {
            list.add(new AudioBean(file.getName(), file.getAbsolutePath(), file.length()));
        }
        return list;
    }

    public static List<File> loadImage() {
        return find(IMAGE);
    }

    private static List<File> find(List<String> extensions) {
        return FileUtils.listFilesInDirWithFilter(Environment.getExternalStorageDirectory(), file -> {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            return file.isFile() && dot >= 0
                    && extensions.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        }, true);
    }
}
