package android.hardware.bydauto;

/*
 * Feature-ID constants, grouped into nested holder classes for bodywork,
 * audio and related vehicle features.
 */
public class BYDAutoFeatureIds {

    /**
     * This top-level field is a compile-time constant, so it is copied into calling classes when
     * they compile. A new value takes effect only after those callers are rebuilt. Inside
     * Bodywork, the simple name BODYWORK_AUTO_TYPE refers to Bodywork's own field, not this one.
     */
    public static final int BODYWORK_AUTO_TYPE = 0;

    /**
     * Both values have bit 31 set, so they are negative as ints; 0x99000020 is -1728053216 and
     * 0xAA000022 is -1442840542. Signed comparisons and sorts place them below every positive ID.
     */
    public static class Bigdata {
        ////////////////////////////// Bigdata /////////////////////////////////
        public static final int BIGDATA_DYNAMIC_DATA_CALLBACK =       0x99000020;
        
        public static final int BIGDATA_SENT_MONITOR_TABLE_SET =       0xAA000022;

        /**
         * This constructor always throws, so Bigdata cannot be instantiated. Its constants are
         * read through the class name.
         */
        public Bigdata() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * Most IDs in this group are 0, so they share one value with each other and with
     * BODYWORK_AUTO_TYPE. A lookup or switch keyed on the value cannot tell them apart, and two of
     * them as case labels in one switch will not compile.
     */
    public static class Bodywork {
        ////////////////////////////// Bodywork /////////////////////////////////
        public static final int BODYWORK_AUTO_TYPE;

        /**
         * Each non-zero ONLINE_HAS value is the hex in its name shifted left 12 bits. For example,
         * 0x00D500 << 12 = 0x0D500000 and 0x04F401 << 12 = 0x4F401000. A name suffix of 0x080000
         * or more would set bit 31 and give a negative int.
         */
        public static final int ONLINE_HAS_0x005500  =  0;
        public static final int ONLINE_HAS_0x00A500  =  0;
        public static final int ONLINE_HAS_0x00D500  =  0x0D500000;
        public static final int ONLINE_HAS_0x010D00  =  0x10D00000;
        public static final int ONLINE_HAS_0x012300  =  0x12300000;
        public static final int ONLINE_HAS_0x013B00  =  0;
        public static final int ONLINE_HAS_0x01DA00  =  0;
        public static final int ONLINE_HAS_0x020800  =  0;
        public static final int ONLINE_HAS_0x021800  =  0x21800000;
        public static final int ONLINE_HAS_0x022300  =  0x22300000;
        public static final int ONLINE_HAS_0x02FC00  =  0;
        public static final int ONLINE_HAS_0x033700  =  0x33700000;
        public static final int ONLINE_HAS_0x034100  =  0;
        public static final int ONLINE_HAS_0x037300  =  0;
        public static final int ONLINE_HAS_0x03BA00  =  0;
        public static final int ONLINE_HAS_0x03CD00  =  0;
        public static final int ONLINE_HAS_0x03F100  =  0x3F100000;
        public static final int ONLINE_HAS_0x03FF00  =  0;
        public static final int ONLINE_HAS_0x040400  =  0;
        public static final int ONLINE_HAS_0x041800  =  0x41800000;
        public static final int ONLINE_HAS_0x041E00  =  0x41E00000;
        public static final int ONLINE_HAS_0x044900  =  0;
        public static final int ONLINE_HAS_0x046B00  =  0;
        public static final int ONLINE_HAS_0x048100  =  0x48100000;
        public static final int ONLINE_HAS_0x048F00  =  0;
        public static final int ONLINE_HAS_0x04B600  =  0x4B600000;
        public static final int ONLINE_HAS_0x04C702  =  0;
        public static final int ONLINE_HAS_0x04D902  =  0;
        public static final int ONLINE_HAS_0x04F401  =  0x4F401000;
        public static final int ONLINE_HAS_0x04F600  =  0;

        public static final int BODYWORK_WINDOW_ANTIPINCH_CONFIG = 0;

        public static final int BODYWORK_WINDOW_LEFT_FRONT_PERCENT = 0;


        public static final int BODYWORK_WINDOW_LEFT_REAR_PERCENT = 0;


        public static final int BODYWORK_WINDOW_RIGHT_FRONT_PERCENT = 0;

        public static final int BODYWORK_WINDOW_RIGHT_REAR_PERCENT = 0;


        public static final int BODYWORK_XAXIS_MOTOR_FAULT_CODE = 0;

