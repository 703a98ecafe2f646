/*
 * Routes input-method queries and listener registration to the BydInputMethodManager singleton,
 * rethrowing its RemoteException to the caller. The two query methods forward directly. Listener
 * calls go through mirrorListeners, whose subclass wraps each IZenviVikIInputMethodListener in a
 * Binder IInputMethodListener.Stub. The static addSystemListener and removeSystemListener methods
 * take that stub and pass it to the system manager.
 */
package com.fenvevia.zenvivik51.view.inputmethod;

import android.content.Context;
import android.os.RemoteException;
import android.view.inputmethod.BydInputMethodManager;

import androidx.annotation.Keep;

import com.android.internal.view.IInputMethodListener;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.view.inputmethod.IZenviVikIInputMethodListener;
import com.fenvevia.zenvivik.view.inputmethod.IZenviVikInputMethodManager;

import zenvivik.compat.Singleton;

@Singleton(singleton = true)
@Platform(isDecoupled = true, versions = "Di5.1_5.0UI")
public class ZenviVikInputMethodManager implements IZenviVikInputMethodManager {

    public ZenviVikInputMethodManager(Context context) {
    }

    @Override
    public int getCurTokenDisplayId() throws RemoteException {
        // Looks up the system manager through getInstance on every call rather than keeping it in
        // a field, and returns its display id unchanged.
        return BydInputMethodManager.getInstance().getCurTokenDisplayId();
    }

    @Override
    public boolean getInputShownState() throws RemoteException {
        return BydInputMethodManager.getInstance().getInputShownState();
    }

    /**
     * Static so that addListener can pass it to the holder as a plain method reference; its
     * argument is the system-side stub, not the caller's listener.
     */
    public static void addSystemListener(IInputMethodListener listener) throws RemoteException {
        BydInputMethodManager.getInstance().addListener(listener);
    }

    public static void removeSystemListener(IInputMethodListener listener) throws RemoteException {
        BydInputMethodManager.getInstance().removeListener(listener);
    }

    /**
     * Pairs each ZenviVik listener with the system IInputMethodListener created for it.
     * removeListener passes only the outer listener, and the holder supplies the matching inner
     * one.
     */
    public ZenviVik5_1_MirrorListeners mirrorListeners = new ZenviVik5_1_MirrorListeners();

    @Override
    public void addListener(IZenviVikIInputMethodListener listener) throws RemoteException {
        // Uses addCallback, not an IgnoreRemoteException variant, and this method declares
        // RemoteException, so a binder failure during registration can reach the caller.
        mirrorListeners.addCallback(listener, ZenviVikInputMethodManager::addSystemListener);
    }

    @Override
    public void removeListener(IZenviVikIInputMethodListener listener) throws RemoteException {
        mirrorListeners.removeCallback(listener, ZenviVikInputMethodManager::removeSystemListener);
    }

    public static class ZenviVik5_1_MirrorListeners extends ZenviVikCallbackHolders<IZenviVikIInputMethodListener, IInputMethodListener> {
        @Override
        public IInputMethodListener createInnerCallback(IZenviVikIInputMethodListener listener) {
            return new IInputMethodListener.Stub() {
                @Keep
                @Override
                public void onShownStateChange(boolean keyboardShow, int display) throws RemoteException {
                    listener.onShownStateChange(keyboardShow, display);
                }
            };
        }
    }

}
