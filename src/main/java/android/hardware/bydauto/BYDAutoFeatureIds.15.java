package android.hardware.bydauto;

// Vehicle feature identifier constants, grouped by subsystem into nested classes.
public class BYDAutoFeatureIds {

    /**
     * Engine-related identifiers. Every field is a static final int set from a literal, so it is a
     * compile-time constant that the Java compiler copies into each caller. Changing a value here
     * does not reach callers that are already compiled until they are rebuilt.
     */
    public static class Engine {
        /**
         * This constructor throws on every call, so the class is only a holder for its static
         * fields. A subclass constructor must chain to it and would throw too.
         */
        public Engine() { throw new RuntimeException("Stub!"); }

        /**
         * Most fields in this group hold 0 and so share one value. Code that receives an
         * identifier cannot tell those fields apart, and two of them used as case labels in one
         * switch fail to compile as duplicates.
         */
        public static final int ENGINE_CODE = 0;

        public static final int ENGINE_DISPLACEMENT = 0;

        public static final int ENGINE_HAS_ENGINE_VOICE_SIMULATOR = 0;

        public static final int ENGINE_HAS_ENGINE_VOICE_SOURCE = 0;

        public static final int ENGINE_MOTOR_INPUT_VOLTAGE = 0;

        public static final int ENGINE_OIL_LEVEL = 0;

        public static final int ENGINE_POWER = 0;

        public static final int ENGINE_POWER_YUN = 0;

        public static final int ENGINE_SPEED = 0;

        public static final int ENGINE_SPEED_WARNING = 0;

        public static final int ENGINE_VOICE_SIMULATOR_STATE = 0;

        public static final int ENGINE_VOICE_SIMULATOR_STATE_SET = 0;

        public static final int ENGINE_SIMULATOR_SOURCE_TYPE_SET = 0;

        public static final int ENGINE_SIMULATOR_SOURCE_TYPE = 0;

        public static final int ENGINE_FRONT_MOTOR_SPEED = 0;

        public static final int ENGINE_REAR_MOTOR_SPEED = 0;

        public static final int ENGINE_FRONT_MOTOR_TORQUE = 0;

        public static final int ENGINE_REAR_MOTOR_TORQUE = 0;

        public static final int ENGINE_REAR_MOTOR_TORQUE_F = 0;

        public static final int ENGINE_REAR_MOTOR_TORQUE_F_DM40 = 0;

        public static final int ENGINE_REAR_MOTOR_TORQUE_F_DM40_464 = 0;

        public static final int ENGINE_COOLANT_LEVEL = 0;

        /**
         * Only the nonzero fields in this group differ from one another by value. An equality
         * check can single out one of them but cannot single out any field declared as 0.
         */
        public static final int ENGINE_SPEED_GB = 282066952;

        /**
         * Identifiers include negative ints, so treat each one as an opaque 32-bit value. A test
         * such as "id < 0 means absent" would reject ENGINE_SIMULATOR_SOURCE_TYPE_2nd.
         */
        public static final int ENGINE_SIMULATOR_SOURCE_TYPE_2nd = -1728052970;

        public static final int ENGINE_HAS_ENGINE_VOICE_SOURCE_2nd = -1728052969;

        /**
         * The three _2nd identifiers are consecutive (-1728052971, -1728052970, -1728052969) but
         * are not declared in numeric order. Declaration order says nothing about value order.
         */
        public static final int ENGINE_VOICE_SIMULATOR_STATE_2nd = -1728052971;

        /**
         * ENGINE_STATE_S (1973) and ENGINE_STATE (282067000) differ, so a suffixed name is a
         * separate identifier, not an alias of the plain one.
         */
        public static final int ENGINE_STATE_S = 1973;

        public static final int ENGINE_STATE = 282067000;
    }

    /**
     * Identifiers for the screen-notice pair; both hold distinct nonzero values.
     */
    public static class Func {
        /**
         * Throws on every call, as in Engine; use the static fields directly.
         */
        public Func() { throw new RuntimeException("Stub!"); }

        /**
         * The _SET identifier (1996) and the plain one (1995) differ by value, so a handler keyed
         * on one never matches the other.
         */
        public static final int FUNC_SCREEN_NOTICE_SET = 1996;

        public static final int FUNC_SCREEN_NOTICE = 1995;
    }

