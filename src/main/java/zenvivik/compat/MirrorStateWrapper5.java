/*
 * Wraps a platform MirrorState behind IZenviVikMirrorState for the versions named in its
 * annotation. Every query is forwarded to the wrapped object, and equality, hash code and text
 * form are all based on it. A null state is refused with IllegalArgumentException only while
 * ZenviVikPlatformImpl.isNotSelfCheckInnerTest() returns true; otherwise the wrapper keeps the
 * null.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorState;
import com.fenvevia.mirror.MirrorState;

@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
public class MirrorStateWrapper5 implements IZenviVikMirrorState {

    public MirrorState mirrorState;

    public MirrorStateWrapper5(MirrorState mirrorState) {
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
        // Two wrappers are equal when their wrapped states are equal, and hashCode uses the same
        // wrapped object, so wrappers behave consistently as map or set keys.
        if (obj == null || !(obj instanceof MirrorStateWrapper5)) {
            return false;
        } else {
            return mirrorState.equals(((MirrorStateWrapper5) obj).getMirrorState());
        }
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
    public boolean inMirror(String s) {
        return mirrorState.inMirror(s);
    }

    @NonNull
    @Override
    public String toString() {
        return mirrorState.toString();
    }

}
