/*
 * Process-wide store of audio tuning values, each kept in an ObservableValue and reached through
 * static accessors. The values live on one private instance. Getters that return the
 * ObservableValue hand out the live object, so callers can observe it or change it directly. The
 * plain setters and the boolean or number getters read and write those same values. The enabled
 * flag is a static field of its own rather than a member of the instance, but it is reached the
 * same way.
 */
package privinix.support.audio;

import quavolix.common.observable.ObservableValue;

public final class AudioSettings {
    private static final AudioSettings INSTANCE = new AudioSettings();
    private ObservableValue<Integer> channels = new ObservableValue<>(2);
    private ObservableValue<Integer> outputChannels = new ObservableValue<>(2);
    private ObservableValue<Integer> bufferSize = new ObservableValue<>(4096);
    /**
     * SpeakerFactory turns on pitch shift when this value is below zero. The default of -13
     * therefore requests it, while a value of 0 or more does not.
     */
    private ObservableValue<Float> threshold = new ObservableValue<>(-13.0F);
    private ObservableValue<Float> floor = new ObservableValue<>(-50F);
    private ObservableValue<Integer> delay = new ObservableValue<>(0);
    private ObservableValue<Boolean> echoEnabled = new ObservableValue<>(false);
    private ObservableValue<Boolean> pitchCorrection = new ObservableValue<>(false);
    private ObservableValue<Boolean> vocalCancel = new ObservableValue<>(false);
    private ObservableValue<Boolean> loopEnabled = new ObservableValue<>(false);
    private ObservableValue<Integer> fadeMs = new ObservableValue<>(30);
    private ObservableValue<Float> volume = new ObservableValue<>(1.0F);
    /**
     * Unlike the other values this one is static, so it exists apart from INSTANCE and is
     * initialised independently of it.
     */
    private static ObservableValue<Boolean> enabled = new ObservableValue<>(false);

    private AudioSettings() {
    }

    /**
     * Returns the shared observable itself rather than its current value, so a change made through
     * it is seen by every other reader.
     */
    public static ObservableValue<Integer> getChannels() {
        return INSTANCE.channels;
    }

    public static void setThreshold(float newValue) {
        INSTANCE.threshold.set(newValue);
    }

    public static void setFadeMs(int ms) {
        INSTANCE.fadeMs.set(ms);
    }

    public static void setEnabled(boolean newValue) {
        enabled.set(newValue);
    }

    public static ObservableValue<Integer> getOutputChannels() {
        return INSTANCE.outputChannels;
    }

    public static void setFloor(float newValue) {
        INSTANCE.floor.set(newValue);
    }

    public static ObservableValue<Integer> getBufferSize() {
        return INSTANCE.bufferSize;
    }

    public static void setVolume(float floatValue) {
        INSTANCE.volume.set(floatValue);
    }

    public static void setEchoEnabled(boolean echoEnabled) {
        INSTANCE.echoEnabled.set(echoEnabled);
    }

    public static void setPitchCorrection(boolean b) {
        INSTANCE.pitchCorrection.set(b);
    }

    public static void setVocalCancel(boolean vocalCancel) {
        INSTANCE.vocalCancel.set(vocalCancel);
    }

    public static ObservableValue<Integer> getDelay() {
        return INSTANCE.delay;
    }

    public static ObservableValue<Float> getThreshold() {
        return INSTANCE.threshold;
    }

    public static ObservableValue<Float> getFloor() {
        return INSTANCE.floor;
    }

    public static boolean isEnabled() {
        return enabled.get();
    }

    public static boolean isEchoEnabled() {
        return INSTANCE.echoEnabled.get();
    }

    public static boolean isPitchCorrection() {
        return INSTANCE.pitchCorrection.get();
    }

    public static int getFadeMs() {
        return INSTANCE.fadeMs.get().intValue();
    }

    public static float getVolume() {
        return INSTANCE.volume.get().floatValue();
    }

    public static boolean isVocalCancel() {
        return INSTANCE.vocalCancel.get();
    }
}
