package android.hardware.bydauto;

/**
 * Public constants that map feature names for instrument cluster, lights, location,
 * motor, MQTT, online and OTA functions to their identifier values.
 */
public class BYDAutoFeatureIds {

    /**
     * Ids below 0x1000 are small whole numbers written in hex: 0x9A8 is 2472. Their decimal form
     * is what appears where the file gives one, as with 0xA5D = 2653.
     */
    public static final int INSTRUMENT_ENGINE_SYSTEM = 0x9A8;
    /**
     * Every constant set to 0 shares that one value, so none of them can be told apart from the
     * others by value. Two of them in the same switch are duplicate case labels and will not
     * compile. A map keyed by them keeps a single entry.
     */
    public static final int INSTRUMENT_EPS_INDICATOR = 0;
    public static final int INSTRUMENT_ESC_INDICATOR = 0;
    public static final int INSTRUMENT_EV_FUNCTION = 0x9AB;
    public static final int INSTRUMENT_EV_MODE_INDICATORE = 0;
    public static final int INSTRUMENT_EXPECTED_ARRIVE_DAY_SET = 0;
    public static final int INSTRUMENT_EXPECTED_ARRIVE_HOUR_SET = 0;
    public static final int INSTRUMENT_EXPECTED_ARRIVE_MINUTE_SET = 0;
    public static final int INSTRUMENT_EXPECTED_ARRIVE_SECOND_SET = 0;
    public static final int INSTRUMENT_EXTERNAL_CHARGING_POWER = 0;
    public static final int INSTRUMENT_FIND_KEY_RESULT = 0;
    public static final int INSTRUMENT_FRONT_CROSSING_DISTANCE_SET = 0;
    public static final int INSTRUMENT_FRONT_LIGHT_SYSTEM = 0x9B8;
    public static final int INSTRUMENT_FRONT_SAFEBELT_WARN_SWITCH = 0;
    public static final int INSTRUMENT_FUEL_CONSUMPTION_DISPLAY_STATE = 0;
    public static final int INSTRUMENT_FUEL_LOW_ALARM = 0;
    public static final int INSTRUMENT_GEAR_SYSTEM = 0x9C3;
    public static final int INSTRUMENT_GET_NAVI_DESTINATION = 0x40C0103B;
    public static final int INSTRUMENT_GET_ROAD_NAME_CHECK_STATE = 0x420A1010;
    public static final int INSTRUMENT_GUIDE_INFO_CAMERA_SET = 0;
    public static final int INSTRUMENT_GUIDE_INFO_SAFETY_SET = 0;
    public static final int INSTRUMENT_GUIDE_INFO_SIMPLE_SET = 0;
    public static final int INSTRUMENT_HEV_MODE_INDICATORE = 0;
    public static final int INSTRUMENT_HIGH_VOLTAGE_SYSTEM_LEAKAGE = 0;
    public static final int INSTRUMENT_HIGH_WATER_TEMPERATURE = 0;
    public static final int INSTRUMENT_INSTANT_FUEL_CONSUMPTION_DISPLAY_STATE = 0;
    public static final int INSTRUMENT_INTELLIGENT_FAR_LIGHT_LAMP_SYSTEM = 0x9D1;
    public static final int INSTRUMENT_IRON_BATTERY = 0x9D2;
    public static final int INSTRUMENT_KEY_DETECTION_REMINDER = 0;
    public static final int INSTRUMENT_KEY_PAIR_PROCESS = 0;
    public static final int INSTRUMENT_KEY_PAIR_RESULT = 0;
    public static final int INSTRUMENT_KEY_PEIDUI_PROCESS = 0;
    public static final int INSTRUMENT_KEY_PEIDUI_RESULT = 0;
    public static final int INSTRUMENT_LANE_ASSISTANCE_SYSTEM = 0x9D8;
    public static final int INSTRUMENT_LEFT_FRONT_LIGHT_SYSTEM = 0x9D9;
    public static final int INSTRUMENT_LOW_OIL_PRESSURE = 0;
    public static final int INSTRUMENT_LOW_VOLTAGE_BATTERY_SYSTEM = 0;
    public static final int INSTRUMENT_MAINTAIN_RESET_SET = 0;
    public static final int INSTRUMENT_MAINTENANCE_MILEAGE = 0;
    public static final int INSTRUMENT_MAINTENANCE_MILEAGE_SET = 0;
    public static final int INSTRUMENT_MAINTENANCE_TIME = 0;
    public static final int INSTRUMENT_MAINTENANCE_TIME_SET = 0;
    public static final int INSTRUMENT_MAXEV_MEMORY_GUIDE_USER_ACT_SET = 0;
    public static final int INSTRUMENT_MEMORY_SYSTEM = 0x9E2;
    public static final int INSTRUMENT_MOTOR_COOLANT_TEMP_OVER_HIGH = 0;
    public static final int INSTRUMENT_MOTOR_TOO_HIGH = 0;
    /**
     * The music info, radio info and road name check ids share the pattern 0x420?1010. Only the
     * fourth hex digit differs: 0xB, 0xD and 0xA.
     */
    public static final int INSTRUMENT_MUSIC_INFO_RESULT = 0x420B1010;
    public static final int INSTRUMENT_MUSIC_INFO_SET = 0;
    public static final int INSTRUMENT_MUSIC_PLAYBACK_PROGRESS_SET = 0;
    public static final int INSTRUMENT_MUSIC_SOURCE = 0x39E00024;
    public static final int INSTRUMENT_MUSIC_SOURCE_SET = 0;
    public static final int INSTRUMENT_MUSIC_SOURCE_SET_OLD = 0;
    public static final int INSTRUMENT_MUSIC_STATE_SET = 0;
    public static final int INSTRUMENT_NAVI_CAM_REMAINING_MILEAGE_SET = 0;
    public static final int INSTRUMENT_NAVI_LEAD_MSG_ADVANCED_SET = 0;
    public static final int INSTRUMENT_NAVI_SAFETY_REMAINING_MILEAGE_SET = 0;
    public static final int INSTRUMENT_NAVI_TRIP_INFO_HOUR_SET = 0;
    public static final int INSTRUMENT_NAVI_TRIP_INFO_MILEAGE_SET = 0;
    public static final int INSTRUMENT_NAVI_TRIP_INFO_MINUTE_SET = 0;
    public static final int INSTRUMENT_NAVI_TRIP_REMAINING_SECOND_SET = 0;
    public static final int INSTRUMENT_NAVI_TYPE = 0;
    public static final int INSTRUMENT_NAVI_TYPE_SET = 0;
    public static final int INSTRUMENT_NETWORK_SYSTEM = 0;
    public static final int INSTRUMENT_NFC_KEY_INFORMATION = 0;
    public static final int INSTRUMENT_OK_INDICATOR = 0;
    public static final int INSTRUMENT_PARKING_BRAKING = 0;
    public static final int INSTRUMENT_PLANNED_CAR_DAY = 0;
    public static final int INSTRUMENT_PLANNED_CAR_HOUR = 0;
    public static final int INSTRUMENT_PLANNED_CAR_MINUTE = 0;
    public static final int INSTRUMENT_PLANNED_CAR_MONTH = 0;
    public static final int INSTRUMENT_PLANNED_CAR_TODAY_TOMORROW = 0;
    public static final int INSTRUMENT_PLANNED_CHARGE_DAY = 0;
    public static final int INSTRUMENT_PLANNED_CHARGE_HOUR = 0;
    public static final int INSTRUMENT_PLANNED_CHARGE_MINUTE = 0;
    public static final int INSTRUMENT_PLANNED_CHARGE_MONTH = 0;
    public static final int INSTRUMENT_PLANNED_CHARGE_TODAY_TOMORROW = 0;
    public static final int INSTRUMENT_POWER_OFF_ERROR_INFO = 0;
    public static final int INSTRUMENT_POWER_OFF_UI_PROMPT = 0;
    public static final int INSTRUMENT_POWER_ON_ERROR_INFO = 0;
    public static final int INSTRUMENT_PREDICTIVE_BRAKE_SYSTEM = 0xA35;
    public static final int INSTRUMENT_QUICK_AIR_LEAK = 0;
    public static final int INSTRUMENT_RADIO_INFO_RESULT = 0x420D1010;
    public static final int INSTRUMENT_RADIO_INFO_SET = 0;
    public static final int INSTRUMENT_RADIO_STATE_SET = 0;
    public static final int INSTRUMENT_REGISTER_APPLE_KEY_SET = 0;
    public static final int INSTRUMENT_REMAINING_DISCHARGE_TIME = 0;
    public static final int INSTRUMENT_REMAIN_DRIVING_TIME_DAY_SET = 0;
    public static final int INSTRUMENT_REMOTE_DRIVING_REMINDER = 0;
    /**
     * 2653
     */
    public static final int INSTRUMENT_TRANSMISSION_FUNCTION = 0xA5D;
    /**
     * 2654
     */
    public static final int INSTRUMENT_TRANSMISSION_SYSTEM = 0xA5E;

