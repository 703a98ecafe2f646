package android.hardware.bydauto;

// Integer feature identifiers for the vehicle's BYD auto interface, grouped by subsystem.
public class BYDAutoFeatureIds {
    public static class Reminder {
        public static final int REMINDER_VOICE_WARN = 0;


        /**
         * 0xbd6 is 3030 in decimal. REMINDER_VOICE_WARN above is 0 and shares that value with the
         * zero ids in the other groups.
         */
        public static final int REMINDER = 0xbd6;

        /**
         * The constructor always throws, so the class cannot be instantiated. Read its constants
         * statically.
         */
        public Reminder() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * These are static final int compile-time constants, so javac copies the values into calling
     * classes. Changing a value here does not reach callers until they are recompiled.
     */
    public static class Rse {
        /**
         * Many constants here equal 0. An equality test cannot tell them apart, and any two of
         * them cannot both be case labels in one switch, because Java rejects duplicate labels.
         */
        public static final int RSE_IVI_PAD_TO_LRSE_SWITCH_MACHINE_INST_SET = 0;
        public static final int RSE_IVI_PAD_TO_RRSE_SWITCH_MACHINE_INST_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_PRIVINIX_STATUS_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_MULT_WIFI_STATUS_SET = 0;
        /**
         * 0xc1b is 3099 and 0xc1e is 3102. They fall in the same decimal range as
         * RSE_IVI_WIFI_STATE_TO_RSE_SET, which is 3104.
         */
        public static final int RSE_IVI_RIGHT_CAST_TO_RSE_SET = 0xc1b;
        public static final int RSE_IVI_START_KARO_WAY_TO_RSE_SET = 0xc1e;


