/*
 * Requests authorisation from the platform auth service, which is obtained through the byd_auth
 * system-service name, and delivers the answer to a ZenviVik listener. Each request hands the
 * listener to a callback holder that wraps it in a system BYDAuthListener. The service calls that
 * wrapper back with the auth value, result code and message.
 */
package com.fenvevia.zenvivik_rse.app;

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

@Singleton(singleton = true)
@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
public class ZenviVikBYDAuthManager implements IZenviVikBYDAuthManager {
    public ZenviVik_rse_BYDAuthListeners authListeners = new ZenviVik_rse_BYDAuthListeners();
    public final BYDAuthManager authManager;

    // The lint suppression is needed because byd_auth is not one of the Context service-name
    // constants that lint recognises. The cast expects the service to be a BYDAuthManager; any
    // other type would throw ClassCastException here.
    @SuppressLint("WrongConstant")
    public ZenviVikBYDAuthManager(Context context) {
        authManager = (BYDAuthManager) context.getSystemService("byd_auth");
    }

    @Override
    public void requestAuth(int auth, @NonNull IZenviVikBYDAuthListener listener) {

        // The lambda captures auth, so the system request is sent with the auth value given here
        // and the wrapped listener the holder creates.
        authListeners.addCallbackIgnoreRemoteException(listener, callback -> requestSystemAuth(auth, callback));
    }

    private void requestSystemAuth(int auth, BYDAuthListener listener) throws RemoteException {
        authManager.requestAuth(auth, listener);
    }

    public static class ZenviVik_rse_BYDAuthListeners extends ZenviVikCallbackHolders<IZenviVikBYDAuthListener, BYDAuthListener> {

        @Override
        public BYDAuthListener createInnerCallback(IZenviVikBYDAuthListener listener) {
            return new BYDAuthListener() {
                @Keep
                public void callback(int auth, int resultCode, String msg) {
                    // The system's callback method is renamed to authCallback on the ZenviVik
                    // listener; the arguments pass through unchanged.
                    listener.authCallback(auth, resultCode, msg);
                }
            };
        }
    }
}
