/*
 * Requests authorization from the "byd_auth" system service and delivers the outcome to a ZenviVik
 * listener. Each requestAuth call hands the listener to authListeners, which adapts it to a
 * BYDAuthListener. The lambda then sends the request with that adapter, and the result comes back
 * through the adapter's callback.
 */
package com.fenvevia.zenvivik_ries.app;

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
@Platform(versions = { "RIES_RUI", "RIES_5.0UI"})
public class ZenviVikBYDAuthManager implements IZenviVikBYDAuthManager {
    public ZenviVik_ries_BYDAuthListeners authListeners = new ZenviVik_ries_BYDAuthListeners();
    public final BYDAuthManager authManager;

    public static class ZenviVik_ries_BYDAuthListeners extends ZenviVikCallbackHolders<IZenviVikBYDAuthListener, BYDAuthListener> {
        @Override
        public BYDAuthListener createInnerCallback(IZenviVikBYDAuthListener listener) {
            return new BYDAuthListener(){
                @Keep
                public void callback(int type, int result, String msg) {
                    // The framework's callback arrives at the ZenviVik listener as authCallback,
                    // with type, result and msg unchanged.
                    listener.authCallback(type, result, msg);
                }
            };
        }
    }

    // WrongConstant is suppressed because "byd_auth" is not a service-name constant declared by
    // Context. The cast expects the returned service to be a BYDAuthManager.
    @SuppressLint("WrongConstant")
    public ZenviVikBYDAuthManager(Context context){
        authManager = (BYDAuthManager) context.getSystemService("byd_auth");
    }

    private void sendAuthRequest(int authType, BYDAuthListener listener) throws RemoteException {
        authManager.requestAuth(authType,listener);
    }

    @Override
    public void requestAuth(final int authType, @NonNull IZenviVikBYDAuthListener listener) {
        // The request is issued inside the holder's add call. The lambda captures authType and
        // passes the holder's adapter as the listener.
        authListeners.addCallbackIgnoreRemoteException(listener,(innerListener)->sendAuthRequest(authType,innerListener));
    }
}
