package com.fenvevia.zenvivik.view.inputmethod;

import android.os.RemoteException;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * The shown flag gives the new visibility. imeLayoutTransitionFlags is passed alongside it as an
 * int.
 */
@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikIInputMethodListener {
    /**
     * Called to notify the shown/hidden status of the input method window.
     * @param shown is the inputMethodWindow is shown or hidden.
     */
    void onShownStateChange(boolean shown, int imeLayoutTransitionFlags) throws RemoteException;
}
