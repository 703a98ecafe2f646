/*
 * Text-to-image operations for the platforms tagged RSE_5.0UI and RSE_RUI, none of which is
 * supported. Every method throws UnsupportedTargetPlatformException, whose message says RSE has no
 * TextToImage class. No file is written and no boolean or bitmap is ever returned, so callers on
 * these platforms must catch the exception rather than test a result.
 */
package zenvivik.compat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikTextToImage;

@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
@Singleton(singleton = true)
public class TextToImageImpl implements IZenviVikTextToImage {

    // Arguments are neither checked nor used, and the throw happens before any file work.
    @Override
    public boolean textTo12File(@NonNull Context context, @NonNull Bitmap bitmap,
                                @NonNull String outputPath) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE. 没有 TextToImage 类");
    }

    // The sizing, channel, alignment and color values are ignored, so invalid values cause no
    // different error.
    @Override
    public boolean textToBmpFile(@NonNull Context context, @NonNull String bmpPath,
                                 @NonNull String txt,
                                 int width,
                                 int height,
                                 int channel,
                                 int align,
                                 int color,
                                 @NonNull String outputPath) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE. 没有 TextToImage 类");
    }

    // This ends the same way as the other file writers, with the exception and never false.
    @Override
    public boolean textToNv21File(@NonNull Context context, @NonNull Bitmap bitmap,
                                  @NonNull String outputPath) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE. 没有 TextToImage 类");
    }

    // Throws without reading the bitmap.
    @Override
    public boolean textToRgbFile(@NonNull Context context, @NonNull Bitmap bitmap,
                                 @NonNull String outputPath) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE. 没有 TextToImage 类");
    }

    // Both textToRgbFile overloads throw, whichever set of arguments is given.
    @Override
    public boolean textToRgbFile(@NonNull Context context, @NonNull String bmpPath,
                                 @NonNull String txt,
                                 int width,
                                 int height,
                                 int channel,
                                 int align,
                                 int color,
                                 @NonNull String outputPath) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE. 没有 TextToImage 类");
    }

    // This is declared @NonNull, yet it never returns, so no null bitmap can reach callers either.
    @NonNull
    @Override
    public Bitmap txtToBitmap(@NonNull Context context, @NonNull Typeface typeface,
                              @NonNull String text,
                              int width,
                              int height,
                              int paddingTop,
                              int paddingLeft,
                              int align) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE. 没有 TextToImage 类");
    }
}
