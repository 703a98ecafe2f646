/*
 * Adapts one platform AccModeManager.AccLock, fixed at construction, to IZenviVikAccLock for the
 * Di5.1_5.0UI platform.
 */
package zenvivik.compat;

import android.os.AccModeManager;
import android.os.WorkSource;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikAccLock;

/**
 * Forwards every IZenviVikAccLock call unchanged to the wrapped AccModeManager.AccLock. Acquire and
 * release pairing, timeouts and reference counting follow that lock's own rules.
 */
@Platform(versions = {"Di5.1_5.0UI"})
public class ZenviVikAccLockImpl implements IZenviVikAccLock {
    // The field is final and unchecked, so a null lock passed to the constructor makes every later
    // call throw NullPointerException.
    public final AccModeManager.AccLock lock;

    public ZenviVikAccLockImpl(AccModeManager.AccLock lock) {
        this.lock = lock;
    }

    @Override // com.fenvevia.zenvivik.os.IZenviVikAccLock
    public void acquire() {
        this.lock.acquire();
    }

    @Override // com.fenvevia.zenvivik.os.IZenviVikAccLock
    public void acquire(long timeout) {
        // The timeout is passed through as is, in whatever unit the underlying lock uses.
        this.lock.acquire(timeout);
    }

    @Override // com.fenvevia.zenvivik.os.IZenviVikAccLock
    public String getTag() {
        return this.lock.getTag();
    }

    @Override // com.fenvevia.zenvivik.os.IZenviVikAccLock
    public boolean isHeld() {
        return this.lock.isHeld();
    }

    @Override // com.fenvevia.zenvivik.os.IZenviVikAccLock
    public void release() {
        this.lock.release();
    }

    @Override // com.fenvevia.zenvivik.os.IZenviVikAccLock
    public void release(int flags) {
        this.lock.release(flags);
    }

    @Override // com.fenvevia.zenvivik.os.IZenviVikAccLock
    public void setAccSource(WorkSource source) {
        // The WorkSource object itself is passed through, not a copy made here.
        this.lock.setAccSource(source);
    }

    @Override // com.fenvevia.zenvivik.os.IZenviVikAccLock
    public void setHistoryTag(String tag) {
        this.lock.setHistoryTag(tag);
    }

    @Override // com.fenvevia.zenvivik.os.IZenviVikAccLock
    public void setReferenceCounted(boolean value) {
        this.lock.setReferenceCounted(value);
    }

    @Override // com.fenvevia.zenvivik.os.IZenviVikAccLock
    public void setTag(String tag) {
        this.lock.setTag(tag);
    }

    @Override
    @NonNull
    public String toString() {
        // Log output shows the lock's own text rather than this wrapper's class.
        return this.lock.toString();
    }

    @Override // com.fenvevia.zenvivik.os.IZenviVikAccLock
    public Runnable wrap(Runnable r) {
        // The returned Runnable comes from the lock, with no further wrapping by this class.
        return this.lock.wrap(r);
    }
}
