/*
 * Wraps the VHDS binder service, obtained through a ZenviVikBinderManager under "vhds", behind
 * IZenviVikVHDS. Every service call goes through getVhdsService, which asks the manager for an
 * available binder, so the methods work against whichever binder the manager currently holds.
 * Di5_1_VhdsListener wraps listeners in binder stubs, and the manager's registerCallbackIfNeeded
 * hook replays those stubs onto each newly obtained binder.
 */
package com.fenvevia.zenvivik40.os;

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

@Platform(versions = "Di4.0_3.5UI")
@Singleton(singleton = true)
public class ZenviVikVHDS implements IZenviVikVHDS {
    /**
     * Shared between the public listener methods and the manager's re-registration hook, which
     * reads it through getVhdsListeners.
     */
    public Di5_1_VhdsListener vhdsListeners = new Di5_1_VhdsListener();
    public final ZenviVikBinderManager<IVHDS> binderManager = new ZenviVikBinderManager<IVHDS>("vhds") {
        @Override
        public IVHDS getBinderService() {
            // IVHDS.Stub.asInterface returns null for a null binder, so this is null whenever
            // ServiceManager has no "vhds" service published.
            return IVHDS.Stub.asInterface(ServiceManager.getService("vhds"));
        }

        public static void registerListenerOn(IVHDS vhdsService, IVhdsListener listener) {
            // A RemoteException for one stub is printed and swallowed. The forEach in
            // registerCallbackIfNeeded then carries on with the remaining stubs instead of
            // stopping at the first failure.
            try {
                vhdsService.registerListener(listener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        // Re-registers every known listener on a newly obtained service binder
        @Override
        public void registerCallbackIfNeeded(IVHDS vhds) {
            getVhdsListeners(ZenviVikVHDS.this)
                    .getInnerCallbackList()
                    .forEach(it -> registerListenerOn(vhds, it));
        }
    };

    @Override
    public void otaUpgradeNotify() throws RemoteException {
        getVhdsService().otaUpgradeNotify();
    }

    @Override
    public void registerListener(IZenviVikVHDSListener listener) throws RemoteException {
        // The holder wraps the listener, and registerVhdsListener sends the resulting stub to the
        // current binder. A later rebind re-registers the same stub through the hook.
        vhdsListeners.addCallback(listener, this::registerVhdsListener);
    }

    @Override
    public void remoteOrder(int fid, byte[] data, int length) throws RemoteException {
        getVhdsService().remoteOrder(fid, data, length);
    }

    @Override
    public void reportNetWorkStatus(int status) throws RemoteException {
        getVhdsService().reportNetWorkStatus(status);
    }

    @Override
    public void unregisterListener(IZenviVikVHDSListener listener) throws RemoteException {
        vhdsListeners.removeCallback(listener, this::unregisterVhdsListener);
    }

    public final IVHDS getVhdsService() throws RemoteException {
        // Returns whatever binder the manager yields; a RemoteException from the manager
        // propagates to the public caller.
        return binderManager.ensureAvailableService();
    }

    public static Di5_1_VhdsListener getVhdsListeners(ZenviVikVHDS zenviVikVHDS) {
        return zenviVikVHDS.vhdsListeners;
    }

    private void registerVhdsListener(IVhdsListener binderListener) throws RemoteException {
        getVhdsService().registerListener(binderListener);
    }

    private void unregisterVhdsListener(IVhdsListener binderListener) throws RemoteException {
        getVhdsService().unregisterListener(binderListener);
    }

    /**
     * Its stubs forward only diagnosticRsp, passing the status unchanged to the wrapped listener.
     */
    public static class Di5_1_VhdsListener extends ZenviVikCallbackHolders<IZenviVikVHDSListener, IVhdsListener> {
        @Override
        public IVhdsListener createInnerCallback(IZenviVikVHDSListener listener) {
            return new IVhdsListener.Stub() {
                @Keep
                public void diagnosticRsp(int status) {
                    listener.diagnosticRsp(status);
                }
            };
        }
    }
}
