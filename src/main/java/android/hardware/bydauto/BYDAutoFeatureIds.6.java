package android.hardware.bydauto;

/**
 * The id of each car status
 */
public class BYDAutoFeatureIds {

	// sensor
	public static final int SENSOR_AUTO_SLOPE_2nd = 0;
	/**
	 * Every field is a compile-time constant, so callers get the value copied in when they are
	 * compiled. Changing a number here does nothing for an already-built caller until that caller
	 * is rebuilt too.
	 */
	public static final int SENSOR_AUTO_SLOPE = 573571116;
	/**
	 * Many ids in this class are 0 and so equal each other. A switch cannot list two of them as
	 * separate cases, and a map or comparison keyed by id treats them all as one key.
	 */
	public static final int SENSOR_YAW_RATE_STATUS = 0;
	public static final int SENSOR_YAW_RATE_SIGNAL = 0;

	/**
	 * Humidity and temperature differ by 10 (3275 and 3285). Nothing here ties one to the other,
	 * so each must be changed on its own.
	 */
	public static final int SENSOR_HUMIDITY = 3275;
	public static final int SENSOR_TEMPERATURE = 3285;
	public static final int SENSOR_LIGHT = 0;

	public static final int SENSOR_AX_223 = 0;
	public static final int SENSOR_AY_223 = 0;
	public static final int SENSOR_AX_STATUS_223 = 0;
	public static final int SENSOR_AY_STATUS_223 = 0;
	public static final int SENSOR_AX_OFFSET_223 = 0;
	public static final int SENSOR_G_SENSOR_OR_ANGLE_SET = 0;

	// set
	public static final int SET_AC_AUTO_AIR = 0;
	public static final int SET_AC_AUTO_WIND_LV = 0;
	public static final int SET_ANGEL_GERA_FEEDBACK = 0;
	public static final int SET_AC_BT = 0;
	public static final int SET_AC_PAUSE_CYCLE = 0;
	public static final int SET_AC_TUNNEL_CYCLE = 0;

	public static final int SET_AFS_STATE = 0;
	public static final int SET_ANGEL_GERA_SET = 0;

	public static final int SET_AC_AUTO_AIR_SET = 0;
	public static final int SET_AC_AUTO_WIND_LV_SET = 0;
	public static final int SET_AC_BT_SET = 0;
	public static final int SET_AC_PAUSE_CYCLE_SET = 0;
	public static final int SET_AC_TUNNEL_CYCLE_SET = 0;

	public static final int SET_ACCELERATION_SET = 0;
	public static final int SET_ANGULAR_VELOCITY_SET = 0;
	public static final int SET_ALTITUDE_SET = 0;
	public static final int SET_APPEL_NFC_CONFIGURATION = 0;

	// setting
	public static final int SETTING_FRONT_CROSSING_LANE_NUMBER_SET = 0;
	public static final int SETTING_FATIGUE_MONITOR_STATE = 0;
	public static final int SETTING_DISTRACT_MONITOR_STATE = 0;
	public static final int SETTING_DRIVING_LONG_TIME_MONITOR_STATE = 0;
	public static final int SETTING_TIGHT_SAFEBELT_REQUEST = 0;
	public static final int SETTING_OFF_FRONT_CROSSING_DIS_SET = 0;
	public static final int SETTING_OFF_FRONT_TUNNEL_DIS_SET = 0;
	public static final int SETTING_STEERING_WHEEL_SHOCK_ALARM = 0;
	public static final int SETTING_PRE_SALE_MODE_STATE = 0;
	public static final int SETTING_PRE_SALE_MODE_CONFIG = 0;
	/**
	 * This is the only non-zero id in the setting group, so it alone can be told apart from the
	 * others by value.
	 */
	public static final int SETTING_AUTO_CRUISE_PROMPT = 852492318;
	public static final int SETTING_FATIGUE_RELIEF_TEM_SET = 0;

