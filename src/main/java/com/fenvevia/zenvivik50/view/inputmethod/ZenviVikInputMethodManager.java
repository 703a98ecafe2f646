/*
 * Adapts the ZenviVik input method interface to the platform input method services. The
 * InputMethodManager is fetched in the constructor. The token display id, the shown state and
 * listener add and remove all go through a singleton obtained from getInstance() on each call.
 * Listeners are wrapped through a callback holder: the holder builds an IInputMethodListener stub,
 * and a lambda passes that stub to the singleton.
 */
package com.fenvevia.zenvivik50.view.inputmethod;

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

/**
 * Adapter from the ZenviVik input method interface to the platform InputMethodManager. It adds
 * listener support through a callback holder.
 */
@Platform(versions = "Di5.0_5.0UI")
@Singleton(singleton = true)
public class ZenviVikInputMethodManager implements IZenviVikInputMethodManager {
    public ZenviVik5_0_InputMethodListeners inputMethodListeners
            = new ZenviVik5_0_InputMethodListeners();

    public final InputMethodManager inputMethodManager;

    public ZenviVikInputMethodManager(Context context) {
        // Uses the Context.INPUT_METHOD_SERVICE constant, so unlike the other adapters no lint
        // suppression is needed.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void addListener(IZenviVikIInputMethodListener iInputMethodListener) {
        // The lambda receives the IInputMethodListener stub built by createInnerCallback and adds
        // it through doAddListener.
        inputMethodListeners.addCallbackIgnoreRemoteException(iInputMethodListener,
                iIInputMethodListener -> doAddListener(iIInputMethodListener));
    }

    @Override
    public int getCurTokenDisplayId() {
        // The singleton is fetched again on every call instead of being cached in a field.
        return BydInputMethodManager.getInstance().getCurTokenDisplayId();
    }

    @Override
    public boolean getInputShownState() {
        return BydInputMethodManager.getInstance().getInputShownState();
    }

    @Override
    public void removeListener(IZenviVikIInputMethodListener iInputMethodListener) {
        // Removal goes through the same holder, and the stub it supplies is passed to
        // doRemoveListener.
        inputMethodListeners.removeCallbackIgnoreRemoteException(iInputMethodListener,
                iIInputMethodListener -> doRemoveListener(iIInputMethodListener));
    }

    private void doAddListener(IInputMethodListener iIInputMethodListener) throws RemoteException {
        BydInputMethodManager.getInstance().addListener(iIInputMethodListener);
    }

    private void doRemoveListener(IInputMethodListener iInputMethodListener) throws RemoteException {
        BydInputMethodManager.getInstance().removeListener(iInputMethodListener);
    }

    public static class ZenviVik5_0_InputMethodListeners extends ZenviVikCallbackHolders<IZenviVikIInputMethodListener,
            IInputMethodListener> {
        @Override
        public IInputMethodListener createInnerCallback(IZenviVikIInputMethodListener iInputMethodListener) {
            // Forwards isShow and displayId unchanged; the call arrives on a binder thread, so the
            // ZenviVik listener runs off the main thread.
            return new IInputMethodListener.Stub() {
                @Override
                @Keep
                public void onShownStateChange(boolean isShow, int displayId) throws RemoteException {
                    iInputMethodListener.onShownStateChange(isShow, displayId);
                }
            };
        }
    }
}
