/*
 * Declares static lookup tables that pair setting keys with the name of their value type, written
 * as the strings int, boolean, String or Serializable, and groups those tables by module in
 * settingsByModule. Each table is a HashMap filled in an anonymous-subclass initializer block when
 * the class loads. A caller picks the inner map by module name and then reads the type name for a
 * key, getting null for an unknown module or key. The getters hand back the very same map objects
 * that the module table holds, so all of them share one set of entries.
 */
package com.fenvevia.feature.carsettings;

import java.util.HashMap;
import java.util.Map;

import zenvivik.compat.CarSettingsModuleHolder;
import zenvivik.compat.LogTag;
import zenvivik.compat.ModuleNameHolder;

public class CarSettingsMapping {
    /**
     * Keys for vehicle feature settings, and every value here is int. The key remote_screenage
     * also appears in systemSettingsByKey with the same type, so it resolves to int under either
     * module.
     */
    public static final Map<String, String> carSettingsByKey = new HashMap<String, String>() {{
        put("model_value", "int"); //int
        put("power_type", "int"); //int
        put("panorama_type", "int"); //int
        put("rear_mirror_for_reverse_type", "int"); //int
        put("ac_single_or_daul_temp_area", "int"); //int
        put("atmosphere_lamp", "int"); //int
        put("predictive_collision_warning", "int"); //int
        put("electric_back_door_height", "int"); //int
        put("external_rear_mirror_auto_fold", "int"); //int
        put("unit_power", "int"); //int
        put("door_state", "int"); //int
        put("unit_air_pressure", "int"); //int
        put("unit_system", "int"); //int
        put("ac_type", "int"); //int
        put("wireless_charging", "int"); //int
        put("unit_temperature", "int"); //int
        put("indirect_tire_pressure_detection", "int"); //int
        put("ac_wind_mode_number", "int"); //int
        put("unit_distance_fuel_consumption", "int"); //int
        put("esp_assist", "int"); //int
        put("inside_lamp", "int"); //int
        put("headlamp_height_setting", "int"); //int
        put("safety_belt_warning", "int"); //int
        put("ramp_slow_down", "int"); //int
        put("daytime_running_lamp", "int"); //int
        put("auto_parking", "int"); //int
        put("charging_lock", "int"); //int
        put("driver_detection", "int"); //int
        put("children_lock", "int"); //int
        put("window_lock", "int"); //int
        put("atmosphere_lamp_music_mode", "int"); //int
        put("atmosphere_lamp_multi_color", "int"); //int
        put("ac_rear_defrost", "int"); //int
        put("charge_smart", "int"); //int
        put("game_vehicle", "int"); //int
        put("green_net_value", "int"); //int
        put("remote_screenage", "int"); //int
    }};
    /**
     * System-level settings mixing boolean, int and String types. The two package_select keys are
     * the only String entries in this table.
     */
    public static final Map<String, String> systemSettingsByKey = new HashMap<String, String>() {{
        put("auto_time", "boolean"); //boolean
        put("remote_location", "int"); //int
        put("remote_screenage", "int"); //int
        put("time_screen_saver_mode", "int"); //int
        put("sys_day_or_night", "boolean"); //boolean
        put("sys_screen_mode", "int"); //int
        put("lighting_backlight_night_brightness", "int"); //int
        put("smart_voice_warn_mode", "int"); //int
        put("voice_play_volume_adjustment", "int"); //int
        put("fail_prompt_for_vehicle_start_or_withdrawal", "boolean"); //boolean
        put("parking_brake_warning", "boolean"); //boolean
        put("door_unclosed_warning", "boolean"); //boolean
        put("seat_belt_warning", "boolean"); //boolean
        put("left_with_p_warning", "boolean"); //boolean
        put("key_low_power_warning", "boolean"); //boolean
        put("no_key_warning", "boolean"); //boolean
        put("night_light_warning", "boolean"); //boolean
        put("low_fuel_warning", "boolean"); //boolean
        put("storage_battery_low_warning", "boolean"); //boolean
        put("remote_driving_suspended_use_warning", "boolean"); //boolean
        put("novice_mode_warning", "boolean"); //boolean
        put("remote_camera_traffic_switch", "int"); //int
        put("remote_camera_traffic_statistics", "int"); //int
        put("vehicle_version_upgrade_time", "int"); //int
        put("vehicle_version_upgrade_year", "int"); //int
        put("vehicle_version_upgrade_available", "boolean"); //boolean
        put("vtol_set_time_count", "int"); //int
        put("lighting_backlight_brightness", "int"); //int
        put("custom_key_value", "int"); //int
        put("app_auto_rotation", "int"); //int
        put("rotation_memory_settings", "int"); //int
        put("pad_rotation_value", "int"); //int
        put("byd_app_theme", "int"); //int
        put("sys_light_mode_link", "int"); //int
        put("navigation_tone_lower_media_tone", "int"); //int
        put("auto_parking_warning", "int"); //int
        put("auto_screen_saver_switch_status", "int"); //int
        put("auto_screen_saver_page_id", "int"); //int
        put("auto_screen_saver_lock_time", "int"); //int
        put("assist_drive_voice_warn_mode", "int"); //int
        put("time_shutdown_switch_left", "int"); //int
        put("time_shutdown_switch_right", "int"); //int
        put("desktop_weather_status", "int"); //int
        put("support_change_system_uimode", "int"); //int
        put("donot_leave_phone_warning", "boolean"); //boolean
        put("cabin_sensing_warning", "boolean"); //boolean
        put("upgrad_ota_status", "int"); //int
        put("lighting_backlight_night_brightness_fse", "int"); //int
        put("palm_key_voice_reminder_warning", "boolean"); //boolean
        put("lighting_backlight_brightness_fse", "int"); //int
        put("auto_split_screen", "boolean"); //boolean
        put("auto_screen_saver_lock_time_2", "int"); //int
        put("auto_lock_time", "int"); //int
        put("time_float_window_switch", "int"); //int
        put("auto_screen_saver_page_id_fse", "int"); //int
        put("right_custom_key_value", "int"); //int
        put("left_custom_key_package_select", "String"); //String
        put("right_custom_right_key_package_select", "String"); //String
        put("auto_brightness", "boolean"); //boolean
        put("personalized_recommendations", "int"); //int
    }};

