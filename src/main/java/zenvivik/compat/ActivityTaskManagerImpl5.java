/*
 * Adapts the task-manager interface for the platform version named in its @Platform annotation.
 * Only snapshot lookup does real work. It asks the platform task-manager singleton for a task's
 * current snapshot and wraps the result in TaskSnapshotWrapper6. The other four methods throw
 * UnsupportedTargetPlatformException on every call, so callers on this platform must catch it
 * rather than expect data. The constructor binds the "activity_task" system service through
 * ServiceManager once and keeps that proxy in a final field.
 */
package zenvivik.compat;

import android.app.ActivityManager;
import android.app.BydActivityTaskManager;
import android.window.TaskSnapshot;
import android.app.IActivityTaskManager;
import android.os.RemoteException;
import android.os.ServiceManager;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikActivityTaskManager;
import com.fenvevia.zenvivik.app.am.IZenviVikParceledListSlice;
import com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShot;

import java.util.List;

@Platform(versions = {"RCS_RUI"})
@Singleton(singleton = true)
public class ActivityTaskManagerImpl5 implements IZenviVikActivityTaskManager {

    public final IActivityTaskManager activityTaskManager;

    public ActivityTaskManagerImpl5() {
        // asInterface turns the raw binder returned by ServiceManager into a typed proxy; this
        // happens once per instance.
        activityTaskManager = IActivityTaskManager.Stub.asInterface(ServiceManager.getService("activity_task"));
    }

    @Override
    public IZenviVikParceledListSlice<ActivityManager.RecentTaskInfo> getRecentTasksByDisplay(int displayId, int maxNum, boolean getCurrentUser) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 getRecentTasksByDisplay 这个函数！");
    }

    @Override
    public List<ActivityManager.RunningTaskInfo> getTasksByDisplay(int displayId, boolean allowed, boolean forbidden, boolean filter) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 getTasksByDisplay 这个函数！");
    }

    @Override
    public IZenviVikTaskSnapShot getTaskCurrentSnapshot(int taskId) throws RemoteException {
        TaskSnapshot taskSnapshot = BydActivityTaskManager.getInstance().getTaskCurrentSnapshot(taskId);
        // When no snapshot exists for taskId, the method returns null rather than an empty
        // wrapper, so callers must check the result.
        if (taskSnapshot == null) {
            return null;
        }
        return new TaskSnapshotWrapper6(taskSnapshot);
    }

    @Override
    public void removePackageActivities(@NonNull String packageName) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs不存在removePackageActivities方法");
    }

    @Override
    public void swapSplitUpdateEndPkg() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 swapSplitUpdateEndPkg 这个函数！");
    }
}