        public static final int BODY_CHANGE_ENGINE_OIL = 0;

        public static final int BODY_CHANGE_TRANSMISSION_OIL = 0;


        public static final int BODY_TRANSMISSION_OIL_LIFE_RESET_FEEDBACK = 0;

        public static final int BODY_BLADE_BATTERY_COOLANT_LIFE = 0;
        public static final int BODY_BLADE_BATTERY_COOLANT_LIFE_RESET_FEEDBACK = 0;
        public static final int BODY_BRAKE_FLUID_LIFE = 0;
        public static final int BODY_BRAKE_FLUID_LIFE_RESET_FEEDBACK = 0;
        public static final int BODY_ENGINE_OIL_LIFE_RESET_FEEDBACK = 0;
        public static final int BODY_LONG_TERM_COOLANT_LIFE = 0;
        public static final int BODY_LONG_TERM_COOLANT_LIFE_RESET_FEEDBACK = 0;
        public static final int BODY_OIL_LIFE = 0;

        public static final int BODY_REPLACE_BRAKE_FLUID = 0;
        public static final int BODY_REPLACE_LONG_TERM_COOLANT = 0;
        public static final int BODY_TRANSMISSION_OIL_LIFE = 0;

        public static final int BODY_STRING_POSITION_ADJUST_SIGNAL_SET = 0;

        public static final int BODY_SHORT_TIME_DISTRACTION_REMINDER_SET = 0;


        public static final int BODY_REPLACE_THE_BLADE_BATTERY_COOLANT = 0;


        public static final int BODY_SEAT_POSITION_SET_INFO = 0;

        public static final int BODY_SEAT_POSITION_SET_INFO_hal_only = 0;

        public static final int BODY_CAR_ST_HORIZONTAL_POSITION = 0;
        public static final int BODY_CAR_ST_HORIZONTAL_POSITION_SET = 0;

        public static final int BODY_CAR_ST_VERTICAL_POSITION = 0;
        public static final int BODY_CAR_ST_VERTICAL_POSITION_SET = 0;

        public static final int BODY_DRIVER_SEAT_BACKREST_POSITION = 0;
        public static final int BODY_DRIVER_SEAT_BACKREST_POSITION_SET = 0;

        public static final int BODY_DRIVER_SEAT_HEADREST_HORIZONTAL_POSITION = 0;
        public static final int BODY_DRIVER_SEAT_HEADREST_HORIZONTAL_POSITION_SET = 0;

        public static final int BODY_DRIVER_SEAT_HEADREST_VERTICAL_POSITION = 0;
        public static final int BODY_DRIVER_SEAT_HEADREST_VERTICAL_POSITION_SET = 0;

        public static final int BODY_DRIVER_SEAT_HEIGHT_POSITION = 0;
        public static final int BODY_DRIVER_SEAT_HEIGHT_POSITION_SET = 0;

        public static final int BODY_DRIVER_SEAT_HORIZONTAL_POSITION = 0;
        public static final int BODY_DRIVER_SEAT_HORIZONTAL_POSITION_SET = 0;

        public static final int BODY_DRIVER_SEAT_LEGHOLDER_POSITION = 0;
        public static final int BODY_DRIVER_SEAT_LEGHOLDER_POSITION_SET = 0;

        public static final int BODY_DRIVER_SEAT_SITPOINT_POSITION = 0;
        public static final int BODY_DRIVER_SEAT_SITPOINT_POSITION_SET = 0;


        public static final int BODY_LEFT_REARVIEW_MIRROR_HORIZONTAL_POSITION = 0;
        public static final int BODY_LEFT_REARVIEW_MIRROR_HORIZONTAL_POSITION_SET = 0;

        public static final int BODY_LEFT_REARVIEW_MIRROR_VERTICAL_POSITION = 0;
        public static final int BODY_LEFT_REARVIEW_MIRROR_VERTICAL_POSITION_SET = 0;

        public static final int BODY_RIGHT_REARVIEW_MIRROR_HORIZONTAL_POSITION = 0;
        public static final int BODY_RIGHT_REARVIEW_MIRROR_HORIZONTAL_POSITION_SET = 0;

        public static final int BODY_RIGHT_REARVIEW_MIRROR_VERTICAL_POSITION = 0;
        public static final int BODY_RIGHT_REARVIEW_MIRROR_VERTICAL_POSITION_SET = 0;

        public static final int BODY_FATIGUE_YAWNING_SET = 0;

