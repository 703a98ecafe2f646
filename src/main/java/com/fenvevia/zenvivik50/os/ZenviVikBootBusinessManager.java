/*
 * Forwards boot-business calls to the platform BootBusinessManager that the constructor fetches
 * from the context. Each caller listener is wrapped by listenerHolders in a platform stub.
 * Business and sub-business changes arrive at that stub and pass on to the caller's listener. The
 * entry and exit methods pass the business string through as given.
 */
package com.fenvevia.zenvivik50.os;

import android.content.Context;
import android.os.BootBusinessManager;
import android.os.IBootBusinessListener;
import android.os.RemoteException;

import androidx.annotation.Keep;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.os.IZenviVikBootBusinessListener;
import com.fenvevia.zenvivik.os.IZenviVikBootBusinessManager;

import zenvivik.compat.Singleton;

/**
 * Adapts the platform BootBusinessManager to IZenviVikBootBusinessManager, and every method
 * delegates to the "bootbusiness" system service.
 */
@Platform(versions = "Di5.0_5.0UI")
@Singleton(singleton = true)
public class ZenviVikBootBusinessManager implements IZenviVikBootBusinessManager {
    public final BootBusinessManager bootBusinessManager;

    public ZenviVikBootBusinessManager(Context context) {
        bootBusinessManager = (BootBusinessManager) context.getSystemService("bootbusiness");
    }

    /**
     * Declared after the constructor but still initialized before the constructor body runs,
     * because Java runs field initializers first. Each stub forwards both callbacks to the single
     * caller listener it captured.
     */
    public final ZenviVikCallbackHolders<IZenviVikBootBusinessListener, IBootBusinessListener> listenerHolders = new ZenviVikCallbackHolders<IZenviVikBootBusinessListener, IBootBusinessListener>() {
        @Override
        public IBootBusinessListener createInnerCallback(IZenviVikBootBusinessListener listener) {
            return new IBootBusinessListener.Stub() {
                @Override
                @Keep
                public void onBusinessChange(String business) throws RemoteException {
                    listener.onBusinessChange(business);
                }

                @Override
                @Keep
                public void onSubBusinessChange(String business) throws RemoteException {
                    listener.onSubBusinessChange(business);
                }
            };
        }
    };

    @Override
    public void addListener(IZenviVikBootBusinessListener listener) {
        // The method reference is the step that hands the wrapped IBootBusinessListener stub to
        // bootBusinessManager.
        listenerHolders.addCallbackIgnoreRemoteException(listener, bootBusinessManager::addListener);
    }

    @Override
    public void removeListener(IZenviVikBootBusinessListener listener) {
        listenerHolders.removeCallbackIgnoreRemoteException(listener, bootBusinessManager::removeListener);
    }

    /**
     * Entry and exit are separate calls, and nothing here records which businesses were entered,
     * so pairing each entry with its exit is left to the caller.
     */
    @Override
    public void entryBusiness(String business) {
        bootBusinessManager.entryBusiness(business);
    }

    @Override
    public void exitBusiness(String business) {
        bootBusinessManager.exitBusiness(business);
    }

    @Override
    public void entrySubBusiness(String business) {
        // Sub-business entry and exit follow the same direct pass-through as the business pair
        // above.
        bootBusinessManager.entrySubBusiness(business);
    }

    @Override
    public void exitSubBusiness(String business) {
        bootBusinessManager.exitSubBusiness(business);
    }
}
