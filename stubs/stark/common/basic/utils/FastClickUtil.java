// Stand-in for the maker's framework (stark.*), which no registry serves: tells a repeated click
// within a short interval of the last accepted one.
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {

    private static final long INTERVAL = 500;
    private static long lastTime = -INTERVAL;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now >= lastTime && now - lastTime < INTERVAL) {
            return true;
        }
        lastTime = now;
        return false;
    }
}