        /**
         * Each right-side FB_TO_IVI id equals the left-side id plus 10485760 (0xA00000). For
         * example, 412098584 + 10485760 = 422584344, the value of
         * RSE_R_ALLOW_FOLLOW_LINK_FB_TO_IVI_SET. Keep that offset when adding a pair.
         */
        public static final int RSE_L_ALLOW_FOLLOW_LINK_FB_TO_IVI_SET = 412098584;
        /**
         * The left ATL ids run from 3110 to 3114 with no gaps, one id per setting.
         */
        public static final int RSE_L_ATL_AREA_SET = 3110;
        public static final int RSE_L_ATL_BRIGHTNESS_SET = 3111;
        public static final int RSE_L_ATL_COLOR_SET = 3112;
        public static final int RSE_L_ATL_RESET_FLAG_SET = 3113;
        public static final int RSE_L_ATL_VOICE_CTL_FLAG_SET = 3114;
        public static final int RSE_L_AUDIO_SWITCH_FB_TO_IVI_SET = 412098594;
        public static final int RSE_L_BLN_COLOR1_SET = 0;
        public static final int RSE_L_BLN_COLOR2_SET = 0;
        public static final int RSE_L_BLN_COLOR3_SET = 0;
        public static final int RSE_L_BLN_MODE_SET = 0;
        public static final int RSE_L_CAST_STATE_SET = 3119;
        public static final int RSE_L_CONTROL_ELECTRIC_ROTATING_SHAFT_SET = 0;
        public static final int RSE_L_FOLLOW_LINK_PASSWORD_FB_TO_IVI_SET = 412098582;
        public static final int RSE_L_FOLLOW_LINK_USERNAME_FB_TO_IVI_SET = 412098580;
        public static final int RSE_L_FRONT_CAST_FB_TO_IVI_SET = 412098603;
        public static final int RSE_L_HOTSPOT_LINK_STATE_SET = 3123;
        public static final int RSE_L_HOTSPOT_PASSWORD_FB_TO_IVI_SET = 412098578;
        public static final int RSE_L_HOTSPOT_USERNAME_FB_TO_IVI_SET = 412098576;
        public static final int RSE_L_KID_MODE_FB_TO_IVI_SET = 412098586;
        public static final int RSE_L_LINK_CTL_FB_TO_IVI_SET = 412098590;
        public static final int RSE_L_MAC_TO_IVI_SET = 412094480;
        public static final int RSE_L_MASSAGE_LEVEL_LR_SET = 3124;
        public static final int RSE_L_MASSAGE_LEVEL_RR_SET = 3125;
        public static final int RSE_L_MASSAGE_MODE_LR_SET = 3126;
        public static final int RSE_L_MASSAGE_MODE_RR_SET = 3127;
        public static final int RSE_L_MONITOR_SWITCH_FB_TO_IVI_SET = 412098592;
        public static final int RSE_L_MOVING_MODE_CONFIG_SET_GET = 0;
        public static final int RSE_L_NOT_DISTURB_MODE = 0;
        public static final int RSE_L_POI_ADDRESS = 0;
        public static final int RSE_L_POI_CODE = 0;
        public static final int RSE_L_POI_CODE_SET = 0;
        public static final int RSE_L_POI_LONGITUDE_LATITUDE_AND_ADDRESS = 0;
        public static final int RSE_L_POI_LONGITUDE_LATITUDE_AND_ADDRESS_SET = 0;
        public static final int RSE_L_POI_NAME = 0;
        public static final int RSE_L_POI_NAME_SET = 0;
        public static final int RSE_L_REAR_VIEW_WORKING_STATUS_SET = 0;
        public static final int RSE_L_REQUEST_AUDIO_TO_PAD_SET = 412098608;
        /**
         * The offset also holds here with the side names swapped: 412098611 + 10485760 =
         * 422584371, the value of RSE_R_REQUEST_AUDIO_TO_L_RSE_SET.
         */
        public static final int RSE_L_REQUEST_AUDIO_TO_R_RSE_SET = 412098611;
        public static final int RSE_L_REQ_SYNC_LINK_INFO_SET = 412098605;
        public static final int RSE_L_REQ_SYNC_MEDIA_INFO_SET = 412098606;
        public static final int RSE_L_REST_MODE_CONFIG_SET = 0;
        public static final int RSE_L_REST_MODE_TIMING_ENDS_SET = 0;
        public static final int RSE_L_RHYTHM_COLOR1_SET = 0;
        public static final int RSE_L_RHYTHM_COLOR2_SET = 0;
        public static final int RSE_L_RHYTHM_COLOR3_SET = 0;
        public static final int RSE_L_RHYTHM_MODE_SET = 0;
        public static final int RSE_L_RIGHT_CAST_TO_IVI_SET = 412098598;
        public static final int RSE_L_SCREEN_OFF_FB_TO_IVI_SET = 412098596;
        public static final int RSE_L_SCREEN_SWITCH_FB_TO_IVI_SET = 3145;
        public static final int RSE_L_SEND_KEYEVENT_SET = 3146;
        public static final int RSE_L_START_KARO_WAY_SET = 412098600;


        public static final int RSE_LAS_MUTE_COMMAND = 0;
        public static final int RSE_LAS_VOLUME_CHANGE_COMMAND = 0;


        public static final int RSE_L_GPS_BUSINESS_STATUS_SET = 0;
        public static final int RSE_L_GPS_BUSINESS_STATUS = 0;


        public static final int RSE_L_REQUEST_TO_IVI_PAD_RRSE_AUDIO = 0;


