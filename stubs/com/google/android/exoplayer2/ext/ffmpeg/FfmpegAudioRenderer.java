package com.google.android.exoplayer2.ext.ffmpeg;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.DecoderAudioRenderer;
import com.google.android.exoplayer2.decoder.CryptoConfig;
import com.google.android.exoplayer2.decoder.Decoder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.decoder.SimpleDecoderOutputBuffer;

/**
 * Stand-in for ExoPlayer's FFmpeg audio renderer, whose extension no registry serves (its decoders
 * are native code). It handles no format, so ExoPlayer plays the track with its own renderers.
 */
public class FfmpegAudioRenderer
        extends DecoderAudioRenderer<Decoder<DecoderInputBuffer, SimpleDecoderOutputBuffer, FfmpegDecoderException>> {

    public FfmpegAudioRenderer(@Nullable Handler eventHandler, @Nullable AudioRendererEventListener eventListener,
                               AudioSink audioSink) {
        super(eventHandler, eventListener, audioSink);
    }

    @Override
    public String getName() {
        return "FfmpegAudioRenderer";
    }

    @Override
    protected int supportsFormatInternal(Format format) {
        // Every format gives FORMAT_UNSUPPORTED_TYPE here, unlike ExoPlayer's renderer, which
        // handles audio that its loaded FFmpeg library decodes.
        return C.FORMAT_UNSUPPORTED_TYPE;
    }

    @Override
    protected Decoder<DecoderInputBuffer, SimpleDecoderOutputBuffer, FfmpegDecoderException> createDecoder(
            Format format, @Nullable CryptoConfig cryptoConfig) throws FfmpegDecoderException {
        // Always throws, where ExoPlayer's renderer builds an FFmpeg decoder.
        throw new FfmpegDecoderException("FFmpeg decoders are not available");
    }

    @Override
    protected Format getOutputFormat(Decoder<DecoderInputBuffer, SimpleDecoderOutputBuffer, FfmpegDecoderException> decoder) {
        throw new IllegalStateException("FFmpeg decoders are not available");
    }
}
