/*
 * Adapts the platform's activity-task calls to IZenviVikActivityTaskManager for the versions
 * listed in the Platform annotation. Every method forwards to
 * BydActivityTaskManager.getInstance(). Where the interface asks for its own types, the platform
 * result is wrapped: recent tasks go into a ParceledListSlice and then through
 * ParceledListSliceWrapper, and snapshots go into TaskSnapshotWrapper5. Running-task lists are
 * returned as the platform gives them, and the void calls simply forward their arguments.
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

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikActivityTaskManager;
import com.fenvevia.zenvivik.app.am.IZenviVikParceledListSlice;
import com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShot;

import java.util.List;

@Platform(versions = {"Di5.1_5.0UI"})
@Singleton(singleton = true)
public class ActivityTaskManagerProxy implements IZenviVikActivityTaskManager {
    // Binder interface for the "activity_task" system service, looked up through ServiceManager
    // each time an instance is created; the shown methods reach the platform through
    // BydActivityTaskManager rather than through this field.
    public final IActivityTaskManager activityTaskService =
            IActivityTaskManager.Stub.asInterface(ServiceManager.getService("activity_task"));


    @Override
    public IZenviVikParceledListSlice<ActivityManager.RecentTaskInfo> getRecentTasksByDisplay(int maxNum, int msg, boolean m) throws RemoteException {
        // Arguments are forwarded in the same order to the platform call, which defines their
        // meaning.
        List<ActivityManager.RecentTaskInfo> recentTasks = BydActivityTaskManager.getInstance().getRecentTasksByDislay(maxNum, msg, m);
        // A null list is returned as null and not wrapped, so callers must check for it.
        if (null == recentTasks) {
            return null;
        }
        // Wrapping in ParceledListSlice first lets ParceledListSliceWrapper.wrap expose the list
        // through the IZenviVikParceledListSlice type the interface returns.
        ParceledListSlice<ActivityManager.RecentTaskInfo> parceledListSlice = new ParceledListSlice<>(recentTasks);
        return ParceledListSliceWrapper.wrap(parceledListSlice);
    }

    @Override
    public IZenviVikTaskSnapShot getTaskCurrentSnapshot(int configText) throws RemoteException {
        TaskSnapshot taskSnapshot = BydActivityTaskManager.getInstance().getTaskCurrentSnapshot(configText);
        // A missing snapshot also yields null rather than a wrapper, so callers must null-check
        // before using the IZenviVikTaskSnapShot.
        if (null == taskSnapshot) {
            return null;
        }
        return new TaskSnapshotWrapper5(taskSnapshot);
    }

    @Override
    public List<ActivityManager.RunningTaskInfo> getTasksByDisplay(int msgText, boolean configText, boolean msg, boolean m) throws RemoteException {
        // Unlike getRecentTasksByDisplay, the list is returned as-is, so a null from the platform
        // reaches the caller directly.
        return BydActivityTaskManager.getInstance().getTasksByDislay(msgText, configText, msg, m);
    }

    @Override
    public void removePackageActivities(@NonNull String packageName) throws RemoteException {
        // The package name is passed through without checking; the NonNull annotation only
        // documents the expectation.
        BydActivityTaskManager.getInstance().removePackageActivities(packageName);
    }

    @Override
    public void swapSplitUpdateEndPkg() throws RemoteException {
        BydActivityTaskManager.getInstance().swapSplitUpdateEndPkg();
    }
}
