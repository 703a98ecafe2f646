package privinix.support.mixer;

/**
 * How an edited recording is mixed: voice and accompaniment volume (percent), voice delay (ms),
 * channel, key shift and reverb; the global volume scales (percent) apply on top.
 */
public class MixConfig {
    public int micVolume = 100;
    public int accVolume = 100;
    public int micDelay;
    public int channel;
    public int pitchShift;
    public int reverbId;
    public int customId = -1;

    /** Percent the accompaniment volume is scaled by: 100, unscaled. */
    public static int getAccVolumeScale() {
        return 100;
    }

    /** Percent the voice volume is scaled by: 100, unscaled. */
    public static int getMicVolumeScale() {
        return 100;
    }
}
