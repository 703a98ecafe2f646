/*
 * Implements IZenviVikPrefManager for the RIES versions in its annotation, where no performance
 * manager is available. Both event methods throw UnsupportedTargetPlatformException on every call,
 * for any action including null, so callers must catch it.
 */
package zenvivik.compat;

import android.content.Context;

import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikPrefManager;

/**
 * RIES implementation of IZenviVikPrefManager, built like FseZenviVikPrefManager.
 */
@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class PrefManagerAlt implements IZenviVikPrefManager {
    // The context is ignored; nothing is looked up or stored.
    public PrefManagerAlt(Context context) {
    }

    @Override
    public void noteEventEnd(@Nullable String action) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RIES 没有 BydPerfManager 类！");
    }

    @Override
    public void noteEventStart(@Nullable String action) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RIES 没有 BydPerfManager 类！");
    }
}
