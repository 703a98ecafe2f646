/*
 * Implements the compat activity-task interface by forwarding each call to the vendor activity
 * task manager, fetched through getInstance() on every call rather than cached. Recent tasks and
 * task snapshots are wrapped in the interface's own types before they are returned, while running
 * tasks come back as the platform list. Package removal and the split-swap call return nothing.
 * The class keeps no state, and no exception from a platform call is caught here.
 */
package zenvivik.compat;

import android.app.ActivityManager;
import android.app.BydActivityTaskManager;
import android.content.pm.ParceledListSlice;
import android.os.RemoteException;
import android.window.TaskSnapshot;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikActivityTaskManager;
import com.fenvevia.zenvivik.app.am.IZenviVikParceledListSlice;
import com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShot;

import java.util.List;

@Platform(versions = {"Di5.1_5.0UI"},isDecoupled = true)
@Singleton(singleton = true)
public class ActivityTaskManagerImpl implements IZenviVikActivityTaskManager {

    @Override
    public IZenviVikParceledListSlice<ActivityManager.RecentTaskInfo> getRecentTasksByDisplay(int maxNum, int flags, boolean getTasksAllowedByCurrentProfileIds) throws RemoteException {
        // The platform result is wrapped in a new ParceledListSlice before being handed to the
        // ZenviVik wrapper.
        ParceledListSlice<ActivityManager.RecentTaskInfo> parcel = new ParceledListSlice<ActivityManager.RecentTaskInfo>(BydActivityTaskManager.getInstance()
                .getRecentTasksByDislay(maxNum, flags,
                        getTasksAllowedByCurrentProfileIds));
        // The caller gets whatever ParceledListSliceWrapper3.wrap builds from the fresh slice.
        return ParceledListSliceWrapper3.wrap(parcel);
    }

    @Override
    public IZenviVikTaskSnapShot getTaskCurrentSnapshot(int taskId) throws RemoteException {
        TaskSnapshot taskSnapshot = BydActivityTaskManager.getInstance().getTaskCurrentSnapshot(taskId);
        // A missing snapshot is passed through as null rather than wrapped, so callers must check
        // for null before using the result.
        if (taskSnapshot == null) {
            return null;
        }
        return new TaskSnapshotWrapper4(taskSnapshot);
    }

    @Override
    public List<ActivityManager.RunningTaskInfo> getTasksByDisplay(int maxNum, boolean filterOnlyVisibleRecents, boolean keepIntentExtra, boolean distinctTasks) throws RemoteException {
        // Unlike the recent-task call, this list is returned as the platform gives it, with no
        // copy or wrapper.
        return BydActivityTaskManager.getInstance().getTasksByDislay(maxNum, filterOnlyVisibleRecents,
                keepIntentExtra, distinctTasks);
    }

    @Override
    public void removePackageActivities(@NonNull String packageName) {
        BydActivityTaskManager.getInstance().removePackageActivities(packageName);
    }

    @Override
    public void swapSplitUpdateEndPkg() throws RemoteException {
        BydActivityTaskManager.getInstance().swapSplitUpdateEndPkg();
    }
}
