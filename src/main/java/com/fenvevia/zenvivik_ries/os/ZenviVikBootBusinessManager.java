/*
 * Adapts the platform BootBusinessManager, obtained from the Context as "bootbusiness", to the
 * ZenviVik boot-business interface. Enter and exit calls for businesses and sub-businesses go
 * straight to that manager with the name unchanged. Listeners are registered through the listeners
 * holder, which pairs each ZenviVik listener with its own binder stub and gives that stub to the
 * platform manager.
 */
package com.fenvevia.zenvivik_ries.os;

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

@Platform(versions = {
        "RIES_RUI",
        "RIES_5.0UI",
})
@Singleton(singleton = true)
public class ZenviVikBootBusinessManager implements IZenviVikBootBusinessManager {

    // Set once in the constructor; getSystemService returns null if nothing is registered under
    // that name, and every method here dereferences this field.
    public final BootBusinessManager bootBusinessManager;
    // Each ZenviVik listener gets its own binder stub, which forwards both business and sub-business
    // changes with the name unchanged.
    public final ZenviVikCallbackHolders<IZenviVikBootBusinessListener, IBootBusinessListener> listeners = new ZenviVikCallbackHolders<IZenviVikBootBusinessListener, IBootBusinessListener>() {

        @Override
        public IBootBusinessListener createInnerCallback(IZenviVikBootBusinessListener listener) {
            return new IBootBusinessListener.Stub() {
                @Keep
                @Override
                public void onBusinessChange(String name) throws RemoteException {
                    listener.onBusinessChange(name);
                }

                @Keep
                @Override
                public void onSubBusinessChange(String name) throws RemoteException {
                    listener.onSubBusinessChange(name);
                }
            };
        }
    };

    public ZenviVikBootBusinessManager(Context context) {
        bootBusinessManager = (BootBusinessManager) context.getSystemService("bootbusiness");
    }

    @Override
    public void addListener(IZenviVikBootBusinessListener listener) {
        // The holder passes the paired IBootBusinessListener stub to the platform manager and
        // keeps the pairing for removeListener.
        listeners.addCallbackIgnoreRemoteException(listener, bootBusinessManager::addListener);
    }

    @Override
    public void entryBusiness(String name) {
        // Unlike the binder callbacks, this method declares no RemoteException, so the platform
        // manager is called directly with the name as given.
        bootBusinessManager.entryBusiness(name);
    }

    @Override
    public void entrySubBusiness(String subName) {
        bootBusinessManager.entrySubBusiness(subName);
    }

    @Override
    public void exitBusiness(String name) {
        bootBusinessManager.exitBusiness(name);
    }

    @Override
    public void exitSubBusiness(String subName) {
        bootBusinessManager.exitSubBusiness(subName);
    }

    @Override
    public void removeListener(IZenviVikBootBusinessListener listener) {
        // Removal is keyed by the same ZenviVik listener that was passed to addListener.
        listeners.removeCallbackIgnoreRemoteException(listener, bootBusinessManager::removeListener);
    }
}