    public static final int INSTRUMENT_TURN_SIGNAL_SOUND = 0;
    public static final int INSTRUMENT_UNIT_FUELCON = 0;
    public static final int INSTRUMENT_UNIT_FUELCON_DISTANCE = 0x49C00025;
    /**
     * 0xC9C00025 has bit 31 set, so as a Java int it is negative: 3,384,803,365 - 4,294,967,296 =
     * -910,163,931. It differs from INSTRUMENT_UNIT_FUELCON_DISTANCE (0x49C00025) only by
     * 0x80000000. Widening to long sign-extends it. Use Integer.toUnsignedLong or "& 0xFFFFFFFFL"
     * where the unsigned form is needed.
     */
    public static final int INSTRUMENT_UNIT_FUELCON_DISTANCE_ONLINE = 0xC9C00025;
    public static final int INSTRUMENT_UNIT_FUELCON_DISTANCE_SET = 0;
    /**
     * Bit 31 is set here too, so the value is negative. It differs from
     * INSTRUMENT_UNIT_FUELCON_DISTANCE_ONLINE only in the low byte, 0x20 against 0x25.
     */
    public static final int INSTRUMENT_UNIT_TEMPERATURE_ONLINE = 0xC9C00020;

    public static final int LIGHT_FRONT_FOG_LIGHT = 0x1330000E;

