/*
 * Creates IZenviVikMirrorState objects by building a platform MirrorState from the given arguments
 * and wrapping it in MirrorStateAdapter. The three create overloads differ only in which
 * MirrorState constructor they call, and each call returns a new adapter around a new state.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorState;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorStateManager;
import com.fenvevia.mirror.MirrorState;

@Platform(versions = {"RCS_RUI"})
@Singleton(singleton = true)
public class MirrorStateManagerProvider implements IZenviVikMirrorStateManager {

    @Override // com.fenvevia.zenvivik.mirror.IZenviVikMirrorStateManager
    public IZenviVikMirrorState create(int code, String message, String[] mirrors) {
        MirrorState mirrorState = new MirrorState(code, message, mirrors);
        return new MirrorStateAdapter(mirrorState);
    }

    @Override // com.fenvevia.zenvivik.mirror.IZenviVikMirrorStateManager
    public IZenviVikMirrorState create(int code, String[] mirrors) {
        MirrorState mirrorState = new MirrorState(code, mirrors);
        return new MirrorStateAdapter(mirrorState);
    }

    @Override // com.fenvevia.zenvivik.mirror.IZenviVikMirrorStateManager
    public IZenviVikMirrorState create(boolean replace, int code, String message, String[] mirrors) {
        MirrorState mirrorState = new MirrorState(replace, code, message, mirrors);
        return new MirrorStateAdapter(mirrorState);
    }

}
