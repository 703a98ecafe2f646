/*
 * Every format is declined, and both decoder creation and surface rendering throw
 * FfmpegDecoderException, so no FFmpeg decoding runs here.
 */
package com.google.android.exoplayer2.ext.ffmpeg;

import android.os.Handler;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.decoder.CryptoConfig;
import com.google.android.exoplayer2.decoder.Decoder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.decoder.VideoDecoderOutputBuffer;
import com.google.android.exoplayer2.video.DecoderVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * Stand-in for ExoPlayer's FFmpeg video renderer, whose extension no registry serves (its decoders
 * are native code). It handles no format, so ExoPlayer plays the track with its own renderers.
 */
public class FfmpegVideoRenderer extends DecoderVideoRenderer {

    public FfmpegVideoRenderer(long allowedJoiningTimeMs, @Nullable Handler eventHandler,
                               @Nullable VideoRendererEventListener eventListener, int maxDroppedFramesToNotify) {
        super(allowedJoiningTimeMs, eventHandler, eventListener, maxDroppedFramesToNotify);
    }

    @Override
    public String getName() {
        return "FfmpegVideoRenderer";
    }

    @Override
    public int supportsFormat(Format format) {
        return RendererCapabilities.create(C.FORMAT_UNSUPPORTED_TYPE);
    }

    @Override
    protected Decoder<DecoderInputBuffer, VideoDecoderOutputBuffer, FfmpegDecoderException> createDecoder(
            Format format, @Nullable CryptoConfig cryptoConfig) throws FfmpegDecoderException {
        throw new FfmpegDecoderException("FFmpeg decoders are not available");
    }

    @Override
    protected void renderOutputBufferToSurface(VideoDecoderOutputBuffer outputBuffer, Surface surface)
            throws FfmpegDecoderException {
        throw new FfmpegDecoderException("FFmpeg decoders are not available");
    }

    /**
     * The requested output mode is ignored, because no decoder exists to take it.
     */
    @Override
    protected void setDecoderOutputMode(int outputMode) {
    }
}
