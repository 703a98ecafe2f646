/*
 * Wraps the platform AccModeManager.AccLock behind IZenviVikAccLock for the several platform
 * versions in the annotation. Each interface method forwards straight to the one lock given to the
 * constructor. The wrapper adds no locking, counting or checks of its own, so the order of acquire
 * and release calls and the effect of setReferenceCounted are those of the platform lock.
 */
package zenvivik.compat;

import android.os.AccModeManager;
import android.os.WorkSource;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikAccLock;

/**
 * ACC锁代理， 适用于 FSE_RUI FSE_5.0UI FSE5.1_5.0UI
 * android.os.AccModeManager.AccLock
 */
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
public class FseAccLockWrapper implements IZenviVikAccLock {

    // Final and set once, so the wrapper never swaps locks. A null passed to the constructor
    // surfaces only when a method is first called, as a NullPointerException.
    public final AccModeManager.AccLock accLock;

    /**
     * 使用  android.os.AccModeManager.AccLock 构造
     *
     * @param accLock 原始的 android.os.AccModeManager.AccLock 对象
     */
    public FseAccLockWrapper(AccModeManager.AccLock accLock) {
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
        return this.accLock.wrap(runnable);
    }
}
