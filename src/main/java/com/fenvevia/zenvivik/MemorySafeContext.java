package com.fenvevia.zenvivik;

import android.content.Context;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * Hands the framework managers a context that keeps no Activity alive: the application context
 * where there is one, else the given context.
 */
@NonSPI(category = ApiCategory.Others)
public final class MemorySafeContext {
    private MemorySafeContext() {
    }

    public static Context get(Context context) {
        if (context == null) {
            return null;
        }
        Context applicationContext = context.getApplicationContext();
        return applicationContext != null ? applicationContext : context;
    }
}
