/*
 * Bridges IZenviVikMirrorManagerService to the Binder service named "mirror". That service is
 * looked up once in the constructor through ServiceManager and
 * IMirrorManagerService.Stub.asInterface. registerMirrorService has the mirrorServices holder wrap
 * the caller's service in an IMirrorService.Stub, then registers that Binder object with the
 * platform. The platform can then call cancelStartActivityForMirror and startMirrorAppIfNeeded on
 * the wrapper, and each call forwards to the caller's service. setMirrorState unwraps a
 * MirrorStateWrapper3 back to the platform MirrorState before sending it.
 */
package com.fenvevia.zenvivik_DiR.mirror;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.os.ServiceManager;

import androidx.annotation.Keep;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorManagerService;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorService;
import com.fenvevia.zenvivik.mirror.IZenviVikMirrorState;
import com.fenvevia.mirror.IMirrorManagerService;
import com.fenvevia.mirror.IMirrorService;

import zenvivik.compat.MirrorStateWrapper3;
import zenvivik.compat.Singleton;

@Platform(versions = {"DiR_RUI"})
@Singleton(singleton = true)
public class ZenviVikMirrorManagerService implements IZenviVikMirrorManagerService {

    // createInnerCallback returns an AIDL Stub, so the platform receives a Binder object whose two
    // methods forward straight to the caller's IZenviVikMirrorService.
    public static class ZenviVik5_0_MirrorMirrorServices extends
            ZenviVikCallbackHolders<IZenviVikMirrorService, IMirrorService> {

        @Override
        public IMirrorService createInnerCallback(final IZenviVikMirrorService service) {
            return new IMirrorService.Stub() {
                @Keep
                public void cancelStartActivityForMirror(String packageName, Intent intent) throws RemoteException {
                    service.cancelStartActivityForMirror(packageName, intent);
                }

                @Keep
                public void startMirrorAppIfNeeded(String packageName) throws RemoteException {
                    service.startMirrorAppIfNeeded(packageName);
                }
            };
        }
    }

    // Serves as the holder's lambda. It registers the wrapped Stub, never the caller's own object,
    // with the platform.
    private void forwardMirrorService(IMirrorService service) throws RemoteException {
        mirrorManager.registerMirrorService(service);
    }

    public ZenviVik5_0_MirrorMirrorServices mirrorServices = new ZenviVik5_0_MirrorMirrorServices();

    public IMirrorManagerService mirrorManager;

    // The service lookup happens once here, and the resulting proxy is reused by every later call
    // through mirrorManager.
    public ZenviVikMirrorManagerService(Context context) {
        mirrorManager = IMirrorManagerService.Stub.asInterface(ServiceManager.getService("mirror"));
    }

    @Override
    public void registerMirrorService(final IZenviVikMirrorService service) throws RemoteException {

        // Uses plain addCallback rather than the IgnoreRemoteException variant used by the other
        // managers, consistent with this method declaring RemoteException to its callers.
        mirrorServices.addCallback(service, innerService -> forwardMirrorService(innerService));
    }

    @Override
    public void setMirrorState(IZenviVikMirrorState state) throws RemoteException {
        // The state must be a MirrorStateWrapper3 (any other IZenviVikMirrorState implementation
        // throws ClassCastException). A null state throws NullPointerException on the next line.
        MirrorStateWrapper3 state3 = (MirrorStateWrapper3) state;

        // getMirrorState returns the platform MirrorState held by the wrapper. This reverses the
        // wrapping that ZenviVikMirrorManager applies to states it reads.
        mirrorManager.setMirrorState(state3.getMirrorState());
    }
}
