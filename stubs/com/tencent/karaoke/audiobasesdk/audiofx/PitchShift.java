package com.tencent.karaoke.audiobasesdk.audiofx;

/**
 * Stand-in for the audio base SDK's pitch shifter (the SDK is native code no JVM package runs).
 * Shifts interleaved 16-bit PCM by whole semitones with a two-tap delay line whose taps glide at
 * the pitch ratio and cross-fade, so the length of the audio stays the same.
 */
public class PitchShift {
    private static final int WINDOW = 2048;
    private int channels = 2;
    private int pitchLevel = 0;
    private double ratio = 1.0;
    private float[][] lines;
    private int writePos;
    private double delay;

    public int init(int sampleRate, int channels) {
        if (sampleRate <= 0 || channels <= 0) {
            return -1;
        }
        this.channels = channels;
        this.lines = new float[channels][WINDOW];
        this.writePos = 0;
        this.delay = 0;
        return 0;
    }

    public void setPitchShift(int semitones) {
        this.pitchLevel = semitones;
        this.ratio = Math.pow(2.0, semitones / 12.0);
    }

    public int getPitchLevel() {
        return pitchLevel;
    }

    /**
     * @return the bytes written to out (as many as came in), or -1 before init or when out is too
     * small
     */
    public int process(byte[] in, int inSize, byte[] out, int outCapacity) {
        if (lines == null || in == null || out == null || inSize > outCapacity) {
            return -1;
        }
        int frameBytes = 2 * channels;
        int frames = inSize / frameBytes;
        for (int f = 0; f < frames; f++) {
            double d1 = delay;
            double d2 = (delay + WINDOW / 2.0) % WINDOW;
            double g1 = 1.0 - Math.abs(2.0 * d1 / WINDOW - 1.0);
            double g2 = 1.0 - g1;
            for (int c = 0; c < channels; c++) {
                int i = f * frameBytes + 2 * c;
                float[] line = lines[c];
                line[writePos] = (short) ((in[i] & 0xff) | (in[i + 1] << 8));
                double y = pitchLevel == 0 ? line[writePos] : g1 * read(line, d1) + g2 * read(line, d2);
                int s = (int) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(y)));
                out[i] = (byte) s;
                out[i + 1] = (byte) (s >> 8);
            }
            writePos = (writePos + 1) % WINDOW;
            delay += 1.0 - ratio;
            while (delay < 0) {
                delay += WINDOW;
            }
            while (delay >= WINDOW) {
                delay -= WINDOW;
            }
        }
        int done = frames * frameBytes;
        if (done < inSize) {
            System.arraycopy(in, done, out, done, inSize - done);
        }
        return inSize;
    }

    private double read(float[] line, double delaySamples) {
        double pos = writePos - delaySamples;
        while (pos < 0) {
            pos += WINDOW;
        }
        int i0 = (int) pos % WINDOW;
        int i1 = (i0 + 1) % WINDOW;
        double frac = pos - Math.floor(pos);
        return line[i0] * (1 - frac) + line[i1] * frac;
    }

    public void release() {
        lines = null;
    }
}
