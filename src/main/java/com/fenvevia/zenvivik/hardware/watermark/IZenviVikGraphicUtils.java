/*
 * Service-provider contract for turning bitmaps into stored image data. It covers creating a
 * bitmap, converting ARGB pixels or a bitmap to NV21 bytes, writing PNG, YUV or raw byte files,
 * and freeing the bitmap afterwards. Each call may throw UnsupportedTargetPlatformException.
 */
package com.fenvevia.zenvivik.hardware.watermark;

import android.graphics.Bitmap;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

import java.io.File;

@SPI
public interface IZenviVikGraphicUtils {
    Bitmap createBitmap(int width, int height, float textSize, int color)
            throws UnsupportedTargetPlatformException;

    byte[] BitmapToNv21(int filed, int mainThreadHandle, Bitmap bitmap)
            throws UnsupportedTargetPlatformException;

    boolean savePngFile(Bitmap bitmap, String saveFileName, String suffix)
            throws UnsupportedTargetPlatformException;

    boolean saveData(byte[] data, String saveFileName, String suffix, int dataSize)
            throws UnsupportedTargetPlatformException;

    /**
     * Writes into the caller-supplied nv21 array instead of returning one, so the caller must
     * allocate it beforehand.
     */
    void ARGBToNv21(byte[] nv21, int[] argb, int width, int height)
            throws UnsupportedTargetPlatformException;

    boolean saveYUVFile(Bitmap bitmap, int width, int height, File file)
            throws UnsupportedTargetPlatformException;


    /**
     * 释放bitmap
     */
    boolean freeBitmap(Bitmap bitmap) throws UnsupportedTargetPlatformException;

}
