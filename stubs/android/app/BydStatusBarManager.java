/*
 * A single instance is built when the class loads and every caller shares it. The register and
 * unregister methods of both callback kinds share one list, guarded by that list's own lock. A
 * callback registered twice is held twice, and each unregister removes one copy.
 */
package android.app;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the car framework's status bar manager, which android-all lacks. It acts as a
 * single full-screen display with no split screen: nothing is docked or splittable, split-screen
 * and scene-mode callbacks are kept and never called, and window requests change nothing.
 */
public class BydStatusBarManager {
    private static final BydStatusBarManager INSTANCE = new BydStatusBarManager();

    private final List<Object> callbacks = new ArrayList<>();

    public static BydStatusBarManager getInstance() {
        return INSTANCE;
    }

    public boolean closeAppWhenMultiWindow(String packageName, int taskId) {
        return false;
    }

    public void enterSplitScreenModeByLaucher(String packageName, Intent intent) {
    }

    public void enterSplitScreenModeByLaucher(String packageName, String other) {
    }

    public String getAppPkgByDirection(boolean rightWindow) {
        return null;
    }

    public int getSplitScreenStatus() {
        return 0;
    }

    public int isAppSuportSplit(String packageName) {
        return 0;
    }

    public boolean isDockState() {
        return false;
    }

    public boolean isFocusInPrimary() {
        return false;
    }

    public boolean isRunningTaskSupportsMultiWindow() {
        return false;
    }

    public boolean isSwapSplitScreenUsable() {
        return false;
    }

    public boolean moveAppToFullScreenByPkg(String packageName) {
        return false;
    }

    public void notifyDockedStackExistsChanged(boolean exists) {
    }

    public void registerSceneModeCallback(ISceneModeStateCallback callback) {
        add(callback);
    }

    public void unregisterSceneModeCallback(ISceneModeStateCallback callback) {
        remove(callback);
    }

    public void registerSplitScreenCallBack(ISplitScreenCallBack callback) {
        add(callback);
    }

    public void unregisterSplitScreenCallBack(ISplitScreenCallBack callback) {
        remove(callback);
    }

    public void setActivityNameForStatusAndNavigaitonBar(String activityName, int displayId) {
    }

    public void setMulitWindow() {
    }

    public void setNewFocusStatusForDvider() {
    }

    public void setPackageNameForStatusAndNaviationBar(String packageName) {
    }

    public void setSceneMode(int mode, int state, int extra) {
    }

    public void setSceneModeCallbackContent(String content) {
    }

    public void setSplitScreenMode(boolean mode) {
    }

    public int startActivityWhenMultiWindow(String packageName, Intent intent, int direction) {
        return 0;
    }

    public void swapSplitScreenWindow() {
    }

    public void userActivityNoUpdateLocked() {
    }

    private void add(Object callback) {
        synchronized (callbacks) {
            callbacks.add(callback);
        }
    }

    private void remove(Object callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }
}
