package zenvivik.compat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A sink for coded error events: check says whether it takes a code and event type, report hands
 * one on.
 */
public interface EventReporter {
    void report(int code, @Nullable String eventType, @NonNull String message);

    boolean check(int code, @Nullable String eventType);
}
