/*
 * Bridges IZenviVikMirrorManagerService calls to the system binder service registered under
 * "mirror" on the RSE_5.0UI and RSE_RUI platforms. State writes unwrap a MirrorStateWrapper5 to
 * the platform MirrorState. Service registration adapts a client IZenviVikMirrorService into an
 * IMirrorService.Stub through the ZenviVik_rse_MirrorMirrorServices holder, and forwardToSystem
 * passes that stub to the system. Calls from the system on the stub flow back to the client's two
 * methods with their arguments unchanged.
 */
package com.fenvevia.zenvivik_rse.mirror;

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

import zenvivik.compat.MirrorStateWrapper5;
import zenvivik.compat.Singleton;

@Singleton(singleton = true)
@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
public class ZenviVikMirrorManagerService implements IZenviVikMirrorManagerService {

    public ZenviVik_rse_MirrorMirrorServices mirrorServices = new ZenviVik_rse_MirrorMirrorServices();
    // Looked up once, when the instance is created, and every later call reuses this proxy. If no
    // "mirror" service is registered at that moment, asInterface returns null and later calls
    // throw NullPointerException.
    public IMirrorManagerService mirrorManagerService = IMirrorManagerService.Stub.asInterface(
            ServiceManager.getService("mirror"));

    public ZenviVikMirrorManagerService(Context context) {
    }

    @Override
    public void setMirrorState(IZenviVikMirrorState mirrorState) throws RemoteException {
        // Only MirrorStateWrapper5 instances are accepted; any other IZenviVikMirrorState
        // implementation fails here with ClassCastException.
        MirrorStateWrapper5 stateWrapper5 = (MirrorStateWrapper5) mirrorState;
        // A null mirrorState passes the cast above but throws NullPointerException here.
        mirrorManagerService.setMirrorState(stateWrapper5.getMirrorState());
    }

    private void forwardToSystem(IMirrorService mirrorService) throws RemoteException {
        // Receives the binder stub from createInnerCallback, not the caller's
        // IZenviVikMirrorService.
        mirrorManagerService.registerMirrorService(mirrorService);
    }

    @Override
    public void registerMirrorService(IZenviVikMirrorService mirrorService) throws RemoteException {
        // Uses addCallback rather than the IgnoreRemoteException variant, and this method declares
        // RemoteException to its callers.
        mirrorServices.addCallback(mirrorService, this::forwardToSystem);
    }

    public static class ZenviVik_rse_MirrorMirrorServices extends ZenviVikCallbackHolders<IZenviVikMirrorService, IMirrorService> {

        @Override
        public IMirrorService createInnerCallback(IZenviVikMirrorService service) {
            // The Stub makes the adapter a binder object that the system can call back into. Each
            // call is forwarded with its arguments unchanged, and a RemoteException thrown by the
            // client propagates back to the binder caller.
            return new IMirrorService.Stub() {
                @Keep
                public void startMirrorAppIfNeeded(String type) throws RemoteException {
                    service.startMirrorAppIfNeeded(type);
                }

                @Keep
                public void cancelStartActivityForMirror(String type, Intent intent) throws RemoteException {
                    service.cancelStartActivityForMirror(type, intent);
                }
            };
        }
    }
}
