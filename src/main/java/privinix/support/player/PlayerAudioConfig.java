/*
 * Supplies the audio library's AudioConfig switches from app settings. Most answers are read live
 * from KtvPlayerConfig, GlobalConfig, AudioSettings or MediaProperties on each call, so a settings
 * change shows up on the next query. A few answers are fixed constants. Several methods negate an
 * enable flag because the base class asks whether a feature is closed rather than enabled.
 */
package privinix.support.player;

import com.lordaren.ktv.common.util.GlobalConfig;

import privinix.support.audio.AudioSettings;
import privinix.support.audio.configs.AudioConfig;
import privinix.support.video.MediaProperties;

public class PlayerAudioConfig extends AudioConfig {
    @Override
    public boolean forceUseSystemAudioChannel() {
        // The system audio channel is forced whenever pitch correction is on.
        return AudioSettings.isPitchCorrection();
    }

    @Override
    public long getWriteMaxBufferSizeThreshold() {
        return GlobalConfig.INSTANCE.getWriteMaxBufferSizeThreshold();
    }

    @Override
    public boolean isCloseLoudnessFunction() {
        // Loudness is reported closed exactly when loudness balance is not enabled in
        // KtvPlayerConfig.
        return !KtvPlayerConfig.getInstance().isEnableLoudnessBalance();
    }

    @Override
    public boolean isCloseMultiScore() {
        return !KtvPlayerConfig.getInstance().isEnableMultiScore();
    }

    @Override
    public boolean isClosePitchShitFunctionInPriviNix() {
        return false;
    }

    @Override
    public boolean isClosePitchShitFunctionInPriviNixListen() {
        return KtvPlayerConfig.getInstance().isSupportPitchShiftWhenNormalMode();
    }

    @Override
    public boolean isCloseSaveAccWorksFunction() {
        return !KtvPlayerConfig.getInstance().getEnableSavePcm();
    }

    @Override
    public boolean isCloseScoreFunction() {
        return !KtvPlayerConfig.getInstance().isEnableScore();
    }

    /**
     * Smart mix is always reported closed, whatever the config says.
     */
    @Override
    public boolean isCloseSmartMixFunction() {
        return true;
    }

    @Override
    public boolean isEncryptInputAudio() {
        // Reads the atomic option on every call rather than caching it.
        return MediaProperties.getInstance().encryptInputOption.get();
    }

    @Override
    public boolean isGlobalAudioNodeDevice() {
        return GlobalConfig.INSTANCE.isGlobalAudioNodeDevice();
    }

    @Override
    public boolean isKtvSdk() {
        return true;
    }

    @Override
    public boolean isOpenLog() {
        return true;
    }

    @Override
    public boolean openM4aStreamDecoder() {
        return false;
    }

    @Override
    public boolean useCompatAccompanySaveMode() {
        return GlobalConfig.INSTANCE.isUseCompatAccompanySaveMode();
    }

}
