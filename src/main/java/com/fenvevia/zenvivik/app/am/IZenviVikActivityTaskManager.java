/*
 * Contract for task-level queries and actions: listing running and recent tasks per display,
 * removing a package's activities, and fetching a task's current snapshot. Every method declares
 * RemoteException, and all but getTaskCurrentSnapshot also declare
 * UnsupportedTargetPlatformException.
 */
package com.fenvevia.zenvivik.app.am;

import android.app.ActivityManager;
import android.os.RemoteException;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

import java.util.List;

@SPI
public interface IZenviVikActivityTaskManager {

    List<ActivityManager.RunningTaskInfo> getTasksByDisplay(int displayId,
                                                            boolean filterOnlyVisibleRecents, boolean keepIntentExtra, boolean keepLaunchedFromApp)
            throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * The result is wrapped in IZenviVikParceledListSlice, so read the tasks through its
     * getList().
     */
    IZenviVikParceledListSlice<ActivityManager.RecentTaskInfo> getRecentTasksByDisplay(int maxNum, int flags, boolean filterOnlyVisibleRecents)
            throws RemoteException, UnsupportedTargetPlatformException ;

    void removePackageActivities(String packageName)  throws RemoteException,
            UnsupportedTargetPlatformException ;

    void swapSplitUpdateEndPkg() throws RemoteException,
            UnsupportedTargetPlatformException ;

    IZenviVikTaskSnapShot getTaskCurrentSnapshot(int id) throws RemoteException ;

}
