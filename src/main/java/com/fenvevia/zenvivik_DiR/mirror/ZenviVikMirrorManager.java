/*
 * Exposes the MirrorManager singleton through IZenviVikMirrorManager and converts every platform
 * MirrorState it hands out into a MirrorStateWrapper3. Listener registration goes through the
 * mirrorListeners holder. Its createInnerCallback builds one MirrorManager.Listener per caller
 * listener, and the add and remove lambdas pass that platform listener to the two static helpers,
 * which call MirrorManager.getInstance() each time.
 */
package com.fenvevia.zenvivik_DiR.mirror;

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

import zenvivik.compat.MirrorStateWrapper3;
import zenvivik.compat.Singleton;

@Platform(versions = {"DiR_RUI"})
@Singleton(singleton = true)
public class ZenviVikMirrorManager implements IZenviVikMirrorManager {

    public static class ZenviVikDiR_MirrorListeners extends
            ZenviVikCallbackHolders<IZenviVikMirrorListener, MirrorManager.Listener> {

        @Override
        public MirrorManager.Listener createInnerCallback(final IZenviVikMirrorListener listener) {
            return new MirrorManager.Listener() {
                @Keep
                public void onMirrorStateChanged(MirrorState state) {
                    // Listeners only ever see IZenviVikMirrorState. Each platform MirrorState is
                    // wrapped in a fresh MirrorStateWrapper3 per event.
                    IZenviVikMirrorState wrapper = new MirrorStateWrapper3(state);
                    listener.onMirrorStateChanged(wrapper);
                }
            };
        }
    }

    // The platform call takes the listener first and the looper second. The looper is null when
    // reached through the one-argument registerListener.
    public static void registerMirrorListener(Looper looper, MirrorManager.Listener listener) throws RemoteException {
        MirrorManager.getInstance().registerListener(listener, looper);
    }

    public static void unregisterMirrorListener(MirrorManager.Listener listener) throws RemoteException {
        MirrorManager.getInstance().unregisterListener(listener);
    }

    public ZenviVikDiR_MirrorListeners mirrorListeners = new ZenviVikDiR_MirrorListeners();

    // A null platform state returns null instead of a wrapper. Otherwise each call builds a new
    // MirrorStateWrapper3, so two calls never return the same object.
    @Override
    public IZenviVikMirrorState getMirrorState() {

        MirrorState state = MirrorManager.getInstance().getMirrorState();
        if (state == null) {
            return null;
        }
        return new MirrorStateWrapper3(state);
    }

    @Override
    public void registerListener(IZenviVikMirrorListener listener) {
        // Delegates with a null Looper, which passes unchanged through registerMirrorListener to
        // MirrorManager.registerListener.
        registerListener(listener, null);
    }

    @Override
    public void registerListener(IZenviVikMirrorListener listener, final Looper looper) {

        mirrorListeners.addCallbackIgnoreRemoteException(listener,
                innerListener -> registerMirrorListener(looper, innerListener));
    }

    // Uses the same mirrorListeners holder as registration, and the lambda hands the platform
    // listener, not the caller's, to unregisterMirrorListener.
    @Override
    public void unregisterListener(IZenviVikMirrorListener listener) {
        mirrorListeners.removeCallbackIgnoreRemoteException(listener,
                innerListener -> unregisterMirrorListener(innerListener));
    }
}