	public static final int BODY_HAS_REAR_WIPER_CONFIG = 0;

        static {
            // BODYWORK_AUTO_TYPE above is a blank final that is set only here. Unlike the other
            // fields, it is therefore not a compile-time constant. Callers read it at run time,
            // and that read starts initialization of Bodywork. It also cannot be used as a switch
            // case label.
            BODYWORK_AUTO_TYPE = 0;
        }

        /**
         * As with Bigdata, construction always throws, so use the fields statically.
         */
        public Bodywork() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * These two IDs are plain decimal values, 1000 and 1001. They are adjacent and far below the
     * hex ranges used in Audio.
     */
    public static class Aux {
        public static final int AUX_CONNECT_STATE = 1000;
        public static final int AUX_SIGNAL_STATE = 1001;

        /**
         * This constructor also always throws, so Aux is only a holder for its two constants.
         */
        public Aux() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * The non-zero IDs here sit in a few ranges that share their top 12 bits: 0x421xxxxx,
     * 0x424xxxxx and 0x42Bxxxxx, plus two with bit 31 set. Within and across those ranges, all
     * non-zero values are distinct. Many of the other IDs are 0 and share that value.
     */
    public static class Audio {

        /**
         * 0x290 is 656 and 0x2CC is 716. Both are small positive values outside the 0x42xxxxxx
         * ranges used further down.
         */
        public static final int AUDIO_AUX_STATE = 0x290;

        public static final int AUDIO_FM_REINIT_STATE = 0x2CC;

        ////////////////////////////// ADAS模式下抑制语音设置 /////////////////////////////////
        public static final int AUDIO_ADAS_SUPPRESS_VOICE = 0;

        public static final int AUDIO_ADAS_SUPPRESS_VOICE_SET = 0;
        //////////////////////////////////////////////////////////////////////////

        public static final int AUDIO_ADJ_VOLUME_WITH_SPEED = 0;

        public static final int AUDIO_ADJ_VOLUME_WITH_SPEED_SET = 0;

        public static final int AUDIO_ANC_CONFIG = 0;

        public static final int AUDIO_AMPLIFIER_TYPE = 0;

        public static final int AUDIO_AMPLIFIER_CONFIG = 0;

        public static final int AUDIO_AMPLIFIER_ANC_CONFIG = 0;

        public static final int AUDIO_APPLICATION_FOR_VIHICLE_AUDIO_SET_GET = 0;


        public static final int AUDIO_ARAOKE_MODE_SET = 0;

        public static final int AUDIO_ARMREST_SCREEN_SINGER_NAME_SET = 0;

        public static final int AUDIO_LAS_MUSIC_PLAYBACK_PROGRESS = 0;

        /**
         * Written in hex, this is still 0, the same value as the other zero IDs.
         */
        public static final int AUDIO_CHANNEL_SET = 0x00000000;

        public static final int AUDIO_DSP_TYPE = 0;

        public static final int AUDIO_EQ_RESET_SET = 0;

        public static final int AUDIO_INS_SOUND_SOURCE_SET_SET = 0;

        public static final int AUDIO_KARA_OK_EQ1_SET = 0;

        public static final int AUDIO_KARA_OK_EQ2_SET = 0;

        public static final int AUDIO_KARA_OK_EQ3_SET = 0;

        ////////////////////////////// LRSE /////////////////////////////////
        public static final int AUDIO_LRSE_LAS_MUSIC_SOURCE_SWITCH = 0;

        public static final int AUDIO_LRSE_LAS_MUSIC_SWITCH = 0;

        public static final int AUDIO_LRSE_LAS_MEDIA_STATUS_CONTROL = 0;

        public static final int AUDIO_LRSE_MEDIA_SOURCE_SET = 0;

        public static final int AUDIO_LRSE_MUSIC_PLAY_STATE_SET = 0;

        public static final int AUDIO_LRSE_MUTE_STATUS_SET_GET = 0;

        public static final int AUDIO_LRSE_PLAY_TIME_HOUR_SET = 0;

        public static final int AUDIO_LRSE_PLAY_TIME_MINUTE_SET = 0;

        public static final int AUDIO_LRSE_PLAY_TIME_SECOND_SET = 0;

        public static final int AUDIO_LRSE_PLAY_TIME_TOTAL_TIME = 0;

        public static final int AUDIO_LRSE_RADIO_INFO_SET = 0;

        public static final int AUDIO_LRSE_RADIO_STATE_SET = 0;

