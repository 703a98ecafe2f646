package android.hardware.bydauto;

/**
 * Feature IDs are grouped by vehicle area in nested classes. Every field is a static final int set
 * from a literal, so it is a compile-time constant that javac copies into each class that reads
 * it. After changing a value, recompile every caller, or it keeps the old number.
 */
public class BYDAutoFeatureIds {

	public static class Sensor {

		/**
		 * This constructor always throws RuntimeException, so Sensor cannot be instantiated. Read
		 * its fields statically.
		 */
		public Sensor() { throw new RuntimeException("Stub!"); }

		public static final int SENSOR_AUTO_SLOPE = 573571116;

		public static final int SENSOR_AUTO_SLOPE_2nd = 0;

		public static final int SENSOR_AX_223 = 0;

		public static final int SENSOR_AX_AY_OFFSET = 0;

		public static final int SENSOR_AX_OFFSET_223 = 0;

		public static final int SENSOR_AX_STATUS_223 = 0;

		public static final int SENSOR_AY_223 = 0;

		public static final int SENSOR_AY_STATUS_223 = 0;

		public static final int SENSOR_G_SENSOR_OR_ANGLE_SET = 0;

		public static final int SENSOR_HUMIDITY = 3275;

		public static final int SENSOR_HUMIDITY_HARDWARE_FAILURE = 0;

		public static final int SENSOR_LEFT_SUNLIGHT_INTENSITY = 0;

		public static final int SENSOR_LIGHT = 0;

		public static final int SENSOR_LIGHT_STRENGTH = 0;

		public static final int SENSOR_LIGHT_STRENGTH_AD = 0;

		public static final int SENSOR_LIGHT_STRENGTH_FLAG = 0;

		public static final int SENSOR_RAIN_FALL_VALUE = 0;

		public static final int SENSOR_RIGHT_SUNLIGHT_INTENSITY = 0;

		public static final int SENSOR_SUNLIGHT_HARDWARE_FAILURE = 0;

		public static final int SENSOR_TEMPERATURE = 3285;

		public static final int SENSOR_YAW_RATE_OFFSET = 0;

		public static final int SENSOR_YAW_RATE_SIGNAL = 0;

		public static final int SENSOR_YAW_RATE_STATUS = 0;

	}

	public static class Security {

		/**
		 * This constructor always throws, so Security is used only through its static fields.
		 */
		public Security() { throw new RuntimeException("Stub!"); }

		public static final int SECURITY_FSE_MAC_ADDRESS_SET = 0;

		public static final int SECURITY_RCS_MAC_ADDRESS_SET = 0;

		public static final int SECURITY_STATE_S = 3266;

	}

	public static class Safety {

		/**
		 * This constructor always throws, so Safety is used only through its static fields.
		 */
		public Safety() { throw new RuntimeException("Stub!"); }

		public static final int SAFETY_BELT_ALARM_SWITCH = 0;

		public static final int SAFETY_BELT_ALARM_SWITCH_SET = 0;

		public static final int SAFETY_BELT_ALARM_SWITCH_STUDY = 0;

		public static final int SAFETY_BELT_COMMAND_AREA_DEPUTY = 0;

		public static final int SAFETY_BELT_COMMAND_AREA_MAIN = 0;

		public static final int SAFETY_BELT_COMMAND_AREA_SECOND_ROW_SEAT_LEFT = 0;

		public static final int SAFETY_BELT_COMMAND_AREA_SECOND_ROW_SEAT_MID = 0;

		public static final int SAFETY_BELT_COMMAND_AREA_SECOND_ROW_SEAT_RIGHT = 0;

		public static final int SAFETY_BELT_LF_FLAG = 0;

		public static final int SAFETY_BELT_LR2_REMIND_STATUS = 0;

		public static final int SAFETY_BELT_MR2_REMIND_STATUS = 0;

		/**
		 * SAFETY_BELT_MSR_STATE below is exactly 40 above this value (1209008128 + 40 =
		 * 1209008168).
		 */
		public static final int SAFETY_BELT_MSR_481_ONLINE = 1209008128;

		public static final int SAFETY_BELT_MSR_STATE = 1209008168;

		public static final int SAFETY_BELT_MSR_STATE_SET = 0;

		public static final int SAFETY_BELT_PASSENGER_COMMAND_DEPUTY = 0;

