/*
 * init must succeed before aacEncode, which otherwise returns -1. aacEncode fills as many codec
 * input buffers as the PCM needs and drains ready output after each one. Timestamps advance as if
 * every sample were two bytes. Codec-config output is skipped. Each frame gets an ADTS header
 * whose rate index comes from RATES, or 4 when the rate is absent. The return value totals frame
 * lengths, headers included.
 */
package com.tencent.karaoke.encodesdk;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * Stand-in for the encode SDK's software AAC encoder (the SDK is native code no JVM package runs).
 * Encodes AAC LC with the platform's AAC encoder, synchronously, and hands each frame on with a
 * 7-byte ADTS header.
 */
public class FdkAacEncoder extends AacEncoder {
    private static final int[] RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    private static final long TIMEOUT_US = 10_000;
    private MediaCodec codec;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    private int sampleRate;
    private int channels;
    private long presentationUs;

    @Override
    public int init(int channelCount, int sampleRate, int sampleBits, int bitrate, int frameSize) {
        this.sampleRate = sampleRate;
        this.channels = channelCount;
        try {
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channelCount);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            return 0;
        } catch (Exception e) {
            codec = null;
            return -1;
        }
    }

    @Override
    public int init(int channelCount, int sampleRate, int sampleBits, int bitrate, int frameSize, int extraSize) {
        return init(channelCount, sampleRate, sampleBits, bitrate, frameSize);
    }

    @Override
    public int aacEncode(byte[] pcm, int length) {
        if (codec == null) {
            return -1;
        }
        int out = 0;
        int offset = 0;
        while (offset < length) {
            int index = codec.dequeueInputBuffer(TIMEOUT_US);
            if (index < 0) {
                out += drain();
                continue;
            }
            ByteBuffer in = codec.getInputBuffer(index);
            int n = Math.min(length - offset, in.remaining());
            in.put(pcm, offset, n);
            codec.queueInputBuffer(index, 0, n, presentationUs, 0);
            presentationUs += n * 1_000_000L / ((long) sampleRate * channels * 2);
            offset += n;
            out += drain();
        }
        return out;
    }

    private int drain() {
        int total = 0;
        int index;
        while ((index = codec.dequeueOutputBuffer(info, 0)) >= 0) {
            if (info.size > 0 && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                ByteBuffer buf = codec.getOutputBuffer(index);
                byte[] frame = new byte[info.size + 7];
                writeAdts(frame, frame.length);
                buf.position(info.offset);
                buf.get(frame, 7, info.size);
                OnAacDataRecvListener l = mListener;
                if (l != null) {
                    l.onAacDataRecv(frame, frame.length);
                }
                total += frame.length;
            }
            codec.releaseOutputBuffer(index, false);
        }
        return total;
    }

    private void writeAdts(byte[] h, int packetLen) {
        int freqIdx = 4;
        for (int i = 0; i < RATES.length; i++) {
            if (RATES[i] == sampleRate) {
                freqIdx = i;
            }
        }
        h[0] = (byte) 0xFF;
        h[1] = (byte) 0xF9;
        h[2] = (byte) ((1 << 6) + (freqIdx << 2) + (channels >> 2));
        h[3] = (byte) (((channels & 3) << 6) + (packetLen >> 11));
        h[4] = (byte) ((packetLen & 0x7FF) >> 3);
        h[5] = (byte) (((packetLen & 7) << 5) + 0x1F);
        h[6] = (byte) 0xFC;
    }

    @Override
    public int release() {
        if (codec != null) {
            try {
                codec.stop();
            } catch (RuntimeException ignored) {
            }
            codec.release();
            codec = null;
        }
        return 0;
    }
}
