/*
 * Implements IZenviVikPrefManager for the RSE and Di5.1 versions in its annotation, which have no
 * performance manager. Both event methods throw UnsupportedTargetPlatformException on every call,
 * whatever the action, so every caller must handle that exception.
 */
package zenvivik.compat;

import android.content.Context;

import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikPrefManager;

/**
 * RSE/Di5.1 implementation of IZenviVikPrefManager, built like FseZenviVikPrefManager.
 */
@Platform(versions = {"RSE_5.0UI", "RSE_RUI", "Di5.1_5.0UI"})
@Singleton(singleton = true)
public class PrefManagerImpl implements IZenviVikPrefManager {
    // The context is ignored; this class holds no state.
    public PrefManagerImpl(Context context) {
    }

    @Override
    public void noteEventEnd(@Nullable String action) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE/Di5.1 没有 BydPerfManager 类！");
    }

    @Override
    public void noteEventStart(@Nullable String action) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE/Di5.1 没有 BydPerfManager 类！");
    }
}
