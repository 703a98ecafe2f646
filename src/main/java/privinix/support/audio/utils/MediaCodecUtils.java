/*
 * Decides whether quick-start playback is enabled. It is true when the AudioDefaults flag or the
 * global MediaCodec setting is on. isForceDisabled re-evaluates that check, logs, and returns
 * false.
 */
package privinix.support.audio.utils;

import com.lordaren.ktv.common.util.GlobalConfig;
import com.lordaren.ktv.log.KLog;

import privinix.support.audio.AudioDefaults;

public class MediaCodecUtils {

    private static boolean forceDisabled = false;

    static {
        isQuickStartEnabled();
        forceDisabled = false;
        KLog.error("MediaCodecUtils",
                "config=" + AudioDefaults.DEFAULT_ENABLED);
    }

    public static boolean isForceDisabled() {
        isQuickStartEnabled();
        // Reset to false on each call, so the method returns false.
        forceDisabled = false;
        KLog.error("MediaCodecUtils",
                "forceDisableQuicklyStartPlay: " + forceDisabled);
        return forceDisabled;
    }

    public static boolean isQuickStartEnabled() {
        // The AudioDefaults flag short-circuits, so the global config is consulted only when that
        // flag is false.
        return AudioDefaults.DEFAULT_ENABLED || isHardwareSupported();
    }

    public static boolean isHardwareSupported() {
        return GlobalConfig.INSTANCE.isAudioUseMediacodec();
    }
}
