/*
 * Holds one optional process-wide EventTracker in a static field; track forwards events to it and
 * silently drops them while none is set.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Properties;

/**
 * 用于获取 EventTracker 的工具类，在自定义 EventTracker 时，必须调用
 * {@link #setTracker(EventTracker)} 进行设置，否则其它引用将得到的是 null
 */
public class EventTrackerRegistry {

    public static @Nullable EventTracker tracker;

    public static void track(@NonNull String eventName, @Nullable Properties properties) {
        // Reads the field once so a concurrent setTracker(null) between the null check and the
        // call cannot cause a NullPointerException.
        EventTracker tracker = EventTrackerRegistry.tracker;
        if (tracker != null) {
            tracker.track(eventName, properties);
        }
    }

    public static void setTracker(@Nullable EventTracker tracker) {
        EventTrackerRegistry.tracker = tracker;
    }
}
