// Stand-in for the maker's framework (stark.*), which no registry serves: new file paths in a
// sub-folder of the app's work folder.
package stark.common.basic.utils;

public class FileUtil {

    /** A new time-stamped path with extension ext in the work folder's sub-folder dir (created). */
    public static String generateFilePath(String dir, String ext) {
        return WorkPathUtil.newFilePath(dir, null, ext);
    }
}
