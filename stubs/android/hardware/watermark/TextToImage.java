package android.hardware.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

/**
 * Stand-in for the car framework's watermark text renderer, which android-all lacks; it belongs to
 * the native watermark renderer, which is not rebuilt. No image or file is made: every call
 * reports false or gives null.
 */
public class TextToImage {
    private TextToImage() {
    }

    public static boolean textTo12File(Context context, Bitmap bitmap, String filePath) {
        return false;
    }

    public static boolean textToNv21File(Context context, Bitmap bitmap, String filePath) {
        return false;
    }

    public static boolean textToRgbFile(Context context, Bitmap bitmap, String filePath) {
        return false;
    }

    public static boolean textToBmpFile(Context context, String imgPath, String font, int textColor, int bgColor, int fontSize, int text, int fileFormat, String bmpPath) {
        return false;
    }

    public static boolean textToRgbFile(Context context, String imgPath, String font, int textColor, int bgColor, int fontSize, int text, int fileFormat, String bmpPath) {
        return false;
    }

    public static Bitmap txtToBitmap(Context context, Typeface typeface, String text, int textSize, int textColor, int width, int height, int flags) {
        return null;
    }
}