		public static final int SAFETY_BELT_PASSENGER_COMMAND_FRONT_ROW_SEAT_RIGHT = 0;

		public static final int SAFETY_BELT_PASSENGER_COMMAND_SECOND_ROW_SEAT_LEFT = 0;

		public static final int SAFETY_BELT_PASSENGER_COMMAND_SECOND_ROW_SEAT_MID = 0;

		public static final int SAFETY_BELT_PASSENGER_COMMAND_SECOND_ROW_SEAT_RIGHT = 0;

		public static final int SAFETY_BELT_REMINDER = 0;

		public static final int SAFETY_BELT_RR2_REMIND_STATUS = 0;

		public static final int SAFETY_BELT_RR_REMIND_STATUS = 0;

	}

	/**
	 * Rse declares no constructor, so Java supplies a public no-argument one. Unlike the sibling
	 * classes, `new Rse()` succeeds, though the class still holds only static fields.
	 */
	public static class Rse {

		public static final int RSE_BRIGHTNESS_CONTROL_SET = 0;

		public static final int RSE_CARBODY_COLOR_PAD_TO_RSE_SET = 0;

		public static final int RSE_CHARGE_WIRELESS_CHARGING_SWITCH = 0;

		public static final int RSE_CHARGE_WIRELESS_CHARGING_SWITCH_SET = 0;

		public static final int RSE_CWC_WORK_MODE = 0;

		public static final int RSE_GPS_BUSINESS_STATUS = 0;

		public static final int RSE_GPS_BUSINESS_STATUS_SET = 0;

		/**
		 * The FOLLOW_LINK and HOTSPOT IDs below run consecutively from 3046 to 3055, then skip to
		 * 3057. No constant in this class uses 3056.
		 */
		public static final int RSE_IVI_ALLOW_FOLLOW_LINK_TO_RSE_SET = 3043;

		public static final int RSE_IVI_ALLOW_USE_AUDIO_PAD_TO_RSE_SET = 0;

		/**
		 * Left and right variants sit next to each other: AUDIO_CTL L is 457179146 and R is
		 * 457179147. KID_MODE uses 457179144/457179145 and MONITOR uses 457179148/457179149.
		 */
		public static final int RSE_IVI_AUDIO_CTL_TO_L_RSE_SET = 457179146;

		public static final int RSE_IVI_AUDIO_CTL_TO_R_RSE_SET = 457179147;

		public static final int RSE_IVI_CLOSE_VIEW_COMMAND_SET = 0;

		public static final int RSE_IVI_FOLLOW_LINK_ENCRYPTION_TO_RSE_SET = 3046;

		public static final int RSE_IVI_FOLLOW_LINK_PASSWORD_TO_RSE_SET = 3047;

		public static final int RSE_IVI_FOLLOW_LINK_USERNAME_TO_RSE_SET = 3048;

		public static final int RSE_IVI_HOTSPOT_ENCRYPTION_TO_RSE_SET = 3049;

		public static final int RSE_IVI_HOTSPOT_NUM_LIMIT_TO_RSE_SET = 3050;

		public static final int RSE_IVI_HOTSPOT_PASSWORD_TO_RSE_SET = 3051;

		public static final int RSE_IVI_HOTSPOT_RESET_TO_RSE_SET = 3052;

		public static final int RSE_IVI_HOTSPOT_STATE_TO_RSE_SET = 3053;

		public static final int RSE_IVI_HOTSPOT_USERNAME_TO_RSE_SET = 3054;

		/**
		 * Within the 4571791xx range, KARO_STATE (457179154) and NOTICE_AUDIO_CURRENT_STATE
		 * (457179160) come after the L/R pairs, with unused values between them.
		 */
		public static final int RSE_IVI_KARO_STATE_TO_RSE_SET = 457179154;

		public static final int RSE_IVI_KID_MODE_TO_L_RSE_SET = 457179144;

		public static final int RSE_IVI_KID_MODE_TO_R_RSE_SET = 457179145;

		public static final int RSE_IVI_LEFT_CAST_TO_RSE_SET = 3055;

		public static final int RSE_IVI_LINK_CTL_TO_L_RSE_SET = 457179150;

		public static final int RSE_IVI_LINK_CTL_TO_R_RSE_SET = 0;

