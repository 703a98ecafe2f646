package android.hardware.bydauto;

/**
 * All ids are static final ints set from constant expressions. That makes them compile-time
 * constants, which javac copies into every class that uses them. Changing a value here has no
 * effect on callers until those callers are recompiled. Several ids are negative, so ids should
 * only be compared for equality, never range-checked or sorted by meaning.
 */
public class BYDAutoFeatureIds {

    public static final int SPEED_FROM_GATEWAY = 134217760;
    /**
     * Every id set to 0 shares that value with all the other zero ids, so lookups and dispatch
     * can't tell them apart. A map keyed by id keeps only one of them. A switch can have only one
     * case with a zero-valued constant, or it won't compile. An int field left at its default 0
     * also compares equal to each of them.
     */
    public static final int SPEED_AUTO_SPEED = 0;
    public static final int SPEED_AUTO_SPEED_FLAG = 0;
    public static final int SPEED_ACCELERATE_VALUE = 0;
    public static final int SPEED_ACCELERATOR_VALID_FLAG = 0;
    public static final int SPEED_BRAKE_DEPTH_VALID_FLAG = 0;
    public static final int SPEED_ACCELERATOR_S = 0;
    public static final int SPEED_ACCELERATOR_DEPTH_10D = 282066992;
    public static final int SPEED_BRAKE_S = 0;

    public static final int STATISTIC_WATER_TEMPERATURE = 0;
    public static final int STATISTIC_INSTANT_FUEL_CONSUME = 0;
    public static final int STATISTIC_AVERAGE_BATTERY_TEMP = 0;
    public static final int STATISTIC_MILEAGE_EV = 0;
    public static final int STATISTIC_MILEAGE_HEV = 0;
    public static final int STATISTIC_TOTAL_MILEAGE_ACCURACY = 0;
    public static final int STATISTIC_MILEAGE1_DRIVE_TIME = 0;
    public static final int STATISTIC_MILEAGE2_DRIVE_TIME = 0;
    public static final int STATISTIC_DRIVING_TIME = 0;
    public static final int STATISTIC_TOTAL_ELEC_CONSUMPTION = 0;
    public static final int STATISTIC_TOTAL_ELEC_CON_PHM = 0;
    public static final int STATISTIC_TOTAL_ELEC_CON_PHM_UNIT = 0;
    public static final int STATISTIC_TOTAL_ELEC_CON_PHM_YUN = 0;
    public static final int STATISTIC_TOTAL_FUEL_CONSUMPTION = 0;
    public static final int STATISTIC_TOTAL_FUEL_CONSUMPTION_UNIT = 0;
    public static final int STATISTIC_TOTAL_FUEL_CON_PHM = 0;
    public static final int STATISTIC_TOTAL_FUEL_CON_PHM_YUN = 0;
    public static final int STATISTIC_TOTAL_AVERAGE_SPEED = 0;
    public static final int STATISTIC_LAST_FUEL_CON_PHM = 0;
    public static final int STATISTIC_INSTANT_EV_CONSUME = 0;
    public static final int STATISTIC_SOC_BATTERY_PERCENTAGE = 0;
    public static final int STATISTIC_TOTAL_MILEAGE = 0;
    public static final int STATISTIC_SPEED_SIG_VDIS = 0;
    public static final int STATISTIC_BATTERY_AVAILABLE_POWER = 0;
    public static final int STATISTIC_FUEL_DRIVING_RANGE = 0;
    public static final int STATISTIC_ELEC_DRIVING_RANGE = 0;
    public static final int STATISTIC_FUEL_PERCENTAGE = 0;
    public static final int STATISTIC_REMAINING_BATTERY_POWER = 0;
    public static final int STATISTIC_KEY_BATTERY_LEVEL = 0;
    public static final int STATISTIC_ELEC_DRIVING_RANGE_YUN = 0;
    public static final int STATISTIC_FUEL_DRIVING_RANGE_YUN = 0;
    /**
     * MILEAGE2 ids are the MILEAGE1 ids plus 6. For average speed, 4827 + 6 = 4833; for fuel
     * consumption, 4831 + 6 = 4837. The elec ids sit between them, so the numeric order is not the
     * declaration order.
     */
    public static final int STATISTIC_MILEAGE1_AVERAGE_SPEED = 4827;
    public static final int STATISTIC_MILEAGE1_FULE_CONSUMPTION = 4831;
    public static final int STATISTIC_MILEAGE1_ELEC_CONSUMPTION = 4829;
    public static final int STATISTIC_MILEAGE1_FULE_CON_PHKM = 4832;
    public static final int STATISTIC_MILEAGE1_ELEC_CON_PHKM = 4830;
    public static final int STATISTIC_MILEAGE2_AVERAGE_SPEED = 4833;
    public static final int STATISTIC_MILEAGE2_FULE_CONSUMPTION = 4837;
    public static final int STATISTIC_MILEAGE2_ELEC_CONSUMPTION = 4835;
    public static final int STATISTIC_MILEAGE2_FULE_CON_PHKM = 4838;
    public static final int STATISTIC_MILEAGE2_ELEC_CON_PHKM = 4836;

