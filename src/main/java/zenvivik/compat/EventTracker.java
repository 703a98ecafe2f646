package zenvivik.compat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Properties;

/**
 * Receives the named events that EventTrackerRegistry.track hands on, with their properties.
 */
public interface EventTracker {
    void track(@NonNull String eventName, @Nullable Properties properties);
}
