package com.fenvevia.zenvivik.hardware.watermark;

import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * 为能为广阔多样的显示设备绘制出适合自身屏幕的文字列表信息及将文本生成的图像转化为底层可识别的数据格式，拟定生成自定义字体的方案；
 * 支持根据以下四个参数对文字进行设置：字体大小、边缘清晰度、位置、色彩；
 * 最终输出的文字列表数据可识别格式分别为：png、rgb；
 */
@SPI
public interface IZenviVikFontUtils {

    /**
     * 文本生成为 png 文件
     */
    boolean createTxtBmp(Context context, String text, int x, int y, int fontSize, int fontColor, int savePath)
            throws UnsupportedTargetPlatformException;

    /**
     * 根据系统保存的字库生成rgba字库文件
     */
    boolean createTxtRGBA(Context context, String fileName, String text, int width, int height, int fontSize, int fontColor)
            throws UnsupportedTargetPlatformException;


    /**
     * 根据指定的字库生成rgba字库文件
     */
    boolean createTxtRGBA(Context context, String fileName, String text, int width, int height, int fontSize, int fontColor, int fontStyle)
            throws UnsupportedTargetPlatformException;

    /**
     * 生成rgba字库文件名称
     */
    String createRGBAName(String text, int x, int y)
            throws UnsupportedTargetPlatformException;

    /**
     * 生成png字库文件名称
     */
    String createPNGName(String text, int x, int y)
            throws UnsupportedTargetPlatformException;

    // color 转string
    String convertColorToString(int color)
            throws UnsupportedTargetPlatformException;
}
