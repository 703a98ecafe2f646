/*
 * Holds the audio encoding parameters as public mutable fields, alongside shared constants for
 * channel counts, file suffixes and AAC bit-rate modes. The defaults are stereo, 44100 Hz, 2 bytes
 * per sample, 160000 bps and bit-rate mode 1. getDefaultConfig returns a fresh instance each time,
 * so callers can change its fields without affecting other users.
 */
package com.lordaren.ktv.pcm.encode;

import androidx.annotation.Keep;

/**
 * Audio encoding configuration.
 * This class is used to define the parameters for audio encoding.
 * It includes settings for sample rates, bit rates, and channel configurations.
 */
@Keep
public class AudioEncodeConfig {

    // MONO or STEREO
    public static final int CHANNEL_MONO = 1;
    public static final int CHANNEL_STEREO = 2;

    // IN_HZ
    public static final int SAMPLE_RATE_IN_HZ_44100 = 44100;

    public static final String PLAIN_PCM_SUFFIX = ".pcm";

    public static final String ENCRYPTED_PCM_SUFFIX = ".ecm";

    public static final String PLAIN_M4A_SUFFIX = ".m4a";

    public static final String ENCRYPTED_M4A_SUFFIX = ".tkm";

    /**
     * Bytes per PCM sample, not bits; bitDepth defaults to it, and M4aSaver multiplies it into its
     * read buffer size.
     */
    public static final int SAMPLE_BYTE_LENGTH = 2;

    /**
     * 160 * 1000 = 160000 bps is the default audioBitRate, which M4aSaver passes to the encoder as
     * its bit rate.
     */
    private static final int OPUS_AUDIO_NORMAL_BIT_RATE = 160 * 1000;
    private static final int OPUS_AUDIO_HIGH_BIT_RATE = 320 * 1000;

    /**
     * Codes that bitMode may hold; the field defaults to AACENC_BR_MODE_VBR_1.
     */
    public static final int AACENC_BR_MODE_INVALID = -1;
    public static final int AACENC_BR_MODE_CBR = 0;
    public static final int AACENC_BR_MODE_VBR_1 = 1;
    public static final int AACENC_BR_MODE_VBR_2 = 2;
    public static final int AACENC_BR_MODE_VBR_3 = 3;
    public static final int AACENC_BR_MODE_VBR_4 = 4;
    public static final int AACENC_BR_MODE_VBR_5 = 5;
    public static final int AACENC_BR_MODE_FF = 6;
    public static final int AACENC_BR_MODE_SFR = 7;

    public int audioNumChannels = CHANNEL_STEREO;
    public int audioSampleRate = SAMPLE_RATE_IN_HZ_44100;
    public int bitDepth = SAMPLE_BYTE_LENGTH;
    public int audioBitRate = OPUS_AUDIO_NORMAL_BIT_RATE;
    public int bitMode = AACENC_BR_MODE_VBR_1;

    public static AudioEncodeConfig getDefaultConfig() {
        return new AudioEncodeConfig();
    }

    @Override
    public String toString() {
        return "AudioEncodeConfig[" +
                "audioNumChannels" + audioNumChannels +
                ", audioSampleRate: " + audioSampleRate +
                ", audioBitRate: " + audioBitRate +
                ", bitDepth: " + bitDepth +
                ", bitMode: " + bitMode +
                "]";
    }
}
