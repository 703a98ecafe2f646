package android.hardware.bydauto;

// Nested holder classes whose public static constants name automotive feature identifiers
// for Setting, Signal, Special, Speed and Statistic.
public class BYDAutoFeatureIds {

    /**
     * Every constant here except SETTING_AUTO_CRUISE_PROMPT is 0, so these ids are not unique. Two
     * of them in one switch fail to compile as duplicate case labels, and a map keyed by them
     * keeps only the last entry for 0. Unlike the other holders, Setting declares no constructor,
     * so its implicit public constructor succeeds and it can be instantiated.
     */
    public static class Setting {
        public static final int SETTING_11F_CONTENT_TIMESTAMP = 0;
        public static final int SETTING_4TV_FUNCTION_CONFIGURATION = 0;
        public static final int SETTING_4TV_SWITCH_STATUS = 0;
        public static final int SETTING_4TV_SWITCH_STATUS_SET = 0;
        public static final int SETTING_ABNORMAL_VEHICLE_WARNING_SWITCH = 0;
        public static final int SETTING_ABNORMAL_VEHICLE_WARNING_SWITCH_SET = 0;
        public static final int SETTING_ACCELERATION_G_VALUE_ABSCISSA = 0;
        public static final int SETTING_ACCELERATION_G_VALUE_ORDINATE = 0;
        public static final int SETTING_ACTIVATE_RAPID_ACCELERATION_LIMIT_SET = 0;
        public static final int SETTING_ACTIVE_SUSPENSION_HIGHEST_PROMPT_STATUS = 0;
        public static final int SETTING_ACTUAL_ANGLE = 0;
        public static final int SETTING_ACTUAL_DRIVING_MODE = 0;
        public static final int SETTING_ACTUAL_SUSPENSION_HARDNESS_ADJUSTMENT_LEVEL = 0;
        public static final int SETTING_ACTUAL_SUSPENSION_HARDNESS_ADJUSTMENT_LEVEL_hal_only = 0;
        public static final int SETTING_ACTUCL_SUSPENSION_HEIGHT_ADJUSTMENT_LEVEL = 0;
        public static final int SETTING_ACTUCL_SUSPENSION_HEIGHT_ADJUSTMENT_LEVEL_hal_only = 0;
        public static final int SETTING_ADAS_DRIVER_ASSISTENCE_INFO_DISPLAY_SET = 0;
        public static final int SETTING_ADS_PLATFORM_CODE = 0;
        public static final int SETTING_ADS_PLATFORM_SYSTEM_STATUS = 0;
        public static final int SETTING_AIR_CONDITION_INLET_PROMPT_STATUS = 0;
        public static final int SETTING_ALARM_WEIGHT_VALUE_SET = 0;
        public static final int SETTING_ANGLE_GEAR_SET = 0;
        public static final int SETTING_ASA_FUNCTION_CONFIGURATION = 0;
        public static final int SETTING_ASA_IMAGE_SWITCH_STATUS = 0;
        public static final int SETTING_ASA_IMAGE_SWITCH_STATUS_SET = 0;
        public static final int SETTING_ASA_SWITCH_STATUS = 0;
        public static final int SETTING_ASA_SWITCH_STATUS_SET = 0;
        public static final int SETTING_ASS_MAXIMUM_FLOATING_HEIGHT_LIMIT = 0;
        public static final int SETTING_ASS_MAXIMUM_PITCH_ANGLE_LIMIT = 0;
        public static final int SETTING_ASS_MAXIMUM_ROLL_ANGLE_LIMIT = 0;
        public static final int SETTING_ASS_MAXIMUM_WADING_HEIGHT_LIMIT = 0;
        public static final int SETTING_ASS_PITCH_ANGLE_CALCULATION = 0;
        public static final int SETTING_ASS_ROLL_ANGLE_CALCULATION = 0;
        public static final int SETTING_ASS_VOT_ACTUAL_WORKING_STATUS = 0;
        public static final int SETTING_ATFS_DRIVING_MODE_VALID_FLAG = 0;
        public static final int SETTING_ATTENTION_MONITOR_SET = 0;
        public static final int SETTING_AUTOMATIC_ROTATION_ANGLE = 0;
        public static final int SETTING_AUTOMATIC_VEHICLE_CLOSING = 0;
        public static final int SETTING_AUTOMATIC_VEHICLE_CLOSING_SET = 0;
        /**
         * These are compile-time constants, so javac copies the value into each class that reads
         * it. Changing a number here has no effect on callers until they are recompiled.
         */
        public static final int SETTING_AUTO_CRUISE_PROMPT = 852492318;
        public static final int SETTING_AUTO_ROTATION_RESET_SIGNAL_SET = 0;
        public static final int SETTING_AUTO_STEER_EXECUTION_COMPLETION_FLAG = 0;
        public static final int SETTING_AVC_DATA_TYPE = 0;
        public static final int SETTING_AVC_FPS = 0;
        public static final int SETTING_AVC_RESOLUTION = 0;
        public static final int SETTING_BACKLIGHT_DIMMING_GEAR_SET = 0;
        public static final int SETTING_BATTERY_ENERGY_STATE = 0;
        public static final int SETTING_BLADE_BATTERY_COOLANT_LIFE_RESET_BUTTON_SET = 0;
        public static final int SETTING_BLUETOOTH_UNLOCKING_LEFT_FRONT_DOOR_LINKAGE = 0;
        public static final int SETTING_BLUETOOTH_UNLOCKING_LEFT_FRONT_DOOR_LINKAGE_SET = 0;
        public static final int SETTING_BRAKE_FLUID_LIFE_RESET_BUTTON_SET = 0;
        public static final int SETTING_CALIBRATION_STATE_FEEFBACK = 0;
        public static final int SETTING_CAMPING_LEVELING_ADJUSTMENT_PROCESS = 0;
        public static final int SETTING_CAMPING_LEVELING_ADJUSTMENT_PROCESS_hal_only = 0;
        public static final int SETTING_CAMPING_LEVELING_BODY_PITCH_ANGLE = 0;
        public static final int SETTING_CAMPING_LEVELING_BODY_PITCH_ANGLE_hal_only = 0;
        public static final int SETTING_CAMPING_LEVELING_BODY_ROLL_ANGLE = 0;
        public static final int SETTING_CAMPING_LEVELING_BODY_ROLL_ANGLE_hal_only = 0;
        public static final int SETTING_CAMPING_LEVELING_DISABLE = 0;
        public static final int SETTING_CAMPING_LEVELING_DISABLE_hal_only = 0;
        public static final int SETTING_CAMPING_LEVELING_FUNCTION_SWITCH = 0;
        public static final int SETTING_CAMPING_LEVELING_FUNCTION_SWITCH_SET = 0;
    }

