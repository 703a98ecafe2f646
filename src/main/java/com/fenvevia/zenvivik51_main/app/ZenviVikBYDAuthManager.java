/*
 * Requests authorization from the system auth service on the caller's behalf. The constructor
 * looks up the service by name through the given Context and casts it to BYDAuthManager.
 * requestAuth wraps the caller's listener in a BYDAuthListener through authListeners, then passes
 * that inner listener, together with the auth type, to authManager.requestAuth.
 */
package com.fenvevia.zenvivik51_main.app;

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

@Platform(versions = { "Di5.1_5.0UI" })
@Singleton(singleton = true)
public class ZenviVikBYDAuthManager implements IZenviVikBYDAuthManager {

    // The lint check is suppressed because "byd_auth" is not one of the Context service-name
    // constants it recognizes.
    @SuppressLint("WrongConstant")
    public ZenviVikBYDAuthManager(Context context) {
        // 5.1 通过系统服务获取管理者
        authManager = (BYDAuthManager) context.getSystemService("byd_auth");
    }

    public final BYDAuthManager authManager;

    private void doRequestAuth(int authType, BYDAuthListener listener) throws RemoteException {
        authManager.requestAuth(authType, listener);
    }

    @Override
    public void requestAuth(int authType, @NonNull IZenviVikBYDAuthListener authListener) {
        // The lambda captures authType so the holder's one-argument register step can still pass
        // it on. The IgnoreRemoteException variant is used because this method declares no
        // RemoteException while doRequestAuth does.
        authListeners.addCallbackIgnoreRemoteException(authListener, (inner) -> doRequestAuth(authType, inner));
    }

    public static class ZenviVik5_1_BYDAuthListeners extends ZenviVikCallbackHolders<IZenviVikBYDAuthListener, BYDAuthListener> {
        @Override
        public BYDAuthListener createInnerCallback(IZenviVikBYDAuthListener outer) {
            return new BYDAuthListener() {
                @Keep
                @Override
                public void callback(int authCode, final int authResult, String errorMessage) {
                    outer.authCallback(authCode, authResult, errorMessage);
                }
            };
        }
    }

    public ZenviVik5_1_BYDAuthListeners authListeners = new ZenviVik5_1_BYDAuthListeners();
}
