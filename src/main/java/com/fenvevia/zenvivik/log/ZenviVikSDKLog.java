/*
 * Sends messages to the Android log at five levels under one shared tag, so all SDK output can be
 * filtered together.
 */
package com.fenvevia.zenvivik.log;

import android.util.Log;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Others)
public class ZenviVikSDKLog {

    /**
     * Every method logs under this tag, so changing it changes the logcat filter for all SDK
     * messages.
     */
    private static final String TAG = "ZenviVik-COMPAT-SDK-JUNE";

    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