    public static class Signal {
        /**
         * SIGNAL_STATUS_SET is the only id in Signal and its value is non-zero. As a compile-time
         * constant it is inlined into callers like the others.
         */
        public static final int SIGNAL_STATUS_SET = 4697;

        /**
         * The constructor always throws RuntimeException, so Signal cannot be instantiated. Read
         * its constant statically instead.
         */
        public Signal() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * In Special, only the two CMD_WHEEL aggregate ids are non-zero. The per-wheel FL, FR, RL and
     * RR ids are all 0, so a lookup by value cannot tell the per-wheel ids apart, from each other
     * or from any zero id.
     */
    public static class Special {
        public static final int SPECIAL_ALLOW_ENTER_SENTRY_MODE = 0;
        /**
         * SPECIAL_CMD_WHEEL_DIECTION (-1728053160) and SPECIAL_CMD_WHEEL_SPEED (-1728053159) are
         * negative and exactly one apart. Any check that treats ids as non-negative, or compares
         * them unsigned, treats these two differently from the positive ids in this file.
         */
        public static final int SPECIAL_CMD_WHEEL_DIECTION = -1728053160;
        public static final int SPECIAL_CMD_WHEEL_DIECTION_FL = 0;
        public static final int SPECIAL_CMD_WHEEL_DIECTION_FR = 0;
        public static final int SPECIAL_CMD_WHEEL_DIECTION_RL = 0;
        public static final int SPECIAL_CMD_WHEEL_DIECTION_RR = 0;
        public static final int SPECIAL_CMD_WHEEL_PULSE_COUNTER = 0;
        public static final int SPECIAL_CMD_WHEEL_SPEED = -1728053159;
        public static final int SPECIAL_CMD_WHEEL_SPEED_FL = 0;
        public static final int SPECIAL_CMD_WHEEL_SPEED_FR = 0;
        public static final int SPECIAL_CMD_WHEEL_SPEED_RL = 0;
        public static final int SPECIAL_CMD_WHEEL_SPEED_RR = 0;
        public static final int SPECIAL_DRONE_BATTERT_STATUS = 0;
        public static final int SPECIAL_DRONE_BATTERY_INSTALLATION_STATUS = 0;
        public static final int SPECIAL_DRONE_CABIN_DOOR_FAILURE_STATUS = 0;
        public static final int SPECIAL_DRONE_CABIN_DOOR_OPEN_CLOSE_STATUS = 0;
        public static final int SPECIAL_DRONE_HANGAR_OPEN_CLOSE_REQUEST_COMMAND_SET = 0;
        public static final int SPECIAL_DRONE_HANGAR_PROCESS_STATUS = 0;
        public static final int SPECIAL_DRONE_IN_PLACE_SIGNAL = 0;
        public static final int SPECIAL_DRONE_LIFT_MECHANISM_FAILURE_STATUS = 0;
        public static final int SPECIAL_DRONE_LIFT_MECHANISM_LIFT_STATUS = 0;
        public static final int SPECIAL_DRONE_LIFT_TARMAC_COM_REQUEST_COMMAND_SET = 0;
        public static final int SPECIAL_DRONE_LIFT_TARMAC_REQUEST_COMMAND_SET = 0;
        public static final int SPECIAL_DRONE_POWER_ON_OFF_REQUEST_COMMAND_SET = 0;
        public static final int SPECIAL_DRONE_POWER_SUPPLY_REQUEST_COMMAND_SET = 0;
        public static final int SPECIAL_DRONE_STRUCTURE_CLOSURE_STATUS = 0;
        public static final int SPECIAL_DRONE_STRUCTURE_FAILURE_STATUS = 0;
        public static final int SPECIAL_DRONE_STRUCTURE_REQUEST_COMMAND_SET = 0;
        public static final int SPECIAL_DRONE_TAKE_OFF_REQUEST_COMMAND_SET = 0;
        public static final int SPECIAL_ENTER_SENTRY_MODE_PERMIT = 0;
        public static final int SPECIAL_LOCAL_CTL_ENTER_SENTRY_MODE_SET = 0;
        public static final int SPECIAL_REMOTE_CTL_ENTER_SENTRY_MODE_SET = 0;
        public static final int SPECIAL_SENTRY_MODE_NEED_409_SET = 0;
        public static final int SPECIAL_SENTRY_MODE_SET = 0;
        public static final int SPECIAL_SENTRY_MODE_WORK_FLAG = 0;
        public static final int SPECIAL_SENTRY_MODE_WORK_STATE_SET = 0;
        public static final int SPECIAL_VEHICLE_STOP_SIGN = 0;

