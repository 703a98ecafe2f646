/*
 * Immutable settings for DiCar.init, copied field by field from a Builder when build is called.
 */
package com.fenvevia.car;

import android.content.Context;

/**
 * What DiCar.init needs: the application context and whether to run the debug diagnosis.
 */
public class DiCarConfig {
    public final Context context;
    public final boolean debuggable;

    private DiCarConfig(Builder builder) {
        context = builder.context;
        debuggable = builder.debuggable;
    }

    public static class Builder {
        private final Context context;
        private boolean debuggable;

        public Builder(Context context) {
            // Prefers the application context, so an Activity passed in is not held; falls back to
            // the given context if that is null.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public DiCarConfig build() {
            return new DiCarConfig(this);
        }
    }
}
