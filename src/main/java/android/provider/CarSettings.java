/*
 * Declares the names of a car settings store (database file name, version, provider authority and
 * table names) and, in the nested Global and Config classes, the string keys for individual
 * settings plus typed get/put accessors that take a ContentResolver and a key. The string, int and
 * boolean constants are compile-time constants, so callers can use them without running any code
 * in this class. Every constructor and method shown here, including getUriFor and all accessors,
 * throws RuntimeException when called. Both CONTENT_URI fields are null, so only the literal names
 * carry usable values.
 */
package android.provider;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * The only members that do not throw are the static fields, because the sole constructor is
 * private and throws and the one static method throws too.
 */
public class CarSettings {
    public static final String TAG = "CarSettings";
    public static final String DATABASE_NAME = "CarSettings.db";
    /**
     * Compiled into callers as the literal 6, so a caller keeps the value it was compiled against
     * if this number changes.
     */
    public static final int DATABASE_VERSION = 6;
    public static final String AUTHORITY = "carsettings";
    /**
     * Holds the same string as AUTHORITY, "carsettings", yet is a separate constant, so changing
     * one does not change the other.
     */
    public static final String USERS_TABLE_NAME = "carsettings";
    /**
     * Because this is a compile-time constant false, any caller code guarded by it is compiled as
     * dead code.
     */
    public static final boolean DEBUG = false;

    /**
     * Throws even when reached through reflection, so no instance of CarSettings can exist.
     */
    private CarSettings() { throw new RuntimeException("Stub!"); }

    /**
     * Throws RuntimeException for every argument pair, null included, before any URI is built.
     */
    public static Uri getUriFor(Uri uri, String name) { throw new RuntimeException("Stub!"); }

    /**
     * Implementing BaseColumns adds the _id and _count column-name constants from android.provider
     * to this class's own key names.
     */
    public static final class Global implements BaseColumns {
        /**
         * Null, and not a compile-time constant like the strings, so any query or observer built
         * from it gets a null Uri.
         */
        public static final Uri CONTENT_URI = null;
        public static final String TABLE_NAME_GLOBAL = "global";
        /**
         * Inside Global this hides the outer TAG, so an unqualified TAG here means
         * "CarSettingsGlobal", not "CarSettings".
         */
        public static final String TAG = "CarSettingsGlobal";

        public static final String BYD_APP_THEME = "byd_app_theme";


        /**
         * Each key below is a plain string passed as the path argument of the accessors; its text
         * is what identifies the setting, not the Java identifier.
         */
        public static final String AUTO_SCREEN_SAVER_SWITCH_STATUS = "auto_screen_saver_switch_status";
        public static final String DOOR_UNCLOSED_WARNING = "door_unclosed_warning";
        public static final String FAIL_PROMPT_FOR_VEHICLE_START_OR_WITHDRAWAL = "fail_prompt_for_vehicle_start_or_withdrawal";
        public static final String KEY_LOW_POWER_WARNING = "key_low_power_warning";
        public static final String NO_KEY_WARNING = "no_key_warning";
        public static final String STORAGE_BATTERY_LOW_WARNING = "storage_battery_low_warning";
        public static final String NIGHT_LIGHT_WARNING = "night_light_warning";
        /**
         * Config declares a constant with the same name and the same string, so qualify it as
         * Global or Config to choose which class's accessors it goes with.
         */
        public static final String REMOTE_SCREENAGE = "remote_screenage";
        public static final String CUSTOM_KEY_VALUE = "custom_key_value";
        public static final String PARKING_BRAKE_WARNING = "parking_brake_warning";
        public static final String LEFT_WITH_P_WARNING = "left_with_p_warning";
        public static final String SEAT_BELT_WARNING = "seat_belt_warning";
        public static final String NOVICE_MODE_WARNING = "novice_mode_warning";
        public static final String AUTO_PARKING_WARNING = "auto_parking_warning";
        public static final String LOW_FUEL_WARNING = "low_fuel_warning";
        public static final String REMOTE_CAMERA_TRAFFIC_STATISTICS = "remote_camera_traffic_statistics";
        public static final String REMOTE_CAMERA_TRAFFIC_SWITCH = "remote_camera_traffic_switch";
        public static final String REMOTE_DRIVING_SUSPENDED_USE_WARNING = "remote_driving_suspended_use_warning";
        public static final String REMOTE_LOCATION = "remote_location";
        public static final String SYS_SCREEN_MODE = "sys_screen_mode";
        public static final String SYS_DAY_OR_NIGHT = "sys_day_or_night";
        public static final String SYS_LIGHT_MODE_LINK = "sys_light_mode_link";
        public static final String LIGHTING_BACKLIGHT_BRIGHTNESS = "lighting_backlight_brightness";
        public static final String AUTO_TIME = "auto_time";
        public static final String VEHICLE_VERSION_UPGRADE_YEAR = "vehicle_version_upgrade_year";
        public static final String VEHICLE_VERSION_UPGRADE_TIME = "vehicle_version_upgrade_time";
        public static final String VEHICLE_VERSION_UPGRADE_AVAILABLE = "vehicle_version_upgrade_available";
        public static final String PAD_ROTATION_VALUE = "pad_rotation_value";
        public static final String LIGHTING_BACKLIGHT_NIGHT_BRIGHTNESS = "lighting_backlight_night_brightness";

