/*
 * Holds the process-wide PlatformMarker, which starts as a LogContext and can be replaced by
 * assignment.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

public final class DefaultHolder {

    @NonNull
    public static PlatformMarker provider = new LogContext();

    private DefaultHolder() {
    }
}
