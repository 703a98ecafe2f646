package android.hardware.bydauto;

/**
 * Maps feature names to int IDs and holds no state. Every field is a compile-time constant, so
 * callers compiled against this class keep their own copies of the values and must be rebuilt when
 * one changes. Many names share the value 0, so two names with equal IDs need not be the same
 * feature, and a switch over IDs can list only one of them as a case.
 */
public class BYDAutoFeatureIds {

    // Charging Feature ID
    public static final int CHARGING_CHARGE_WIRELESS_CHARGING_SWITCH_SET = 0;
    public static final int CHARGING_CHARGE_WIRELESS_CHARGING_R_SWITCH_ONLINE = 0;
    public static final int CHARGING_CHARGE_WIRELESS_CHARGING_R_SWITCH_SET = 0;
    /**
     * Negative IDs are int values with the top bit set. Compare them with == and never by
     * ordering, because widening to long keeps the sign. The three change events are consecutive:
     * FULL_REST_TIME_CHANGE is -1728053168, SCHEDULE_TIME_CHANGE is -1728053167 and
     * TIMER_INFO_CHANGED is -1728053166.
     */
    public static final int CHARGING_SCHEDULE_TIME_CHANGE = -1728053167;
    public static final int CHARGING_SCHEDULE_START_TIME_YEAR_SET = 0;
    public static final int CHARGING_SCHEDULE_START_TIME_MONTH_SET = 0;
    public static final int CHARGING_SCHEDULE_START_TIME_DAY_SET = 0;
    public static final int CHARGING_SCHEDULE_START_TIME_HOUR_SET = 0;
    public static final int CHARGING_SCHEDULE_START_TIME_MINUTE_SET = 0;
    public static final int CHARGING_SCHEDULE_END_TIME_YEAR_SET = 0;
    public static final int CHARGING_SCHEDULE_END_TIME_MONTH_SET = 0;
    public static final int CHARGING_SCHEDULE_END_TIME_DAY_SET = 0;
    public static final int CHARGING_SCHEDULE_END_TIME_HOUR_SET = 0;
    public static final int CHARGING_SCHEDULE_END_TIME_MINUTE_SET = 0;
    public static final int CHARGING_LOW_POWER_STATR_ENGINE_SWITCH_SET = 0;
    public static final int CHARGING_VTOL_SET = 0;
    public static final int CHARGING_TIMING_STATE_SET = 0;
    public static final int CHARGING_ELECTRICITY_PRICE_LEVEL_SET = 0;
    /**
     * The appointment group steps by 8: STATE is this value +8, HOUR is +16 and MINUTE is +24.
     * Timer slot 1 starts 4096 above this value, at 1277173768.
     */
    public static final int CHARGING_HAS_CHARGE_BY_APPOINTMENT = 1277169672;
    public static final int CHARGING_SCHEDULE_TIME_HOUR = 1277169688;
    public static final int CHARGING_SCHEDULE_TIME_MINUTE = 1277169696;
    public static final int CHARGING_SCHEDULE_STATE = 1277169680;
    /**
     * Slot 1 timer IDs sit at fixed offsets from this value: hour +8, minute +16, weekday flags
     * +24 to +30 and switch +32. For example, 1277173768 + 8 = 1277173776 for
     * CHARGING_TIMER_UNIT_HOUR_1_GET.
     */
    public static final int CHARGING_TIMER_TYPE_1_GET = 1277173768;
    /**
     * Every slot 2 getter is its slot 1 counterpart plus 4096, so 1277173768 + 4096 = 1277177864.
     * A field added to one slot needs the same offset in the other slot.
     */
    public static final int CHARGING_TIMER_TYPE_2_GET = 1277177864;
    public static final int CHARGING_TIMER_UNIT_HOUR_1_GET = 1277173776;
    public static final int CHARGING_TIMER_UNIT_HOUR_2_GET = 1277177872;
    public static final int CHARGING_TIMER_UNIT_MIMITE_1_GET = 1277173784;
    public static final int CHARGING_TIMER_UNIT_MIMITE_2_GET = 1277177880;
    /**
     * TUR is listed first but holds offset +25, after MON at +24. The weekday values run Monday to
     * Sunday as 1277173792 to 1277173798.
     */
    public static final int CHARGING_TIMER_CYCLE_TUR_1_GET = 1277173793;
    public static final int CHARGING_TIMER_CYCLE_TUR_2_GET = 1277177889;
    public static final int CHARGING_TIMER_CYCLE_MON_1_GET = 1277173792;
    public static final int CHARGING_TIMER_CYCLE_MON_2_GET = 1277177888;
    public static final int CHARGING_TIMER_CYCLE_WED_1_GET = 1277173794;
    public static final int CHARGING_TIMER_CYCLE_WED_2_GET = 1277177890;
    public static final int CHARGING_TIMER_CYCLE_THU_1_GET = 1277173795;
    public static final int CHARGING_TIMER_CYCLE_THU_2_GET = 1277177891;
    public static final int CHARGING_TIMER_CYCLE_FRI_1_GET = 1277173796;
    public static final int CHARGING_TIMER_CYCLE_FRI_2_GET = 1277177892;
    public static final int CHARGING_TIMER_CYCLE_SAT_1_GET = 1277173797;
    public static final int CHARGING_TIMER_CYCLE_SAT_2_GET = 1277177893;
    public static final int CHARGING_TIMER_CYCLE_SUN_1_GET = 1277173798;
    public static final int CHARGING_TIMER_CYCLE_SUN_2_GET = 1277177894;
    public static final int CHARGING_TIMER_SWITCH_1_GET = 1277173800;
    public static final int CHARGING_TIMER_SWITCH_2_GET = 1277177896;
    public static final int CHARGING_TIMER_INFO_CHANGED = -1728053166;
    public static final int CHARGING_FULL_REST_TIME_CHANGE = -1728053168;
    public static final int CHARGING_TIMER_TYPE_1_SET = 0;
    public static final int CHARGING_TIMER_TYPE_2_SET = 0;
    public static final int CHARGING_TIMER_UNIT_HOUR_1_SET = 0;
    public static final int CHARGING_TIMER_UNIT_HOUR_2_SET = 0;
    public static final int CHARGING_TIMER_UNIT_MIMITE_1_SET = 0;
    public static final int CHARGING_TIMER_UNIT_MIMITE_2_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_MON_1_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_MON_2_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_TUR_1_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_TUR_2_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_WED_1_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_WED_2_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_THU_1_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_THU_2_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_FRI_1_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_FRI_2_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_SAT_1_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_SAT_2_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_SUN_1_SET = 0;
    public static final int CHARGING_TIMER_CYCLE_SUN_2_SET = 0;
    public static final int CHARGING_TIMER_SWITCH_1_SET = 0;
    public static final int CHARGING_TIMER_SWITCH_2_SET = 0;
    public static final int CHARGING_POWER = 1789;
    public static final int CHARGING_POWER_BATTERY_NEED_HEAT_FLAG = 0;
    public static final int CHARGING_SINGLE_BATTERY_MAX_VOLTAGE = 0;
    public static final int CHARGING_VT0V_DISCHARGE_CONNECT_COUNTDOWN = 0;
    public static final int CHARGING_DISCHARGE_REMAINING_TIME = 0;
    public static final int CHARGING_DISCHARGE_REQUEST_STATE = 0;
    public static final int CHARGING_DISCHARGE_STATE_INNER_SOCKET = 0;
    public static final int CHARGING_DISCHARGE_STATE_VTOL = 0;
    /**
     * Falls between GB_CHARGING_SYSTEM_FAILURE_10 (614465544) and GB_CHARGING_SYSTEM_FAILURE_20
     * (614465552).
     */
    public static final int CHARGING_DISCHARGE_STATE_VTOL_2nd = 614465546;
    public static final int CHARGING_DISCHARGE_TO_CAR_STATE_SET = 0;
    public static final int CHARGING_DISCHARGE_TO_CAR_ONLINE = 0;
    public static final int CHARGING_DISCHARGE_TO_CAR_STATE = 0;
    public static final int CHARGING_DISCHARGE_TO_OUTSIDE_LOW_WARN = 0;
    public static final int CHARGING_DISCHARGE_VEHICLE_OUTPUT_CURRENT = 0;
    public static final int CHARGING_DISCHARGE_VEHICLE_OUTPUT_VOLTAGE = 0;
    public static final int CHARGING_SOC_SAVE_SWITCH_CONFIG = -960495562;
    public static final int CHARGING_SOC_SAVE_SWITCH = 1186988086;
    public static final int CHARGING_SOC_SAVE_SWITCH_SET = 0;
    public static final int CHARGING_ONE_KEY_HEAT_CONFIG = 0;
    public static final int CHARGING_SMART_TRAVEL_CONFIG = 0;
    public static final int CHARGING_SMART_TRAVEL_CONFIG_SECOND = 0;
    public static final int CHARGING_PHONE_ONE_KEY_HEAT_SWITCH_SET = 0;
    public static final int CHARGING_STATE = 0;
    /**
     * Offset from the shared base 1105199104: state is +9 and switch is +16.
     */
    public static final int CHARGING_CHARGE_WIRELESS_CHARGING_STATE = 1105199113;
    public static final int CHARGING_CHARGE_WIRELESS_CHARGING_SWITCH = 1105199120;
    public static final int CHARGING_WIRELESS_CHARGING_SWITCH_ONLINE = -1042284528;
    /**
     * Shares 1105199104 with CHARGING_HAS_CHARGE_WIRELESS_CHARGING, so a lookup or switch keyed by
     * ID cannot tell these two names apart.
     */
    public static final int CHARGING_WIRELESS_CHARGING_ONLINE5S = 1105199104;
    public static final int CHARGING_HAS_CHARGE_WIRELESS_CHARGING = 1105199104;
    public static final int CHARGING_MODE = 0;
    public static final int CHARGING_MODE_SET = 1774;
    public static final int CHARGING_VEHICLE_SOC = 0;
    public static final int CHARGING_VEHICLE_MAX_SOC = 0;
    public static final int CHARGING_SMART_CHARGING_CANNOT_ENTER = 0;
    public static final int CHARGING_SMART_CHARGING_STATE = 0;
    public static final int CHARGING_SMART_CHARGING_STATE_2nd = 0;
    public static final int CHARGING_OBC_CHARGING_INTERFACE = 0;
    public static final int CHARGING_OBC_PILE_OPERATOR = 0;
    public static final int CHARGING_GUN_CONNECT_STATE = 0;
    /**
     * Equals CHARGING_SCHEDULE_STATE + 3, so it sits inside the appointment group's range.
     */
    public static final int CHARGING_GUN_NOTINSERT_WARN_STATE = 1277169683;
    public static final int CHARGING_OBC_TYPE_CONFIG = 0;
    public static final int CHARGING_DRIVER_MOTOR_CURRENT = 0;
    public static final int CHARGING_REAR_DRIVER_MOTOR_CURRENT = 0;
    public static final int CHARGING_VTOV_DISCHARGE_CONNECT_STATE = 0;
    public static final int CHARGING_VTOV_MAX_TEMP_ALLOWED = 0;
    public static final int CHARGING_VTOV_MAX_POWER_BATTERY_TEMP = 0;
    public static final int CHARGING_VTOV_DISCHARGE_DURATION = 0;
    public static final int CHARGING_VTOV_DISCHARGE_ELECTRICITY = 0;
    public static final int CHARGING_VTOV_DISCHARGE_QUANTITY = 0;
    public static final int CHARGING_VTOV_LOWEST_DISCHARGE_VALUE = 0;
    public static final int CHARGING_VTOV_LOWEST_DISCHARGE_SETTING_VALUE = 0;
    public static final int CHARGING_VTOV_DISCHARGE_ENDING_REASON = 0;
    public static final int CHARGING_VTOL_STATE = 0;
    public static final int CHARGING_VTOL_REMAINING_HOUR = 0;
    public static final int CHARGING_VTOL_REMAINING_MINUTE = 0;
    public static final int CHARGING_VTOL_REMAINING_HOUR_SET = 0;
    public static final int CHARGING_VTOL_REMAINING_MINUTE_SET = 0;
    public static final int CHARGING_VTOV_CHARGE_START_SOC = 0;
    public static final int CHARGING_VTOV_DISCHARGE_LIMIT_VAL = 0;
    public static final int CHARGING_VTOV_DISCHARGE_LIMIT_VAL_SET = 0;
    public static final int CHARGING_VTOV_DISCHARGE_LOWEST_VAL = 0;
    public static final int CHARGING_OIL_ELECTRICITY_PRIORITY_MODE = 0;
    public static final int CHARGING_OIL_ELECTRICITY_PRIORITY_MODE_ONLINE = 0;
    public static final int CHARGING_OIL_ELECTRICITY_PRIORITY_MODE_SET = 0;
    public static final int CHARGING_PLUG_AND_CHARGE_SWITCH_SET = 0;
    public static final int CHARGING_PLUG_AND_CHARGE_OPEN_STATE = 0;
    public static final int CHARGING_SUPPORT_PLUG_AND_CHARGE = 0;
    public static final int CHARGING_SAFE_BATTERY_SET = 0;
    public static final int CHARGING_LOW_POWER_STATR_ENGINE = 0;
    public static final int CHARGING_LOW_POWER_STATR_ENGINE_SET = 0;
    public static final int CHARGING_TEMPERATURE_LOW_FORECAST_SET = 0;
    public static final int CHARGING_TEMPERATURE_HIGN_FORECAST_SET = 0;
    public static final int CHARGING_ONE_KEY_HEAT_STATE = 0;
    public static final int CHARGING_ONE_KEY_HEAT_STATR_RESULT = 0;
    public static final int CHARGING_UI_PROMPT_0 = 0;
    public static final int CHARGING_UI_PROMPT_1 = 0;
    public static final int CHARGING_UI_PROMPT_2 = 0;
    public static final int CHARGING_UI_PROMPT_3 = 0;
    public static final int CHARGING_UI_PROMPT_4 = 0;
    public static final int CHARGING_UI_PROMPT_5 = 0;
    public static final int CHARGING_ONE_KEY_HEAT_REST_TIME_HOUR = 0;
    public static final int CHARGING_ONE_KEY_HEAT_REST_TIME_MINUTE = 0;
    public static final int CHARGING_FULL_UNLOCK_FLAG = 0;
    public static final int CHARGING_FULL_REST_HOUR = 0;
    public static final int CHARGING_FULL_REST_MINUTE = 0;
    public static final int CHARGING_CWC_FEEDBACK_SIGNAL = 0;
    public static final int CHARGING_MAX_CHARGE_VOLTAGE_ALLOWED = 0;
    public static final int CHARGING_IRON_BATTERY_POWER_MODE = 0;
    public static final int CHARGING_SCHEDULE_ENABLE_STATE = 0;
    public static final int CHARGING_STOP_QUANTITY_SETTING = 0;
    public static final int CHARGING_STOP_QUANTITY_SETTING_SET = 0;
    public static final int CHARGING_STOP_QUANTITY_SUPPORT = 0;
    public static final int CHARGING_STOP_QUANTITY_SWITCH = 0;
    public static final int CHARGING_STOP_QUANTITY_SWITCH_SET = 0;
    public static final int CHARGING_TYPE = 0;
    public static final int CHARGING_WEATHER_TIME_REQUIREMENT = 0;

