/*
 * Requests permission authorization from the system auth service on behalf of ZenviVik callers.
 * The service is fetched once in the constructor and kept in a final field. requestAuth pairs the
 * caller's listener with a system BYDAuthListener in authListeners and passes that inner listener,
 * together with the flag, to BYDAuthManager.requestAuth. Results come back through the inner
 * listener's callback and are forwarded to authCallback.
 */
package com.fenvevia.zenvivik50.app;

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

@Platform(versions = "Di5.0_5.0UI")
@Singleton(singleton = true)
public class ZenviVikBYDAuthManager implements IZenviVikBYDAuthManager {

    public final BYDAuthManager authManager;

    public ZenviVik5_0_BYDAuthListeners authListeners = new ZenviVik5_0_BYDAuthListeners();

    @SuppressLint("WrongConstant")
    public ZenviVikBYDAuthManager(Context context) {
        // Looked up only once. If the lookup returns null, that null stays in the final field for
        // the life of this object.
        this.authManager = (BYDAuthManager) context.getSystemService("byd_auth");
    }

    private void requestSystemAuth(int flag, BYDAuthListener listener) throws RemoteException {
        authManager.requestAuth(flag, listener);
    }

    @Override
    public void requestAuth(int flag, @NonNull IZenviVikBYDAuthListener listener) {
        // requestAuth declares no checked exception and uses the ignore variant, so a
        // RemoteException from the service does not reach the caller as a checked exception.
        authListeners.addCallbackIgnoreRemoteException(listener, new ZenviVikCallbackHolders.Register<BYDAuthListener>() {
            @Override
            public void register(BYDAuthListener inner) throws RemoteException {
                requestSystemAuth(flag, inner);
            }
        });
    }

    public static class ZenviVik5_0_BYDAuthListeners extends ZenviVikCallbackHolders<IZenviVikBYDAuthListener, BYDAuthListener> {

        @Override
        public BYDAuthListener createInnerCallback(IZenviVikBYDAuthListener listener) {
            return new BYDAuthListener() {
                @Override
                @Keep
                public void callback(int permId, int result, String permName) {
                    // Arguments keep their order: permission id, result code, permission name.
                    listener.authCallback(permId, result, permName);
                }
            };
        }
    }
}
