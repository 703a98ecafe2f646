/*
 * Process-wide singleton that routes Event2 objects by integer code to registered EventListener2
 * instances. It also stores every posted event as sticky and replays the stored events to
 * listeners that register later. Each code has its own lock object from getLock, and register,
 * postSticky, clearSticky and dispatch synchronize on it. post hands the event to ThreadScheduler,
 * which later runs postSticky; postSticky stores a copy and then dispatches synchronously.
 */
package zenvivik.compat;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EventDispatcher {

    /**
     * volatile lets the double-checked locking in getInstance give other threads a fully
     * constructed instance.
     */
    public static volatile EventDispatcher instance;

    public final Object lock = new Object();

    /**
     * Set on the first listener failure and never reset, so AppInfo receives at most one report
     * per process.
     */
    public AtomicBoolean errorReported = new AtomicBoolean();

    public final SparseArray<List<EventListener2>> listeners = new SparseArray<>();

    /**
     * Sticky events for a code accumulate on every postSticky and are removed only by clearSticky,
     * so posting the same event twice stores it twice.
     */
    public final SparseArray<List<Event2>> stickyEvents = new SparseArray<>();

    public final SparseArray<Object> locks = new SparseArray<>();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    public void clearSticky(int eventCode) {
        synchronized (getLock(eventCode)) {
            stickyEvents.remove(eventCode);
        }

    }

    public void register(int eventCode, EventListener2 listener) {
        // Taking the per-code lock keeps registration and sticky replay from interleaving with a
        // dispatch of the same code; the nested clearSticky call re-enters this lock.
        synchronized (getLock(eventCode)) {
            // 注册监听器
            List<EventListener2> list = listeners.get(eventCode);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(eventCode, list);
            }
            // A repeat registration returns here, so its sticky events are not replayed a second
            // time.
            if (list.contains(listener)) {
                return;
            }
            list.add(listener);

            // 直接处理黏性事件
            List<Event2> event2List = stickyEvents.get(eventCode);
            if (event2List != null ) {
                for (Event2 event2 : event2List) {
                    try {
                        listener.onEvent(event2);
                    } catch (Throwable t) {
                        Log2.error(t);
                    }
                }
                // For codes 6 and 12, stored events are dropped after this replay, so a listener
                // that registers later receives none of the earlier events.
                if (eventCode == 6 || eventCode == 12) {
                    clearSticky(eventCode);
                }
            }
        }
    }

    /**
     * Returns at once; storing and delivery happen later, on the scheduler's thread.
     */
    public void post(@NonNull Event2 ur) {
        ThreadScheduler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                postSticky(ur);

            }
        });
    }

    /**
     * The global lock guards only the map of lock objects. The returned per-code lock is held by
     * the caller, so work on different codes does not block.
     */
    public final Object getLock(int eventCode) {
        synchronized (lock) {
            Object obj = locks.get(eventCode);
            if (obj == null) {
                obj = new Object();
                locks.put(eventCode, obj);
            }
            return obj;
        }
    }

    public void postSticky(@NonNull Event2 ur) {
        synchronized (getLock(ur.code)) {
            // The copy keeps the same code and data, while listeners receive the original object.
            Event2 newUr = new Event2(ur.code, ur.data);

            List<Event2> event2List = stickyEvents.get(newUr.code);

            if (event2List == null) {
                event2List = new ArrayList<>();
                stickyEvents.put(newUr.code, event2List);
            }
            event2List.add(newUr);
            dispatch(ur);
        }

    }

    /**
     * Returns null for an absent or empty list, so dispatch needs one check; a non-empty list is
     * returned live, not copied.
     */
    public final List<EventListener2> getListeners(int eventCode) {
        List<EventListener2> list = listeners.get(eventCode);
        return list == null || list.isEmpty() ? null : list;
    }

    // Hook called before listeners are notified; does nothing.
    public final void onDispatch(Event2 ur) {
    }

    /**
     * onDispatch runs before the per-code lock is taken, and listeners run while the lock is held.
     */
    public final void dispatch(Event2 ur) {
        onDispatch(ur);
        synchronized (getLock(ur.code)) {
            List<EventListener2> list = getListeners(ur.code);
            if (list == null) {
                return;
            }
            for (EventListener2 l : list) {
                try {
                    l.onEvent(ur);
                } catch (Throwable t) {
                    Log2.error(t);
                    if (errorReported.compareAndSet(false, true)) {
                        AppInfo.getInstance()
                                .report("512", "dispatchEvent error", t);
                    }
                }
            }
        }

    }

}
