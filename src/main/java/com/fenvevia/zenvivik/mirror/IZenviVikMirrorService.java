package com.fenvevia.zenvivik.mirror;

import android.content.Intent;
import android.os.RemoteException;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * This class provides callback interface for mirror notification, it is used by Mirror Manager Service.
 *
 */
@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikMirrorService {

    /**
     * Called to start the mirror app with the given package name if needed.
     *
     * @param pkgName package name that the app uses
     * @throws RemoteException ipc failed
     */
    void startMirrorAppIfNeeded(String pkgName) throws RemoteException;

    /**
     * Called to cancel starting an activity of the given package for mirror.
     *
     * @param pkgName package name that the app uses
     * @param aInt {@link Intent} of the activity start
     * @throws RemoteException ipc failed
     * @see #startMirrorAppIfNeeded(String)
     */
    void cancelStartActivityForMirror(String pkgName, Intent aInt) throws RemoteException;

}
