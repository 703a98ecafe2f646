/*
 * Reports input-method visibility through the app's own listener interface. The current token's
 * display id and the shown state are both read from the shared BydInputMethodManager instance, and
 * listeners are added to and removed from that same instance. For each app listener,
 * mirrorListeners builds a platform IInputMethodListener that passes on onShownStateChange with
 * the visibility flag and the display id.
 */
package com.fenvevia.zenvivik_fse.view.inputmethod;

import android.content.Context;
import android.os.RemoteException;
import android.view.inputmethod.BydInputMethodManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Keep;

import com.android.internal.view.IInputMethodListener;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.view.inputmethod.IZenviVikIInputMethodListener;
import com.fenvevia.zenvivik.view.inputmethod.IZenviVikInputMethodManager;

import zenvivik.compat.Singleton;

@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class ZenviVikInputMethodManager implements IZenviVikInputMethodManager {

    public ZenviVik_fse_MirrorListeners mirrorListeners = new ZenviVik_fse_MirrorListeners();

    public final InputMethodManager inputMethodManager;

    // The input method service is looked up once, here, from the Context passed at construction.
    public ZenviVikInputMethodManager(Context context) {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void addListener(IZenviVikIInputMethodListener listener) {
        //innerCallback 回调了 listener 的方法，再把 innerCallback 添加到 inputMethodManager 中。
        mirrorListeners.addCallbackIgnoreRemoteException(listener, (innerCallback) -> {
            addImeListener(innerCallback);
        });
    }

    // Registration goes to the platform singleton returned by BydInputMethodManager.getInstance().
    // Any RemoteException it throws is passed back into the holder's lambda in addListener.
    private void addImeListener(IInputMethodListener innerCallback) throws RemoteException {
        BydInputMethodManager.getInstance().addListener(innerCallback);
    }

    // Both state queries call the platform singleton every time and return its value unchanged;
    // nothing is cached in this class.
    @Override
    public int getCurTokenDisplayId() {
        return BydInputMethodManager.getInstance().getCurTokenDisplayId();
    }

    @Override
    public boolean getInputShownState() {
        return BydInputMethodManager.getInstance().getInputShownState();
    }

    @Override
    public void removeListener(IZenviVikIInputMethodListener listener) {
        // Works like addListener in reverse. The holder supplies the inner IInputMethodListener,
        // and the lambda removes it from the platform singleton. A RemoteException from that call
        // is left to the holder, as it is on registration.
        mirrorListeners.removeCallbackIgnoreRemoteException(listener, innerCallback -> {
            removeImeListener(innerCallback);
        });
    }

    private void removeImeListener(IInputMethodListener innerCallback) throws RemoteException {
        BydInputMethodManager.getInstance().removeListener(innerCallback);
    }

    //把 IZenviVikIInputMethodListener 包装为系统的 IInputMethodListener。
    public static class ZenviVik_fse_MirrorListeners extends ZenviVikCallbackHolders<IZenviVikIInputMethodListener, IInputMethodListener> {

        @Override
        public IInputMethodListener createInnerCallback(IZenviVikIInputMethodListener listener) {
            return new IInputMethodListener.Stub() {
                @Keep
                public void onShownStateChange(boolean visible, int displayId) throws RemoteException {
                    // The flag and display id reach the app listener in the order the platform
                    // delivers them.
                    listener.onShownStateChange(visible, displayId);
                }
            };
        }
    }
}
