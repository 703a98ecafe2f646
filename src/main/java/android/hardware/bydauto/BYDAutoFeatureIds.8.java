package android.hardware.bydauto;

/**
 * Each id here is a static final int with a constant initializer, so javac copies the value into
 * every class that uses it. Changing a number has no effect on callers until they are recompiled
 * too.
 */
public class BYDAutoFeatureIds {
    public static class Yun {
        /**
         * The Yun data ids are consecutive: encrypt -1728053244, decrypt -1728053243, send command
         * -1728053242, config -1728053241, data collection -1728053240.
         */
        public static final int YUN_CONFIG = -1728053241;
        public static final int YUN_DATA_DECRYPT = -1728053243;
        public static final int YUN_DATA_ENCRYPT = -1728053244;
        public static final int YUN_DATA_COLLECTION = -1728053240;
        public static final int YUN_SEND_CMD = -1728053242;
        public static final int YUN_KEY_NFC = -1728052987;
        public static final int YUN_KEY_NFC_SET = -1442840315;
        public static final int YUN_MCU_STATUS_OF_YUN = -1728052990;
        public static final int YUN_MCU_STATUS_OF_YUN_SET = -1442840318;
        public static final int YUN_DYNAMIC_DATA_CALLBACK = -1728053215;
        public static final int YUN_SENT_MONITOR_TABLE_SET = -1442840541;
        /**
         * The zero-valued ids in this and the other groups all share the value 0. A received id of
         * 0 cannot be matched to one of them, and no switch may list two of them as case labels,
         * since Java rejects duplicate case constants.
         */
        public static final int YUN_NFC_SHORT_REPLY = 0;
        public static final int YUN_NFC_DATA_DIAGNOSIS_SET = 0;
        public static final int YUN_NFC_KEY_SEPARATE_DATA_SET = 0;
        public static final int YUN_NFC_KEY_SEPARATE_DATA = 0;
        public static final int YUN_MAINTENANCE_MODE = 0;
        public static final int YUN_SEAT_VENTILATING_HEATING_SET = 0;
        public static final int YUN_SEAT_VENTILATING_HEATING = 0;

        /**
         * Constructing this always throws, as does every other group's constructor, so use only
         * the static constants.
         */
        public Yun() { throw new RuntimeException("Stub!"); }
    }

    public static class Wiper {
        public static final int WIPER_RELAY_STATE = 1336934438;
        public static final int WIPER_FRONT_WIPER_LEVEL = 321912848;
        public static final int WIPER_WINDSCREEN_WIPER_SENSITIVITY = 321912864;
        public static final int WIPER_AREA_FRONT_STATE = 0;
        public static final int WIPER_AREA_REAR_STATE = 0;

        public Wiper() { throw new RuntimeException("Stub!"); }
    }

    public static class Video {
        /**
         * Video defines no ids; its only member is the throwing constructor.
         */
        public Video() { throw new RuntimeException("Stub!"); }

    }

