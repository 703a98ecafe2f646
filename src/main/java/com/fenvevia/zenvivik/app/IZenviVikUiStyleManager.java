package com.fenvevia.zenvivik.app;

import android.app.Application;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * 执行初始化操作
 */
@SPI
public interface IZenviVikUiStyleManager {

    /**
     * do setup application ui style
     */
    void init(Application application) throws UnsupportedTargetPlatformException;

    /**
     * 指定ui版本进行初始化
     */
    void init(Application application, String generationUi) throws UnsupportedTargetPlatformException;
}
