/*
 * Mirror-manager implementation for the platform listed in @Platform, where no mirror service
 * exists. Querying state, registering listeners and unregistering them all throw
 * UnsupportedTargetPlatformException. Nothing is stored, so no listener is ever kept or called.
 */
package zenvivik.compat;

import android.os.Looper;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorListener;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorManager;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorState;

/**
 * Di4.0 MirrorManager Adapter
 */
@Platform(
        versions = {
                "Di4.0_3.5UI"
        }
)
@Singleton(singleton = true)
public class MirrorManagerUnsupported implements IZenviVikMirrorManager {


    @Override
    public IZenviVikMirrorState getMirrorState() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 MirrorManager 类！");
    }

    @Override
    public void registerListener(IZenviVikMirrorListener listener) throws UnsupportedTargetPlatformException {
        // Forwards with a null Looper, so this overload fails with the same exception as the
        // two-argument form.
        registerListener(listener, null);
    }

    @Override
    public void registerListener(IZenviVikMirrorListener listener, Looper looper) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 MirrorManager 类！");
    }

    @Override
    public void unregisterListener(IZenviVikMirrorListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 MirrorManager 类！");
    }
}