    public static final int ONLINE_HAS_0x01DA00 = 0;

    public static final int ONLINE_HAS_0x020800 = 0;

    /**
     * Each ONLINE_HAS_ value is the hex number in its name shifted left 12 bits, for example
     * 0x021800 << 12 = 0x21800000 and 0x00D500 << 12 = 0xD500000. From 0x080000 upward a name
     * number would land in bit 31 and turn negative. From 0x100000 upward its top bits fall
     * outside the int.
     */
    public static final int ONLINE_HAS_0x021800 = 0x21800000;

    public static final int ONLINE_HAS_0x00D500 = 0xD500000;

    public static final int ONLINE_HAS_0x005500 = 0;

    public static final int ONLINE_HAS_0x00A500 = 0;

    public static final int ONLINE_HAS_0x013B00 = 0;

    public static final int ONLINE_HAS_0x022300 = 0x22300000;

    public static final int ONLINE_HAS_0x010D00 = 0x10D00000;

    public static final int ONLINE_HAS_0x02FC00 = 0;

    public static final int ONLINE_HAS_0x03FF00 = 0;

    public static final int ONLINE_HAS_0x033700 = 0x33700000;

    public static final int ONLINE_HAS_0x034100 = 0;

    public static final int ONLINE_HAS_0x037300 = 0;

    public static final int ONLINE_HAS_0x03CD00 = 0;

    public static final int ONLINE_HAS_0x03BA00 = 0;

