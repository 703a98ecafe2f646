/*
 * Forwards every IZenviVikAccLock call unchanged to one platform AccModeManager.AccLock, adding no
 * state, checks or locking of its own; it is marked through @Platform for the Di3.0 and RSE
 * versions listed.
 */
package zenvivik.compat;

import android.os.AccModeManager;
import android.os.WorkSource;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikAccLock;

/**
 * Di3.0/RSE implementation of IZenviVikAccLock, built like AccLockWrapper4.
 */
@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI", "RSE_RUI", "RSE_5.0UI"})
public class AccLockAdapter implements IZenviVikAccLock {
    // Public, so holders can reach the platform lock directly; calls made on it and calls made
    // through the adapter act on the same lock.
    public final AccModeManager.AccLock accLock;

    public AccLockAdapter(AccModeManager.AccLock accLock) {
        // The lock is not checked here, so a null lock surfaces as a NullPointerException on the
        // first forwarded call.
        this.accLock = accLock;
    }

    @Override
    public void setReferenceCounted(boolean value) {
        accLock.setReferenceCounted(value);
    }

    @Override
    public void acquire() {
        accLock.acquire();
    }

    @Override
    public void acquire(long timeout) {
        accLock.acquire(timeout);
    }

    @Override
    public void release() {
        accLock.release();
    }

    @Override
    public void release(int flags) {
        accLock.release(flags);
    }

    @Override
    public void setAccSource(WorkSource source) {
        accLock.setAccSource(source);
    }

    @Override
    public void setHistoryTag(String value) {
        accLock.setHistoryTag(value);
    }

    @Override
    public void setTag(String tag) {
        accLock.setTag(tag);
    }

    @Override
    public String getTag() {
        return accLock.getTag();
    }

    @Override
    public Runnable wrap(Runnable runnable) {
        // Returns whatever Runnable the platform lock builds, without wrapping it further.
        return accLock.wrap(runnable);
    }

    @Override
    public boolean isHeld() {
        return accLock.isHeld();
    }

    @NonNull
    @Override
    public String toString() {
        return accLock.toString();
    }
}