	public static final int SETTING_SPEED_LIMIT_SET = 0;
	public static final int SETTING_TUNNE_STATES_SET = 0;
	public static final int SETTING_CROSSING_LANE_NUMBER_VALID_SET = 0;
	public static final int SETTING_RODE_TYPE_SET = 0;
	public static final int SETTING_NAVI_CORP_SET = 0;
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
	public static final int SETTING_WHETHER_DRIVER_IN_CAR_SET = 0;
	public static final int SETTING_DRIVER_PRESENCE_MONITOR_SET = 0;
	public static final int SETTING_DMS_SELFCHECK_STATE = 0;
	public static final int SETTING_REQUEST_ENTER_FATIGUE_RELIEF_SET = 0;
	public static final int SETTING_FATIGUE_RELIEF_SWITCH_SET = 0;
	public static final int SETTING_UI_PLATFORM_SET = 0;
	public static final int SETTING_ATTENTION_MONITOR_SET = 0;
	public static final int SETTING_PRE_SALE_MODE_SET = 0;

	public static final int SETTING_MPC_IFC_NAVI_ST_SET = 0;
	public static final int SETTING_MPC_ZONE_CODE_SET = 0;
	public static final int SETTING_DRIVER_INTERSETING_AREA_SET = 0;
	public static final int SETTING_REQUEST_AIR_COND_SELFCHECK_SET = 0;
	public static final int SETTING_FACE_REGISTER_SCAN = 0;
	public static final int SETTING_LONG_TERM_COOLANT_LIFE_RESET_BUTTON_SET = 0;
	public static final int SETTING_BLADE_BATTERY_COOLANT_LIFE_RESET_BUTTON_SET = 0;
	public static final int SETTING_BRAKE_FLUID_LIFE_RESET_BUTTON_SET = 0;
	public static final int SETTING_TRANSMISSION_OIL_LIFE_RESET_BUTTON_SET = 0;

	public static final int SETTING_FACE_RECOGNITION_REQUEST_UNLOCK_SET = 0;
	public static final int SETTING_REGISTER_APPLE_KEY_SET = 0;
	public static final int SETTING_START_CHECK_APPLE_KEY_SET = 0;
	public static final int SETTING_NFC_UNLOCK_START_TIME_SET = 0;

	// IVI / pad to RSE
	public static final int RSE_IVI_PAD_TO_RSE_MULT_WIFI_STATUS_FEEDBACK = 0;
	public static final int RSE_IVI_PAD_TO_RSE_MULT_WIFI_STATUS_SET = 0;
	public static final int RSE_IVI_PAD_TO_RSE_PAD_MAC_ADDRESS_SET = 0;
	public static final int RSE_IVI_PAD_TO_RSE_RECEIVER_ZENVIVIK_CONNECTION_STATUS_SET = 0;
	public static final int RSE_IVI_PAD_TO_RSE_REVERB_SETTING_STATUS_SET = 0;
	public static final int RSE_IVI_PAD_TO_RSE_WIFI_PASSWORD_SET = 0;
	public static final int RSE_IVI_PAD_TO_RSE_WIFI_USERNAME_SET = 0;
	public static final int RSE_IVI_PHONE_STATUS_PAD_TO_RSE_SET = 0;
	/**
	 * In this group only the right-cast (3099), start-karo-way (3102) and wifi-state (3104) ids
	 * are non-zero. The rest all share 0.
	 */
	public static final int RSE_IVI_RIGHT_CAST_TO_RSE_SET = 3099;
	public static final int RSE_IVI_SCREEN_OFF_TO_L_RSE_SET = 0;
	public static final int RSE_IVI_SCREEN_OFF_TO_R_RSE_SET = 0;
	public static final int RSE_IVI_START_KARO_WAY_TO_RSE_SET = 3102;
	public static final int RSE_IVI_USE_AUDIO_PAD_TO_RSE_SET = 0;
	public static final int RSE_IVI_WIFI_STATE_TO_RSE_SET = 3104;

	// RSE_R
	public static final int RSE_R_LINK_CTL_FB_TO_IVI_SET = 422584350;
	/**
	 * Color, brightness and area run 3185, 3184, 3183, descending in the order written. The
	 * left-side ATL ids below ascend instead, so code that steps from one id to the next must not
	 * assume the same order on both sides.
	 */
	public static final int RSE_R_ATL_COLOR_SET = 3185;
	public static final int RSE_R_ATL_BRIGHTNESS_SET = 3184;
	public static final int RSE_R_ATL_AREA_SET = 3183;

