/*
 * Routes each graphics operation to the static method of the same name on
 * android.hardware.watermark.GraphicUtils, passing arguments and returning results unchanged. The
 * class keeps no state. Calls are therefore independent apart from the Bitmap objects and byte
 * arrays that the caller passes between them.
 */
package zenvivik.compat;

import android.graphics.Bitmap;
import android.hardware.watermark.GraphicUtils;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikGraphicUtils;

import java.io.File;

@Platform(isDecoupled = true, versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class GraphicUtilsImpl implements IZenviVikGraphicUtils {
    @Override
    public void ARGBToNv21(byte[] nv21, int[] argb, int width, int height) {
        // Output goes into the caller's nv21 array. An NV21 frame of width by height takes
        // width*height*3/2 bytes; for example, 4x2 gives 8 luma plus 4 chroma bytes, 12 in all.
        GraphicUtils.ARGBToNv21(nv21, argb, width, height);
    }

    @Override
    @NonNull
    public byte[] BitmapToNv21(int width, int height, @NonNull Bitmap bitmap) {
        return GraphicUtils.BitmapToNv21(width, height, bitmap);
    }

    @Override
    @NonNull
    public Bitmap createBitmap(int width, int height, float scale, int color) {
        return GraphicUtils.createBitmap(width, height, scale, color);
    }

    @Override
    public boolean freeBitmap(@NonNull Bitmap bitmap) {
        return GraphicUtils.freeBitmap(bitmap);
    }

    @Override
    public boolean saveData(@NonNull byte[] data, @NonNull String dir, @NonNull String fileName, int length) {
        // length is an explicit byte count passed separately from data.length.
        return GraphicUtils.saveData(data, dir, fileName, length);
    }

    @Override
    public boolean savePngFile(@NonNull Bitmap bitmap, @NonNull String dir, @NonNull String fileName) {
        return GraphicUtils.savePngFile(bitmap, dir, fileName);
    }

    @Override
    public boolean saveYUVFile(@NonNull Bitmap bitmap, int width, int height, @NonNull File file) {
        return GraphicUtils.saveYUVFile(bitmap, width, height, file);
    }
}
