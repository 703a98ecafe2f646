package privinix.support.audio.configs;

/**
 * Answers AudioGlobalConfigs' device questions for the host.
 */
public interface AudioGlobalConfigDelegate {
    boolean isAvailable();

    boolean isReady();

    boolean isEnabled();

    String getDeviceType();

    boolean isSupported();

    boolean isMuted();

    boolean isRunning();

    boolean isDefaultEnabled();
}
