/*
 * Forwards text and bitmap conversion requests to the platform's static TextToImage helpers on
 * Di5.1 5.0UI. Every argument is passed through in the order received, and each method returns
 * whatever the platform call returns, with no checks or state of its own.
 */
package zenvivik.compat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.hardware.watermark.TextToImage;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikTextToImage;

@Platform(versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class ZenviVikTextToImageImpl implements IZenviVikTextToImage {

    /**
     * The Bitmap-taking methods, the 12, NV21 and RGB variants, differ only in which TextToImage
     * method of the same name they call, each with the bitmap and a file path.
     */
    @Override
    public boolean textTo12File(@NonNull Context context, @NonNull Bitmap bitmap,
            @NonNull String filePath) {
        return TextToImage.textTo12File(context, bitmap, filePath);
    }

    /**
     * The text forms take the string plus a font file, font size, output width and height, and
     * foreground and background colours, passed on in that order.
     */
    @Override
    public boolean textToBmpFile(@NonNull Context context, @NonNull String str,
            @NonNull String fontFilePath, int fontSize, int width, int height, int color,
            int backgroundColor, @NonNull String saveFilePath) {
        return TextToImage.textToBmpFile(context, str, fontFilePath, fontSize, width, height, color,
                backgroundColor, saveFilePath);
    }

    @Override
    public boolean textToNv21File(@NonNull Context context, @NonNull Bitmap bitmap,
            @NonNull String filePath) {
        return TextToImage.textToNv21File(context, bitmap, filePath);
    }

    @Override
    public boolean textToRgbFile(@NonNull Context context, @NonNull Bitmap bitmap,
            @NonNull String filePath) {
        return TextToImage.textToRgbFile(context, bitmap, filePath);
    }

    /**
     * This textToRgbFile overload starts from a string and font settings; the other one starts
     * from a ready Bitmap.
     */
    @Override
    public boolean textToRgbFile(@NonNull Context context, @NonNull String str,
            @NonNull String fontFilePath, int fontSize, int width, int height, int color,
            int backgroundColor, @NonNull String saveFilePath) {
        return TextToImage.textToRgbFile(context, str, fontFilePath, fontSize, width, height, color,
                backgroundColor, saveFilePath);
    }

    /**
     * Uses an already loaded Typeface rather than a font file path; the four edge values are
     * passed on as left, bottom, right, top, the order in which they are received.
     */
    @Override
    @NonNull
    public Bitmap txtToBitmap(@NonNull Context context, @NonNull Typeface typeface,
            @NonNull String str, int textSize, int left, int bottom, int right, int top) {
        return TextToImage.txtToBitmap(context, typeface, str, textSize, left, bottom, right, top);
    }
}
