/*
 * Adapts IZenviVikMirrorManagerService to Di5.0 by talking to the system mirror service over
 * binder. The constructor looks that service up once under the name "mirror", and both methods
 * then call it and declare RemoteException. Before registration, a holder wraps each caller's
 * IZenviVikMirrorService in an IMirrorService binder stub that the remote service can call back
 * into.
 */
package com.fenvevia.zenvivik50.mirror;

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

import zenvivik.compat.MirrorStateWrapper;
import zenvivik.compat.Singleton;

@Singleton(singleton = true)
@Platform(versions = {"Di5.0_5.0UI"})
public class ZenviVikMirrorManagerService implements IZenviVikMirrorManagerService {

    public ZenviVik5_0_MirrorMirrorServices mirrorServices = new ZenviVik5_0_MirrorMirrorServices();
    // Binder interface to the system mirror service. It is obtained once in the constructor and
    // used by both interface methods.
    public IMirrorManagerService mirrorManagerService;

    public ZenviVikMirrorManagerService(Context context) {
        mirrorManagerService = IMirrorManagerService.Stub.asInterface(ServiceManager.getService("mirror"));
    }

    @Override
    public void registerMirrorService(IZenviVikMirrorService service) throws RemoteException {
        // This uses addCallback rather than the IgnoreRemoteException variant used elsewhere. The
        // platform-side IMirrorService stub for this caller is passed to forwardMirrorService.
        mirrorServices.addCallback(service, this::forwardMirrorService);
    }

    private void forwardMirrorService(IMirrorService mirrorService) throws RemoteException {
        mirrorManagerService.registerMirrorService(mirrorService);
    }

    @Override
    public void setMirrorState(IZenviVikMirrorState mirrorState) throws RemoteException {
        // The cast requires a MirrorStateWrapper, such as one returned by
        // ZenviVikMirrorManager.getMirrorState. Any other IZenviVikMirrorState implementation
        // throws ClassCastException here.
        MirrorStateWrapper wrapper = (MirrorStateWrapper)mirrorState;
        mirrorManagerService.setMirrorState(wrapper.getMirrorState());
    }


    // Exposes each caller's IZenviVikMirrorService as an IMirrorService binder stub that the mirror
    // service can call back into.
    public static class ZenviVik5_0_MirrorMirrorServices extends ZenviVikCallbackHolders<IZenviVikMirrorService, IMirrorService> {

        @Override
        public IMirrorService createInnerCallback(IZenviVikMirrorService service) {
            // The generated Stub is a Binder, so this object can be passed to the mirror service
            // in another process. Each incoming call is forwarded to the caller's service with its
            // arguments unchanged.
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
}
