/*
 * Converts dp values to rounded pixel counts, either with a fixed density or the device's own, and
 * clamps a level into 0 to 2.
 */
package com.lordaren.ktv.midi.util;

import android.content.Context;

public class DisplayUtil2 {

    private static final int ONE_HUNDRED = (int) Math.pow(10, 2);
    private static final int ONE_THOUSAND = (int) Math.pow(10, 3);
    private static final int TEN_THOUSAND = (int) Math.pow(10, 4);
    private static final int HUNDRED_THOUSAND = (int) Math.pow(10, 5);
    private static final int ONE_MILLION = (int) Math.pow(10, 6);
    private static final int TEN_MILLION = (int) Math.pow(10, 7);

    public static int dpToPxDefault(double dp) {
        // Assumes a density of 3, and adding 0.5 before truncation rounds positive values: 10.2 dp
        // gives 30.6 + 0.5 = 31.1, so 31.
        return (int) (0.5D + (3 * dp));
    }

    public static int dpToPx(Context context, double dp) {
        return (int) (0.5D + dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * For example, 5 becomes 2 and -1 becomes 0.
     */
    public static int clampLevel(int level) {
        if (level < 0) {
            return 0;
        } else if (level > 2) {
            return 2;
        }
        return level;
    }

}
