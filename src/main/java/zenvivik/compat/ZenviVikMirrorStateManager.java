/*
 * Creates IZenviVikMirrorState objects for the Di5.0_5.0UI platform. Each create overload passes
 * its arguments unchanged to the matching MirrorState constructor and wraps the result in a
 * MirrorStateWrapper.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorState;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorStateManager;
import com.fenvevia.mirror.MirrorState;

@Singleton(singleton = true)
@Platform(versions = "Di5.0_5.0UI")
public class ZenviVikMirrorStateManager implements IZenviVikMirrorStateManager {
    @Override
    public IZenviVikMirrorState create(int handle, String operation, String[] parameters) {
        // No state is kept between calls, so every create returns a new wrapper around a new
        // MirrorState.
        MirrorState managerCompat =
                new MirrorState(handle, operation, parameters);

        return new MirrorStateWrapper(managerCompat);
    }

    @Override
    public IZenviVikMirrorState create(int handle, String[] parameters) {
        MirrorState managerCompat =
                new MirrorState(handle, parameters);

        return new MirrorStateWrapper(managerCompat);
    }

    @Override
    public IZenviVikMirrorState create(boolean isSecure, int bitrate, String frameRate, String[] resolution) {
        // Unlike the other two overloads, this one passes no handle.
        MirrorState managerCompat =
                new MirrorState(isSecure, bitrate, frameRate, resolution);
        return new MirrorStateWrapper(managerCompat);
    }
}