    public static final int ONLINE_HAS_0x03F100 = 0x3F100000;

    public static final int ONLINE_HAS_0x040400 = 0;

    public static final int ONLINE_HAS_0x041800 = 0x41800000;

    public static final int ONLINE_HAS_0x041E00 = 0x41E00000;

    public static final int ONLINE_HAS_0x044900 = 0;

    public static final int ONLINE_HAS_0x046B00 = 0;

    public static final int ONLINE_HAS_0x048100 = 0x48100000;

    public static final int ONLINE_HAS_0x048F00 = 0;

    public static final int ONLINE_HAS_0x04F600 = 0;

    /**
     * The shift covers names whose last two digits are not 00 as well: 0x04F401 << 12 =
     * 0x4F401000.
     */
    public static final int ONLINE_HAS_0x04F401 = 0x4F401000;

    public static final int ONLINE_HAS_0x04B600 = 0x4B600000;

    public static final int ONLINE_HAS_0x04D902 = 0;

    public static final int ONLINE_HAS_0x04C702 = 0;

    public static final int ONLINE_HAS_0x012300 = 0x12300000;

    public static final int OTA_BACKUP_DOWNLOAD_COMMAND = 0;

    public static final int INSTRUMENT_RIGHT_FRONT_LIGHT_SYSTEM = 0xA41;

    public static final int INSTRUMENT_SAFETY_DISPLAY_STATE_SET = 0;

    public static final int INSTRUMENT_SAVE_MEMORY_GUIDE_USER_ACT_SET = 0;

    public static final int INSTRUMENT_SCREEN_TYPE = 0;
    public static final int INSTRUMENT_SEARCH_APPLE_KEY_RESULT = 0;
    public static final int INSTRUMENT_SEARCH_APPLE_KEY_SET = 0;
    public static final int INSTRUMENT_SECURITY_ELECTRICITY = 0;
    public static final int INSTRUMENT_SEEK_PHISICAL_KEY_RESULT = 0;
    public static final int INSTRUMENT_SEND_DESTINATION_STATUS_SET = 0;
    public static final int INSTRUMENT_SEND_NAVI_STATUS_SET = 0;
    public static final int INSTRUMENT_SMART_KEY_SYS_WARN_LIGHT = 0;
    public static final int INSTRUMENT_SOC_BALANCE_LOWER_LIMIT = 0;

    public static final int INSTRUMENT_SPORT_MEMORY_GUIDE_USER_ACT_SET = 0;

    public static final int INSTRUMENT_SRS_BREAKDOWN = 0;

    public static final int INSTRUMENT_STEERING_SYSTEM = 0xA51;

    public static final int INSTRUMENT_SUNROOF_SYSTEM = 0xA52;

    public static final int INSTRUMENT_SVS_INDICATOR = 0;

    public static final int INSTRUMENT_TARGET_COMPANY_ADDRESS_INFO_SET = 0;

    public static final int INSTRUMENT_TARGET_HOME_ADDRESS_INFO_SET = 0;

    public static final int INSTRUMENT_TARGET_NEXT_PATHNAME_INFO_SET = 0;

    public static final int INSTRUMENT_TIRE_PRESSURE_BREAKDOWN = 0;

    public static final int INSTRUMENT_TRAFFIC_SIGN_RECOGNITION_SYSTEM = 0xA5C;

    public static final int INSTRUMENT_TURN_SIGNAL_LEFT_COLOR = 0;

    public static final int INSTRUMENT_TURN_SIGNAL_LEFT_STATE = 0;

    public static final int INSTRUMENT_TURN_SIGNAL_RIGHTT_STATE = 0;

    public static final int INSTRUMENT_TURN_SIGNAL_RIGHT_COLOR = 0;

    public static final int INSTRUMENT_UNIT_FUELCON_ONLINE = 0;

    public static final int INSTRUMENT_UNIT_INSTANT_FUELCON = 0;

    public static final int INSTRUMENT_UNIT_POWER = 0;

