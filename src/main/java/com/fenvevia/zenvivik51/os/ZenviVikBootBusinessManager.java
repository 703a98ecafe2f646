/*
 * Forwards business and sub-business entry and exit calls, and listener registration, to the
 * platform BootBusinessManager fetched from Context under "bootbusiness" in the constructor.
 * Caller listeners are wrapped by bootListenerHolder into IBootBusinessListener stubs, so change
 * events from the service reach the caller's listener through those stubs.
 */
package com.fenvevia.zenvivik51.os;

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
@Platform(versions = {"Di5.1_5.0UI"}, isDecoupled = true)
public class ZenviVikBootBusinessManager implements IZenviVikBootBusinessManager {
    public final BootBusinessManager bootBusinessManager;
    // createInnerCallback builds one stub per caller listener that forwards both events, business
    // and sub-business, to that listener with the name unchanged.
    public final ZenviVikCallbackHolders<IZenviVikBootBusinessListener, IBootBusinessListener> bootListenerHolder = new ZenviVikCallbackHolders<IZenviVikBootBusinessListener, IBootBusinessListener>() {
        @Override
        public IBootBusinessListener createInnerCallback(IZenviVikBootBusinessListener delegate) {
            return new IBootBusinessListener.Stub() {
                @Override
                @Keep
                public void onBusinessChange(String businessName) throws RemoteException {
                    delegate.onBusinessChange(businessName);
                }

                @Override
                @Keep
                public void onSubBusinessChange(String subBusinessName) throws RemoteException {
                    delegate.onSubBusinessChange(subBusinessName);
                }
            };
        }
    };

    public ZenviVikBootBusinessManager(Context context) {
        // Fetched once and kept in a final field; every method in this class goes through this one
        // instance.
        bootBusinessManager = (BootBusinessManager) context.getSystemService("bootbusiness");
    }

    @Override
    public void entryBusiness(String businessName) {
        // Entry and exit are plain forwards; nothing in this class records which names were
        // entered, so no pairing of entry with exit is checked here.
        bootBusinessManager.entryBusiness(businessName);
    }

    @Override
    public void exitBusiness(String businessName) {
        bootBusinessManager.exitBusiness(businessName);
    }

    @Override
    public void entrySubBusiness(String subBusinessName) {
        bootBusinessManager.entrySubBusiness(subBusinessName);
    }

    @Override
    public void exitSubBusiness(String subBusinessName) {
        bootBusinessManager.exitSubBusiness(subBusinessName);
    }

    @Override
    public void addListener(IZenviVikBootBusinessListener listener) {
        // The holder passes its stub for this listener to the platform's addListener;
        // removeListener below goes through the same holder.
        bootListenerHolder.addCallbackIgnoreRemoteException(listener, bootBusinessManager::addListener);
    }

    @Override
    public void removeListener(IZenviVikBootBusinessListener listener) {
        bootListenerHolder.removeCallbackIgnoreRemoteException(listener, bootBusinessManager::removeListener);
    }
}
