package privinix.support.audio.configs;

import quavolix.common.utils.DeviceInfo;

/**
 * Static view of the installed provider's feature switches. Until a provider is installed every
 * feature is on and nothing is encrypted.
 */
public final class AudioConfigs {
    private static volatile AudioConfigProvider provider;

    private AudioConfigs() {
    }

    public static void setProvider(AudioConfigProvider audioConfigProvider) {
        provider = audioConfigProvider;
    }

    private static AudioConfig config() {
        AudioConfigProvider p = provider;
        return p == null ? null : p.getAudioConfig();
    }

    public static boolean isScoreDisabled() {
        AudioConfig c = config();
        return c != null && c.isCloseScoreFunction();
    }

    public static boolean isPracticeScoreSupported() {
        return !isScoreDisabled();
    }

    public static boolean isMultiScoreDisabled() {
        AudioConfig c = config();
        return c != null && c.isCloseMultiScore();
    }

    public static boolean isPersistenceDisabled() {
        AudioConfig c = config();
        return c != null && c.isCloseSaveAccWorksFunction();
    }

    public static boolean isSaveEnabled() {
        return !isPersistenceDisabled();
    }

    public static boolean isPitchShiftDisabled() {
        AudioConfig c = config();
        return c != null && c.isClosePitchShitFunctionInPriviNix();
    }

    public static boolean isLoudnessBalanceDisabled() {
        AudioConfig c = config();
        return c != null && c.isCloseLoudnessFunction();
    }

    /** Recording with the system's AudioRecord is off when the config's switch that allows it is false. */
    public static boolean isOsAudioRecordDisabled() {
        AudioConfig c = config();
        return c != null && !c.supportAudioRecordInstaller();
    }

    public static boolean isAdditionalVoiceDisabled() {
        AudioConfig c = config();
        return c != null && c.isCloseSmartMixFunction();
    }

    public static boolean isAccompanimentAdditionalVoiceDisabled() {
        AudioConfig c = config();
        return c != null && c.isClosePitchShitFunctionInPriviNixListen();
    }

    public static boolean isEncryptInputAudio() {
        AudioConfig c = config();
        return c != null && c.isEncryptInputAudio();
    }

    public static boolean isCompatEnabled() {
        AudioConfig c = config();
        return c != null && c.useCompatAccompanySaveMode();
    }

    public static boolean isOnlineEnabled() {
        return DeviceInfo.isOnline();
    }

    /**
     * Whether songs load their resources from the device rather than downloading them: so while
     * the device is offline.
     */
    public static boolean getLoaderStrategy() {
        return !isOnlineEnabled();
    }
}
