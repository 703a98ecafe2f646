/*
 * Bridges the ZenviVik CDR interface to the platform IBYDCDRService binder. ZenviVik_CDRServices
 * wraps each caller's user in an IBYDCDRUser stub, and registerUser and unregisterUser hand those
 * stubs to the remote service. setCommand calls the remote service directly. Every remote call
 * first fetches the service through binderManager.
 */
package com.fenvevia.zenvivik51_main.cdrservice;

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
 * cdr 服务
 *
 */
@Singleton(singleton = true)
@Platform(versions = "Di5.1_5.0UI")
public class ZenviVikCDRService implements IZenviVikCDRService {


    /**
     * Maps each IZenviVikCDRUser to an IBYDCDRUser binder stub, so the remote service calls back
     * into the caller through that stub.
     */
    public static class ZenviVik_CDRServices extends ZenviVikCallbackHolders<IZenviVikCDRUser, IBYDCDRUser> {
        @NonNull
        @Override
        public IBYDCDRUser createInnerCallback(@NonNull IZenviVikCDRUser outterCallback) {
            // The stub relays each remote setCommand to the wrapped caller and returns the
            // caller's int back across the binder.
            return new IBYDCDRUser.Stub() {
                // Keep stops code shrinkers from removing or renaming this method, which the
                // generated binder stub invokes.
                @Keep
                @Override
                public int setCommand(int type, int data) throws RemoteException {
                    return outterCallback.setCommand(type, data);
                }
            };
        }

    }

    public final ZenviVikBinderManager<IBYDCDRService> binderManager;

    public ZenviVik_CDRServices cdrServices;

    {
        // An instance initializer runs before any constructor body, so both fields are set before
        // any method can use them; the manager is labelled with the service name.
        cdrServices = new ZenviVik_CDRServices();
        binderManager = new ZenviVikBinderManager<IBYDCDRService>("IBYDCDRService") {
            @Override
            public IBYDCDRService getBinderService() {
                return IBYDCDRService.Stub.asInterface();
            }

            @Override
            public void registerCallbackIfNeeded(@NonNull IBYDCDRService service) {
                // user callbacks are registered through registerUser
            }
        };
    }

    /**
     * Receives the inner stub built by createInnerCallback, not the caller's IZenviVikCDRUser,
     * because the holder passes its inner type.
     */
    private void registerRemoteUser(IBYDCDRUser remoteCallback) throws RemoteException {
        getRemoteService().registerUser(remoteCallback);
    }

    private void unregisterRemoteUser(IBYDCDRUser remoteCallback) throws RemoteException {
        getRemoteService().unregisterUser(remoteCallback);
    }

    /**
     * Each remote call in this class goes through here; the class holds no service reference of
     * its own and uses whatever the manager returns.
     */
    public final IBYDCDRService getRemoteService() throws RemoteException {
        return binderManager.ensureAvailableService();
    }


    @Override
    public boolean registerUser(@NonNull IZenviVikCDRUser user) throws RemoteException {
        // The boolean returned is whatever addCallback reports for this user.
        return cdrServices.addCallback(user, this::registerRemoteUser);
    }

    @Override
    public int setCommand(final int type, final int data) throws RemoteException {
        return getRemoteService().setCommand(type, data);
    }

    @Override
    public boolean unregisterUser(@NonNull IZenviVikCDRUser user) throws RemoteException {
        // Mirrors registerUser: unregisterRemoteUser receives the inner stub the holder has mapped
        // to this user.
        return cdrServices.removeCallback(user, this::unregisterRemoteUser);
    }
}
