/*
 * Keeps one shared store of string key/value pairs in the app's private SharedPreferences file
 * "cached_file_info". getInstance creates the single instance and opens the preferences through
 * the SDK's application context. putString and getString therefore assume they are called on an
 * instance returned by getInstance.
 */
package com.tencent.karaoke.download.fileinfo;

import android.content.Context;
import android.content.SharedPreferences;

import com.lordaren.ktv.config.KtvSdkManager;

public class FileInfoCache {

    private SharedPreferences preferences;

    private static volatile FileInfoCache instance;

    private Context context;

    private FileInfoCache() {
    }

    public static FileInfoCache getInstance() {
        synchronized (FileInfoCache.class) {
            if (instance == null) {
                synchronized (FileInfoCache.class) {
                    if (instance == null) {
                        instance = new FileInfoCache();
                    }
                }
            }
            // Checked on every call, not only at creation, so the preferences are opened on first
            // use and again whenever they are found unset.
            if (instance.preferences == null) {
                instance.initPreferences();
            }
            return instance;
        }
    }

    private void initPreferences() {
        context = KtvSdkManager.getApplication();
        preferences = context.getSharedPreferences("cached_file_info", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously, so the value is stored on disk before putString returns.
        editor.commit();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

}
