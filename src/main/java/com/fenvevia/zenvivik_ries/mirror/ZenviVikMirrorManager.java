/*
 * Adapts the platform MirrorManager singleton to the ZenviVik mirror interface. State queries read
 * the platform's current MirrorState and wrap it in MirrorStateWrapper2. Listener registration
 * goes through the listeners holder, whose createInnerCallback builds a platform
 * MirrorManager.Listener for each ZenviVik listener. The static helpers then register or
 * unregister that platform listener with MirrorManager, and each reported state change is wrapped
 * and passed on.
 */
package com.fenvevia.zenvivik_ries.mirror;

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

@Singleton(singleton = true)
@Platform(versions = {
        "RIES_RUI",
        "RIES_5.0UI",
})
public class ZenviVikMirrorManager implements IZenviVikMirrorManager {

    // Keeps each ZenviVik listener paired with the platform listener built for it, so
    // unregisterListener can find that same platform object later.
    public ZenviVik_ries_MirrorListeners listeners = new ZenviVik_ries_MirrorListeners();

    @Override
    public IZenviVikMirrorState getMirrorState() {
        MirrorState mirrorState = MirrorManager.getInstance().getMirrorState();
        if (mirrorState == null) {
            // A missing platform state is returned as null rather than wrapped.
            return null;
        }
        return new MirrorStateWrapper2(mirrorState);
    }

    @Override
    public void registerListener(IZenviVikMirrorListener listener) {
        // Passes a null Looper; how MirrorManager treats that is left to the platform.
        registerListener(listener, null);
    }

    @Override
    public void registerListener(IZenviVikMirrorListener listener, Looper looper) {
        // The lambda receives the platform listener paired with this ZenviVik listener and
        // registers it on the given looper.
        listeners.addCallbackIgnoreRemoteException(listener, (innerListener) -> registerMirrorListener(looper, innerListener));
    }

    @Override
    public void unregisterListener(IZenviVikMirrorListener listener) {
        listeners.removeCallbackIgnoreRemoteException(listener, (innerListener) -> unregisterMirrorListener(innerListener));
    }

    public static void registerMirrorListener(Looper looper, MirrorManager.Listener listener) throws RemoteException {
        MirrorManager.getInstance().registerListener(listener, looper);
    }

    public static void unregisterMirrorListener(MirrorManager.Listener listener) throws RemoteException {
        MirrorManager.getInstance().unregisterListener(listener);
    }

    public static class ZenviVik_ries_MirrorListeners extends ZenviVikCallbackHolders<IZenviVikMirrorListener, MirrorManager.Listener> {
        @Override
        public MirrorManager.Listener createInnerCallback(IZenviVikMirrorListener diListener) {
            // Every state change is wrapped in a new MirrorStateWrapper2 before it reaches the
            // ZenviVik listener. The state is not checked for null first.
            return new MirrorManager.Listener() {
                @Keep
                public void onMirrorStateChanged(MirrorState state) {
                    MirrorStateWrapper2 mirrorState = new MirrorStateWrapper2(state);
                    diListener.onMirrorStateChanged(mirrorState);
                }
            };
        }
    }
}
