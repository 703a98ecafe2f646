/*
 * Connects IZenviVikVHDS callers to the "vhds" service through a binder manager that supplies an
 * IVHDS for each call. For listener registration, each caller listener is wrapped in a platform
 * stub held by vhdsListener, and that stub is registered with the service current at that moment.
 * registerCallbackIfNeeded registers every held stub with a given service, so stubs added earlier
 * can be attached to a service instance obtained later.
 */
package com.fenvevia.zenvivik50.os;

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

/**
 * Adapts the "vhds" binder to IZenviVikVHDS. Every service call gets its IVHDS from binderManager
 * rather than from a field here.
 */
@Platform(versions = "Di5.0_5.0UI")
@Singleton(singleton = true)
public class ZenviVikVHDS implements IZenviVikVHDS {
    /**
     * Field initializers run in textual order, so vhdsListener exists before the anonymous
     * binderManager is built. That anonymous class reads it through the enclosing instance.
     */
    public Di5_1_VhdsListener vhdsListener = new Di5_1_VhdsListener();

    public final ZenviVikBinderManager<IVHDS> binderManager = new ZenviVikBinderManager<IVHDS>("vhds") {
        @Override
        public IVHDS getBinderService() {
            return IVHDS.Stub.asInterface(ServiceManager.getService("vhds"));
        }

        @Override
        public void registerCallbackIfNeeded(IVHDS service) {
            // Each held stub is registered on its own. A failure is caught inside
            // registerInnerListener, so the remaining stubs are still registered.
            vhdsListener.getInnerCallbackList().forEach(iVhdsListener -> registerInnerListener(service, iVhdsListener));
        }

        // Catches RemoteException and only prints its stack trace, so the caller gets no signal
        // that a registration failed.
        public static void registerInnerListener(IVHDS vhds, IVhdsListener vhdsListener) {
            try {
                vhds.registerListener(vhdsListener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    public static class Di5_1_VhdsListener extends ZenviVikCallbackHolders<IZenviVikVHDSListener, IVhdsListener> {
        @Override
        public IVhdsListener createInnerCallback(IZenviVikVHDSListener callback) {
            return new IVhdsListener.Stub() {
                @Keep
                @Override
                public void diagnosticRsp(int rsp) {
                    callback.diagnosticRsp(rsp);
                }
            };
        }
    }

    public final IVHDS getVhdsService() throws RemoteException {
        // Any RemoteException from ensureAvailableService propagates out of whichever public
        // method asked for the service.
        return binderManager.ensureAvailableService();
    }

    private void registerWithService(IVhdsListener callback) throws RemoteException {
        getVhdsService().registerListener(callback);
    }

    private void unregisterWithService(IVhdsListener callback) throws RemoteException {
        getVhdsService().unregisterListener(callback);
    }

    @Override
    public void registerListener(IZenviVikVHDSListener listener) throws RemoteException {
        // The helper fetches the service at registration time, so the stub goes to whichever
        // binder is current then.
        vhdsListener.addCallback(listener, this::registerWithService);
    }

    @Override
    public void unregisterListener(IZenviVikVHDSListener listener) throws RemoteException {
        vhdsListener.removeCallback(listener, this::unregisterWithService);
    }

    @Override
    public void remoteOrder(int order, byte[] bytes, int length) throws RemoteException {
        getVhdsService().remoteOrder(order, bytes, length);
    }

    @Override
    public void otaUpgradeNotify() throws RemoteException {
        getVhdsService().otaUpgradeNotify();
    }

    @Override
    public void reportNetWorkStatus(int status) throws RemoteException {
        // Like the two methods above, the int is passed through with no range check here.
        getVhdsService().reportNetWorkStatus(status);
    }
}
