package android.hardware.bydauto;

/**
 * Feature identifiers used by the BYD auto feature API. The nested Setting class holds
 * integer constants for vehicle setting identifiers.
 */
public class BYDAutoFeatureIds {

    /**
     * Holds only int constants, each public static final with a constant initializer, so the
     * compiler copies the value into every class that reads it. A change to a value here reaches
     * callers only after those callers are rebuilt.
     */
    public static class Setting {
        /**
         * Every constant in this class is 0. An id compared with == against any one of them
         * matches all of them. No two of them can label cases in the same switch, because Java
         * rejects duplicate case labels. Used as keys of a map, they all land on one entry, so a
         * later put replaces an earlier one. Logging the int alone gives 0 whichever name was
         * used.
         */
        public static final int SETTING_FRONT_LUGGAGE_COMPARTMENT_RETRIEVAL_SWITCH_SET = 0;
        public static final int SETTING_ELECTRIC_TAIL_AUTOMATIC_MODE_VOICE_SWITCH_SET = 0;
        public static final int SETTING_ELECTRIC_TAIL_SOFT_SWITCH_ORDER_SET = 0;
        public static final int SETTING_ELECTRIC_TAIL_VOICE_SWITCH_ORDER_SET = 0;
        public static final int SETTING_ELECTRIC_TAIL_WELCOME_FUNCTION_STATUS_SET = 0;
        public static final int SETTING_ELECTRIC_TAIL_REPAIR_FUNCTION_STATUS_SET = 0;
        public static final int SETTING_INSTRUMENT_BACKLIGHT_BRIGHTNESS_GEAR = 0;
        public static final int SETTING_INSTRUMENT_FATIGUE_RELIEF_PROMPT_SET = 0;
        public static final int SETTING_INSTRUMENT_THEME_SET = 0;
        public static final int SETTING_DRIVING_MODE_KEY = 0;
        public static final int SETTING_HEIGHT_CONTROL_OFF_SWITCH_SET = 0;
        public static final int SETTING_HEIGHT_GEAR_INHIBIT_MODE_FIXED = 0;
        public static final int SETTING_HEIGHT_GEAR_INHIBIT_MODE_FOLLOW_SPEED = 0;
        /**
         * Many names come in pairs, one ending in _SET and one without, as this one and
         * SETTING_FRONT_LUGGAGE_COMPARTMENT_RETRIEVAL_SWITCH_SET above. Both members of a pair
         * hold 0, so code holding only the int cannot tell which one it was given.
         */
        public static final int SETTING_FRONT_LUGGAGE_COMPARTMENT_RETRIEVAL_SWITCH = 0;
        public static final int SETTING_ELECTRIC_TAIL_AUTOMATIC_MODE_SWITCH_STATUS = 0;
        public static final int SETTING_ELECTRIC_TAIL_CURRENT_STATUS = 0;
        public static final int SETTING_ELECTRIC_TAIL_WARNING_PROMPT = 0;
        public static final int SETTING_DRIVER_INTERSETING_AREA_SET = 0;
        public static final int SETTING_DRIVING_LONG_TIME_MONITOR_STATE = 0;
        public static final int SETTING_DISTRACT_MONITOR_STATE = 0;
        public static final int SETTING_FATIGUE_MONITOR_STATE = 0;
        public static final int SETTING_LF_MASSAGE_WORK_MODE = 0;
        public static final int SETTING_LF_MASSAGE_WORK_INTENSITY = 0;
        public static final int SETTING_FRONT_CONGESTION_REMINDER_SWITCH_SET = 0;
        public static final int SETTING_FRONT_CONGESTION_REMINDER_SWITCH = 0;
        public static final int SETTING_DMS_SELFCHECK_STATE = 0;
        public static final int SETTING_LAUNCH_FUNCTION_ACTIVATION_FLAG = 0;
        public static final int SETTING_ELECTRIC_TAIL_PLACE_INFO_FEEDBACK = 0;
        public static final int SETTING_ELECTRIC_TAIL_CURRENT_POSITION = 0;
        public static final int SETTING_ELECTRIC_TAIL_MOTOR_THERMAL_PROTECT_STATUS = 0;
        public static final int SETTING_ELECTRIC_STRING_SYSTEM_WORKING_STATUS = 0;
        public static final int SETTING_FATIGUE_RELIEF_SWITCH_SET = 0;
        public static final int SETTING_FATIGUE_RELIEF_TEM_SET = 0;
        public static final int SETTING_EPB_WORDS_REMIND = 0;
        public static final int SETTING_DMS_SWITCH_FEEDBACK = 0;
        public static final int SETTING_DMS_ASSEMBLE_STATUS = 0;
        public static final int SETTING_DMS_MODE_SET = 0;
        public static final int SETTING_FATIGUE_MONITORING_STATUS = 0;
        public static final int SETTING_HUMAN_INTERVENTION_PROMPT_INFORMATION = 0;
        public static final int SETTING_ELECTRIC_TAIL_CONFIG = 0;
        public static final int SETTING_ELECTRIC_TAIL_INITIALIZATION_STATUS = 0;
        public static final int SETTING_LEFT_FRONT_DOOR_OPEN_ANGLE_SET = 0;
        public static final int SETTING_DRIVER_PRESENCE_MONITOR_SET = 0;
        public static final int SETTING_DRIVER_FATIGUE_MONITOR_WITCH_SET = 0;
        public static final int SETTING_DOOR_LOCK_PROMPT_STATUS = 0;
        public static final int SETTING_COOLING_FAN_PROMPT_STATUS = 0;
        public static final int SETTING_CAMPING_MODE_ENTER_FAIL_PROMPT = 0;
        public static final int SETTING_FASTEN_SEATBELT_CLOSE_LEFT_FRONT_DOOR_SET = 0;
        public static final int SETTING_FASTEN_SEATBELT_CLOSE_LEFT_FRONT_DOOR = 0;
        public static final int SETTING_LEFT_FRONT_DOOR_OPEN_ANGLE = 0;
        public static final int SETTING_LF_HEADREST_CONFIG = 0;
        public static final int SETTING_LF_LEG_REST_CONFIG = 0;
        public static final int SETTING_FRONT_RAIN_WIPER_SPEED = 0;
        public static final int SETTING_LF_ELECTRIC_CONFIG = 0;
        public static final int SETTING_LF_MASSAGE_CONFIG = 0;
        public static final int SETTING_ELECTRIC_DOOR_BRAKE_CLOSING_STATUS_SET = 0;
        public static final int SETTING_ELECTRIC_DOOR_BRAKE_CLOSING_STATUS = 0;
        public static final int SETTING_FRONT_DIFFERENTIAL_LOCK_REQUEST_SET = 0;
        public static final int SETTING_FRONT_DIFFERENTIAL_LOCK_STATE = 0;
        public static final int SETTING_ELECTRIC_TAIL_REPAIR_FUNCTION_STATUS = 0;
        public static final int SETTING_CAMPING_MODE_SWITCH_STATUS_SET = 0;
        public static final int SETTING_CAMPING_MODE_SWITCH_STATUS = 0;
        public static final int SETTING_ELECTRIC_CONTAINER_DEBLOCK_SET = 0;
        public static final int SETTING_ELECTRIC_CONTAINER_FLAG = 0;
        public static final int SETTING_CVC_WORKING_MODE_SET = 0;
        public static final int SETTING_DVC_RESOLUTION = 0;
        public static final int SETTING_DVC_DATA_TYPE = 0;
        public static final int SETTING_DVC_FPS = 0;
        public static final int SETTING_EPB_TRAILER_MODE_SWITCH_SET = 0;
        public static final int SETTING_EPB_TRAILER_MODE_STATUS = 0;
        public static final int SETTING_DISABLE_JACK = 0;
        public static final int SETTING_FETCH_FUNCTION_DISABLE = 0;
        public static final int SETTING_EMERGENCY_BRAKE_WARNING_SWITCH_SET = 0;
        public static final int SETTING_EMERGENCY_BRAKE_WARNING_SWITCH = 0;
        public static final int SETTING_INTERSECTION_COLLISION_WARNING_SWITCH_SET = 0;
        public static final int SETTING_INTERSECTION_COLLISION_WARNING_SWITCH = 0;
        public static final int SETTING_LAUNCH_INSTRUMENY_BULLET_PROMPT = 0;
        public static final int SETTING_LF_SEAT_HORIZONTAL_UNINITIALIZED = 0;
        public static final int SETTING_LF_SEAT_CUSHION_UNINITIALIZED = 0;
        public static final int SETTING_LF_SEAT_BACKREST_UNINITIALIZED = 0;
        public static final int SETTING_LF_SEAT_HEIGHT_UNINITIALIZED = 0;
        public static final int SETTING_HUD_IMAGE_TEXT_INFO_FUSION_SWITCH_SET = 0;
        public static final int SETTING_CVC_FUNCTION_CONFIG = 0;
        public static final int SETTING_FRONT_WIPER_CLEAN_VOICE_CTRL_SET = 0;
        public static final int SETTING_LAS_REQUEST_THINKING_MODE = 0;
        public static final int SETTING_LAS_REQUEST_MOVIE_MODE = 0;
        public static final int SETTING_EPB_SWITCH_SET = 0;
        public static final int SETTING_EPB_SWITCH_CONFIGURATION = 0;
        public static final int SETTING_EPB_TYPE = 0;
        public static final int SETTING_FRONT_WHEEL_SUSPENSION_COMBINATION_HEIGHT_ADJUSTMENT_LEVEL = 0;
        /**
         * These three _HAL names repeat SETTING_LF_ELECTRIC_CONFIG, SETTING_LF_HEADREST_CONFIG and
         * SETTING_LF_LEG_REST_CONFIG with a suffix added. Each pair holds the same value, 0.
         */
        public static final int SETTING_LF_ELECTRIC_CONFIG_HAL = 0;
        public static final int SETTING_LF_HEADREST_CONFIG_HAL = 0;
        public static final int SETTING_LF_LEG_REST_CONFIG_HAL = 0;
        public static final int SETTING_LIGHT_STAR_RING_ATMOSPHERE_LAMP_BRIGHTNESS = 0;
        public static final int SETTING_LIGHT_STAR_SKY_ATMOSPHERE_LAMP_BRIGHTNESS = 0;
        public static final int SETTING_LIGHT_STAR_RING_ATMOSPHERE_LAMP_COLOR = 0;
        public static final int SETTING_LIGHT_STAR_SKY_ATMOSPHERE_LAMP_COLOR = 0;
        public static final int SETTING_DIFFERENTIAL_LOCK_MULTIMEDIA_PROMPT_FLAG = 0;
        /**
         * Names ending in lower-case _hal_only keep that case as written, and references must
         * match it exactly because Java identifiers are case-sensitive. This one shares its base
         * name and its value, 0, with SETTING_DRAG_MODE_PROMPT_PROHIBIT_HEIGHT_ADJUSTMENT further
         * down.
         */
        public static final int SETTING_DRAG_MODE_PROMPT_PROHIBIT_HEIGHT_ADJUSTMENT_hal_only = 0;
        public static final int SETTING_IVI_MEDITATION_MODE_CONFIG_SET = 0;
        public static final int SETTING_FSE_CONNECTION_STATUS_SET = 0;
        public static final int SETTING_FSE_BOSSKEY_CONFIG = 0;
        public static final int SETTING_IFB_MASK_STATUS_PROMPT = 0;
        public static final int SETTING_FSE_WIFI_PASSWORD_WRITE_FEEDBACK_SET = 0;
        public static final int SETTING_FSE_WIFI_USERNAME_WRITE_FEEDBACK_SET = 0;
        public static final int SETTING_FSE_WIFI_ENCRYPT_MODE_WRITE_FEEDBACK_SET = 0;
        public static final int SETTING_FSE_REQUEST_SYNC_IVI_CONNECT_INFO_SET = 0;
        public static final int SETTING_FSE_SCENE_MODE_SET_GET = 0;
        public static final int SETTING_FSE_SCREEN_CARRY_FLAG_SET = 0;
        public static final int SETTING_FSE_REQ_ENTER_QUIT_MEDITATION_MODE_SET = 0;
        public static final int SETTING_FSE_SWITCH_MACHINE_STATUS_SET = 0;
        public static final int SETTING_FSE_BOSS_ONEKEY_CONFIG = 0;
        public static final int SETTING_FSE_ROOF_PROJECTION_STATUS = 0;
        public static final int SETTING_FSE_SEAT_BACKREST_POSITION_SET = 0;
        public static final int SETTING_FSE_SEAT_LEGHOLDER_POSITION_SET = 0;
        public static final int SETTING_FSE_SEAT_MEMORY_CONFIG = 0;
        public static final int SETTING_IVI_SCEME_MODE = 0;
        /**
         * The twelve lane entries carry 1 to 12 in their names only. Their values are all 0, so a
         * lane number cannot be turned into an id by arithmetic. For example,
         * SETTING_LANE_1_STATES_SET + 2 gives 2, while SETTING_LANE_3_STATES_SET is 0. Loops over
         * lanes need to list the twelve names explicitly.
         */
        public static final int SETTING_LANE_1_STATES_SET = 0;
        public static final int SETTING_LANE_2_STATES_SET = 0;
        public static final int SETTING_LANE_3_STATES_SET = 0;
        public static final int SETTING_LANE_4_STATES_SET = 0;
        public static final int SETTING_LANE_5_STATES_SET = 0;
        public static final int SETTING_LANE_6_STATES_SET = 0;
        public static final int SETTING_LANE_7_STATES_SET = 0;
        public static final int SETTING_LANE_8_STATES_SET = 0;
        public static final int SETTING_LANE_9_STATES_SET = 0;
        public static final int SETTING_LANE_10_STATES_SET = 0;
        public static final int SETTING_LANE_11_STATES_SET = 0;
        public static final int SETTING_LANE_12_STATES_SET = 0;
        public static final int SETTING_DRAG_MODE_CONFIG = 0;
        public static final int SETTING_INTELLIGENT_MAP_ENERGY_MANAGEMENT_CONFIG = 0;
        /**
         * Same base name as SETTING_FETCH_FUNCTION_DISABLE and the same value, 0.
         */
        public static final int SETTING_FETCH_FUNCTION_DISABLE_hal_only = 0;
        public static final int SETTING_GREEN_WAVE_SPEED_GUIDANCE_SWITCH_SET = 0;
        public static final int SETTING_GREEN_WAVE_SPEED_GUIDANCE_SWITCH = 0;
        /**
         * Same value, 0, as every other entry; there is no counterpart without the _hal_only
         * suffix in this class.
         */
        public static final int SETTING_CAMPING_LEVELING_FUNCTION_SWITCH_hal_only = 0;
        /**
         * This and the next two repeat SETTING_DISABLE_JACK,
         * SETTING_HEIGHT_GEAR_INHIBIT_MODE_FIXED and SETTING_HEIGHT_GEAR_INHIBIT_MODE_FOLLOW_SPEED
         * with the _hal_only suffix. Each pair holds 0, so the suffix is visible in source only
         * and lost once the value is passed on.
         */
        public static final int SETTING_DISABLE_JACK_hal_only = 0;
        public static final int SETTING_HEIGHT_GEAR_INHIBIT_MODE_FIXED_hal_only = 0;
        public static final int SETTING_HEIGHT_GEAR_INHIBIT_MODE_FOLLOW_SPEED_hal_only = 0;
        public static final int SETTING_CONTROL_LEFT_PEDAL_SET = 0;
        public static final int SETTING_CONTROL_RIGHT_PEDAL_SET = 0;
        public static final int SETTING_DRAG_MODE_STATE_SET = 0;
        public static final int SETTING_DRAG_MODE_STATE = 0;
        public static final int SETTING_IMAGE_TEXT_INFO_FUSION_SWITCH_SET = 0;
        public static final int SETTING_INTELLIGENT_MAP_ENERGY_MANAGEMENT_STATUS = 0;
        public static final int SETTING_FACE_RECOGNITION_REQUEST_UNLOCK_SET = 0;
        public static final int SETTING_FACE_REGISTER_SCAN = 0;
        public static final int SETTING_INTELLIGENT_MAP_ENERGY_MANAGEMENT_SET = 0;
        public static final int SETTING_INTELLIGENT_SURFACE_CONFIG = 0;
        public static final int SETTING_INTELLIGENT_SURFACE_PROMPT_TONE_OPTION_SET = 0;
        public static final int SETTING_INTELLIGENT_SURFACE_PROMPT_TONE_FEEDBACK = 0;
        public static final int SETTING_FRONT_WIPER_VOICE_CONTROL_SET = 0;
        public static final int SETTING_DIFFERENTIAL_LOCK_CONFIGURATION_STATUS = 0;
        public static final int SETTING_DRAG_MODE_PROMPT_PROHIBIT_HEIGHT_ADJUSTMENT = 0;
        public static final int SETTING_DRAG_MODE_FORWARD_BACKWARD_STATE = 0;
        public static final int SETTING_DRAG_MODE_TIPS_STATE = 0;
        public static final int SETTING_DISUS_CUSTOM_COMBINATION_HEIGHT_ADJUSTMENT_ENABLE_SIGNAL_SET = 0;
        public static final int SETTING_DISUS_CUSTOM_COMBINATION_HEIGHT_ADJUSTMENT_SIGNAL_SET = 0;
        public static final int SETTING_DISUS_CUSTOM_SINGLE_WHEEL_HEIGHT_ADJUSTMENT_ENABLE_SIGNAL_SET = 0;
        public static final int SETTING_INSTRUMENT_DRIVING_INFORMATION_SET = 0;
        public static final int SETTING_DISUS_CUSTOM_DAMPING_ADJUSTMENT_SET = 0;
        public static final int SETTING_DRIFT_MODE_SET = 0;
        public static final int SETTING_DRIFT_MODE_ENTER_SET = 0;
        public static final int SETTING_DRIFT_MODE_EXIT_SET = 0;
        public static final int SETTING_DRIFT_LEVEL_SET = 0;
        public static final int SETTING_INPUT_CONFIRM_SIGNAL_SET = 0;
        public static final int SETTING_LAST_ACCELERATION_RECORD = 0;
        public static final int SETTING_HISTORICAL_ACCELERATION_RECORD = 0;
        public static final int SETTING_CURRENT_ACCELERATION_RECORD = 0;
        public static final int SETTING_CURRENT_WEIGHT_INFO = 0;
        public static final int SETTING_LEFT_LOAD_CELL_STATE = 0;
        public static final int SETTING_CVC_WORKING_MODE = 0;
        public static final int SETTING_DRIFT_STATUS = 0;
        public static final int SETTING_DRIFT_LEVEL = 0;
        public static final int SETTING_DRIFT_RESULT_FLAG = 0;
        public static final int SETTING_DRIFT_RESULT_MAX_ANGLE = 0;
        public static final int SETTING_DRIFT_RESULT_ANGLE = 0;
        public static final int SETTING_DRIFT_RESULT_TIME = 0;
        public static final int SETTING_DRIFT_RESULT_DISTANCE = 0;
        public static final int SETTING_DRIFT_RESULT_TOP_SPEED = 0;
        public static final int SETTING_DRIFT_CONFIG = 0;
        public static final int SETTING_DRIFT_SWITCH = 0;
        public static final int SETTING_CPD_SWITCH_STATUS_SET = 0;
        public static final int SETTING_CPD_SWITCH_STATUS = 0;
        public static final int SETTING_LEFT_FIELD_M_WHEEL_FUNCTION_STATUS_FEEDBACK = 0;
        public static final int SETTING_CPD_CONFIG = 0;
        public static final int SETTING_ENGINE_ENERGY_STATE = 0;
        public static final int SETTING_LEFT_FRONT_MOTOR_ENGERY_STATE = 0;
        public static final int SETTING_LEFT_REAR_MOTOR_ENGERY_STATE = 0;
        public static final int SETTING_LEFT_FRONT_MOTOR_TORQUE_LEVEL = 0;
        public static final int SETTING_LEFT_REAR_MOTOR_TORQUE_LEVEL = 0;
        public static final int SETTING_LEFT_FRONT_WHEEL_WADING_DEPTH = 0;
        public static final int SETTING_LEFT_REAR_WHEEL_WADING_DEPTH = 0;
        public static final int SETTING_LEFT_FRONT_WHEEL_SKID_CONDITION = 0;
        public static final int SETTING_LEFT_REAR_WHEEL_SKID_CONDITION = 0;
        public static final int SETTING_DISUS_CUSTOM_HEIGHT_ADJUSTMENT_SET = 0;
        public static final int SETTING_ITAC_INTELLIGENT_TORQUE_CONTROL_FLAG = 0;
        public static final int SETTING_FRONT_WHEEL_STEERING_ANGLE = 0;
        public static final int SETTING_LEFT_ELECTRIC_PEDAL_ACTION = 0;
        public static final int SETTING_LEFT_ELECTRIC_PEDAL_POSITION = 0;
        public static final int SETTING_IPB_DRIFT_MESSAGE_REQUEST = 0;
        public static final int SETTING_IPB_DRIFT_STANDBY_FLAG = 0;
        public static final int SETTING_IPB_DRIFT_STATUS_FLAG = 0;
        public static final int SETTING_LAUNCH_TIMING_LENGTH = 0;
        public static final int SETTING_ENERGY_FLOW = 0;
        public static final int SETTING_LEFT_OUT_MIRROR_SYSTEM_WORKING_STATUS = 0;
        /**
         * The front, rear and combined left suspension entries here, and
         * SETTING_FRONT_WHEEL_SUSPENSION_COMBINATION_HEIGHT_ADJUSTMENT_LEVEL above, all hold 0. A
         * handler that branches on the value to pick one of them always takes the first branch it
         * tests.
         */
        public static final int SETTING_LEFT_FRONT_SUSPENSION_COMBINATION_HEIGHT_ADJUSTMENT_LEVEL = 0;
        public static final int SETTING_LEFT_REAR_SUSPENSION_COMBINATION_HEIGHT_ADJUSTMENT_LEVEL = 0;
        public static final int SETTING_LEFT_SUSPENSION_COMBINATION_HEIGHT_ADJUSTMENT_LEVEL = 0;
        public static final int SETTING_CROSSING_LANE_NUMBER_VALID_SET = 0;
        public static final int SETTING_FRONT_CROSSING_LANE_NUMBER_SET = 0;
        public static final int SETTING_DANGEROUS_ACTION_DETECTION_SWITCH_SET = 0;
        public static final int SETTING_FLOATING_SOC_CONDITION_NOT_MEET_WARNING = 0;
        public static final int SETTING_FLOATING_WITHOUT_TRAILER_CONDITION_NOT_MEET_WARNING = 0;
        public static final int SETTING_FLOAT_DRIVING_MODE_ACTIVATION_FLAG = 0;
        public static final int SETTING_FLOAT_DRIVING_MODE_FAILURE_FLAG = 0;
        public static final int SETTING_FLOAT_FUNCTION_TIMEOUT_PROMPT = 0;
        public static final int SETTING_FLOAT_TURN_WORK_REQUEST_SIGNAL_SET = 0;
        public static final int SETTING_FLOAT_TURN_MODE_CHOICE_SIGNAL_SET = 0;
        public static final int SETTING_FLOAT_TURN_ROTATING_DIRECTION_SIGNAL_SET = 0;
        public static final int SETTING_FLOAT_TURN_ROTATING_ANGLE_SIGNAL_SET = 0;
        public static final int SETTING_FLOATING_SPEED = 0;
        public static final int SETTING_FLOAT_TURN_MODE_ACTIVATION_INSTRUCTION_ACTUAL_STATE = 0;
        public static final int SETTING_FLOAT_TURN_MODE_CORNER_INSTRUCTION_ACTUAL_STATE = 0;
        public static final int SETTING_FLOAT_TURN_MODE_EXIT_INSTRUCTION_ACTUAL_STATE = 0;
        public static final int SETTING_FLOAT_TURN_MODE_ROTATE_INSTRUCTION_ACTUAL_STATE = 0;
        public static final int SETTING_FLOAT_TURN_MODE_EXIT_STATE_PROMPT = 0;
        public static final int SETTING_FLOAT_TURN_MODE_ACTIVE_STATE_PROMPT = 0;
        public static final int SETTING_FLOAT_TURN_MODE_INSTRUCTION_ACTUAL_STATE = 0;
        public static final int SETTING_FL_WHEEL_SPEED_DIRECTION = 0;
        public static final int SETTING_FR_WHEEL_SPEED_DIRECTION = 0;
        public static final int SETTING_EMERGENCY_VEHICLE_REMINDER_SWITCH_SET = 0;
        public static final int SETTING_EMERGENCY_VEHICLE_REMINDER_SWITCH = 0;
        public static final int SETTING_ENGINE_ACTION_STATUS_INDICATION = 0;
        public static final int SETTING_FUNCTION_FAILURE_STATUS = 0;
        public static final int SETTING_ELECTRIC_TAIL_WELCOME_FUNCTION_STATUS = 0;
        public static final int SETTING_ELECTRIC_TAIL_AUTOMATIC_MODE_SET = 0;
    }
}
