/*
 * Every IZenviVikTextToImage call on the versions its @Platform annotation lists, Di3.0_3.5UI and
 * Di3.0_3.0UI, throws UnsupportedTargetPlatformException with one shared message saying Di3.0 has
 * no TextToImage class. No argument is read and no state is kept, so the order of calls makes no
 * difference and each call fails the same way. Code that can run on these versions must catch the
 * exception instead of relying on the Bitmap or boolean a method declares.
 */
package zenvivik.compat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikTextToImage;

/**
 * Di3.0 implementation of IZenviVikTextToImage, built like Di40TextToImage.
 */
@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class TextToImageAdapter implements IZenviVikTextToImage {
    // Declared @NonNull, yet no Bitmap is ever returned, because the exception below is thrown
    // first.
    @Override
    @NonNull
    public Bitmap txtToBitmap(@NonNull Context context, @NonNull Typeface typeface, @NonNull String text, int width, int height, int margin, int grixyangle, int textSize) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0. 没有 TextToImage 类");
    }

    // Throws before the bitmap or pathname is used, so nothing is created or changed at that path.
    @Override
    public boolean textTo12File(@NonNull Context context, @NonNull Bitmap bitmap, @NonNull String pathname) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0. 没有 TextToImage 类");
    }

    @Override
    public boolean textToBmpFile(@NonNull Context context, @NonNull String font, @NonNull String text, int width, int height, int margin, int grixyangle, int textSize, @NonNull String pathname) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0. 没有 TextToImage 类");
    }

    @Override
    public boolean textToNv21File(@NonNull Context context, @NonNull Bitmap bitmap, @NonNull String pathname) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0. 没有 TextToImage 类");
    }

    @Override
    public boolean textToRgbFile(@NonNull Context context, @NonNull Bitmap bitmap, @NonNull String pathname) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0. 没有 TextToImage 类");
    }

    // This textToRgbFile overload takes text and layout numbers instead of a Bitmap, and it throws
    // just as the Bitmap overload does.
    @Override
    public boolean textToRgbFile(@NonNull Context context, @NonNull String font, @NonNull String text, int width, int height, int margin, int grixyangle, int textSize, @NonNull String pathname) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0. 没有 TextToImage 类");
    }
}
