/*
 * Wraps the system "vhds" binder service behind IZenviVikVHDS. Every call first gets an IVHDS from
 * vhdsBinderManager through getVhdsService and then forwards its arguments unchanged. Listener
 * calls go through the vhdsListeners holder, which is given registerVhdsListener or
 * unregisterVhdsListener to reach the service. The binder manager replays that holder's inner
 * stubs onto a service instance in registerCallbackIfNeeded.
 */
package com.fenvevia.zenvivik30_30.os;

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
 * Di3.0 implementation of IZenviVikVHDS. Calls are forwarded to the "vhds" service, and outer
 * listeners are wrapped in IVhdsListener stubs held by vhdsListeners.
 */
@Singleton(singleton = true)
@Platform(versions = {"Di3.0_3.0UI"})
public class ZenviVikVHDS implements IZenviVikVHDS {

    // The anonymous binder manager below reads this field's inner callback list each time it
    // replays listeners.
    public Di5_1_VhdsListener vhdsListeners = new Di5_1_VhdsListener();

    // vhds 服务管理者
    public final ZenviVikBinderManager<IVHDS> vhdsBinderManager = new ZenviVikBinderManager<IVHDS>("vhds") {
        @Override
        public IVHDS getBinderService() {
            // If getService finds no "vhds" binder and returns null, the generated asInterface
            // returns null as well.
            return IVHDS.Stub.asInterface(ServiceManager.getService("vhds"));
        }

        @Override
        public void registerCallbackIfNeeded(IVHDS vhdsService) {
            // Registers every inner stub the holder keeps at that moment on the given service, so
            // listeners added earlier are attached to it too.
            vhdsListeners.getInnerCallbackList().forEach(callback -> registerListenerOn(vhdsService, callback));
        }

        private void registerListenerOn(IVHDS vhdsService, IVhdsListener iVhdsListener) {
            // A failure for one stub is printed and swallowed, so forEach goes on with the
            // remaining stubs.
            try {
                vhdsService.registerListener(iVhdsListener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void otaUpgradeNotify() throws RemoteException {
        getVhdsService().otaUpgradeNotify();
    }

    // The holder receives registerVhdsListener, which obtains the service through getVhdsService
    // before registering the inner stub on it.
    @Override
    public void registerListener(IZenviVikVHDSListener iDiVhdsListener) throws RemoteException {
        // 使用统一的逻辑处理回调注册/取消问题
        vhdsListeners.addCallback(iDiVhdsListener, this::registerVhdsListener);
    }

    @Override
    public void remoteOrder(int i, byte[] bytes, int i1) throws RemoteException {
        getVhdsService().remoteOrder(i, bytes, i1);
    }

    @Override
    public void reportNetWorkStatus(int i) throws RemoteException {
        getVhdsService().reportNetWorkStatus(i);
    }

    @Override
    public void unregisterListener(IZenviVikVHDSListener iDiVhdsListener) throws RemoteException {
        vhdsListeners.removeCallback(iDiVhdsListener, this::unregisterVhdsListener);
    }

    public final IVHDS getVhdsService() throws RemoteException {
        return vhdsBinderManager.ensureAvailableService();
    }

    private void registerVhdsListener(IVhdsListener iVhdsListener) throws RemoteException {
        getVhdsService().registerListener(iVhdsListener);
    }

    private void unregisterVhdsListener(IVhdsListener iVhdsListener) throws RemoteException {
        getVhdsService().unregisterListener(iVhdsListener);
    }

    public static class Di5_1_VhdsListener extends ZenviVikCallbackHolders<IZenviVikVHDSListener, IVhdsListener> {

        @Override
        public IVhdsListener createInnerCallback(IZenviVikVHDSListener listener) {
            // A new stub is built on each call, and its diagnosticRsp passes the result code
            // straight to the outer listener.
            return new IVhdsListener.Stub() {
                @Keep
                @Override
                public void diagnosticRsp(int result) {
                    listener.diagnosticRsp(result);
                }
            };
        }
    }
}
