package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.util.MediaClock;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * The MediaCodec video renderer of the karaoke player. With a media clock set, it drives the
 * playback position, so video keeps time with the player's own audio.
 */
public class KtvMediaCodecVideoRenderer extends MediaCodecVideoRenderer {
    @Nullable
    private MediaClock mediaClock;

    public KtvMediaCodecVideoRenderer(Context context, MediaCodecSelector mediaCodecSelector, long allowedJoiningTimeMs,
                                      boolean enableDecoderFallback, @Nullable Handler eventHandler,
                                      @Nullable VideoRendererEventListener eventListener, int maxDroppedFramesToNotify) {
        super(context, mediaCodecSelector, allowedJoiningTimeMs, enableDecoderFallback, eventHandler, eventListener,
                maxDroppedFramesToNotify);
    }

    public void setMediaClock(@Nullable MediaClock mediaClock) {
        this.mediaClock = mediaClock;
    }

    @Nullable
    @Override
    public MediaClock getMediaClock() {
        return mediaClock;
    }
}
