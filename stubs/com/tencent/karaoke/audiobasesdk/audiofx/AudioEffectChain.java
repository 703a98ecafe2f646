package com.tencent.karaoke.audiobasesdk.audiofx;

/**
 * Stand-in for the audio base SDK's voice effect chain (the SDK is native code no JVM package
 * runs). Runs interleaved 16-bit PCM through a key shift and, when enabled, a small reverb of
 * parallel feedback combs and a series all-pass per channel; the reverb id picks the room size
 * (0 is dry), its parameter the wet share in percent.
 */
public class AudioEffectChain {
    private static final int[] COMB_MS = {29, 37, 41, 44};
    private int sampleRate;
    private int channels;
    private boolean reverbEnabled;
    private int reverbId;
    private float wet = 0.3F;
    private final PitchShift keyShift = new PitchShift();
    private float[][][] combs;
    private int[][] combPos;
    private float[][] allpass;
    private int[] allpassPos;

    public int init(int sampleRate, int channels, Object config) {
        if (sampleRate <= 0 || channels <= 0) {
            return -1;
        }
        this.sampleRate = sampleRate;
        this.channels = channels;
        keyShift.init(sampleRate, channels);
        combs = new float[channels][COMB_MS.length][];
        combPos = new int[channels][COMB_MS.length];
        allpass = new float[channels][];
        allpassPos = new int[channels];
        for (int c = 0; c < channels; c++) {
            for (int k = 0; k < COMB_MS.length; k++) {
                combs[c][k] = new float[COMB_MS[k] * sampleRate / 1000 * 2 + c * 7 + 1];
            }
            allpass[c] = new float[5 * sampleRate / 1000 + 1];
        }
        return 0;
    }

    public void setReverbEnabled(boolean enabled) {
        this.reverbEnabled = enabled;
    }

    public void setReverbId(int reverbId) {
        this.reverbId = Math.max(0, reverbId);
    }

    public void setReverbId(int reverbId, int param) {
        setReverbId(reverbId);
        if (param > 0) {
            wet = Math.min(100, param) / 100F;
        }
    }

    public void setVoiceShiftKeyShift(int semitones) {
        keyShift.setPitchShift(semitones);
    }

    /**
     * @return the bytes written to out, or -1 before init or when out is too small
     */
    public int process(byte[] in, int inSize, byte[] out, int outCapacity) {
        if (combs == null || in == null || out == null || inSize > outCapacity) {
            return -1;
        }
        int written = keyShift.process(in, inSize, out, outCapacity);
        if (written < 0 || !reverbEnabled || reverbId == 0) {
            return written;
        }
        float feedback = Math.min(0.85F, 0.6F + 0.05F * reverbId);
        int frameBytes = 2 * channels;
        for (int i = 0; i + frameBytes <= written; i += frameBytes) {
            for (int c = 0; c < channels; c++) {
                int p = i + 2 * c;
                float x = (short) ((out[p] & 0xff) | (out[p + 1] << 8));
                float sum = 0;
                for (int k = 0; k < COMB_MS.length; k++) {
                    float[] line = combs[c][k];
                    int len = Math.min(line.length, COMB_MS[k] * sampleRate / 1000 * (1 + reverbId % 2) + 1);
                    int pos = combPos[c][k] % len;
                    float y = line[pos];
                    line[pos] = x + y * feedback;
                    combPos[c][k] = pos + 1;
                    sum += y;
                }
                sum /= COMB_MS.length;
                float[] ap = allpass[c];
                int pos = allpassPos[c];
                float buffered = ap[pos];
                float y = -0.5F * sum + buffered;
                ap[pos] = sum + 0.5F * buffered;
                allpassPos[c] = (pos + 1) % ap.length;
                int s = Math.round(x * (1 - wet) + y * wet);
                s = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, s));
                out[p] = (byte) s;
                out[p + 1] = (byte) (s >> 8);
            }
        }
        return written;
    }

    public void release() {
        keyShift.release();
        combs = null;
    }
}
