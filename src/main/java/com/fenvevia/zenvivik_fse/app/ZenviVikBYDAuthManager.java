/*
 * Requests authorisation at a given level from an authorisation system service that is fetched
 * once in the constructor. Each request wraps the caller's listener in a platform BYDAuthListener
 * through the nested holder, then sends that listener to the service together with the level. The
 * service's callback arrives on the wrapper and is forwarded to the caller's authCallback.
 */
package com.fenvevia.zenvivik_fse.app;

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

@Platform(versions = {
        "FSE_RUI",
        "FSE_5.0UI",
        "FSE5.1_5.0UI",
})
@Singleton(singleton = true)
public class ZenviVikBYDAuthManager implements IZenviVikBYDAuthManager {

    public final BYDAuthManager bydAuthManager;

    public ZenviVik_fse_BYDAuthListeners authListeners = new ZenviVik_fse_BYDAuthListeners();

    // Lint's WrongConstant check is suppressed because the service name passed to getSystemService
    // is not a Context constant.
    @SuppressLint("WrongConstant")
    public ZenviVikBYDAuthManager(Context context) {
        bydAuthManager = (BYDAuthManager) context.getSystemService("byd_auth");
    }

    @Override
    public void requestAuth(int authLevel, @NonNull IZenviVikBYDAuthListener listener) {
        // Registering and requesting happen in one step: the lambda sends the request along with
        // the freshly created platform listener. This class has no matching removal call.
        authListeners.addCallbackIgnoreRemoteException(listener,
                bydAuthListener -> sendAuthRequest(authLevel, bydAuthListener));
    }

    private void sendAuthRequest(int authLevel, BYDAuthListener listener) throws RemoteException {
        bydAuthManager.requestAuth(authLevel, listener);
    }

    public static class ZenviVik_fse_BYDAuthListeners extends ZenviVikCallbackHolders<IZenviVikBYDAuthListener, BYDAuthListener> {
        @Override
        public BYDAuthListener createInnerCallback(IZenviVikBYDAuthListener iZenviVikBYDAuthListener) {
            // The returned wrapper holds the caller listener, so each request keeps that listener
            // reachable for as long as the platform keeps the wrapper.
            return new BYDAuthListener() {

                @Keep
                public void callback(int i, int i1, String s) {
                    // The three callback values are forwarded in the same order; their meaning is
                    // set by the platform.
                    iZenviVikBYDAuthListener.authCallback(i, i1, s);
                }
            };
        }
    }
}
