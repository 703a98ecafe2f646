/*
 * Adapts IZenviVikMirrorManager to Di5.0 by calling the MirrorManager singleton. Platform
 * MirrorState objects are wrapped in MirrorStateWrapper both when state is read and when a change
 * event arrives. Listener registration goes through a holder that pairs each caller listener with
 * a platform MirrorManager.Listener and passes it to static register and unregister helpers.
 */
package com.fenvevia.zenvivik50.mirror;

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

import zenvivik.compat.MirrorStateWrapper;
import zenvivik.compat.Singleton;

/**
 * Di5.0 adapter for IZenviVikMirrorManager, backed by the MirrorManager singleton.
 */
@Singleton(singleton = true)
@Platform(versions = {"Di5.0_5.0UI"})
public class ZenviVikMirrorManager implements IZenviVikMirrorManager {

    public ZenviVik5_0_MirrorListeners mirrorListeners = new ZenviVik5_0_MirrorListeners();

    @Override
    public IZenviVikMirrorState getMirrorState() {
        MirrorState state = MirrorManager.getInstance().getMirrorState();
        // A null platform state is returned as null rather than wrapped, so callers of
        // getMirrorState must handle a null result.
        if(state == null) {
            return null;
        }
        return new MirrorStateWrapper(state);
    }

    @Override
    public void registerListener(IZenviVikMirrorListener listener) {
        registerListener(listener, null);
    }
    @Override
    public void registerListener(IZenviVikMirrorListener listener, Looper looper) {
        // The lambda captures looper, so the platform listener is registered with the Looper given
        // here; the one-argument overload passes null.
        mirrorListeners.addCallbackIgnoreRemoteException(listener, innerCallback -> registerMirrorListener(looper, innerCallback));
    }

    @Override
    public void unregisterListener(IZenviVikMirrorListener listener) {
        // A static method reference fits here because the holder supplies only the platform
        // listener, and unregistering needs no Looper.
        mirrorListeners.removeCallbackIgnoreRemoteException(listener, ZenviVikMirrorManager::unregisterMirrorListener);
    }

    public static void registerMirrorListener(Looper looper, MirrorManager.Listener listener) throws RemoteException {
        MirrorManager.getInstance().registerListener(listener, looper);
    }

    public static void unregisterMirrorListener(MirrorManager.Listener listener) throws RemoteException{
        MirrorManager.getInstance().unregisterListener(listener);
    }


    public static class ZenviVik5_0_MirrorListeners extends ZenviVikCallbackHolders<IZenviVikMirrorListener, MirrorManager.Listener> {
        @Override
        public MirrorManager.Listener createInnerCallback(IZenviVikMirrorListener listener) {
            return new MirrorManager.Listener() {
                @Keep
                public void onMirrorStateChanged(MirrorState mirrorState) {
                    // A new wrapper is built for every event around the MirrorState that the
                    // platform passes in.
                    MirrorStateWrapper wrapper = new MirrorStateWrapper(mirrorState);
                    listener.onMirrorStateChanged(wrapper);
                }
            };
        }
    }

}
