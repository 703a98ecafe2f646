/*
 * Bridges ZenviVik CDR users and commands to the platform IBYDCDRService binder. setCommand goes
 * straight to the remote service. registerUser and unregisterUser let the callback holder supply
 * an IBYDCDRUser wrapper for the user and pass that wrapper to the private helpers, which register
 * or unregister it remotely. Every remote call first obtains the service through binderManager.
 */
package com.fenvevia.zenvivik_rse.cdrservice;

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

@Singleton(singleton =true)
@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
public class ZenviVikCDRService implements IZenviVikCDRService {
    // Wraps each IZenviVikCDRUser in an IBYDCDRUser binder stub so the platform service can call
    // back into it. The wrapper only forwards setCommand and returns the user's result unchanged.
    public static class ZenviVik_CDRServices extends ZenviVikCallbackHolders<IZenviVikCDRUser, IBYDCDRUser>{
        @NonNull
        @Override
        public IBYDCDRUser createInnerCallback(@NonNull IZenviVikCDRUser outterCallback) {
            return new IBYDCDRUser.Stub(){
                @Keep
                public int setCommand(int command, int value) throws RemoteException{
                    return outterCallback.setCommand(command, value);
                }
            };
        }
    }

    // Pairs each IZenviVikCDRUser with its IBYDCDRUser wrapper, and unregisterUser goes through
    // this same holder, so removal uses the pairing made on registration.
    public ZenviVik_CDRServices callbacks = new ZenviVik_CDRServices();

    @Override
    public boolean registerUser(@NonNull IZenviVikCDRUser callback) throws RemoteException {
        // The boolean result comes from the holder. The method reference only ever receives the
        // IBYDCDRUser wrapper type, so the remote service is handed the wrapper rather than the
        // ZenviVik user object.
        return callbacks.addCallback(callback, this::registerUserRemote);
    }

    @Override
    public int setCommand(int command, int value) throws RemoteException {
        return getRemoteService().setCommand(command,value);
    }

    @Override
    public boolean unregisterUser(@NonNull IZenviVikCDRUser callback) throws RemoteException {
        return callbacks.removeCallback(callback, this::unregisterUserRemote);
    }

    private void registerUserRemote(IBYDCDRUser callback) throws RemoteException {
        getRemoteService().registerUser(callback);
    }

    private void unregisterUserRemote(IBYDCDRUser callback) throws RemoteException {
        getRemoteService().unregisterUser(callback);
    }

    // Resolves the service under the name IBYDCDRService. No service-side callback is needed, so
    // registerCallbackIfNeeded is left empty.
    public final ZenviVikBinderManager<IBYDCDRService> binderManager = new ZenviVikBinderManager<IBYDCDRService>("IBYDCDRService") {
        @Override
        public IBYDCDRService getBinderService() {
            return IBYDCDRService.Stub.asInterface();
        }

        @Override
        public void registerCallbackIfNeeded(IBYDCDRService binder) {
            //nothing
        }
    };

    public final IBYDCDRService getRemoteService() throws RemoteException {
        return binderManager.ensureAvailableService();
    }
}
