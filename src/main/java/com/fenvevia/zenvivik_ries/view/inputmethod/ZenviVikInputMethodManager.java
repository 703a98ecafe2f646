/*
 * Adapts the platform input-method service to the ZenviVik interface. The display-id and
 * shown-state queries go straight to the BydInputMethodManager singleton. Each ZenviVik listener
 * is handed to a callback holder, whose createInnerCallback wraps it in a system
 * IInputMethodListener binder stub; that stub is added to or removed from the same singleton. The
 * holder field is initialised before the constructor body runs, so it exists as soon as
 * construction ends.
 */
package com.fenvevia.zenvivik_ries.view.inputmethod;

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

@Singleton(singleton = true)
@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
public class ZenviVikInputMethodManager implements IZenviVikInputMethodManager {
    public ZenviVik_ries_InputMethodListeners inputMethodListeners = new ZenviVik_ries_InputMethodListeners();


    public ZenviVikInputMethodManager(Context context) {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public final InputMethodManager inputMethodManager;

    @Override
    public int getCurTokenDisplayId() {
        return BydInputMethodManager.getInstance().getCurTokenDisplayId();
    }

    @Override
    public boolean getInputShownState() {
        return BydInputMethodManager.getInstance().getInputShownState();
    }

    @Override
    public void addListener(IZenviVikIInputMethodListener listener) {
        // The holder gets the ZenviVik listener plus the method that registers the wrapped system
        // listener. addListener declares no RemoteException, so callers need no handler for the
        // failure that registerInputMethodListener may throw.
        inputMethodListeners.addCallbackIgnoreRemoteException(listener, this::registerInputMethodListener);
    }

    @Override
    public void removeListener(IZenviVikIInputMethodListener listener) {
        // Mirrors addListener but passes removeInputMethodListener, so the system-side listener is
        // taken off the same BydInputMethodManager singleton it was added to.
        inputMethodListeners.removeCallbackIgnoreRemoteException(listener, this::removeInputMethodListener);
    }

    private void removeInputMethodListener(IInputMethodListener listener) throws RemoteException {
        BydInputMethodManager.getInstance().removeListener(listener);
    }

    private void registerInputMethodListener(IInputMethodListener listener) throws RemoteException {
        BydInputMethodManager.getInstance().addListener(listener);
    }

    public static class ZenviVik_ries_InputMethodListeners extends ZenviVikCallbackHolders<IZenviVikIInputMethodListener, IInputMethodListener> {

        @Override
        public IInputMethodListener createInnerCallback(IZenviVikIInputMethodListener listener) {
            // A Binder stub lets the system service call back across processes. @Keep stops code
            // shrinking from dropping or renaming onShownStateChange, which only the framework
            // calls.
            return new IInputMethodListener.Stub() {
                @Keep
                public void onShownStateChange(boolean shown, int displayId) throws RemoteException {
                    listener.onShownStateChange(shown, displayId);
                }
            };
        }
    }
}
