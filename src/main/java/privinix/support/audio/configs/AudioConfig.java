package privinix.support.audio.configs;

/**
 * Feature switches of the audio engine. Subclasses answer the switches they decide; the rest keep
 * these defaults: the system microphone allowed as AudioGlobalConfigs says, and no input device check.
 */
public abstract class AudioConfig implements IAudioGlobalConfig {
    @Override
    public boolean supportAudioRecordInstaller() {
        return AudioGlobalConfigs.getInstance().isDefaultEnabled();
    }

    @Override
    public boolean supportCheckInputDeviceEnable() {
        return false;
    }
}
