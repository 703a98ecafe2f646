/*
 * Adapts a platform MirrorState to IZenviVikMirrorState by forwarding each query to the wrapped
 * object. Equality, hash code and string form come from it too, so two wrappers are equal exactly
 * when their wrapped states are equal.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorState;
import com.fenvevia.mirror.MirrorState;

/**
 * 镜像状体实现类
 */
@Platform(versions = "Di5.1_5.0UI")
public class MirrorStateWrapper4 implements IZenviVikMirrorState {
    public MirrorState mirrorState;

    public MirrorStateWrapper4(MirrorState mirrorState) {
        // Null is rejected only when isNotSelfCheckInnerTest returns true; otherwise it is stored,
        // and the forwarding methods would then throw NullPointerException.
        if (mirrorState == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("mirrorState is null");
        }
        this.mirrorState = mirrorState;
    }

    public MirrorState getMirrorState() {
        return mirrorState;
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
    public boolean inMirror() {
        return mirrorState.inMirror();
    }


    @Override
    public boolean inMirror(String pkgName) {
        return mirrorState.inMirror(pkgName);
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj || !(obj instanceof MirrorStateWrapper4)) {
            return false;
        }
        // Equality compares the wrapped states, not the wrapper instances.
        return this.mirrorState.equals(((MirrorStateWrapper4) obj).getMirrorState());
    }

    @Override
    public int hashCode() {
        return mirrorState.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return mirrorState.toString();
    }
}
