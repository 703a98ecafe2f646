/*
 * Exposes the input-method shown state and its change notifications to ZenviVik callers. Queries
 * and listener registration go through BydInputMethodManager.getInstance(). The listener holder
 * wraps each IZenviVikIInputMethodListener in an IInputMethodListener binder stub, and that stub
 * is what is added to or removed from the framework.
 */
package com.fenvevia.zenvivik_rcs.view.inputmethod;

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
@Platform(versions = {"RCS_RUI"})
public class ZenviVikInputMethodManager implements IZenviVikInputMethodManager {

    public final InputMethodManager inputMethodManager;

    public ZenviVik_rcs_InputMethodListeners listeners = new ZenviVik_rcs_InputMethodListeners();


    // Fetches the standard input method service once per instance; the context itself is not kept.
    public ZenviVikInputMethodManager(Context context){
        inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static class ZenviVik_rcs_InputMethodListeners extends ZenviVikCallbackHolders<IZenviVikIInputMethodListener, IInputMethodListener> {
        @Override
        public IInputMethodListener createInnerCallback(IZenviVikIInputMethodListener innerCallback) {
            // Both arguments reach the ZenviVik listener unchanged, and the window token stays a
            // plain int.
            return new IInputMethodListener.Stub() {
                @Keep
                public void onShownStateChange(boolean show, int inputTargetWindowToken) throws RemoteException {
                    innerCallback.onShownStateChange(show, inputTargetWindowToken);
                }
            };
        }
    }

    private void unregisterFrameworkListener(IInputMethodListener listener) throws RemoteException {
        BydInputMethodManager.getInstance().removeListener(listener);

    }


    private void registerFrameworkListener(IInputMethodListener listener) throws RemoteException {
        BydInputMethodManager.getInstance().addListener(listener);
    }

    @Override
    public void addListener(IZenviVikIInputMethodListener listener) {
        // The caller's listener is not passed to the framework. The holder hands its
        // IInputMethodListener adapter to registerFrameworkListener.
        listeners.addCallbackIgnoreRemoteException(listener,innerCallback -> registerFrameworkListener(innerCallback));
    }

    @Override
    public int getCurTokenDisplayId() {
        // This query and getInputShownState read from the framework on each call; this class
        // caches neither result.
        return BydInputMethodManager.getInstance().getCurTokenDisplayId();
    }

    @Override
    public boolean getInputShownState() {
        return BydInputMethodManager.getInstance().getInputShownState();
    }

    @Override
    public void removeListener(IZenviVikIInputMethodListener listener) {
        listeners.removeCallbackIgnoreRemoteException(listener,innerCallback -> unregisterFrameworkListener(innerCallback));
    }
}