    public static final int TIME_GPS_AUTOMATIC_CAL_TIME_SET = 0;
    public static final int TIME_ZONE = 4951;
    public static final int TIME_ZONE_SET = 4952;
    public static final int TIME_RSE_SYNC_2B6 = 0;
    public static final int TIME_DAY_2B6_SET = 0;
    public static final int TIME_HOUR_2B6_SET = 0;
    public static final int TIME_MINUTE_2B6_SET = 0;
    public static final int TIME_SECOND_2B6_SET = 0;
    public static final int TIME_DAY = 0;
    public static final int TIME_DAY_SET = 0;
    public static final int TIME_TIME_REQUEST = 0;
    public static final int TIME_MONTH = 0;
    public static final int TIME_MONTH_SET = 0;
    public static final int TIME_HOUR = 0;
    public static final int TIME_HOUR_SET = 0;
    public static final int TIME_MINUTE = 0;
    public static final int TIME_MINUTE_SET = 0;
    public static final int TIME_SECOND = 0;
    public static final int TIME_SECOND_SET = 0;
    public static final int TIME_YEAR = 0;
    public static final int TIME_YEAR_SET = 0;
    public static final int TIME_SOC_SYNC_TIME_TO_MCU = 0;
    public static final int TIME_SOC_SYNC_TIME_TO_MCU_SET = 0;
    public static final int TIME_DAY_2_SET = 0;
    public static final int TIME_HOUR_2_SET = 0;
    public static final int TIME_MINUTE_2_SET = 0;
    public static final int TIME_SECOND_2_SET = 0;
    public static final int TIME_YEAR_2_SET = 0;
    public static final int TIME_MONTH_2_SET = 0;
    public static final int TIME_WEEKDAY_2B6_SET = 0;
    public static final int TIME_WEEKDAY = 0;
    public static final int TIME_WEEKDAY_SET = 0;
    public static final int TIME_YEAR_2B6_SET = 0;
    public static final int TIME_WEEK_2_SET = 0;
    public static final int TIME_SET_MODE_2_SET = 0;
    public static final int TIME_SET_MODE_SET = 0;
    public static final int TIME_CHANGE = -1728053205;
    public static final int TIME_DATE_FLAG_2_SET = 0;
    public static final int TIME_DATE_FLAG_SET = 0;
    public static final int TIME_DATE_FORMAT = 1237319694;
    public static final int TIME_FORMAT_24H = 1237319726;
    public static final int TIME_FORMAT_24H_SET = 0;
    public static final int TIME_FORMAT_2B6_SET = 0;
    public static final int TIME_MONTH_2B6_SET = 0;
    public static final int TIME_SUMMERTIME_STATE = 1237319696;

    public static final int STATISTIC_DD_MILEAGE1 = 0;
    public static final int STATISTIC_DD_MILEAGE2 = 0;