        /**
         * This constructor always throws RuntimeException, so Special can only be used through its
         * static fields.
         */
        public Special() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * In Speed, only SPEED_ACCELERATOR_DEPTH_10D and SPEED_FROM_GATEWAY are non-zero. The
     * remaining ids share 0 with each other and with zero ids in the other holders, so an id alone
     * does not identify its holder.
     */
    public static class Speed {
        public static final int SPEED_ACCELERATE_VALUE = 0;
        /**
         * SPEED_ACCELERATOR_DEPTH_10D is 282066992 and is the only decimal non-zero id in Speed.
         * SPEED_FROM_GATEWAY is written in hex.
         */
        public static final int SPEED_ACCELERATOR_DEPTH_10D = 282066992;
        public static final int SPEED_ACCELERATOR_S = 0;
        public static final int SPEED_ACCELERATOR_VALID_FLAG = 0;
        public static final int SPEED_AMAP_CONFIG = 0;
        public static final int SPEED_AMAP_SWITCH_STATUS = 0;
        public static final int SPEED_AMAP_SWITCH_STATUS_SET = 0;
        public static final int SPEED_AUTO_SPEED = 0;
        public static final int SPEED_AUTO_SPEED_121 = 0;
        public static final int SPEED_AUTO_SPEED_FLAG = 0;
        public static final int SPEED_BRAKE_DEPTH_VALID_FLAG = 0;
        public static final int SPEED_BRAKE_S = 0;
        /**
         * This id is written in hex and equals 134217760 in decimal, which is the form that
         * printing the int shows in logs.
         */
        public static final int SPEED_FROM_GATEWAY = 0x08000020;

