package com.lordaren.ktv.midi.util;

import android.content.Context;

/**
 * dp to px for the intonation and score views, by DisplayUtil2's rounding.
 */
public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        return DisplayUtil2.dpToPx(context, dp);
    }

    public static int dpToPx(Context context, double dp) {
        return DisplayUtil2.dpToPx(context, dp);
    }
}
