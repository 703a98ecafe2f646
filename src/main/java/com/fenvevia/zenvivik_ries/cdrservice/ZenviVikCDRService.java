/*
 * Exposes the platform CDR binder service through the ZenviVik CDR interface. Commands go straight
 * to the remote service. User callbacks are first wrapped by cdrServices into IBYDCDRUser stubs,
 * then registered or unregistered remotely. Every remote call gets the service through
 * getRemoteService, so a RemoteException raised by binderManager or by the binder reaches the
 * caller.
 */
package com.fenvevia.zenvivik_ries.cdrservice;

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

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class ZenviVikCDRService implements IZenviVikCDRService {

    // Holds the pairing between each ZenviVik user and the platform stub built for it;
    // registerUser and unregisterUser both go through it.
    public ZenviVik_CDRServices cdrServices = new ZenviVik_CDRServices();

    public static class ZenviVik_CDRServices extends ZenviVikCallbackHolders<IZenviVikCDRUser, IBYDCDRUser> {

        @Override
        public IBYDCDRUser createInnerCallback(IZenviVikCDRUser zenviVikCallback) {
            // The stub returns whatever the ZenviVik user's setCommand returns, so the remote
            // service receives the user's reply as its own result.
            return new IBYDCDRUser.Stub() {
                @Keep
                public int setCommand(int i, int i1) throws RemoteException {
                    return zenviVikCallback.setCommand(i, i1);
                }
            };
        }
    }


    public final ZenviVikBinderManager<IBYDCDRService> binderManager =
            new ZenviVikBinderManager<IBYDCDRService>("IBYDCDRService") {
                @Override
                public IBYDCDRService getBinderService() {
                    return IBYDCDRService.Stub.asInterface();
                }

                @Override
                public void registerCallbackIfNeeded(IBYDCDRService binder) {

                }
            };

    // Each call asks binderManager.ensureAvailableService for the binder; this class stores no
    // service reference of its own.
    public final IBYDCDRService getRemoteService() throws RemoteException {
        return binderManager.ensureAvailableService();
    }

    @Override
    public boolean registerUser(@NonNull IZenviVikCDRUser user) throws RemoteException {
        // The holder builds the platform stub and hands it to registerRemoteUser; the boolean
        // returned is the holder's result.
        return cdrServices.addCallback(user, this::registerRemoteUser);
    }

    private void registerRemoteUser(IBYDCDRUser remoteUser) throws RemoteException {
        getRemoteService().registerUser(remoteUser);
    }

    @Override
    public int setCommand(int i, int i1) throws RemoteException {
        return getRemoteService().setCommand(i, i1);
    }

    @Override
    public boolean unregisterUser(@NonNull IZenviVikCDRUser user) throws RemoteException {
        return cdrServices.removeCallback(user, this::unregisterRemoteUser);
    }

    private void unregisterRemoteUser(IBYDCDRUser remoteUser) throws RemoteException {
        getRemoteService().unregisterUser(remoteUser);
    }
}
