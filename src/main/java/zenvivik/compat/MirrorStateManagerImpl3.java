/*
 * Mirror-state manager for the platform tagged Di4.0_3.5UI, where no state can be built. Every
 * create overload throws UnsupportedTargetPlatformException, whose message says Di4.0 has no
 * MirrorState class, so none of them ever returns.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorState;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorStateManager;

@Platform(versions = "Di4.0_3.5UI")
@Singleton(singleton = true)
public class MirrorStateManagerImpl3 implements IZenviVikMirrorStateManager {

    /**
     * Callers must handle the checked exception, because there is no fallback state and no null
     * return.
     */
    @Override
    public IZenviVikMirrorState create(int action, String status, String[] dangerMsgs)
            throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 MirrorState 类！");
    }

    @Override
    public IZenviVikMirrorState create(int action, String[] dangerMsg)
            throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 MirrorState 类！");
    }

    /**
     * The show flag, like every other argument, is ignored.
     */
    @Override
    public IZenviVikMirrorState create(boolean show, int action, String status, String[] dangerMsgs)
            throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 MirrorState 类！");
    }
}
