/*
 * Integer codes from 0 (unknown) to 8 naming which screen or position a device is, kept equal to
 * the DeviceType group of ZenviVikCustomVehicleConfigConstants.
 */
package com.fenvevia.zenvivik.app;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * 设备类型
 */
@NonSPI(category = ApiCategory.Constants)
public class DeviceTypeConstants {
    /**
     * Same values as ZenviVikCustomVehicleConfigConstants.DeviceType; change both together. 0 means
     * the type is unknown.
     */
    public static final int DEVICE_TYPE_UNDEFINED = 0;
    /**
     * Codes 1 to 8 are consecutive, so a new type would take 9 in both classes.
     */
    public static final int DEVICE_TYPE_IVI = 1;
    public static final int DEVICE_TYPE_FSE = 2;
    public static final int DEVICE_TYPE_LEFT_RSE = 3;
    public static final int DEVICE_TYPE_RIGHT_RSE = 4;
    public static final int DEVICE_TYPE_RCS = 5;
    public static final int DEVICE_TYPE_RIES = 6;
    public static final int DEVICE_TYPE_REAR_OVERHEAD = 7;
    public static final int DEVICE_TYPE_REAR_TV = 8;
}