    public static class Version {
        /**
         * MCU boot version is -1728053247 and MCU version -1728053246. Their set ids, -1442840498
         * and -1442840497, keep the same order one apart.
         */
        public static final int VERSION_MCU = -1728053246;
        public static final int VERSION_MCU_SET = -1442840497;
        public static final int VERSION_MCU_BOOT = -1728053247;
        public static final int VERSION_MCU_BOOT_SET = -1442840498;
        public static final int VERSION_MCU_REPORT_VERSION = 0;
        public static final int VERSION_QUERY_VERSION_SET = 0;
        public static final int VERSION_SOFTWARE_VERSION_MCU_FB = 0;
        public static final int VERSION_SOFTWARE_CODING_MCU_FB = 0;
        public static final int VERSION_RCS_REQUEST_SOFTWARE_VERSION_CODE = 0;
        public static final int VERSION_SOFTWARE_CODING_SET = 0;
        public static final int VERSION_SOFTWARE_VERSION_SET = 0;
        public static final int VERSION_MCU_LITTLE_BOOT = 0;
        public static final int VERSION_CAN_PROTOCOL = 0;
        /**
         * Many read ids here have a set id one higher, such as 4998 and 4999 for the car charger.
         * Do not assume this for every pair: motor control 5013 pairs with 5018, while the front
         * and rear motor pairs are 5014/5015 and 5016/5017.
         */
        public static final int VERSION_CAR_CHARGER = 4998;
        public static final int VERSION_CAR_CHARGER_SET = 4999;
        public static final int VERSION_ENGINE_CTRL = 5004;
        public static final int VERSION_ENGINE_CTRL_SET = 5005;
        public static final int VERSION_INSTRUMENT = 5006;
        public static final int VERSION_INSTRUMENT_SET = 5007;
        public static final int VERSION_DTC = 5003;
        public static final int VERSION_DSP_BOOT = 5000;
        public static final int VERSION_DSP_BOOT_SET = 5001;
        public static final int VERSION_DSP = -1728052964;
        public static final int VERSION_DSP_SET = 5002;
        public static final int VERSION_AC = -1728053188;
        public static final int VERSION_AC_SET = -1442840512;
        public static final int VERSION_APA = 0;
        public static final int VERSION_BATTERY_CTRL = 4995;
        public static final int VERSION_BATTERY_CTRL_SET = 4996;
        public static final int VERSION_MCU_HW_CONFIG = 0;
        public static final int VERSION_MCU_HW_CONFIG_SET = 0;
        public static final int VERSION_ANC_VERSION = 0;
        public static final int VERSION_ANC_ACTIVATION_STATE = 0;
        public static final int VERSION_MOTOR_CTRL = 5013;
        public static final int VERSION_MOTOR_CTRL_SET = 5018;
        public static final int VERSION_MOTOR_CTRL_F = 5014;
        public static final int VERSION_MOTOR_CTRL_F_SET = 5015;
        public static final int VERSION_MOTOR_CTRL_R = 5016;
        public static final int VERSION_MOTOR_CTRL_R_SET = 5017;
        public static final int VERSION_TRANS_CTRL = 5025;
        public static final int VERSION_TRANS_CTRL_SET = 5026;
        public static final int VERSION_MCU_SPI_RATE = 0;
        public static final int VERSION_HARDWARE_VERSION_SET = -1442840566;
        public static final int VERSION_HARDWARE_VERSION = -1728053237;

        public Version() { throw new RuntimeException("Stub!"); }
    }

    public static class Vehicle {
        /**
         * The acquisition configure read and set ids follow the same split as other groups: the
         * set id is -1442840499 and the read id is -1728053157.
         */
        public static final int VEHICLE_DATA_ACQ_CONFIGURE_SET = -1442840499;
        public static final int VEHICLE_DATA_ACQ_CONFIGURE = -1728053157;
        public static final int VEHICLE_DATA_PERIOD_DATA_ACQ = -1728053155;
        public static final int VEHICLE_DATA_EVENT_DATA_ACQ = -1728053156;

        public Vehicle() { throw new RuntimeException("Stub!"); }
    }