    // Collision, CPU, DTC and dynamic CAN Feature ID
    public static final int COLLISION_STATE_S = 1904;
    public static final int CPU_TEMPRATURE = 1912;
    /**
     * These setters are consecutive: -1442840508, -1442840507 and DTC_SET_FAULT_CODE_SET at
     * -1442840506. DYNAMIC_CAN_DATA_SET at -1442840546 is in the same negative range.
     */
    public static final int CPU_TEMPRATURE_PMIC_TEMPRATURE_SET = -1442840508;
    public static final int CPU_TEMPRATURE_SET = -1442840507;
    /**
     * Sits one above CPU_TEMPRATURE (1912), unlike the other CPU setters, which use negative IDs.
     */
    public static final int CPU_TEMPRATURE_TEC_CTL_SET = 1913;
    public static final int DTC_REMOTE_DIAG_SET = 0;
    public static final int DTC_SET_FAULT_CODE_SET = -1442840506;
    /**
     * This and DYNAMIC_REQUEST_MONITOR_TABLE (-1728053214) are 5 apart. Both are in the same
     * negative range as the charging change events.
     */
    public static final int DYNAMIC_CAN_DATA = -1728053219;
    public static final int DYNAMIC_CAN_DATA_SET = -1442840546;
    public static final int DYNAMIC_REQUEST_MONITOR_TABLE = -1728053214;