    /**
     * The largest group. As in Engine, most fields are 0 and indistinguishable by value, while the
     * nonzero ones mix positive and negative ints.
     */
    public static class Gb {
        /**
         * Throws on every call; the class exists only for its constants.
         */
        public Gb() { throw new RuntimeException("Stub!"); }

        public static final int GB_MIL_LIGHT = 0;

        public static final int GB_THIRD_GENERATION_ALGORITHM_ESTIMATE = 0;

        public static final int GB_PROBE_MAX_TEMP = 0;

        public static final int GB_PROBE_MIN_TEMP = 0;

        public static final int GB_BATTERY_PROBE_NUM = 0;

        public static final int GB_MAX_TEMP_PROBE_NUM = 0;

        public static final int GB_MIN_TEMP_PROBE_NUM = 0;

        public static final int GB_BMC_INSULATION_VALUE = 0;

        public static final int GB_INSULATION_VALUE = 0;

        public static final int GB_SINGLE_VOLTAGE_HIGH_ALARM = 608174104;

        public static final int GB_DC_SYSTEM_FAILURE = 650117154;

        public static final int GB_DYNAMIC_DATA_CALLBACK = -1728053217;

        public static final int GB_BATTERY_OVERCHARGE = 0;

        public static final int GB_SENT_MONITOR_TABLE_SET = -1442840543;

        public static final int GB_IPM_TEMP_STATE = 0;

        public static final int GB_EV_FUNCTION_LIMITED_240 = 0;

        /**
         * GB_EV_FUNCTION_LIMITED_244 is nonzero while GB_EV_FUNCTION_LIMITED_240 is 0. Names that
         * differ only in a numeric suffix do not follow a shared value pattern.
         */
        public static final int GB_EV_FUNCTION_LIMITED_244 = 608174120;

        public static final int GB_BATTERY_LEVEL_ALARM = 608174096;

        public static final int GB_BATTERY_HIGH_TEMP_ALARM = 608174092;

        public static final int GB_BATTERY_VOLTATE_LOW_ALARM = 0;

        public static final int GB_BATTERY_VOLTAGE_HIGH_ALARM = 0;

        public static final int GB_BATTERY_NOT_MATCH_ALARM = 0;

        public static final int GB_BATTERY_POOR_CONSISTENCY_ALARM = 0;

        public static final int GB_DM_PLATFORM = 0;

        public static final int GB_FRONT_MOTOR_BUS_VOLTAGE = 0;

        public static final int GB_REAR_MOTOR_BUS_VOLTAGE = 0;

        public static final int GB_FRONT_MOTOR_BUS_VOLTAGE_DM40_464 = 0;

        public static final int GB_REAR_MOTOR_BUS_VOLTAGE_DM40_464 = 0;

        public static final int GB_FRONT_MOTOR_BUS_VOLTAGE_DM40 = 0;

        public static final int GB_REAR_MOTOR_BUS_VOLTAGE_DM40 = 0;

        /**
         * The _10 and _20 identifiers differ by 8 (614465544 and 614465552). Neither value can be
         * derived from the number in its name.
         */
        public static final int GB_CHARGING_SYSTEM_FAILURE_10 = 614465544;

        public static final int GB_CHARGING_SYSTEM_FAILURE_20 = 614465552;

        public static final int GB_VOLTAGE_HIGH_INTERLOCK_ALARM = 608174142;

        public static final int GB_VOLTAGE_LOW_ALARM = 608174102;

        public static final int GB_LEAKAGE_ALARM = 0;

        public static final int GB_VACUUM_PUMP_SYSTEM_FAILURE = 0;

        public static final int GB_HIGH_TEMP_ALARM = 650117136;

        public static final int GB_WATE_TEMP_ALARM = 0;

        public static final int GB_SOC_LOW_ALARM = 0;

        public static final int GB_SOC_HIGH_ALARM = 0;

        public static final int GB_SOC_TRIP_ALARM = 0;

        public static final int GB_POWER_MOTOR_TEMP_STATE = 0;

        public static final int GB_TIME_STAME = 0;

        public static final int GB_2IN1_TOTAL_MILEAGE = 0;

        public static final int GB_TEMP_DIFF_ALARM = 0;

        public static final int GB_VOLTAGE_LEAKAGE_ALARM = 608174094;

