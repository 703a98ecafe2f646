/*
 * Gets the system AudioManager through the record SDK's application context, and turns an audio
 * mode number into a readable name.
 */
package com.tencent.karaoke.recordsdk.common;

import android.content.Context;
import android.media.AudioManager;

import com.tencent.karaoke.recordsdk.base.AppContextProvider;

/**
 * The system audio manager the recorder watches recordings and the audio mode through.
 */
public final class RecordingManagerProvider {
    private RecordingManagerProvider() {
    }

    public static AudioManager getAudioManager() {
        // Looks the service up again on each call; nothing is cached here.
        return (AudioManager) AppContextProvider.getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Short alias of getAudioManager, with the same result.
     */
    public static AudioManager get() {
        return getAudioManager();
    }

    public static String modeToString(int mode) {
        switch (mode) {
            case AudioManager.MODE_NORMAL:
                return "MODE_NORMAL";
            case AudioManager.MODE_RINGTONE:
                return "MODE_RINGTONE";
            case AudioManager.MODE_IN_CALL:
                return "MODE_IN_CALL";
            case AudioManager.MODE_IN_COMMUNICATION:
                return "MODE_IN_COMMUNICATION";
            case AudioManager.MODE_CALL_SCREENING:
                return "MODE_CALL_SCREENING";
            // Any mode not listed falls through to here; for example, -2 gives MODE_-2.
            default:
                return "MODE_" + mode;
        }
    }
}
