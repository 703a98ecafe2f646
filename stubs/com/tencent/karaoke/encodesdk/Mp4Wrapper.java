/*
 * init puts a two-byte AAC LC config, built from the rate's table index and the channel count,
 * into csd-0. It then adds the track and starts the muxer. writeAudio drops a 7- or 9-byte ADTS
 * header chosen by the protection bit and stamps each frame at frames times samplesPerFrame over
 * the rate. optimize stops the muxer.
 */
package com.tencent.karaoke.encodesdk;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;

/**
 * Stand-in for the encode SDK's M4A writer (the SDK is native code no JVM package runs). Takes
 * ADTS AAC LC frames and writes them into an MPEG-4 file with the platform's MediaMuxer.
 */
public class Mp4Wrapper {
    private static final int[] RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    private MediaMuxer muxer;
    private int track = -1;
    private int sampleRate;
    private int samplesPerFrame;
    private long frames;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

    /**
     * @return 0 on success, negative on failure
     */
    public int init(String path, int channels, int sampleRate, int samplesPerFrame) {
        this.sampleRate = sampleRate;
        this.samplesPerFrame = samplesPerFrame > 0 ? samplesPerFrame : 1024;
        int freqIdx = 4;
        for (int i = 0; i < RATES.length; i++) {
            if (RATES[i] == sampleRate) {
                freqIdx = i;
            }
        }
        try {
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channels);
            byte[] asc = {(byte) ((2 << 3) | (freqIdx >> 1)), (byte) (((freqIdx & 1) << 7) | (channels << 3))};
            format.setByteBuffer("csd-0", ByteBuffer.wrap(asc));
            muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            track = muxer.addTrack(format);
            muxer.start();
            return 0;
        } catch (Exception e) {
            release();
            return -1;
        }
    }

    /**
     * @return the payload bytes written, negative on failure
     */
    public int writeAudio(byte[] adtsFrame, int size) {
        if (muxer == null || track < 0 || size <= 7) {
            return -1;
        }
        int header = (adtsFrame[1] & 1) == 0 ? 9 : 7;
        int payload = size - header;
        info.offset = 0;
        info.size = payload;
        info.presentationTimeUs = frames * samplesPerFrame * 1_000_000L / sampleRate;
        info.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME;
        try {
            muxer.writeSampleData(track, ByteBuffer.wrap(adtsFrame, header, payload).slice(), info);
        } catch (RuntimeException e) {
            return -1;
        }
        frames++;
        return payload;
    }

    /**
     * Finishes the file.
     */
    public int optimize() {
        if (muxer == null) {
            return -1;
        }
        try {
            muxer.stop();
            return 0;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public void release() {
        if (muxer != null) {
            try {
                muxer.release();
            } catch (RuntimeException ignored) {
            }
            muxer = null;
        }
    }
}
