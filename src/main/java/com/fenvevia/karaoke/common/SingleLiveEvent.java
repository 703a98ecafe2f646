package com.fenvevia.karaoke.common;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import zenvivik.compat.Logger3;

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * navigation and Snackbar messages.
 * <p>
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue() or clearValue().
 *
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private static final String TAG = "SingleLiveEvent";
    /**
     * Set on every setValue and cleared by the first wrapper that delivers, so each value reaches
     * at most one callback.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    /**
     * setValue also sets pending, so observers receive null as a new event.
     */
    @MainThread
    public void clearValue() {
        // 清除 LiveData 的值
        setValue(null);
    }

    @SuppressWarnings("checkstyle:WhitespaceAround")
    @Override
    @MainThread
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {

        // All wrappers share one pending flag, so only the first to see a change gets it.
        if (hasActiveObservers()) {
            Logger3.warn(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                //观察可能会有个值待处理会立即进入该回调
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }

        });
    }

    @Override
    @MainThread
    public void setValue(@Nullable T t) {
        // Set before super.setValue, which dispatches synchronously to wrappers that check the
        // flag.
        pending.set(true);
        super.setValue(t);
    }
}
