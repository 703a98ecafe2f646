/*
 * Exposes the platform's CDR service through the IZenviVikCDRService interface. Each service call
 * first goes through getService, which asks binderManager for an available IBYDCDRService.
 * setCommand is passed straight to that service. registerUser and unregisterUser go through
 * callbackHolders instead. It pairs each IZenviVikCDRUser with an IBYDCDRUser wrapper and hands
 * that wrapper to addUserToService or removeUserFromService, which register or unregister it on
 * the service.
 */
package com.fenvevia.zenvivik_rcs.cdrservice;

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

@Singleton(singleton = true)
@Platform(versions = "RCS_RUI")
public class ZenviVikCDRService implements IZenviVikCDRService {

    /**
     * Adapts each IZenviVikCDRUser to the IBYDCDRUser binder type that the platform service takes in
     * registerUser and unregisterUser.
     */
    public static class ZenviVik_CDRServices extends ZenviVikCallbackHolders<IZenviVikCDRUser, IBYDCDRUser> {
        @Override
        public IBYDCDRUser createInnerCallback(IZenviVikCDRUser callback) {
            // Commands coming from the service are forwarded to the ZenviVik user, and its return
            // value goes back unchanged.
            return new IBYDCDRUser.Stub() {

                @Keep
                public int setCommand(int cmd, int value) throws RemoteException {
                    return callback.setCommand(cmd, value);
                }
            };
        }
    }

    /**
     * This single holder is used by both registerUser and unregisterUser, so the same instance
     * must serve both calls for a user.
     */
    public ZenviVik_CDRServices callbackHolders = new ZenviVik_CDRServices();

    private void removeUserFromService(IBYDCDRUser callback) throws RemoteException {
        getService().unregisterUser(callback);
    }

    private void addUserToService(IBYDCDRUser callback) throws RemoteException {
        getService().registerUser(callback);
    }

    /**
     * The string passed here is the service name the manager is created with; getBinderService
     * supplies the binder interface it manages.
     */
    public final ZenviVikBinderManager<IBYDCDRService> binderManager = new ZenviVikBinderManager<IBYDCDRService>("IBYDCDRService") {
        @Override
        public IBYDCDRService getBinderService() {
            return IBYDCDRService.Stub.asInterface();
        }

        // The body is empty, so nothing is registered on a newly obtained service at this point;
        // users are registered only through registerUser.
        @Override
        public void registerCallbackIfNeeded(IBYDCDRService binderService) {

        }
    };

    /**
     * Every service call in this class comes through here, so a RemoteException from
     * ensureAvailableService reaches registerUser, unregisterUser and setCommand alike.
     */
    public final IBYDCDRService getService() throws RemoteException {
        return binderManager.ensureAvailableService();
    }

    @Override
    public boolean registerUser(@NonNull IZenviVikCDRUser user) throws RemoteException {
        // The result is whatever addCallback reports for this user.
        return callbackHolders.addCallback(user, this::addUserToService);
    }

    @Override
    public int setCommand(int cmd, int value) throws RemoteException {
        return getService().setCommand(cmd, value);
    }

    @Override
    public boolean unregisterUser(@NonNull IZenviVikCDRUser user) throws RemoteException {
        // removeUserFromService is given the IBYDCDRUser wrapper, not the ZenviVik user.
        return callbackHolders.removeCallback(user, this::removeUserFromService);
    }
}