    public static final int INSTRUMENT_UNIT_POWER_ONLINE = 0;

    public static final int INSTRUMENT_UNIT_POWER_SET = 0;

    public static final int INSTRUMENT_UNIT_PRESSURE = 0;

    public static final int INSTRUMENT_UNIT_PRESSURE_ONLINE = 0;

    public static final int INSTRUMENT_UNIT_PRESSURE_SET = 0;

    public static final int INSTRUMENT_UNIT_RESET_SET = 0;

    public static final int INSTRUMENT_UNIT_TEMPERATURE = 0;

    public static final int INSTRUMENT_UNIT_TEMPERATURE_0A = 0;
    public static final int INSTRUMENT_UNIT_TEMPERATURE_SET = 0;

    public static final int INSTRUMENT_WATER_TEMP_METER_PERCENT = 0;

    public static final int INSTRUMET_VIEW_INTERFACE = 0;

    public static final int INSTRUMET_2IN1_CLEAR_FAULT_SET = 0;

    /**
     * This is LIGHT_DAY_RUNNING_LIGHT_AUTO_STATE (0x3AC00024) with bit 31 added, so it is negative
     * as an int. Only == on int values tells the two apart reliably; a signed comparison puts this
     * one below zero.
     */
    public static final int LIGHT_HAS_DAY_RUNNING_LIGHT_AUTO_3AC = 0xBAC00024;

    public static final int LIGHT_HAS_DAY_RUNNING_LIGHT_AUTO_475 = 0;

    public static final int LIGHT_DAY_RUNNING_LIGHT_AUTO_STATE_3rd = 0;

    public static final int INSTRUMET_2IN1_VIEW_STATUS = 0;

    public static final int INSTRUMET_2IN1_VIEW_SWITCH_SET = 0;

    public static final int LIGHT_ADB_STATE_SET = 0;

    public static final int LIGHT_AFS_SWITCH = 0x49C0002C;

    public static final int LIGHT_AUTO_SWITCH = 0x13300030;

    public static final int LIGHT_CMD_DAY_RUNNING_LIGHT_STATE = 0;

    public static final int LIGHT_CMD_DOUBLE_FLASH_STATE = 0x39400033;

    public static final int LIGHT_CMD_REVERSING_LIGHT_STATE = 0;

    public static final int LIGHT_CMD_SEQUENTIAL_STATE = 0;

    public static final int LIGHT_CMD_STOP_LIGHT_STATE = 0;

    public static final int LIGHT_DAY_RUNNING_LIGHT_AUTO_STATE = 0x3AC00024;

    public static final int LIGHT_DAY_RUNNING_LIGHT_AUTO_STATE_SET = 0;

    public static final int LIGHT_DAY_RUNNING_LIGHT_CONFIG = 0;

    public static final int LIGHT_DYNAMIC_COLORFUL_FLAG = 0;

    public static final int LIGHT_DYNAMIC_COLORFUL_MODE = 0;

    public static final int LIGHT_DYNAMIC_COLORFUL_MODE_SET = 0;

    public static final int LIGHT_DYNAMIC_COLORFUL_SWITHCH_STATE = 0;

    public static final int LIGHT_DYNAMIC_COLORFUL_SWITHCH_STATE_ONLINE = 0;

    public static final int LIGHT_DYNAMIC_COLORFUL_SWITHCH_STATE_SET = 0;

    public static final int LIGHT_EMERGENCY_WARNING_LIGHT_STATE = 0;

    public static final int LIGHT_FOOT_LIGHT = 0;

    public static final int LIGHT_GROUP_LEFT_LIGHT = 0x3AC0000B;

    public static final int LIGHT_GROUP_RIGHT_LIGHT = 0x3AD0000B;

    public static final int LIGHT_HIGH_BEAM_LIGHT = 0;

    public static final int LIGHT_ILLUMINATION_LEVEL = 0xAA5;

