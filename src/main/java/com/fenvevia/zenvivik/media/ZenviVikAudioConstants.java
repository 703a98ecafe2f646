package com.fenvevia.zenvivik.media;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Constants)
public class ZenviVikAudioConstants {

    @NonSPI(category = ApiCategory.Constants)
    public static class SlotType {
        /**
         * Slot type values are 0x01 and 0x02. There is no zero slot, so 0 is not a valid slot
         * type.
         */
        public static final int SLOT_TYPE_MEDIA = 0x01;//融媒体
        public static final int SLOT_TYPE_NAVI = 0x02;//导航
    }

    @NonSPI(category = ApiCategory.Constants)
    public static class AudioSlotStateOnAccOffStat {
        /**
         * Result codes for the AccOff slot state change: 0 for success, -1 for error.
         */
        public static final int SUCCESS = 0;
        public static final int ERROR = -1;
    }

    /**
     * 停止播放
     */
    public static final int AUDIOFOCUS_LOSS = -1;
    /**
     * 短暂丢失焦点，在耳返播放后，还要恢复焦点播放
     */
    public static final int AUDIOFOCUS_LOSS_TRANSIENT = -2;
    /**
     * 短暂丢失焦点
     */
    public static final int AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK = -3;

    /**
     * 获得焦点
     */
    public static final int AUDIOFOCUS_GAIN = 1;
    /**
     * 短暂获得焦点 直接播放耳返
     */
    public static final int AUDIOFOCUS_GAIN_TRANSIENT = 2;

    /**
     * 设置音源申请成功
     */
    public static final int AUDIOFOCUS_REQUEST_GRANTED = 1;

    //车载扭子状态顺序
    public static final int ZMQ_VOLUME_DIRECTION_DOWN = 0;
    /**
     * The knob direction is encoded as down 0 and up 1; swapping them reverses every volume step.
     */
    public static final int ZMQ_VOLUME_DIRECTION_UP = 1;

    /**
     * Broadcast Action: The volume has changed on Vehicle.
     */
    public static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";

    /**
     * Broadcast Action: The mute status of specific stream has changed.
     */
    public static final String STREAM_MUTE_CHANGED_ACTION = "android.media.STREAM_MUTE_CHANGED_ACTION";

    /**
     * Used as an int extra field in {@link #SYSTEM_MUTE_CHANGED_ACTION} intents
     * to indicate the current mute status on vehicle.
     */
    public static String EXTRA_SYSTEM_MUTE_STATUS = "android.media.extra.SYSTEM_MUTE_STATUS";

    /**
     * Used as an int extra field in {@link #SYSTEM_MUTE_CHANGED_ACTION} intents
     * to indicate the unmute type on vehicle.
     */
    public static String EXTRA_SYSTEM_UNMUTE_TYPE = "android.media.extra.SYSTEM_UNMUTE_TYPE";

    /**
     * Used as an String extra field in {@link #VOLUME_CHANGED_ACTION} intents
     * to indicate the audio focus stream for vehicle's device
     */
    public static final String EXTRA_VEHICLE_DEVICE_VOLUME_CHANGED = "android.media.EXTRA_VEHICLE_DEVICE_VOLUME_CHANGED";

    /**
     * The state of the manual action.
     */
    public static final int SYSTEM_UNMUTE_TYPE_AUTO = 0x01;
    /**
     * Unmute types are 0x01 auto and 0x02 manual. By name, they are the values carried in the
     * EXTRA_SYSTEM_UNMUTE_TYPE extra.
     */
    public static final int SYSTEM_UNMUTE_TYPE_MANUAL = 0x02;

    /**
     * media stream type
     */
    public static final int STREAM_MUSIC = 3;

    /**
     * Broadcast intent type on headset plug hu device
     */
    public static String ACTION_AUDIO_BECOMING_NOISY = "android.media.AUDIO_BECOMING_NOISY";

