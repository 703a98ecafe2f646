/*
 * Holds the settings the playback player reads when it builds its AudioTrack: whether playback
 * loops, the content type, the legacy stream type and optional AudioAttributes. AudioAttributes,
 * when set, take priority over the content type. setStreamType sets both the stream type and the
 * attributes, so whichever of setStreamType and setAudioAttributes is called last decides the
 * attributes.
 */
package com.lordaren.ktv.pcm.playback;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.RequiresApi;

@Keep
public class AudioPlaybackParams {

    /**
     * Looping is on by default, so a source restarts at end of data unless setLoop(false) is
     * called.
     */
    private boolean isLoop = true;
    private int audioContentType = AudioAttributes.CONTENT_TYPE_MUSIC;
    private int streamType = AudioManager.STREAM_MUSIC;
    /**
     * Stays null until set; the player then builds media-usage attributes from audioContentType
     * instead.
     */
    private AudioAttributes audioAttributes;

    /**
     * 伴奏使用AudioAttributes播放。不设置则使用contentType
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AudioAttributes getAudioAttributes() {
        return audioAttributes;
    }

    public int getAudioContentType() {
        return audioContentType;
    }

    public int getStreamType() {
        return streamType;
    }

    public boolean isLoop() {
        return isLoop;
    }

    /**
     * 伴奏使用AudioAttributes。不设置则使用contentType
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setAudioAttributes(AudioAttributes audioAttributes) {
        this.audioAttributes = audioAttributes;
    }

    public void setAudioContentType(int audioContentType) {
        this.audioContentType = audioContentType;
    }

    public void setLoop(boolean loop) {
        isLoop = loop;
    }

    /**
     * Replaces any attributes set earlier, so a later call to setStreamType wins over
     * setAudioAttributes.
     */
    public void setStreamType(int streamType) {
        // 通过legacy stream type生成AudioAttributes
        setAudioAttributes(new AudioAttributes.Builder()
                .setLegacyStreamType(streamType)
                .build());
        this.streamType = streamType;
    }

    @Override
    public String toString() {
        // The attributes are not printed, only the three plain fields.
        return "AudioPlaybackParams{"
                + "isLoop=" + isLoop
                + ", audioContentType=" + audioContentType
                + ", streamType=" + streamType
                + '}';
    }
}