	public static final int RSE_R_ATL_RESET_FLAG_SET = 3186;
	public static final int RSE_R_ATL_VOICE_CTL_FLAG_SET = 3187;
	public static final int RSE_R_BLN_COLOR1_SET = 3188;
	public static final int RSE_R_BLN_COLOR2_SET = 3189;
	public static final int RSE_R_BLN_COLOR3_SET = 3190;
	public static final int RSE_R_BLN_MODE_SET = 3191;
	public static final int RSE_R_CAST_STATE_SET = 3192;
	public static final int RSE_R_RHYTHM_COLOR1_SET = 3213;
	public static final int RSE_R_RHYTHM_COLOR2_SET = 3214;
	public static final int RSE_R_RHYTHM_COLOR3_SET = 3215;
	public static final int RSE_R_RHYTHM_MODE_SET = 3216;

	public static final int RSE_R_SCREEN_SWITCH_FB_TO_IVI_SET = 3217;
	public static final int RSE_R_SEND_KEYEVENT_SET = 3218;

	/**
	 * Each large right-side id is exactly 10485760 (0xA00000) above its left-side twin. For
	 * example, 422584344 - 412098584 = 10485760, and 422580240 - 412094480 = 10485760 for the MAC
	 * ids. This holds for every pair shown here, but no code here derives one side from the other,
	 * so each value still has to be kept by hand.
	 */
	public static final int RSE_R_ALLOW_FOLLOW_LINK_FB_TO_IVI_SET = 422584344;
	public static final int RSE_R_AUDIO_SWITCH_FB_TO_IVI_SET = 422584354;
	public static final int RSE_R_FOLLOW_LINK_PASSWORD_FB_TO_IVI_SET = 422584342;
	public static final int RSE_R_FOLLOW_LINK_USERNAME_FB_TO_IVI_SET = 422584340;
	public static final int RSE_R_FRONT_CAST_FB_TO_IVI_SET = 422584363;
	/**
	 * This id sits in the small range (3196) among large ids of the same group. A value cannot be
	 * inferred from its neighbours in either range.
	 */
	public static final int RSE_R_HOTSPOT_LINK_STATE_SET = 3196;
	public static final int RSE_R_HOTSPOT_PASSWORD_FB_TO_IVI_SET = 422584338;
	public static final int RSE_R_HOTSPOT_USERNAME_FB_TO_IVI_SET = 422584336;
	public static final int RSE_R_KID_MODE_FB_TO_IVI_SET = 422584346;
	public static final int RSE_R_MAC_TO_IVI_SET = 422580240;
	public static final int RSE_R_MONITOR_SWITCH_FB_TO_IVI_SET = 422584352;
	public static final int RSE_R_REQUEST_AUDIO_TO_L_RSE_SET = 422584371;
	public static final int RSE_R_REQUEST_AUDIO_TO_PAD_SET = 422584368;
	public static final int RSE_R_REQ_SYNC_LINK_INFO_SET = 422584365;
	public static final int RSE_R_REQ_SYNC_MEDIA_INFO_SET = 422584366;
	public static final int RSE_R_RIGHT_CAST_TO_IVI_SET = 422584358;
	public static final int RSE_R_SCREEN_OFF_FB_TO_IVI_SET = 422584356;
	public static final int RSE_R_START_KARO_WAY_SET = 422584360;
	public static final int RSE_R_VOLUME_TO_PAD_SET = 3241;

	public static final int RSE_LIGHT_INTENSITY = 3107;
	public static final int RSE_LR_DEVICE_PROP = 0;


