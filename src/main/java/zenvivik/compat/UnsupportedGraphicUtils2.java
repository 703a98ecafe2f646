/*
 * Provides an IZenviVikGraphicUtils for the two platform versions listed in @Platform. Every
 * method throws UnsupportedTargetPlatformException with the same message, whatever its arguments.
 * Callers must therefore catch that exception instead of expecting a bitmap, NV21 data or a saved
 * file.
 */
package zenvivik.compat;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikGraphicUtils;

import java.io.File;

@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class UnsupportedGraphicUtils2 implements IZenviVikGraphicUtils {
    // The @NonNull return value is never produced, because the method always throws before
    // returning.
    @NonNull
    @Override
    public byte[] BitmapToNv21(int width, int height, @NonNull Bitmap bitmap) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0. 没有 GraphicUtils 类");
    }

    @Override
    public void ARGBToNv21(byte[] nv21, int[] argb, int width, int height) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0. 没有 GraphicUtils 类");
    }

    @Override
    public boolean freeBitmap(@NonNull Bitmap bitmap) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0. 没有 GraphicUtils 类");
    }

    @NonNull
    @Override
    public Bitmap createBitmap(int width, int height, float density, int pixel) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0. 没有 GraphicUtils 类");
    }

    // Nothing is written to disk, since the exception is thrown before the data, path or name are
    // examined.
    @Override
    public boolean saveData(@NonNull byte[] data, @NonNull String path, @NonNull String name, int len) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0. 没有 GraphicUtils 类");
    }

    @Override
    public boolean savePngFile(@NonNull Bitmap bitmap, @NonNull String path, @NonNull String name) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0. 没有 GraphicUtils 类");
    }

    // Like every method here, it ignores all of its arguments.
    @Override
    public boolean saveYUVFile(@NonNull Bitmap bitmap, int displayID, int dsiID, @NonNull File outPutDir) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0. 没有 GraphicUtils 类");
    }
}
