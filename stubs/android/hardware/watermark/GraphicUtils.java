package android.hardware.watermark;

import android.graphics.Bitmap;
import java.io.File;

/**
 * Stand-in for the car framework's watermark graphics helper, which android-all lacks; it belongs to
 * the native watermark renderer, which is not rebuilt. No image or file is made: every call
 * reports false or gives null.
 */
public class GraphicUtils {
    private GraphicUtils() {
    }

    public static void ARGBToNv21(byte[] out, int[] argb, int width, int height) {
    }

    public static byte[] BitmapToNv21(int bytesPerPixel, int round, Bitmap bitmap) {
        return null;
    }

    public static Bitmap createBitmap(int width, int height, float inDensity, int outDensity) {
        return null;
    }

    public static boolean freeBitmap(Bitmap bitmap) {
        return false;
    }

    public static boolean saveData(byte[] data, String fileName, String path, int type) {
        return false;
    }

    public static boolean savePngFile(Bitmap bitmap, String fileName, String path) {
        return false;
    }

    public static boolean saveYUVFile(Bitmap bitmap, int width, int height, File file) {
        return false;
    }
}
