/*
 * Implements the activity-task interface for the platform versions listed in @Platform. Two
 * operations are forwarded to a task-manager singleton that is fetched fresh on each call. Task
 * snapshots come back wrapped in TaskSnapshotAdapter, or as null when none exists, and package
 * activity removal passes straight through. The three display- and split-related methods always
 * throw UnsupportedTargetPlatformException, so callers must be ready for that exception instead of
 * a result.
 */
package zenvivik.compat;

import android.app.ActivityManager;
import android.app.BydActivityTaskManager;
import android.app.IActivityTaskManager;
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

@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton=true)
public class ActivityTaskManagerImpl3 implements IZenviVikActivityTaskManager{
    // Binder proxy for the "activity_task" system service, resolved through ServiceManager once
    // per instance when the object is constructed.
    public final IActivityTaskManager activityTaskManager = IActivityTaskManager.Stub
            .asInterface(ServiceManager.getService("activity_task"));

    @Override
    public IZenviVikParceledListSlice<ActivityManager.RecentTaskInfo> getRecentTasksByDisplay(int displayId, int max, boolean allowed) throws UnsupportedTargetPlatformException {
        // Thrown every time, with a message naming this method as absent on FSE; getTasksByDisplay
        // and swapSplitUpdateEndPkg behave the same way.
        throw new UnsupportedTargetPlatformException("FSE 没有 getRecentTasksByDisplay 这个函数！");
    }

    @Override
    public IZenviVikTaskSnapShot getTaskCurrentSnapshot(int taskId) throws RemoteException {
        TaskSnapshot taskSnapshot = BydActivityTaskManager.getInstance().getTaskCurrentSnapshot(taskId);
        // A missing snapshot is returned as null rather than as an adapter around null, so callers
        // must null-check the result.
        if (null == taskSnapshot) {
            return null;
        } else {
            return new TaskSnapshotAdapter(taskSnapshot);
        }
    }

    @Override
    public List<ActivityManager.RunningTaskInfo> getTasksByDisplay(int displayId, boolean isFilterOnlyVisibleRecents, boolean isFilterRecents, boolean onlyActivity) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 getTasksByDisplay 这个函数！");
    }

    @Override
    public void removePackageActivities(@NonNull String packageName) throws RemoteException {
        BydActivityTaskManager.getInstance().removePackageActivities(packageName);
    }

    @Override
    public void swapSplitUpdateEndPkg() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 swapSplitUpdateEndPkg 这个函数！");
    }
}
