/*
 * Builds a platform mirror state from a display id, an app list and optionally a package name or
 * mirror flag. It returns the state wrapped in MirrorStateWrapper3, so callers see only the
 * program's mirror-state interface. Each create overload maps to one platform constructor, and the
 * class holds no state.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorState;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorStateManager;
import com.fenvevia.mirror.MirrorState;

@Platform(versions = {"DiR_RUI"})
@Singleton(singleton = true)
public class MirrorStateManager implements IZenviVikMirrorStateManager {

    public MirrorStateManager() {
    }

    @Override
    public IZenviVikMirrorState create(int zenviVikDisplayId, String packageName, String[] mirrorApps) {
        MirrorState mirrorState = new MirrorState(zenviVikDisplayId, packageName, mirrorApps);
        return new MirrorStateWrapper3(mirrorState);
    }

    @Override
    public IZenviVikMirrorState create(int zenviVikDisplayId, String[] mirrorApps) {
        MirrorState mirrorState = new MirrorState(zenviVikDisplayId, mirrorApps);
        return new MirrorStateWrapper3(mirrorState);
    }

    @Override
    public IZenviVikMirrorState create(boolean inMirror, int zenviVikDisplayId, String packageName, String[] mirrorApps) {
        MirrorState mirrorState = new MirrorState(inMirror,zenviVikDisplayId, packageName, mirrorApps);
        return new MirrorStateWrapper3(mirrorState);
    }

}
