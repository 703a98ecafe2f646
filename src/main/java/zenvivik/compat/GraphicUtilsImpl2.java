/*
 * Stub IZenviVikGraphicUtils for platforms without GraphicUtils. Every method throws
 * UnsupportedTargetPlatformException with the same message and never returns a value, so callers
 * on these platforms must handle the exception rather than a result. The parameters are ignored,
 * so their names here do not need to match other implementations; only their positions in the
 * interface matter.
 */
package zenvivik.compat;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikGraphicUtils;

import java.io.File;

/**
 * FSE implementation of IZenviVikGraphicUtils, built like RseGraphicUtils.
 */
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class GraphicUtilsImpl2 implements IZenviVikGraphicUtils {
    @Override
    public void ARGBToNv21(byte[] yuvData, int[] rgba, int width, int height) throws UnsupportedTargetPlatformException {
        // The message is identical in every method, so it cannot tell the caller which operation
        // was attempted.
        throw new UnsupportedTargetPlatformException("FSE. \u6ca1\u6709 GraphicUtils \u7c7b");
    }

    @NonNull
    @Override
    public byte[] BitmapToNv21(int compressFormat, int quality, @NonNull Bitmap bitmap) throws UnsupportedTargetPlatformException {
        // Although the method is marked NonNull, it never produces a value because it always
        // throws first.
        throw new UnsupportedTargetPlatformException("FSE. \u6ca1\u6709 GraphicUtils \u7c7b");
    }

    @NonNull
    @Override
    public Bitmap createBitmap(int width, int height, float density, int format) throws UnsupportedTargetPlatformException {
        // No bitmap is allocated, so no freeBitmap call is needed after this fails.
        throw new UnsupportedTargetPlatformException("FSE. \u6ca1\u6709 GraphicUtils \u7c7b");
    }

    @Override
    public boolean freeBitmap(@NonNull Bitmap bitmap) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE. \u6ca1\u6709 GraphicUtils \u7c7b");
    }

    @Override
    public boolean saveData(@NonNull byte[] buffer, @NonNull String baseDir, @NonNull String fileName, int quality) throws UnsupportedTargetPlatformException {
        // Nothing is written to disk, since the throw happens before any use of the buffer or
        // path.
        throw new UnsupportedTargetPlatformException("FSE. \u6ca1\u6709 GraphicUtils \u7c7b");
    }

    @Override
    public boolean savePngFile(@NonNull Bitmap bitmap, @NonNull String baseDir, @NonNull String fileName) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE. \u6ca1\u6709 GraphicUtils \u7c7b");
    }

    @Override
    public boolean saveYUVFile(@NonNull Bitmap bitmap, int bitmapType, int quality, @NonNull File outputFile) throws UnsupportedTargetPlatformException {
        // Like every other method in the class, this one throws before it touches any argument.
        throw new UnsupportedTargetPlatformException("FSE. \u6ca1\u6709 GraphicUtils \u7c7b");
    }
}