	// RSE_L
	public static final int RSE_L_ALLOW_FOLLOW_LINK_FB_TO_IVI_SET = 412098584;
	public static final int RSE_L_AUDIO_SWITCH_FB_TO_IVI_SET = 412098594;
	public static final int RSE_L_FOLLOW_LINK_PASSWORD_FB_TO_IVI_SET = 412098582;
	public static final int RSE_L_FOLLOW_LINK_USERNAME_FB_TO_IVI_SET = 412098580;
	public static final int RSE_L_KID_MODE_FB_TO_IVI_SET = 412098586;
	public static final int RSE_L_LINK_CTL_FB_TO_IVI_SET = 412098590;
	public static final int RSE_L_MONITOR_SWITCH_FB_TO_IVI_SET = 412098592;
	public static final int RSE_L_SCREEN_OFF_FB_TO_IVI_SET = 412098596;
	public static final int RSE_L_RIGHT_CAST_TO_IVI_SET = 412098598;
	public static final int RSE_L_FRONT_CAST_FB_TO_IVI_SET = 412098603;
	public static final int RSE_L_HOTSPOT_LINK_STATE_SET = 3123;
	public static final int RSE_L_HOTSPOT_PASSWORD_FB_TO_IVI_SET = 412098578;
	public static final int RSE_L_HOTSPOT_USERNAME_FB_TO_IVI_SET = 412098576;
	public static final int RSE_L_MAC_TO_IVI_SET = 412094480;
	public static final int RSE_L_REQUEST_AUDIO_TO_PAD_SET = 412098608;
	public static final int RSE_L_REQUEST_AUDIO_TO_R_RSE_SET = 412098611;
	public static final int RSE_L_START_KARO_WAY_SET = 412098600;
	public static final int RSE_L_VOLUME_TO_PAD_SET = 3169;

	/**
	 * Area, brightness and color here run 3110, 3111, 3112, the reverse of the right side's 3183
	 * to 3185.
	 */
	public static final int RSE_L_ATL_AREA_SET = 3110;
	public static final int RSE_L_ATL_BRIGHTNESS_SET = 3111;
	public static final int RSE_L_ATL_COLOR_SET = 3112;
	public static final int RSE_L_ATL_RESET_FLAG_SET = 3113;
	public static final int RSE_L_ATL_VOICE_CTL_FLAG_SET = 3114;

	/**
	 * These left-side ids are all 0, while the matching right-side ids are 3188 to 3191 and 3213
	 * to 3216. Only the right side gives each field its own id.
	 */
	public static final int RSE_L_BLN_COLOR1_SET = 0;
	public static final int RSE_L_BLN_COLOR2_SET = 0;
	public static final int RSE_L_BLN_COLOR3_SET = 0;
	public static final int RSE_L_BLN_MODE_SET = 0;

	public static final int RSE_L_RHYTHM_COLOR1_SET = 0;
	public static final int RSE_L_RHYTHM_COLOR2_SET = 0;
	public static final int RSE_L_RHYTHM_COLOR3_SET = 0;
	public static final int RSE_L_RHYTHM_MODE_SET = 0;

	public static final int RSE_L_CAST_STATE_SET = 3119;
	public static final int RSE_L_REQ_SYNC_LINK_INFO_SET = 412098605;
	public static final int RSE_L_REQ_SYNC_MEDIA_INFO_SET = 412098606;
	public static final int RSE_L_REQUEST_TO_IVI_PAD_RRSE_AUDIO = 0;
	public static final int RSE_L_SCREEN_SWITCH_FB_TO_IVI_SET = 3145;
	public static final int RSE_L_SEND_KEYEVENT_SET = 3146;

	public static final int RSE_L_TO_IVI_PAD_REQUEST_TO_TURN_ON_WIFI = 0;
	public static final int RSE_L_TO_IVI_PAD_MICRO_VOLUME_SETTING = 0;
	public static final int RSE_L_TO_IVI_PAD_CAST_STATE = 0;
	public static final int RSE_L_TO_IVI_PAD_PRIVINIX_SYSTEM_RESET_SETTING = 0;
	public static final int RSE_L_TO_IVI_PAD_AMBIENT_LIGHT_MUSIC_RHYTHM_SETTING = 0;
	public static final int RSE_L_TO_IVI_PAD_REVERB_SETTING = 0;
	public static final int RSE_L_TO_IVI_PAD_PRESET_SOUND_MODE_SETTING = 0;
	public static final int RSE_L_TO_IVI_PAD_MEDIA_STATUS_CONTROL = 0;
	public static final int RSE_L_VOLUME_TO_IVI_PAD = 0;
	public static final int RSE_L_TO_IVI_PAD_MUSIC_SOURCE_SWITCH = 0;
	public static final int RSE_L_TO_IVI_PAD_MUSIC_SWITCH = 0;
	public static final int RSE_L_TO_IVI_PAD_RRSE_REQUEST_OPEN_AUDIO_SWITCH = 0;
	public static final int RSE_L_TO_IVI_PAD_RRSE_PRIVINIX_STATUS = 0;
	public static final int RSE_L_TO_IVI_PAD_SWITCH_MACHINE_STATUS = 0;
	public static final int RSE_L_TO_IVI_PAD_HOTSPOT_LOCKED_METHOD_FEEDBACK = 0;
	public static final int RSE_L_TO_IVI_PAD_CHILD_MODE_SWITCH = 0;
	public static final int RSE_L_TO_IVI_PAD_APPLY_CHILD_MODE_TIME_PASSWORD = 0;
	public static final int RSE_L_TO_IVI_PAD_CAMERA_STATUS = 0;
	public static final int RSE_L_TO_IVI_PAD_HOTSPOT_LINK_STATE = 0;
	public static final int RSE_L_TO_IVI_PAD_CHILD_MODE_PASSWORD_FEEDBACK = 0;
	public static final int RSE_L_TO_IVI_PAD_CHILD_MODE_TIME_FEEDBACK = 0;

