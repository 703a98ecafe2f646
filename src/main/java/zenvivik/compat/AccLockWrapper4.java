/*
 * Adapts a platform AccModeManager.AccLock to IZenviVikAccLock by forwarding every call unchanged
 * to the wrapped lock. The wrapper keeps no state of its own, so reference counting, timeouts,
 * tags and held status all come from the wrapped lock.
 */
package zenvivik.compat;

import android.os.AccModeManager;
import android.os.WorkSource;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikAccLock;

@Platform(versions = "Di4.0_3.5UI")
public class AccLockWrapper4 implements IZenviVikAccLock {

    /**
     * The constructor does not check for null, so a null lock only shows up as a
     * NullPointerException on the first forwarded call.
     */
    public final AccModeManager.AccLock accLock;

    public AccLockWrapper4(AccModeManager.AccLock accLock) {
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
        // Returns the Runnable the wrapped lock produces, not an object built by this class.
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