    /**
     * Broadcast action when mute status has been changed
     */
    public static String SYSTEM_MUTE_CHANGED_ACTION = "android.media.AudioManager.SYSTEM_MUTE_CHANGED_ACTION";

    // used to request current audio focus for pkw instrument application
    public static final int TYPE_NONE = -1;
    /**
     * TYPE_NONE..TYPE_FSE (-1, 1, 2, 3, 4) have the same numbers as the UseVehicleSpeakerType
     * constants; change both sets together.
     */
    public static final int TYPE_IVI = 1;
    public static final int TYPE_LEFT = 2;
    public static final int TYPE_RIGHT = 3;

    /**
     * 4 matches TYPE_FSE_USE_VEHICLE_SPEAKER.
     */
    public static final int TYPE_FSE = 4;
    // for PKW IVI media stream
    public static final int STREAM_AUX = 13;
    // for PKW blue tooth music stream
    public static final int STREAM_BT_MUSIC = 14;
    // for PKW navigation stream
    public static final int STREAM_NAVI = 15;
    // for PKW mute command
    public static final int STREAM_MUTE = 16;

    /**
     * stream for blue tooth tts
     */
    public static final int STREAM_BTTS = 17;

    /**
     * for PKW media FM stream
     */
    public static final int STREAM_FM = 12;

    /**
     * 0x01 << 12 = 4096, a single bit, so it can be OR-ed with FLAG_SHOW_FSE_UI: 4096 | 8192 =
     * 12288.
     */
    public static final int FLAG_SHOW_IVI_UI = 0x01 << 12;

    /**
     * 0x01 << 13 = 8192. It does not overlap the focus flag bits 1 << 4 (16) and 1 << 5 (32).
     */
    public static final int FLAG_SHOW_FSE_UI = 0x01 << 13;

    // for PKW IVI audio focus type
    public static final int AUDIOFOCUS_FLAG_IVI = 0x01 << 4;

    // for PKW LEFT RSE and RIGHT RSE audio focus type
    public static final int AUDIOFOCUS_FLAG_FSE = 0x01 << 5;

    /**
     * Same value as android.media.AudioManager.MODE_IN_COMMUNICATION (3).
     */
    public static final int MODE_IN_COMMUNICATION = 3;

    /**
     * Denoise request codes: 0 failed, 1 success, 2 delay. A zero result is the failure code, not
     * an unset value.
     */
    public static final int DENOISE_REQUEST_FAILED = 0;
    public static final int DENOISE_REQUEST_SUCCESS = 1;
    public static final int DENOISE_REQUEST_DELAY = 2;
    // mute client type
    public static final int MUTE_CLIENT_SYSTEM = 0;//accoff
    /**
     * Mute clients run 0 through 4.
     */
    public static final int MUTE_CLIENT_VOICE_CALL = 1;//通话
    public static final int MUTE_CLIENT_TEMPORARY = 2;//暂时make mute 本来就是静音的一半用于停止音乐播放调用mute 接口
    public static final int MUTE_CLIENT_AUTO_VOICE = 3;//语音的时候用
    public static final int MUTE_CLIENT_NONE = 4;//不算
    /**
     * MUTE_CLIENT_MAX is 5, one past the last client and equal to the client count, so it can
     * bound per-client arrays. A new client needs a value below it, and it must be raised.
     */
    public static final int MUTE_CLIENT_MAX = 5;//最大值

    /**
     * Head unit devices: 0 vehicle speaker, 1 local speaker, 2 unspecified.
     */
    public static final int HU_DEVICE_VEHICLE = 0; // 车机车速喇叭
    public static final int HU_DEVICE_LOCAL_SPEAKER = 1; // 中控喇叭
    public static final int HU_DEVICE_UNSPECIFIED = 2; // 无
    /**
     * Call clients start at 1; there is no call client with value 0.
     */
    public static final int CALL_CLIENT_BT = 1;//蓝牙
    public static final int CALL_CLIENT_XCALL = 2;//xmc
}
