/*
 * Declares a manager for card listener and split-screen callback registration, scene-mode
 * callbacks and setters, and split-screen, multi-window and panel controls that take package
 * names, Intents and directions. Register and unregister methods come in matching pairs, and
 * several methods keep a deprecated overload beside a newer one with a different parameter type or
 * an extra parameter. Every constructor and method body throws a RuntimeException with the message
 * "Stub!", so no listener is kept and no call returns a value.
 */
package android.app;

import android.content.Intent;

public class StatusBarManager {

    public StatusBarManager() { throw new RuntimeException("Stub!"); }

    public void registerCardListener(ICardListener listener) { throw new RuntimeException("Stub!"); }

    public void unregisterCardListener(ICardListener listener) { throw new RuntimeException("Stub!"); }

    public void registerSplitScreenCallBack(ISplitScreenCallBack splitScreenCallBack) { throw new RuntimeException("Stub!"); }

    public void unregisterSplitScreenCallBack(ISplitScreenCallBack splitScreenCallBack) { throw new RuntimeException("Stub!"); }

    public void onSteeringWheelRotationClick() { throw new RuntimeException("Stub!"); }

    /**
     * The deprecated form takes ISceneModeCallback while the next declaration takes
     * ISceneModeStateCallback; the compiler picks between the two overloads by the static type of
     * the argument.
     */
    @Deprecated
    public void registerSceneModeCallback(ISceneModeCallback callback) { throw new RuntimeException("Stub!"); }

    public void registerSceneModeCallback(ISceneModeStateCallback callback) { throw new RuntimeException("Stub!"); }

    @Deprecated
    public void unregisterSceneModeCallback(ISceneModeCallback callback) { throw new RuntimeException("Stub!"); }

    public void unregisterSceneModeCallback(ISceneModeStateCallback callback) { throw new RuntimeException("Stub!"); }

    @Deprecated
    public void setSceneMode(int mode, int state) { throw new RuntimeException("Stub!"); }

    /**
     * Adds an extra int to the deprecated two-argument form above; both throw whatever mode, state
     * or extra they are given.
     */
    public void setSceneMode(int mode, int state, int extra) { throw new RuntimeException("Stub!"); }

    @Deprecated
    public void setSceneModeVoiceContent(int content) { throw new RuntimeException("Stub!"); }

    public void setSceneModeCallbackContent(String content) { throw new RuntimeException("Stub!"); }

    /**
     * Returns an int rather than a boolean, and this class defines no constants for its values.
     */
    public int isAppSuportSplit(String pkgName) { throw new RuntimeException("Stub!"); }

    public void setPackageNameForStatusAndNaviationBar(String pkgName) { throw new RuntimeException("Stub!"); }

    public void setActivityNameForStatusAndNavigaitonBar(String activityName) { throw new RuntimeException("Stub!"); }

    public boolean isSwapSplitScreenUsable() { throw new RuntimeException("Stub!"); }

    public void toggleSplitScreen() { throw new RuntimeException("Stub!"); }

    public void setNewFocusStatusForDvider() { throw new RuntimeException("Stub!"); }

    public void swapSplitScreenWindow() { throw new RuntimeException("Stub!"); }

    public void handleHomeButton() { throw new RuntimeException("Stub!"); }

    public void expandSettingsPanel(String obj) { throw new RuntimeException("Stub!"); }

    public boolean isRunningTaskSupportsMultiWindow() { throw new RuntimeException("Stub!"); }

    public boolean closeAppWhenMultiWindow(String packageName, int direction) { throw new RuntimeException("Stub!"); }

    /**
     * Returns an int and takes a direction int, and this class defines no constants for either
     * value.
     */
    public int startActivityWhenMultiWindow(String packageName, Intent intent, int direction) { throw new RuntimeException("Stub!"); }

    public boolean isDockState() { throw new RuntimeException("Stub!"); }

    public String getAppPkgByDirection(boolean rightWindow) { throw new RuntimeException("Stub!"); }

    public void notifyDockedStackExistsChanged(boolean exists) { throw new RuntimeException("Stub!"); }

    public void collapsePanels() { throw new RuntimeException("Stub!"); }

    public int getSplitScreenStatus() { throw new RuntimeException("Stub!"); }

    public boolean isFocusInPrimary() { throw new RuntimeException("Stub!"); }

    public void setSplitScreenMode(boolean mode) { throw new RuntimeException("Stub!"); }

    public void userActivityNoUpdateLocked() { throw new RuntimeException("Stub!"); }

    /**
     * Overloads the single-argument form above with a displayId; both throw whatever they are
     * given.
     */
    public void setActivityNameForStatusAndNavigaitonBar(String activityName, int displayId) { throw new RuntimeException("Stub!"); }

    public boolean moveAppToFullScreenByPkg(String pkgName) { throw new RuntimeException("Stub!"); }

    public void enterSplitScreenModeByLaucher(String pkgName, Intent intent) { throw new RuntimeException("Stub!"); }

    /**
     * Together with the Intent overload above, a call that passes a null literal as the second
     * argument is ambiguous and does not compile; casting the null to Intent or String selects one
     * overload.
     */
    public void enterSplitScreenModeByLaucher(String pkgName, String other) { throw new RuntimeException("Stub!"); }

    public void setMulitWindow() { throw new RuntimeException("Stub!"); }
}
