package android.hardware.bydauto;

/**
 * Holder of int feature ids, grouped into nested classes. Every field is a compile-time constant,
 * so callers compile the number into their own code. A changed value reaches a caller only after
 * that caller is rebuilt. Reading one of these fields does not run the nested class's initializer,
 * so the throwing constructors never get in the way of using the ids.
 */
public class BYDAutoFeatureIds {

    public static class Mqtt {

        /**
         * This id is negative because its top bit is set; read as unsigned, -1728052982 is
         * 2566914314. MQTT_DIAGNOSE_GUID_UUID is this value plus one.
         */
        public static final int MQTT_DIAGNOSE_RESULT = -1728052982;

        /**
         * This _SET id is 285212672 (0x11000000) above MQTT_DIAGNOSE_RESULT, not one above it as
         * in the small-numbered pairs.
         */
        public static final int MQTT_DIAGNOSE_RESULT_SET = -1442840310;

        public static final int MQTT_DIAGNOSE_GUID_UUID = -1728052981;

        /**
         * In the small-numbered range, each _SET id is the id just before it plus one. Here that
         * is 2824 then 2825, and in Motor it is 2815 then 2816, 2818 then 2819, and 2821 then
         * 2822.
         */
        public static final int MQTT_RESET_MODEM_STATUS = 2824;// 0x00000b08

        public static final int MQTT_RESET_MODEM_STATUS_SET = 2825;// 0x00000b09


        /**
         * Every id in this file that is set to 0 has the same value as all the others set to 0. A
         * comparison or lookup by id cannot tell them apart, and no two of them may label cases in
         * the same switch statement.
         */
        public static final int MQTT_VHDS_TWOC_SERVICE_CALLBACK = 0;

        public static final int MQTT_VHDS_TWOC_SETVICE_INFO_SET = 0;


        public static final int MQTT_SENT_MONITOR_TABLE_SET = 0;


        public static final int MQTT_DYNAMIC_DATA_CALLBACK = 0;

        /**
         * Always throws, so Mqtt cannot be instantiated and its ids are used only as static
         * fields.
         */
        public Mqtt() {
            throw new RuntimeException("Stub!");
        }
    }

    public static class Motor {

        /**
         * Motor ids run from 2814 through 2822 without a gap, and the trailing hex comments give
         * the same numbers, e.g. 2814 = 0xAFE.
         */
        public static final int MOTOR_ANGLE = 2814;// 0x00000AFE

        public static final int MOTOR_LOCK = 2815;// 0x00000AFF
        public static final int MOTOR_LOCK_SET = 2816;// 0x00000B00
        public static final int MOTOR_POS = 2817;// 0x00000B01
        public static final int MOTOR_POWER_STATE = 2818;// 0x00000b02
        public static final int MOTOR_POWER_STATE_SET = 2819;// 0x00000b03

        public static final int MOTOR_SPEED = 2820;// 0x00000b04
        public static final int MOTOR_STATE = 2821;// 0x00000b05

        public static final int MOTOR_STATE_SET = 2822;// 0x00000b06

        /**
         * Always throws, so Motor cannot be instantiated.
         */
        public Motor() {
            throw new RuntimeException("Stub!");
        }
    }

    public static class Location {

        public static final int LOCATION_ALTITUDE_DIRECTION_SET = 0;
        public static final int LOCATION_ALTITUDE_INT_SET = 0;
        public static final int LOCATION_ALTITUDE_DECIMAL_SET = 0;
        public static final int LOCATION_LATITUDE_INT_SET = 0;
        public static final int LOCATION_LATITUDE_DECIMAL_SET = 0;
        public static final int LOCATION_LONGITUDE_INT_SET = 0;
        public static final int LOCATION_LONGITUDE_DECIMAL_SET = 0;
        public static final int LOCATION_GPS_SPPED_SET = 0;
        public static final int LOCATION_VISIBLE_SATELLITE_NUMBER_SET = 0;

        public static final int LOCATION_FIXPOSITION_SET = 0;

