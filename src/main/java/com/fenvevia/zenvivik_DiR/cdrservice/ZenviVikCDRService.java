/*
 * Exposes the platform CDR service through IZenviVikCDRService. setCommand goes straight to the
 * binder that binderManager supplies. registerUser and unregisterUser go through the
 * ZenviVik_CDRServices holder, which turns each IZenviVikCDRUser into an IBYDCDRUser stub. The
 * holder is handed registerUserRemote or unregisterUserRemote to pass that stub to the remote
 * service. setCommand calls that the platform makes on a stub are routed back to the user it was
 * built for.
 */
package com.fenvevia.zenvivik_DiR.cdrservice;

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
 * Adapts IZenviVikCDRService onto the platform IBYDCDRService binder; every call is forwarded
 * through getRemoteService().
 */
@Platform(versions = "DiR_RUI")
@Singleton(singleton = true)
public class ZenviVikCDRService implements IZenviVikCDRService {

    /**
     * Holder shared by registerUser and unregisterUser; it does the conversion from caller users
     * to platform IBYDCDRUser stubs.
     */
    public ZenviVik_CDRServices userCallbacks = new ZenviVik_CDRServices();
    /**
     * Looks up the binder registered as "IBYDCDRService" when it is needed; getRemoteService
     * reaches it only through ensureAvailableService.
     */
    public final ZenviVikBinderManager<IBYDCDRService> binderManager = new ZenviVikBinderManager<IBYDCDRService>("IBYDCDRService") {
        @Override
        public IBYDCDRService getBinderService() {
            return IBYDCDRService.Stub.asInterface();
        }

        @Override
        public void registerCallbackIfNeeded(IBYDCDRService remote) {

        }
    };


    @Override
    public int setCommand(int arg0, int arg1) throws RemoteException {
        return getRemoteService().setCommand(arg0,arg1);
    }

    @Override
    public boolean registerUser(@NonNull IZenviVikCDRUser user) throws RemoteException {
        // The boolean comes from the holder, not from the remote service. registerUserRemote is
        // passed so the holder can send the converted IBYDCDRUser on.
        return userCallbacks.addCallback(user,this::registerUserRemote);
    }

    private void registerUserRemote(IBYDCDRUser userCallbacks) throws RemoteException {
        getRemoteService().registerUser(userCallbacks);
    }


    @Override
    public boolean unregisterUser(@NonNull IZenviVikCDRUser user) throws RemoteException {
        return userCallbacks.removeCallback(user,this::unregisterUserRemote);
    }
    private void unregisterUserRemote(IBYDCDRUser userCallbacks) throws RemoteException {
        getRemoteService().unregisterUser(userCallbacks);
    }
    public static class ZenviVik_CDRServices extends ZenviVikCallbackHolders<IZenviVikCDRUser,IBYDCDRUser> {

        @Override
        public IBYDCDRUser createInnerCallback(IZenviVikCDRUser callback) {
            // Each stub passes the platform's setCommand to the captured user and returns that
            // user's int result to the remote caller.
            return new IBYDCDRUser.Stub() {
                @Keep
                @Override
                public int setCommand(int arg0, int arg1) throws RemoteException {
                    return callback.setCommand(arg0,arg1);
                }
            };
        }
    }

    /**
     * Every remote call in this class goes through here, and setCommand, registerUserRemote and
     * unregisterUserRemote each declare the RemoteException this may throw.
     */
    public final IBYDCDRService getRemoteService() throws RemoteException {
        return binderManager.ensureAvailableService();
    }

}
