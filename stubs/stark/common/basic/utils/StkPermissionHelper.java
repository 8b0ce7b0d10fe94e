// Stand-in for the maker's framework (stark.*), which no registry serves: runtime permission
// requests, handed on to utilcodex's PermissionUtils (which asks only permissions that the
// manifest declares; others count as denied).
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

public class StkPermissionHelper {

    /** The app's name for reading audio files. */
    private static final String ACCESS_AUDIO = "stark.permission.ACCESS_AUDIO";

    public static Request permission(String... permissions) {
        String[] mapped = new String[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            mapped[i] = ACCESS_AUDIO.equals(permissions[i]) ? audioPermission() : permissions[i];
        }
        return new Request(mapped);
    }

    /** Asks the storage permissions that reading files needs. */
    public static Request reqManageExternalStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new Request(Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        }
        return new Request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static String audioPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public static class Request {
        private final String[] permissions;
        private String desc;
        private ACallback callback;

        Request(String... permissions) {
            this.permissions = permissions;
        }

        /** Shown to the user before the system asks, when a permission is not yet granted. */
        public Request reqPermissionDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Request callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        public void request() {
            if (!TextUtils.isEmpty(desc) && !PermissionUtils.isGranted(permissions)) {
                ToastUtils.showShort(desc);
            }
            PermissionUtils.permission(permissions)
                    .callback((allGranted, granted, deniedForever, denied) -> {
                        if (callback == null) {
                            return;
                        }
                        if (allGranted) {
                            callback.onGranted();
                        } else {
                            callback.onDenied(!deniedForever.isEmpty());
                        }
                    })
                    .request();
        }
    }

    public static abstract class ACallback {
        public void onGranted() {
        }

        /** isRightRemind: a permission is denied for good, only the app settings can grant it. */
        public void onDenied(boolean isRightRemind) {
        }
    }
}
