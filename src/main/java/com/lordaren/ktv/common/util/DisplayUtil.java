package com.lordaren.ktv.common.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and density of the device's display, and dp to px with that density (rounded).
 */
public class DisplayUtil {
    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static float getDensity() {
        return metrics().density;
    }

    public static float getScreenDensity() {
        return metrics().density;
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
