/*
 * Builds mirror-state objects for the listed platform versions, bound as a singleton. Each create
 * overload calls the matching MirrorState constructor with the same arguments and returns it
 * inside a new MirrorStateWrapper, so callers only see IZenviVikMirrorState.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorState;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorStateManager;
import com.fenvevia.mirror.MirrorState;

@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class MirrorStateManagerImpl implements IZenviVikMirrorStateManager {
    @Override // com.fenvevia.zenvivik.mirror.IZenviVikMirrorStateManager
    public IZenviVikMirrorState create(int type, String name, String[] values) {
        MirrorState mirrorState = new MirrorState(type, name, values);
        return new MirrorStateWrapper(mirrorState);
    }

    @Override // com.fenvevia.zenvivik.mirror.IZenviVikMirrorStateManager
    public IZenviVikMirrorState create(int type, String[] values) {
        MirrorState mirrorState = new MirrorState(type, values);
        return new MirrorStateWrapper(mirrorState);
    }

    @Override // com.fenvevia.zenvivik.mirror.IZenviVikMirrorStateManager
    public IZenviVikMirrorState create(boolean flag, int type, String name, String[] values) {
        // The boolean goes through first, unchanged and uninterpreted, exactly as the MirrorState
        // constructor takes it.
        MirrorState mirrorState = new MirrorState(flag, type, name, values);
        return new MirrorStateWrapper(mirrorState);
    }
}
