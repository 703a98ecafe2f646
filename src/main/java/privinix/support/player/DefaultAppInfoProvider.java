/*
 * Supplies the application to ActivityStateTracker by reading the context that AudioEnv holds.
 */
package privinix.support.player;

import android.app.Application;
import android.content.Context;

import com.tencent.karaoketv.audiochannel.AudioEnv;

import quavolix.common.app.ActivityStateTracker;

/**
 * Hands out the application KtvPlayerConfig.init was given (kept by AudioEnv).
 */
public class DefaultAppInfoProvider implements ActivityStateTracker.AppInfoProvider {
    @Override
    public Application getApplication() {
        Context context = AudioEnv.get().getContext();
        // Returns null rather than failing the cast when the stored context is not an Application,
        // or when none is stored.
        return context instanceof Application ? (Application) context : null;
    }
}
