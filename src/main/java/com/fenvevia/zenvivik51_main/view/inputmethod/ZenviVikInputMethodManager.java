/*
 * Exposes input-method shown state, display id and shown-state listeners through the ZenviVik
 * interface for the Di5.1_5.0UI platform. Queries go to the vendor input-method manager singleton,
 * obtained through getInstance on each call. Listener registration hands each ZenviVik listener to
 * a callback holder. The holder pairs the listener with an IInputMethodListener Stub from
 * createInnerCallback and passes that Stub to addSystemListener or removeSystemListener.
 */
package com.fenvevia.zenvivik51_main.view.inputmethod;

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
@Platform(versions = "Di5.1_5.0UI")
public class ZenviVikInputMethodManager implements IZenviVikInputMethodManager {

    /**
     * Keeps the pairing between ZenviVik listeners and their system Stubs, so removeListener can
     * reach the Stub that addListener registered.
     */
    public ZenviVik5_1_MirrorListeners mirrorListeners = new ZenviVik5_1_MirrorListeners();
    public final InputMethodManager inputMethodManager;

    public ZenviVikInputMethodManager(Context context) {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void addSystemListener(IInputMethodListener listener) throws RemoteException {
        BydInputMethodManager.getInstance().addListener(listener);
    }

    private void removeSystemListener(IInputMethodListener listener) throws RemoteException {
        BydInputMethodManager.getInstance().removeListener(listener);
    }

    @Override
    public void addListener(IZenviVikIInputMethodListener listener) {
        // The helper may throw RemoteException to the holder; addListener itself declares no
        // checked exception.
        mirrorListeners.addCallbackIgnoreRemoteException(listener, this::addSystemListener);
    }

    @Override
    public int getCurTokenDisplayId() {
        // Display id and shown state are read fresh from the system on each call; nothing is
        // cached here.
        return BydInputMethodManager.getInstance().getCurTokenDisplayId();
    }

    @Override
    public boolean getInputShownState() {
        return BydInputMethodManager.getInstance().getInputShownState();
    }

    @Override
    public void removeListener(IZenviVikIInputMethodListener listener) {
        // Removal works only if the holder passes the Stub registered for this listener; a new
        // Stub from createInnerCallback would be a different binder.
        mirrorListeners.removeCallbackIgnoreRemoteException(listener, this::removeSystemListener);
    }

    public static class ZenviVik5_1_MirrorListeners extends ZenviVikCallbackHolders<IZenviVikIInputMethodListener, IInputMethodListener> {

        @Override
        public IInputMethodListener createInnerCallback(IZenviVikIInputMethodListener innerCallBack) {
            // Wraps the ZenviVik listener. Shown state and display id are forwarded unchanged, on a
            // binder thread when called from another process.
            return new IInputMethodListener.Stub() {
                @Keep
                @Override
                public void onShownStateChange(boolean shown, int displayId) throws RemoteException {
                    innerCallBack.onShownStateChange(shown, displayId);
                }
            };
        }
    }
}