	/**
	 * Levels come before modes, LR before RR: 3124, 3125, then 3126, 3127. The right side keeps
	 * the same layout at 3197 to 3200, which is 73 higher per field.
	 */
	public static final int RSE_L_MASSAGE_MODE_LR_SET = 3126;
	public static final int RSE_L_MASSAGE_MODE_RR_SET = 3127;
	public static final int RSE_L_MASSAGE_LEVEL_LR_SET = 3124;
	public static final int RSE_L_MASSAGE_LEVEL_RR_SET = 3125;

	public static final int RSE_R_MASSAGE_MODE_LR_SET = 3199;
	public static final int RSE_R_MASSAGE_MODE_RR_SET = 3200;
	public static final int RSE_R_MASSAGE_LEVEL_LR_SET = 3197;
	public static final int RSE_R_MASSAGE_LEVEL_RR_SET = 3198;

	public static final int RSE_R_TO_IVI_PAD_AMBIENT_LIGHT_MUSIC_RHYTHM_SETTING = 0;
	public static final int RSE_R_TO_IVI_PAD_REQUEST_TO_TURN_ON_WIFI = 0;
	public static final int RSE_R_TO_IVI_PAD_MICRO_VOLUME_SETTING = 0;
	public static final int RSE_R_TO_IVI_PAD_CAST_STATE = 0;
	public static final int RSE_R_TO_IVI_PAD_PRIVINIX_SYSTEM_RESET_SETTING = 0;
	public static final int RSE_R_TO_IVI_PAD_REVERB_SETTING = 0;
	public static final int RSE_R_TO_IVI_PAD_PRESET_SOUND_MODE_SETTING = 0;
	public static final int RSE_R_TO_IVI_PAD_MEDIA_STATUS_CONTROL = 0;
	public static final int RSE_R_VOLUME_TO_IVI_PAD = 0;
	public static final int RSE_R_TO_IVI_PAD_MUSIC_SOURCE_SWITCH = 0;
	public static final int RSE_R_TO_IVI_PAD_MUSIC_SWITCH = 0;
	public static final int RSE_R_REQUEST_TO_IVI_PAD_LRSE_AUDIO = 0;
	public static final int RSE_R_TO_IVI_PAD_LRSE_REQUEST_OPEN_AUDIO_SWITCH = 0;
	public static final int RSE_R_TO_IVI_PAD_LRSE_PRIVINIX_STATUS = 0;
	public static final int RSE_R_TO_IVI_PAD_SWITCH_MACHINE_STATE = 0;
	public static final int RSE_R_TO_IVI_PAD_HOTSPOT_LOCKED_METHOD_FEEDBACK = 0;
	public static final int RSE_R_TO_IVI_PAD_CHILD_MODE_SWITCH = 0;
	public static final int RSE_R_TO_IVI_PAD_APPLY_CHILD_MODE_TIME_PASSWORD = 0;
	public static final int RSE_R_TO_IVI_PAD_CAMERA_STATUS = 0;
	public static final int RSE_R_TO_IVI_PAD_HOTSPOT_LINK_STATE = 0;
	public static final int RSE_R_TO_IVI_PAD_CHILD_MODE_PASSWORD_FEEDBACK = 0;
	public static final int RSE_R_TO_IVI_PAD_CHILD_MODE_TIME_FEEDBACK = 0;

