/*
 * Filters messages by an int threshold and forwards the ones that pass to a StatusCallback; the
 * threshold and the target are fixed once build() creates the pipeline.
 */
package quavolix.support.log;

import android.util.Log;

import zenvivik.compat.ErrorListener;
import zenvivik.compat.StatusCallback;

/**
 * Passes on messages at or above a level to a target.
 */
public final class LogPipeline implements ErrorListener {
    private final int level;
    private final StatusCallback target;

    private LogPipeline(int level, StatusCallback target) {
        this.level = level;
        this.target = target;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void onError(int type, String tag, String message) {
        // A type equal to the level passes. With Android Log priorities and a level of Log.WARN, a
        // Log.INFO message (4) is dropped, while Log.WARN (5) and Log.ERROR (6) go through. A null
        // target drops everything.
        if (type >= level && target != null) {
            target.report(type, tag, message);
        }
    }

    public static final class Builder {
        private int level = Log.VERBOSE;
        private StatusCallback target;

        private Builder() {
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setTarget(StatusCallback target) {
            this.target = target;
            return this;
        }

        public LogPipeline build() {
            return new LogPipeline(level, target);
        }
    }
}
