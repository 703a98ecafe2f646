/*
 * Adapts the platform StatusBarManager to the IZenviVikStatusBarManager interface on the Di4.0
 * platform, as a singleton. The constructor fetches the manager once from the "statusbar" system
 * service, and each supported call forwards to it unchanged and returns its result. Calls the
 * platform lacks throw UnsupportedTargetPlatformException with a message naming the missing
 * method. Callers on this platform must therefore catch it for split-screen entry, card and
 * scene-mode listeners, split-screen callbacks and similar operations.
 */
package zenvivik.compat;

import android.annotation.SuppressLint;
import android.app.StatusBarManager;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.statusbar.IZenviVikCardListener;
import com.fenvevia.zenvivik.statusbar.IZenviVikSceneModeStateCallback;
import com.fenvevia.zenvivik.statusbar.IZenviVikSplitScreenCallBack;
import com.fenvevia.zenvivik.statusbar.IZenviVikStatusBarManager;

@Platform(versions = {"Di4.0_3.5UI"})
@Singleton(singleton = true)
public class StatusBarManagerImpl3 implements IZenviVikStatusBarManager {

    // Set once in the constructor and used by every forwarding method.
    public StatusBarManager statusBar;

    // WrongConstant is suppressed because the service name is passed as a literal string and not
    // as a Context constant. The cast expects the service to be a StatusBarManager.
    @SuppressLint("WrongConstant")
    public StatusBarManagerImpl3(Context context) {
        this.statusBar = (StatusBarManager) context.getSystemService("statusbar");
    }

    @Override
    public boolean closeAppWhenMultiWindow(String str, int i) {
        return statusBar.closeAppWhenMultiWindow(str, i);
    }

    @Override
    public void collapsePanels() {
        statusBar.collapsePanels();
    }

    // Both enterSplitScreenModeByLauncher overloads refuse on this platform, whatever their
    // arguments.
    @Override
    public void enterSplitScreenModeByLauncher(String activityName, Intent splitScreenIntent) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 enterSplitScreenModeByLauncher！");
    }

    @Override
    public void enterSplitScreenModeByLauncher(String topActivity, String bottomActivity) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 enterSplitScreenModeByLauncher！");
    }

    @Override
    public String getAppPkgByDirection(boolean z) {
        return statusBar.getAppPkgByDirection(z);
    }

    @Override
    public int getSplitScreenStatus() {
        return statusBar.getSplitScreenStatus();
    }

    // Declared to throw, yet on this platform it forwards directly to the manager.
    @Override
    public void handleHomeButton() throws UnsupportedTargetPlatformException {
        statusBar.handleHomeButton();
    }

    // The platform method is spelled isAppSuportSplit, and the call must use that exact name to
    // bind to it.
    @Override
    public int isAppSupportSplit(String str) {
        return statusBar.isAppSuportSplit(str);
    }

    @Override
    public boolean isDockState() {
        return statusBar.isDockState();
    }

    @Override
    public boolean isFocusInPrimary() {
        return statusBar.isFocusInPrimary();
    }

    @Override
    public boolean isRunningTaskSupportsMultiWindow() {
        return statusBar.isRunningTaskSupportsMultiWindow();
    }

    @Override
    public boolean isSwapSplitScreenUsable() {
        return statusBar.isSwapSplitScreenUsable();
    }

    @Override
    public boolean moveAppToFullScreenByPkg(String str) throws UnsupportedTargetPlatformException {
        return statusBar.moveAppToFullScreenByPkg(str);
    }

    @Override
    public void notifyDockedStackExistsChanged(boolean z) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 notifyDockedStackExistsChanged 这个函数！");
    }

    @Override
    public void onSteeringWheelRotationClick() throws UnsupportedTargetPlatformException {
        statusBar.onSteeringWheelRotationClick();
    }

    // Card listeners can be neither registered nor unregistered on this platform; both directions
    // throw.
    @Override
    public void registerCardListener(IZenviVikCardListener stateListener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 registerCardListener！");
    }

    @Override
    public void registerSceneModeCallback(IZenviVikSceneModeStateCallback callback) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 registerSceneModeCallback！");
    }

    // Split-screen callbacks are refused both when registering and when unregistering, while
    // getSplitScreenStatus still forwards.
    @Override
    public void registerSplitScreenCallBack(IZenviVikSplitScreenCallBack splitScreenCallBack) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 registerSplitScreenCallBack 这个函数！");
    }

    // The one-argument form forwards to the platform's setActivityNameForStatusAndNavigaitonBar
    // spelling. The overload that takes an extra int throws instead.
    @Override
    public void setActivityNameForStatusAndNavigationBar(String activityName) {
        statusBar.setActivityNameForStatusAndNavigaitonBar(activityName);
    }

    @Override
    public void setActivityNameForStatusAndNavigationBar(@NonNull String str, int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 setActivityNameForStatusAndNavigationBar方法！");
    }

    @Override
    public void setMultiWindow() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 setMultiWindow 这个函数！");
    }

    // Forwards to the platform's setNewFocusStatusForDvider spelling.
    @Override
    public void setNewFocusStatusForDivider() {
        statusBar.setNewFocusStatusForDvider();
    }

    // Forwards to setPackageNameForStatusAndNaviationBar, which is the platform's spelling.
    @Override
    public void setPackageNameForStatusAndNavigationBar(String packageName) {
        statusBar.setPackageNameForStatusAndNaviationBar(packageName);
    }

    // Setting a scene mode and setting its callback content are both unavailable here, in line
    // with the refused scene-mode callback registration.
    @Override
    public void setSceneMode(int sceneMode, int arg1, int arg2) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 setSceneMode！");
    }

    @Override
    public void setSceneModeCallbackContent(String content) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 setSceneModeCallbackContent！");
    }

    @Override
    public void setSplitScreenMode(boolean mode) {
        statusBar.setSplitScreenMode(mode);
    }

    @Override
    public int startActivityWhenMultiWindow(String str, Intent intent, int i) {
        return statusBar.startActivityWhenMultiWindow(str, intent, i);
    }

    @Override
    public void swapSplitScreenWindow() {
        statusBar.swapSplitScreenWindow();
    }

    // Toggling split screen throws here, while setSplitScreenMode and swapSplitScreenWindow
    // forward to the manager.
    @Override
    public void toggleSplitScreen() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 toggleSplitScreen！");
    }

    @Override
    public void unregisterCardListener(IZenviVikCardListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 unregisterCardListener！");
    }

    @Override
    public void unregisterSceneModeCallback(IZenviVikSceneModeStateCallback callback) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 unregisterSceneModeCallback！");
    }

    @Override
    public void unregisterSplitScreenCallBack(IZenviVikSplitScreenCallBack splitScreenCallBack) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 unregisterSplitScreenCallBack 这个函数！");
    }

    @Override
    public void userActivityNoUpdateLocked() {
        statusBar.userActivityNoUpdateLocked();
    }
}
