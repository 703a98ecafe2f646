/*
 * Implements the graphic-utils interface for an unsupported platform. All seven of its methods
 * throw UnsupportedTargetPlatformException carrying the same MESSAGE. Callers therefore never get
 * a bitmap, byte array or boolean back and must handle the exception.
 */
package zenvivik.compat;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikGraphicUtils;

import java.io.File;

@Platform(versions = "Di4.0_3.5UI")
@Singleton(singleton = true)
public class UnsupportedGraphicUtils implements IZenviVikGraphicUtils {

    /**
     * Shared by all seven methods, so every failure reports the same text.
     */
    static final String MESSAGE = "Di4.0. \u6ca1\u6709 GraphicUtils \u7c7b";

    @Override
    public void ARGBToNv21(byte[] nv21, int[] aRGB, int width, int height) throws UnsupportedTargetPlatformException {
        // The exception is thrown before any argument is read, so nv21 is left untouched.
        throw new UnsupportedTargetPlatformException(MESSAGE);
    }

    @NonNull
    @Override
    public byte[] BitmapToNv21(int yuvFormat, int quality, @NonNull Bitmap bitmap) throws UnsupportedTargetPlatformException {
        // The @NonNull return is never reached, because the method always throws.
        throw new UnsupportedTargetPlatformException(MESSAGE);
    }

    @NonNull
    @Override
    public Bitmap createBitmap(int srcWidth, int srcHeight, float angle, int scale) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException(MESSAGE);
    }

    @Override
    public boolean freeBitmap(@NonNull Bitmap bitmap) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException(MESSAGE);
    }

    @Override
    public boolean saveData(@NonNull byte[] aPixel, @NonNull String filePath, @NonNull String fileName, int width) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException(MESSAGE);
    }

    @Override
    public boolean savePngFile(@NonNull Bitmap bitmap, @NonNull String filePath, @NonNull String fileName) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException(MESSAGE);
    }

    @Override
    public boolean saveYUVFile(@NonNull Bitmap bitmap, int quality, int mode, @NonNull File file) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException(MESSAGE);
    }
}