        public static final int LOCATION_LATITUDE_TYPE_SET = 0;

        public static final int LOCATION_LATITUDE_VALUE_SET = 0;

        public static final int LOCATION_LONGITUDE_TYPE_SET = 0;

        public static final int LOCATION_LONGITUDE_VALUE_SET = 0;
        public static final int LOCATION_ORIENTATION_SET = 0;


        /**
         * This id is negative because its top bit is set; read as unsigned it is 2852126772. Among
         * the Location _SET ids, it is the only one that is not 0.
         */
        public static final int LOCATION_SET_LOCATION_INFO_SET = -1442840524;

        /**
         * The Location read ids lie between 2791 and 2811, just below the Motor range that starts
         * at 2814.
         */
        public static final int LOCATION_ALTITUDE = 2791;// 0x00000AE7
        public static final int LOCATION_CHANGE = 2795;// 0x00000aeb

        public static final int LOCATION_FIXPOSITION = 2796;// 0x00000aec
        public static final int LOCATION_LATITUDE_TYPE = 2801;// 0x00000af1
        public static final int LOCATION_LATITUDE_VALUE = 2803;// 0x00000af3

        public static final int LOCATION_LONGITUDE_TYPE = 2807;// 0x00000af7
        public static final int LOCATION_LONGITUDE_VALUE = 2809;// 0x00000af9
        public static final int LOCATION_ORIENTATION = 2811;// 0x00000afb

        /**
         * Always throws, so Location cannot be instantiated.
         */
        public Location() {
            throw new RuntimeException("Stub!");
        }
    }

    public static class Light {
        public static final int LIGHT_FOOT_LIGHT = 0;
        public static final int LIGHT_HIGH_BEAM_LIGHT = 0;
        public static final int LIGHT_KNOB_CURRENT_GEAR = 0;
        public static final int LIGHT_LEFT_DAYTIME_LIGHT_STATE = 0;
        public static final int LIGHT_LEFT_DIMMING_CONTROL_CONFIG = 0;
        public static final int LIGHT_LEFT_TURN_SIGNAL_LIGHT_SWITCH_STATE = 0;
        public static final int LIGHT_LM_READ_LIGHT_ROTATE_SWITCH = 0;
        public static final int LIGHT_LM_READ_LIGHT_ROTATE_SWITCH_SET = 0;
        public static final int LIGHT_LM_READ_LIGHT_SWITCH = 0;
        public static final int LIGHT_LM_READ_LIGHT_SWITCH_SET = 0;
        public static final int LIGHT_LOW_BEAM_LIGHT = 0;
        public static final int LIGHT_LOW_BEAM_LIGHTS_STATE = 0;
        public static final int LIGHT_POSITION_LIGHT_DISPLAY_FEEDBACK = 0;

        public static final int LIGHT_POSITION_LIGHT_DISPLAY_SET = 0;
        public static final int LIGHT_POSITION_LIGHT_DISPLAY_FUNCTION_FLAG = 0;
        public static final int LIGHT_RIGHT_DAYTIME_LIGHT_STATE = 0;

        public static final int LIGHT_RIGHT_DIMMING_CONTROL_CONFIG = 0;

        public static final int LIGHT_RIGHT_TURN_SIGNAL_LIGHT_SWITCH_STATE = 0;

        public static final int LIGHT_RM_READ_LIGHT_ROTATE_SWITCH = 0;
        public static final int LIGHT_RM_READ_LIGHT_ROTATE_SWITCH_SET = 0;
        public static final int LIGHT_RM_READ_LIGHT_SWITCH = 0;
        public static final int LIGHT_RM_READ_LIGHT_SWITCH_SET = 0;
        public static final int LIGHT_RR_READ_LIGHT_SWITCH = 0;
        public static final int LIGHT_RR_READ_LIGHT_SWITCH_SET = 0;
        public static final int LIGHT_SIDE_LIGHT = 0;
        public static final int LIGHT_SMALL_LIGHT_STATE = 0;
        public static final int LIGHT_TURN_SIGNAL_LIGHT = 0;
        public static final int LIGHT_TURN_SIGNAL_LIGHT_SET = 0;
        public static final int LIGHT_TURN_SIGNAL_LIGHT_SWITCH_STATE = 0;
        public static final int LIGHT_TURN_SIGNAL_LIGHTS_STATE = 0;


