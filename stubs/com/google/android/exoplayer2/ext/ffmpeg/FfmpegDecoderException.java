package com.google.android.exoplayer2.ext.ffmpeg;

import com.google.android.exoplayer2.decoder.DecoderException;

/**
 * Stand-in for ExoPlayer's FFmpeg extension, which no registry serves (its decoders are native
 * code): the failure of an FFmpeg decoder.
 */
public class FfmpegDecoderException extends DecoderException {
    public FfmpegDecoderException(String message) {
        super(message);
    }
}
