package com.tencent.karaoke.audiobasesdk.commom;

/**
 * Stand-in for the audio base SDK's public pitch switch (the SDK is native code no JVM package
 * runs). The shared native pitch processor does not exist here, so it is never open.
 */
public final class PublicPitchUtil {
    public static final PublicPitchUtil INSTANCE = new PublicPitchUtil();

    private PublicPitchUtil() {
    }

    public boolean isOpenPublicPitch() {
        return false;
    }
}
