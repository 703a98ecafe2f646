/*
 * Adapts CDR user registration and command calls to the platform IBYDCDRService binder.
 * Registering an outer user goes through cdrServiceCallbacks, which pairs it with a binder stub
 * and hands that stub to registerUserOnService. Unregistering hands the stub to
 * unregisterUserOnService in the same way. Every service call first asks binderManager for a
 * service through getCdrService.
 */
package com.fenvevia.zenvivik40.cdrservice;

import android.cdrservice.IBYDCDRService;
import android.cdrservice.IBYDCDRUser;
import android.os.RemoteException;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.bindermanager.ZenviVikBinderManager;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.cdrservice.IZenviVikCDRService;
import com.fenvevia.zenvivik.cdrservice.IZenviVikCDRUser;

import zenvivik.compat.Singleton;

/**
 * Implementation of IZenviVikCDRService for the Di4.0 platform. Each call goes through the
 * IBYDCDRService binder, which is fetched again on every use.
 */
@Platform(versions = "Di4.0_3.5UI")
@Singleton(singleton = true)
public class ZenviVikCDRService implements IZenviVikCDRService {

    /**
     * Wraps each IZenviVikCDRUser in an IBYDCDRUser binder stub, so the platform service can call
     * back into the outer user.
     */
    public static class ZenviVik_CDRServices extends ZenviVikCallbackHolders<IZenviVikCDRUser, IBYDCDRUser> {
        @Override
        public IBYDCDRUser createInnerCallback(IZenviVikCDRUser cdrUser) {
            // The stub relays setCommand from the platform service to the outer user and returns
            // the user's int unchanged; a RemoteException thrown by the user leaves the stub as
            // is.
            return new IBYDCDRUser.Stub() {
                @Keep
                @Override
                public int setCommand(int command, int i) throws RemoteException {
                    return cdrUser.setCommand(command, i);
                }
            };
        }
    }

    public ZenviVik_CDRServices cdrServiceCallbacks = new ZenviVik_CDRServices();

    private void unregisterUserOnService(IBYDCDRUser iBYDCDRUser) throws RemoteException {
        getCdrService().unregisterUser(iBYDCDRUser);
    }

    private void registerUserOnService(IBYDCDRUser iBYDCDRUser) throws RemoteException {
        getCdrService().registerUser(iBYDCDRUser);
    }

    /**
     * Names the binder and says how to obtain it. This class keeps no IBYDCDRService field of its
     * own, so each call uses whatever ensureAvailableService returns at that moment.
     */
    public final ZenviVikBinderManager<IBYDCDRService> binderManager = new ZenviVikBinderManager<IBYDCDRService>("IBYDCDRService") {

        @Override
        public IBYDCDRService getBinderService() {
            return IBYDCDRService.Stub.asInterface();
        }

        @Override
        public void registerCallbackIfNeeded(IBYDCDRService service) {

        }
    };

    public final IBYDCDRService getCdrService() throws RemoteException {
        return binderManager.ensureAvailableService();
    }

    @Override
    public boolean registerUser(@NonNull IZenviVikCDRUser user) throws RemoteException {
        // The method reference takes an IBYDCDRUser, so the service only ever receives the inner
        // stub and never the outer user. The boolean result comes from the holder.
        return cdrServiceCallbacks.addCallback(user, this::registerUserOnService);
    }

    @Override
    public int setCommand(int command, int i) throws RemoteException {
        return getCdrService().setCommand(command, i);
    }

    @Override
    public boolean unregisterUser(@NonNull IZenviVikCDRUser user) throws RemoteException {
        // Removal mirrors registration: the holder supplies the inner stub, and that stub is what
        // reaches the service's unregisterUser.
        return cdrServiceCallbacks.removeCallback(user, this::unregisterUserOnService);
    }
}
