/*
 * Builds mirror states for the platform version named in @Platform. Each create overload passes
 * its arguments unchanged to the matching MirrorState constructor and returns the result wrapped
 * in MirrorStateWrapper4, so callers see only the IZenviVikMirrorState interface.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorState;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorStateManager;
import com.fenvevia.mirror.MirrorState;

@Singleton(singleton = true)
@Platform(versions = {"Di5.1_5.0UI"})
public class MirrorStateManagerImpl2 implements IZenviVikMirrorStateManager {

    @Override
    public IZenviVikMirrorState create(int type, String name, String[] components) {
        MirrorState mirrorState = new MirrorState(type, name, components);
        return new MirrorStateWrapper4(mirrorState);
    }

    @Override
    public IZenviVikMirrorState create(boolean floating, int type, String name, String[] components) {
        // The floating flag is passed only by this overload; the other two don't supply it to
        // MirrorState.
        MirrorState mirrorState = new MirrorState(floating, type, name, components);
        return new MirrorStateWrapper4(mirrorState);
    }

    @Override
    public IZenviVikMirrorState create(int type, String[] components) {
        MirrorState mirrorState = new MirrorState(type, components);
        return new MirrorStateWrapper4(mirrorState);
    }
}
