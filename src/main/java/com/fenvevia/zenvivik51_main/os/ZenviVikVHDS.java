/*
 * Adapts the "vhds" binder service to IZenviVikVHDS, getting the service through vhdsBinderManager
 * on every call instead of holding a proxy in this class. Caller listeners are kept in
 * vhdsListener, whose stubs pass diagnostic responses back to them. The binder manager's
 * registerCallbackIfNeeded registers every held stub again on a service instance that it is given.
 */
package com.fenvevia.zenvivik51_main.os;

import android.os.IVHDS;
import android.os.IVhdsListener;
import android.os.RemoteException;
import android.os.ServiceManager;

import androidx.annotation.Keep;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.bindermanager.ZenviVikBinderManager;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.os.IZenviVikVHDS;
import com.fenvevia.zenvivik.os.IZenviVikVHDSListener;

import zenvivik.compat.Singleton;

@Platform(versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class ZenviVikVHDS implements IZenviVikVHDS {
    /**
     * Holder class pairing caller listeners with IVhdsListener stubs; each stub passes the command
     * int to its caller's listener unchanged.
     */
    public static class Di5_1_VhdsListener
            extends ZenviVikCallbackHolders<IZenviVikVHDSListener, IVhdsListener> {
        @Override
        public IVhdsListener createInnerCallback(IZenviVikVHDSListener callback) {
            return new IVhdsListener.Stub() {
                @Keep
                @Override
                public void diagnosticRsp(int command) {
                    callback.diagnosticRsp(command);
                }
            };
        }
    };

    public Di5_1_VhdsListener vhdsListener = new Di5_1_VhdsListener();

    /**
     * Its overrides tell ZenviVikBinderManager how to fetch the service by name and how to attach
     * the held listener stubs to a service instance; when they run is up to that manager.
     */
    public final ZenviVikBinderManager<IVHDS> vhdsBinderManager = new ZenviVikBinderManager<IVHDS>("vhds") {
        @Override
        public IVHDS getBinderService() {
            return IVHDS.Stub.asInterface(ServiceManager.getService("vhds"));
        }

        @Override
        public void registerCallbackIfNeeded(IVHDS iService) {
            // Registers each held stub on its own, so a failure for one is only logged by
            // registerListenerOn and the loop moves on to the next.
            vhdsListener.getInnerCallbackList().forEach(i -> registerListenerOn(iService, i));
        }

        public static void registerListenerOn(IVHDS iService, IVhdsListener listener) {
            try {
                iService.registerListener(listener);
            } catch (RemoteException e) {
                // Logged and not rethrown, so registerCallbackIfNeeded reports no failure to its
                // caller.
                e.printStackTrace();
            }
        }
    };

    public final IVHDS getVhdsService() throws RemoteException {
        // Every public method goes through here, so each call uses whatever service instance the
        // binder manager currently provides.
        return this.vhdsBinderManager.ensureAvailableService();
    }

    private void addVhdsListener(IVhdsListener listener) throws RemoteException {
        getVhdsService().registerListener(listener);
    }
    private void removeVhdsListener(IVhdsListener listener) throws RemoteException {
        getVhdsService().unregisterListener(listener);
    }

    @Override
    public void otaUpgradeNotify() throws RemoteException {
        getVhdsService().otaUpgradeNotify();
    }

    @Override
    public void registerListener(IZenviVikVHDSListener listener) throws RemoteException {
        // addVhdsListener registers the stub on the current service; a RemoteException from it can
        // reach the caller, since this method declares it.
        vhdsListener.addCallback(listener, this::addVhdsListener);
    }

    @Override
    public void remoteOrder(int flag, byte[] data, int count) throws RemoteException {
        getVhdsService().remoteOrder(flag, data, count);
    }

    @Override
    public void reportNetWorkStatus(int networkStatus) throws RemoteException {
        getVhdsService().reportNetWorkStatus(networkStatus);
    }

    @Override
    public void unregisterListener(IZenviVikVHDSListener listener) throws RemoteException {
        // Uses the same holder as registerListener, which supplies this listener's stub to
        // removeVhdsListener on the current service.
        vhdsListener.removeCallback(listener, this::removeVhdsListener);
    }
}
