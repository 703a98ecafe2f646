/*
 * Bridges a platform input-method manager to the ZenviVik listener interface. Display-id and
 * shown-state queries go straight to BydInputMethodManager's singleton on every call. For
 * listeners, the nested holder builds a binder stub for each ZenviVik listener, and add and remove
 * pass that stub to BydInputMethodManager through the private helper methods.
 */
package com.fenvevia.zenvivik_rse.view.inputmethod;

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
 * Wraps the system InputMethodManager. Each ZenviVik listener is paired, through the holder, with a
 * system-side callback that forwards to it.
 */
@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
@Singleton(singleton = true)
public class ZenviVikInputMethodManager implements IZenviVikInputMethodManager {

    // Fetched once from the context's system service, while the methods below use
    // BydInputMethodManager instead.
    public final InputMethodManager inputMethodManager;
    public ZenviVik_rse_InputMethodListeners listeners = new ZenviVik_rse_InputMethodListeners();

    public ZenviVikInputMethodManager(Context context){
        this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    // Used by addListener as the step that registers a system-side callback.
    private void addSystemListener(IInputMethodListener listener) throws RemoteException {
        BydInputMethodManager.getInstance().addListener(listener);
    }

    private void removeSystemListener(IInputMethodListener listener) throws RemoteException {
        BydInputMethodManager.getInstance().removeListener(listener);
    }

    @Override
    public void addListener(IZenviVikIInputMethodListener listener) {
        // The holder supplies the system-side callback for this listener and passes it to
        // addSystemListener.
        listeners.addCallbackIgnoreRemoteException(listener,this::addSystemListener);
    }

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
        // Same pattern as addListener, with removeSystemListener as the system-side step.
        listeners.removeCallbackIgnoreRemoteException(listener,this::removeSystemListener);
    }


    public static class ZenviVik_rse_InputMethodListeners extends ZenviVikCallbackHolders<IZenviVikIInputMethodListener, IInputMethodListener> {
        @Override
        public IInputMethodListener createInnerCallback(IZenviVikIInputMethodListener listener) {
            // Each call makes a new stub that forwards onShownStateChange unchanged to the wrapped
            // listener. @Keep stops code shrinking from removing or renaming the method.
            return new IInputMethodListener.Stub() {
                @Keep
                @Override
                public void onShownStateChange(boolean show, int rotation) throws RemoteException {
                    listener.onShownStateChange(show, rotation);
                }
            };
        }
    }
}
