package com.fenvevia.zenvivik.hardware.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * AI创作空间列表文字生成及将文本生成的图像转化为底层可识别的数据格式的拟定方案；
 * 输出的文字列表数据可识别格式分别为：bmp；
 * 最终将生成的可识别格式的列表传入hal层、hal层转化成图片，从而实现可支持创作空间的功能；
 */
@SuppressWarnings("unused")
@SPI
public interface IZenviVikTextToImage {

    /**
     * 文本生成图片，并返回bitmap
     *
     * @param typeface 字体类型
     * @param text 输入文本
     * @param width 需要显示的模块宽度
     * @param height 需要显示的模块高度
     * @param textSize 字体大小
     * @param marginX 左边距
     * @param marginY 上边距
     */
    Bitmap txtToBitmap(Context context, Typeface typeface, String text, int width, int height, int textSize, int marginX, int marginY)
            throws UnsupportedTargetPlatformException;

    /**
     * 文本生成图片，并保存到文件
     *
     * @param text 输入文本
     * @param filePath 保存的路径及文件名称
     */
    boolean textToBmpFile(Context context, String text, String filePath, int width, int height, int textSize, int marginX, int marginY, String fontPath)
            throws UnsupportedTargetPlatformException;

    /**
     * 文本生成图片，并保存到RGB文件
     *
     * @param text 输入文本
     * @param filePath 保存的路径及文件名称
     */
    boolean textToRgbFile(Context context, String text, String filePath, int width, int height, int textSize, int marginX, int marginY, String fontPath)
            throws UnsupportedTargetPlatformException;

    /**
     * 将bitmap数据保存到RGB文件
     *
     * @param bitmap 传入bitmap
     * @param filePath 保存的路径及文件名称
     */
    boolean textToRgbFile(Context context, Bitmap bitmap, String filePath)
            throws UnsupportedTargetPlatformException;

    /**
     * 将bitmap数据保存到Nv21文件
     *
     * @param bitmap 传入bitmap
     * @param filePath 保存的路径及文件名称
     */
    boolean textToNv21File(Context context, Bitmap bitmap, String filePath)
            throws UnsupportedTargetPlatformException;

    /**
     * 文本生成图片12文件实现函数
     *
     * @param bitmap 传入bitmap
     * @param filePath 保存的路径及文件名称
     */
    boolean textTo12File(Context context, Bitmap bitmap, String filePath)
            throws UnsupportedTargetPlatformException;
}