    // Door lock Feature ID
    public static final int DOOR_LOCK_COMMAND_AREA_LEFT_FRONT = 0;
    public static final int DOOR_LOCK_COMMAND_AREA_RIGHT_FRONT = 0;
    public static final int DOOR_LOCK_COMMAND_AREA_LEFT_REAR = 0;
    public static final int DOOR_LOCK_COMMAND_AREA_RIGHT_REAR = 0;
    public static final int DOOR_LOCK_COMMAND_AREA_BACK = 960495676;
    public static final int DOOR_LOCK_COMMAND_AREA_CHILDLOCK_LEFT = 0;
    public static final int DOOR_LOCK_COMMAND_AREA_CHILDLOCK_LEFT_SET = 0;
    public static final int DOOR_LOCK_COMMAND_AREA_CHILDLOCK_RIGHT = 0;
    public static final int DOOR_LOCK_COMMAND_AREA_CHILDLOCK_RIGHT_SET = 0;
    public static final int DOOR_LOCK_REAR_WINDOW_LOCK_STATE = 0;
    public static final int DOOR_LOCK_REAR_WINDOW_LOCK_STATE_SET = 0;
    public static final int DOOR_LOCK_REAR_WINDOW_LOCK_CONFIG = 0;

    // Engine Feature ID
    public static final int ENGINE_MOTOR_INPUT_VOLTAGE = 0;
    public static final int ENGINE_OIL_LEVEL = 0;
    public static final int ENGINE_COOLANT_LEVEL = 0;
    public static final int ENGINE_DISPLACEMENT = 0;
    public static final int ENGINE_POWER = 0;
    public static final int ENGINE_SPEED = 0;
    public static final int ENGINE_SPEED_GB = 282066952;
    /**
     * Equals ENGINE_SPEED_GB + 48.
     */
    public static final int ENGINE_STATE = 282067000;
    public static final int ENGINE_STATE_S = 1973;
    public static final int ENGINE_CODE = 0;
    public static final int ENGINE_HAS_ENGINE_VOICE_SOURCE = 0;
    /**
     * The three engine voice _2nd IDs are consecutive: state is -1728052971, source type is
     * -1728052970 and this one is -1728052969.
     */
    public static final int ENGINE_HAS_ENGINE_VOICE_SOURCE_2nd = -1728052969;
    public static final int ENGINE_SIMULATOR_SOURCE_TYPE = 0;
    public static final int ENGINE_SIMULATOR_SOURCE_TYPE_2nd = -1728052970;
    public static final int ENGINE_SIMULATOR_SOURCE_TYPE_SET = 0;
    public static final int ENGINE_VOICE_SIMULATOR_STATE = 0;
    public static final int ENGINE_VOICE_SIMULATOR_STATE_2nd = -1728052971;
    public static final int ENGINE_VOICE_SIMULATOR_STATE_SET = 0;
    public static final int ENGINE_HAS_ENGINE_VOICE_SIMULATOR = 0;
    public static final int ENGINE_FRONT_MOTOR_SPEED = 0;
    public static final int ENGINE_REAR_MOTOR_SPEED = 0;
    public static final int ENGINE_FRONT_MOTOR_TORQUE = 0;
    public static final int ENGINE_REAR_MOTOR_TORQUE = 0;
    public static final int ENGINE_REAR_MOTOR_TORQUE_F = 0;
    public static final int ENGINE_REAR_MOTOR_TORQUE_F_DM40 = 0;
    public static final int ENGINE_REAR_MOTOR_TORQUE_F_DM40_464 = 0;
    public static final int ENGINE_POWER_YUN = 0;
    public static final int ENGINE_SPEED_WARNING = 0;