    public static final int STATISTICS_AVERAGE_INSTANT_FUEL_LAST_200M_FLAG = 0;
    public static final int STATISTICS_AVERAGE_INSTANT_FUEL_LAST_200M_FLAG_HEV = 0;
    public static final int STATISTICS_AVERAGE_INSTANT_FUEL_LAST_200M = 0;
    public static final int STATISTICS_AVERAGE_INSTANT_FUEL_LAST_200M_HEV = 0;
    public static final int STATISTICS_AVERAGE_INSTANT_EV_LAST_200M_FLAG = 0;
    public static final int STATISTICS_AVERAGE_INSTANT_EV_LAST_200M_FLAG_HEV = 0;
    public static final int STATISTICS_AVERAGE_INSTANT_EV_LAST_200M = 0;
    public static final int STATISTICS_AVERAGE_INSTANT_EV_LAST_200M_HEV = 0;
    public static final int STATISTICS_LOW_ENERGY_STATE_FLAG = 0;
    public static final int STATISTICS_SOUND_SOURCE_INFO = 0;
    public static final int STATISTICS_SOUND_SOURCE_INFO_SET = 0;
    public static final int STATISTIC_FUEL_AD_VALUE = 0;
    public static final int STATISTIC_HIGHEST_BATTERY_TEMP = 0;
    public static final int STATISTIC_LOWEST_BATTERY_TEMP = 0;
    public static final int STATISTIC_HIGHEST_BATTERY_VOLTAGE = 0;
    public static final int STATISTIC_LOWEST_BATTERY_VOLTAGE = 0;
    public static final int STATISTIC_INSTANTANEOUS_CURRENT = 0;
    public static final int STATISTIC_MAX_CHARGE_POWER_ALLOW = 0;
    public static final int STATISTIC_MAX_CHARGE_CURRENT_ALLOW = 0;
    public static final int STATISTIC_MAX_DISCHARGE_POWER_ALLOW = 0;
    public static final int STATISTIC_CONSUMPTION_CLEAR_FLAG = 0;
    public static final int STATISTIC_LAST_FUEL_CON_PHM_GB = 0;
    public static final int STATISTIC_LAST_ELEC_CON_PHM = 0;
    public static final int STATISTIC_LAST_50KM_EQUAL_FUEL_CON = 0;
    public static final int STATISTIC_ESTIMATE_SOC_V1 = 0;
    public static final int STATISTIC_LAST_50_ACCURACY = 0;
    public static final int STATISTIC_BATTERY_HEALTHY_INDEX = 0;
    public static final int STATISTIC_EV_DRIVING_MILEAGE_MODE_SET = 0;
    public static final int STATISTIC_EV_DRIVING_MILEAGE_CONFIG = 0;

    public static final int STATISTIC_ELEC_PERCENTAGE = 0;
    public static final int STATISTIC_EV_DRIVING_MILEAGE_MODE = 0;

    public static final int STATISTIC_ONLINE_3D9_SUBID_57 = 0;
    public static final int STATISTIC_ONLINE_3D9_SUBID_55 = 0;
    public static final int STATISTIC_ONLINE_359_SUBID_55 = 0;
    public static final int STATISTIC_ONLINE_359_SUBID_57 = 0;

    public static final int VERSION_INSTRUMENT = 5006;
    public static final int VERSION_INSTRUMENT_SET = 5007;
    public static final int VERSION_APA = 0;
    public static final int VERSION_CAN_PROTOCOL = 0;
    public static final int VERSION_MCU_HW_CONFIG = 0;
    public static final int VERSION_MCU_HW_CONFIG_SET = 0;
    public static final int VERSION_MCU_SPI_RATE = 0;
    public static final int VERSION_DTC = 5003;

    public static final int VEHICLE_DATA_EVENT_DATA_ACQ = -1728053156;
    public static final int VEHICLE_DATA_PERIOD_DATA_ACQ = -1728053155;
    public static final int VEHICLE_DATA_ACQ_CONFIGURE = -1728053157;
    public static final int VEHICLE_DATA_ACQ_CONFIGURE_SET = -1442840499;

