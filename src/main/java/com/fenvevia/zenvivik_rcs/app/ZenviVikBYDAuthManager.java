/*
 * Asks the platform auth service to authorize a scene and reports the outcome through the app's
 * own listener. The service is looked up once, in the constructor. On each requestAuth call, the
 * listeners holder gives a platform BYDAuthListener for the app listener, and that object is what
 * the service calls back with scene, result and message.
 */
package com.fenvevia.zenvivik_rcs.app;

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

@Platform(versions = {"RCS_RUI"})
@Singleton(singleton = true)
public class ZenviVikBYDAuthManager implements IZenviVikBYDAuthManager {
    public final BYDAuthManager authManager;

    public ZenviVik_rcs_BYDAuthListeners listeners = new ZenviVik_rcs_BYDAuthListeners();

    // The service name is a plain string rather than one of the Context constants, which the lint
    // check flags; the annotation silences that check.
    @SuppressLint("WrongConstant")
    public ZenviVikBYDAuthManager(Context context) {
        authManager = (BYDAuthManager) context.getSystemService("byd_auth");
    }

    @Override
    public void requestAuth(int scene, @NonNull IZenviVikBYDAuthListener listener) {
        // The scene goes to the service unchanged, along with the inner BYDAuthListener that the
        // holder supplies for this listener.
        listeners.addCallbackIgnoreRemoteException(listener, (innerCallback) -> {
            requestAuthFromService(scene, innerCallback);
        });
    }

    private void requestAuthFromService(int scene, BYDAuthListener innerCallback) throws RemoteException {
        authManager.requestAuth(scene, innerCallback);
    }

    public static class ZenviVik_rcs_BYDAuthListeners extends ZenviVikCallbackHolders<IZenviVikBYDAuthListener, BYDAuthListener> {

        @Override
        public BYDAuthListener createInnerCallback(IZenviVikBYDAuthListener listener) {
            // The platform's callback becomes authCallback on the app side, and the arguments keep
            // their order.
            return new BYDAuthListener() {
                @Keep
                public void callback(int scene, int result, String message) {
                    listener.authCallback(scene, result, message);
                }
            };
        }
    }
}