		public static final int RSE_IVI_MAC_TO_RSE_SET = 3057;

		public static final int RSE_IVI_MONITOR_TO_L_RSE_SET = 457179148;

		public static final int RSE_IVI_MONITOR_TO_R_RSE_SET = 457179149;

		public static final int RSE_IVI_NOTICE_AUDIO_CURRENT_STATE_TO_RSE = 457179160;

		public static final int RSE_IVI_OPEN_VIEW_COMMAND_SET = 0;

		public static final int RSE_IVI_PAD_TO_LRSE_CAST_SCREEN_DIST_SET = 0;

		public static final int RSE_IVI_PAD_TO_LRSE_CHILD_MODE_OPEN_TIME_SET = 0;

		public static final int RSE_IVI_PAD_TO_LRSE_CHILD_MODE_PASSWORD_SET = 0;

		public static final int RSE_IVI_PAD_TO_LRSE_CHILD_MODE_SWITCH_STATUS_SET = 0;

		public static final int RSE_IVI_PAD_TO_LRSE_KILL_BRIGHT_SCREEN_SET_GET = 0;

	}

	public static class Setting {

		/**
		 * This constructor always throws, so Setting is used only through its static fields.
		 */
		public Setting() { throw new RuntimeException("Stub!"); }

		public static final int SET_RIGHT_BUTTON = 0;

		public static final int SET_RIGHT_LANE_LINE_TYPE = 0;

		public static final int SET_RIGHT_LANE_LINE_Y_DISTANCE = 0;

		public static final int SET_RIGHT_OUT_MIRROR_POS_UPDATE_STATE = 0;

		public static final int SET_RIGHT_REAR_SEAT_MASSAGE_WORKING_MODE_SET = 0;

		public static final int SET_RIGHT_ROCKER_XDIRECTION = 0;

		public static final int SET_RIGHT_ROCKER_YDIRECTION = 0;

		public static final int SET_ROLLER_MINUS_BUTTON = 0;

		public static final int SET_ROLLER_PLUS_BUTTON = 0;

		public static final int SET_ROTATING_BUTTON = 0;

		public static final int SET_RR_BACKREST_SIGNAL_SET = 0;

		public static final int SET_RR_BALANCE_SIGNAL_SET = 0;

		public static final int SET_RR_BIDET_SIGNAL_SET = 0;

		public static final int SET_RR_HEADREST_SIGNAL_SET = 0;

		public static final int SET_RR_HEIGHT_SIGNAL_SET = 0;

		public static final int SET_RR_LEG_REST_SIGNAL_SET = 0;

		public static final int SET_RR_MEMORY_LOCATION_SET = 0;

		public static final int SET_RR_MEMORY_LOCATION_WAKE_SET = 0;

		public static final int SET_RSE_INSIDE_LIGHT_DOOR_STATE_SET_hal_only = 0;

		public static final int SET_RSE_INTERIOR_ATMOSPHERE_LAMP_AREA_SET = 0;

		public static final int SET_RSE_INTERIOR_ATMOSPHERE_LAMP_BRIGHTNESS_SET = 0;

		public static final int SET_RSE_INTERIOR_ATMOSPHERE_LAMP_COLOR_SET = 0;

		public static final int SET_RSE_K_SONG_RESET_SET = 0;

		public static final int SET_RSE_LANTERN_LANGUAGE_MODE_SET = 0;

		public static final int SET_RSE_MUSIC_MODE_STATE_SET = 0;

		public static final int SET_RSE_P2P_MAC_ADDRESS = 0;

		public static final int SET_RSE_REAR_LEFT_SEAT_HEATING_STATE_SET = 0;

		public static final int SET_RSE_REAR_LEFT_SEAT_MASSAGE_LEVEL_SET = 0;

		public static final int SET_RSE_REAR_LEFT_SEAT_MASSAGE_MODE_SET = 0;

		public static final int SET_RSE_REAR_LEFT_SEAT_VENTILATING_STATE_SET = 0;

		public static final int SET_RSE_REAR_RIGHT_SEAT_HEATING_STATE_SET = 0;

		public static final int SET_RSE_REAR_RIGHT_SEAT_MASSAGE_LEVEL_SET = 0;

