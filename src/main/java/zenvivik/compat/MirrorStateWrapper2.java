/*
 * Wraps a platform MirrorState for the app's mirror-state interface, and every accessor forwards
 * to it. Equality and hash code also delegate, so two wrappers are equal exactly when their states
 * are. Equal wrappers then have matching hashes in maps and sets.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorState;
import com.fenvevia.mirror.MirrorState;

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
public class MirrorStateWrapper2 implements IZenviVikMirrorState {
    public MirrorState state;
    public MirrorStateWrapper2(MirrorState state){
        // A null state is accepted only when isNotSelfCheckInnerTest returns false.
        if(state == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()){
            throw new IllegalArgumentException("mirrorState is null");
        }
        this.state = state;
    }

    public MirrorState getState() {
        return state;
    }

    @Override
    public boolean equals(Object obj) {
        // Only another MirrorStateWrapper2 can be equal. A different implementation of the
        // interface compares false even if it wraps the same state.
        if(obj == null || !(obj instanceof MirrorStateWrapper2)) return false;
        return this.state.equals(((MirrorStateWrapper2) obj).getState());
    }

    @Override
    public int getDisplayId() {
        return this.state.getDisplayId();
    }

    @Override
    public String getMirrorApp() {
        return this.state.getMirrorApp();
    }

    @Override
    public String[] getMirrorAppCollection() {
        // Returns the array the state gives, as is.
        return this.state.getMirrorAppCollection();
    }

    @Override
    public int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public boolean inMirror() {
        return this.state.inMirror();
    }

    @Override
    public boolean inMirror(String s) {
        return this.state.inMirror(s);
    }

    @NonNull
    @Override
    public String toString() {
        return this.state.toString();
    }
}
