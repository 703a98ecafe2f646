/*
 * Adapts the platform BootBusinessManager, taken from the Context as the "bootbusiness" system
 * service, to IZenviVikBootBusinessManager on the RSE_5.0UI and RSE_RUI platforms. The entry and
 * exit methods for businesses and sub-businesses pass their names straight through. Listeners are
 * registered through businessListenerHolder, which pairs each client listener with an
 * IBootBusinessListener.Stub that forwards both change callbacks. Removal goes through the same
 * holder.
 */
package com.fenvevia.zenvivik_rse.os;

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
@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
public class ZenviVikBootBusinessManager implements IZenviVikBootBusinessManager {

    // The Stub lets the system call back over binder. Both methods forward the string unchanged,
    // and a RemoteException thrown by the client propagates to the binder caller.
    public final ZenviVikCallbackHolders<IZenviVikBootBusinessListener, IBootBusinessListener> businessListenerHolder = new ZenviVikCallbackHolders<IZenviVikBootBusinessListener, IBootBusinessListener>() {

        @Override
        public IBootBusinessListener createInnerCallback(IZenviVikBootBusinessListener listener) {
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

    public final BootBusinessManager bootBusinessManager;

    public ZenviVikBootBusinessManager(Context context) {
        // Obtained once. If no "bootbusiness" service exists, this is null and every later call
        // throws NullPointerException.
        bootBusinessManager = (BootBusinessManager) context.getSystemService("bootbusiness");
    }

    @Override
    public void addListener(IZenviVikBootBusinessListener listener) {

        // The method reference is handed the IBootBusinessListener stub, so BootBusinessManager
        // never sees the client listener itself.
        businessListenerHolder.addCallbackIgnoreRemoteException(listener, bootBusinessManager::addListener);
    }

    @Override
    public void entryBusiness(String businessName) {
        // No checks happen here. Matching each entry with an exit, and each business with its
        // sub-businesses, is left to the caller and the platform.
        bootBusinessManager.entryBusiness(businessName);
    }

    @Override
    public void entrySubBusiness(String subBusinessName) {
        bootBusinessManager.entrySubBusiness(subBusinessName);
    }

    @Override
    public void exitBusiness(String businessName) {
        bootBusinessManager.exitBusiness(businessName);
    }

    @Override
    public void exitSubBusiness(String subBusinessName) {
        bootBusinessManager.exitSubBusiness(subBusinessName);
    }

    @Override
    public void removeListener(IZenviVikBootBusinessListener listener) {
        // Removal goes through the same holder as addListener, which supplies the platform
        // listener handed to BootBusinessManager.removeListener.
        businessListenerHolder.removeCallbackIgnoreRemoteException(listener, bootBusinessManager::removeListener);
    }

}