    // Energy Feature ID
    public static final int ENERGY_STATE = 0;
    public static final int ENERGY_OPERATION_MODE = 555745294;
    public static final int ENERGY_OPERATION_MODE_ev = 0;
    public static final int ENERGY_ROAD_SURFACE_MODE = 0;
    public static final int ENERGY_ROAD_SURFACE_MODE_2nd = 0;
    public static final int ENERGY_POWER_GENERATION_VALUE = 0;
    public static final int ENERGY_POWER_GENERATION_STATE = 888143882;
    public static final int ENERGY_LOW_VOLTAGE_POWER_LIMIT = 0;
    public static final int ENERGY_OPERATION_MODE_SET = 0;
    public static final int ENERGY_ROAD_SURFACE_MODE_SET = 1950;
    public static final int ENERGY_MODE_SET = 0;
    public static final int ENERGY_MODE_INSTRUMENT = 0;
    public static final int ENERGY_OPERATION_MODE2_SET = 0;
    public static final int ENERGY_MODE_INSTRUMENT_50 = 0;
    public static final int ENERGY_MODE_INSTRUMENT_44 = 0;
    public static final int ENERGY_BCM_STATE = 0;
    public static final int ENERGY_THERMAL_MANAGER_SYS_CMD = 1952;
    /**
     * These energy IDs fill 1932 to 1936 with no gaps, from DC bus voltage at 1932 to low side
     * voltage at 1936.
     */
    public static final int ENERGY_HIGH_SIDE_VOLTAGE = 1935;
    public static final int ENERGY_HIGH_SIDE_CURRENT = 1934;
    public static final int ENERGY_LOW_SIDE_VOLTAGE = 1936;
    public static final int ENERGY_DC_CHARGING_PORT_TEMP = 1933;
    public static final int ENERGY_DC_BUS_VOLTAGE = 1932;
    public static final int ENERGY_DC_WORK_MODE = 919601200;
    public static final int ENERGY_ROAD_SURFACE_KIND = 0;
    public static final int ENERGY_OPERATION_MODE_2nd = 0;
    public static final int ENERGY_BCM_STATE_2nd = 0;

