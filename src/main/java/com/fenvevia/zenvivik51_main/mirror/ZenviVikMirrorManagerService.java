/*
 * Looks up the system service named "mirror" once, in the constructor, through ServiceManager and
 * the AIDL Stub.asInterface conversion. Each registered IZenviVik mirror service is wrapped by the
 * mirrorServices holder in an IMirrorService Binder stub. That stub lets the remote service call
 * back, and its calls are forwarded to the caller's object. State updates unwrap a
 * MirrorStateWrapper4 back to the platform MirrorState before sending it.
 */
package com.fenvevia.zenvivik51_main.mirror;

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

import zenvivik.compat.MirrorStateWrapper4;
import zenvivik.compat.Singleton;

/**
 * Adapter over the "mirror" system service. It converts IZenviVik mirror services and mirror states
 * into their com.fenvevia.mirror forms.
 */
@Singleton(singleton = true)
@Platform(versions = "Di5.1_5.0UI")
public class ZenviVikMirrorManagerService implements IZenviVikMirrorManagerService {
    /**
     * Set once in the constructor. The AIDL asInterface conversion yields null when it is given a
     * null binder.
     */
    public IMirrorManagerService mirrorManager;
    public ZenviVik5_0_MirrorMirrorServices mirrorServices;

    public static class ZenviVik5_0_MirrorMirrorServices extends ZenviVikCallbackHolders<IZenviVikMirrorService, IMirrorService> {

        @Override
        public com.fenvevia.mirror.IMirrorService createInnerCallback(final IZenviVikMirrorService listener) {
            // Stub is the generated Binder base, so this object can be handed to the mirror
            // service in another process. Any RemoteException thrown by the caller's object
            // propagates out of these methods.
            return new com.fenvevia.mirror.IMirrorService.Stub() {
                @Keep
                public void cancelStartActivityForMirror(String s, Intent intent) throws RemoteException {
                    listener.cancelStartActivityForMirror(s, intent);
                }

                @Keep
                public void startMirrorAppIfNeeded(String packageName) throws RemoteException {
                    listener.startMirrorAppIfNeeded(packageName);
                }
            };
        }
    }

    public ZenviVikMirrorManagerService(Context context) {
        this.mirrorServices = new ZenviVik5_0_MirrorMirrorServices();
        mirrorManager = com.fenvevia.mirror.IMirrorManagerService.Stub.asInterface(
                ServiceManager.getService("mirror"));
    }

    @Override
    public void registerMirrorService(IZenviVikMirrorService iZenviVikMirrorService) throws RemoteException {
        // Uses addCallback rather than the IgnoreRemoteException variant used by the other
        // managers. The method declares RemoteException for the registration done in
        // forwardMirrorService.
        mirrorServices.addCallback(iZenviVikMirrorService, m -> forwardMirrorService(m));
    }

    /**
     * Runs inside the holder's lambda with the Binder stub built for the caller's service.
     */
    private void forwardMirrorService(IMirrorService m) throws RemoteException {
        mirrorManager.registerMirrorService(m);
    }
    @Override
    public void setMirrorState(IZenviVikMirrorState iZenviVikMirrorState) throws RemoteException {
        // The argument must be a MirrorStateWrapper4, such as one returned by
        // ZenviVikMirrorManager.getMirrorState. Any other implementation throws ClassCastException,
        // and null throws NullPointerException on the next line.
        MirrorStateWrapper4 mirrorState = (MirrorStateWrapper4) iZenviVikMirrorState;
        mirrorManager.setMirrorState(mirrorState.getMirrorState());
    }

}
