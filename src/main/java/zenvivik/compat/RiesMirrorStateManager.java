/*
 * Builds mirror state objects for the listed RIES versions. Each create overload passes its
 * arguments unchanged to the matching MirrorState constructor and wraps the result in
 * MirrorStateWrapper2, returning a new wrapper on every call with no caching.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorState;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorStateManager;
import com.fenvevia.mirror.MirrorState;

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class RiesMirrorStateManager implements IZenviVikMirrorStateManager {

    @Override
    public IZenviVikMirrorState create(int mirrorType, String name, String[] packageNames) {
        MirrorState mirrorState = new MirrorState(mirrorType, name, packageNames);
        return new MirrorStateWrapper2(mirrorState) ;
    }

    @Override
    public IZenviVikMirrorState create(int mirrorType, String[] packageNames) {
        MirrorState mirrorState = new MirrorState(mirrorType, packageNames);
        return new MirrorStateWrapper2(mirrorState) ;
    }

    // enableNativeReport is only forwarded, since this class keeps no state of its own.
    @Override
    public IZenviVikMirrorState create(boolean enableNativeReport, int mirrorType, String name, String[] packageNames) {
        MirrorState mirrorState = new MirrorState(enableNativeReport, mirrorType, name, packageNames);
        return new MirrorStateWrapper2(mirrorState) ;
    }
}
