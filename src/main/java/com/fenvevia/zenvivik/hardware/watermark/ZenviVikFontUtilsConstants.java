package com.fenvevia.zenvivik.hardware.watermark;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * 为能为广阔多样的显示设备绘制出适合自身屏幕的文字列表信息及将文本生成的图像转化为底层可识别的数据格式，拟定生成自定义字体的方案；
 * 支持根据以下四个参数对文字进行设置：字体大小、边缘清晰度、位置、色彩；
 * 最终输出的文字列表数据可识别格式分别为：png、rgb、nv21；
 */
@SuppressWarnings("unused")
@NonSPI(category = ApiCategory.Constants)
public class ZenviVikFontUtilsConstants {
    // png图片后缀
    public static final String FILE_PNG_SUFFIX = ".png";
    // rgba文件后缀
    public static final String FILE_RGBA_SUFFIX = ".rgba";
    // rgb/yuv文件后缀
    public static final String FILE_YUV_SUFFIX = ".yuv";
}
