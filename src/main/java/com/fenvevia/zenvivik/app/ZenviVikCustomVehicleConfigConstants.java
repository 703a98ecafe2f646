/*
 * Groups the item ids taken by getVehicleConfigValue and the device type codes, together with a
 * property key whose name refers to device type.
 */
package com.fenvevia.zenvivik.app;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Constants)
public class ZenviVikCustomVehicleConfigConstants {

    /**
     * Item ids for IZenviVikCustomVehicleConfig.getVehicleConfigValue; pass them unchanged.
     */
    public static final class VehicleConfig{

        //仪表类型
        public static final int  VEHICLE_CONFIG_ITEM_IC_TYPE = 285278723;
        //喇叭个数
        public static final int VEHICLE_CONFIG_ITEM_SPEAKER_NUM = 285279239;
        //地图类型
        public static final int VEHICLE_CONFIG_ITEM_MAP_TYPE = 285409796;
        //音频类型
        public static final int  VEHICLE_CONFIG_ITEM_AUDIO_TYPE = 285343751;
    }

    /**
     * DEVICE_TYPE_PROP_KEY is a string key, not a code; the int members that follow are the device
     * type codes and repeated config ids.
     */
    public static final class DeviceType{
        //设备类型
        public static final String DEVICE_TYPE_PROP_KEY = "persist.sys.device_type";
        //未知状态
        public static final int DEVICE_TYPE_UNDEFINED = 0;
        //IVI中央屏
        public static final int DEVICE_TYPE_IVI = 1;

        //FSE屏
        public static final int DEVICE_TYPE_FSE = 2;

        //左侧RSE屏
        public static final int DEVICE_TYPE_LEFT_RSE = 3;

        /**
         * RIGHT_RSE through REAR_TV continue the sequence at 4 to 8, matching the same names in
         * DeviceTypeConstants.
         */
        public static final int DEVICE_TYPE_RIGHT_RSE = 4;
        public static final int DEVICE_TYPE_RCS = 5;
        public static final int DEVICE_TYPE_RIES = 6;
        public static final int DEVICE_TYPE_REAR_OVERHEAD = 7;
        public static final int  DEVICE_TYPE_REAR_TV = 8;

        /**
         * These four ids repeat the values in VehicleConfig, so either group gives the same
         * argument to getVehicleConfigValue; a change to one must be copied to the other.
         */
        public static final int VEHICLE_CONFIG_ITEM_IC_TYPE = 285278723;
        public static final int VEHICLE_CONFIG_ITEM_SPEAKER_NUM = 285279239;
        public static final int VEHICLE_CONFIG_ITEM_MAP_TYPE = 285409796;
        public static final int VEHICLE_CONFIG_ITEM_AUDIO_TYPE = 285343751;
    }

}