    public static class Tyre {
        public static final int TYRE_TEMPERATURE_STATE = 0;
        public static final int TYRE_SIGNAL_TEMPERATURE_STATUS = 0;
        public static final int TYRE_UNIT_PRESSURE = 0;
        public static final int TYRE_SIGNAL_PRESSURE_STATUS = 0;
        public static final int TYRE_SIGNAL_TEMPERATURE_VALUE_STATUS = 0;
        public static final int TYRE_SIGNAL_PRESSURE_VALUE_STATUS = 0;
        public static final int TYRE_SIGNAL_LF_PRESSURE_WARNING_STATUS = 0;
        public static final int TYRE_SIGNAL_RF_PRESSURE_WARNING_STATUS = 0;
        public static final int TYRE_SIGNAL_LR_PRESSURE_WARNING_STATUS = 0;
        public static final int TYRE_SIGNAL_RR_PRESSURE_WARNING_STATUS = 0;
        public static final int TYRE_SIGNAL_AIR_LEAK_STATUS = 0;
        public static final int TYRE_SIGNAL_STATUS = 0;
        public static final int TYRE_SYSTEM_STATE = 0;
        public static final int TYRE_LF_TIRE_PRESSURE_VALUE = 0;
        public static final int TYRE_LF_TIRE_PRESSURE_STATE = 0;
        public static final int TYRE_LF_TEMPERATURE_VALUE = 0;
        public static final int TYRE_LR_TIRE_PRESSURE_VALUE = 0;
        public static final int TYRE_LR_TIRE_PRESSURE_STATE = 0;
        public static final int TYRE_LR_TEMPERATURE_VALUE = 0;
        public static final int TYRE_RF_TIRE_PRESSURE_VALUE = 0;
        public static final int TYRE_RF_TIRE_PRESSURE_STATE = 0;
        public static final int TYRE_RF_TEMPERATURE_VALUE = 0;
        public static final int TYRE_RR_TIRE_PRESSURE_VALUE = 0;
        public static final int TYRE_RR_TIRE_PRESSURE_STATE = 0;
        public static final int TYRE_RR_TEMPERATURE_VALUE = 0;
        /**
         * Each wheel uses four consecutive ids in the order signal state, air leak, pressure
         * state, pressure value. Left front is -1728052959 to -1728052956 and right front is
         * -1728052955 to -1728052952, then left rear and right rear follow.
         */
        public static final int TYRE_PRESSURE_VALUE_LEFT_FRONT = -1728052956;
        public static final int TYRE_PRESSURE_VALUE_RIGHT_FRONT = -1728052952;
        public static final int TYRE_PRESSURE_VALUE_LEFT_REAR = -1728052948;
        public static final int TYRE_PRESSURE_VALUE_RIGHT_REAR = -1728052944;
        /**
         * Battery ids run left front 4954, left rear 4955, right front 4956, right rear 4957. This
         * is not the wheel order of the pressure ids, so one order cannot be derived from the
         * other.
         */
        public static final int TYRE_BATTERY_VALUE_LEFT_FRONT = 4954;
        public static final int TYRE_BATTERY_VALUE_LEFT_REAR = 4955;
        public static final int TYRE_BATTERY_VALUE_RIGHT_FRONT = 4956;
        public static final int TYRE_BATTERY_VALUE_RIGHT_REAR = 4957;
        public static final int TYRE_PRESSURE_STATE_LEFT_FRONT = -1728052957;
        public static final int TYRE_PRESSURE_STATE_RIGHT_FRONT = -1728052953;
        public static final int TYRE_PRESSURE_STATE_LEFT_REAR = -1728052949;
        public static final int TYRE_PRESSURE_STATE_RIGHT_REAR = -1728052945;
        public static final int TYRE_LF_FAST_LEAK_STATE = 0;
        public static final int TYRE_RF_FAST_LEAK_STATE = 0;
        public static final int TYRE_LR_FAST_LEAK_STATE = 0;
        public static final int TYRE_RR_FAST_LEAK_STATE = 0;
        public static final int TYRE_AIR_LEAK_STATE_LEFT_FRONT = -1728052958;
        public static final int TYRE_AIR_LEAK_STATE_RIGHT_FRONT = -1728052954;
        public static final int TYRE_AIR_LEAK_STATE_LEFT_REAR = -1728052950;
        public static final int TYRE_AIR_LEAK_STATE_RIGHT_REAR = -1728052946;
        public static final int TYRE_BATTERY_STATE = 0;
        public static final int TYRE_LOCATION = 0;
        public static final int TYRE_HAS_TYRE_PRESSURE_ONLINE = 0;
        public static final int TYRE_HAS_TYRE_INDIRECT_PRESSURE_DISPLAY_ONLINE = 0;
        /**
         * The indirect tyre pressure ids, 1097859088 here and 1097859086 for the system state, are
         * positive, unlike the negative direct per-wheel ids.
         */
        public static final int TYRE_HAS_INDIRECT_TYRE_PRESSURE_ONLINE = 1097859088;
        public static final int TYRE_SIGNAL_STATE_LEFT_FRONT = -1728052959;
        public static final int TYRE_SIGNAL_STATE_RIGHT_FRONT = -1728052955;
        public static final int TYRE_SIGNAL_STATE_LEFT_REAR = -1728052951;
        public static final int TYRE_SIGNAL_STATE_RIGHT_REAR = -1728052947;
        public static final int TYRE_INDITECT_TYRE_SYSTEM_STATE = 1097859086;
        public static final int TYRE_INDIRECT_TYRE_SYSTEM_CONFIRM_SET = 0;
        public static final int TYRE_SYSTEM_PRESSURE_STATE = 0;

        public Tyre() { throw new RuntimeException("Stub!"); }
    }

