/*
 * Defines the contract for a backup player bound to one karaoke play request. Subclasses implement
 * start, stop, pause, resume and the playing and buffer-done queries. The base class holds the
 * request, weak-network flag, error type, duration and listener given at construction. Factory
 * builds an instance from the same values plus a play start time.
 */
package com.tencent.qqmusicsdk.player.backup;

import androidx.annotation.Keep;

import com.lordaren.ktv.player.api.KaraokeBackupPlayerListener;

import privinix.support.video.ktv.KtvPlayRequestBuilder;
import privinix.support.video.renderscreen.TextureType;

@Keep
public abstract class IBackupStrategyPlayer {

    private final KtvPlayRequestBuilder ktvPlayRequest;
    /**
     * Unlike the other fields, this one is public and non-final, so callers can change it after
     * construction.
     */
    public boolean isNetworkWeak;
    private final int errorType;
    private final long duration;
    /**
     * Subclasses and their listeners forward play events here; it may be null, so each use is
     * null-checked.
     */
    public final KaraokeBackupPlayerListener playerCallback;

    public IBackupStrategyPlayer(KtvPlayRequestBuilder ktvPlayRequest, boolean isNetworkWeak,
                                 int errorType, long duration, KaraokeBackupPlayerListener playerCallback) {
        this.ktvPlayRequest = ktvPlayRequest;
        this.isNetworkWeak = isNetworkWeak;
        this.errorType = errorType;
        this.duration = duration;
        this.playerCallback = playerCallback;
    }

    public abstract void stop(KtvPlayRequestBuilder ktvPlayRequest, boolean isPlaying);

    public abstract void pause(KtvPlayRequestBuilder ktvPlayRequest);

    public abstract void resume(KtvPlayRequestBuilder ktvPlayRequest);

    public abstract boolean isPlaying(KtvPlayRequestBuilder ktvPlayRequest);

    public abstract void start(KtvPlayRequestBuilder ktvPlayRequest, TextureType textureType, int audioType);

    public abstract boolean isBufferDone();

    public KtvPlayRequestBuilder getKtvPlayRequest() {
        return ktvPlayRequest;
    }

    public long getDuration() {
        return duration;
    }

    public int getErrorType() {
        return errorType;
    }

    /**
     * Implementations may return null when they cannot serve a request; playStartTime has no
     * matching constructor parameter in the base class.
     */
    @Keep
    public interface Factory {
        IBackupStrategyPlayer create(KtvPlayRequestBuilder ktvPlayRequest, boolean isNetworkWeak,
                                     int errorType, long playStartTime, long duration, KaraokeBackupPlayerListener playerCallback);
    }
}