        public static final int RSE_L_TO_IVI_PAD_MUSIC_SOURCE_SWITCH = 0;
        public static final int RSE_L_TO_IVI_PAD_SWITCH_MACHINE_STATUS = 0;
        public static final int RSE_L_TO_IVI_PAD_RRSE_REQUEST_OPEN_AUDIO_SWITCH = 0;
        public static final int RSE_L_TO_IVI_PAD_RRSE_PRIVINIX_STATUS = 0;
        public static final int RSE_L_TO_IVI_PAD_CAMERA_STATUS = 0;
        public static final int RSE_L_TO_IVI_PAD_MEDIA_STATUS_CONTROL = 0;
        public static final int RSE_L_TO_IVI_PAD_MUSIC_SWITCH = 0;
        public static final int RSE_L_TO_IVI_PAD_CHILD_MODE_SWITCH = 0;
        public static final int RSE_L_TO_IVI_PAD_CHILD_MODE_PASSWORD_FEEDBACK = 0;
        public static final int RSE_L_TO_IVI_PAD_APPLY_CHILD_MODE_TIME_PASSWORD = 0;
        public static final int RSE_L_TO_IVI_PAD_CHILD_MODE_TIME_FEEDBACK = 0;
        public static final int RSE_L_TO_IVI_PAD_HOTSPOT_LINK_STATE = 0;
        public static final int RSE_L_TO_IVI_PAD_HOTSPOT_LOCKED_METHOD_FEEDBACK = 0;
        public static final int RSE_L_TO_IVI_PAD_CAST_STATE = 0;
        public static final int RSE_L_TO_IVI_PAD_REQUEST_TO_TURN_ON_WIFI = 0;
        public static final int RSE_L_TO_IVI_PAD_SCENE_MODE = 0;
        public static final int RSE_L_TO_IVI_PAD_AMBIENT_LIGHT_MUSIC_RHYTHM_SETTING = 0;
        public static final int RSE_L_TO_IVI_PAD_PRESET_SOUND_MODE_SETTING = 0;
        public static final int RSE_L_TO_IVI_PAD_MICRO_VOLUME_SETTING = 0;
        public static final int RSE_L_TO_IVI_PAD_REVERB_SETTING = 0;
        public static final int RSE_L_TO_IVI_PAD_PRIVINIX_SYSTEM_RESET_SETTING = 0;

        /**
         * 0xc61 is 3169, one below RSE_MUSIC_SOURCE at 3170.
         */
        public static final int RSE_L_VOLUME_TO_PAD_SET = 0xc61;
        public static final int RSE_L_VOLUME_TO_IVI_PAD = 0;


        public static final int RSE_LIGHT_INTENSITY = 3107;

        public static final int RSE_MUSIC_SOURCE = 3170;
        public static final int RSE_MUSIC_STATE = 3171;
        public static final int RSE_NOT_DISTURB_MODE = 0;
        public static final int RSE_NOT_DISTURB_MODE_SET = 0;
        public static final int RSE_RADIO_STATE = 3174;

        public static final int RSE_RAS_MUTE_COMMAND = 0;
        public static final int RSE_RAS_VOLUME_CHANGE_COMMAND = 0;


        public static final int RSE_RCS_LINK_CTL_TO_L_RSE_FEEDBACK_SET = 0;
        public static final int RSE_RCS_LINK_CTL_TO_L_RSE_SET = 0;
        public static final int RSE_RCS_LINK_CTL_TO_R_RSE_FEEDBACK_SET = 0;
        public static final int RSE_RCS_LINK_CTL_TO_R_RSE_SET = 0;
        public static final int RSE_RRSE_NOT_DISTURB_MODE = 0;


        public static final int RSE_LR_DEVICE_PROP = 0;

        /**
         * This is the right-side partner of RSE_L_ALLOW_FOLLOW_LINK_FB_TO_IVI_SET, offset by
         * 10485760 as described above.
         */
        public static final int RSE_R_ALLOW_FOLLOW_LINK_FB_TO_IVI_SET = 422584344;

