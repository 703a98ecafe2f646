package com.fenvevia.zenvivik.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * 资源相关工具类
 */
@SPI
public interface IZenviVikBydResourceUtil {
    /**
     * 获取window background
     */
    Drawable getWindowBackground(Context context) throws UnsupportedTargetPlatformException;

    /**
     * 设置window background
     */
    void setWindowBackground(Activity activity) throws UnsupportedTargetPlatformException;
}
