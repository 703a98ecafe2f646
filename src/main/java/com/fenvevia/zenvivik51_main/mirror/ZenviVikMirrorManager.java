/*
 * Adapts the platform MirrorManager singleton to IZenviVikMirrorManager. Both state reads and
 * state-change events convert the platform MirrorState into a new MirrorStateWrapper4, so callers
 * see only the IZenviVik state type. Listener registration and removal go through the
 * mirrorListeners holder, created in the constructor. Its createInnerCallback builds the platform
 * listener that wraps each event before passing it on.
 */
package com.fenvevia.zenvivik51_main.mirror;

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

import zenvivik.compat.MirrorStateWrapper4;
import zenvivik.compat.Singleton;

@Singleton(singleton = true)
@Platform(versions = "Di5.1_5.0UI")
public class ZenviVikMirrorManager implements IZenviVikMirrorManager {
    public ZenviVik5_1_MirrorListeners mirrorListeners;
    public static class ZenviVik5_1_MirrorListeners extends ZenviVikCallbackHolders<IZenviVikMirrorListener, MirrorManager.Listener>{

        @Override
        public MirrorManager.Listener createInnerCallback(IZenviVikMirrorListener listener) {
            return new MirrorManager.Listener() {
                @Keep
                public void onMirrorStateChanged(MirrorState mirrorState) {
                    // A new wrapper is built for every event. Nothing is reused between events or
                    // shared with getMirrorState.
                    MirrorStateWrapper4 state = new MirrorStateWrapper4(mirrorState);
                    listener.onMirrorStateChanged(state);
                }
            };
        }
    }

    public ZenviVikMirrorManager() {
        super();
        mirrorListeners = new ZenviVik5_1_MirrorListeners();
    }

    @Override
    public IZenviVikMirrorState getMirrorState() {
        MirrorState mirrorState =  MirrorManager.getInstance().getMirrorState();
        if (mirrorState == null) {
            // A null platform state is returned as null rather than wrapped, so callers must check
            // for it.
            return null;
        } else {
            return new MirrorStateWrapper4(mirrorState);
        }

    }

    @Override
    public void registerListener(IZenviVikMirrorListener iZenviVikMirrorListener) {
        // Delegates with a null Looper. How that is handled is up to
        // MirrorManager.registerListener.
        registerListener(iZenviVikMirrorListener, null);
    }

    @Override
    public void registerListener(IZenviVikMirrorListener iZenviVikMirrorListener, Looper looper) {
        // The lambda receives the platform listener built for this caller and registers it with
        // the given Looper.
        mirrorListeners.addCallbackIgnoreRemoteException(iZenviVikMirrorListener, l -> registerMirrorListener(looper, l));
    }

    public static void registerMirrorListener(Looper looper, MirrorManager.Listener listener) throws RemoteException {
        MirrorManager.getInstance().registerListener(listener, looper);
    }

    @Override
    public void unregisterListener(IZenviVikMirrorListener iZenviVikMirrorListener) {
        // Removal goes through the same mirrorListeners holder that registerListener adds to.
        mirrorListeners.removeCallbackIgnoreRemoteException(iZenviVikMirrorListener, l -> unregisterMirrorListener(l));
    }

    public static void unregisterMirrorListener(MirrorManager.Listener listener) throws RemoteException {
        MirrorManager.getInstance().unregisterListener(listener);
    }
}
