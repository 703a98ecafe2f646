/*
 * Declares task-stack callbacks on a Binder subclass that also implements IInterface, so one
 * object serves both as the local listener and as its binder endpoint through onTransact and
 * asBinder. Several callbacks come in pairs where a deprecated form takes a bare task id and the
 * current form takes an ActivityManager.RunningTaskInfo. Every constructor and method body throws
 * a RuntimeException with the message "Stub!", so no callback dispatch takes place here.
 */
package android.app;

import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * An interface to track task stack changes.
 */
public abstract class TaskStackListener extends Binder implements IInterface {

    /**
     * Each callback body here throws, so an override that calls this or any other callback through
     * super fails with the RuntimeException.
     */
    public void onTaskStackChanged() throws RemoteException { throw new RuntimeException("Stub!"); }

    /** @deprecated */
    @Deprecated
    public void onTaskRemovalStarted(int taskId) throws RemoteException {
        // Java treats this deprecated int form and the RunningTaskInfo overload below as separate
        // methods, so a subclass has to override each form it wants to handle.
        throw new RuntimeException("Stub!");
    }

    public void onTaskRemovalStarted(ActivityManager.RunningTaskInfo runningTaskInfo)
            throws RemoteException { throw new RuntimeException("Stub!"); }

    /** @deprecated */
    @Deprecated
    public void onTaskDescriptionChanged(int taskId, ActivityManager.TaskDescription td)
            throws RemoteException {
        throw new RuntimeException("Stub!");
    }

    public void onTaskDescriptionChanged(ActivityManager.RunningTaskInfo taskInfo)
            throws RemoteException {
        throw new RuntimeException("Stub!");
    }

    /** Called when an Activity is forced to be resizeable because it is now in the multi window. */
    public static final int FORCED_RESIZEABLE_REASON_SPLIT_SCREEN = 1;

    /**
     * Called when an Activity is forced to be resizeable because the Display it is on supports
     * multiple activities.
     */
    public static final int FORCED_RESIZEABLE_REASON_SECONDARY_DISPLAY = 2;

    /**
     * The reason is a plain int; nothing in the signature limits it to the two
     * FORCED_RESIZEABLE_REASON_* values declared above.
     */
    public void onActivityForcedResizable(String packageName, int taskId, int reason)
            throws RemoteException { throw new RuntimeException("Stub!"); }

    public void onActivityDismissingDockedTask() throws RemoteException { throw new RuntimeException("Stub!"); }

    /** @deprecated */
    @Deprecated
    public void onActivityLaunchOnSecondaryDisplayFailed() throws RemoteException { throw new RuntimeException("Stub!"); }

    /**
     * Has the same parameters as the Rerouted callback that follows: the task's RunningTaskInfo
     * and the display id that was requested.
     */
    public void onActivityLaunchOnSecondaryDisplayFailed(
                ActivityManager.RunningTaskInfo taskInfo, int requestedDisplayId)
                throws RemoteException { throw new RuntimeException("Stub!"); }

    public void onActivityLaunchOnSecondaryDisplayRerouted(
                ActivityManager.RunningTaskInfo taskInfo, int requestedDisplayId)
                throws RemoteException { throw new RuntimeException("Stub!"); }

    public void onTaskProfileLocked(int taskId, int userId) throws RemoteException { throw new RuntimeException("Stub!"); }

    public void onTaskDisplayChanged(int taskId, int newDisplayId) throws RemoteException { throw new RuntimeException("Stub!"); }

    public void onTaskCreated(int taskId, ComponentName componentName) throws RemoteException { throw new RuntimeException("Stub!"); }

    public void onTaskRemoved(int taskId) throws RemoteException { throw new RuntimeException("Stub!"); }

    public void onTaskMovedToFront(ActivityManager.RunningTaskInfo taskInfo) throws RemoteException { throw new RuntimeException("Stub!"); }

    /** @deprecated */
    @Deprecated
    public void onTaskMovedToFront(int taskId) throws RemoteException { throw new RuntimeException("Stub!"); }

    public void onActivityRequestedOrientationChanged(int taskId, int requestedOrientation)
            throws RemoteException { throw new RuntimeException("Stub!"); }

    /**
     * Unlike most callbacks here, this one declares no RemoteException, so an override cannot
     * throw that checked exception; the same holds for the methods up to onLockTaskModeChanged.
     */
    public void onTaskRequestedOrientationChanged(int taskId, int requestedOrientation) { throw new RuntimeException("Stub!"); }

    public void onTaskMovedToBack(ActivityManager.RunningTaskInfo taskInfo) { throw new RuntimeException("Stub!"); }

    public void onLockTaskModeChanged(int mode) { throw new RuntimeException("Stub!"); }

    public void onBackPressedOnTaskRoot(ActivityManager.RunningTaskInfo taskInfo)
            throws RemoteException { throw new RuntimeException("Stub!"); }

    public void onActivityUnpinned() throws RemoteException { throw new RuntimeException("Stub!"); }

    public void onActivityPinned(String packageName, int userId, int taskId, int stackId)
            throws RemoteException { throw new RuntimeException("Stub!"); }

    public void onActivityRestartAttempt(ActivityManager.RunningTaskInfo task,
            boolean homeTaskVisible, boolean clearedTask, boolean wasVisible)
            throws RemoteException { throw new RuntimeException("Stub!"); }

    /**
     * Like onTaskFocusChanged and onRecentTaskListFrozenChanged below, this one declares no
     * checked exception, so overrides may not throw RemoteException.
     */
    public void onActivityRotation(int displayId) { throw new RuntimeException("Stub!"); }

    public void onTaskFocusChanged(int taskId, boolean focused) { throw new RuntimeException("Stub!"); }

    public void onRecentTaskListFrozenChanged(boolean frozen) { throw new RuntimeException("Stub!"); }

    public void onRecentTaskListUpdated() throws RemoteException { throw new RuntimeException("Stub!"); }

    /**
     * Every subclass constructor runs this one through super(), so creating an instance of any
     * subclass throws.
     */
    public TaskStackListener() { throw new RuntimeException("Stub!"); }

    /**
     * Binder routes each incoming transaction through onTransact; this override throws for every
     * code, parcel pair and flags value.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException { throw new RuntimeException("Stub!"); }

    /**
     * The IInterface contract returns the binder that backs the interface, which for this class
     * would be the object itself, but the body throws instead.
     */
    @Override
    public IBinder asBinder() { throw new RuntimeException("Stub!"); }

}
