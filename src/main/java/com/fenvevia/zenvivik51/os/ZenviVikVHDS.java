/*
 * Adapts the "vhds" Binder service to IZenviVikVHDS. Each service call first asks binderManager
 * for a service through ensureAvailableService, whose getBinderService looks the binder up in
 * ServiceManager, and then forwards to it. Caller listeners are wrapped by the Di5_1_VhdsListener
 * holder into IVhdsListener stubs. registerCallbackIfNeeded walks that holder's stubs and
 * registers each one on a given service, reaching the holder through listenerOf.
 */
package com.fenvevia.zenvivik51.os;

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

@Singleton(singleton = true)
@Platform(versions = {"Di5.1_5.0UI"}, isDecoupled = true)
public class ZenviVikVHDS implements IZenviVikVHDS {
    // Field initializers run in declaration order, so this holder exists before binderManager is
    // built and whenever binderManager reads it through listenerOf; keep it above binderManager.
    public Di5_1_VhdsListener vhdsListener = new Di5_1_VhdsListener();
    public final ZenviVikBinderManager<IVHDS> binderManager = new ZenviVikBinderManager<IVHDS>("vhds") {
        @Override
        public IVHDS getBinderService() {
            return IVHDS.Stub.asInterface(ServiceManager.getService("vhds"));
        }

        // Re-registers the held listeners on a newly obtained service
        @Override
        public void registerCallbackIfNeeded(IVHDS vhds) {
            listenerOf(ZenviVikVHDS.this).getInnerCallbackList()
                    .forEach(callback -> registerListenerSafely(vhds, callback));
        }

        // Catches RemoteException per callback, so a failed registration is printed and forEach
        // moves on to the next stub instead of stopping.
        public static void registerListenerSafely(IVHDS vhds, IVhdsListener callback) {
            try {
                vhds.registerListener(callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    // Every call in this class goes through here, so ensureAvailableService decides per call which
    // IVHDS is used, and any RemoteException it throws passes to the caller.
    public final IVHDS getVhdsService() throws RemoteException {
        return binderManager.ensureAvailableService();
    }

    public static Di5_1_VhdsListener listenerOf(ZenviVikVHDS service) {
        return service.vhdsListener;
    }

    @Override
    public void otaUpgradeNotify() throws RemoteException {
        getVhdsService().otaUpgradeNotify();
    }

    @Override
    public void remoteOrder(int eventType, byte[] status, int length) throws RemoteException {
        // status and length go to the service together; nothing here checks length against
        // status.length.
        getVhdsService().remoteOrder(eventType, status, length);
    }

    @Override
    public void reportNetWorkStatus(int netWorkStatus) throws RemoteException {
        getVhdsService().reportNetWorkStatus(netWorkStatus);
    }

    @Override
    public void registerListener(IZenviVikVHDSListener listener) throws RemoteException {
        // The holder passes its stub for this listener to doRegisterVhdsListener, which fetches
        // the service through getVhdsService like every other call.
        vhdsListener.addCallback(listener, this::doRegisterVhdsListener);
    }

    private void doRegisterVhdsListener(IVhdsListener listener) throws RemoteException {
        getVhdsService().registerListener(listener);
    }

    @Override
    public void unregisterListener(IZenviVikVHDSListener listener) throws RemoteException {
        vhdsListener.removeCallback(listener, this::doUnregisterVhdsListener);
    }

    private void doUnregisterVhdsListener(IVhdsListener listener) throws RemoteException {
        getVhdsService().unregisterListener(listener);
    }

    public static class Di5_1_VhdsListener extends ZenviVikCallbackHolders<IZenviVikVHDSListener, IVhdsListener> {
        @Override
        public IVhdsListener createInnerCallback(IZenviVikVHDSListener delegate) {
            return new IVhdsListener.Stub() {
                @Keep
                @Override
                public void diagnosticRsp(int callbackType) {
                    delegate.diagnosticRsp(callbackType);
                }
            };
        }
    }
}
