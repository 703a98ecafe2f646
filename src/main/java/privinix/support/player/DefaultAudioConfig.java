/*
 * Supplies a fixed AudioDeviceConfig. Availability, readiness, enabled and supported all report
 * false, and running always reports true. Device type comes from AudioGlobalConfigs for the
 * tracked context, while muted and default-enabled read flags from GlobalConfig.
 */
package privinix.support.player;

import com.lordaren.ktv.common.util.GlobalConfig;

import quavolix.common.app.ActivityStateTracker;

import privinix.support.audio.configs.AudioDeviceConfig;
import privinix.support.audio.configs.AudioGlobalConfigs;

/**
 * @see {@link AudioGlobalConfigs}
 */
public class DefaultAudioConfig implements AudioDeviceConfig {


    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String getDeviceType() {
        return AudioGlobalConfigs.getDeviceType(ActivityStateTracker.getContext());
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isMuted() {
        // Muted mirrors the global audio-input-device check flag rather than querying any live
        // device.
        return GlobalConfig.INSTANCE.isCheckAudioInputDevice();
    }

    @Override
    public boolean isRunning() {
        return true;
    }


    @Override
    public boolean isDefaultEnabled() {
        return GlobalConfig.INSTANCE.isSupportAudioRecordInstaller();
    }
}
