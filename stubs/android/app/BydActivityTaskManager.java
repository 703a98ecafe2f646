package android.app;

import android.window.TaskSnapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the car framework's activity task manager extension, which android-all lacks. With
 * no car display service, no display holds tasks: the task lists are empty and no snapshot exists.
 */
public class BydActivityTaskManager {
    private static final BydActivityTaskManager INSTANCE = new BydActivityTaskManager();

    public static BydActivityTaskManager getInstance() {
        return INSTANCE;
    }

    public List<ActivityManager.RecentTaskInfo> getRecentTasksByDislay(int maxNum, int flags,
            boolean getTasksAllowedByCurrentProfileIds) {
        return new ArrayList<>();
    }

    public List<ActivityManager.RunningTaskInfo> getTasksByDislay(int maxNum, boolean filterOnlyVisibleRecents,
            boolean keepIntentExtra, boolean distinctTasks) {
        return new ArrayList<>();
    }

    public TaskSnapshot getTaskCurrentSnapshot(int taskId) {
        return null;
    }

    public void removePackageActivities(String packageName) {
    }

    public void swapSplitUpdateEndPkg() {
    }
}
