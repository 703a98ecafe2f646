/*
 * Wraps the auth system service that the context returns for the "byd_auth" name. requestAuth
 * adapts the caller's listener into a BYDAuthListener through authListeners. It then issues the
 * request with that adapter, so results reach authCallback with the same two ints and string.
 */
package com.fenvevia.zenvivik_DiR.app;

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
@Platform(versions = {"DiR_RUI"})
public class ZenviVikBYDAuthManager implements IZenviVikBYDAuthManager {
    public final BYDAuthManager authManager;

    // The service name is not one of the Context constants, which is why the WrongConstant lint
    // check is suppressed.
    @SuppressLint("WrongConstant")
    public ZenviVikBYDAuthManager(Context context) {
        this.authManager = (BYDAuthManager) context.getSystemService("byd_auth");
    }

    // Each adapter forwards callback(i, i2, s) to authCallback with the arguments in the same
    // order.
    public static class ZenviVikDiR_BYDAuthListeners extends ZenviVikCallbackHolders<IZenviVikBYDAuthListener, BYDAuthListener> {
        @Override
        public BYDAuthListener createInnerCallback(IZenviVikBYDAuthListener listener) {
            return new BYDAuthListener() {
                @Keep
                public void callback(int i, int i2, String s) {
                    listener.authCallback(i, i2, s);
                }
            };
        }
    }

    public ZenviVikDiR_BYDAuthListeners authListeners = new ZenviVikDiR_BYDAuthListeners();

    // Private, so the only path from this class to requestAuth on the service runs through
    // authListeners.
    private void requestAuthFromService(int authType, BYDAuthListener listener) throws RemoteException {
        authManager.requestAuth(authType, listener);
    }

    public void requestAuth(int authType, @NonNull final IZenviVikBYDAuthListener authListener) {
        // The lambda captures authType, so each call registers the adapter and starts the request
        // in one step. The ignoring variant keeps RemoteException out of this method's signature.
        authListeners.addCallbackIgnoreRemoteException(authListener, listener -> requestAuthFromService(authType, listener));
    }
}
