/*
 * Forwards network-status reports, remote orders and OTA notices to the "vhds" service. Listeners
 * are kept in the listeners holder, which wraps each one in a platform stub and registers it with
 * the service currently provided. registerCallbackIfNeeded then registers every stub the holder
 * lists with whatever IVHDS it is given.
 */
package com.fenvevia.zenvivik_DiR.os;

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
 * Adapter from IZenviVikVHDS onto the "vhds" binder service, for DiR_RUI only. Every call obtains
 * the service through binderManager rather than a cached IVHDS.
 */
@Platform(
  versions = {"DiR_RUI"}
)
@Singleton(
  singleton = true
)
public class ZenviVikVHDS implements IZenviVikVHDS {

    // Wraps each ZenviVik listener in a stub whose diagnosticRsp passes the task id through
    // unchanged.
    public static class Di5_1_VhdsListener extends ZenviVikCallbackHolders<IZenviVikVHDSListener, IVhdsListener> {
        @Override
        public IVhdsListener createInnerCallback(IZenviVikVHDSListener listener) {
            return new IVhdsListener.Stub() {
                @Keep
                public void diagnosticRsp(int taskID) {
                    listener.diagnosticRsp(taskID);
                }
            };
        }
    }

    // Declared before listeners, so field initialisation creates it first; its overrides reach
    // listeners only through getVhdsListener, at the moment they run.
    public final ZenviVikBinderManager<IVHDS> binderManager = new ZenviVikBinderManager<IVHDS>("vhds") {
        // Registers all known listeners with a newly obtained service.
        @Override
        public void registerCallbackIfNeeded(IVHDS newService) {
            // This reads listeners at call time. That field is assigned after binderManager, so
            // this must not run from inside ZenviVikBinderManager's constructor.
            Di5_1_VhdsListener listener = getVhdsListener(ZenviVikVHDS.this);
            listener.getInnerCallbackList().forEach(function -> registerListenerTo(newService, function));
        }

        @Override
        public IVHDS getBinderService() {
            // The service is looked up by name each time this is called, and asInterface of a null
            // binder yields null.
            return IVHDS.Stub.asInterface(ServiceManager.getService("vhds"));
        }

        // Catching RemoteException here means a failed registration is only printed, and the
        // forEach goes on to the next listener.
        public static void registerListenerTo(IVHDS vhds, IVhdsListener listener) {
            try {
                vhds.registerListener(listener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    // Holds the stubs that registerCallbackIfNeeded registers again; the field is not final.
    public Di5_1_VhdsListener listeners = new Di5_1_VhdsListener();

    // Static accessor used from inside binderManager's anonymous class.
    public static Di5_1_VhdsListener getVhdsListener(ZenviVikVHDS vhds) {
        return vhds.listeners;
    }

    public final IVHDS getVhdsService() throws RemoteException {
        // Every service call in this class goes through here, so all of them use whatever
        // binderManager currently provides.
        return binderManager.ensureAvailableService();
    }

    private void registerVhdsListener(IVhdsListener listener) throws RemoteException {
        getVhdsService().registerListener(listener);
    }

    private void unregisterVhdsListener(IVhdsListener listener) throws RemoteException {
        getVhdsService().unregisterListener(listener);
    }

    @Override
    public void registerListener(IZenviVikVHDSListener listener) throws RemoteException {
        // The holder wraps the listener, and registerVhdsListener registers the stub with the
        // current service; a RemoteException reaches the caller.
        listeners.addCallback(listener, this::registerVhdsListener);
    }

    @Override
    public void unregisterListener(IZenviVikVHDSListener listener) throws RemoteException {
        listeners.removeCallback(listener, this::unregisterVhdsListener);
    }

    @Override
    public void reportNetWorkStatus(int isConnectStatus) throws RemoteException {
        getVhdsService().reportNetWorkStatus(isConnectStatus);
    }

    @Override
    public void remoteOrder(int order, byte[] message, int mode) throws RemoteException {
        // order, message and mode pass through unchanged.
        getVhdsService().remoteOrder(order, message, mode);
    }

    @Override
    public void otaUpgradeNotify() throws RemoteException {
        getVhdsService().otaUpgradeNotify();
    }
}
