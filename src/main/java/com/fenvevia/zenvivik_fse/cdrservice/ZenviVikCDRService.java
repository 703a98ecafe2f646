/*
 * Exposes the platform CDR service through the ZenviVik interface. setCommand goes straight to the
 * service, while user registration passes through cdrServices, which wraps each ZenviVik user in
 * an IBYDCDRUser stub before addUser or removeUser hands that stub to the service. Every service
 * call first obtains the binder from binderManager.
 */
package com.fenvevia.zenvivik_fse.cdrservice;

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
 * Bridges ZenviVik CDR users to the platform IBYDCDRService. Every call gets the binder through
 * binderManager instead of keeping a service reference.
 */
@Platform(versions = {"FSE_RUI","FSE_5.0UI","FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class ZenviVikCDRService implements IZenviVikCDRService {
    public ZenviVik_CDRServices cdrServices = new ZenviVik_CDRServices();
    // registerCallbackIfNeeded is left empty, so this manager never registers a callback on the
    // service.
    public final ZenviVikBinderManager binderManager = new ZenviVikBinderManager<IBYDCDRService>("IBYDCDRService") {
        @Override
        public IBYDCDRService getBinderService() {
            return IBYDCDRService.Stub.asInterface();
        }

        @Override
        public void registerCallbackIfNeeded(IBYDCDRService binderService) {
            // no callback
        }
    };

    public final IBYDCDRService getCdrService() throws RemoteException {
        // The cast is needed because binderManager is declared with the raw ZenviVikBinderManager
        // type, which drops the IBYDCDRService type argument.
        return (IBYDCDRService) binderManager.ensureAvailableService();
    }

    public static class ZenviVik_CDRServices extends ZenviVikCallbackHolders<IZenviVikCDRUser, IBYDCDRUser> {

        @Override
        public IBYDCDRUser createInnerCallback(IZenviVikCDRUser user) {
            // The platform calls setCommand on this stub, and the call is forwarded to the
            // ZenviVik user; the user's int result goes back to the platform unchanged.
            return new IBYDCDRUser.Stub() {
                @Keep
                @Override
                public int setCommand(int state, int command) throws RemoteException {
                    return user.setCommand(state, command);
                }
            };
        }
    }

    @Override
    public boolean registerUser( @NonNull IZenviVikCDRUser user) throws RemoteException {
        // The lambda is typed to receive an IBYDCDRUser, which addUser registers with the service.
        // The boolean comes from the holder, not from the service.
        return cdrServices.addCallback(user,this::addUser);
    }

    @Override
    public boolean unregisterUser(@NonNull IZenviVikCDRUser user) throws RemoteException {
        return cdrServices.removeCallback(user,this::removeUser);
    }

    @Override
    public int setCommand(int state, int command) throws RemoteException {
        return getCdrService().setCommand(state,command);
    }

    private void addUser(IBYDCDRUser user) throws RemoteException {
        getCdrService().registerUser(user);
    }

    private void removeUser(IBYDCDRUser user) throws RemoteException {
        getCdrService().unregisterUser(user);
    }
}
