/*
 * Connects client IZenviVikMirrorService implementations and mirror states to the platform mirror
 * manager binder on RCS. The constructor looks up the "mirror" service once and keeps the
 * IMirrorManagerService proxy for later calls. registerMirrorService hands the client to a
 * callback holder together with registerToSystem. The holder's createInnerCallback yields an
 * IMirrorService.Stub that forwards both incoming calls to the client. setMirrorState takes the
 * MirrorStateAdapter produced by ZenviVikMirrorManager's listeners and sends the unwrapped
 * platform state back through the same proxy.
 */
package com.fenvevia.zenvivik_rcs.mirror;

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

import zenvivik.compat.MirrorStateAdapter;
import zenvivik.compat.Singleton;

@Singleton(singleton = true)
@Platform(versions = "RCS_RUI")
public class ZenviVikMirrorManagerService implements IZenviVikMirrorManagerService {

    /**
     * If ServiceManager has no "mirror" service at construction, getService returns null,
     * asInterface returns null, and this field stays null.
     */
    public IMirrorManagerService mirrorManagerService;
    public ZenviVik_rcs_MirrorMirrorcsrvices listeners;

    public ZenviVikMirrorManagerService(Context context) {
        listeners = new ZenviVik_rcs_MirrorMirrorcsrvices();
        mirrorManagerService = IMirrorManagerService.Stub.asInterface(ServiceManager.getService("mirror"));
    }

    private void registerToSystem(IMirrorService mirrorService2) throws RemoteException {
        mirrorManagerService.registerMirrorService(mirrorService2);
    }

    @Override
    public void registerMirrorService(IZenviVikMirrorService mirrorService) throws RemoteException {
        // Uses addCallback rather than the IgnoreRemoteException variant, matching this method's
        // throws RemoteException clause.
        listeners.addCallback(mirrorService, this::registerToSystem);
    }

    public static class ZenviVik_rcs_MirrorMirrorcsrvices extends ZenviVikCallbackHolders<IZenviVikMirrorService, IMirrorService> {

        @Override
        public IMirrorService createInnerCallback(IZenviVikMirrorService mirrorService) {
            // Each call builds a new local binder that the platform service calls back into. @Keep
            // stops code shrinking from removing the two forwarding methods, which carry no
            // @Override.
            return new IMirrorService.Stub() {
                @Keep
                public void startMirrorAppIfNeeded(String packageName) throws RemoteException {
                    mirrorService.startMirrorAppIfNeeded(packageName);
                }

                @Keep
                public void cancelStartActivityForMirror(String packageName,Intent intent) throws RemoteException {
                    mirrorService.cancelStartActivityForMirror(packageName,intent);
                }
            };
        }
    }

    @Override
    public void setMirrorState(IZenviVikMirrorState mirrorState) throws RemoteException {
        // Only states built by MirrorStateAdapter are accepted. Any other IZenviVikMirrorState fails
        // this cast with ClassCastException.
        MirrorStateAdapter adapter = (MirrorStateAdapter)mirrorState;
        // Sends the platform state held inside the adapter to the mirror manager binder looked up
        // in the constructor.
        mirrorManagerService.setMirrorState(adapter.getMirrorState());
    }
}
