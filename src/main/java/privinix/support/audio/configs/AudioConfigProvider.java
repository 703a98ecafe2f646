package privinix.support.audio.configs;

/**
 * Supplies the feature switches the audio engine reads through AudioConfigs.
 */
public interface AudioConfigProvider {
    AudioConfig getAudioConfig();
}
