/*
 * Presents a platform AccModeManager.AccLock as an IZenviVikAccLock for the RCS_RUI version marked
 * in @Platform, passing every call and its arguments straight through.
 */
package zenvivik.compat;

import android.os.AccModeManager;
import android.os.WorkSource;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikAccLock;

/**
 * RCS implementation of IZenviVikAccLock, built like FseAccLockWrapper.
 */
@Platform(versions = {"RCS_RUI"})
public class AccLockWrapper implements IZenviVikAccLock {
    // The only state. Held status, tags and reference counting all live in the platform lock, so
    // two wrappers around one lock see the same state.
    public final AccModeManager.AccLock accLock;

    public AccLockWrapper(AccModeManager.AccLock accLock) {
        // There is no null check, so a missing lock shows up as a NullPointerException on first
        // use.
        this.accLock = accLock;
    }

    @Override
    public void acquire() {
        this.accLock.acquire();
    }

    @Override
    public void acquire(long timeout) {
        this.accLock.acquire(timeout);
    }

    @Override
    public String getTag() {
        return accLock.getTag();
    }

    @Override
    public boolean isHeld() {
        return this.accLock.isHeld();
    }

    @Override
    public void release() {
        this.accLock.release();
    }

    @Override
    public void release(int flags) {
        this.accLock.release(flags);
    }

    @Override
    public void setAccSource(WorkSource worksource) {
        this.accLock.setAccSource(worksource);
    }

    @Override
    public void setHistoryTag(String tag) {
        this.accLock.setHistoryTag(tag);
    }

    @Override
    public void setReferenceCounted(boolean reference) {
        this.accLock.setReferenceCounted(reference);
    }

    @Override
    public void setTag(String tag) {
        this.accLock.setTag(tag);
    }

    @NonNull
    @Override
    public String toString() {
        return this.accLock.toString();
    }

    @Override
    public Runnable wrap(Runnable runnable) {
        // The returned Runnable is the platform's own, passed back unchanged.
        return this.accLock.wrap(runnable);
    }
}
