/*
 * Forwards each IZenviVikGraphicUtils call unchanged to the static methods of the platform
 * GraphicUtils class, keeping no state of its own.
 */
package zenvivik.compat;

import android.graphics.Bitmap;
import android.hardware.watermark.GraphicUtils;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikGraphicUtils;

import java.io.File;

/**
 * Di5.0 implementation of IZenviVikGraphicUtils, built like GraphicUtilsImpl3.
 */
@Platform(versions = {"Di5.0_5.0UI"})
@Singleton(singleton = true)
public class GraphicUtilsAltImpl implements IZenviVikGraphicUtils {
    @Override
    public void ARGBToNv21(byte[] nv21, int[] argb, int width, int height) {
        // The nv21 array is passed first and argb second, in that order, with width and height
        // describing the image.
        GraphicUtils.ARGBToNv21(nv21, argb, width, height);
    }

    @Override
    @NonNull
    public byte[] BitmapToNv21(int width, int height, @NonNull Bitmap bitmap) {
        // Arguments pass straight through in the order width, height, bitmap, and the platform's
        // array is returned.
        return GraphicUtils.BitmapToNv21(width, height, bitmap);
    }

    @Override
    @NonNull
    public Bitmap createBitmap(int width, int height, float scale, int config) {
        return GraphicUtils.createBitmap(width, height, scale, config);
    }

    // The boolean returned by the platform call is passed back as is.
    @Override
    public boolean freeBitmap(@NonNull Bitmap bitmap) {
        return GraphicUtils.freeBitmap(bitmap);
    }

    @Override
    public boolean saveData(@NonNull byte[] data, @NonNull String directory, @NonNull String fileName, int type) {
        // directory, fileName and type reach GraphicUtils unchanged; no path is built or checked
        // here.
        return GraphicUtils.saveData(data, directory, fileName, type);
    }

    @Override
    public boolean savePngFile(@NonNull Bitmap bitmap, @NonNull String directory, @NonNull String fileName) {
        return GraphicUtils.savePngFile(bitmap, directory, fileName);
    }

    @Override
    public boolean saveYUVFile(@NonNull Bitmap bitmap, int width, int height, @NonNull File file) {
        // Unlike the other save methods, this one takes a File rather than a directory and file
        // name.
        return GraphicUtils.saveYUVFile(bitmap, width, height, file);
    }
}