    public static final int TEST_GET_IVI_CLUSTER_PANEL_ID = 0;
    public static final int TEST_IVI_CLUSTER_PANEL_ID_RESULT_SET = 0;
    public static final int TEST_SHUTDOWN_FROM_CAN = 0;
    public static final int TEST_OPEN_RUNIN_APK = 0;
    public static final int TEST_CHECK_SHIPPING_INFORMATION = 0;
    public static final int TEST_START_NOSCREEN_RUNIN = 0;
    public static final int TEST_NOSCREEN_RUNIN_CONFIGURATION = 0;
    public static final int TEST_NOSCREEN_RUNIN_RESULT_SET = 0;
    public static final int TEST_COUNTRY_CODE_SET = 0;
    public static final int TEST_WHOLE_MACHINE_SN_SET = 0;
    public static final int TEST_WHOLE_MACHINE_IMEI_SET = 0;
    public static final int TEST_START_RUNIN = 0;
    public static final int TEST_RUNIN_CONFIGURATION = 0;
    public static final int TEST_RUNIN_FUNCTION_CONFIGURATION = 0;
    public static final int TEST_RUNIN_FUNCTION_RESULT_SET = 0;
    public static final int TEST_RUNIN_RESULT_SET = 0;
    public static final int TEST_RUNIN_FUNCTION_RESULT_STATUS = 0;
    public static final int TEST_QUERY_ADB_DEVICE_NUMBER = 0;
    public static final int TEST_ADB_DEVICE_NUMBER_SET = 0;
    public static final int TEST_APK_INSTALL_RESULT_SET = 1844449296;
    public static final int TEST_SET_FINAL_TEST_TIME = 0;
    public static final int TEST_COUNT_CRAM_FAULT_VALUE = 0;
    public static final int TEST_EXTERNAL_SOFTWARE_VERSION_SET = 0;
    public static final int TEST_PA_CONTROL_SET = 0;
    public static final int TEST_MCU_AVAS_CONFIGURATION_SET = 0;
    public static final int TEST_MCU_SPEAK_SET = 0;
    public static final int TEST_RUDDER_INFORMATION_SET = 0;
    public static final int TEST_FLASH_MUSIC_VAL_SET = -1442840239;

    public static final int TYRE_BATTERY_STATE = 0;
    /**
     * The wheel order here differs from the pressure ids below. These run 4954 LF, 4955 LR, 4956
     * RF, 4957 RR, so an index derived from one group can't be reused for the other.
     */
    public static final int TYRE_BATTERY_VALUE_LEFT_FRONT = 4954;
    public static final int TYRE_BATTERY_VALUE_RIGHT_FRONT = 4956;
    public static final int TYRE_BATTERY_VALUE_LEFT_REAR = 4955;
    public static final int TYRE_BATTERY_VALUE_RIGHT_REAR = 4957;

    public static final int TYRE_SYSTEM_STATE = 0;
    /**
     * For each wheel, four consecutive ids run in this order: signal, air leak, pressure state,
     * pressure value. Left front uses -1728052959 through -1728052956, and right front uses
     * -1728052955 through -1728052952. Each wheel after that moves by 4, in the order LF, RF, LR,
     * RR.
     */
    public static final int TYRE_PRESSURE_STATE_LEFT_FRONT = -1728052957;
    public static final int TYRE_PRESSURE_STATE_RIGHT_FRONT = -1728052953;
    public static final int TYRE_PRESSURE_STATE_LEFT_REAR = -1728052949;
    public static final int TYRE_PRESSURE_STATE_RIGHT_REAR = -1728052945;

    public static final int TYRE_PRESSURE_VALUE_LEFT_FRONT = -1728052956;
    public static final int TYRE_PRESSURE_VALUE_RIGHT_FRONT = -1728052952;
    public static final int TYRE_PRESSURE_VALUE_LEFT_REAR = -1728052948;
    public static final int TYRE_PRESSURE_VALUE_RIGHT_REAR = -1728052944;

    public static final int TYRE_TEMPERATURE_STATE = 0;

    public static final int TYRE_AIR_LEAK_STATE_LEFT_FRONT = -1728052958;
    public static final int TYRE_AIR_LEAK_STATE_RIGHT_FRONT = -1728052954;
    public static final int TYRE_AIR_LEAK_STATE_LEFT_REAR = -1728052950;
    public static final int TYRE_AIR_LEAK_STATE_RIGHT_REAR = -1728052946;

    public static final int TYRE_SIGNAL_STATE_LEFT_FRONT = -1728052959;
    public static final int TYRE_SIGNAL_STATE_RIGHT_FRONT = -1728052955;
    public static final int TYRE_SIGNAL_STATE_LEFT_REAR = -1728052951;
    public static final int TYRE_SIGNAL_STATE_RIGHT_REAR = -1728052947;


    public static final int TYRE_HAS_TYRE_PRESSURE_ONLINE = 0;

    public static final int TYRE_INDIRECT_TYRE_SYSTEM_CONFIRM_SET = 0;
    public static final int TYRE_INDITECT_TYRE_SYSTEM_STATE = 1097859086;


