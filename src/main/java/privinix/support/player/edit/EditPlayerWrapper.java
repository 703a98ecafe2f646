/*
 * Process-wide singleton that owns at most one EditPlayer at a time and forwards playback and mix
 * commands to it. editPlaybackStart builds an EditSource from the paths and params, opens the
 * player, attaches the callback and schedules progress reports. editPlaybackStop stops the player
 * and clears the reference so that a later start can proceed. Pause, resume and the volume and mix
 * setters do nothing while no player exists, and exceptions caught in these methods are logged
 * rather than rethrown.
 */
package privinix.support.player.edit;

import androidx.annotation.Keep;

import com.tencent.karaoke.download.model.SongPreviewInfo;
import com.lordaren.ktv.log.KLog;

import java.util.ArrayList;

import privinix.support.mixer.MixConfig;
import privinix.support.video.PlaybackState2;

@Keep
public class EditPlayerWrapper {
    private static final String TAG = "EditPlayerWrapper";

    private String micPath;

    /**
     * Logs only the exception text, so the caller carries on as if the call had succeeded.
     */
    private void dealWithException(Exception e) {
        KLog.error(TAG, e.toString());
    }

    private static EditPlayerWrapper sInstance = null;

    /**
     * Creates the instance lazily; synchronized so that concurrent first calls share one instance.
     */
    public static synchronized EditPlayerWrapper get() {
        if (sInstance == null) {
            sInstance = new EditPlayerWrapper();
        }
        return sInstance;
    }

    /**
     * Only logs the mic path recorded by the last editPlaybackStart; the player is left untouched.
     */
    public void clearCache() {
        KLog.info(TAG, "clearCache" + ", micPath: " + micPath);
    }

    public void editPlaybackPause() {
        KLog.error(TAG, "editPlaybackPause  " + ktvEditPlayer);
        if (ktvEditPlayer != null) {
            try {
                ktvEditPlayer.pause();
            } catch (Exception e) {
                dealWithException(e);
            }
        }
    }

    public void editPlaybackResume() {
        KLog.error(TAG, "editPlaybackResume  " + ktvEditPlayer);
        if (ktvEditPlayer != null) {
            try {
                ktvEditPlayer.resume();
            } catch (Exception e) {
                dealWithException(e);
            }
        }
    }

    /**
     * Refuses to start while a player exists, so callers must call editPlaybackStop first to
     * switch sources.
     */
    public void editPlaybackStart(final String micpath, final String accpath, int startTime, final int endTime, int channel, PlayerCallback callback, EditParams params) {
        if (ktvEditPlayer != null) {
            KLog.error(TAG, "editPlaybackStart already has a player " + ktvEditPlayer);
            return;
        }
        try {
            micPath = micpath;
            SongPreviewInfo songInfo = null;
            ArrayList<String> extraPaths = null;
            // With no params the player opens without auto-start, unlike a default EditParams,
            // whose autoStart is true.
            boolean autoStart = false;
            if (params != null) {
                songInfo = params.songInfo;
                extraPaths = params.extraPaths;
                autoStart = params.autoStart;
            }
            // The field is set before open runs, so if a later step throws, the player stays
            // referenced until editPlaybackStop clears it.
            ktvEditPlayer = new EditPlayer();
            EditSource source = EditSource.create(micpath, accpath, songInfo, startTime, endTime, channel, extraPaths);
            // The callback is attached to the object that open returns, and progress reporting is
            // scheduled only after that.
            ktvEditPlayer.open(source, autoStart).addListener(callback);
            ktvEditPlayer.scheduleProgressReport();
        } catch (Exception e) {
            dealWithException(e);
        }
    }

    public void editPlaybackStop() {
        KLog.error(TAG, "editPlaybackStop  " + ktvEditPlayer);
        if (ktvEditPlayer != null) {
            try {
                ktvEditPlayer.stop();
            } catch (Exception e) {
                dealWithException(e);
            }
            // Cleared even when stop throws, so the next editPlaybackStart can create a fresh
            // player.
            ktvEditPlayer = null;
        }
    }

    public EditPlayer getKtvEditPlayer() {
        return ktvEditPlayer;
    }

    private EditPlayer ktvEditPlayer;

    /**
     * Returns null when no player is open, so callers must check the result.
     */
    public PlaybackState2 getTimeline() {
        if (ktvEditPlayer != null) {
            return ktvEditPlayer.getTimeSource();
        } else {
            KLog.debug(TAG, "ktvEditPlayer is null");
        }
        return null;
    }

    public void setEditAccVolume(int vol) {
        if (ktvEditPlayer != null) {
            try {
                // Divides both the input and the global accompaniment scale by 100 and multiplies
                // them, e.g. vol 80 with scale 50 gives 0.8 × 0.5 = 0.4, applied to the left side.
                float volume = vol / 100f * (MixConfig.getAccVolumeScale() / 100f);
                KLog.error(TAG, "setEditAccVolume  " + volume);
                ktvEditPlayer.getMixConfig().leftVolum = volume;
            } catch (Exception e) {
                dealWithException(e);
            }
        }
    }

    public void setEditMicVolume(int vol) {
        if (ktvEditPlayer != null) {
            try {
                // Uses the same scaling as the accompaniment, but sends the mic level to the right
                // side, e.g. vol 100 with scale 120 gives 1.0 × 1.2 = 1.2.
                float volume = vol / 100f * (MixConfig.getMicVolumeScale() / 100f);
                KLog.error(TAG, "setEditMicVolume  " + volume);
                ktvEditPlayer.getMixConfig().rightVolum = volume;
            } catch (Exception e) {
                dealWithException(e);
            }
        }
    }

    public void setEditMixConfig(MixConfig mixConfig) {
        KLog.error(TAG, "setEditMixConfig " + ktvEditPlayer);
        if (ktvEditPlayer != null) {
            try {
                // Applies a whole MixConfig at once: mic delay and volume go to the right side,
                // accompaniment volume to the left, then channel, key shift and reverb. A null
                // mixConfig throws inside the try and is only logged.
                float accVolum = MixConfig.getAccVolumeScale() / 100.0f;
                float micVolum = MixConfig.getMicVolumeScale() / 100.0f;
                ktvEditPlayer.getMixConfig().rightDelay = mixConfig.micDelay;
                ktvEditPlayer.getMixConfig().rightVolum = micVolum * (mixConfig.micVolume / 100.0f);
                ktvEditPlayer.getMixConfig().leftVolum = accVolum * (mixConfig.accVolume / 100.0f);
                ktvEditPlayer.getMixConfig().channel = mixConfig.channel;
                ktvEditPlayer.setKeyShift(mixConfig.pitchShift);
                ktvEditPlayer.setReverb(mixConfig.reverbId, mixConfig.customId);
            } catch (Exception e) {
                dealWithException(e);
            }
        }
    }

}