    // GB Feature ID
    public static final int GB_2IN1_TOTAL_MILEAGE = 0;
    /**
     * The _10 and _20 values are 8 apart. CHARGING_DISCHARGE_STATE_VTOL_2nd (614465546) lies
     * between them, so a new value in this range must be checked against both groups.
     */
    public static final int GB_CHARGING_SYSTEM_FAILURE_10 = 614465544;
    public static final int GB_CHARGING_SYSTEM_FAILURE_20 = 614465552;
    public static final int GB_BMC_INSULATION_VALUE = 0;
    public static final int GB_BATTERY_VOLTAGE_HIGH_ALARM = 0;
    public static final int GB_BATTERY_HIGH_TEMP_ALARM = 608174092;
    public static final int GB_BATTERY_NOT_MATCH_ALARM = 0;
    public static final int GB_BATTERY_VOLTATE_LOW_ALARM = 0;
    /**
     * Equals GB_BATTERY_HIGH_TEMP_ALARM + 4.
     */
    public static final int GB_BATTERY_LEVEL_ALARM = 608174096;
    public static final int GB_BATTERY_POOR_CONSISTENCY_ALARM = 0;
    public static final int GB_BATTERY_OVERCHARGE = 0;
    public static final int GB_DM_PLATFORM = 0;
    public static final int GB_DC_SYSTEM_FAILURE = 650117154;
    public static final int GB_BATTERY_PROBE_NUM = 0;
    public static final int GB_DC_CHARGING_FAULT = 615514120;

