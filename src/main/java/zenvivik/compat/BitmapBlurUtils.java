/*
 * Produces blurred bitmaps. scaleAndBlur shrinks the source by an integer factor, passes the
 * smaller image to stackBlur, then recycles the intermediate. stackBlur runs a stack blur: a
 * triangle-weighted box blur done as one horizontal pass into per-channel arrays and one vertical
 * pass back into the pixel array, so the work per pixel does not grow with the radius.
 * scaleAndBlur returns null for a null or recycled input, and stackBlur returns null for a radius
 * below 1.
 */
package zenvivik.compat;

import android.graphics.Bitmap;

public class BitmapBlurUtils {

    /**
     * 先按比例缩小图片，再做模糊
     * @param bitmap      原始图片
     * @param scaleFactor 缩放因子（1=原图，2=缩小为50%）
     * @param radius      模糊半径
     * @return 模糊后的 Bitmap，失败时为 null
     */
    public static Bitmap scaleAndBlur(Bitmap bitmap, int scaleFactor, int radius) {
        if (bitmap == null || bitmap.isRecycled()) return null;

        // 1. 缩小图片
        int scaledWidth = bitmap.getWidth() / scaleFactor;
        int scaledHeight = bitmap.getHeight() / scaleFactor;
        // filter is false, so the image is shrunk without bilinear filtering.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);

        // 2. 应用模糊效果
        Bitmap blurredBitmap = stackBlur(scaledBitmap, radius, false);

        // 3. 释放中间生成的缩放图
        if (blurredBitmap != scaledBitmap) {
            // stackBlur is called with inPlace false, so a non-null result is a separate copy and
            // the scaled intermediate is no longer needed. When stackBlur returns null, the
            // intermediate is recycled as well.
            scaledBitmap.recycle();
        }
        if (blurredBitmap == null || blurredBitmap.isRecycled()) return null;
        return blurredBitmap;
    }

    /**
     * 快速栈模糊算法
     * @param original      原始图片
     * @param radius       模糊半径
     * @param inPlace      是否原地修改
     * @return 模糊后的 Bitmap，半径小于 1 时为 null
     */
    public static Bitmap stackBlur(Bitmap original, int radius, boolean inPlace) {
        // With inPlace false the blur works on a mutable copy in the same config and leaves the
        // caller's bitmap unchanged. With inPlace true the original must be mutable for setPixels.
        // The copy is made before the radius check, so a radius below 1 returns null after
        // copying.
        final Bitmap bitmap = inPlace ? original : original.copy(original.getConfig(), true);
        if (radius < 1) return null;

        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();
        final int pixelCount = w * h;
        final int[] pix = new int[pixelCount];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);

        final int wm = w - 1;
        final int hm = h - 1;
        // div is the window width: radius 2 gives 5 samples, weighted 1,2,3,2,1 by rBefore - |i|.
        final int div = radius + radius + 1;

        final int[] rS = new int[pixelCount];
        final int[] gS = new int[pixelCount];
        final int[] bS = new int[pixelCount];
        final int[] vMin = new int[Math.max(w, h)];
        // halfDiv equals radius+1, and the weights 1..radius+1..1 sum to halfDiv squared, which is
        // 9 for radius 2.
        final int halfDiv = (div + 1) >> 1;
        final int dv256 = (halfDiv * halfDiv) * 256;
        // This is a division lookup table: dv[s] is a weighted sum divided by the total weight,
        // which is the channel average. A sum is at most 255 times halfDiv squared, which stays
        // below the table size (for radius 2, at most 2295 in a 2304-entry table).
        final int[] dv = new int[dv256];
        for (int i = 0; i < dv256; i++) {
            dv[i] = i / (halfDiv * halfDiv);
        }

        // Ring buffer of the div samples currently in the window, one RGB triple per slot. Both
        // passes reuse it, and every row and column refills all slots before use.
        final int[][] stack = new int[div][3];

        final int rBefore = radius + 1;

        // yi walks the output index in row-major order, and yw is the index of the current row's
        // first pixel.
        int yi = 0;
        int yw = 0;

