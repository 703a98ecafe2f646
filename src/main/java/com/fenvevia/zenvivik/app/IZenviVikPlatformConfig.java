package com.fenvevia.zenvivik.app;

import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * 获取平台配置接口
 */
@SPI
public interface IZenviVikPlatformConfig {
    /**
     * 是否是R代ui的设备
     */
    boolean isUiRGeneration(Context context) throws UnsupportedTargetPlatformException;

    /**
     * 获取当前的ui版本
     */
    String getUiGeneration(Context context) throws UnsupportedTargetPlatformException;

    /**
     * 获取设备类型
     */
    int getDeviceType(Context context) throws UnsupportedTargetPlatformException;
}
