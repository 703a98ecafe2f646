/*
 * Bridges ZenviVik mirror-service calls to the platform mirror manager service, reached over
 * Binder under the name "mirror". Registering a ZenviVik mirror service creates a platform
 * IMirrorService stub for it in the mirrorServices holder. That stub is handed to the platform
 * service, which then calls back into it. Setting the mirror state unwraps a MirrorStateWrapper2
 * to the platform MirrorState before forwarding it.
 */
package com.fenvevia.zenvivik_ries.mirror;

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

import zenvivik.compat.MirrorStateWrapper2;
import zenvivik.compat.Singleton;

@Singleton(singleton = true)
@Platform(versions = {
        "RIES_RUI",
        "RIES_5.0UI",
})
public class ZenviVikMirrorManagerService implements IZenviVikMirrorManagerService {

    public ZenviVik_ries_MirrorMirroriesrvices mirrorServices = new ZenviVik_ries_MirrorMirroriesrvices();
    // The binder is looked up once, when the instance is built, and every later call reuses this
    // proxy.
    public IMirrorManagerService mirrorManagerService = IMirrorManagerService.Stub.asInterface(ServiceManager.getService("mirror"));

    // The Context is accepted but not used.
    public ZenviVikMirrorManagerService(Context context) {
    }

    @Override
    public void registerMirrorService(IZenviVikMirrorService listener) throws RemoteException {
        // The lambda receives the IMirrorService stub that createInnerCallback built for this
        // listener and registers it with the platform service.
        mirrorServices.addCallback(listener, (mirrorService) -> forwardMirrorService(mirrorService));
    }

    @Override
    public void setMirrorState(IZenviVikMirrorState state) throws RemoteException {
        // state must be a MirrorStateWrapper2, such as one from ZenviVikMirrorManager. Any other
        // implementation fails this cast with ClassCastException.
        MirrorStateWrapper2 mirrorStateWrapper = (MirrorStateWrapper2) state;
        // Only the wrapped platform MirrorState is sent, so the platform service receives its own
        // type.
        mirrorManagerService.setMirrorState(mirrorStateWrapper.getState());
    }

    private void forwardMirrorService(IMirrorService service) throws RemoteException {
        // The RemoteException this call can raise is declared here, matching the throws clause of
        // registerMirrorService.
        mirrorManagerService.registerMirrorService(service);
    }

    // Each ZenviVik service gets its own IMirrorService binder stub, so the platform service can
    // call back across processes. Both calls are forwarded with their arguments unchanged.
    public static class ZenviVik_ries_MirrorMirroriesrvices extends ZenviVikCallbackHolders<IZenviVikMirrorService, IMirrorService> {
        @Override
        public IMirrorService createInnerCallback(IZenviVikMirrorService listener) {
            IMirrorService.Stub service = new IMirrorService.Stub() {
                @Keep
                public void startMirrorAppIfNeeded(String packageName) throws RemoteException {
                    listener.startMirrorAppIfNeeded(packageName);
                }

                @Keep
                public void cancelStartActivityForMirror(String packageName, Intent intent) throws RemoteException {
                    listener.cancelStartActivityForMirror(packageName, intent);
                }
            };
            return service;
        }
    }
}
