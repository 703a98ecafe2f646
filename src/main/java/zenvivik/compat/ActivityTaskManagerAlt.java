/*
 * Serves the task manager calls the RIES versions can answer by forwarding them to
 * BydActivityTaskManager.getInstance(), which is fetched anew on each call.
 * getRecentTasksByDisplay, getTasksByDisplay and swapSplitUpdateEndPkg always throw
 * UnsupportedTargetPlatformException without touching the platform, so callers that share this
 * interface across versions must catch it. Any RemoteException from the platform passes straight
 * to the caller.
 */
package zenvivik.compat;

import android.app.ActivityManager;
import android.app.BydActivityTaskManager;
import android.window.TaskSnapshot;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikActivityTaskManager;
import com.fenvevia.zenvivik.app.am.IZenviVikParceledListSlice;
import com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShot;

import java.util.List;

/**
 * RIES implementation of IZenviVikActivityTaskManager, built like ActivityTaskManagerAdapter.
 */
@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class ActivityTaskManagerAlt implements IZenviVikActivityTaskManager {
    @Override
    public IZenviVikParceledListSlice<ActivityManager.RecentTaskInfo> getRecentTasksByDisplay(int displayId, int maxNum, boolean flag) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RIES 没有 getRecentTasksByDisplay 这个函数！");
    }

    @Override
    public IZenviVikTaskSnapShot getTaskCurrentSnapshot(int id) throws RemoteException {
        TaskSnapshot snapshot = BydActivityTaskManager.getInstance().getTaskCurrentSnapshot(id);

        // A missing snapshot stays null rather than becoming a wrapper around null, so callers
        // must test the result for null.
        if (snapshot == null) {
            return null;
        }

        // Each call makes a new TaskSnapshotWrapper7, so the results of two calls are distinct
        // objects.
        return new TaskSnapshotWrapper7(snapshot);
    }

    @Override
    public List<ActivityManager.RunningTaskInfo> getTasksByDisplay(int displayId, boolean flag1, boolean flag2, boolean flag3) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RIES 没有 getTasksByDisplay 这个函数！");
    }

    @Override
    public void removePackageActivities(@NonNull String packageName) throws RemoteException {
        BydActivityTaskManager.getInstance().removePackageActivities(packageName);
    }

    @Override
    public void swapSplitUpdateEndPkg() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RIES 没有 swapSplitUpdateEndPkg 这个函数！");
    }
}
