/*
 * Adapts the activity task manager interface for one platform build. Three of the operations do
 * not exist there and always throw UnsupportedTargetPlatformException, so callers must be ready to
 * catch it. Package activity removal and task snapshots are delegated to the vendor task manager
 * singleton. A binder proxy to the "activity_task" service is looked up once at construction and
 * kept in a field.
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

@Platform(versions = {"Di4.0_3.5UI"})
@Singleton(singleton = true)
public class ActivityTaskManagerImpl4 implements IZenviVikActivityTaskManager {

    // Binder proxy to the "activity_task" system service, resolved once when this singleton is
    // constructed.
    public final IActivityTaskManager activityTaskManager;

    public ActivityTaskManagerImpl4() {
        activityTaskManager = IActivityTaskManager.Stub.asInterface(ServiceManager.getService("activity_task"));
    }

    @Override
    public void swapSplitUpdateEndPkg() throws UnsupportedTargetPlatformException {
        // The operation is never performed on this build; every call ends in this exception.
        throw new UnsupportedTargetPlatformException("Di4.0 没有 swapSplitUpdateEndPkg 这个函数！");
    }

    @Override
    public IZenviVikParceledListSlice<ActivityManager.RecentTaskInfo> getRecentTasksByDisplay(int displayId,
                                                                                            int maxNum, boolean ifFilter) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 getRecentTasksByDisplay 这个函数！");
    }

    @Override
    public List<ActivityManager.RunningTaskInfo> getTasksByDisplay(int displayId, boolean filterOnlyVisibleRecents,
                                                                   boolean keepBuiltInSplitTasks, boolean ifFilter) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 getTasksByDisplay 这个函数！");
    }

    @Override
    public void removePackageActivities(@NonNull String packageName) throws UnsupportedTargetPlatformException, RemoteException {
        // Straight delegation with no checks of its own; a RemoteException from the platform
        // propagates unchanged to the caller.
        BydActivityTaskManager.getInstance().removePackageActivities(packageName);
    }

    @Override
    public IZenviVikTaskSnapShot getTaskCurrentSnapshot(int taskId) throws RemoteException {
        TaskSnapshot taskCurrentSnapshot;
        taskCurrentSnapshot = BydActivityTaskManager.getInstance().getTaskCurrentSnapshot(taskId);
        // A null snapshot from the platform is passed through as null rather than wrapped, so
        // callers must check the result before using it.
        return taskCurrentSnapshot == null ? null : new TaskSnapshotWrapper(taskCurrentSnapshot);
    }
}
