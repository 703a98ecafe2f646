/*
 * Fills the graphics utilities interface for the listed platform versions without doing any work.
 * Each of its seven methods throws UnsupportedTargetPlatformException with the same message, so no
 * image conversion, bitmap creation or file save takes place.
 */
package zenvivik.compat;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikGraphicUtils;

import java.io.File;

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class GraphicUtilsStub implements IZenviVikGraphicUtils {
    // Throws before touching any argument, so null or short buffers get the same exception as
    // valid ones.
    @Override
    public void ARGBToNv21(byte[] bytes, int[] inputs, int inputs2, int inputs3) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries. 没有 GraphicUtils 类");
    }

    // Marked @NonNull, yet it never returns; callers get the exception, not an array.
    @Override
    @NonNull
    public byte[] BitmapToNv21(int inputs, int inputs1, @NonNull Bitmap bitmap) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries. 没有 GraphicUtils 类");
    }

    @Override
    @NonNull
    public Bitmap createBitmap(int inputs, int inputs1, float inputs2, int inputs3) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries. 没有 GraphicUtils 类");
    }

    // Neither true nor false is ever returned; the exception takes the place of the success flag.
    @Override
    public boolean freeBitmap(@NonNull Bitmap bitmap) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries. 没有 GraphicUtils 类");
    }

    // As with freeBitmap, no boolean result arrives and nothing is written.
    @Override
    public boolean saveData(@NonNull byte[] bytes, @NonNull String inputs, @NonNull String inputs2, int inputs3) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries. 没有 GraphicUtils 类");
    }

    @Override
    public boolean savePngFile(@NonNull Bitmap bitmap, @NonNull String inputs, @NonNull String inputs1) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries. 没有 GraphicUtils 类");
    }

    @Override
    public boolean saveYUVFile(@NonNull Bitmap bitmap, int inputs, int inputs1, @NonNull File file) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries. 没有 GraphicUtils 类");
    }
}