        /**
         * This constructor always throws RuntimeException. Construct nothing, and reference the
         * constants through the class name.
         */
        public Speed() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * In Statistic, ids are non-zero only in the MILEAGE1 and MILEAGE2 block. Every other field,
     * including those ending in _SET and _FLAG, is 0. A set or map built from these values
     * therefore collapses them into one entry.
     */
    public static class Statistic {
        public static final int STATISTICS_AC_POWER_CONSUMPTION_50KM = 0;
        public static final int STATISTICS_AVERAGE_INSTANT_EV_LAST_200M = 0;
        public static final int STATISTICS_AVERAGE_INSTANT_EV_LAST_200M_FLAG = 0;
        public static final int STATISTICS_AVERAGE_INSTANT_EV_LAST_200M_FLAG_HEV = 0;
        public static final int STATISTICS_AVERAGE_INSTANT_EV_LAST_200M_HEV = 0;
        public static final int STATISTICS_AVERAGE_INSTANT_FUEL_LAST_200M = 0;
        public static final int STATISTICS_AVERAGE_INSTANT_FUEL_LAST_200M_FLAG = 0;
        public static final int STATISTICS_AVERAGE_INSTANT_FUEL_LAST_200M_FLAG_HEV = 0;
        public static final int STATISTICS_AVERAGE_INSTANT_FUEL_LAST_200M_HEV = 0;
        public static final int STATISTICS_CAN_NETWORK_CONNECTION_STATUS = 0;
        public static final int STATISTICS_DIAG_MCU_REPORT_AMPLIFIER_TYPE = 0;
        public static final int STATISTICS_DSP_WORK_STATUS = 0;
        public static final int STATISTICS_EXTERNAL_DISCHARGE_POWER_CONSUMPTION_50KM = 0;
        public static final int STATISTICS_FSE_REPORT_SCREEN_HORIZONTAL_RESOLUTION_SET_GET = 0;
        public static final int STATISTICS_FSE_REPORT_SCREEN_VETICAL_RESOLUTION_SET_GET = 0;
        public static final int STATISTICS_ISA_ACCIDENT_AHEAD_STATUS_SET = 0;
        public static final int STATISTICS_ISA_CONSTRUCTION_ZONES_STATUS_SET = 0;
        public static final int STATISTICS_ISA_COUNTRY_CODE_SET = 0;
        public static final int STATISTICS_ISA_CURRENT_ROAD_SPEED_LIMIT_SET = 0;
        public static final int STATISTICS_ISA_CURRENT_ROAD_SPEED_LIMIT_TYPE_SET = 0;
        public static final int STATISTICS_ISA_CURRENT_ROAD_TIME_CONDITIONAL_SPEED_LIMIT_SET = 0;
        public static final int STATISTICS_ISA_FRONT_RAMP_DISTANCE_SET = 0;
        public static final int STATISTICS_ISA_MAP_STATUS_SET = 0;
        public static final int STATISTICS_ISA_RAINY_CONDITION_SPEED_LIMIT_SET = 0;
        public static final int STATISTICS_ISA_ROAD_SPEED_LIMIT_UNIT_SET = 0;
        public static final int STATISTICS_ISA_ROAD_TYPE_SET = 0;
        public static final int STATISTICS_ISA_SNOW_CONDITION_SPEED_LIMIT_SET = 0;
        public static final int STATISTICS_ISA_TIME_CONDITIONAL_SPEED_LIMIT_SET = 0;
        public static final int STATISTICS_ISA_TRAFFIC_JAM_STATUS_SET = 0;
        public static final int STATISTICS_ISA_TRAFFIC_SIGN_TYPE_SET = 0;
        public static final int STATISTICS_ISA_WHETHER_FRONT_FORK_RAMP_SET = 0;
        public static final int STATISTICS_ISA_WRONG_WAY_DRIVER_STATUS_SET = 0;
        public static final int STATISTICS_LOW_ENERGY_STATE_FLAG = 0;
        public static final int STATISTICS_LOW_PRESSURE_POWER_CONSUMPTION_50KM = 0;
        public static final int STATISTICS_LRSE_REPORT_SCREEN_HORIZONTAL_RESOLUTION_SET_GET = 0;
        public static final int STATISTICS_LRSE_REPORT_SCREEN_VETICAL_RESOLUTION_SET_GET = 0;
        public static final int STATISTICS_MCU_FEEDBACK_TEC_STATE_AND_REASON = 0;
        public static final int STATISTICS_MCU_LAST_REBOOT_REASON = 0;
        public static final int STATISTICS_MCU_LAST_REBOOT_SOC_REASON = 0;
        public static final int STATISTICS_MCU_LAST_REBOOT_TIME = 0;
        public static final int STATISTICS_POWER_CONSUMPTION_50KM_DISPLAY_STATE = 0;
        public static final int STATISTICS_POWER_DRIVE_POWER_CONSUMPTION_50KM = 0;
        public static final int STATISTICS_PREDICT_THIRD_KILO_SET = 0;
        public static final int STATISTICS_RRSE_REPORT_SCREEN_HORIZONTAL_RESOLUTION_SET_GET = 0;
        public static final int STATISTICS_RRSE_REPORT_SCREEN_VETICAL_RESOLUTION_SET_GET = 0;
        public static final int STATISTICS_SOUND_SOURCE_INFO = 0;
        public static final int STATISTICS_SOUND_SOURCE_INFO_SET = 0;
        public static final int STATISTICS_TOTAL_BATTERY_POWER_CONSUMPTION = 0;
        public static final int STATISTICS_VEHICLE_TARGET_WHEEL_TORQUE = 0;
        public static final int STATISTIC_AVERAGE_BATTERY_TEMP = 0;
        public static final int STATISTIC_BATTERY_AVAILABLE_POWER = 0;
        public static final int STATISTIC_BATTERY_HEALTHY_INDEX = 0;
        public static final int STATISTIC_CONSUMPTION_CLEAR_FLAG = 0;
        public static final int STATISTIC_DD_MILEAGE1 = 0;
        public static final int STATISTIC_DD_MILEAGE2 = 0;
        public static final int STATISTIC_DRIVING_TIME = 0;
        public static final int STATISTIC_ELEC_DRIVING_RANGE = 0;
        public static final int STATISTIC_ELEC_DRIVING_RANGE_YUN = 0;
        public static final int STATISTIC_ELEC_PERCENTAGE = 0;
        public static final int STATISTIC_ESTIMATE_SOC_V1 = 0;
        public static final int STATISTIC_EV_DRIVING_MILEAGE_CONFIG = 0;
        public static final int STATISTIC_EV_DRIVING_MILEAGE_MODE = 0;
        public static final int STATISTIC_EV_DRIVING_MILEAGE_MODE_SET = 0;
        public static final int STATISTIC_FUEL_AD_VALUE = 0;
        public static final int STATISTIC_FUEL_DRIVING_RANGE = 0;
        public static final int STATISTIC_FUEL_DRIVING_RANGE_YUN = 0;
        public static final int STATISTIC_FUEL_PERCENTAGE = 0;
        public static final int STATISTIC_HIGHEST_BATTERY_TEMP = 0;
        public static final int STATISTIC_HIGHEST_BATTERY_VOLTAGE = 0;
        public static final int STATISTIC_INSTANTANEOUS_CURRENT = 0;
        public static final int STATISTIC_INSTANT_EV_CONSUME = 0;
        public static final int STATISTIC_INSTANT_FUEL_CONSUME = 0;
        public static final int STATISTIC_KEY_BATTERY_LEVEL = 0;
        public static final int STATISTIC_LAST_50KM_EQUAL_FUEL_CON = 0;
        public static final int STATISTIC_LAST_50_ACCURACY = 0;
        public static final int STATISTIC_LAST_ELEC_CON_PHM = 0;
        public static final int STATISTIC_LAST_FUEL_CON_PHM = 0;
        public static final int STATISTIC_LAST_FUEL_CON_PHM_GB = 0;
        public static final int STATISTIC_LOWEST_BATTERY_TEMP = 0;
        public static final int STATISTIC_LOWEST_BATTERY_VOLTAGE = 0;
        public static final int STATISTIC_MAX_CHARGE_CURRENT_ALLOW = 0;
        public static final int STATISTIC_MAX_CHARGE_POWER_ALLOW = 0;
        public static final int STATISTIC_MAX_DISCHARGE_POWER_ALLOW = 0;
        /**
         * The MILEAGE1 and MILEAGE2 ids run from 4827 to 4838 in declaration order. The DRIVE_TIME
         * entries hold 0 where the sequence would put 4828 and 4834. A lookup by number, or a loop
         * over 4827..4838, therefore finds no field for those two values. Both DRIVE_TIME fields
         * compare equal to every other zero id.
         */
        public static final int STATISTIC_MILEAGE1_AVERAGE_SPEED = 4827;
        /**
         * This field is 0, not part of the 4827..4838 run around it, so it matches every other
         * zero id.
         */
        public static final int STATISTIC_MILEAGE1_DRIVE_TIME = 0;
        public static final int STATISTIC_MILEAGE1_ELEC_CONSUMPTION = 4829;
        public static final int STATISTIC_MILEAGE1_ELEC_CON_PHKM = 4830;
        public static final int STATISTIC_MILEAGE1_FULE_CONSUMPTION = 4831;
        public static final int STATISTIC_MILEAGE1_FULE_CON_PHKM = 4832;
        public static final int STATISTIC_MILEAGE2_AVERAGE_SPEED = 4833;
        /**
         * This field is 0, not part of the 4827..4838 run around it, so it matches every other
         * zero id.
         */
        public static final int STATISTIC_MILEAGE2_DRIVE_TIME = 0;
        public static final int STATISTIC_MILEAGE2_ELEC_CONSUMPTION = 4835;
        public static final int STATISTIC_MILEAGE2_ELEC_CON_PHKM = 4836;
        public static final int STATISTIC_MILEAGE2_FULE_CONSUMPTION = 4837;
        public static final int STATISTIC_MILEAGE2_FULE_CON_PHKM = 4838;
        public static final int STATISTIC_MILEAGE_EV = 0;
        public static final int STATISTIC_MILEAGE_HEV = 0;
        public static final int STATISTIC_MILEAGE_HEV_SET = 0;
        public static final int STATISTIC_ONLINE_359_SUBID_55 = 0;
        public static final int STATISTIC_ONLINE_359_SUBID_57 = 0;
        public static final int STATISTIC_ONLINE_3D9_SUBID_55 = 0;
        public static final int STATISTIC_ONLINE_3D9_SUBID_57 = 0;
        public static final int STATISTIC_OPTIMAL_SOC_PATH_PLAN_FLAG_SET = 0;
        public static final int STATISTIC_REMAINING_BATTERY_POWER = 0;
        public static final int STATISTIC_SOC_BATTERY_PERCENTAGE = 0;
        public static final int STATISTIC_SOC_PATH_PLAN_ALLOW_FLAG_SET = 0;
        public static final int STATISTIC_SPEED_SIG_VDIS = 0;
        public static final int STATISTIC_SPEED_UNIT = 0;
        public static final int STATISTIC_TARGET_SOC_SET = 0;
        public static final int STATISTIC_TOTAL_AVERAGE_SPEED = 0;
        public static final int STATISTIC_TOTAL_ELEC_CONSUMPTION = 0;
        public static final int STATISTIC_TOTAL_ELEC_CON_PHM = 0;
        public static final int STATISTIC_TOTAL_ELEC_CON_PHM_UNIT = 0;
        public static final int STATISTIC_TOTAL_ELEC_CON_PHM_YUN = 0;
        public static final int STATISTIC_TOTAL_FUEL_CONSUMPTION = 0;
        public static final int STATISTIC_TOTAL_FUEL_CONSUMPTION_UNIT = 0;
        public static final int STATISTIC_TOTAL_FUEL_CON_PHM = 0;
        public static final int STATISTIC_TOTAL_FUEL_CON_PHM_YUN = 0;
        public static final int STATISTIC_TOTAL_MILEAGE = 0;
        public static final int STATISTIC_TOTAL_MILEAGE_ACCURACY = 0;
        public static final int STATISTIC_TOTAL_MILEAGE_ISSUANCE_REQUEST = 0;
        public static final int STATISTIC_TOTAL_MILEAGE_METERS = 0;
        public static final int STATISTIC_TOTAL_MILEAGE_SET = 0;
        public static final int STATISTIC_WATER_TEMPERATURE = 0;

        /**
         * This constructor always throws RuntimeException, so no Statistic instance can exist.
         * Only the static constants are usable.
         */
        public Statistic() {
            throw new RuntimeException("Stub!");
        }
    }
}
