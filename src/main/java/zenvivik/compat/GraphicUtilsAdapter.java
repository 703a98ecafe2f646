/*
 * Forwards each IZenviVikGraphicUtils call, with the same arguments, to the matching static method
 * of the platform GraphicUtils class. It holds no state and adds no checks, so return values and
 * exceptions come straight from GraphicUtils. It carries the DiR_RUI platform tag and a singleton
 * marking.
 */
package zenvivik.compat;

import android.graphics.Bitmap;
import android.hardware.watermark.GraphicUtils;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikGraphicUtils;

import java.io.File;

@Platform(versions = "DiR_RUI")
@Singleton(singleton = true)
public class GraphicUtilsAdapter implements IZenviVikGraphicUtils {
    @Override
    public void ARGBToNv21(byte[] data, int[] rgba, int width, int height) {
        GraphicUtils.ARGBToNv21(data, rgba, width, height);
    }

    @NonNull
    @Override
    public byte[] BitmapToNv21(int bytesPerPixel, int round, @NonNull Bitmap bitmap) {
        return GraphicUtils.BitmapToNv21(bytesPerPixel, round, bitmap);
    }

    @NonNull
    @Override
    public Bitmap createBitmap(int outWidth, int outHeight, float inDensity, int outDensity) {
        return GraphicUtils.createBitmap(outWidth, outHeight, inDensity, outDensity);
    }

    /**
     * Returns GraphicUtils' own success flag; this class keeps no record of freed bitmaps.
     */
    @Override
    public boolean freeBitmap(@NonNull Bitmap bitmap) {
        return GraphicUtils.freeBitmap(bitmap);
    }

    @Override
    public boolean saveData(@NonNull byte[] data, @NonNull String fileName, @NonNull String path, int type) {
        return GraphicUtils.saveData(data, fileName, path, type);
    }

    @Override
    public boolean savePngFile(@NonNull Bitmap data, @NonNull String fileName, @NonNull String path) {
        return GraphicUtils.savePngFile(data, fileName, path);
    }

    @Override
    public boolean saveYUVFile(@NonNull Bitmap bitmap, int width, int height, @NonNull File file) {
        return GraphicUtils.saveYUVFile(bitmap, width, height, file);
    }
}