    public static class Time {
        public static final int TIME_DATE_FORMAT = 1237319694;
        public static final int TIME_DAY_SET = 0;
        public static final int TIME_HOUR_SET = 0;
        public static final int TIME_MINUTE_SET = 0;
        public static final int TIME_MONTH_SET = 0;
        public static final int TIME_SECOND_SET = 0;
        public static final int TIME_WEEKDAY_SET = 0;
        public static final int TIME_YEAR_SET = 0;
        public static final int TIME_FORMAT_24H_SET = 0;
        public static final int TIME_WEEKDAY = 0;
        public static final int TIME_TIME_REQUEST = 0;
        public static final int TIME_SOC_SYNC_TIME_TO_MCU = 0;
        public static final int TIME_RSE_SYNC_2B6 = 0;
        public static final int TIME_HOUR = 0;
        public static final int TIME_MINUTE = 0;
        public static final int TIME_SECOND = 0;
        public static final int TIME_DAY = 0;
        public static final int TIME_MONTH = 0;
        public static final int TIME_YEAR = 0;
        public static final int TIME_SET_MODE_SET = 0;
        public static final int TIME_DATE_FLAG_SET = 0;
        public static final int TIME_DATE_FLAG_2_SET = 0;
        public static final int TIME_SET_MODE_2_SET = 0;
        public static final int TIME_WEEK_2_SET = 0;
        public static final int TIME_YEAR_2_SET = 0;
        public static final int TIME_MONTH_2_SET = 0;
        public static final int TIME_DAY_2_SET = 0;
        public static final int TIME_HOUR_2_SET = 0;
        public static final int TIME_MINUTE_2_SET = 0;
        public static final int TIME_SECOND_2_SET = 0;
        public static final int TIME_SUMMERTIME_STATE = 1237319696;
        public static final int TIME_YEAR_2B6_SET = 0;
        public static final int TIME_MONTH_2B6_SET = 0;
        public static final int TIME_DAY_2B6_SET = 0;
        public static final int TIME_HOUR_2B6_SET = 0;
        public static final int TIME_MINUTE_2B6_SET = 0;
        public static final int TIME_SECOND_2B6_SET = 0;
        public static final int TIME_WEEKDAY_2B6_SET = 0;
        public static final int TIME_FORMAT_24H = 1237319726;
        public static final int TIME_FORMAT_2B6_SET = 0;
        public static final int TIME_HOUR_ARHUD = 0;
        public static final int TIME_MINUTE_ARHUD = 0;
        public static final int TIME_SECOND_ARHUD = 0;
        public static final int TIME_FORMAT_ARHUD = 0;
        public static final int TIME_SEND_UNIX_TIME_SATMP_AND_SOURCE_SET = 0;
        public static final int TIME_GPS_AUTOMATIC_CAL_TIME_SET = 0;
        public static final int TIME_SOC_SYNC_TIME_TO_MCU_SET = 0;
        /**
         * The set id is one above the read id: 4952 against 4951.
         */
        public static final int TIME_ZONE_SET = 4952;
        public static final int TIME_ZONE = 4951;
        public static final int TIME_CHANGE = -1728053205;

        public Time() { throw new RuntimeException("Stub!"); }
    }