        public static final int AUDIO_LRSE_SINGER_NAME_SET = 0;

        public static final int AUDIO_LRSE_VOLUME_SET_GET = 0;

        public static final int AUDIO_MEDIA_AUDIO_WORKING_MODE_SET = 0;

        public static final int AUDIO_MEDIA_AUDIO_WORKING_MODE_SET_FSE_hal_only = 0;

        public static final int AUDIO_MEDIA_AUDIO_WORKING_MODE_SET_hal_only = 0;

        public static final int AUDIO_MEDIA_AUDIO_WORKING_STATE_SET = 0;

        public static final int AUDIO_MEDIA_AUDIO_WORKING_STATE_SET_FSE_hal_only = 0;

        public static final int AUDIO_FRONT_BACK_FIELD_SET_SET = 0;
        //////////////////////////////////////////////////////////////////////////

        public static final int AUDIO_MASTER_VOLUME_SET_SET = 0;
        public static final int AUDIO_MASTER_VOLUME_STATE = 0;


        public static final int AUDIO_LRSE_MUSIC_INFO_SET = 0;

        public static final int AUDIO_LRSE_MUSIC_PLAYBACK_PROGRESS = 0;

        public static final int AUDIO_LRSE_MUSIC_PLAYBACK_PROGRESS_SET = 0;

        public static final int AUDIO_LRSE_TOTAL_TIME_HOUR_SET = 0;

        public static final int AUDIO_LRSE_TOTAL_TIME_MINUTE_SET = 0;

        public static final int AUDIO_LRSE_TOTAL_TIME_SECOND_SET = 0;
        public static final int AUDIO_CURRENT_SINGER_NAME = 0;
        public static final int AUDIO_LEFT_RIGHT_FIELD_SET_SET = 0;
        public static final int AUDIO_LEFT_RIGHT_FIELD_SET_SET_FSE_hal_only = 0;
        public static final int AUDIO_LEFT_RIGHT_FIELD_SET_SET_hal_only = 0;


