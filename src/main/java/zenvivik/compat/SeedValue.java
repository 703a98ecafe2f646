package zenvivik.compat;

import android.content.res.Resources;

import com.blankj.utilcode.util.Utils;

/**
 * A configuration value kept as a string resource: the key is the resource's entry name and the
 * value its text.
 */
public class SeedValue {
    public final String key;
    public final String value;

    public SeedValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static String keyFor(int resourceId) {
        return resources().getResourceEntryName(resourceId);
    }

    public static String valueFor(int resourceId) {
        return resources().getString(resourceId);
    }

    private static Resources resources() {
        return Utils.getApp().getResources();
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