        /**
         * The right ATL and BLN ids form one run from 3183 to 3191. The matching left BLN ids are
         * 0, so they are not symmetric with these.
         */
        public static final int RSE_R_ATL_AREA_SET = 3183;
        public static final int RSE_R_ATL_BRIGHTNESS_SET = 3184;
        public static final int RSE_R_ATL_COLOR_SET = 3185;
        public static final int RSE_R_ATL_RESET_FLAG_SET = 3186;
        public static final int RSE_R_ATL_VOICE_CTL_FLAG_SET = 3187;
        public static final int RSE_R_AUDIO_SWITCH_FB_TO_IVI_SET = 422584354;
        public static final int RSE_R_BLN_COLOR1_SET = 3188;
        public static final int RSE_R_BLN_COLOR2_SET = 3189;
        public static final int RSE_R_BLN_COLOR3_SET = 3190;
        public static final int RSE_R_BLN_MODE_SET = 3191;
        public static final int RSE_R_CAST_STATE_SET = 3192;
        public static final int RSE_R_CONTROL_ELECTRIC_ROTATING_SHAFT_SET_hal_only = 0;
        public static final int RSE_R_FOLLOW_LINK_PASSWORD_FB_TO_IVI_SET = 422584342;
        public static final int RSE_R_FOLLOW_LINK_USERNAME_FB_TO_IVI_SET = 422584340;
        public static final int RSE_R_FRONT_CAST_FB_TO_IVI_SET = 422584363;
        public static final int RSE_R_GPS_BUSINESS_STATUS_SET = 0;
        public static final int RSE_R_GPS_BUSINESS_STATUS = 0;
        public static final int RSE_R_HOTSPOT_LINK_STATE_SET = 3196;
        public static final int RSE_R_HOTSPOT_PASSWORD_FB_TO_IVI_SET = 422584338;
        public static final int RSE_R_HOTSPOT_USERNAME_FB_TO_IVI_SET = 422584336;
        public static final int RSE_R_KID_MODE_FB_TO_IVI_SET = 422584346;
        public static final int RSE_R_LINK_CTL_FB_TO_IVI_SET = 422584350;
        public static final int RSE_R_MAC_TO_IVI_SET = 422580240;
        public static final int RSE_R_MASSAGE_LEVEL_LR_SET = 3197;
        public static final int RSE_R_MASSAGE_LEVEL_RR_SET = 3198;
        public static final int RSE_R_MASSAGE_MODE_LR_SET = 3199;
        public static final int RSE_R_MASSAGE_MODE_RR_SET = 3200;
        public static final int RSE_R_MONITOR_SWITCH_FB_TO_IVI_SET = 422584352;
        public static final int RSE_R_MOVING_MODE_CONFIG_SET_GET = 0;
        public static final int RSE_R_NOT_DISTURB_MODE = 0;
        public static final int RSE_R_POI_ADDRESS = 0;
        public static final int RSE_R_POI_CODE = 0;
        public static final int RSE_R_POI_CODE_SET = 0;
        public static final int RSE_R_POI_LONGITUDE_LATITUDE_AND_ADDRESS = 0;
        public static final int RSE_R_POI_LONGITUDE_LATITUDE_AND_ADDRESS_SET = 0;
        public static final int RSE_R_POI_NAME = 0;
        public static final int RSE_R_POI_NAME_SET = 0;
        public static final int RSE_R_REAR_VIEW_WORKING_STATUS_SET = 0;
        public static final int RSE_R_REQUEST_AUDIO_TO_L_RSE_SET = 422584371;
        public static final int RSE_R_REQUEST_AUDIO_TO_PAD_SET = 422584368;
        public static final int RSE_R_REQUEST_TO_IVI_PAD_LRSE_AUDIO = 0;
        public static final int RSE_R_REQ_SYNC_LINK_INFO_SET = 422584365;
        public static final int RSE_R_REQ_SYNC_MEDIA_INFO_SET = 422584366;
        public static final int RSE_R_REST_MODE_CONFIG_SET_hal_only = 0;
        /**
         * The right rhythm ids are 0xc8d to 0xc90, which is 3213 to 3216. The left rhythm ids are
         * 0.
         */
        public static final int RSE_R_RHYTHM_COLOR1_SET = 0xc8d;
        public static final int RSE_R_RHYTHM_COLOR2_SET = 0xc8e;
        public static final int RSE_R_RHYTHM_COLOR3_SET = 0xc8f;
        public static final int RSE_R_RHYTHM_MODE_SET = 0xc90;
        public static final int RSE_R_RIGHT_CAST_TO_IVI_SET = 422584358;
        public static final int RSE_R_SCREEN_OFF_FB_TO_IVI_SET = 422584356;
        /**
         * 0xc91 is 3217 and 0xc92 on the next line is 3218, continuing the run from the rhythm
         * ids.
         */
        public static final int RSE_R_SCREEN_SWITCH_FB_TO_IVI_SET = 0xc91;
        public static final int RSE_R_SEND_KEYEVENT_SET = 0xc92;
        public static final int RSE_R_START_KARO_WAY_SET = 422584360;
        /**
         * 0xca9 is 3241. The left counterpart, RSE_L_VOLUME_TO_PAD_SET, is 0xc61 (3169), so these
         * two do not follow the 10485760 offset.
         */
        public static final int RSE_R_VOLUME_TO_PAD_SET = 0xca9;
        public static final int RSE_R_VOLUME_TO_IVI_PAD = 0;