        // 水平方向模糊
        for (int y = 0; y < h; y++) {
            // For each row the code keeps the weighted sum plus plain sums of the window's right
            // half (Ain, entering) and its left half with the centre (Bout, leaving). One step
            // subtracts Bout and adds Ain, which shifts every weight by one.
            int rSum = 0, gSum = 0, bSum = 0;
            int rAin = 0, rBout = 0;
            int gAin = 0, gBout = 0;
            int bAin = 0, bBout = 0;

            for (int i = -radius; i <= radius; i++) {
                // Positions before column 0 repeat the first pixel, so the starting window for
                // radius 2 reads columns 0,0,0,1,2. The min with wm also clamps images narrower
                // than the window.
                int pix1 = pix[yi + Math.min(wm, Math.max(i, 0))]; // 确保下标合法

                int[] sir = stack[i + radius];
                // Only the RGB bytes are read here; alpha is kept from pix when the vertical pass
                // writes its result.
                sir[0] = (pix1 & 0xff0000) >> 16;
                sir[1] = (pix1 & 0xff00) >> 8;
                sir[2] = (pix1 & 0xff);

                final int rbs = rBefore - Math.abs(i);
                rSum += sir[0] * rbs;
                gSum += sir[1] * rbs;
                bSum += sir[2] * rbs;

                if (i > 0) {
                    rAin += sir[0];
                    gAin += sir[1];
                    bAin += sir[2];
                } else {
                    rBout += sir[0];
                    gBout += sir[1];
                    bBout += sir[2];
                }
            }

            // stackPointer marks the ring-buffer slot holding the window centre.
            int stackPointer = radius;

            for (int x = 0; x < w; x++) {
                // Results go to rS/gS/bS, not pix, so pix still holds the original pixels and
                // their alpha for the vertical pass.
                rS[yi] = dv[rSum];
                gS[yi] = dv[gSum];
                bS[yi] = dv[bSum];

                rSum -= rBout;
                gSum -= gBout;
                bSum -= bBout;

                // Adding div keeps the index non-negative. This slot holds the oldest (leftmost)
                // sample, which leaves Bout and is overwritten by the incoming pixel.
                final int rStackStart = stackPointer - radius + div;
                int[] sir = stack[rStackStart % div];
                rBout -= sir[0];
                gBout -= sir[1];
                bBout -= sir[2];

                if (y == 0) {
                    // Incoming column offsets depend only on x. They are clamped to the right
                    // edge, computed during the first row and reused for every later row.
                    vMin[x] = Math.min(x + radius + 1, wm);
                }
                int p = pix[yw + vMin[x]];

                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0xff00) >> 8;
                sir[2] = (p & 0xff);

                rAin += sir[0];
                gAin += sir[1];
                bAin += sir[2];
                rSum += rAin;
                gSum += gAin;
                bSum += bAin;

                // After the pointer advances, the new centre sample moves from the entering half
                // to the leaving half.
                stackPointer = (stackPointer + 1) % div;
                sir = stack[(stackPointer) % div];

                rBout += sir[0];
                gBout += sir[1];
                bBout += sir[2];
                rAin -= sir[0];
                gAin -= sir[1];
                bAin -= sir[2];

                yi++;
            }
            yw += w;
        }

        // 垂直方向模糊
        for (int x = 0; x < w; x++) {
            int rSum = 0, gSum = 0, bSum = 0;
            int rAin = 0, rBout = 0;
            int gAin = 0, gBout = 0;
            int bAin = 0, bBout = 0;

            // yp starts radius rows above the top, and Math.max(0, yp) maps those rows to row 0,
            // matching the left-edge clamp.
            int yp = -radius * w;
            for (int i = -radius; i <= radius; i++) {
                int yi3 = Math.max(0, yp) + x;

                int[] sir = stack[i + radius];

                sir[0] = rS[yi3];
                sir[1] = gS[yi3];
                sir[2] = bS[yi3];

                final int rbs = rBefore - Math.abs(i);

                rSum += rS[yi3] * rbs;
                gSum += gS[yi3] * rbs;
                bSum += bS[yi3] * rbs;

                if (i > 0) {
                    rAin += sir[0];
                    gAin += sir[1];
                    bAin += sir[2];
                } else {
                    rBout += sir[0];
                    gBout += sir[1];
                    bBout += sir[2];
                }

                // yp stops at the last row, so a window taller than the image repeats the bottom
                // row.
                if (i < hm) {
                    yp += w;
                }
            }
            // yi now walks down column x in steps of w.
            yi = x;
            int stackPointer = radius;

            // Each pixel written in this loop keeps its original alpha byte from pix and takes its
            // averaged RGB from dv.
            for (int y = 0; y < h; y++) {
                // 保留原像素的 alpha
                pix[yi] = (0xff000000 & pix[yi]) | (dv[rSum] << 16) | (dv[gSum] << 8) | dv[bSum];

                rSum -= rBout;
                gSum -= gBout;
                bSum -= bBout;

                final int rStackStart = stackPointer - radius + div;
                int[] sir = stack[rStackStart % div];

                rBout -= sir[0];
                gBout -= sir[1];
                bBout -= sir[2];

                if (x == 0) {
                    // vMin is reused for row offsets already multiplied by w, overwriting the
                    // horizontal column offsets. It is filled during the first column and reused
                    // for the others.
                    vMin[y] = Math.min(y + rBefore, hm) * w;
                }
                int p = x + vMin[y];

                sir[0] = rS[p];
                sir[1] = gS[p];
                sir[2] = bS[p];
                rAin += sir[0];
                gAin += sir[1];
                bAin += sir[2];
                rSum += rAin;
                gSum += gAin;
                bSum += bAin;

                stackPointer = (stackPointer + 1) % div;
                sir = stack[stackPointer];

                rBout += sir[0];
                gBout += sir[1];
                bBout += sir[2];

                rAin -= sir[0];
                gAin -= sir[1];
                bAin -= sir[2];

                yi += w;
            }
        }

        // This is the only write to the bitmap, so with inPlace true the original changes only
        // here.
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);

        return bitmap;
    }
}
