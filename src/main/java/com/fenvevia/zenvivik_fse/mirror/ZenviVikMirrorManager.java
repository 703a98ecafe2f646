/*
 * Adapts the platform MirrorManager to IZenviVikMirrorManager. State queries are read from
 * MirrorManager's singleton and wrapped in MirrorStateWrapper. Client listeners go through a
 * ZenviVik_fse_MirrorListeners holder, which pairs each one with a MirrorManager.Listener that
 * forwards state changes. Register and unregister hand the holder a lambda that passes the
 * platform listener to the static helpers, so MirrorManager only deals with the inner listener
 * objects.
 */
package com.fenvevia.zenvivik_fse.mirror;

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
 * 𝐹𝑆𝐸 镜像管理器
 */
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class ZenviVikMirrorManager implements IZenviVikMirrorManager {

    // Both registerListener and unregisterListener use this one holder instance, so they work on
    // the same set of client listeners.
    public ZenviVik_fse_MirrorListeners listeners;

    public ZenviVikMirrorManager() {
        listeners = new ZenviVik_fse_MirrorListeners();
    }

    public static class ZenviVik_fse_MirrorListeners extends ZenviVikCallbackHolders<IZenviVikMirrorListener, MirrorManager.Listener> {
        @Override
        public MirrorManager.Listener createInnerCallback(IZenviVikMirrorListener zenvivikClientListener) {
            return new MirrorManager.Listener() {
                @Override
                @Keep
                public void onMirrorStateChanged(final MirrorState state) {
                    // Each state change gets a new wrapper, so the client only ever sees
                    // IZenviVikMirrorState and never the raw MirrorState.
                    IZenviVikMirrorState mirrorState = new MirrorStateWrapper(state);
                    zenvivikClientListener.onMirrorStateChanged(mirrorState);
                }
            };
        }
    }

    @Override
    public IZenviVikMirrorState getMirrorState() {
        final MirrorState mirrorState = MirrorManager.getInstance().getMirrorState();
        // A null platform state is returned as null rather than wrapped, so callers must
        // null-check the result.
        if (mirrorState == null) {
            return null;
        }
        return new MirrorStateWrapper(mirrorState);
    }

    /**
     * @inheritDoc
     */
    @Override
    public void registerListener(IZenviVikMirrorListener listener) {
        // A null Looper is passed on to MirrorManager.registerListener, which decides where
        // callbacks then run.
        registerListener(listener, null);
    }

    @Override
    public void registerListener(IZenviVikMirrorListener listener, Looper looper) {
        // registerMirrorListener declares RemoteException but this method declares none, so the
        // holder's IgnoreRemoteException variant is used. The lambda receives the platform
        // listener, not the client one.
        listeners.addCallbackIgnoreRemoteException(listener, mirrorListener -> {
            registerMirrorListener(looper, mirrorListener);
        });
    }

    /**
     * @inheritDoc
     */
    @Override
    public void unregisterListener(IZenviVikMirrorListener listener) {
        listeners.removeCallbackIgnoreRemoteException(listener, mirrorListener -> {
            unregisterMirrorListener(mirrorListener);
        });
    }

    // Both static helpers call MirrorManager.getInstance() on every call instead of caching the
    // instance.
    public static void registerMirrorListener(Looper looper, MirrorManager.Listener listener) throws RemoteException {
        MirrorManager.getInstance().registerListener(listener, looper);
    }

    public static void unregisterMirrorListener(MirrorManager.Listener listener) throws RemoteException {
        MirrorManager.getInstance().unregisterListener(listener);
    }
}
