package privinix.support.util;

import android.os.Handler;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Lets one call of a key through per interval: a second call with the same key on the same
 * handler within the interval is blocked.
 */
public final class FastBlockThrottle {
    private static final Map<Handler, Map<String, Long>> LAST = new WeakHashMap<>();

    private FastBlockThrottle() {
    }

    /** True when the key has not been let through on this handler within the last intervalMs. */
    public static synchronized boolean tryAcquire(Handler handler, String key, long intervalMs) {
        Map<String, Long> times = LAST.get(handler);
        if (times == null) {
            times = new HashMap<>();
            LAST.put(handler, times);
        }
        long now = SystemClock.uptimeMillis();
        Long last = times.get(key);
        if (last != null && now - last < intervalMs) {
            return false;
        }
        times.put(key, now);
        return true;
    }
}
