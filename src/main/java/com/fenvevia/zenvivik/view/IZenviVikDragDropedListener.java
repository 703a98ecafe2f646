/*
 * Listener notified when the drag-and-drop UI shows or hides; either call may throw
 * RemoteException.
 */
package com.fenvevia.zenvivik.view;

import android.os.RemoteException;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikDragDropedListener {

    void onShowDrag() throws RemoteException;

    void onHideDrag() throws RemoteException;

}