        public static final int GB_THERMAL_RUNAWAY = 0;

        public static final int GB_DC_CHARGING_FAULT = 615514120;

        public static final int GB_SIMULATE_ALARM = 1841299490;

        public static final int GB_NOTICE_MCU_REPORT_TIME_STAME_SET = 0;

        public static final int GB_NOTIFY_MCU_REPORT_EDR_SET = 0;

        public static final int GB_OK_LIGHT_DISPLAY_STATE = 0;

        public static final int GB_LEFT_FRONT_MOTOR_IGBT_TEMP = 0;

        public static final int GB_LEFT_FRONT_MOTOR_TEMP = 0;

        public static final int GB_LEFT_FRONT_MOTOR_ACTUAL_TORQUE = 0;

        public static final int GB_LEFT_FRONT_MOTOR_DC_GENERATOR_CURRENT = 0;

        public static final int GB_LEFT_FRONT_MOTOT_ROTATION_SPEED = 0;

        public static final int GB_LEFT_REAR_MOTOR_IGBT_TEMP = 0;

        public static final int GB_LEFT_REAR_MOTOR_TEMP = 0;

        public static final int GB_LEFT_REAR_MOTOR_ACTUAL_TORQUE = 0;

        public static final int GB_LEFT_REAR_MOTOR_DC_GENERATOR_CURRENT = 0;

        public static final int GB_LEFT_REAR_MOTOT_ROTATION_SPEED = 0;

        public static final int GB_RIGHT_FRONT_MOTOR_IGBT_TEMP = 0;

        public static final int GB_RIGHT_FRONT_MOTOR_TEMP = 0;

        public static final int GB_RIGHT_FRONT_MOTOR_ACTUAL_TORQUE = 0;

        public static final int GB_RIGHT_FRONT_MOTOR_DC_GENERATOR_CURRENT = 0;

        public static final int GB_RIGHT_FRONT_MOTOT_ROTATION_SPEED = 0;

        public static final int GB_RIGHT_REAR_MOTOR_IGBT_TEMP = 0;

        public static final int GB_RIGHT_REAR_MOTOR_TEMP = 0;

        public static final int GB_RIGHT_REAR_MOTOR_ACTUAL_TORQUE = 0;

        public static final int GB_RIGHT_REAR_MOTOR_DC_GENERATOR_CURRENT = 0;

        public static final int GB_RIGHT_REAR_MOTOT_ROTATION_SPEED = 0;

        public static final int GB_FRONT_MOTOR_TEMP = 0;

        public static final int GB_TREAR_MOTOR_TEMP = 0;

        public static final int GB_FRONT_MOTOR_TEMP_DM40 = 0;

        public static final int GB_TREAR_MOTOR_TEMP_DM40 = 0;

        public static final int GB_FRONT_MOTOR_TEMP_DM40_464 = 0;

        public static final int GB_TREAR_MOTOR_TEMP_DM40_464 = 0;

        public static final int GB_FRONT_MOTOR_IPM_TEMP = 0;

        public static final int GB_REAR_MOTOR_IPM_TEMP = 0;

        public static final int GB_FRONT_MOTOR_IPM_TEMP_DM40 = 0;

        public static final int GB_REAR_MOTOR_IPM_TEMP_DM40 = 0;

        public static final int GB_FRONT_MOTOR_IPM_TEMP_DM40_464 = 0;

        public static final int GB_REAR_MOTOR_IPM_TEMP_DM40_464 = 0;

        public static final int GB_REAR_MOTOR_TARGET_TORQUE = 0;

        public static final int GB_IPM_TEMP_STATE_EV = 0;

        public static final int GB_SOC_UPWARD_CORRECTION_FACTOR = 0;
    }

    /**
     * Gearbox and brake identifiers. The nonzero values here are GEARBOX_EPB_STATE,
     * GEARBOX_AUTO_MODE_TYPE and GEARBOX_STATE.
     */
    public static class Gearbox {
        /**
         * Throws on every call; not meant to be instantiated.
         */
        public Gearbox() { throw new RuntimeException("Stub!"); }

        public static final int GEARBOX_EPB_STATE = 562036753;

        public static final int GEARBOX_AUTO_MODE_TYPE = 555745336;

        public static final int GEARBOX_CODE = 0;