        /**
         * The identifier ends in SETTINS but the stored key ends in "settings"; lookups go by the
         * string, so use this constant rather than retyping the key from its name.
         */
        public static final String ROTATION_MEMORY_SETTINS = "rotation_memory_settings";

        public static final String ASSIST_DRIVE_VOICE_WARN_MODE = "assist_drive_voice_warn_mode";

        public static final String VOICE_PLAY_VOLUME_ADJUSTMENT = "voice_play_volume_adjustment";

        public static final String NAVIGATION_TONE_LOWER_MEDIA_TONE = "navigation_tone_lower_media_tone";

        public static final String APP_AUTO_ROTATION = "app_auto_rotation";
        public static final String AUTO_SCREEN_SAVER_PAGE_ID = "auto_screen_saver_page_id";
        public static final String AUTO_SCREEN_SAVER_LOCK_TIME = "auto_screen_saver_lock_time";

        public static final String SMART_VOICE_WARN_MODE = "smart_voice_warn_mode";
        public static final String TIME_SCREEN_SAVER_MODE = "time_screen_saver_mode";
        public static final String TIME_SHUTDOWN_SWITCH_LEFT = "time_shutdown_switch_left";
        public static final String TIME_SHUTDOWN_SWITCH_RIGHT = "time_shutdown_switch_right";
        public static final String VTOL_SET_TIME_COUNT = "vtol_set_time_count";

        private Global() {
            throw new RuntimeException("Stub!");
        }

        /**
         * Throws RuntimeException on each call whatever the resolver or key, so no read reaches a
         * provider.
         */
        public static String getString(ContentResolver resolver, String path) { throw new RuntimeException("Stub!"); }

        /**
         * The boolean return type never yields a value here, because the throw comes first.
         */
        public static boolean putString(ContentResolver resolver, String path, String value) { throw new RuntimeException("Stub!"); }

        /**
         * Has no default-value parameter, unlike the int accessor in
         * CarStatusSetting.TravelInfoData, and throws on every call.
         */
        public static int getInt(ContentResolver resolver, String path) { throw new RuntimeException("Stub!"); }

        public static boolean putInt(ContentResolver resolver, String path, int value) { throw new RuntimeException("Stub!"); }

        /**
         * Reads a boolean by key. Like getInt it takes no default and throws before any lookup.
         */
        public static boolean getBoolean(ContentResolver resolver, String path) { throw new RuntimeException("Stub!"); }

        public static boolean putBoolean(ContentResolver resolver, String path, boolean value) { throw new RuntimeException("Stub!"); }
    }

