/*
 * Adapts the system activity-task service to the IZenviVikActivityTaskManager interface for the
 * platforms listed in @Platform. Snapshot lookup and package-activity removal go to the
 * BydActivityTaskManager singleton, and snapshots are wrapped in ActivityTaskSnapshot. The three
 * calls the platform lacks throw UnsupportedTargetPlatformException instead of returning a value.
 * No method keeps state between calls, so they can be called in any order.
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

/**
 * 原生 ActivityTaskManager 的适配器
 */
@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class ActivityTaskManagerAdapter2 implements IZenviVikActivityTaskManager {

    // Binder proxy for the service registered as "activity_task", looked up once per instance when
    // the field is initialised. The methods shown here call BydActivityTaskManager rather than
    // this proxy.
    public final IActivityTaskManager activityTaskManager =
            IActivityTaskManager.Stub.asInterface(
                    ServiceManager.getService("activity_task")
            );


    @Override
    public List<ActivityManager.RunningTaskInfo> getTasksByDisplay(
            int maxCount, boolean filterOnlyVisibleRecents, boolean filterHomeAndRecents, boolean filterVisible
    ) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 getTasksByDisplay 这个函数！");

    }

    @Override
    public IZenviVikParceledListSlice<ActivityManager.RecentTaskInfo> getRecentTasksByDisplay(
            int maxCount, int flags, boolean filterVisible
    ) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 getRecentTasksByDisplay 这个函数！");
    }

    @Override
    public IZenviVikTaskSnapShot getTaskCurrentSnapshot(int taskId) throws RemoteException {
        final TaskSnapshot taskSnapshot = BydActivityTaskManager.getInstance().getTaskCurrentSnapshot(taskId);
        // A missing snapshot is passed on as null rather than wrapped, so callers must check for
        // null.
        if (taskSnapshot == null) {
            return null;
        }

        return new ActivityTaskSnapshot(taskSnapshot);
    }

    @Override
    public void swapSplitUpdateEndPkg() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 swapSplitUpdateEndPkg 这个函数！");
    }


    @Override
    public void removePackageActivities(
            @NonNull String packageName
    ) throws RemoteException {
        // Forwards the name unchanged, with no check of its own beyond the @NonNull annotation.
        BydActivityTaskManager.getInstance().removePackageActivities(packageName);
    }

}
