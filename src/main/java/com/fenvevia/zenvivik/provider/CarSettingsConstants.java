/*
 * Groups string keys for car settings into two nested holders, Global and Config, which hold only
 * public static final String fields and no methods or state. A caller picks a key here and passes
 * it as the String key argument that accessors such as IZenviVikCarSettingsGlobal and
 * IZenviVikCarSettingsConfig take in getInt, getBoolean, putInt and putBoolean. Each value is a
 * compile-time constant, so Java copies it into every class that reads it, and a changed value
 * reaches callers only after they are rebuilt.
 */
package com.fenvevia.zenvivik.provider;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * @hide This class contains all of the car settings defined for BYD.
 *
 */
@NonSPI(category = ApiCategory.Constants)
public class CarSettingsConstants {

    /**
     * a const list of the constant field for BYD's car setting
     */
    @NonSPI(category = ApiCategory.Constants)
    public static final class Global{
        public static final String BYD_APP_THEME = "byd_app_theme";
        /**
         * The same string, remote_screenage, is also Config.REMOTE_SCREENAGE, but the two fields
         * are separate: editing one value leaves the other unchanged, and the two would then name
         * different keys.
         */
        public static final String REMOTE_SCREENAGE = "remote_screenage";
        public static final String REMOTE_LOCATION = "remote_location";
        public static final String SYS_SCREEN_MODE  = "sys_screen_mode";
        public static final String SYS_DAY_OR_NIGHT = "sys_day_or_night";
        /**
         * Lookups use the string value, not the field name, so the name and the value need not
         * match. Renaming the field keeps the key, while editing the value points every caller at
         * a different key.
         */
        public static final String ROTATION_MEMORY_SETTINS = "rotation_memory_settings";
        public static final String SYS_LIGHT_MODE_LINK = "sys_light_mode_link";
        public static final String NAVIGATION_TONE_LOWER_MEDIA_TONE = "navigation_tone_lower_media_tone";
        /**
         * The screen saver entries are separate keys: a mode, a switch status, a page id and two
         * independent lock times under distinct strings, so each one is read and written on its
         * own.
         */
        public static final String TIME_SCREEN_SAVER_MODE = "time_screen_saver_mode";
        public static final String AUTO_SCREEN_SAVER_SWITCH_STATUS = "auto_screen_saver_switch_status";
        public static final String AUTO_SCREEN_SAVER_PAGE_ID = "auto_screen_saver_page_id";
        public static final String AUTO_SCREEN_SAVER_LOCK_TIME = "auto_screen_saver_lock_time";
        public static final String AUTO_SCREEN_SAVER_LOCK_TIME_2 = "auto_screen_saver_lock_time_2";
        public static final String TIME_SHUTDOWN_SWITCH_LEFT = "time_shutdown_switch_left";
        public static final String TIME_SHUTDOWN_SWITCH_RIGHT = "time_shutdown_switch_right";
        public static final String CUSTOM_KEY_VALUE = "custom_key_value";


        /**
         * Day and night backlight brightness are stored under separate keys, so setting one does
         * not change the other.
         */
        public static final String LIGHTING_BACKLIGHT_BRIGHTNESS="lighting_backlight_brightness";
        public static final String LIGHTING_BACKLIGHT_NIGHT_BRIGHTNESS="lighting_backlight_night_brightness";

        /**
         * Keys from here on mix warning toggles with other single values. Each is an independent
         * key and nothing groups them, so adding a setting means a new field with a string not
         * used elsewhere in Global.
         */
        public static final String ASSIST_DRIVE_VOICE_WARN_MODE = "assist_drive_voice_warn_mode";
        public static final String SMART_VOICE_WARN_MODE="smart_voice_warn_mode";
        public static final String KEY_LOW_POWER_WARNING="key_low_power_warning";
        public static final String AUTO_TIME = "auto_time";
        public static final String VTOL_SET_TIME_COUNT = "vtol_set_time_count";
        public static final String NOVICE_MODE_WARNING = "novice_mode_warning";
        public static final String DOOR_UNCLOSED_WARNING="door_unclosed_warning";
        public static final String LEFT_WITH_P_WARNING="left_with_p_warning";
        public static final String PAD_ROTATION_VALUE = "pad_rotation_value";
        public static final String APP_AUTO_ROTATION = "app_auto_rotation";
        public static final String DESKTOP_WEATHER_STATUS="desktop_weather_status";
        public static final String PARKING_BRAKE_WARNING = "parking_brake_warning";
        public static final String NO_KEY_WARNING = "no_key_warning";
        public static final String FAIL_PROMPT_FOR_VEHICLE_START_OR_WITHDRAWAL="fail_prompt_for_vehicle_start_or_withdrawal";
        /**
         * seat_belt_warning differs from Config.SAFETY_BELT_WARNING, whose value is
         * safety_belt_warning, so the two are different keys and cannot stand in for each other.
         */
        public static final String SEAT_BELT_WARNING = "seat_belt_warning";
        public static final String LOW_FUEL_WARNING="low_fuel_warning";
        public static final String NIGHT_LIGHT_WARNING="night_light_warning";
        public static final String AUTO_PARKING_WARNING="auto_parking_warning";
        public static final String VOICE_PLAY_VOLUME_ADJUSTMENT = "voice_play_volume_adjustment";
        public static final String REMOTE_CAMERA_TRAFFIC_SWITCH="remote_camera_traffic_switch";
        public static final String REMOTE_CAMERA_TRAFFIC_STATISTICS="remote_camera_traffic_statistics";
        public static final String REMOTE_DRIVING_SUSPENDED_USE_WARNING="remote_driving_suspended_use_warning";
        public static final String SUPPORT_CHANGE_SYSTEM_UIMODE="support_change_system_uimode";
        public static final String STORAGE_BATTERY_LOW_WARNING="storage_battery_low_warning";
        