    public static final int TYRE_HAS_INDIRECT_TYRE_PRESSURE_ONLINE = 1097859088;

    public static final int TYRE_HAS_TYRE_INDIRECT_PRESSURE_DISPLAY_ONLINE = 0;

    /**
     * A getter id and its _SET id are not separated by a fixed offset across the class.
     * VERSION_MCU to VERSION_MCU_SET is -1728053246 to -1442840497, while VERSION_AC to
     * VERSION_AC_SET is -1728053188 to -1442840512. Always reference the named _SET constant
     * rather than computing one.
     */
    public static final int VERSION_MCU_SET = -1442840497;
    public static final int VERSION_MCU = -1728053246;
    public static final int VERSION_MCU_BOOT_SET = -1442840498;
    public static final int VERSION_MCU_BOOT = -1728053247;
    public static final int VERSION_DSP_SET = 5002;
    public static final int VERSION_DSP = -1728052964;
    public static final int VERSION_DSP_BOOT_SET = 5001;
    public static final int VERSION_DSP_BOOT = 5000;
    public static final int VERSION_ENGINE_CTRL = 5004;
    public static final int VERSION_ENGINE_CTRL_SET = 5005;
    public static final int VERSION_AC = -1728053188;
    public static final int VERSION_AC_SET = -1442840512;
    public static final int VERSION_TRANS_CTRL = 5025;
    public static final int VERSION_TRANS_CTRL_SET = 5026;
    public static final int VERSION_CAR_CHARGER = 4998;
    public static final int VERSION_CAR_CHARGER_SET = 4999;
    /**
     * The _SET id here is not this id plus one. VERSION_MOTOR_CTRL is 5013 and its _SET is 5018,
     * because 5014 to 5017 belong to the F and R pairs.
     */
    public static final int VERSION_MOTOR_CTRL = 5013;
    public static final int VERSION_MOTOR_CTRL_SET = 5018;
    public static final int VERSION_MOTOR_CTRL_F = 5014;
    public static final int VERSION_MOTOR_CTRL_F_SET = 5015;
    public static final int VERSION_MOTOR_CTRL_R = 5016;
    public static final int VERSION_MOTOR_CTRL_R_SET = 5017;
    public static final int VERSION_HARDWARE_VERSION = -1728053237;
    public static final int VERSION_HARDWARE_VERSION_SET = -1442840566;
    public static final int VERSION_BATTERY_CTRL = 4995;
    public static final int VERSION_BATTERY_CTRL_SET = 4996;

