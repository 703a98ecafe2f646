package com.tencent.karaoke.audiobasesdk;

/**
 * Stand-in for the audio base SDK's loudness balancer (the SDK is native code no JVM package
 * runs). Brings 16-bit PCM of a known loudness (LUFS) to a target loudness with one fixed gain;
 * sources quieter than the threshold are left alone.
 */
public class UgcAudioLoudness {
    private boolean ready;
    private float gain = 1.0F;

    public boolean init(int sampleRate, int channels) {
        ready = sampleRate > 0 && channels > 0;
        return ready;
    }

    /**
     * @return false when the source loudness is unknown (0) or below the threshold
     */
    public boolean configure(float sourceLoudness, float targetLoudness, float threshold) {
        if (!ready || sourceLoudness == 0 || sourceLoudness < threshold) {
            gain = 1.0F;
            return false;
        }
        gain = (float) Math.pow(10, (targetLoudness - sourceLoudness) / 20.0);
        return true;
    }

    /**
     * Applies the gain in place.
     */
    public boolean process(byte[] data, int size) {
        if (!ready || data == null) {
            return false;
        }
        for (int i = 0; i + 1 < size; i += 2) {
            int s = Math.round((short) ((data[i] & 0xff) | (data[i + 1] << 8)) * gain);
            s = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, s));
            data[i] = (byte) s;
            data[i + 1] = (byte) (s >> 8);
        }
        return true;
    }

    public void clearLoudness() {
        gain = 1.0F;
    }
}
