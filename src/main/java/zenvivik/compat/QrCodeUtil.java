/*
 * Renders text as a QR code bitmap with ZXing: the encode methods build a square UTF-8 matrix at a
 * size given in dp, toBitmap crops it to its drawn area plus a margin, and the pixels become black
 * or white in an RGB_565 bitmap. A WriterException is logged and yields null.
 */
package zenvivik.compat;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;

public class QrCodeUtil {
    public static Bitmap encodeQr(String str, int i, int i2) {
        int dpToPx = DimensionUtil.dpToPx(i);
        try {
            HashMap hashMap = new HashMap();
            hashMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H is ZXing's highest error-correction level; encodeQrWithLevel lets the caller
            // choose another.
            hashMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            return toBitmap(new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, dpToPx, dpToPx, hashMap), DimensionUtil.dpToPx(i2));
        } catch (WriterException e) {
            Logger3.error("getQrBitmap:" + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap encodeQrWithLevel(String str, int i, int i2, ErrorCorrectionLevel errorCorrectionLevel) {
        int dpToPx = DimensionUtil.dpToPx(i);
        try {
            HashMap hashMap = new HashMap();
            hashMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hashMap.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            return toBitmap(new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, dpToPx, dpToPx, hashMap), DimensionUtil.dpToPx(i2));
        } catch (WriterException e) {
            Logger3.error("getQrBitmap:" + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Crops to the rectangle enclosing the set modules and pads each side by i: a 21x21 rectangle
     * with i = 4 becomes 29x29, with the code copied into columns and rows 4 to 24.
     */
    public static BitMatrix addMargin(BitMatrix bitMatrix, int i) {
        int i2 = i * 2;
        int[] enclosingRectangle = bitMatrix.getEnclosingRectangle();
        int i3 = enclosingRectangle[2] + i2;
        int i4 = i2 + enclosingRectangle[3];
        BitMatrix bitMatrix2 = new BitMatrix(i3, i4);
        bitMatrix2.clear();
        for (int i5 = i; i5 < i3 - i; i5++) {
            for (int i6 = i; i6 < i4 - i; i6++) {
                if (bitMatrix.get((i5 - i) + enclosingRectangle[0], (i6 - i) + enclosingRectangle[1])) {
                    bitMatrix2.set(i5, i6);
                }
            }
        }
        return bitMatrix2;
    }

    public static Bitmap toBitmap(BitMatrix bitMatrix, int i) {
        BitMatrix addMargin = addMargin(bitMatrix, i);
        int width = addMargin.getWidth();
        int height = addMargin.getHeight();
        int[] pixels = new int[width * height];
        for (int i2 = 0; i2 < width; i2++) {
            for (int i3 = 0; i3 < height; i3++) {
                // Set bits become opaque black (Color.BLACK, -16777216) and clear bits opaque
                // white (-1); the index is row-major, y times width plus x.
                pixels[(i3 * width) + i2] = addMargin.get(i2, i3) ? -16777216 : -1;
            }
        }
        // RGB_565 has no alpha channel, and every pixel here is opaque, so nothing is lost.
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        createBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return createBitmap;
    }
}