        public static final int RSE_RR_BRIGHTNESS_CONTROL = 0;
        public static final int RSE_LR_BRIGHTNESS_CONTROL = 0;


        public static final int RSE_IVI_WIFI_STATE_TO_RSE_SET = 3104;
        public static final int RSE_IVI_SCREEN_OFF_TO_R_RSE_SET = 0;
        public static final int RSE_IVI_SCREEN_OFF_TO_L_RSE_SET = 0;


        public static final int RSE_IVI_PAD_TO_RSE_WIFI_USERNAME_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_WIFI_PASSWORD_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_CAST_SCREEN_STATUS_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_MICR_RECEIVER_CONNECTION_STATUS_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_MICRO_VOLUME_STATUS_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_REVERB_SETTING_STATUS_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_PAD_MAC_ADDRESS_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_MICR_CONTROL_KEY1_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_MICR_CONTROL_KEY2_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_MICR_CONTROL_KEY3_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_MICR_CONTROL_KEY4_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_MICR_CONTROL_KEY5_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_MICR_CONTROL_KEY6_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_MICR_CONTROL_KEY7_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_MICR_CONTROL_KEY8_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_MICR_CONTROL_KEY9_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_MICR_CONTROL_KEY10_SET = 0;


        public static final int RSE_WIRELESS_CHARGING_POWER = 0;
        public static final int RSE_IVI_PAD_TO_RSE_HOTSPOT_ENCRYPTION_METHOD_SET = 0;
        public static final int RSE_IVI_PAD_TO_RRSE_CHILD_MODE_PASSWORD_SET = 0;
        public static final int RSE_IVI_PAD_TO_RRSE_CHILD_MODE_OPEN_TIME_SET = 0;
        public static final int RSE_IVI_PAD_TO_RRSE_CHILD_MODE_SWITCH_STATUS_SET = 0;
        public static final int RSE_IVI_PAD_TO_RRSE_KILL_BRIGHT_SCREEN_SET_GET = 0;


        public static final int RSE_IVI_PHONE_STATUS_PAD_TO_RSE_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_MULT_WIFI_STATUS_FEEDBACK = 0;
        public static final int RSE_IVI_PAD_TO_RRSE_SWITCH_MACHINE_STATUS_SET = 0;
        public static final int RSE_IVI_PAD_TO_LRSE_SWITCH_MACHINE_STATUS_SET = 0;
        public static final int RSE_IVI_PAD_TO_RRSE_CAST_SCREEN_DIST_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_RECEIVER_ZENVIVIK_CONNECTION_STATUS_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_DEFAULT_SOUND_MODE_STATUS_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_PRIVINIX_METHOD_SET = 0;
        public static final int RSE_IVI_PAD_TO_RSE_PRIVINIX_AMBIENT_LIGHT_STATUS_SET = 0;


        public static final int RSE_IVI_USE_AUDIO_PAD_TO_RSE_SET = 0;