        public static final int GEARBOX_AUTOMATIC_GEAR = 0;

        public static final int GEARBOX_TYPE = 0;

        public static final int GEARBOX_AUTOMATIC_GEAR_3rd = 0;

        public static final int GEARBOX_MANUAL_MODE_LEVEL = 0;

        public static final int GEARBOX_PARK_BRAKE_SWITCH = 0;

        public static final int GEARBOX_BRAKE_FLUID_LEVEL = 0;

        public static final int GEARBOX_BRAKE_PEDAL = 0;

        public static final int GEARBOX_ACTUAL_GERA_STATE = 0;

        /**
         * GEARBOX_STATE (2077) is small next to the other nonzero gearbox values. Do not assume
         * identifiers within one group share a magnitude or range.
         */
        public static final int GEARBOX_STATE = 2077;
    }

    /**
     * Instrument-cluster identifiers. As elsewhere, most are 0, so only the nonzero ones can be
     * told apart by value.
     */
    public static class Instrument {
        /**
         * Throws on every call, as in the other nested classes.
         */
        public Instrument() { throw new RuntimeException("Stub!"); }

        public static final int INSTRUMENT_RADIO_INFO_SET = 0;

        public static final int INSTRUMENT_RADIO_INFO_RESULT = 1108152336;

        public static final int INSTRUMENT_RADIO_STATE_SET = 0;

        public static final int INSTRUMENT_TURN_SIGNAL_LEFT_STATE = 0;

        public static final int INSTRUMENT_TURN_SIGNAL_RIGHTT_STATE = 0;

        public static final int INSTRUMENT_TURN_SIGNAL_LEFT_COLOR = 0;

        public static final int INSTRUMENT_TURN_SIGNAL_RIGHT_COLOR = 0;

        public static final int INSTRUMENT_TURN_SIGNAL_SOUND = 0;

        public static final int INSTRUMENT_TARGET_COMPANY_ADDRESS_INFO_SET = 0;

        public static final int INSTRUMENT_TARGET_HOME_ADDRESS_INFO_SET = 0;

        public static final int INSTRUMENT_TARGET_NEXT_PATHNAME_INFO_SET = 0;

        public static final int INSTRUMENT_RESPONSE_BLE_RESULT = 0;

        public static final int INSTRUMENT_SEEK_PHISICAL_KEY_RESULT = 0;

        public static final int INSTRUMENT_SEARCH_APPLE_KEY_RESULT = 0;

        public static final int INSTRUMENT_RESPONSE_BLE_COMMAND = 0;

        public static final int INSTRUMENT_REMOTE_DRIVING_REMINDER = 0;

        public static final int INSTRUMENT_QUICK_AIR_LEAK = 0;

        public static final int INSTRUMENT_SCREEN_TYPE = 0;

        public static final int INSTRUMENT_POWER_ON_ERROR_INFO = 0;

        public static final int INSTRUMENT_POWER_OFF_ERROR_INFO = 0;

        public static final int INSTRUMENT_POWER_OFF_UI_PROMPT = 0;

        public static final int INSTRUMENT_THREE_LINE_LYRICS_SET = 0;

        public static final int INSTRUMENT_UNIT_TEMPERATURE_SET = 0;

        public static final int INSTRUMENT_UNIT_POWER_SET = 0;

        public static final int INSTRUMENT_UNIT_PRESSURE_SET = 0;

        public static final int INSTRUMENT_UNIT_RESET_SET = 0;

        public static final int INSTRUMENT_UNIT_FUELCON_ONLINE = 0;

        /**
         * The _ONLINE identifiers here are negative, while INSTRUMENT_UNIT_FUELCON_DISTANCE is
         * positive. Related names carry unrelated signs and magnitudes.
         */
        public static final int INSTRUMENT_UNIT_FUELCON_DISTANCE_ONLINE = -910163931;

        public static final int INSTRUMENT_UNIT_TEMPERATURE_ONLINE = -910163936;

        public static final int INSTRUMENT_UNIT_POWER_ONLINE = 0;

        public static final int INSTRUMENT_UNIT_PRESSURE_ONLINE = 0;

        public static final int INSTRUMENT_UNIT_TEMPERATURE = 0;

        public static final int INSTRUMENT_UNIT_TEMPERATURE_0A = 0;

