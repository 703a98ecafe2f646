/*
 * Every IZenviVikTextToImage call on FSE_RUI, FSE_5.0UI, FSE5.1_5.0UI and Di5.1_5.0UI, as its
 * @Platform annotation lists them, throws UnsupportedTargetPlatformException. The message says
 * FSE/Di5.1 has no TextToImage class. No method reads its arguments or keeps state, so calls can
 * come in any order and each fails the same way. Callers on these versions must catch the
 * exception rather than wait for the declared Bitmap or boolean.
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
 * FSE/Di5.1 implementation of IZenviVikTextToImage, built like TextToImageImpl.
 */
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI", "Di5.1_5.0UI"})
@Singleton(singleton = true)
public class TextToImageImpl2 implements IZenviVikTextToImage {
    // Throws before the bitmap is touched, so the file at outputPath is neither created nor
    // changed.
    @Override
    public boolean textTo12File(@NonNull Context context, @NonNull Bitmap bitmap,
                                @NonNull String outputPath) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE/Di5.1. 没有 TextToImage 类");
    }

    // The text, size, channel, align and color arguments are ignored. Bad input never produces a
    // false return, only the exception.
    @Override
    public boolean textToBmpFile(@NonNull Context context, @NonNull String bmpPath,
                                 @NonNull String txt,
                                 int width,
                                 int height,
                                 int channel,
                                 int align,
                                 int color,
                                 @NonNull String outputPath) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE/Di5.1. 没有 TextToImage 类");
    }

    @Override
    public boolean textToNv21File(@NonNull Context context, @NonNull Bitmap bitmap,
                                  @NonNull String outputPath) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE/Di5.1. 没有 TextToImage 类");
    }

    @Override
    public boolean textToRgbFile(@NonNull Context context, @NonNull Bitmap bitmap,
                                 @NonNull String outputPath) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE/Di5.1. 没有 TextToImage 类");
    }

    // This overload takes text and layout numbers instead of a ready Bitmap, and it throws just
    // like the Bitmap overload above.
    @Override
    public boolean textToRgbFile(@NonNull Context context, @NonNull String bmpPath,
                                 @NonNull String txt,
                                 int width,
                                 int height,
                                 int channel,
                                 int align,
                                 int color,
                                 @NonNull String outputPath) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE/Di5.1. 没有 TextToImage 类");
    }

    // Declared @NonNull, yet no Bitmap is ever built, because the exception is thrown first.
    @NonNull
    @Override
    public Bitmap txtToBitmap(@NonNull Context context, @NonNull Typeface typeface,
                              @NonNull String text,
                              int width,
                              int height,
                              int paddingTop,
                              int paddingLeft,
                              int align) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE/Di5.1. 没有 TextToImage 类");
    }
}
