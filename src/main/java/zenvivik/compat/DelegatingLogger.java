/*
 * Implements EventReporter by passing every report to one ErrorListener fixed at construction.
 * Because check accepts every code and event type, nothing is filtered before report runs.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Forwards reports to an ErrorListener, by default the one held by the LogManager.
 */
public class DelegatingLogger implements EventReporter {

    @NonNull
    public final ErrorListener delegate;

    public DelegatingLogger() {
        // Captures the listener that is current at this moment, so later changes in LogManager do
        // not reach this instance.
        this.delegate = LogManager.getInstance().getErrorListener();
    }

    public DelegatingLogger(@NonNull ErrorListener listener) {
        this.delegate = CharSequenceUtils.requireNotNull(listener);
    }

    @Override
    public void report(int code,@Nullable  String eventType,@NonNull String message) {
        delegate.onError(code, eventType, message);
    }

    @Override
    public boolean check(int code, @Nullable String eventType) {
        return true;
    }
}
