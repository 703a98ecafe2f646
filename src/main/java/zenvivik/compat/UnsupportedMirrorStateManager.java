/*
 * Supplies an IZenviVikMirrorStateManager for the two listed platform versions. Every create
 * overload throws UnsupportedTargetPlatformException, so no mirror state object is ever returned.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorState;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorStateManager;

@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class UnsupportedMirrorStateManager implements   IZenviVikMirrorStateManager{
    // All three overloads share one message, so the exception text does not show which signature
    // was called.
    @Override
    public IZenviVikMirrorState create(int i, String s, String[] strings) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 MirrorState 类！");
    }

    @Override
    public IZenviVikMirrorState create(int i, String[] strings) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 MirrorState 类！");
    }

    @Override
    public IZenviVikMirrorState create(boolean b, int i, String s, String[] strings) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 MirrorState 类！");
    }
}
