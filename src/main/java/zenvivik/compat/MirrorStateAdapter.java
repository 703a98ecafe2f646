/*
 * Wraps a platform MirrorState for RCS_RUI behind IZenviVikMirrorState, forwarding each query,
 * equals, hashCode and toString to it. Two adapters are equal when their wrapped states are equal.
 * The hash also comes from the wrapped state, which keeps the two consistent.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorState;
import com.fenvevia.mirror.MirrorState;

@Platform(versions = "RCS_RUI")
public class MirrorStateAdapter implements IZenviVikMirrorState {
    public MirrorState mirrorState;

    public MirrorStateAdapter(MirrorState mirrorState) {
        // A null state is refused only when ZenviVikPlatformImpl.isNotSelfCheckInnerTest() returns
        // true. Otherwise null is stored, and every forwarding call then throws
        // NullPointerException.
        if (mirrorState == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("mirrorState is null");
        }
        this.mirrorState = mirrorState;
    }

    public MirrorState getMirrorState() {
        return mirrorState;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof MirrorStateAdapter)) {
            return false;
        }
        // Compares the wrapped states, not the adapters themselves; because the check uses
        // instanceof, subclasses of MirrorStateAdapter can also match.
        return mirrorState.equals(((MirrorStateAdapter) o).getMirrorState());
    }

    @Override
    public int getDisplayId() {
        return mirrorState.getDisplayId();
    }

    @Override
    public String getMirrorApp() {
        return mirrorState.getMirrorApp();
    }

    @Override
    public String[] getMirrorAppCollection() {
        return mirrorState.getMirrorAppCollection();
    }

    @Override
    public int hashCode() {
        return mirrorState.hashCode();
    }

    @Override
    public boolean inMirror() {
        return mirrorState.inMirror();
    }

    @Override
    public boolean inMirror(String packName) {
        return mirrorState.inMirror(packName);
    }

    @NonNull
    @Override
    public String toString() {
        return mirrorState.toString();
    }
}
