/*
 * Bridges IZenviVikMirrorManagerService to the system binder service registered as "mirror". A
 * caller's IZenviVikMirrorService is stored in mirrorServices, which pairs it with an
 * IMirrorService.Stub adapter. forwardMirrorService passes that adapter to the binder service, and
 * binder calls arriving on the stub are forwarded to the caller's object. setMirrorState unwraps a
 * MirrorStateWrapper2 and sends the raw state to the same binder service.
 */
package com.fenvevia.zenvivik51.mirror;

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

/**
 * @Description ZenviVik 5.1的实现
 */
@Platform(isDecoupled = true, versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class ZenviVikMirrorManagerService implements IZenviVikMirrorManagerService {
    
    public ZenviVik5_0_MirrorMirrorServices mirrorServices = new ZenviVik5_0_MirrorMirrorServices();
    /**
     * This is looked up once, when the instance is created; if nothing is registered under
     * "mirror", getService returns null, asInterface then yields null, and later calls through
     * mirrorManager fail.
     */
    public IMirrorManagerService mirrorManager = IMirrorManagerService.Stub.asInterface(ServiceManager.getService("mirror"));
    
    /**
     * The Context is unused; the binder lookup happens in the field initializer.
     */
    public ZenviVikMirrorManagerService(Context context) {
    }
    
    private void forwardMirrorService(IMirrorService mirrorService) throws RemoteException {
        mirrorManager.registerMirrorService(mirrorService);
    }
    
    @Override
    public void registerMirrorService(IZenviVikMirrorService iZenviVikMirrorService) throws RemoteException {
        // It uses addCallback rather than the IgnoreRemoteException variant used elsewhere, and
        // the method declares RemoteException to its own caller.
        mirrorServices.addCallback(iZenviVikMirrorService, service -> {
            forwardMirrorService(service);
        });
    }
    
    @Override
    public void setMirrorState(IZenviVikMirrorState mirrorState) throws RemoteException {
        // The cast requires a MirrorStateWrapper2, such as one returned by
        // ZenviVikMirrorManager.getMirrorState; any other IZenviVikMirrorState implementation
        // causes a ClassCastException.
        MirrorStateWrapper2 mirrorStateWrapper2 = (MirrorStateWrapper2) mirrorState;
        mirrorManager.setMirrorState(mirrorStateWrapper2.getState());
    }
    
    public static class ZenviVik5_0_MirrorMirrorServices
            extends ZenviVikCallbackHolders<IZenviVikMirrorService, IMirrorService> {
        @Override
        public IMirrorService createInnerCallback(IZenviVikMirrorService callback) {
            // Because this is a Binder Stub, calls from the mirror service arrive on binder
            // threads. The wrapped IZenviVikMirrorService is then called on those threads.
            return new IMirrorService.Stub() {
                @Keep
                public void cancelStartActivityForMirror(String callerPackageName, Intent intent) throws RemoteException {
                    callback.cancelStartActivityForMirror(callerPackageName, intent);
                }
                
                @Keep
                public void startMirrorAppIfNeeded(String pkg) throws RemoteException {
                    callback.startMirrorAppIfNeeded(pkg);
                }
            };
        }
    }
}