		public static final int SET_RSE_REAR_RIGHT_SEAT_MASSAGE_MODE_SET = 0;

		public static final int SET_RSE_REAR_RIGHT_SEAT_VENTILATING_STATE_SET = 0;

		public static final int SET_RSE_START_KEY_STATE = 0;

		public static final int SET_RSE_VOICE_CTRL_BACK_DOOR_SET_hal_only = 0;

		public static final int SET_SAFETY_DRIVING_AID_FUSION_SWITCH = 0;

		public static final int SET_SAFETY_DRIVING_AID_FUSION_SWITCH_SET = 0;

		public static final int SET_SAFE_DRIVING_ASSIST_STATUS_FEEDBACK = 0;

		public static final int SET_SAFE_DRIVING_ASSIST_STATUS_SET = 0;

		public static final int SET_SAFE_WARN_STATE = 0;

		public static final int SET_SAS_ANGULAR_MEMORY_VALUE = 0;

		public static final int SET_SAS_ANGULAR_MEMORY_VALUE_FLAG = 0;

		public static final int SET_SAVE_MEMORY_GUIDE_STATE = 0;

		public static final int SET_SAVE_MEMORY_ONLINE = 0;

		public static final int SET_SAVE_MEMORY_STATE = 0;

		public static final int SET_SAVE_MEMORY_STATE_SET = 0;

		public static final int SET_SDW_SWITCH_SET = 0;

		public static final int SET_SEAT_ACCOUNT_LINKAGE_CONFIG = 0;

		public static final int SET_SEAT_SELF_RETURN_RESET_SET = 0;

		public static final int SET_SELF_STUDY_CMD = 0;

		/**
		 * This value is negative because bit 31 is set. Read as an unsigned 32-bit number,
		 * Integer.toUnsignedLong(-1442840520) gives 2852126776. Compare IDs with == and not with <
		 * or >, because signed ordering puts this value below every positive ID.
		 */
		public static final int SET_SEND_POWER_OFF_ALARM_TO_QNX = -1442840520;

		public static final int SET_SETTING_MEMORY_GUIDE_STATE_SET = 0;

		public static final int SET_SETTING_MINUS_BUTTON = 0;

		public static final int SET_SGS_SENSE_OF_LOAD_SIMULATION_SET = 0;

		public static final int SET_SGS_VIBRATION_EVENT_SIMULATION_SET = 0;

		public static final int SET_SINGLE_DOUBLE_MODE = 0;

		public static final int SET_SMART_ELECTRICITY_SET = 0;

		public static final int SET_SMART_ELECTRIC_CONFIGURATION = 0;

		public static final int SET_SMART_ELECTRIC_CONFIGURATION_STUDY = 0;

		public static final int SET_SMART_ELECTRIC_SWITCH_STATUS = 0;

		public static final int SET_SMART_WELCOME_LIGHT_ONLINE = 0;

		/**
		 * SET_SMART_WELCOME_LIGHT_STATE is set, but its _SET and _ONLINE companions next to it are
		 * 0.
		 */
		public static final int SET_SMART_WELCOME_LIGHT_STATE = 1011875848;

		public static final int SET_SMART_WELCOME_LIGHT_STATE_SET = 0;

		public static final int SET_SOC_DM_VERSION = 888143893;

		public static final int SET_SPEAKER_TWEET = 0;

		public static final int SET_SPEECH_RECOGNITION_BUTTON = 0;

		public static final int SET_SPEED_BY_GPS_SET = 0;

		/**
		 * SET_SPEED_REMINDER is positive, while SET_SPEED_REMINDER_ONLINE just below it is
		 * negative. The sign alone says nothing about which feature a value belongs to.
		 */
		public static final int SET_SPEED_REMINDER = 634388528;

		/**
		 * This value is also negative because bit 31 is set. Its unsigned form is 4294967296 -
		 * 1513095120 = 2781872176.
		 */
		public static final int SET_SPEED_REMINDER_ONLINE = -1513095120;

		public static final int SET_SPEED_REMINDER_SET = 0;

		public static final int SET_SPORT_MEMORY_GUIDE_STATE = 0;

		public static final int SET_SPORT_MEMORY_ONLINE = 0;

		public static final int SET_SPORT_MEMORY_STATE = 0;

		public static final int SET_SPORT_MEMORY_STATE_SET = 0;

