/*
 * Refuses all mirror operations on the Di3.0 platforms: each method throws
 * UnsupportedTargetPlatformException, so no mirror state is ever returned and no listener is
 * stored.
 */
package zenvivik.compat;

import android.os.Looper;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorListener;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorManager;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorState;

/**
 * Di3.0 implementation of IZenviVikMirrorManager, built like MirrorManagerUnsupported.
 */
@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class MirrorManagerImpl implements IZenviVikMirrorManager {
    @Override
    public IZenviVikMirrorState getMirrorState() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 MirrorManager 类！");
    }

    // Goes through the two-argument form with a null looper, so both registration forms end in the
    // same exception.
    @Override
    public void registerListener(IZenviVikMirrorListener listener) throws UnsupportedTargetPlatformException {
        registerListener(listener, null);
    }

    @Override
    public void registerListener(IZenviVikMirrorListener listener, Looper looper) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 MirrorManager 类！");
    }

    // Throws even for a listener that was never registered, since nothing is kept to look up.
    @Override
    public void unregisterListener(IZenviVikMirrorListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 MirrorManager 类！");
    }
}