        public static final int LIGHT_LR_READ_LIGHT_SWITCH_SET = 0;


        public static final int LIGHT_LF_READ_LIGHT_SWITCH_SET = 0;


        public static final int LIGHT_RF_READ_LIGHT_SWITCH_SET = 0;

        public static final int LIGHT_ADB_STATE_SET = 0;

        public static final int LIGHT_LF_READ_LIGHT_SWITCH = 0;


        public static final int LIGHT_RF_READ_LIGHT_SWITCH = 0;


        public static final int LIGHT_LR_READ_LIGHT_SWITCH = 0;


        public static final int LIGHT_RIGHT_DAYTIME_LIGHT_STATE_hal_only = 0;

        public static final int LIGHT_HAS_DAY_RUNNING_LIGHT_AUTO_475 = 0;
        /**
         * This id is negative because its top bit is set; read as unsigned it is 3133145124. The
         * _475 variant above it is 0.
         */
        public static final int LIGHT_HAS_DAY_RUNNING_LIGHT_AUTO_3AC = -1161822172;

        public static final int LIGHT_DAY_RUNNING_LIGHT_AUTO_STATE = 985661476;

        public static final int LIGHT_AUTO_SWITCH = 321912880;

        public static final int LIGHT_FRONT_FOG_LIGHT = 321912846;

        /**
         * Each right-side ADB id is its left-side id plus 1048576 (0x100000), e.g. 985661468 +
         * 1048576 = 986710044. The same gap holds for LIGHT_LF_ADB_CONFIG to LIGHT_RF_ADB_CONFIG
         * and for LIGHT_GROUP_LEFT_LIGHT to LIGHT_GROUP_RIGHT_LIGHT.
         */
        public static final int LIGHT_LF_ADB_STATE = 985661468;

        public static final int LIGHT_LF_ADB_CONFIG = 985661474;

        public static final int LIGHT_RF_ADB_STATE = 986710044;

        public static final int LIGHT_RF_ADB_CONFIG = 986710050;

        public static final int LIGHT_AFS_SWITCH = 1237319724;

        /**
         * The left and right turn signal ids are consecutive, and LIGHT_FRONT_FOG_LIGHT and
         * LIGHT_REAR_FOG_LIGHT take the next two values, 321912846 and 321912847.
         */
        public static final int LIGHT_LEFT_TURN_SIGNAL_LIGHT = 321912844;

        public static final int LIGHT_RIGHT_TURN_SIGNAL_LIGHT = 321912845;

        public static final int LIGHT_DAY_RUNNING_LIGHT_CONFIG = 0;

        public static final int LIGHT_TRAILER_LAMP_CHECK_STATE = 0;

        public static final int LIGHT_TRAILER_LAMP_CHECK_STATE_SET = 0;

        public static final int LIGHT_EMERGENCY_WARNING_LIGHT_STATE = 0;

        public static final int LIGHT_CMD_DOUBLE_FLASH_STATE = 960495667;

        public static final int LIGHT_CMD_STOP_LIGHT_STATE = 0;

        public static final int LIGHT_CMD_REVERSING_LIGHT_STATE = 0;

        public static final int LIGHT_CMD_DAY_RUNNING_LIGHT_STATE = 0;

        public static final int LIGHT_CMD_SEQUENTIAL_STATE = 0;

        public static final int LIGHT_GROUP_LEFT_LIGHT = 985661451;

        public static final int LIGHT_GROUP_RIGHT_LIGHT = 986710027;

        public static final int LIGHT_FRONT_FOG_LIGHT_SET = 0;

        public static final int LIGHT_REAR_FOG_LIGHT = 321912847;

        public static final int LIGHT_REAR_FOG_LIGHT_SET = 0;