		public static final int SET_START_KEY_STATE = 0;

		public static final int SET_STEERING_WHEEL_ANGEL_CONTROL_STATE = 0;

		public static final int SET_STEERING_WHEEL_HEAT_STATE = 1116733454;

		public static final int SET_STEERING_WHEEL_HEAT_STATE_SET = 0;

		public static final int SET_STEERING_WHEEL_MODE = 0;

		public static final int SET_STEERING_WHEEL_TYPE = 0;

		public static final int SET_SUPPORT_GAME_STEERING_WHEEL_FUNCTION = 0;

		public static final int SET_SWS_BTPIN = 0;

		public static final int SET_SWS_PAD_GAMEHOME_REQUEST = 0;

		public static final int SET_SWS_SENSE_OF_LOAD_SIMULATION_SET = 0;

		public static final int SET_SWS_VIBRATION_EVENT_SIMULATION_SET = 0;

		public static final int SET_TAC_FUNCTION_STATE = 0;

		public static final int SET_TAC_FUNCTION_STATE_SET = 0;

		public static final int SET_TIME_RESET_SET = 0;

		public static final int SET_TRACK_MODE = 0;

		public static final int SET_TRACK_MODE_PERMIT = 0;

		public static final int SET_TRACK_MODE_SET = 0;

		public static final int SET_USERDEFINE_BODY_COLOR_SET = 0;

		public static final int SET_USE_AUDIO_SCENE_SET = 0;

		public static final int SET_VCU_BREAK_PEDAL_STATS_S = 0;

		public static final int SET_VEHICLE_DISTANCE_MINUS_BUTTON = 0;

		public static final int SET_VEHICLE_DISTANCE_PLUE_BUTTON = 0;

		public static final int SET_VEHICLE_STATE = 0;

		public static final int SET_VIBRATION_SENSING_GEAR_SIGNAL = 0;

		public static final int SET_VIBRATION_SENSING_GEAR_SIGNAL_SET = 0;

		public static final int SET_VOICE_CTRL_BACK_DOOR_SET = 0;

		public static final int SET_VTO_RESET_SET = 0;

		public static final int SET_WEATHER_FORCAST_SET = 0;

		public static final int SET_WHEELS_POWER_ASSIGN_PROPORTION = 0;

		public static final int SET_WHEELS_POWER_ASSIGN_PROPORTION_SET = 0;

		public static final int SET_WHETHER_ALLOW_DRIVING = 0;

		public static final int SET_WIPE_SCREEN_MODE_SET = 0;

		public static final int SET_WORKING_INTENSITY_OF_LEFT_REAR_SEAT_MASSAGE_SET = 0;

		public static final int SET_WORKING_INTENSITY_OF_RIGHT_REAR_SEAT_MASSAGE_SET = 0;

		public static final int SET_REAR_LEFT_SEAT_HEATING_STATE = 0;

		public static final int SET_REAR_LEFT_SEAT_HEATING_STATE_SET = 0;

		public static final int SET_REAR_LEFT_SEAT_HEATING_STATE_402_hal_only = 0;

		public static final int SET_REAR_LEFT_SEAT_HOT_STONE_MASSAGE_CONFIG = 0;

		public static final int SET_REAR_LEFT_SEAT_MASSAGE_CONFIG = 0;

		public static final int SET_REAR_LEFT_SEAT_MASSAGE_CONFIG_hal_only = 0;

		public static final int SET_REAR_LEFT_SEAT_MASSAGE_CONFIG_402_hal_only = 0;

		public static final int SET_REAR_LEFT_SEAT_MASSAGE_CONFIG_42F_hal_only = 0;

		public static final int SET_REAR_LEFT_SEAT_MASSAGE_LEVEL = 0;

		/**
		 * The rear-seat massage IDs step by 4: left MODE_SET is 750780448 and left LEVEL_SET is
		 * 750780452. Right MODE_SET is 750780456 and right LEVEL_SET is 750780460, so the right
		 * pair sits 8 above the left pair.
		 */
		public static final int SET_REAR_LEFT_SEAT_MASSAGE_LEVEL_SET = 750780452;

		public static final int SET_REAR_LEFT_SEAT_MASSAGE_LEVEL_402_hal_only = 0;

