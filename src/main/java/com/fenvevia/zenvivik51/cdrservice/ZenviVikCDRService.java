/*
 * Adapts the platform CDR binder service to IZenviVikCDRService. Commands from the caller go
 * straight to the remote service that binderManager supplies. Each user passed to registerUser is
 * wrapped by cdrServices in an IBYDCDRUser stub before the remote service sees it, so commands the
 * service sends back reach the caller's object through that stub. Unregistering hands the holder
 * the caller's own object, and the remote service receives the wrapper from the holder.
 */
package com.fenvevia.zenvivik51.cdrservice;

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

@Platform(versions = "Di5.1_5.0UI",isDecoupled = true)
@Singleton(singleton = true)
public class ZenviVikCDRService implements IZenviVikCDRService {

    /**
     * Keeps the pairs of caller object and stub; registerUser and unregisterUser both pass the
     * caller's IZenviVikCDRUser, never the stub.
     */
    public ZenviVik_CDRServices cdrServices = new ZenviVik_CDRServices();

    private void unregisterRemoteUser(IBYDCDRUser innerCallback) throws RemoteException {
        getService().unregisterUser(innerCallback);
    }

    private void registerRemoteUser(IBYDCDRUser innerCallback) throws RemoteException {
        getService().registerUser(innerCallback);
    }

    public final ZenviVikBinderManager<IBYDCDRService> binderManager =
            new ZenviVikBinderManager<IBYDCDRService>("IBYDCDRService") {

                @Override
                public IBYDCDRService getBinderService() {
                    return IBYDCDRService.Stub.asInterface();
                }

                @Override
                public void registerCallbackIfNeeded(IBYDCDRService byDCDRService) {
                }
            };

    /**
     * Wraps each caller's IZenviVikCDRUser in an IBYDCDRUser stub, so the system service calls this
     * stub rather than the caller's object.
     */
    public static class ZenviVik_CDRServices extends ZenviVikCallbackHolders<IZenviVikCDRUser, IBYDCDRUser> {

        @Override
        public IBYDCDRUser createInnerCallback(IZenviVikCDRUser out) {
            return new IBYDCDRUser.Stub() {
                @Keep
                public int setCommand(int command, int requestVariance) throws RemoteException {
                    // The user's int result goes back to the remote service unchanged.
                    return out.setCommand(command, requestVariance);
                }
            };
        }
    }

    public final IBYDCDRService getService() throws RemoteException {
        // The service is fetched through binderManager on every call and is not cached in this
        // class.
        return binderManager.ensureAvailableService();
    }

    @Override
    public boolean registerUser(final @NonNull IZenviVikCDRUser cdrUser) throws RemoteException {
        // The lambda receives the IBYDCDRUser wrapper, so the remote service only holds the stub,
        // and a RemoteException from it is declared to the caller.
        return cdrServices.addCallback(cdrUser, bydCDRUser -> registerRemoteUser(bydCDRUser));
    }

    @Override
    public int setCommand(int command, int requestVariance) throws RemoteException {
        return getService().setCommand(command,requestVariance);
    }

    @Override
    public boolean unregisterUser(final @NonNull IZenviVikCDRUser cdrUser) throws RemoteException {
        return cdrServices.removeCallback(cdrUser, bydCDRUser -> unregisterRemoteUser(bydCDRUser));
    }
}