    // FS Feature ID
    public static final int FS_COND_NEW = 1976;
    public static final int FS_COND_NEW_SET = 1977;
    public static final int FS_COND_RCV_KEY = 1978;
    public static final int FS_COND_RCV_KEY_SET = 1979;
    public static final int FS_COND_UPGRADE = 1980;
    public static final int FS_COND_UPGRADE_SET = 1981;
    public static final int FS_CONFIRM_SET = 1982;
    public static final int FS_KEY_ID = 1983;
    public static final int FS_KEY_ID_SET = 1984;
    public static final int FS_KEY_SET = 1985;
    public static final int FS_STATUS_ALL_SET = 1986;
    public static final int FS_STATUS_OTA = 1987;
    public static final int FS_STATUS_OTA_SET = 1988;
    public static final int FS_STATUS_QC = 1989;
    public static final int FS_STATUS_QC_SET = 1990;
    public static final int FS_STATUS_SECURE_IC_SET = 1991;
    public static final int FS_VER = 1992;
    public static final int FS_VER_DID_SET = 1993;
    public static final int FS_VER_SET = 1994;

    // Function screen notice Feature ID
    public static final int FUNC_SCREEN_NOTICE = 1995;
    public static final int FUNC_SCREEN_NOTICE_SET = 1996;
}
