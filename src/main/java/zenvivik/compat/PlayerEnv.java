package zenvivik.compat;

import privinix.support.video.MediaProperties;

/**
 * Which video engine the device is set to use.
 */
public final class PlayerEnv {
    private PlayerEnv() {
    }

    /** True unless the decode type chosen in MediaProperties is the system MediaPlayer (0). */
    public static boolean isExoPlayerEnabled() {
        return MediaProperties.getInstance().getDecodeType() != 0;
    }
}
