package com.fenvevia.zenvivik.app;

import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * 获取定制配置接口
 */
@SPI
public interface IZenviVikCustomVehicleConfig {

    /**
     * 获取设备类型
     */
    int getDeviceType(Context context)throws UnsupportedTargetPlatformException;

    /**
     * 获取定制的属性值
     * @param context context
     * @param itemId  配置项，见 {@link ZenviVikCustomVehicleConfigConstants.VehicleConfig}
     * @return 属性值
     */
    int getVehicleConfigValue(Context context, int itemId) throws UnsupportedTargetPlatformException;

}
