/*
 * Exposes the platform watermark GraphicUtils static helpers through IZenviVikGraphicUtils for the
 * Di5.1_5.0UI version. Each method passes its arguments through unchanged and returns the platform
 * result. The helpers cover ARGB and bitmap conversion to NV21 bytes, bitmap creation and release,
 * and writing raw data, PNG or YUV files.
 */
package zenvivik.compat;

import android.graphics.Bitmap;
import android.hardware.watermark.GraphicUtils;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikGraphicUtils;

import java.io.File;

@Platform(versions = {
        "Di5.1_5.0UI"
})
@Singleton(singleton = true)
public class GraphicUtilsImpl3 implements IZenviVikGraphicUtils {
    @Override
    public void ARGBToNv21(byte[] nv21, int[] argb, int width, int height) {
        // NV21 stores width*height luma bytes followed by width*height/2 interleaved chroma bytes;
        // for a 4 by 2 image that is 8 plus 4, so 12 bytes.
        GraphicUtils.ARGBToNv21(nv21, argb, width, height);
    }

    @Override
    @NonNull
    public byte[] BitmapToNv21(int width, int height, @NonNull Bitmap bitmap) {
        return GraphicUtils.BitmapToNv21(width, height, bitmap);
    }

    @Override
    @NonNull
    public Bitmap createBitmap(int width, int height, float scale, int config) {
        return GraphicUtils.createBitmap(width, height, scale, config);
    }

    @Override
    public boolean freeBitmap(@NonNull Bitmap bitmap) {
        // Success is reported by the boolean returned from GraphicUtils, not by an exception, and
        // the same holds for the save methods below.
        return GraphicUtils.freeBitmap(bitmap);
    }

    @Override
    public boolean saveData(@NonNull byte[] data, @NonNull String directory, @NonNull String fileName, int type) {
        return GraphicUtils.saveData(data, directory, fileName, type);
    }

    @Override
    public boolean savePngFile(@NonNull Bitmap bitmap, @NonNull String directory, @NonNull String fileName) {
        return GraphicUtils.savePngFile(bitmap, directory, fileName);
    }

    @Override
    public boolean saveYUVFile(@NonNull Bitmap bitmap, int width, int height, @NonNull File file) {
        return GraphicUtils.saveYUVFile(bitmap, width, height, file);
    }
}