        public static final int RSE_R_TO_IVI_PAD_SWITCH_MACHINE_STATE = 0;
        public static final int RSE_R_TO_IVI_PAD_CHILD_MODE_TIME_FEEDBACK = 0;
        public static final int RSE_R_TO_IVI_PAD_CHILD_MODE_PASSWORD_FEEDBACK = 0;
        public static final int RSE_R_TO_IVI_PAD_APPLY_CHILD_MODE_TIME_PASSWORD = 0;
        public static final int RSE_R_TO_IVI_PAD_CAST_STATE = 0;
        public static final int RSE_R_TO_IVI_PAD_REVERB_SETTING = 0;
        public static final int RSE_R_TO_IVI_PAD_MICRO_VOLUME_SETTING = 0;
        public static final int RSE_R_TO_IVI_PAD_MUSIC_SOURCE_SWITCH = 0;
        public static final int RSE_R_TO_IVI_PAD_CHILD_MODE_SWITCH = 0;
        public static final int RSE_R_TO_IVI_PAD_HOTSPOT_LINK_STATE = 0;
        public static final int RSE_R_TO_IVI_PAD_LRSE_PRIVINIX_STATUS = 0;
        public static final int RSE_R_TO_IVI_PAD_SCENE_MODE = 0;
        public static final int RSE_R_TO_IVI_PAD_AMBIENT_LIGHT_MUSIC_RHYTHM_SETTING = 0;
        public static final int RSE_R_TO_IVI_PAD_PRESET_SOUND_MODE_SETTING = 0;
        public static final int RSE_R_TO_IVI_PAD_PRIVINIX_SYSTEM_RESET_SETTING = 0;
        public static final int RSE_R_TO_IVI_PAD_CAMERA_STATUS = 0;
        public static final int RSE_R_TO_IVI_PAD_REQUEST_TO_TURN_ON_WIFI = 0;
        public static final int RSE_R_TO_IVI_PAD_HOTSPOT_LOCKED_METHOD_FEEDBACK = 0;
        public static final int RSE_R_TO_IVI_PAD_LRSE_REQUEST_OPEN_AUDIO_SWITCH = 0;
        public static final int RSE_R_TO_IVI_PAD_MUSIC_SWITCH = 0;
        public static final int RSE_R_TO_IVI_PAD_MEDIA_STATUS_CONTROL = 0;

        /**
         * The constructor always throws, so Rse is used only through its constants.
         */
        public Rse() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * Only the one-touch alarm, airbag and MCU ids are nonzero. The other Rescue ids are 0 and
     * match each other.
     */
    public static class Rescue {
        public static final int RESCUE_ECALL_HANGUP = 0;

        public static final int RESCUE_PAB_SWITCH_BUTTON_CONFIG = 0;
        public static final int RESCUE_PAB_SW_SWITCH_STATUS = 0;
        public static final int RESCUE_ONE_TOUCH_ALARM_STATE_SET = 0;


        /**
         * The main, deputy and rear alarm ids step by 2: 1008730120, 1008730122 and 1008730124.
         */
        public static final int RESCUE_ONE_TOUCH_ALARM_STATE_MAIN = 1008730120;
        public static final int RESCUE_ONE_TOUCH_ALARM_STATE_DEPUTY = 1008730122;
        public static final int RESCUE_ONE_TOUCH_ALARM_STATE_REAR = 1008730124;
        public static final int RESCUE_CALL_AIRBAG_STATE = 146800648;


        /**
         * This value is negative because its top bit is set; as an unsigned 32-bit value it is
         * 0xAA000028. Widening it to long sign-extends it, so use Integer.toUnsignedLong when it
         * must be compared with an unsigned id.
         */
        public static final int RESCUE_INFO_TO_MCU_SET = -1442840536;
        public static final int RESCUE_INFO_FROM_MCU = 1070596116;
        /**
         * This value is also negative; as an unsigned 32-bit value it is 0x9900001B, so the same
         * sign-extension rule applies when it is widened or printed.
         */
        public static final int RESCUE_INFO_FROM_MCU_2nd = -1728053221;

        /**
         * The constructor always throws, so Rescue is used only through its constants.
         */
        public Rescue() {
            throw new RuntimeException("Stub!");
        }
    }

    public static class Rear {

        /**
         * This is the only nonzero id in Rear. The remaining Rear ids are all 0.
         */
        public static final int REAR_VIEW_MIRROR_ANTIGLARE_STATE = 999292984;


        public static final int REAR_VIEW_MIRROR_MOVING_STATE = 0;
        public static final int REAR_VIEW_MIRROR_STATE = 0;


        public static final int REAR_VIEW_MIRROR_DIMMING_GEAT_IN_STREAMING_MEDIA = 0;
        public static final int REAR_VIEW_MIRROR_STATUS_IN_STREAMING_MEDIA = 0;

        /**
         * The constructor always throws, so Rear is used only through its constants.
         */
        public Rear() {
            throw new RuntimeException("Stub!");
        }
    }
}
