package com.fenvevia.zenvivik.app;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * 图标相关
 */
@SPI
public interface IZenviVikBydIconUtil {
    /**
     * @param packageName packageName
     * @param iconPath    iconPath
     */
    int customIcon(String packageName, String iconPath) throws UnsupportedTargetPlatformException;

    /**
     * 是否是R4ui
     */
    boolean isR4ui() throws UnsupportedTargetPlatformException;
}
