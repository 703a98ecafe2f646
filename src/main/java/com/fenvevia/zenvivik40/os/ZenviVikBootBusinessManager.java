/*
 * Adapts the platform boot-business system service to IZenviVikBootBusinessManager. Entry and exit
 * calls for businesses and sub-businesses pass the name straight to the service. Listeners first
 * go through a callback holder that wraps each one in a binder stub, so service callbacks reach
 * the caller's listener.
 */
package com.fenvevia.zenvivik40.os;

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

@Platform(versions = "Di4.0_3.5UI")
@Singleton(singleton = true)
public class ZenviVikBootBusinessManager implements IZenviVikBootBusinessManager {
    /**
     * Looked up once in the constructor under the name "bootbusiness" and cast to the manager
     * type; every delegating method then uses this reference without re-fetching it.
     */
    public final BootBusinessManager bootBusinessService;
    /**
     * Each stub built here forwards onBusinessChange and onSubBusinessChange to the wrapped
     * listener with the same name. addListener and removeListener both go through this one holder,
     * paired with the service's addListener and removeListener.
     */
    public final ZenviVikCallbackHolders<IZenviVikBootBusinessListener, IBootBusinessListener> listenerHolders = new ZenviVikCallbackHolders<IZenviVikBootBusinessListener, IBootBusinessListener>() {
        @Override
        public IBootBusinessListener createInnerCallback(final IZenviVikBootBusinessListener listener) {
            return new IBootBusinessListener.Stub() {
                @Override
                @Keep
                public void onBusinessChange(String buName) throws RemoteException {
                    listener.onBusinessChange(buName);
                }

                @Override
                @Keep
                public void onSubBusinessChange(String buName) throws RemoteException {
                    listener.onSubBusinessChange(buName);
                }
            };
        }
    };

    public ZenviVikBootBusinessManager(Context context) {
        bootBusinessService = (BootBusinessManager) context.getSystemService("bootbusiness");
    }

    @Override
    public void addListener(IZenviVikBootBusinessListener listener) {
        // Unlike the MQTT and VHDS wrappers, this method declares no RemoteException. It uses the
        // holder's IgnoreRemoteException variant and passes the service's addListener as the
        // registration step.
        listenerHolders.addCallbackIgnoreRemoteException(listener, bootBusinessService::addListener);
    }

    @Override
    public void entryBusiness(String buName) {
        bootBusinessService.entryBusiness(buName);
    }

    @Override
    public void entrySubBusiness(String buName) {
        bootBusinessService.entrySubBusiness(buName);
    }

    @Override
    public void exitBusiness(String buName) {
        bootBusinessService.exitBusiness(buName);
    }

    @Override
    public void exitSubBusiness(String buName) {
        bootBusinessService.exitSubBusiness(buName);
    }

    @Override
    public void removeListener(IZenviVikBootBusinessListener listener) {
        // Mirrors addListener: the same holder supplies the stub, and the service's removeListener
        // is the removal step.
        listenerHolders.removeCallbackIgnoreRemoteException(listener, bootBusinessService::removeListener);
    }
}