        public static final int LIGHT_REAR_FOG_LAMPS = 0;

        public static final int LIGHT_DAY_RUNNING_LIGHT_AUTO_STATE_SET = 0;

        public static final int LIGHT_ATMOSPHERE_CUSTOM_MODE_SET = 0;

        public static final int LIGHT_ATMOSPHERE_CUSTOM_COLOR_SET = 0;

        public static final int LIGHT_ATMOSPHERE_CUSTOM_BRIGHTNESS_SET = 0;

        public static final int LIGHT_ATMOSPHERE_ENVIRNMENTAL_MODE_SWITCH_SET = 0;

        public static final int LIGHT_ATMOSPHERE_WELCOME_CELEMONY_SWITCH_SET = 0;

        public static final int LIGHT_ATMOSPHERE_WARNING_AUXILIARY_SWITCH_SET = 0;

        public static final int LIGHT_STAR_ROOF_ATMOSPHERE_SWITCH_SET = 0;

        public static final int LIGHT_STAR_ROOF_MODE_SET = 0;

        public static final int LIGHT_ATMOSPHERE_CUSTOM_MODE = 0;

        public static final int LIGHT_ATMOSPHERE_CUSTOM_COLOR = 0;

        public static final int LIGHT_ATMOSPHERE_CUSTOM_BRIGHTNESS = 0;

        public static final int LIGHT_ATMOSPHERE_ENVIRNMENTAL_MODE_SWITCH_FLAG = 0;

        public static final int LIGHT_ATMOSPHERE_ENVIRNMENTAL_MODE_SWITCH = 0;

        public static final int LIGHT_ATMOSPHERE_WELCOME_CELEMONY_SWITCH_FLAG = 0;

        public static final int LIGHT_ATMOSPHERE_WELCOME_CELEMONY_SWITCH = 0;

        public static final int LIGHT_ATMOSPHERE_WARNING_AUXILIARY_SWITCH_FLAG = 0;

        public static final int LIGHT_ATMOSPHERE_WARNING_AUXILIARY_SWITCH = 0;

        public static final int LIGHT_STAR_ROOF_ATMOSPHERE_MODE = 0;

        public static final int LIGHT_FSE_ATMOSPHERE_CUSTOM_MODE_SET_hal_only = 0;

        public static final int LIGHT_FSE_ATMOSPHERE_CUSTOM_COLOR_SET_hal_only = 0;

        public static final int LIGHT_FSE_ATMOSPHERE_CUSTOM_BRIGHTNESS_SET_hal_only = 0;

        public static final int LIGHT_FSE_STAR_ROOF_ATMOSPHERE_SWITCH_SET_hal_only = 0;

        public static final int LIGHT_FSE_STAR_ROOF_MODE_SET_hal_only = 0;

        public static final int LIGHT_RCS_ATMOSPHERE_CUSTOM_MODE_SET_hal_only = 0;

        public static final int LIGHT_RCS_ATMOSPHERE_CUSTOM_COLOR_SET_hal_only = 0;

        public static final int LIGHT_RCS_ATMOSPHERE_CUSTOM_BRIGHTNESS_SET_hal_only = 0;

        public static final int LIGHT_RCS_ATMOSPHERE_ENVIRNMENTAL_MODE_SWITCH_SET_hal_only = 0;

        public static final int LIGHT_RCS_ATMOSPHERE_WELCOME_CELEMONY_SWITCH_SET_hal_only = 0;

        public static final int LIGHT_RCS_ATMOSPHERE_WARNING_AUXILIARY_SWITCH_SET_hal_only = 0;

        public static final int LIGHT_RCS_STAR_ROOF_ATMOSPHERE_SWITCH_SET_hal_only = 0;

        public static final int LIGHT_RCS_STAR_ROOF_MODE_SET_hal_only = 0;

        public static final int LIGHT_RCS_DYNAMIC_COLORFUL_SWITHCH_STATE_SET_hal_only = 0;

        public static final int LIGHT_RCS_DYNAMIC_COLORFUL_MODE_SET_hal_only = 0;

