/*
 * Implements the task-manager interface for the RSE versions named in the annotation by forwarding
 * to the platform's BydActivityTaskManager singleton. Snapshot lookup and package activity removal
 * are forwarded. The three display- and split-related calls throw
 * UnsupportedTargetPlatformException, so callers on these versions must expect that exception
 * rather than a result. The class is annotated as a singleton.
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

@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
@Singleton(singleton = true)
public class ActivityTaskManagerAdapter implements IZenviVikActivityTaskManager {
    public final IActivityTaskManager activityTaskManager;

    public ActivityTaskManagerAdapter() {
        // Looks up the "activity_task" system binder and converts it with Stub.asInterface; the
        // methods below go through BydActivityTaskManager instead of this field.
        activityTaskManager = IActivityTaskManager.Stub.asInterface(ServiceManager.getService("activity_task"));
    }

    @Override
    public IZenviVikParceledListSlice<ActivityManager.RecentTaskInfo> getRecentTasksByDisplay(int displayId, int maxNum, boolean flag) throws UnsupportedTargetPlatformException {
        // Thrown unconditionally; the message names the method that RSE lacks.
        throw new UnsupportedTargetPlatformException("RSE 没有 getRecentTasksByDisplay 这个函数！");
    }

    @Override
    public IZenviVikTaskSnapShot getTaskCurrentSnapshot(int id) throws RemoteException {
        TaskSnapshot snapshot = BydActivityTaskManager.getInstance().getTaskCurrentSnapshot(id);
        // A missing snapshot is returned as null rather than wrapped, so callers must null-check
        // the result.
        if (snapshot == null) {
            return null;
        }

        return new TaskSnapshotWrapper7(snapshot);
    }

    @Override
    public List<ActivityManager.RunningTaskInfo> getTasksByDisplay(int displayId, boolean flag1, boolean flag2, boolean flag3) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 getTasksByDisplay 这个函数！");
    }

    @Override
    public void removePackageActivities(@NonNull String packageName) throws RemoteException {
        BydActivityTaskManager.getInstance().removePackageActivities(packageName);
    }

    @Override
    public void swapSplitUpdateEndPkg() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 swapSplitUpdateEndPkg 这个函数！");
    }
}
