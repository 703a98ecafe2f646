/*
 * Adapts task-management calls to the IZenviVikActivityTaskManager interface for the DiR_RUI
 * platform. Each query goes through BydActivityTaskManager.getInstance(), and its result is either
 * returned directly or wrapped in a ZenviVik type, with a null result passed back as null.
 * swapSplitUpdateEndPkg has no counterpart here and always throws.
 */
package zenvivik.compat;

import android.app.ActivityManager;
import android.app.BydActivityTaskManager;
import android.app.IActivityTaskManager;
import android.content.pm.ParceledListSlice;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.window.TaskSnapshot;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikActivityTaskManager;
import com.fenvevia.zenvivik.app.am.IZenviVikParceledListSlice;
import com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShot;

import java.util.List;

@Singleton(singleton = true)
@Platform(versions = {"DiR_RUI"})
public class ActivityTaskManagerImpl2 implements IZenviVikActivityTaskManager {
    public final IActivityTaskManager service;

    public ActivityTaskManagerImpl2() {
        // Looks up the binder registered as "activity_task" and turns it into an
        // IActivityTaskManager proxy once, when the object is built.
        this.service = IActivityTaskManager.Stub.asInterface(ServiceManager.getService("activity_task"));
    }

    @Override
    public IZenviVikParceledListSlice<ActivityManager.RecentTaskInfo> getRecentTasksByDisplay(int displayId,
                                                                                            int maxNum,
                                                                                            boolean filterVisible) throws RemoteException {
        List<ActivityManager.RecentTaskInfo> recentTasks = BydActivityTaskManager.getInstance().getRecentTasksByDislay(displayId, maxNum, filterVisible);
        // A null list from the platform call comes back as null rather than as an empty slice, so
        // callers must check for null.
        if (recentTasks == null) {
            return null;
        }
        // The raw list is first put into a platform ParceledListSlice, which
        // ParceledListSliceWrapper4 then adapts to IZenviVikParceledListSlice.
        ParceledListSlice recentTasksByDislay = new ParceledListSlice<>(recentTasks);
        return ParceledListSliceWrapper4.wrap(recentTasksByDislay);
    }

    @Override
    public IZenviVikTaskSnapShot getTaskCurrentSnapshot(int taskId) throws RemoteException {
        // A null snapshot is returned as null; otherwise it is wrapped for the ZenviVik interface.
        TaskSnapshot taskCurrentSnapshot = BydActivityTaskManager.getInstance().getTaskCurrentSnapshot(taskId);
        if (taskCurrentSnapshot == null) {
            return null;
        }
        return new TaskSnapshotWrapper2(taskCurrentSnapshot);
    }

    @Override
    public List<ActivityManager.RunningTaskInfo> getTasksByDisplay(int displayId, boolean filterVisible, boolean keepIntentExtra, boolean allUsers) throws RemoteException {
        // Unlike getRecentTasksByDisplay, the list is returned as is, with no slice wrapping and
        // no null check.
        return BydActivityTaskManager.getInstance().getTasksByDislay(displayId,filterVisible,keepIntentExtra,allUsers);
    }

    @Override
    public void removePackageActivities(@NonNull String packageName) throws RemoteException {
        BydActivityTaskManager.getInstance().removePackageActivities(packageName);
    }

    @Override
    public void swapSplitUpdateEndPkg() throws UnsupportedTargetPlatformException {
        // Always throws, whatever the state, because this platform has no matching call; callers
        // must catch UnsupportedTargetPlatformException.
        throw new UnsupportedTargetPlatformException("DiR 没有这个函数");
    }
}
