package android.os;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the car framework's ACC (ignition) mode manager, which android-all lacks. It acts
 * as on a parked car with no vendor service: the status reads 0, registered listeners are kept
 * and never called, and an AccLock only counts its own acquire and release calls.
 */
public class AccModeManager {
    private final List<IAccModeListener> listeners = new ArrayList<>();

    public AccModeManager(Context context) {
    }

    public static void validateAccLockParameters(int flags, String tag) {
        if (tag == null) {
            throw new IllegalArgumentException("The tag must not be null.");
        }
    }

    public AccLock newAccLock(int flags, String tag) {
        validateAccLockParameters(flags, tag);
        return new AccLock(flags, tag);
    }

    public int getAccModeStatus() {
        return 0;
    }

    public void addListener(IAccModeListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(IAccModeListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /** A lock that keeps ACC on while held, counted like a wake lock. */
    public final class AccLock {
        private final int flags;
        private String tag;
        private String historyTag;
        private WorkSource workSource;
        private boolean refCounted = true;
        private int count;

        AccLock(int flags, String tag) {
            this.flags = flags;
            this.tag = tag;
        }

        public synchronized void acquire() {
            if (!refCounted) {
                count = 1;
            } else {
                count++;
            }
        }

        /**
         * The timeout is ignored, so the lock stays held until a matching release, unlike
         * android.os.PowerManager.WakeLock.acquire(long), which lets go of the lock by itself once
         * the timeout passes.
         */
        public void acquire(long timeout) {
            acquire();
        }

        public void release() {
            release(0);
        }

        public synchronized void release(int flags) {
            if (!refCounted) {
                count = 0;
            } else if (count > 0) {
                count--;
            } else {
                throw new RuntimeException("AccLock under-locked " + tag);
            }
        }

        public synchronized boolean isHeld() {
            return count > 0;
        }

        public void setReferenceCounted(boolean value) {
            refCounted = value;
        }

        public void setAccSource(WorkSource ws) {
            workSource = ws;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setHistoryTag(String tag) {
            historyTag = tag;
        }

        public Runnable wrap(final Runnable r) {
            acquire();
            return () -> {
                try {
                    r.run();
                } finally {
                    release();
                }
            };
        }

        @Override
        public String toString() {
            return "AccLock{" + Integer.toHexString(System.identityHashCode(this)) + " held=" + isHeld()
                    + ", refCount=" + count + ", tag=" + tag + ", flags=" + flags + "}";
        }
    }
}
