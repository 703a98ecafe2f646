/*
 * Wraps the Di3.0 IBYDCDRService and lets ZenviVik CDR users register with it. Every service call
 * fetches the binder through getCdrService, which asks binderManager.ensureAvailableService. The
 * anonymous manager supplies getBinderService and an empty registerCallbackIfNeeded. registerUser
 * and unregisterUser pass through the cdrCallbacks holder. Its IBYDCDRUser Stub forwards the
 * service's setCommand calls back to the ZenviVik user and returns that user's int.
 */
package com.fenvevia.zenvivik30.cdrservice;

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
@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
public class ZenviVikCDRService implements IZenviVikCDRService {

    // The manager is labelled "IBYDCDRService", and its getBinderService hands out the service
    // interface.
    public final ZenviVikBinderManager<IBYDCDRService> binderManager = new ZenviVikBinderManager<IBYDCDRService>("IBYDCDRService") {
        @Override
        public IBYDCDRService getBinderService() {
            return IBYDCDRService.Stub.asInterface();
        }

        // This does nothing, because this class registers no callback of its own with the service.
        @Override
        public void registerCallbackIfNeeded(IBYDCDRService service) {
        }
    };


    public ZenviVik_CDRServices cdrCallbacks = new ZenviVik_CDRServices();

    @Override
    public boolean registerUser(@NonNull IZenviVikCDRUser cdrUser) throws RemoteException {
        // Returns the holder's result. registerRemoteUser receives the wrapper built by
        // createInnerCallback, not the ZenviVik user.
        return cdrCallbacks.addCallback(cdrUser, this::registerRemoteUser);
    }

    private void registerRemoteUser(IBYDCDRUser cdrUser) throws RemoteException {
        // The service is fetched again on each call instead of being held by the caller.
        getCdrService().registerUser(cdrUser);
    }

    @Override
    public int setCommand(int command, int param) throws RemoteException {
        // The service's int result is returned unchanged.
        return getCdrService().setCommand(command, param);
    }

    @Override
    public boolean unregisterUser(@NonNull IZenviVikCDRUser cdrUser) throws RemoteException {
        // This mirrors registerUser by returning the holder's result and passing the service the
        // wrapper instead of the ZenviVik user.
        return cdrCallbacks.removeCallback(cdrUser, this::unregisterRemoteUser);
    }

    private void unregisterRemoteUser(IBYDCDRUser cdrUser) throws RemoteException {
        getCdrService().unregisterUser(cdrUser);
    }

    // Every service call goes through this method, and a RemoteException from
    // ensureAvailableService propagates to the caller.
    public final IBYDCDRService getCdrService() throws RemoteException {
        return binderManager.ensureAvailableService();
    }

    public static class ZenviVik_CDRServices extends ZenviVikCallbackHolders<IZenviVikCDRUser, IBYDCDRUser> {

        @Override
        public IBYDCDRUser createInnerCallback(IZenviVikCDRUser user) {
            return new IBYDCDRUser.Stub() {
                @Keep
                @Override
                public int setCommand(int command, int param) throws RemoteException {
                    // The ZenviVik user's return value becomes the result of the service's
                    // setCommand call on this Stub.
                    return user.setCommand(command, param);
                }
            };
        }
    }
}