	public static final int RSE_RADIO_STATE = 3174;
	public static final int RSE_MUSIC_SOURCE = 3170;
	public static final int RSE_MUSIC_STATE = 3171;

	// atmosphere lamp
	public static final int SET_ATMOSPHERE_LAMP_PANEL_STATE = 993001480;
	public static final int SET_ATMOSPHERE_LAMP_PANEL_STATE_SET = 0;
	public static final int SET_ATMOSPHERE_LAMP_TEMPRATURE_SET = 871366680;

	/**
	 * These text ids step by 8 from 480251928 (length) through 936 red, 944 green, 952 blue, 960
	 * animation type and 968 background. The declaration order puts animation type after blue in
	 * value but before red in the source.
	 */
	public static final int SET_ATMOSPHERE_LAMP_TEXT_LENGTH_SET = 480251928;
	public static final int SET_ATMOSPHERE_LAMP_TEXT_ANIMATION_TYPE_SET = 480251960;
	public static final int SET_ATMOSPHERE_LAMP_TEXT_COLOR_RED_SET = 480251936;
	public static final int SET_ATMOSPHERE_LAMP_TEXT_COLOR_GREEN_SET = 480251944;
	public static final int SET_ATMOSPHERE_LAMP_TEXT_COLOR_BLUE_SET = 480251952;
	public static final int SET_ATMOSPHERE_LAMP_TEXT_BACKGROND_SET = 480251968;

	public static final int SET_ATMOSPHERE_LAMP_LINKAGE_SETTING_FEEDBACK = 0;
	public static final int SET_ATMOSPHERE_LAMP_COLOR_R_VALUE_SET = 0;
	public static final int SET_ATMOSPHERE_LAMP_COLOR_G_VALUE_SET = 0;
	/**
	 * Only blue (4013) and brightness (4012) have their own ids in this group. Red and green are 0
	 * and so match each other and every other 0 id.
	 */
	public static final int SET_ATMOSPHERE_LAMP_COLOR_B_VALUE_SET = 4013;
	public static final int SET_ATMOSPHERE_LAMP_BRIGHTNESS_SET = 4012;

	/**
	 * 1209008128 is 0x48100000 written in decimal. The state id below is 0x48100028, 0x28 (40)
	 * above it, so the two share the same upper bits although they are written in different bases.
	 */
	public static final int SAFETY_BELT_MSR_481_ONLINE = 1209008128;
	public static final int SAFETY_BELT_MSR_STATE = 0x48100028;
	public static final int SAFETY_BELT_MSR_STATE_SET = 0;

	public static final int SAFETY_BELT_REMINDER = 0;

	public static final int SAFETY_BELT_COMMAND_AREA_MAIN = 0;
	public static final int SAFETY_BELT_COMMAND_AREA_DEPUTY = 0;
	public static final int SAFETY_BELT_COMMAND_AREA_SECOND_ROW_SEAT_LEFT = 0;
	public static final int SAFETY_BELT_COMMAND_AREA_SECOND_ROW_SEAT_MID = 0;
	public static final int SAFETY_BELT_COMMAND_AREA_SECOND_ROW_SEAT_RIGHT = 0;

	public static final int SAFETY_BELT_PASSENGER_COMMAND_DEPUTY = 0;
	public static final int SAFETY_BELT_PASSENGER_COMMAND_SECOND_ROW_SEAT_LEFT = 0;
	public static final int SAFETY_BELT_PASSENGER_COMMAND_SECOND_ROW_SEAT_MID = 0;
	public static final int SAFETY_BELT_PASSENGER_COMMAND_SECOND_ROW_SEAT_RIGHT = 0;


	/**
	 * A lone id in the small range, not tied to any group above.
	 */
	public static final int SECURITY_STATE_S = 3266;

	/**
	 * A separate id from the zero-valued SET_AFS_STATE, so the two can be told apart by value.
	 */
	public static final int SET_AFS_SYS_STATE = 4006;

}
