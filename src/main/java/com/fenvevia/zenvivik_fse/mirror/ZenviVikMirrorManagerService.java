/*
 * Bridges client mirror services and mirror state to the system mirror manager service, which the
 * constructor looks up once under the name "mirror". A client IZenviVikMirrorService is added to
 * the mirrorServices holder with registerWithManager as the action, which passes the binder stub
 * built for that client to the system service. setMirrorState unwraps a MirrorStateWrapper and
 * sends the platform MirrorState on.
 */
package com.fenvevia.zenvivik_fse.mirror;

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

/**
 * 𝐹𝑆𝐸 镜像管理器服务
 */
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class ZenviVikMirrorManagerService implements IZenviVikMirrorManagerService {

    public ZenviVik5_0_MirrorMirrorServices mirrorServices;
    // Set once at construction. If no "mirror" binder exists then, the AIDL asInterface call
    // yields null and later calls through this field fail.
    public IMirrorManagerService mirrorManagerService;

    public ZenviVikMirrorManagerService(Context ctx) {
        mirrorServices = new ZenviVik5_0_MirrorMirrorServices();
        mirrorManagerService = IMirrorManagerService.Stub.asInterface(ServiceManager.getService("mirror"));
    }

    // Wraps each client IZenviVikMirrorService in an IMirrorService.Stub so the system mirror
    // service can call it over binder. Both calls are forwarded with their arguments unchanged.
    public static class ZenviVik5_0_MirrorMirrorServices extends ZenviVikCallbackHolders<IZenviVikMirrorService, IMirrorService> {
        @Override
        public IMirrorService createInnerCallback(IZenviVikMirrorService callback) {
            return new IMirrorService.Stub() {
                @Override
                @Keep
                public void startMirrorAppIfNeeded(String packageName) throws RemoteException {
                    callback.startMirrorAppIfNeeded(packageName);
                }

                @Override
                @Keep
                public void cancelStartActivityForMirror(String packageName, Intent intent) throws RemoteException {
                    callback.cancelStartActivityForMirror(packageName, intent);
                }
            };
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public void registerMirrorService(IZenviVikMirrorService callback) throws RemoteException {
        // This method declares RemoteException and uses the plain addCallback variant. The action,
        // registerWithManager, can throw RemoteException.
        mirrorServices.addCallback(callback, this::registerWithManager);
    }

    /**
     * @inheritDoc
     */
    @Override
    public void setMirrorState(IZenviVikMirrorState state) throws RemoteException {
        // The state must be non-null and created by this layer. Any other IZenviVikMirrorState
        // implementation throws ClassCastException.
        MirrorStateWrapper mirrorState = (MirrorStateWrapper) state;
        // The wrapper's getMirrorState supplies the platform MirrorState that
        // IMirrorManagerService expects.
        mirrorManagerService.setMirrorState(mirrorState.getMirrorState());
    }

    // Method reference target for addCallback. It receives the IMirrorService stub, not the client
    // callback.
    private void registerWithManager(IMirrorService mirrorService) throws RemoteException {
        mirrorManagerService.registerMirrorService(mirrorService);
    }

}
