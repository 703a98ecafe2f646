package com.fenvevia.zenvivik.view.inputmethod;

import android.os.RemoteException;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * getInputShownState returns the visibility that listeners are told about through
 * onShownStateChange. removeListener expects the instance given to addListener. Every method can
 * throw both RemoteException and UnsupportedTargetPlatformException.
 */
@SPI
public interface IZenviVikInputMethodManager {
    /**
     * Register a callback that is used to
     *         notify the input method window is shown/hidden status.
     * @param listener the callback interface to notify.
     */
    void addListener(IZenviVikIInputMethodListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Remove a callback IZenviVikIInputMethodListener that was previously registered.
     * @param listener the callback interface has been registered
     */
    void removeListener(IZenviVikIInputMethodListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Query whether the current inputMethodWindow is shown.
     * @return true if IMEWindow currently is shown, false stand for hidden.
     */
    boolean getInputShownState() throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Query the display id of the current input token.
     * @return displayId
     */
    int getCurTokenDisplayId() throws RemoteException, UnsupportedTargetPlatformException;
}