        public static final int LIGHT_RCS_MUSIC_RHYTHM_MODE_SET_hal_only = 0;

        public static final int LIGHT_FSE_DYNAMIC_COLORFUL_SWITHCH_STATE_SET_hal_only = 0;

        public static final int LIGHT_FSE_DYNAMIC_COLORFUL_MODE_SET_hal_only = 0;

        public static final int LIGHT_FSE_MUSIC_RHYTHM_MODE_SET_hal_only = 0;

        public static final int LIGHT_RSE_DYNAMIC_COLORFUL_SWITHCH_STATE_SET = 0;

        public static final int LIGHT_DYNAMIC_COLORFUL_SWITHCH_STATE = 0;

        public static final int LIGHT_RSE_DYNAMIC_COLORFUL_MODE_SET = 0;

        public static final int LIGHT_DYNAMIC_COLORFUL_MODE = 0;

        public static final int LIGHT_DYNAMIC_COLORFUL_FLAG = 0;

        public static final int LIGHT_RSE_MUSIC_RHYTHM_MODE_SET = 0;

        public static final int LIGHT_MUSIC_RHYTHM_MODE = 0;

        public static final int LIGHT_DYNAMIC_COLORFUL_SWITHCH_STATE_ONLINE = 0;

        public static final int LIGHT_DYNAMIC_COLORFUL_MODE_SET = 0;

        public static final int LIGHT_DYNAMIC_COLORFUL_FLAG_2EB = 0;

        public static final int LIGHT_MUSIC_RHYTHM_MODE_SET = 0;

        public static final int LIGHT_DYNAMIC_COLORFUL_SWITHCH_STATE_2EB = 0;

        public static final int LIGHT_DYNAMIC_COLORFUL_MODE_2EB = 0;

        public static final int LIGHT_MUSIC_RHYTHM_MODE_2EB = 0;

        public static final int LIGHT_DYNAMIC_COLORFUL_SWITHCH_STATE_SET = 0;

        public static final int LIGHT_STAR_ROOF_ATMOSPHERE_SWITCH_STATUS = 0;

        public static final int LIGHT_STAR_RING_ATMOSPHERE_LAMP_COLOR = 0;

        public static final int LIGHT_STAR_RING_ATMOSPHERE_LAMP_BRIGHTNESS = 0;

        public static final int LIGHT_STAR_SKY_ATMOSPHERE_LAMP_COLOR = 0;

        public static final int LIGHT_STAR_SKY_ATMOSPHERE_LAMP_BRIGHTNESS = 0;

        public static final int LIGHT_STAR_ROOF_ATMOSPHERE_FUNCTION_FLAG = 0;

        public static final int LIGHT_DAY_RUNNING_LIGHT_AUTO_STATE_3rd = 0;

        /**
         * 2725 is 0xAA5, so this id sits below the Location range that starts at 2791.
         */
        public static final int LIGHT_ILLUMINATION_LEVEL = 2725;//0x00000aa5

        /**
         * Always throws, so Light cannot be instantiated.
         */
        public Light() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * Instrument declares no constructor, so Java supplies the default public one. Unlike the
     * other nested classes, new Instrument() succeeds.
     */
    public static class Instrument {

        public static final int INSTRUMENT_10MIN_NONKEY_START = 0;

