/*
 * Callback pair for showing and hiding the card-captured UI, passed to
 * IZenviVikStatusBarManager.registerCardListener; either method may throw RemoteException.
 */
package com.fenvevia.zenvivik.statusbar;

import android.os.RemoteException;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikCardListener {
    /**
     * Show Card captured UI
     */
    void onShowCard() throws RemoteException;

    /**
     * Hide Card captured UI
     */
    void onHideCard() throws RemoteException;
}
