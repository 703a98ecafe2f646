/*
 * Exposes the platform MirrorManager singleton behind IZenviVikMirrorManager. getMirrorState wraps
 * the returned MirrorState in a MirrorStateWrapper2. Listener registration goes through
 * mirrorListeners, whose lambdas pass the paired MirrorManager.Listener adapter to the static
 * helpers, which register or unregister it with MirrorManager. The adapter wraps each incoming
 * state in the same way before calling the caller's listener.
 */
package com.fenvevia.zenvivik51.mirror;

import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.Keep;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorListener;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorManager;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorState;
import com.fenvevia.mirror.MirrorManager;
import com.fenvevia.mirror.MirrorState;

import zenvivik.compat.MirrorStateWrapper2;
import zenvivik.compat.Singleton;

/**
 * @Description ZenviVik 5.1的实现
 */
@Platform(isDecoupled = true, versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class ZenviVikMirrorManager implements IZenviVikMirrorManager {
    
    /**
     * Maps each IZenviVikMirrorListener to the MirrorManager.Listener registered for it.
     */
    public ZenviVik5_1_MirrorListeners mirrorListeners = new ZenviVik5_1_MirrorListeners();
    
    /**
     * The looper goes straight to MirrorManager and may be null, which is what the single-argument
     * registerListener passes.
     */
    public static void registerMirrorListener(Looper looper, MirrorManager.Listener listener) throws RemoteException {
        MirrorManager mirrorManager = MirrorManager.getInstance();
        mirrorManager.registerListener(listener, looper);
    }
    
    /**
     * It is static and throws RemoteException so the holder's lambda in unregisterListener can
     * call it with only the adapter.
     */
    public static void unregisterMirrorListener(MirrorManager.Listener listener) throws RemoteException {
        MirrorManager mirrorManager = MirrorManager.getInstance();
        mirrorManager.unregisterListener(listener);
    }
    
    @Override
    public IZenviVikMirrorState getMirrorState() {
        MirrorState mirrorState = MirrorManager.getInstance().getMirrorState();
        // A null platform state is returned as null rather than wrapped, so callers must check the
        // result before using it.
        if (mirrorState == null) {
            return null;
        }
        return new MirrorStateWrapper2(mirrorState);
    }
    
    @Override
    public void registerListener(IZenviVikMirrorListener listener) {
        // It delegates with a null Looper, leaving the delivery thread to MirrorManager's handling
        // of a null looper.
        registerListener(listener, null);
    }
    
    @Override
    public void registerListener(IZenviVikMirrorListener listener, Looper looper) {
        // The lambda receives the MirrorManager.Listener paired with listener and registers it
        // together with the given looper.
        mirrorListeners.addCallbackIgnoreRemoteException(listener, innerListener -> {
            registerMirrorListener(looper, innerListener);
        });
    }
    
    @Override
    public void unregisterListener(IZenviVikMirrorListener listener) {
        mirrorListeners.removeCallbackIgnoreRemoteException(listener, innerListener -> {
            unregisterMirrorListener(innerListener);
        });
    }
    
    public static class ZenviVik5_1_MirrorListeners
            extends ZenviVikCallbackHolders<IZenviVikMirrorListener, MirrorManager.Listener> {
        @Override
        public MirrorManager.Listener createInnerCallback(IZenviVikMirrorListener callback) {
            return new MirrorManager.Listener() {
                @Keep
                public void onMirrorStateChanged(MirrorState mirrorState) {
                    // A new wrapper is built for every event, so each state change reaches the
                    // listener as a distinct object.
                    MirrorStateWrapper2 mirrorState2 = new MirrorStateWrapper2(mirrorState);
                    callback.onMirrorStateChanged(mirrorState2);
                }
            };
        }
    }
}
