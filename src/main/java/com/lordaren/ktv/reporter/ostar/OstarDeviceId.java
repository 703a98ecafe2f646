package com.lordaren.ktv.reporter.ostar;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lordaren.ktv.config.KtvSdkManager;

/**
 * The SDK's device id: set from the server's id and kept in the SDK's preferences.
 */
public final class OstarDeviceId {
    private static final String PREFS = "ktv_device_id";
    private static final String KEY = "device_id";
    private static final String INVALID = "111111";

    private static volatile String cached;

    private OstarDeviceId() {
    }

    private static SharedPreferences prefs() {
        Application app = KtvSdkManager.getApplication();
        return app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isValidDeviceId(String id) {
        return !TextUtils.isEmpty(id) && !id.trim().isEmpty() && !INVALID.equals(id) && !"null".equals(id);
    }

    public static boolean isValid(String id) {
        return isValidDeviceId(id);
    }

    public static String getCachedDeviceId() {
        if (cached != null) {
            return cached;
        }
        SharedPreferences prefs = prefs();
        cached = prefs == null ? null : prefs.getString(KEY, null);
        return cached;
    }

    public static String getDeviceId() {
        return getCachedDeviceId();
    }

    public static void setDeviceId(String id) {
        if (!isValidDeviceId(id)) {
            return;
        }
        cached = id;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(KEY, id).apply();
        }
    }

    /**
     * The device id that the report SDK's id service would give. That service is not here, so
     * the id is the one the server handed out (KtvLoginObserver's device id request), or null.
     */
    public static String readDeviceId() {
        return getCachedDeviceId();
    }
}
