/*
 * Builds mirror-state objects for the RSE 5.0UI and RUI platforms and exposes them through the
 * cross-platform IZenviVikMirrorStateManager interface, so the platform MirrorState type stays
 * behind this class.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorState;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorStateManager;
import com.fenvevia.mirror.MirrorState;

/**
 * Each overload wraps a new platform MirrorState in MirrorStateWrapper5. Callers therefore see
 * only IZenviVikMirrorState and never the platform class.
 */
@Singleton(singleton = true)
@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
public class MirrorStateFactory implements IZenviVikMirrorStateManager {
    @Override
    public IZenviVikMirrorState create(int id, String name, String[] bounds) {
        return new MirrorStateWrapper5(new MirrorState(id, name, bounds));
    }

    // Same as the named overload, except that no name is passed to the MirrorState constructor.
    @Override
    public IZenviVikMirrorState create(int id, String[] bounds) {
        return new MirrorStateWrapper5(new MirrorState(id, bounds));
    }

    // userEnable is forwarded as the first constructor argument, ahead of id.
    @Override
    public IZenviVikMirrorState create(boolean userEnable, int id, String name, String[] bounds) {
        return new MirrorStateWrapper5(new MirrorState(userEnable, id, name, bounds));
    }
}
