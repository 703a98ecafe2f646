/*
 * Wraps the Di3.0 "byd_auth" system service and adapts its BYDAuthListener callbacks to
 * IZenviVikBYDAuthListener. requestAuth stores the caller's listener in the authListeners holder.
 * doRequestAuth then hands the holder's platform wrapper to the service together with pid. The
 * wrapper's callback passes callbackType, authObj and deviceNum unchanged to authCallback.
 */
package com.fenvevia.zenvivik30.app;

import android.annotation.SuppressLint;
import android.app.BYDAuthListener;
import android.app.BYDAuthManager;
import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikBYDAuthListener;
import com.fenvevia.zenvivik.app.IZenviVikBYDAuthManager;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;

import zenvivik.compat.Singleton;

/**
 * @see BYDAuthManager
 *
 */
@Singleton(singleton = true)
@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
public class ZenviVikBYDAuthManager implements IZenviVikBYDAuthManager {

    public final BYDAuthManager authManager;

    /*D3.0平台的内部回调*/
    public ZenviVik3_0_BYDAuthListeners authListeners = new ZenviVik3_0_BYDAuthListeners();

    @SuppressLint("WrongConstant")
    public ZenviVikBYDAuthManager(Context context) {
        // getSystemService returns Object, so the result is cast. "WrongConstant" is suppressed
        // because "byd_auth" is not a Context service-name constant.
        authManager = (BYDAuthManager) context.getSystemService("byd_auth");
    }

    @Override
    public void requestAuth(int pid, @NonNull IZenviVikBYDAuthListener listener) {
        // The lambda captures pid because the holder passes only the wrapper to the registration
        // step. A RemoteException from doRequestAuth does not reach the caller, since requestAuth
        // declares none.
        authListeners.addCallbackIgnoreRemoteException(listener, (it) -> {
            doRequestAuth(pid, it);
        });
    }

    private void doRequestAuth(int pid, BYDAuthListener listener) throws RemoteException {
        authManager.requestAuth(pid, listener);
    }


    public static class ZenviVik3_0_BYDAuthListeners extends ZenviVikCallbackHolders<IZenviVikBYDAuthListener, BYDAuthListener> {

        @Override
        public BYDAuthListener createInnerCallback(IZenviVikBYDAuthListener listener) {
            return new BYDAuthListener() {
                // @Keep keeps callback from being removed or renamed, because it carries no
                // @Override and is reached only through the platform interface.
                @Keep
                public void callback(int callbackType, int authObj, String deviceNum) {
                    listener.authCallback(callbackType, authObj, deviceNum);
                }
            };
        }
    }
}
