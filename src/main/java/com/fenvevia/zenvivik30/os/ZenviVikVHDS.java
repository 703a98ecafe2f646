/*
 * Exposes the "vhds" system service through IZenviVikVHDS. The three command methods forward
 * straight to the IVHDS proxy that getService obtains from binderManager. Listener calls go
 * through callbackHolder, which wraps each caller listener in a platform Stub and registers that
 * Stub on the service. binderManager reads the holder's inner callback list so that it can
 * register those Stubs again on a service it connects to.
 */
package com.fenvevia.zenvivik30.os;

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

@Platform(
        versions = "Di3.0_3.5UI"
)
@Singleton(singleton = true)
public class ZenviVikVHDS implements IZenviVikVHDS {
    /**
     * Adapts each IZenviVikVHDSListener to the platform IVhdsListener: every wrapped listener gets
     * its own Stub, which forwards diagnosticRsp unchanged.
     */
    public static class Di5_1_VhdsListener extends ZenviVikCallbackHolders<IZenviVikVHDSListener, IVhdsListener> {

        @Override
        public IVhdsListener createInnerCallback(final IZenviVikVHDSListener listener) {
            return new IVhdsListener.Stub() {
                @Keep
                @Override
                public void diagnosticRsp(int result) {
                    listener.diagnosticRsp(result);
                }
            };
        }
    }

    /**
     * Shared with binderManager below, which reads its inner callback list; a Stub registered by
     * any other path would not be in that list.
     */
    public Di5_1_VhdsListener callbackHolder = new Di5_1_VhdsListener();

    /**
     * Used by the holder as the registration step, so it receives the platform Stub rather than
     * the caller's listener.
     */
    private void registerVhdsListener(IVhdsListener listener) throws RemoteException {
        getService().registerListener(listener);
    }

    private void unregisterVhdsListener(IVhdsListener listener) throws RemoteException {
        getService().unregisterListener(listener);
    }

    @Override
    public void otaUpgradeNotify() throws RemoteException {
        getService().otaUpgradeNotify();
    }

    @Override
    public void remoteOrder(int arg1, byte[] arg2, int arg3) throws RemoteException {
        getService().remoteOrder(arg1, arg2, arg3);
    }

    @Override
    public void reportNetWorkStatus(int arg1) throws RemoteException {
        getService().reportNetWorkStatus(arg1);
    }

    @Override
    public void registerListener(IZenviVikVHDSListener zenviVikVHDSListener) throws RemoteException {
        // The holder supplies this listener's Stub to registerVhdsListener. Unlike the
        // IgnoreRemoteException variants used elsewhere, this call keeps the throws clause, so a
        // service RemoteException can reach the caller.
        callbackHolder.addCallback(zenviVikVHDSListener, this::registerVhdsListener);
    }

    @Override
    public void unregisterListener(IZenviVikVHDSListener zenviVikVHDSListener) throws RemoteException {
        callbackHolder.removeCallback(zenviVikVHDSListener, this::unregisterVhdsListener);
    }

    public final ZenviVikBinderManager<IVHDS> binderManager = new ZenviVikBinderManager<IVHDS>("vhds") {
        @Override
        public IVHDS getBinderService() {
            // Looks up the binder registered under the same "vhds" name given to the manager's
            // constructor, and wraps it as an IVHDS proxy.
            return IVHDS.Stub.asInterface(ServiceManager.getService("vhds"));
        }

        private void registerListenerOn(IVHDS service, IVhdsListener callback) {
            // The failure is caught per callback, so one Stub that fails to register does not stop
            // the forEach below from reaching the rest.
            try {
                service.registerListener(callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        // Re-registers every held inner callback on a (re)connected service
        @Override
        public void registerCallbackIfNeeded(IVHDS service) {
            callbackHolder.getInnerCallbackList().forEach(callback -> registerListenerOn(service, callback));
        }
    };

    /**
     * Every service call in this class goes through binderManager.ensureAvailableService here; the
     * forwarding methods add nothing else.
     */
    public final IVHDS getService() throws RemoteException {
        return binderManager.ensureAvailableService();
    }
}
