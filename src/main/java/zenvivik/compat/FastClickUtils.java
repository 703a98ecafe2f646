package zenvivik.compat;

import android.os.SystemClock;

/**
 * Tells repeated presses apart from deliberate ones.
 */
public class FastClickUtils {
    private static long lastClickTime;

    /**
     * True when the previous press was less than intervalMs ago; the press is recorded either
     * way.
     */
    public static synchronized boolean isFastClick(long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < intervalMs;
        lastClickTime = now;
        return fast;
    }
}
