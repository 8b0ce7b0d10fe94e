// Stand-in for the maker's framework (stark.*), which no registry serves: argument checks.
package stark.common.basic.utils;

import android.text.TextUtils;

public class AssertUtil {

    public static void assertForEmpty(String value, String msg) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(msg);
        }
    }
}