    /**
     * Has the same six accessor signatures as Global and implements BaseColumns as well, but has
     * its own table name, TAG and key set.
     */
    public static final class Config implements BaseColumns {
        /**
         * Null, as in Global, so this class provides no working Uri for queries.
         */
        public static final Uri CONTENT_URI = null;
        public static final String TABLE_NAME_CONFIG = "config";
        /**
         * Hides the outer TAG inside Config, just as Global's TAG does.
         */
        public static final String TAG = "CarSettingsConfiguration";
        /**
         * The UNIT_ keys below name unit settings. Only their key strings are given here, not
         * which values they accept.
         */
        public static final String UNIT_SYSTEM = "unit_system";
        public static final String UNIT_TEMPERATURE = "unit_temperature";
        public static final String UNIT_DISTANCE_FUEL_CONSUMPTION = "unit_distance_fuel_consumption";
        public static final String UNIT_AIR_PRESSURE = "unit_air_pressure";
        public static final String UNIT_POWER = "unit_power";
        public static final String PANORAMA_TYPE = "panorama_type";
        public static final String PREDICTIVE_COLLISION_WARNING = "predictive_collision_warning";
        public static final String CHARGING_LOCK = "charging_lock";
        public static final String CHILDREN_LOCK = "children_lock";
        public static final String WINDOW_LOCK = "window_lock";
        public static final String MODEL_VALUE = "model_value";
        public static final String GREEN_NET_VALUE = "green_net_value";
        public static final String POWER_TYPE = "power_type";
        public static final String INDIRECT_TIRE_PRESSURE_DETECTION = "indirect_tire_pressure_detection";
        public static final String WIRELESS_CHARGING = "wireless_charging";
        public static final String ATMOSPHERE_LAMP = "atmosphere_lamp";
        public static final String GAME_VEHICLE = "game_vehicle";
        public static final String CHARGE_SMART = "charge_smart";
        public static final String DAYTIME_RUNNING_LAMP = "daytime_running_lamp";
        public static final String ESP_ASSIST = "esp_assist";
        public static final String HEADLAMP_HEIGHT_SETTING = "headlamp_height_setting";
        public static final String LEFT_RSE = "left_rse";
        public static final String RIGHT_RSE = "right_rse";
        public static final String ELECTRIC_BACK_DOOR_HEIGHT = "electric_back_door_height";
        public static final String DRIVER_DETECTION = "driver_detection";
        public static final String COPILOT = "copilot";
        public static final String RAMP_SLOW_DOWN = "ramp_slow_down";
        public static final String AUTO_PARKING = "auto_parking";
        public static final String REMOTE_SCREENAGE = "remote_screenage";
        public static final String SAFETY_BELT_WARNING = "safety_belt_warning";
        public static final String REAR_MIRROR_FOR_REVERSE_TYPE = "rear_mirror_for_reverse_type";
        public static final String AC_REAR_DEFROST = "ac_rear_defrost";
        public static final String EXTERNAL_REAR_MIRROR_AUTO_FOLD = "external_rear_mirror_auto_fold";
        public static final String AC_TYPE = "ac_type";
        /**
         * The key string repeats the identifier's spelling exactly, so lookups must use this exact
         * text.
         */
        public static final String AC_SINGLE_OR_DAUL_TEMP_AREA = "ac_single_or_daul_temp_area";
        public static final String AC_WIND_MODE_NUMBER = "ac_wind_mode_number";
        public static final String ATMOSPHERE_LAMP_MUSIC_MODE = "atmosphere_lamp_music_mode";
        public static final String ATMOSPHERE_LAMP_MULTI_COLOR = "atmosphere_lamp_multi_color";
        public static final String DOOR_STATE = "door_state";
        public static final String INSIDE_LAMP = "inside_lamp";

        private Config() {
            throw new RuntimeException("Stub!");
        }

        /**
         * Throws RuntimeException for any arguments, as does every other accessor in Config.
         */
        public static String getString(ContentResolver resolver, String path) { throw new RuntimeException("Stub!"); }

        public static boolean putString(ContentResolver resolver, String path, String value) { throw new RuntimeException("Stub!"); }

        public static int getInt(ContentResolver resolver, String path) { throw new RuntimeException("Stub!"); }

        public static boolean putInt(ContentResolver resolver, String path, int value) { throw new RuntimeException("Stub!"); }

        public static boolean getBoolean(ContentResolver resolver, String path) { throw new RuntimeException("Stub!"); }

        /**
         * Never returns true or false, because the throw runs first.
         */
        public static boolean putBoolean(ContentResolver resolver, String path, boolean value) { throw new RuntimeException("Stub!"); }
    }
}
