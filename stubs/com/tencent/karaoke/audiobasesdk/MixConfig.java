package com.tencent.karaoke.audiobasesdk;

/**
 * Stand-in for the audio base SDK's mix settings (the SDK is native code no JVM package runs):
 * the accompaniment (left) and voice (right) gains, the voice delay in ms and the output channel.
 */
public class MixConfig {
    public float leftVolum = 1.0F;
    public float rightVolum = 1.0F;
    public int rightDelay = 0;
    public int channel = 0;

    @Override
    public String toString() {
        return "MixConfig{leftVolum=" + leftVolum + ", rightVolum=" + rightVolum + ", rightDelay="
                + rightDelay + ", channel=" + channel + "}";
    }
}
