/*
 * Wraps one platform mirror state and forwards every query to it. equals and hashCode are also
 * defined by the wrapped state, so two wrappers around equal states compare equal and hash alike.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorState;
import com.fenvevia.mirror.MirrorState;

/**
 * Adapts the platform MirrorState to IZenviVikMirrorState. Every method delegates to the wrapped
 * state.
 */
@Platform(versions = {"DiR_RUI"})
public class MirrorStateWrapper3 implements IZenviVikMirrorState{

    public MirrorState mirrorState;

    public MirrorStateWrapper3(MirrorState mirrorState) {
        // A null state is accepted only when isNotSelfCheckInnerTest returns false. The wrapper
        // then holds null, and its delegating methods throw NullPointerException when called.
        if(mirrorState == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()){
            throw new IllegalArgumentException("mirrorState is null");
        }
        this.mirrorState = mirrorState;
    }


    public MirrorState getMirrorState() {
        return mirrorState;
    }


    @Override
    public boolean equals(Object o) {
        if(o == null || !(o instanceof MirrorStateWrapper3)){
            return false;
        }
        // Compares the wrapped states rather than the wrappers themselves, which keeps equals
        // consistent with hashCode. A null argument or a non-wrapper type gives false.
        return this.mirrorState.equals(((MirrorStateWrapper3) o).getMirrorState());
    }

    @Override
    public int getDisplayId() {
        return mirrorState.getDisplayId();
    }

    @Override
    public String getMirrorApp(){
        return mirrorState.getMirrorApp();
    }

    @Override
    public String[] getMirrorAppCollection(){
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
    public boolean inMirror(String strPkP) {
        return mirrorState.inMirror(strPkP);
    }

    @NonNull
    @Override
    public String toString() {
        return mirrorState.toString();
    }

}
