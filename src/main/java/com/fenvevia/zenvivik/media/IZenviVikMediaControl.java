package com.fenvevia.zenvivik.media;

import com.fenvevia.zenvivik.anotation.SPI;

/**
 * Declares no checked exceptions, so callers get a plain true or false for the given package name.
 */
@SPI
public interface IZenviVikMediaControl {
    /**
     * This function is used to get whether or not the application is displayed in the instrument cluster
     * @brief get whether or not the application is displayed in the instrument cluster
     * @param pkgName 需要获取图层显示状态的app包名
     * @return true：显示在仪表中 false：没有显示在仪表中
    */
    boolean isInstrumentInfoApp(String pkgName);
}
