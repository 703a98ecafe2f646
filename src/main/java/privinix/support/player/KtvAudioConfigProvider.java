/*
 * Hands out one PlayerAudioConfig, created with the provider and returned on every call, so all
 * callers share one settings object.
 */
package privinix.support.player;

import privinix.support.audio.configs.AudioConfig;
import privinix.support.audio.configs.AudioConfigProvider;

/**
 * Feature switches from the player's settings.
 */
public class KtvAudioConfigProvider implements AudioConfigProvider {
    private final AudioConfig config = new PlayerAudioConfig();

    @Override
    public AudioConfig getAudioConfig() {
        return config;
    }
}
