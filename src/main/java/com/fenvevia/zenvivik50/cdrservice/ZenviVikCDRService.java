/*
 * Adapts the platform CDR binder service to the IZenviVikCDRService interface. Commands go
 * straight to the remote service, which is fetched through binderManager on every call. Each
 * IZenviVikCDRUser is paired in ZenviVik_CDRServices with an IBYDCDRUser stub that relays the
 * platform's setCommand calls back to that user. Registration and removal pass through that
 * holder, which is given registerRemoteUser or unregisterRemoteUser as the step that reaches the
 * platform service.
 */
package com.fenvevia.zenvivik50.cdrservice;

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

@Platform(versions = "Di5.0_5.0UI")
@Singleton(singleton = true)
public class ZenviVikCDRService implements IZenviVikCDRService {

    public ZenviVik_CDRServices userCallbacks = new ZenviVik_CDRServices();
    /**
     * Looks up the binder under the name IBYDCDRService; getRemoteService goes through this
     * manager on each remote call.
     */
    public final ZenviVikBinderManager<IBYDCDRService> binderManager = new ZenviVikBinderManager<IBYDCDRService>("IBYDCDRService") {
        @Override
        public IBYDCDRService getBinderService() {
            return IBYDCDRService.Stub.asInterface();
        }

        @Override
        public void registerCallbackIfNeeded(IBYDCDRService binderService) {

        }
    };

    @Override
    public boolean registerUser(@NonNull IZenviVikCDRUser user) throws RemoteException {
        // The holder receives the user together with registerRemoteUser, and its boolean result is
        // returned unchanged.
        return userCallbacks.addCallback(user, this::registerRemoteUser);
    }

    @Override
    public int setCommand(int command, int value) throws RemoteException {
        // Nothing is cached here: each command asks binderManager for the service first, and any
        // RemoteException from that lookup or from the call reaches the caller.
        return getRemoteService().setCommand(command, value);
    }

    @Override
    public boolean unregisterUser(@NonNull IZenviVikCDRUser user) throws RemoteException {
        return userCallbacks.removeCallback(user, this::unregisterRemoteUser);
    }

    public final IBYDCDRService getRemoteService() throws RemoteException {
        return binderManager.ensureAvailableService();
    }

    private void registerRemoteUser(IBYDCDRUser user) throws RemoteException {
        getRemoteService().registerUser(user);
    }

    private void unregisterRemoteUser(IBYDCDRUser user) throws RemoteException {
        getRemoteService().unregisterUser(user);
    }

    public static class ZenviVik_CDRServices extends ZenviVikCallbackHolders<IZenviVikCDRUser, IBYDCDRUser> {

        @Override
        public IBYDCDRUser createInnerCallback(IZenviVikCDRUser user) {
            // The stub's setCommand returns the wrapped user's int reply to the platform, and a
            // RemoteException thrown by the user propagates out of the stub.
            return new IBYDCDRUser.Stub() {
                @Keep
                public int setCommand(int command, int value) throws RemoteException {
                    return user.setCommand(command, value);
                }
            };
        }
    }
}
