/*
 * Forwards authorization requests to the platform auth service. Each caller listener is wrapped
 * through authListeners, so the service reports results as callback(code, errorCode, errorMessage)
 * and the caller receives them as authCallback with the same three values.
 */
package com.fenvevia.zenvivik51.app;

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
@Platform(versions = "Di5.1_5.0UI",isDecoupled = true)
public class ZenviVikBYDAuthManager implements IZenviVikBYDAuthManager {
    public final BYDAuthManager authManager;

    /**
     * The service name is a string outside Context's annotated constants, so the lint check for
     * wrong constants is silenced.
     */
    @SuppressLint("WrongConstant")
    public ZenviVikBYDAuthManager(@NonNull Context context) {
        authManager = (BYDAuthManager) context.getSystemService("byd_auth");
    }

    /**
     * This takes the already-wrapped platform listener, so it can serve as the holder's registrar.
     */
    private void requestSystemAuth(int type, BYDAuthListener listener) throws RemoteException {
        authManager.requestAuth(type, listener);
    }

    @Override
    public void requestAuth(int type, @NonNull IZenviVikBYDAuthListener authListener) {
        // The lambda captures type, so each request reaches requestAuth with that type and with
        // the platform listener the holder built for authListener.
        authListeners.addCallbackIgnoreRemoteException(authListener,v-> requestSystemAuth(type, v));
    }

    public static class ZenviVik5_1_BYDAuthListeners extends ZenviVikCallbackHolders<IZenviVikBYDAuthListener, BYDAuthListener>{
        @Override
        public BYDAuthListener createInnerCallback(IZenviVikBYDAuthListener listener) {
            return new BYDAuthListener() {
                @Keep
                @Override
                public void callback(int code, int errorCode, String errorMessage) {
                    listener.authCallback(code,errorCode,errorMessage);
                }
            };
        }
    }

    public ZenviVik5_1_BYDAuthListeners authListeners = new ZenviVik5_1_BYDAuthListeners();
}