        public static final int INSTRUMENT_UNIT_POWER = 0;

        public static final int INSTRUMENT_UNIT_PRESSURE = 0;

        public static final int INSTRUMENT_UNIT_FUELCON = 0;

        public static final int INSTRUMENT_UNIT_INSTANT_FUELCON = 0;

        public static final int INSTRUMENT_UNIT_FUELCON_DISTANCE = 1237319717;

        /**
         * The *_SYSTEM and *_FUNCTION identifiers from here to INSTRUMENT_SUNROOF_SYSTEM lie
         * between 2613 and 2654 and are not in numeric order. Sort by value, not by position, if
         * order matters.
         */
        public static final int INSTRUMENT_TRANSMISSION_SYSTEM = 2654;

        public static final int INSTRUMENT_TRANSMISSION_FUNCTION = 2653;

        public static final int INSTRUMENT_STEERING_SYSTEM = 2641;

        public static final int INSTRUMENT_RIGHT_FRONT_LIGHT_SYSTEM = 2625;

        public static final int INSTRUMENT_PREDICTIVE_BRAKE_SYSTEM = 2613;

        public static final int INSTRUMENT_TRAFFIC_SIGN_RECOGNITION_SYSTEM = 2652;

        public static final int INSTRUMENT_SUNROOF_SYSTEM = 2642;

        public static final int INSTRUMENT_SVS_INDICATOR = 0;

        public static final int INSTRUMENT_WATER_TEMP_METER_PERCENT = 0;

        public static final int INSTRUMENT_SECURITY_ELECTRICITY = 0;

        public static final int INSTRUMENT_POWER_MAINTENANCE_QUIT_PEM_FLAG = 0;

        public static final int INSTRUMENT_REAR_FOG_LAMPS_SWITCH_STATE = 0;

        public static final int INSTRUMENT_PEM_LITTLE_SECTION_QUANTITY_SET = 0;

        public static final int INSTRUMENT_PEM_SECTION_AMOUNT_SET = 0;

        public static final int INSTRUMENT_PEM_FIRST_SECTION_TYPE_SET = 0;

        public static final int INSTRUMENT_PEM_SECOND_SECTION_TYPE_SET = 0;

        public static final int INSTRUMENT_PEM_THIRD_SECTION_TYPE_SET = 0;

        public static final int INSTRUMENT_PEM_FOURTH_SECTION_TYPE_SET = 0;

        public static final int INSTRUMENT_PEM_FIFTH_SECTION_TYPE_SET = 0;

        public static final int INSTRUMENT_PEM_SIXTH_SECTION_TYPE_SET = 0;

        public static final int INSTRUMENT_PEM_SEVENTH_SECTION_TYPE_SET = 0;

        public static final int INSTRUMENT_PEM_NINTH_SECTION_TYPE_SET = 0;

        public static final int INSTRUMENT_PEM_TENTH_SECTION_TYPE_SET = 0;

        public static final int INSTRUMENT_PEM_FIRST_SECTION_LENGTH_SET = 0;

        public static final int INSTRUMENT_PEM_SECOND_SECTION_LENGTH_SET = 0;

        public static final int INSTRUMENT_PEM_THIRD_SECTION_LENGTH_SET = 0;

        public static final int INSTRUMENT_PEM_FOURTH_SECTION_LENGTH_SET = 0;

        public static final int INSTRUMENT_PEM_FIFTH_SECTION_LENGTH_SET = 0;

        public static final int INSTRUMENT_PEM_SIXTH_SECTION_LENGTH_SET = 0;

        public static final int INSTRUMENT_PEM_SEVENTH_SECTION_LENGTH_SET = 0;

        public static final int INSTRUMENT_PEM_NINTH_SECTION_LENGTH_SET = 0;

        public static final int INSTRUMENT_PEM_TENTH_SECTION_LENGTH_SET = 0;

        public static final int INSTRUMENT_PEM_FIRST_ROAD_CONGESTION_LEVEL_SET = 0;

        public static final int INSTRUMENT_PEM_SECOND_ROAD_CONGESTION_LEVEL_SET = 0;

        public static final int INSTRUMENT_PEM_THIRD_ROAD_CONGESTION_LEVEL_SET = 0;

