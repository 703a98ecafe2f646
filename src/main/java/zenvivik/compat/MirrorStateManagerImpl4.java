/*
 * Builds IZenviVikMirrorState objects for the Di5.1_5.0UI platform annotation. Each create
 * overload passes its arguments unchanged to the matching MirrorState constructor and returns the
 * new state wrapped in MirrorStateWrapper2. Nothing is cached, so every call yields a new wrapper
 * around a new MirrorState.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorState;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorStateManager;
import com.fenvevia.mirror.MirrorState;

@Singleton(singleton = true)
@Platform(isDecoupled = true, versions = { "Di5.1_5.0UI" })
public class MirrorStateManagerImpl4 implements IZenviVikMirrorStateManager {


    @Override
    public IZenviVikMirrorState create(int id, String magicKey, String[] options) {

        MirrorState mirrorState = new MirrorState(id, magicKey, options);
        return new MirrorStateWrapper2(mirrorState);
    }


    @Override
    public IZenviVikMirrorState create(int id, String[] options) {
        MirrorState mirrorState = new MirrorState(id, options);
        return new MirrorStateWrapper2(mirrorState);
    }

    @Override
    public IZenviVikMirrorState create(boolean selected, int id, String magicKey, String[] options) {
        MirrorState mirrorState = new MirrorState(selected, id, magicKey, options);
        return new MirrorStateWrapper2(mirrorState);
    }
}
