/*
 * Wraps a MirrorState so callers see it through IZenviVikMirrorState. equals, hashCode and
 * toString also forward to the wrapped state, so two wrappers are equal exactly when their states
 * are. The constructor rejects null only while isNotSelfCheckInnerTest returns true; otherwise a
 * null state is stored.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorState;
import com.fenvevia.mirror.MirrorState;

/**
 * Adapts MirrorState to IZenviVikMirrorState. Every method forwards to mirrorState, so it must be
 * non-null when any of them runs.
 */
@Platform(versions = "Di5.0_5.0UI")
public class MirrorStateWrapper implements IZenviVikMirrorState {
    public MirrorState mirrorState;

    public MirrorStateWrapper(MirrorState mirrorState) {
        if (mirrorState == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("mirrorState is null");
        }

        this.mirrorState = mirrorState;
    }

    public MirrorState getMirrorState() {
        return mirrorState;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof already rejects null, so the null test only short-circuits. Subclass
        // instances are accepted, and the final result comes from MirrorState.equals.
        if (obj == null || !(obj instanceof MirrorStateWrapper)) {
            return false;
        }

        return mirrorState.equals(((MirrorStateWrapper) obj).getMirrorState());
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
        // Uses the wrapped state's hash, keeping it consistent with equals.
        return mirrorState.hashCode();
    }

    @Override
    public boolean inMirror() {
        return mirrorState.inMirror();
    }

    @Override
    public boolean inMirror(String s) {
        return mirrorState.inMirror(s);
    }

    @NonNull
    @Override
    public String toString() {
        return mirrorState.toString();
    }
}
