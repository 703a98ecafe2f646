package privinix.support.audio.configs;

/**
 * The device settings the player installs into AudioGlobalConfigs.
 */
public interface AudioDeviceConfig extends AudioGlobalConfigDelegate {
}
