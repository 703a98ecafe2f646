/*
 * Implements each of its five IZenviVikActivityTaskManager calls for Di5.0 by passing the
 * arguments, in order, to BydActivityTaskManager.getInstance() and adapting the results. None of
 * them throws UnsupportedTargetPlatformException; failures arrive as RemoteException from the
 * platform.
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

/**
 * Di5.0 implementation of IZenviVikActivityTaskManager, built like ActivityTaskManagerProxy.
 */
@Platform(versions = {"Di5.0_5.0UI"})
@Singleton(singleton = true)
public class ActivityTaskManagerAltImpl implements IZenviVikActivityTaskManager {
    @Override
    public IZenviVikParceledListSlice<ActivityManager.RecentTaskInfo> getRecentTasksByDisplay(int maxNum, int msg, boolean m) throws RemoteException {
        // The platform list is placed in a new ParceledListSlice and then adapted by
        // ParceledListSliceWrapper.wrap, so the caller gets the interface type rather than the
        // platform slice.
        return ParceledListSliceWrapper.wrap(new ParceledListSlice<>(BydActivityTaskManager.getInstance().getRecentTasksByDislay(maxNum, msg, m)));
    }

    @Override
    public IZenviVikTaskSnapShot getTaskCurrentSnapshot(int configText) throws RemoteException {
        TaskSnapshot taskSnapshot = BydActivityTaskManager.getInstance().getTaskCurrentSnapshot(configText);

        // A null platform snapshot returns null instead of a TaskSnapshotWrapper5 holding null.
        if (null == taskSnapshot) {
            return null;
        }
        return new TaskSnapshotWrapper5(taskSnapshot);
    }

    @Override
    public List<ActivityManager.RunningTaskInfo> getTasksByDisplay(int msgText, boolean configText, boolean msg, boolean m) throws RemoteException {
        // The running-task list is returned as the platform gives it, with no wrapping.
        return BydActivityTaskManager.getInstance().getTasksByDislay(msgText, configText, msg, m);
    }

    @Override
    public void removePackageActivities(@NonNull String packageName) throws RemoteException {
        BydActivityTaskManager.getInstance().removePackageActivities(packageName);
    }

    @Override
    public void swapSplitUpdateEndPkg() throws RemoteException {
        BydActivityTaskManager.getInstance().swapSplitUpdateEndPkg();
    }
}
