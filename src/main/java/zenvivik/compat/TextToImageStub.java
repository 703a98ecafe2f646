/*
 * Every IZenviVikTextToImage call on the RCS_RUI platform version throws
 * UnsupportedTargetPlatformException, whose message names ries as lacking a TextToImage class. No
 * argument is read and no state is kept, so each call fails the same way whatever it is given.
 * Callers on RCS_RUI must catch the exception, since none of the declared Bitmap or boolean
 * results is ever returned.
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
 * RCS implementation of IZenviVikTextToImage, built like RiesTextToImage.
 */
@Platform(versions = {"RCS_RUI"})
@Singleton(singleton = true)
public class TextToImageStub implements IZenviVikTextToImage {
    @Override
    public boolean textTo12File(@NonNull Context context, @NonNull Bitmap image, @NonNull String outPath) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries. 没有 TextToImage 类");
    }

    // Throws before content or fontPath is read, so no file appears at outputPath.
    @Override
    public boolean textToBmpFile(@NonNull Context context, @NonNull String content, @NonNull String fontPath, int imageSize, int imageX, int imageY, int imageXDis, int imageYDis, @NonNull String outputPath) throws UnsupportedTargetPlatformException{
        throw new UnsupportedTargetPlatformException("ries. 没有 TextToImage 类");
    }

    @Override
    public boolean textToNv21File(@NonNull Context context, @NonNull Bitmap image, @NonNull String outPath) throws UnsupportedTargetPlatformException  {
        throw new UnsupportedTargetPlatformException("ries. 没有 TextToImage 类");
    }

    @Override
    public boolean textToRgbFile(@NonNull Context context, @NonNull Bitmap image, @NonNull String outPath) throws UnsupportedTargetPlatformException{
        throw new UnsupportedTargetPlatformException("ries. 没有 TextToImage 类");
    }

    // This overload takes text and a font path instead of a Bitmap, and it throws just as the
    // Bitmap one does.
    @Override
    public boolean textToRgbFile(@NonNull Context context, @NonNull String content, @NonNull String fontPath, int imageSize, int imageX, int imageY, int imageXDis, int imageYDis, @NonNull String outputPath) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries. 没有 TextToImage 类");
    }

    // No Bitmap is produced despite the @NonNull return, because the exception comes first.
    @Override
    @NonNull
    public Bitmap txtToBitmap(@NonNull Context context, @NonNull Typeface font, @NonNull String content, int fontSize, int imageSize, int width, int xOffset, int yOffset) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries. 没有 TextToImage 类");
    }
}