    public static class Test {
        public static final int TEST_BOARD_KEY = 1038094352;
        public static final int TEST_AUDIO_AVAS_SET = -1442840316;
        public static final int TEST_RUDDER_INFORMATION_SET = 0;
        public static final int TEST_WHOLE_MACHINE_SN_SET = 0;
        public static final int TEST_WHOLE_MACHINE_IMEI_SET = 0;
        public static final int TEST_KEY_VOLTAGE_DETECTION = -1728052989;
        public static final int TEST_KEY_VOLTAGE_DETECTION_SET = -1442840317;
        public static final int TEST_SPI_PRESSURE_TEST = 0;
        public static final int TEST_SPI_PRESSURE_TEST_SET = 0;
        public static final int TEST_VAILD_STATION_SIGNAL = -1728052963;
        public static final int TEST_BAK_BATTERY_CHARGING_DISCHARGING_STATUS = -1728052986;
        public static final int TEST_BAK_BATTERY_CHARGING_DISCHARGING_STATUS_SET = -1442840314;
        public static final int TEST_FM_ANTENNA_STATUS_DETECTION = -1728052983;
        public static final int TEST_FM_ANTENNA_STATUS_DETECTION_SET = -1442840311;
        public static final int TEST_FM_SPEAK_SET = -1442840294;
        public static final int TEST_MESSAGE_CONTROL_FILL_PROCESS = 0;
        public static final int TEST_MESSAGE_CONTROL_FILL_PROCESS_SET = 0;
        public static final int TEST_MCU_SPEAK_SET = 0;
        /**
         * The audio test set ids and their read ids differ by a fixed amount in each shown pair.
         * For example, mode 1855520776 and 1856569352, and FM 1855520784 and 1856569360, both
         * differ by 1048576.
         */
        public static final int TEST_CMD_TEST_AUDIO_XF_SET = 1855520832;
        public static final int TEST_CMD_TEST_AUDIO_MODE = 1856569352;
        public static final int TEST_CMD_TEST_AUDIO_MODE_SET = 1855520776;
        public static final int TEST_DSP_STANDBY_STATE_SET = -1442840301;
        public static final int TEST_CMD_TEST_AUDIO_FM = 1856569360;
        public static final int TEST_CMD_TEST_AUDIO_FM_SET = 1855520784;
        /**
         * The AVAH pair differs by the same 1048576 (1855389712 and 1856438288), but both sit
         * 131072 below the FM pair.
         */
        public static final int TEST_CMD_TEST_AUDIO_AVAH = 1856438288;
        public static final int TEST_CMD_TEST_AUDIO_AVAH_SET = 1855389712;
        public static final int TEST_CMD_TEST_AUDIO_XF = 1856569408;
        public static final int TEST_RUNIN_FUNCTION_CONFIGURATION = 0;
        public static final int TEST_SET_FINAL_TEST_TIME = 0;
        public static final int TEST_MIC_CHANNEL_SET = -1442840289;
        public static final int TEST_PA_CONTROL_SET = 0;
        public static final int TEST_SIMULATE_UP_SET = 0;
        public static final int TEST_SIMULATE_DOWN_SET = 0;
        public static final int TEST_NOTICE_MCU_SHUTDOWN_SET = 0;
        public static final int TEST_OPEN_RUNIN_APK = 0;
        public static final int TEST_RUNIN_CONFIGURATION = 0;
        public static final int TEST_NOSCREEN_RUNIN_CONFIGURATION = 0;
        public static final int TEST_NOSCREEN_RUNIN_RESULT_SET = 0;
        public static final int TEST_CHECK_SHIPPING_INFORMATION = 0;
        public static final int TEST_APK_INSTALL_RESULT_SET = 1844449296;
        /**
         * The APK install result set id, 1844449296, is larger than its read id, 1841299494.
         */
        public static final int TEST_APK_INSTALL_RESULT = 1841299494;
        public static final int TEST_FLASH_MUSIC_VAL_SET = -1442840239;
        public static final int TEST_IVI_CLUSTER_PANEL_ID_RESULT_SET = 0;
        public static final int TEST_RUNIN_FUNCTION_RESULT_SET = 0;
        public static final int TEST_SET_TEC_LEVEL = -1728053174;
        public static final int TEST_SET_TEC_LEVEL_SET = -1442840510;
        /**
         * Each CAN-in index step adds 1024 to the id: 1841299524, 1841300548, 1841301572 here. The
         * 6F1 and 6F4 groups below follow the same step.
         */
        public static final int TEST_CANIN_TEST_6DC_0 = 1841299524;
        public static final int TEST_CANIN_TEST_6DC_1 = 1841300548;
        public static final int TEST_CANIN_TEST_6DC_2 = 1841301572;
        public static final int TEST_CANIN_TEST_6F1_0 = 1863319620;
        public static final int TEST_CANIN_TEST_6F1_1 = 1863320644;
        public static final int TEST_CANIN_TEST_6F1_2 = 1863321668;
        public static final int TEST_CANIN_TEST_6B0_0 = 0;
        public static final int TEST_CANIN_TEST_6B4_0 = 0;
        public static final int TEST_CANIN_TEST_6F4_0 = 1866465348;
        public static final int TEST_CANIN_TEST_6F4_1 = 1866466372;
        public static final int TEST_CANIN_TEST_6F4_2 = 1866467396;
        public static final int TEST_MCU_REPORT_SENSOR_VAL = 0;
        public static final int TEST_MCU_REPORT_SENSOR_VAL_SET = 0;
        public static final int TEST_START_RUNIN = 0;
        public static final int TEST_GET_IVI_CLUSTER_PANEL_ID = 0;
        public static final int TEST_START_RUNIN_TEST = 0;
        public static final int TEST_CMD_FEATURE_MCU_STATE = -1728053161;
        public static final int TEST_RUNIN_FUNCTION_RESULT_STATUS = 0;
        public static final int TEST_START_NOSCREEN_RUNIN = 0;
        public static final int TEST_CONFIG_CHAR = -1728052910;
        public static final int TEST_CONFIG_CHAR_SET = -1442840238;
        public static final int TEST_DAY_NIGHT_MODE_SET = -1442840300;
        public static final int TEST_RUNIN_RESULT_SET = 0;
        public static final int TEST_COUNT_CRAM_FAULT_VALUE = 0;
        public static final int TEST_QUERY_ADB_DEVICE_NUMBER = 0;
        public static final int TEST_ADB_DEVICE_NUMBER_SET = 0;
        public static final int TEST_SET_SEOC_KEY_SET = 0;
        public static final int TEST_MCU_AVAS_CONFIGURATION_SET = 0;
        public static final int TEST_EXTERNAL_SOFTWARE_VERSION_SET = 0;
        public static final int TEST_COUNTRY_CODE_SET = 0;
        public static final int TEST_SHUTDOWN_FROM_CAN = 0;

        public Test() { throw new RuntimeException("Stub!"); }
    }
}