        public static final int INSTRUMENT_PEM_FOURTH_ROAD_CONGESTION_LEVEL_SET = 0;

        public static final int INSTRUMENT_PEM_SIXTH_ROAD_CONGESTION_LEVEL_SET = 0;

        public static final int INSTRUMENT_PEM_SEVENTH_ROAD_CONGESTION_LEVEL_SET = 0;

        public static final int INSTRUMENT_PEM_NINTH_ROAD_CONGESTION_LEVEL_SET = 0;

        public static final int INSTRUMENT_PEM_TENTH_ROAD_CONGESTION_LEVEL_SET = 0;

        public static final int INSTRUMENT_PEM_TOTAL_ENERGY_CONSUMPTION_OPTIMIZATION = 0;

        public static final int INSTRUMENT_PEM_FUNCTION_VALID_FLAG = 0;

        public static final int INSTRUMENT_PEM_FUNCTION_SWITCH_STATUS_SET = 0;

        public static final int INSTRUMENT_PEM_FUNCTION_MAPPING_NAVI_STATUS_SET = 0;

        public static final int INSTRUMENT_SOC_BALANCE_LOWER_LIMIT = 0;

        public static final int INSTRUMENT_SEND_DESTINATION_STATUS_SET = 0;

        public static final int INSTRUMENT_SEND_NAVI_STATUS_SET = 0;

        public static final int INSTRUMENT_PLANNED_CAR_DAY = 0;

        public static final int INSTRUMENT_PLANNED_CAR_MONTH = 0;

        public static final int INSTRUMENT_PLANNED_CAR_TODAY_TOMORROW = 0;

        public static final int INSTRUMENT_PLANNED_CAR_HOUR = 0;

        public static final int INSTRUMENT_PLANNED_CAR_MINUTE = 0;

        public static final int INSTRUMENT_PLANNED_CHARGE_DAY = 0;

        public static final int INSTRUMENT_PLANNED_CHARGE_MONTH = 0;

        public static final int INSTRUMENT_PLANNED_CHARGE_TODAY_TOMORROW = 0;

        public static final int INSTRUMENT_PLANNED_CHARGE_HOUR = 0;

        public static final int INSTRUMENT_PLANNED_CHARGE_MINUTE = 0;

        public static final int INSTRUMENT_SPEED_REMINDER = 0;

        /**
         * This field is 0, while INSTRUMENT_UNIT_FUELCON_DISTANCE (1237319717) and
         * INSTRUMENT_UNIT_FUELCON_DISTANCE_ONLINE (-910163931) are nonzero. The three cannot be
         * derived from one another.
         */
        public static final int INSTRUMENT_UNIT_FUELCON_DISTANCE_SET = 0;

        public static final int INSTRUMENT_REAR_FOG_LAMPS_SWITCH_SET = 0;

        public static final int INSTRUMENT_REMAINING_DISCHARGE_TIME = 0;

        public static final int INSTRUMENT_TRAFFIC_SIGN_IDENTIFY = 0;

        public static final int INSTRUMENT_TRAFFIC_SIGN_IDENTIFY_VALUE = 0;

        public static final int INSTRUMENT_TRAFFIC_SIGN_IDENTIFY_23A = 0;

        public static final int INSTRUMENT_SRS_BREAKDOWN = 0;

        public static final int INSTRUMENT_TIRE_PRESSURE_BREAKDOWN = 0;

        public static final int INSTRUMENT_SMART_ENTRY_REPLY_IKEY_SEARCH_DATA_STATE = 0;

        public static final int INSTRUMENT_SEARCH_APPLE_KEY_SET = 0;

        public static final int INSTRUMENT_SMART_KEY_SYS_WARN_LIGHT = 0;

        public static final int INSTRUMENT_SAFETY_DISPLAY_STATE_SET = 0;

        public static final int INSTRUMENT_REMAIN_DRIVING_TIME_DAY_SET = 0;

        public static final int INSTRUMENT_SPORT_MEMORY_GUIDE_USER_ACT_SET = 0;

        public static final int INSTRUMENT_SAVE_MEMORY_GUIDE_USER_ACT_SET = 0;

        public static final int INSTRUMENT_TRAVEL_TIME_DISPLAY_STATE = 0;

        public static final int INSTRUMENT_REGISTER_APPLE_KEY_SET = 0;
    }
}