    /**
     * The left turn, right turn, front fog and rear fog ids are the consecutive values 0x1330000C
     * to 0x1330000F. A new id taken from this range must avoid all four.
     */
    public static final int LIGHT_LEFT_TURN_SIGNAL_LIGHT = 0x1330000C;

    public static final int LIGHT_LEFT_TURN_SIGNAL_LIGHT_SWITCH_STATE = 0;

    /**
     * The left and right front ADB ids differ only by 0x00010000: 0x3AC00022 against 0x3AD00022.
     * LIGHT_LF_ADB_STATE and LIGHT_RF_ADB_STATE follow the same step, as do LIGHT_GROUP_LEFT_LIGHT
     * and LIGHT_GROUP_RIGHT_LIGHT.
     */
    public static final int LIGHT_LF_ADB_CONFIG = 0x3AC00022;

    public static final int LIGHT_LF_ADB_STATE = 0x3AC0001C;

    public static final int LIGHT_LOW_BEAM_LIGHT = 0;

    public static final int LIGHT_LOW_BEAM_LIGHTS_STATE = 0;

    public static final int LIGHT_MUSIC_RHYTHM_MODE = 0;

    public static final int LIGHT_MUSIC_RHYTHM_MODE_SET = 0;

    public static final int LIGHT_REAR_FOG_LAMPS = 0;

    public static final int LIGHT_REAR_FOG_LIGHT = 0x1330000F;

    public static final int LIGHT_RF_ADB_CONFIG = 0x3AD00022;

    public static final int LIGHT_RF_ADB_STATE = 0x3AD0001C;

    public static final int LIGHT_RIGHT_TURN_SIGNAL_LIGHT = 0x1330000D;

    public static final int LIGHT_RIGHT_TURN_SIGNAL_LIGHT_SWITCH_STATE = 0;

    public static final int LIGHT_SIDE_LIGHT = 0;

    public static final int LIGHT_SMALL_LIGHT_STATE = 0;

    public static final int LIGHT_TURN_SIGNAL_LIGHT = 0;

    public static final int LIGHT_TURN_SIGNAL_LIGHTS_STATE = 0;

    public static final int LIGHT_TURN_SIGNAL_LIGHT_SWITCH_STATE = 0;

    public static final int LOCATION_ALTITUDE = 0xAE7;

    public static final int LOCATION_ALTITUDE_DECIMAL_SET = 0;

    public static final int LOCATION_ALTITUDE_DIRECTION_SET = 0;

    public static final int LOCATION_ALTITUDE_INT_SET = 0;

    public static final int LOCATION_CHANGE = 0xAEB;

    public static final int LOCATION_FIXPOSITION = 0xAEC;

    public static final int LOCATION_FIXPOSITION_SET = 0;

    public static final int LOCATION_GPS_SPPED_SET = 0;

    public static final int LOCATION_LATITUDE_TYPE = 0xAF1;

    public static final int LOCATION_LATITUDE_VALUE = 0xAF3;

    public static final int LOCATION_LATITUDE_DECIMAL_SET = 0;

    public static final int LOCATION_LATITUDE_INT_SET = 0;

    public static final int LOCATION_LATITUDE_TYPE_SET = 0;

    public static final int LOCATION_LATITUDE_VALUE_SET = 0;

    public static final int LOCATION_LONGITUDE_DECIMAL_SET = 0;

    public static final int LOCATION_LONGITUDE_INT_SET = 0;

    public static final int LOCATION_LONGITUDE_TYPE = 0xAF7;

    public static final int LOCATION_LONGITUDE_TYPE_SET = 0;

    public static final int LOCATION_LONGITUDE_VALUE = 0xAF9;

    public static final int LOCATION_LONGITUDE_VALUE_SET = 0;

    public static final int LOCATION_ORIENTATION = 0xAFB;

    public static final int LOCATION_ORIENTATION_SET = 0;

    /**
     * 0xAA000034 has bit 31 set, so this id is negative as an int. Widening it to long
     * sign-extends it in the same way as the other negative ids.
     */
    public static final int LOCATION_SET_LOCATION_INFO_SET = 0xAA000034;