        /**
         * The three version upgrade entries are separate keys, so code that reads or writes them
         * together must handle each key.
         */
        public static final String VEHICLE_VERSION_UPGRADE_TIME="vehicle_version_upgrade_time";
        public static final String VEHICLE_VERSION_UPGRADE_AVAILABLE="vehicle_version_upgrade_available";
        public static final String VEHICLE_VERSION_UPGRADE_YEAR="vehicle_version_upgrade_year";
        
    }

    /**
     * a const list of the constant field for BYD's car config
     */
    @NonSPI(category = ApiCategory.Constants)
    public static final class Config {
        /**
         * Config keys follow the same rules as Global: one string each, matched by value. Several
         * lines below carry trailing line comments rather than doc comments, so those notes do not
         * appear in generated API docs.
         */
        public static final String POWER_TYPE = "power_type";
        public static final String CHARGE_SMART = "charge_smart";
        public static final String HEADLAMP_HEIGHT_SETTING = "headlamp_height_setting";
        /**
         * Each unit preference is its own key, so distance, pressure, system, power and
         * temperature units are set independently.
         */
        public static final String UNIT_DISTANCE_FUEL_CONSUMPTION = "unit_distance_fuel_consumption";
        public static final String UNIT_AIR_PRESSURE = "unit_air_pressure";
        public static final String UNIT_SYSTEM = "unit_system";
        public static final String UNIT_POWER = "unit_power";
        public static final String UNIT_TEMPERATURE = "unit_temperature";
        public static final String CHILDREN_LOCK = "children_lock";//儿童锁
        public static final String INDIRECT_TIRE_PRESSURE_DETECTION = "indirect_tire_pressure_detection"; // 间时胎压探测开关
        public static final String WINDOW_LOCK = "window_lock";//车窗锁
        public static final String SAFETY_BELT_WARNING = "safety_belt_warning";
        public static final String ELECTRIC_BACK_DOOR_HEIGHT = "electric_back_door_height";
        public static final String DOOR_STATE = "door_state"; // 车门状态
        public static final String PREDICTIVE_COLLISION_WARNING = "predictive_collision_warning";
        
        public static final String RIGHT_RSE = "right_rse"; //复合泊车判断右边是否有车

   	    public static final String INSIDE_LAMP = "inside_lamp"; //主动安全－车内灯光设置
   	    public static final String AUTO_PARKING="auto_parking";
   	    /**
   	     * This is the same string as Global.REMOTE_SCREENAGE; the two values must stay equal if
   	     * both holders are meant to reach one key.
   	     */
   	    public static final String REMOTE_SCREENAGE = "remote_screenage"; 
   	    
   	    public static final String LEFT_RSE = "left_rse";//复合泊车判断左边是否有车
   	    public static final String RAMP_SLOW_DOWN = "ramp_slow_down";//缓降设置
   	    public static final String AC_SINGLE_OR_DAUL_TEMP_AREA = "ac_single_or_daul_temp_area";//空调单双温区
   	    public static  final String COPILOT="copilot";
   	    public static final String PANORAMA_TYPE="panorama_type"; //环视摄像头标识
   	  
   	     /**
   	      * The atmosphere lamp switch, multi-colour and music-mode entries are three independent
   	      * keys, not one key with several values.
   	      */
   	     public static final String ATMOSPHERE_LAMP="atmosphere_lamp";//主动安全－氛围灯开关
   	     public static final String ATMOSPHERE_LAMP_MULTI_COLOR="atmosphere_lamp_multi_color";//主动安全－氛围灯多彩
   	     public static final String ATMOSPHERE_LAMP_MUSIC_MODE="atmosphere_lamp_music_mode";//主动安全－氛围灯音乐模式
   	     public static final String DRIVER_DETECTION="driver_detection";//主动安全－疲劳检测
   	     public static final String ESP_ASSIST="esp_assist";//主动安全－陆猫辅助
   	     public static final String GAME_VEHICLE="game_vehicle";//主动安全－游戏开关
   	     public static final String GREEN_NET_VALUE="green_net_value";//主动安全－绿网

        /**
         * 外后视镜自动折叠
         */
        public final static String EXTERNAL_REAR_MIRROR_AUTO_FOLD = "external_rear_mirror_auto_fold";

        /**
         * 车型
         */
        public static final String MODEL_VALUE = "model_value";

        /**
         * 外后视镜倒车记忆(倒车辅视)
         */
        public static final String REAR_MIRROR_FOR_REVERSE_TYPE = "rear_mirror_for_reverse_type";

        /**
         * 无线充电
         */
        public static final String WIRELESS_CHARGING = "wireless_charging";
        public static final String CHARGING_LOCK = "charging_lock";//充电锁

        /**
         * The three air-conditioning entries, like AC_SINGLE_OR_DAUL_TEMP_AREA above, are
         * independent keys read and written one at a time.
         */
        public static final String AC_TYPE = "ac_type";
        public static final String AC_WIND_MODE_NUMBER = "ac_wind_mode_number";
        public static final String AC_REAR_DEFROST = "ac_rear_defrost";

        public static final String DAYTIME_RUNNING_LAMP = "daytime_running_lamp";
    }

}
