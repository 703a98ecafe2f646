/*
 * Keeps one inner callback per caller-supplied wrapper in a concurrent map, creating it on the
 * first add through the subclass's createInnerCallback. addCallback and removeCallback both pass
 * that inner object to a handler, such as Register or Unregister, so the same inner object is
 * registered and later unregistered with the system. A remove succeeds only after a matching add.
 * The IgnoreRemoteException variants rethrow RemoteException wrapped in a RuntimeException.
 */
package com.fenvevia.zenvivik.callbackholder;

import android.os.RemoteException;
import android.util.Log;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Common callback holders
 *
 * @param <Wrapper> the callback type handed in by callers
 * @param <Inner>   the inner callback created for each wrapper
 */
@NonSPI(category = ApiCategory.Others)
public abstract class ZenviVikCallbackHolders<Wrapper, Inner> {
    private final static String TAG = "ZenviVikCallbackHolders";

    /**
     * Keyed by wrapper, so the wrapper's equals and hashCode decide which adds share one inner
     * callback. ConcurrentHashMap rejects null keys and null values, so a null wrapper is screened
     * out and createInnerCallback must not return null.
     */
    private ConcurrentHashMap<Wrapper, Inner> mCallbacks = new ConcurrentHashMap<>();

    private boolean hasNoCallback(Wrapper wrapper) {
        return !mCallbacks.containsKey(wrapper);
    }

    public boolean addCallback(Wrapper wrapper, IZenviVikCallbackHandler<Inner> callbackOwner)
        throws RemoteException {
        if (wrapper == null) {
            return false;
        }

        Inner inner = mCallbacks.get(wrapper);
        if (inner == null) {
            Inner created = createInnerCallback(wrapper);
            // If another thread stored an inner first, putIfAbsent keeps and returns that one and
            // the freshly created object is dropped, so every add for one wrapper hands out the
            // same inner.
            inner = mCallbacks.putIfAbsent(wrapper, created);
            if (inner == null) {
                inner = created;
            }
        }
        // Runs even when the wrapper was already present, so a repeated add passes the same inner
        // to the handler again.
        callbackOwner.onResult(inner);
        return true;
    }

    public boolean addCallbackIgnoreRemoteException(Wrapper wrapper,
        IZenviVikCallbackHandler<Inner> callbackOwner) {
        try {
            return addCallback(wrapper, callbackOwner);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    public abstract Inner createInnerCallback(Wrapper wrapper);


    public ArrayList<Inner> getInnerCallbackList() {
        // A copy, so callers can iterate while other threads add or remove entries.
        return new ArrayList<>(mCallbacks.values());
    }


    public boolean removeCallback(Wrapper wrapper, IZenviVikCallbackHandler<Inner> callbackOwner)
        throws RemoteException {
        if (wrapper == null || hasNoCallback(wrapper)) {
            Log.e(TAG, "removeCallback: callback is null or needs to perform a addCallback first");
            return false;
        }

        // The containsKey check above and this remove are separate steps; a null here covers
        // another thread removing the wrapper in between.
        Inner inner = mCallbacks.remove(wrapper);
        if (inner == null) {
            Log.e(TAG, "removeCallback: callback is null or needs to perform a addCallback first");
            return false;
        }
        // The handler gets the exact inner object that the earlier add produced, which is what an
        // unregister needs.
        callbackOwner.onResult(inner);
        return true;
    }


    public boolean removeCallbackIgnoreRemoteException(Wrapper wrapper,
        IZenviVikCallbackHandler<Inner> callbackOwner) {
        try {
            return removeCallback(wrapper, callbackOwner);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Hands the inner callback that addCallback stored to register, which passes it to the system.
     */
    public abstract static class Register<T> implements IZenviVikCallbackHandler<T> {
        public abstract void register(T inner) throws RemoteException;

        @Override
        public void onResult(T result) throws RemoteException {
            register(result);
        }
    }

    /**
     * Hands the inner callback that removeCallback took out to unregister.
     */
    public abstract static class Unregister<T> implements IZenviVikCallbackHandler<T> {
        public abstract void unregister(T inner) throws RemoteException;

        @Override
        public void onResult(T result) throws RemoteException {
            unregister(result);
        }
    }
}