        public static final int INSTRUMENT_2IN1_ACC_DISTANCE = 0;
        public static final int INSTRUMENT_2IN1_ACC_TEXT_PROMPT = 0;
        public static final int INSTRUMENT_2IN1_ACC_TIME_DISTANCE = 0;
        public static final int INSTRUMENT_2IN1_ACC_WORK_INTERFACE = 0;
        public static final int INSTRUMENT_2IN1_FAULT_FRONT_FOG_LIGHT_INDICATOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_FRONT_FOG_LIGHT_INDICATOR_COLOR = 0;
        public static final int INSTRUMENT_2IN1_CURRENT_JOURNEY_DRIVE_MILEAGE = 0;
        public static final int INSTRUMENT_2IN1_CURRENT_JOURNEY_DRIVE_TIME = 0;
        public static final int INSTRUMENT_2IN1_CURRENT_JOURNEY_INTERFACE = 0;
        public static final int INSTRUMENT_2IN1_BODY_POSITION = 0;
        public static final int INSTRUMENT_2IN1_DIRECTION_INFO = 0;
        public static final int INSTRUMENT_2IN1_DISCHARGE_UI = 0;
        public static final int INSTRUMENT_2IN1_DISCHARGE_MODE = 0;
        public static final int INSTRUMENT_2IN1_DISCHARGE_ELEC_ENERGY = 0;
        public static final int INSTRUEMNT_2IN1_FIRST_MENU = 0;
        public static final int INSTRUEMNT_2IN1_SECOND_MENU = 0;
        public static final int INSTRUMENT_2IN1_FAULT_ELEC_PARKING_STATE_INDICATOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_ELEC_PARKING_STATE_INDICATOR_COLOR = 0;

        public static final int INSTRUMENT_2IN1_FAULT_BRAKE_SYS_FAILURE_WARN_LIGHT = 0;
        public static final int INSTRUMENT_2IN1_FAULT_BRAKE_SYS_FAILURE_WARN_LIGHT_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_COOLANT_TEMP_HIGH_WARN_LIGHT = 0;
        public static final int INSTRUMENT_2IN1_FAULT_COOLANT_TEMP_HIGH_WARN_LIGHT_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_DASHBOARD_ALARM = 0;
        public static final int INSTRUMENT_2IN1_FAULT_CRUISE_CTRL_INDICATOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_CRUISE_CTRL_INDICATOR_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_CRUISE_MAIN_INDICATOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_CRUISE_MAIN_INDICATOR_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_DISCHARGE_INDICATOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_DISCHARGE_INDICATOR_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_DRIVE_POWER_LIMIT_INDICATOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_DRIVE_POWER_LIMIT_INDICATOR_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_ECO_INDICATOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_ECO_INDICATOR_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_ENGINE_FAILURE_WARN_LIGHT = 0;
        public static final int INSTRUMENT_2IN1_FAULT_ENGINE_FAILURE_WARN_LIGHT_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_ENGINE_SPPED_HIGH = 0;
        public static final int INSTRUMENT_2IN1_FAULT_EV_INDICATOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_EV_INDICATOR_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_GPF_INDICATOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_GPF_INDICATOR_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_GRASS_INDICATOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_GRASS_INDICATOR_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_HEV_INDICATOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_HEV_INDICATOR_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_LOW_FUEL_WARN_LIGHT = 0;
        public static final int INSTRUMENT_2IN1_FAULT_LOW_FUEL_WARN_LIGHT_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_LOW_OIL_PRESSURE_WARN_LIGHT = 0;
        public static final int INSTRUMENT_2IN1_FAULT_LOW_OIL_PRESSURE_WARN_LIGHT_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_LOW_POWER_BATTERY_WARN_LIGHT = 710934566;
        public static final int INSTRUMENT_2IN1_FAULT_LOW_POWER_BATTERY_WARN_LIGHT_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_MAIN_ALARM_INDICATOR = 694157326;
        public static final int INSTRUMENT_2IN1_FAULT_MAIN_ALARM_INDICATOR_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_MUDDY_INDICATOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_MUDDY_INDICATOR_COLOR = 0;
        /**
         * The ABS and ESP warning ids differ by 24; all the *_COLOR ids beside them are 0.
         */
        public static final int INSTRUMENT_2IN1_FAULT_ABS_FAILURE_WARN_LIGHT = 659554324;
        public static final int INSTRUMENT_2IN1_FAULT_ABS_FAILURE_WARN_LIGHT_COLOR = 0;
        public static final int INSTRUMENT_2IN1_FAULT_ESP_FAILURE_WARN_LIGHT = 659554348;
        public static final int INSTRUMENT_2IN1_FAULT_ESP_FAILURE_WARN_LIGHT_COLOR = 0;

    }


}