    public static final int LOCATION_VISIBLE_SATELLITE_NUMBER_SET = 0;

    /**
     * MONITOR_AUTOSERVICE and the MQTT diagnose ids start with 0x99 or 0xAA, so all of them are
     * negative ints.
     */
    public static final int MONITOR_AUTOSERVICE = 0x99000029;

    /**
     * Its low byte is 0x24 while MONITOR_AUTOSERVICE ends in 0x29. The set id therefore cannot be
     * produced from the read id by swapping the top byte, unlike the MQTT diagnose result pair.
     */
    public static final int MONITOR_AUTOSERVICE_SET = 0xAA000024;

    /**
     * The motor ids run without a gap from 0xAFE to 0xB06. Each _SET id is one above its read id,
     * for example MOTOR_LOCK 0xAFF and MOTOR_LOCK_SET 0xB00. A value added inside this range would
     * collide with an existing one.
     */
    public static final int MOTOR_ANGLE = 0xAFE;

    public static final int MOTOR_LOCK = 0xAFF;

    public static final int MOTOR_LOCK_SET = 0xB00;

    public static final int MOTOR_POS = 0xB01;

    public static final int MOTOR_POWER_STATE = 0xB02;

    public static final int MOTOR_POWER_STATE_SET = 0xB03;

    public static final int MOTOR_SPEED = 0xB04;

    public static final int MOTOR_STATE = 0xB05;

    public static final int MOTOR_STATE_SET = 0xB06;

    public static final int MQTT_DIAGNOSE_GUID_UUID = 0x9900010B;

    public static final int MQTT_DIAGNOSE_RESULT = 0x9900010A;

    /**
     * This shares its low 24 bits with MQTT_DIAGNOSE_RESULT (0x9900010A); only the top byte
     * differs, 0xAA against 0x99. Both top bytes are at least 0x80, so both ints are negative.
     */
    public static final int MQTT_DIAGNOSE_RESULT_SET = 0xAA00010A;

    public static final int MQTT_DYNAMIC_DATA_CALLBACK = 0;

    /**
     * The set id here is also one above the read id: 0xB08 and 0xB09.
     */
    public static final int MQTT_RESET_MODEM_STATUS = 0xB08;

    public static final int MQTT_RESET_MODEM_STATUS_SET = 0xB09;

    public static final int MQTT_SENT_MONITOR_TABLE_SET = 0;

    public static final int MQTT_VHDS_TWOC_SERVICE_CALLBACK = 0;

    public static final int MQTT_VHDS_TWOC_SETVICE_INFO_SET = 0;

    public static final int OTA_BATTERY_POWER_VOLTAGE = 0;

    public static final int OTA_BATTERY_VOLTAGE = 0;

    /**
     * OTA_CAN_INFO_SWITCH_STATE_SET through OTA_CMD_DATA_SET take the consecutive values 0xB22 to
     * 0xB25.
     */
    public static final int OTA_CAN_INFO_SWITCH_STATE_SET = 0xB22;

    public static final int OTA_CMD_ACK = 0xB23;

    public static final int OTA_CMD_CAN_INFO = 0xB24;

    public static final int OTA_CMD_DATA_SET = 0xB25;

    public static final int OTA_CMD_ECL_POWER_ON_SET = 0;

    /**
     * OTA_CMD_ECU_GET_FAULTCODE and its _SET form follow the read-plus-one step, 0xB27 and 0xB28.
     * Together with the next three constants they fill 0xB27 to 0xB2B without a gap.
     */
    public static final int OTA_CMD_ECU_GET_FAULTCODE = 0xB27;

    public static final int OTA_CMD_ECU_GET_FAULTCODE_SET = 0xB28;

    public static final int OTA_CMD_ECU_GET_SOFTCODE2_SET = 0xB29;

    public static final int OTA_CMD_ECU_GET_SOFTCODE_SET = 0xB2A;

    public static final int OTA_CMD_ECU_GET_VER2_SET = 0xB2B;
}
