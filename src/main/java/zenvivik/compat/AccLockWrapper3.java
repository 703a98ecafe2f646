/*
 * Adapts a platform AccModeManager.AccLock to the IZenviVikAccLock interface by passing each
 * interface call, and toString, straight to the wrapped lock and returning its result. Reference
 * counting, timeouts and held state all live in the platform object, and the wrapper keeps no
 * state beyond the public lock field.
 */
package zenvivik.compat;

import android.os.AccModeManager;
import android.os.WorkSource;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikAccLock;

@Platform(isDecoupled = true, versions = "Di5.1_5.0UI")
public class AccLockWrapper3 implements IZenviVikAccLock {
    public final AccModeManager.AccLock lock;

    @Override public void setReferenceCounted(boolean isReferenceCounted) { lock.setReferenceCounted(isReferenceCounted); }
    @Override public Runnable wrap(Runnable runnable) { return lock.wrap(runnable); }
    @Override public void setAccSource(WorkSource worksource) { lock.setAccSource(worksource); }
    @Override public String getTag() { return lock.getTag(); }
    @Override public void setTag(String tag) { lock.setTag(tag); }
    @Override public void setHistoryTag(String historyTag) { lock.setHistoryTag(historyTag); }
    @Override public void acquire() { lock.acquire(); }
    @Override public void acquire(long ms) { lock.acquire(ms); }
    @Override public void release(int flag) { lock.release(flag); }
    @Override public void release() { lock.release(); }
    @Override public boolean isHeld() { return lock.isHeld(); }
    @NonNull @Override public String toString() { return lock.toString(); }

    /**
     * The lock is stored as given with no null check, so a null lock only shows up as a
     * NullPointerException on the first forwarded call.
     */
    public AccLockWrapper3(AccModeManager.AccLock lock) {
        this.lock = lock;
    }
}