    /**
     * Within these audio pairs the getter is exactly 1048576 above its _SET. For example,
     * 1856569352 - 1855520776 = 1048576, and the FM, AVAH and XF pairs match.
     */
    public static final int TEST_CMD_TEST_AUDIO_MODE = 1856569352;
    public static final int TEST_CMD_TEST_AUDIO_MODE_SET = 1855520776;
    /**
     * This pair and the FM antenna and key voltage pairs differ by 285212672. For example,
     * -1442840238 - (-1728052910) = 285212672. TEST_SET_TEC_LEVEL differs from its _SET by
     * 285212664 instead, so the offset is not a rule.
     */
    public static final int TEST_CONFIG_CHAR = -1728052910;
    public static final int TEST_CONFIG_CHAR_SET = -1442840238;
    public static final int TEST_FM_ANTENNA_STATUS_DETECTION = -1728052983;
    public static final int TEST_FM_ANTENNA_STATUS_DETECTION_SET = -1442840311;
    public static final int TEST_CMD_TEST_AUDIO_FM = 1856569360;
    public static final int TEST_CMD_TEST_AUDIO_FM_SET = 1855520784;
    public static final int TEST_KEY_VOLTAGE_DETECTION = -1728052989;
    public static final int TEST_KEY_VOLTAGE_DETECTION_SET = -1442840317;
    public static final int TEST_AUDIO_AVAS_SET = -1442840316;
    public static final int TEST_CMD_TEST_AUDIO_AVAH = 1856438288;
    public static final int TEST_CMD_TEST_AUDIO_AVAH_SET = 1855389712;
    public static final int TEST_VAILD_STATION_SIGNAL = -1728052963;
    public static final int TEST_MCU_REPORT_SENSOR_VAL = 0;
    public static final int TEST_MCU_REPORT_SENSOR_VAL_SET = 0;
    public static final int TEST_START_RUNIN_TEST = 0;
    public static final int TEST_DAY_NIGHT_MODE_SET = -1442840300;
    public static final int TEST_DSP_STANDBY_STATE_SET = -1442840301;
    public static final int TEST_CMD_FEATURE_MCU_STATE = -1728053161;
    public static final int TEST_SET_TEC_LEVEL = -1728053174;
    public static final int TEST_SET_TEC_LEVEL_SET = -1442840510;
    public static final int TEST_BOARD_KEY = 1038094352;
    public static final int TEST_MIC_CHANNEL_SET = -1442840289;
    public static final int TEST_CMD_TEST_AUDIO_XF = 1856569408;
    public static final int TEST_CMD_TEST_AUDIO_XF_SET = 1855520832;
    public static final int TEST_FM_SPEAK_SET = -1442840294;
    public static final int TEST_APK_INSTALL_RESULT = 1841299494;
    public static final int TEST_BAK_BATTERY_CHARGING_DISCHARGING_STATUS_SET = -1442840314;
    /**
     * The three ids for each frame step by 1024. 1841299524, 1841300548 and 1841301572 each add
     * 1024, and the 6F1 and 6F4 groups do the same.
     */
    public static final int TEST_CANIN_TEST_6DC_0 = 1841299524;
    public static final int TEST_CANIN_TEST_6DC_1 = 1841300548;
    public static final int TEST_CANIN_TEST_6DC_2 = 1841301572;
    public static final int TEST_CANIN_TEST_6F1_0 = 1863319620;
    public static final int TEST_CANIN_TEST_6F1_1 = 1863320644;
    public static final int TEST_CANIN_TEST_6F1_2 = 1863321668;
    public static final int TEST_CANIN_TEST_6F4_0 = 1866465348;
    public static final int TEST_CANIN_TEST_6F4_1 = 1866466372;
    public static final int TEST_CANIN_TEST_6F4_2 = 1866467396;
    public static final int TEST_BAK_BATTERY_CHARGING_DISCHARGING_STATUS = -1728052986;

    public static final int YUN_CONFIG = -1728053241;
    public static final int YUN_DATA_COLLECTION = -1728053240;
    public static final int YUN_DATA_DECRYPT = -1728053243;
    public static final int YUN_DATA_ENCRYPT = -1728053244;
    public static final int YUN_DYNAMIC_DATA_CALLBACK = -1728053215;
    public static final int YUN_SEND_CMD = -1728053242;
    public static final int YUN_MCU_STATUS_OF_YUN = -1728052990;
    public static final int YUN_MCU_STATUS_OF_YUN_SET = -1442840318;
    public static final int YUN_KEY_NFC = -1728052987;
    public static final int YUN_KEY_NFC_SET = -1442840315;
    public static final int YUN_SENT_MONITOR_TABLE_SET = -1442840541;
    public static final int YUN_NFC_DATA_DIAGNOSIS_SET = 0;
    public static final int YUN_NFC_SHORT_REPLY = 0;
    public static final int YUN_NFC_KEY_SEPARATE_DATA_SET = 0;
    public static final int YUN_NFC_KEY_SEPARATE_DATA = 0;
    public static final int YUN_SEAT_VENTILATING_HEATING_SET = 0;
    public static final int YUN_SEAT_VENTILATING_HEATING = 0;
    public static final int YUN_MAINTENANCE_MODE = 0;

    public static final int WIPER_WINDSCREEN_WIPER_SENSITIVITY = 321912864;
    public static final int WIPER_FRONT_WIPER_LEVEL = 321912848;
    public static final int WIPER_AREA_FRONT_STATE = 0;
    public static final int WIPER_AREA_REAR_STATE = 0;
    public static final int WIPER_RELAY_STATE = 1336934438;

    /**
     * These two are not final and start as false until something assigns them. Unlike the ids,
     * they are read at run time, not copied into callers.
     */
    public static boolean isCanFD;
    public static boolean isToyota;

    // Stub class: only the ids are meant to be used, never an instance.
    public BYDAutoFeatureIds() {
        throw new RuntimeException("Stub!");
    }

}
