/*
 * Exposes the RCS boot business service through IZenviVikBootBusinessManager. The
 * BootBusinessManager is fetched once from the Context under "bootbusiness", and every entry and
 * exit call is forwarded to it unchanged. Client listeners are wrapped by a callback holder whose
 * inner IBootBusinessListener stubs relay both business and sub-business changes. addListener and
 * removeListener hand those stubs to the manager's own addListener and removeListener.
 */
package com.fenvevia.zenvivik_rcs.os;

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

@Singleton(singleton = true)
@Platform(versions = "RCS_RUI")
public class ZenviVikBootBusinessManager implements IZenviVikBootBusinessManager {

    /**
     * Null if the Context has no "bootbusiness" service, in which case every forwarding call below
     * dereferences null.
     */
    public final BootBusinessManager bootBusinessManager;
    /**
     * One holder per manager instance; createInnerCallback returns a new stub for the given client
     * listener each time it is called.
     */
    public final ZenviVikCallbackHolders<IZenviVikBootBusinessListener, IBootBusinessListener> listeners =
            new ZenviVikCallbackHolders<IZenviVikBootBusinessListener, IBootBusinessListener>() {
                @Override
                public IBootBusinessListener createInnerCallback(IZenviVikBootBusinessListener listener) {
                    // @Keep stops code shrinking from removing the two forwarding methods; each
                    // passes its string through unchanged.
                    return new IBootBusinessListener.Stub() {
                        @Keep
                        @Override
                        public void onBusinessChange(String business) throws RemoteException {
                            listener.onBusinessChange(business);
                        }

                        @Keep
                        @Override
                        public void onSubBusinessChange(String subBusiness) throws RemoteException {
                            listener.onSubBusinessChange(subBusiness);
                        }
                    };
                }
            };

    public ZenviVikBootBusinessManager(Context context) {
        bootBusinessManager = (BootBusinessManager) context.getSystemService("bootbusiness");
    }

    @Override
    public void addListener(IZenviVikBootBusinessListener listener) {
        // addListener declares no RemoteException, so the ignoring variant keeps that checked
        // exception from reaching the caller.
        listeners.addCallbackIgnoreRemoteException(listener, bootBusinessManager::addListener);
    }

    @Override
    public void entryBusiness(String bootBusiness) {
        // Entry and exit calls keep no local state, so nothing here tracks which business is
        // active or rejects an exit without a matching entry.
        bootBusinessManager.entryBusiness(bootBusiness);
    }

    @Override
    public void entrySubBusiness(String bootSubBusiness) {
        bootBusinessManager.entrySubBusiness(bootSubBusiness);
    }

    @Override
    public void exitBusiness(String bootBusiness) {
        bootBusinessManager.exitBusiness(bootBusiness);
    }

    @Override
    public void exitSubBusiness(String bootSubBusiness) {
        bootBusinessManager.exitSubBusiness(bootSubBusiness);
    }

    @Override
    public void removeListener(IZenviVikBootBusinessListener listener) {
        // Mirrors addListener, passing the manager's removeListener so the holder can unregister
        // the inner stub without surfacing RemoteException.
        listeners.removeCallbackIgnoreRemoteException(listener, bootBusinessManager::removeListener);
    }
}