        public static final int AUDIO_ANC_SOUND_SOURCE_SET_SET = 0;
        public static final int AUDIO_ANC_SOUND_SOURCE_STATE = 0;
        public static final int AUDIO_ANC_VERSION = 0;
        public static final int AUDIO_BALANCE_RESET_SET = 0;
        public static final int AUDIO_CARPLAY_CALL_STATUS = 0;
        public static final int AUDIO_CHANNEL = 0x42100028;
        /**
         * Bit 31 is set, so this value is negative as an int. It shares the 0xAA top byte with
         * BIGDATA_SENT_MONITOR_TABLE_SET.
         */
        public static final int AUDIO_CHANNLE_WITH_MUTE_STATE_SET = 0xAA00011E;
        public static final int AUDIO_CONTROL_IFLYTEK_SET = 0;
        public static final int AUDIO_CURRENT_VOLUME_MAX_SET_GET = 0;
        public static final int AUDIO_CURRENT_VOLUME_MIN_SET_GET = 0;
        public static final int AUDIO_DEVIALET_SOUND_125HZ = 0;
        public static final int AUDIO_DEVIALET_SOUND_125HZ_SET = 0;
        public static final int AUDIO_DEVIALET_SOUND_2000HZ = 0;
        public static final int AUDIO_DEVIALET_SOUND_2000HZ_SET = 0;
        public static final int AUDIO_DEVIALET_SOUND_315HZ = 0;
        public static final int AUDIO_DEVIALET_SOUND_315HZ_SET = 0;
        public static final int AUDIO_DEVIALET_SOUND_5000HZ = 0;
        public static final int AUDIO_DEVIALET_SOUND_5000HZ_SET = 0;
        public static final int AUDIO_DEVIALET_SOUND_50HZ = 0;
        public static final int AUDIO_DEVIALET_SOUND_50HZ_SET = 0;
        public static final int AUDIO_DEVIALET_SOUND_800HZ = 0;
        public static final int AUDIO_DEVIALET_SOUND_800HZ_SET = 0;
        public static final int AUDIO_DEVIALET_SOUND_8000HZ = 0;
        public static final int AUDIO_DEVIALET_SOUND_8000HZ_SET = 0;
        public static final int AUDIO_DEVIALET_SPACE_SOUND = 0;
        public static final int AUDIO_DEVIALET_SPACE_SOUND_SET = 0;
        public static final int AUDIO_DIRAC_LIVE = 0x4210001E;
        public static final int AUDIO_DIRAC_LIVE_SET = 0;
        public static final int AUDIO_DIRAC_LIVE_STAGE = 0x4210001C;
        public static final int AUDIO_DIRAC_LIVE_STAGE_SET = 0;
        public static final int AUDIO_DMS_ALERT_SET = 0;
        public static final int AUDIO_DYNAUDIO_SOUNDFIELD_FOCUS_RESET_SET = 0;
        public static final int AUDIO_DYNAUDIO_SOUND_FEATURES = 0;
        public static final int AUDIO_DYNAUDIO_SOUND_FEATURES_SET = 0;
        public static final int AUDIO_DYNAUDIO_SOUND_RESET_SET = 0;
        public static final int AUDIO_DYNA_REWORK_SOUND_EFFECT_CONFIG = 0;
        public static final int AUDIO_DYNA_REWORK_SOUND_EFFECT_STYLE = 0;
        public static final int AUDIO_DYNA_REWORK_SOUND_EFFECT_STYLE_SET = 0;
        public static final int AUDIO_DYNA_VERSION = 0;
        /**
         * The five band IDs step by 5 in the low byte: 0x2A, 0x2F, 0x34, 0x39, 0x3E. Changing one
         * of them breaks that even spacing.
         */
        public static final int AUDIO_EQUALIZER_FREQUENCY_1 = 0x4210002A;
        public static final int AUDIO_EQUALIZER_FREQUENCY_1_SET = 0;
        public static final int AUDIO_EQUALIZER_FREQUENCY_2 = 0x4210002F;
        public static final int AUDIO_EQUALIZER_FREQUENCY_2_SET = 0;
        public static final int AUDIO_EQUALIZER_FREQUENCY_3 = 0x42100034;
        public static final int AUDIO_EQUALIZER_FREQUENCY_3_SET = 0;
        public static final int AUDIO_EQUALIZER_FREQUENCY_4 = 0x42100039;
        public static final int AUDIO_EQUALIZER_FREQUENCY_4_SET = 0;
        public static final int AUDIO_EQUALIZER_FREQUENCY_5 = 0x4210003E;
        public static final int AUDIO_EQUALIZER_FREQUENCY_5_SET = 0;
        public static final int AUDIO_ESS_AMPLIFIER_CONFIGURATION = 0;
        public static final int AUDIO_ESS_AUDIO_SOURCE_PREVIEW_1B1_SET = 0;
        public static final int AUDIO_ESS_AUDIO_SOURCE_PREVIEW_RESULT = 0;
        public static final int AUDIO_ESS_SETTING_1B1_STATUS_SET = 0;
        public static final int AUDIO_ESS_SETTING_STATUS = 0;
        public static final int AUDIO_FM_HARDWARE_CONFIGURATION = 0;
        public static final int AUDIO_FM_SOURCE_JUDGMENT_SET = 0;

        public static final int AUDIO_FRONT_REAR_SOUND_FEATURE_STATUS = 0;
        public static final int AUDIO_FRONT_REAR_SOUND_FEATURE_STATUS_SET = 0;
        public static final int AUDIO_FSE_CURRENT_SINGER_NAME_hal_only = 0;
        public static final int AUDIO_FSE_CURRENT_SOUND_SOURCE_VOLUME_ADJUSTMENT_SET = 0;
        public static final int AUDIO_FSE_PLAY_PROGRESS_SETTING = 0;

        public static final int AUDIO_HEADREST_SPEAKER_CONFIG = 0;

        public static final int AUDIO_HEADREST_SOUND_EFFECT_STATUS = 0;
        public static final int AUDIO_HEADREST_SOUND_EFFECT_STATUS_SET = 0;
        public static final int AUDIO_HEADREST_SOUND_VOLUME_STATE = 0;
        public static final int AUDIO_HEADREST_SOUND_VOLUME_STATE_SET = 0;
        public static final int AUDIO_IFLYTEK_FUNCTION_MODE = 0x42400008;
        public static final int AUDIO_IFLYTEK_FUNCTION_MODE_SET = 0;
        public static final int AUDIO_IFLYTEK_WORK_MODE = 0x4240000B;
        public static final int AUDIO_IFLYTEK_WORK_MODE_SET = 0;
        public static final int AUDIO_INITIALIZATION_STATUS = 0;
        public static final int AUDIO_INTELLIGENT_VOICE_SOURCE_STATUS = 0;
        public static final int AUDIO_INTELLIGENT_VOICE_SOURCE_STATUS_SET = 0;
        public static final int AUDIO_INS_SOUND_SOURCE_STATE = 0;
        public static final int AUDIO_IVI_SET_MUSIC_INFO = 0;
        public static final int AUDIO_IVI_SET_SINGER_INFO = 0;
        public static final int AUDIO_KARAOKE_OCCURRENCE_SETTING_SET = 0;
        public static final int AUDIO_KARAOKE_OCCURRENCE_STATUS = 0;
        public static final int AUDIO_PRIVINIX_RECEIVER_POWER_ON_OFF = 0;
        public static final int AUDIO_PRIVINIX_RECEIVER_POWER_ON_OFF_SET = 0;
        public static final int AUDIO_LEFT_RIGHT_SOUND_FEATURE_STATUS = 0;
        public static final int AUDIO_LEFT_RIGHT_SOUND_FEATURE_STATUS_SET = 0;

