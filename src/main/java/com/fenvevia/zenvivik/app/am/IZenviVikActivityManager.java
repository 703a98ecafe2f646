/*
 * Contract for querying and controlling app processes and activities. It reads running processes,
 * preferred apps, the top package and a per-user value, kills processes, and pairs a register and
 * an unregister method for each of four callback types. Every method declares RemoteException.
 * killApplicationEx and the four top-listener methods also declare
 * UnsupportedTargetPlatformException, so callers must handle both.
 */
package com.fenvevia.zenvivik.app.am;

import android.app.ActivityManager;
import android.os.RemoteException;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

import java.util.List;

@SPI
public interface IZenviVikActivityManager {

    List<String> getPreferredApps()  throws  RemoteException;

    int getPssAdj(int userId) throws RemoteException ;


    void scheduleApplicationInfoChanged(List<String> packages, int userId) throws RemoteException;

    List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses()  throws RemoteException;

    void killApplicationProcess(String processName,int userId) throws  RemoteException ;


    void killApplicationEx(String packageName,int appId,int killReason,String reason) throws RemoteException,
            UnsupportedTargetPlatformException ;

    /**
     * Each register call has an unregister counterpart taking the same listener type, so a caller
     * must keep its listener reference to remove it later.
     */
    void registerProcessObserver(IZenviVikProcessObserver listener) throws RemoteException;

    void unregisterProcessObserver(IZenviVikProcessObserver listener) throws RemoteException;

    void registerActivityListener(IZenviVikActivityListener listener) throws RemoteException;

    void unregisterActivityListener(IZenviVikActivityListener listener) throws RemoteException;

    void registerActivityTopListener(IZenviVikActivityTopListener listener)
            throws RemoteException, UnsupportedTargetPlatformException ;

    void unregisterActivityTopListener(IZenviVikActivityTopListener listener)
            throws RemoteException, UnsupportedTargetPlatformException ;


    /**
     * Unlike the single-display variant, this listener receives the display id along with the top
     * package.
     */
    void registerActivityTopListenerMultiDisplay(IZenviVikMultiDisplayActivityTopListener listener)
            throws RemoteException, UnsupportedTargetPlatformException ;

    void unregisterActivityTopListenerMultiDisplay(IZenviVikMultiDisplayActivityTopListener listener)
            throws RemoteException, UnsupportedTargetPlatformException ;

    String getTopPackageName() throws RemoteException ;
}