    //车况提醒
    public static final Map<String, String> carStatusSettingsByKey = new HashMap<String, String>() {{
        // In this car-status table the travel_points and car_status_issue keys hold String values,
        // while every other entry is int.
        put("travel_points_fuel", "String"); //String
        put("travel_points_elec", "String"); //String
        put("car_status_issue", "String"); //String
        put("car_status_issue_num", "int"); //int
        put("car_status_maintenance_time", "int"); //int
        put("car_status_maintenance_mile", "int"); //int
        put("set_car_status_maintenance_time", "int"); //int
        put("set_car_status_maintenance_mile", "int"); //int
        put("maintenance_time_switch_state", "int"); //int
        put("maintenance_mile_switch_state", "int"); //int
        put("tyre_pressure_guidance_no_prompt", "int"); //int
    }};
    //车况提醒
    public static final Map<String, String> diCareMethodTypes = new HashMap<String, String>() {{
        // Keys here are method names rather than setting names, and each maps to a type name. The
        // first two map to Serializable, delete maps to int and clear maps to boolean.
        put("insertDiCareRecorc", "Serializable"); //Serializable
        put("getDiCareRecord", "Serializable"); //Serializable
        put("deleteDiCareRecord", "int"); //int
        put("clearDiCareRecord", "boolean"); //boolean
    }};

    /**
     * This field is built after the four tables above because static fields initialize in textual
     * order. If it were moved above them, the getters would return null and every module would map
     * to null. Keys come from other classes' constants, so if any two were equal the later put
     * would replace the earlier table. LogTag.TAG is the key that reaches systemSettingsByKey.
     */
    public static final Map<String, Map<String, String>> settingsByModule = new HashMap<String, Map<String, String>>() {{
        put(CarSettingsModuleHolder.MODULE_NAME, getCarSettings());
        put(LogTag.TAG, systemSettingsByKey);
        // CarStatusSettingDiCare.tag is that class's simple name, and it keys the method-type
        // table.
        put(CarStatusSettingDiCare.tag, getDiCareMethodTypes());
        // ModuleNameHolder's module name selects the car-status table, not the system one.
        put(ModuleNameHolder.MODULE_NAME, getCarStatusSettings());
    }};

    /**
     * The raw Map return types drop the String generics, so callers reading through these getters
     * get Object values unless they cast. Each getter returns the shared table, not a copy.
     */
    public static Map getCarSettings() {
        return carSettingsByKey;
    }

    public static Map getDiCareMethodTypes() {
        return diCareMethodTypes;
    }

    public static Map getCarStatusSettings() {
        return carStatusSettingsByKey;
    }
}