        public static final int AUDIO_LOUDNESS = 0x42100020;
        public static final int AUDIO_LOUDNESS_SET = 0;
        public static final int AUDIO_LOUDSPEAKER_NUM = 0x42100044;

        public static final int AUDIO_CMD_ARKAMYS_SOUNDSTAGE_MODE  = 0x42B00015;
        public static final int AUDIO_CMD_ARKAMYS_SOUNDSTAGE_MODE_SET  = 0;
        public static final int AUDIO_CMD_ARKAMYS_SOUNDSTAGE_WOOFER   = 0x42B0000E;
        public static final int AUDIO_CMD_ARKAMYS_SOUNDSTAGE_WOOFER_SET    = 0;
        public static final int AUDIO_CMD_BEAM_FORM                     = 0x42B0001D;
        public static final int AUDIO_CMD_BEAM_FORM_SET                 = 0;
        /**
         * This equals the CMD soundstage mode ID above with bit 31 set: 0x42B00015 | 0x80000000 =
         * 0xC2B00015. That makes it a negative int, and widening it to long sign-extends unless it
         * is masked with 0xFFFFFFFFL.
         */
        public static final int AUDIO_HAS_ARKAMYS_SOUNDSTAGE_MODE     = 0xC2B00015;
        /**
         * This has the same relation to the stage ID above: 0x4210001C | 0x80000000 = 0xC210001C,
         * which is negative as an int.
         */
        public static final int AUDIO_HAS_DIRAC_LIVE_STAGE = 0xC210001C;
        /**
         * These three IDs step by 8 in the low byte: 0x10, 0x18, 0x20. EQ3 at 0x42B00020 has the
         * same low byte as AUDIO_LOUDNESS at 0x42100020 but a different range, so the two do not
         * collide.
         */
        public static final int AUDIO_KARA_OK_EQ1 = 0x42B00010;
        public static final int AUDIO_KARA_OK_EQ2 = 0x42B00018;
        public static final int AUDIO_KARA_OK_EQ3 = 0x42B00020;
        public static final int AUDIO_BASS_SET_STATE = 0;
        public static final int AUDIO_BASS_SET_SET = 0;
        public static final int AUDIO_KEY_TONE_SET = 0;
        public static final int AUDIO_HAS_EXTERNAL_FM_CHIP = 0;

        public static final int AUDIO_3D_SOUND_EFFECT_STATUS = 0;

        public static final int AUDIO_3D_SOUND_EFFECT_STATU_SET = 0;

        public static final int AUDIO_FRONT_BACK_FIELD_STATE = 0;

        public static final int AUDIO_LEFT_RIGHT_FIELD_SET_STATE = 0;

        public static final int AUDIO_3D_SOUND_EFFECT_CONFIG = 0;

        public static final int AUDIO_BASS_SPEAKER_FAILURE_STATE = 0;

        public static final int AUDIO_BASS_SPEAKER_WORKING_STATE = 0;

        public static final int AUDIO_BD_SOUND_SOURCE_SET_SET = 0;

        public static final int AUDIO_BD_SOUND_SOURCE_STATE = 0;

        public static final int AUDIO_AVAS_SOUND_SOURCE_SET_SET = 0;

        public static final int AUDIO_AVAS_SOUND_SOURCE_STATE = 0;

        public static final int AUDIO_AVAS_SOURCE_TYPE = 0;

        public static final int AUDIO_MAIN_AMPLIFIER_HANDSHAKE_RESULT_STATE = 0;

        public static final int AUDIO_MCU_AMBIENT_LIGHT_SPECTRUM_DATA = 0;

    }

}
