/*
 * Exposes the input-method shown state and its display id through a process-wide input-method
 * singleton. Shown-state changes are forwarded to caller listeners. Each caller listener is
 * wrapped in an IInputMethodListener binder stub by the nested holder, and that stub is added to
 * or removed from the singleton. The standard InputMethodManager is fetched once in the
 * constructor and kept in a final field.
 */
package com.fenvevia.zenvivik_DiR.view.inputmethod;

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

@Platform(versions = "DiR_RUI")
@Singleton(singleton = true)
public class ZenviVikInputMethodManager implements IZenviVikInputMethodManager {

    /**
     * Obtained once at construction from INPUT_METHOD_SERVICE and never reassigned.
     */
    public final InputMethodManager inputMethodManager;

    public ZenviVikDiR_MirrorListeners mirrorListeners = new ZenviVikDiR_MirrorListeners();

    public ZenviVikInputMethodManager(Context context) {
        this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void addListener(IZenviVikIInputMethodListener listener) {
        // The holder creates the stub through createInnerCallback and passes it to
        // addRemoteListener, which registers it on the singleton.
        mirrorListeners.addCallbackIgnoreRemoteException(listener,
                iInputMethodListener -> addRemoteListener(iInputMethodListener));
    }

    @Override
    public int getCurTokenDisplayId() {
        // Looks up the singleton on every call instead of keeping it in a field.
        return BydInputMethodManager.getInstance().getCurTokenDisplayId();
    }

    @Override
    public boolean getInputShownState() {
        return BydInputMethodManager.getInstance().getInputShownState();
    }

    @Override
    public void removeListener(IZenviVikIInputMethodListener listener) {
        // Removal goes through the same holder that added the listener, so the stub passed to the
        // singleton is the one built for this caller listener.
        mirrorListeners.removeCallbackIgnoreRemoteException(listener,
                iInputMethodListener -> removeRemoteListener(iInputMethodListener));
    }

    private void removeRemoteListener(IInputMethodListener iInputMethodListener) throws RemoteException {
        BydInputMethodManager.getInstance().removeListener(iInputMethodListener);
    }

    private void addRemoteListener(IInputMethodListener iInputMethodListener) throws RemoteException {
        BydInputMethodManager.getInstance().addListener(iInputMethodListener);
    }

    /**
     * Static, so it holds no reference to the outer manager; its only job is turning a caller
     * listener into an IInputMethodListener stub.
     */
    public static class ZenviVikDiR_MirrorListeners extends ZenviVikCallbackHolders<IZenviVikIInputMethodListener, IInputMethodListener> {
        @Override
        public IInputMethodListener createInnerCallback(IZenviVikIInputMethodListener iZenviVikIInputMethodListener) {
            return new IInputMethodListener.Stub() {
                // @Keep stops shrinking from removing or renaming this method, which only the
                // system invokes.
                @Keep
                public void onShownStateChange(boolean show, int displayId) throws RemoteException {
                    // The shown flag and display id are forwarded unchanged.
                    iZenviVikIInputMethodListener.onShownStateChange(show, displayId);
                }
            };
        }
    }
}
