/*
 * Classifies where the media view sits on screen into one of the enum's window layouts and
 * publishes the result through the static currentWindowMode field. resetWindowMode reads the
 * view's on-screen bounds and returns early when they match the bounds cached in the static window
 * fields. Otherwise it sets SCREEN_WIDTH to the longer screen side and SCREEN_HEIGHT to the
 * shorter, then tests size rules in order. Some size ranges leave the mode unchanged.
 */
package com.fenvevia.karaoke.utils;

import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ScreenUtils;

import zenvivik.compat.Logger;

public enum MediaWindowMode {
    UNKNOWN,
    PORT_FULL,
    LAND_FULL,
    PORT_TOP_13,
    PORT_BOTTOM_13,
    PORT_TOP_23,
    PORT_BOTTOM_23,
    PORT_TOP_12,
    PORT_BOTTOM_12,
    LAND_LEFT_13,
    LAND_RIGHT_13,
    LAND_LEFT_23,
    LAND_RIGHT_23,
    LAND_LEFT_12,
    LAND_RIGHT_12;


    public static final ObservableField<MediaWindowMode> currentWindowMode = new ObservableField<>(UNKNOWN);
    public static int SCREEN_WIDTH, SCREEN_HEIGHT;
    private static final String TAG = "MediaWindowMode";
    public static int windowLeft, windowTop, windowRight, windowBottom;

    public static void resetWindowMode(View view, int left, int top, int right, int bottom) {

        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        final int x = location[0];
        final int y = location[1];

        int currentLeft, currentTop, currentRight, currentBottom;

        currentLeft = x;
        currentTop = y;
        currentRight = x + view.getMeasuredWidth();
        currentBottom = y + view.getMeasuredHeight();

        // The cached bounds start at zero, so on the first call only a zero-size view at the
        // origin would be skipped.
        if (currentLeft == windowLeft && currentTop == windowTop && currentRight == windowRight && currentBottom == windowBottom) {
            return;
        }

        windowLeft = currentLeft;
        windowTop = currentTop;
        windowRight = currentRight;
        windowBottom = currentBottom;

        Logger.info(TAG, "onLayoutChange, left = " + currentLeft + ", top = " + currentTop
                + ", right = " + currentRight + ", bottom = " + currentBottom);

        int screenHeight = ScreenUtils.getScreenHeight();
        int screenWidth = ScreenUtils.getScreenWidth();

        Log.d(TAG, "onLayoutChange, screenHeight = " + screenHeight + ", screenWidth = " + screenWidth);

        // Sides are normalised regardless of orientation: a 1080x1920 portrait screen gives
        // SCREEN_WIDTH 1920 and SCREEN_HEIGHT 1080. The rules below compare against these values,
        // not the raw sizes.
        SCREEN_WIDTH = Math.max(screenHeight, screenWidth);
        SCREEN_HEIGHT = Math.min(screenHeight, screenWidth);

        float density = view.getResources().getDisplayMetrics().density;

        Logger.info(TAG, "onLayoutChange, density = " + density);

        int initialWidth = currentRight - currentLeft;
        int initialHeight = currentBottom - currentTop;

        // A wide view that reaches near the lower edge counts as full landscape. On a 1920x1080
        // screen, a view 1600 wide ending at y 900 passes, since these exceed 1536 and 864. A
        // screen aspect between 1.3 and 1.4 maps to LAND_RIGHT_23 instead.
        if (initialWidth > SCREEN_WIDTH * 0.8 && currentBottom > SCREEN_HEIGHT * 0.8) {
            float radio = (float) SCREEN_WIDTH / SCREEN_HEIGHT;
            Logger.info(TAG, "onLayoutChange, radio = " + radio);
            if (radio < 1.4F && radio > 1.3F) {
                currentWindowMode.set(LAND_RIGHT_23);
                return;
            }
            currentWindowMode.set(LAND_FULL);
            return;
        }

        // Portrait full uses the swapped sides: the right edge must pass 80% of the short side and
        // the height 80% of the long side.
        if (currentRight > SCREEN_HEIGHT * 0.8 && initialHeight > SCREEN_WIDTH * 0.8) {
            currentWindowMode.set(PORT_FULL);
            return;
        }

        // A view no wider than a third of the long side is reported as LAND_LEFT_13 in either
        // orientation.
        if (initialWidth * 3 <= SCREEN_WIDTH) {
            currentWindowMode.set(LAND_LEFT_13);
            return;
        }

        // In portrait, a view taller than half the long side keeps the previous mode. Otherwise
        // the bottom edge decides top or bottom half: with a long side of 1920, a view ending at
        // 960 is PORT_TOP_12 and one ending at 961 is PORT_BOTTOM_12.
        if (screenWidth < screenHeight) {
            if (initialHeight * 2 > SCREEN_WIDTH) {
                return;
            }

            if (currentBottom * 2 <= SCREEN_WIDTH) {
                currentWindowMode.set(PORT_TOP_12);
                return;
            }

            currentWindowMode.set(PORT_BOTTOM_12);
        } else {
            // In landscape, a view up to half the long side wide is placed left or right by its
            // right edge. A view wider than two thirds keeps the previous mode. Widths in between,
            // such as 1000 on a 1920 side, become LAND_RIGHT_23.
            if (initialWidth * 2 <= SCREEN_WIDTH) {
                if (currentRight * 2 <= SCREEN_WIDTH) {
                    currentWindowMode.set(LAND_LEFT_12);
                } else {
                    currentWindowMode.set(LAND_RIGHT_12);
                }
                return;
            }
            if (initialWidth * 3 / 2 > SCREEN_WIDTH) {
                return;
            }
            currentWindowMode.set(LAND_RIGHT_23);
        }
    }
}
