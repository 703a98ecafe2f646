/*
 * Forwards business and sub-business entry and exit calls, plus listener registration, to the
 * BootBusinessManager obtained from the Context under "bootbusiness". Listener calls go through
 * callbackHolders, which turns each ZenviVik listener into a platform stub before the manager sees
 * it.
 */
package com.fenvevia.zenvivik_DiR.os;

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
 * Adapter from IZenviVikBootBusinessManager onto the platform "bootbusiness" service, for DiR_RUI
 * only.
 */
@Platform(
   versions = {"DiR_RUI"}
)
@Singleton(
  singleton = true
)
public class ZenviVikBootBusinessManager implements IZenviVikBootBusinessManager {

    // Set once in the constructor, and every method of this class uses this same manager.
    public final BootBusinessManager bootBusinessManager;

    public ZenviVikBootBusinessManager(Context context) {
        // The cast throws ClassCastException during construction if the returned service is not a
        // BootBusinessManager.
        this.bootBusinessManager = (BootBusinessManager)context.getSystemService("bootbusiness");
    }

    // Each ZenviVik listener is wrapped in a stub that forwards both business and sub-business
    // events unchanged.
    public final ZenviVikCallbackHolders<IZenviVikBootBusinessListener, IBootBusinessListener> callbackHolders = new ZenviVikCallbackHolders<IZenviVikBootBusinessListener, IBootBusinessListener>() {
        @Override
        public IBootBusinessListener createInnerCallback(IZenviVikBootBusinessListener listener) {
            return new IBootBusinessListener.Stub() {
                @Keep
                @Override
                public void onBusinessChange(String businesss) throws RemoteException {
                    listener.onBusinessChange(businesss);
                }

                @Keep
                @Override
                public void onSubBusinessChange(String business) throws RemoteException {
                    listener.onSubBusinessChange(business);
                }
            };
        }
    };
    @Override
    public void entryBusiness(String business) {
        // The business name is passed unchanged, and nothing here checks that it is paired with a
        // later exitBusiness.
        bootBusinessManager.entryBusiness(business);
    }

    @Override
    public void exitBusiness(String business) {
        bootBusinessManager.exitBusiness(business);
    }

    @Override
    public void entrySubBusiness(String business) {
        // Sub-business calls go to manager methods that are separate from entryBusiness and
        // exitBusiness.
        bootBusinessManager.entrySubBusiness(business);
    }

    @Override
    public void exitSubBusiness(String business) {
        bootBusinessManager.exitSubBusiness(business);
    }

    @Override
    public void addListener(IZenviVikBootBusinessListener listener) {
        // The holder builds the stub and hands it to bootBusinessManager.addListener; as the
        // method name says, a RemoteException from that call is not passed on.
        callbackHolders.addCallbackIgnoreRemoteException(listener, bootBusinessManager::addListener);
    }

    @Override
    public void removeListener(IZenviVikBootBusinessListener listener) {
        // The method reference takes an IBootBusinessListener, so the manager receives a platform
        // listener from the holder, not the ZenviVik listener.
        callbackHolders.removeCallbackIgnoreRemoteException(listener, bootBusinessManager::removeListener);
    }
}