		public static final int SET_REAR_LEFT_SEAT_MASSAGE_LEVEL_42F_hal_only = 0;

		public static final int SET_REAR_LEFT_SEAT_MASSAGE_MODE = 0;

		public static final int SET_REAR_LEFT_SEAT_MASSAGE_MODE_SET = 750780448;

		public static final int SET_REAR_LEFT_SEAT_MASSAGE_MODE_402_hal_only = 0;

		public static final int SET_REAR_LEFT_SEAT_MASSAGE_MODE_42F_hal_only = 0;

		public static final int SET_REAR_LEFT_SEAT_VENTILATING_STATE = 0;

		public static final int SET_REAR_LEFT_SEAT_VENTILATING_STATE_SET = 0;

		public static final int SET_REAR_LEFT_SEAT_VENTILATING_STATE_402_hal_only = 0;

		public static final int SET_REASON_OF_SAVE_FAIL = 0;

		public static final int SET_REASON_OF_SAVE_FAIL_hal_only = 0;

		public static final int SET_REASON_OF_SAVE_FAIL_SELF_hal_only = 0;

		public static final int SET_REAR_MIRROR_RESET_SET = 0;

		public static final int SET_REAR_RIGHT_ELEC_DOOR_CONTROL_SET = 0;

		public static final int SET_REAR_RIGHT_SEAT_BACK_ADJUST_CONFIG = 0;

		public static final int SET_REAR_RIGHT_SEAT_BACK_ADJUST_SET = 0;

		public static final int SET_REAR_RIGHT_SEAT_HEATING_STATE = 0;

		public static final int SET_REAR_RIGHT_SEAT_HEATING_STATE_SET = 0;

		public static final int SET_REAR_RIGHT_SEAT_HEATING_STATE_42F_hal_only = 0;

		public static final int SET_REAR_RIGHT_SEAT_HOT_STONE_MASSAGE_CONFIG = 0;

		public static final int SET_REAR_RIGHT_SEAT_MASSAGE_CONFIG = 0;

		public static final int SET_REAR_RIGHT_SEAT_MASSAGE_CONFIG_hal_only = 0;

		public static final int SET_REAR_RIGHT_SEAT_MASSAGE_LEVEL = 0;

		public static final int SET_REAR_RIGHT_SEAT_MASSAGE_LEVEL_SET = 750780460;

		public static final int SET_REAR_RIGHT_SEAT_MASSAGE_MODE = 0;

		public static final int SET_REAR_RIGHT_SEAT_MASSAGE_MODE_SET = 750780456;

		public static final int SET_REAR_RIGHT_SEAT_VENTILATING_STATE = 0;

		public static final int SET_REAR_RIGHT_SEAT_VENTILATING_STATE_SET = 0;

		public static final int SET_REAR_RIGHT_SEAT_VENTILATING_STATE_42F_hal_only = 0;

		public static final int SET_REAR_WINDSCREEN_WIPER_OVERHAUL_STATE = 0;

		public static final int SET_REAR_WINDSCREEN_WIPER_OVERHAUL_STATE_SET = 0;

		public static final int SET_REMEMBER_ACCOUNT_DIALOG = 0;

		public static final int SET_REMEMBER_ACCOUNT_SET = 0;

		public static final int SET_REMOTE_CONTROL_UNLOCKING = 0;

		public static final int SET_REMOTE_CONTROL_UNLOCKING_SET = 0;

		public static final int SET_RESET_PLUS_BUTTON = 0;

		public static final int SET_RESTORE_CAR_DEFAULT_VALUES_SET = 0;

		public static final int SET_RESTORE_DR_DEFAULT_VALUES_SET = 0;

		public static final int SET_RF_BACKREST_SIGNAL_SET = 0;

		public static final int SET_RF_BALANCE_SIGNAL_SET = 0;

		public static final int SET_RF_BIDET_SIGNAL_SET = 0;

		public static final int SET_RF_HEADREST_SIGNAL_SET = 0;

		public static final int SET_RF_HEIGHT_SIGNAL_SET = 0;

		public static final int SET_RF_LEG_REST_SIGNAL_SET = 0;

		public static final int SET_RF_MEMORY_LOCATION_SET = 0;

		public static final int SET_RF_MEMORY_LOCATION_WAKE_SET = 0;

	}

}
