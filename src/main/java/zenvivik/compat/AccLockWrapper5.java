/*
 * Adapts an AccModeManager.AccLock to the IZenviVikAccLock interface by forwarding every call to
 * the one lock given at construction, with arguments and return values unchanged. The wrapper
 * keeps no state of its own, so held status, tag and reference counting all live in the wrapped
 * lock.
 */
package zenvivik.compat;

import android.os.AccModeManager;
import android.os.WorkSource;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikAccLock;

@Platform(versions = "DiR_RUI")
public class AccLockWrapper5 implements IZenviVikAccLock {
    public final AccModeManager.AccLock lock;

    /**
     * Stores the lock without a null check; a null lock only fails later, with a
     * NullPointerException on the first forwarded call.
     */
    public AccLockWrapper5(AccModeManager.AccLock lock) {
        this.lock = lock;
    }

    @Override
    public void acquire() {
        this.lock.acquire();
    }

    @Override
    public void acquire(long timeout) {
        this.lock.acquire(timeout);
    }

    @Override
    public String getTag() {
        return this.lock.getTag();
    }

    @Override
    public boolean isHeld() {
        return this.lock.isHeld();
    }

    @Override
    public void release() {
        this.lock.release();
    }

    @Override
    public void release(int flags) {
        this.lock.release(flags);
    }

    @Override
    public void setAccSource(WorkSource accSource) {
        this.lock.setAccSource(accSource);
    }

    @Override
    public void setHistoryTag(String historyTag) {
        this.lock.setHistoryTag(historyTag);
    }

    @Override
    public void setReferenceCounted(boolean isRefCounted) {
        this.lock.setReferenceCounted(isRefCounted);
    }

    @Override
    public void setTag(String tag) {
        this.lock.setTag(tag);
    }

    @Override
    @NonNull
    public String toString() {
        // Delegates, so the wrapper prints exactly like the lock it holds.
        return this.lock.toString();
    }

    @Override
    public Runnable wrap(Runnable r) {
        return this.lock.wrap(r);
    }
}
