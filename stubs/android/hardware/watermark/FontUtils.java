package android.hardware.watermark;

import android.content.Context;

/**
 * Stand-in for the car framework's watermark font helper, which android-all lacks; it belongs to
 * the native watermark renderer, which is not rebuilt. No image or file is made: every call
 * reports false or gives null.
 */
public class FontUtils {
    private FontUtils() {
    }

    public static String convertColorToString(int color) {
        return null;
    }

    public static String createPNGName(String text, int width, int height) {
        return null;
    }

    public static String createRGBAName(String text, int width, int height) {
        return null;
    }

    public static boolean createTxtBmp(Context context, String text, int width, int height, int layout, int paddingLeft, int paddingTop) {
        return false;
    }

    public static boolean createTxtRGBA(Context context, String text, String path, int width, int height, int fontColor, int padding) {
        return false;
    }

    public static boolean createTxtRGBA(Context context, String text, String path, int width, int height, int fontColor, int padding, int flipType) {
        return false;
    }
}
