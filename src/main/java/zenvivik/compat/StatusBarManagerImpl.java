/*
 * Implements the status-bar manager interface for the platform version in the annotation, on top
 * of the system StatusBarManager obtained from the context. Only six methods reach that manager:
 * collapsePanels, handleHomeButton, onSteeringWheelRotationClick, the one-argument
 * setActivityNameForStatusAndNavigationBar, setNewFocusStatusForDivider and
 * setPackageNameForStatusAndNavigationBar. All the others, including every split-screen,
 * scene-mode and card-listener method, throw UnsupportedTargetPlatformException instead. Some of
 * these throw without a throws clause, which means the exception is unchecked, so callers get no
 * compiler reminder to handle it.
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

@Platform(versions = {"Di3.0_3.0UI"})
@Singleton(singleton = true)
public class StatusBarManagerImpl implements IZenviVikStatusBarManager {

    // Public and mutable, and read by the forwarding methods on each call. getSystemService can
    // return null when no service is registered under that name, in which case the first
    // forwarding call throws NullPointerException.
    public StatusBarManager statusBarManager;

    // The cast assumes the service under that name is a StatusBarManager; any other type fails
    // here with ClassCastException. Only the service is kept, not the context.
    @SuppressLint("WrongConstant")
    public StatusBarManagerImpl(Context context) {
        this.statusBarManager = (StatusBarManager) context.getSystemService("statusbar");
    }

    @Override
    public boolean closeAppWhenMultiWindow(String packageName, int displayId) {
        // Throws regardless of packageName or displayId, so callers never get a false return; they
        // get this exception instead.
        throw new UnsupportedTargetPlatformException("Di3.0 没有这个接口!");
    }

    @Override
    public void collapsePanels() {
        this.statusBarManager.collapsePanels();
    }

    @Override
    public void enterSplitScreenModeByLauncher(String activityId, Intent intent) throws UnsupportedTargetPlatformException {
        // Both enterSplitScreenModeByLauncher overloads throw, whether given an Intent or a
        // package and class name.
        throw new UnsupportedTargetPlatformException("Di3.0 没有 enterSplitScreenModeByLauncher 这个函数！");
    }

    @Override
    public void enterSplitScreenModeByLauncher(String pkgName, String className) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 enterSplitScreenModeByLauncher 这个函数！");
    }

    @Override
    public String getAppPkgByDirection(boolean direction) {
        throw new UnsupportedTargetPlatformException("Di3.0 没有这个接口!");
    }

    @Override
    public int getSplitScreenStatus() {
        // No status code is returned, not even a default, so callers reading split-screen state
        // must catch this.
        throw new UnsupportedTargetPlatformException("Di3.0 没有这个接口!");
    }

    @Override
    public void handleHomeButton() throws UnsupportedTargetPlatformException {
        // The declared exception is never thrown by this method itself; only the platform call
        // runs.
        this.statusBarManager.handleHomeButton();
    }

    @Override
    public int isAppSupportSplit(String packageName) {
        throw new UnsupportedTargetPlatformException("Di3.0 没有这个接口!");
    }

    @Override
    public boolean isDockState() {
        throw new UnsupportedTargetPlatformException("Di3.0 没有这个接口!");
    }

    @Override
    public boolean isFocusInPrimary() {
        throw new UnsupportedTargetPlatformException("Di3.0 没有这个接口!");
    }

    @Override
    public boolean isRunningTaskSupportsMultiWindow() {
        throw new UnsupportedTargetPlatformException("Di3.0 没有这个接口!");
    }

    @Override
    public boolean isSwapSplitScreenUsable() {
        throw new UnsupportedTargetPlatformException("Di3.0 没有这个接口!");
    }

    @Override
    public boolean moveAppToFullScreenByPkg(String pkg) {
        throw new UnsupportedTargetPlatformException("Di3.0 没有这个接口!");
    }

    @Override
    public void notifyDockedStackExistsChanged(boolean enable) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 notifyDockedStackExistsChanged 这个函数！");
    }

    @Override
    public void onSteeringWheelRotationClick() throws UnsupportedTargetPlatformException {
        // Passed straight to the platform with no argument, in the same way as handleHomeButton.
        this.statusBarManager.onSteeringWheelRotationClick();
    }

    @Override
    public void registerCardListener(IZenviVikCardListener callback) throws UnsupportedTargetPlatformException {
        // No callback is stored, and unregisterCardListener throws as well.
        throw new UnsupportedTargetPlatformException("Di3.0 没有 registerCardListener 这个函数！");
    }

    @Override
    public void registerSceneModeCallback(IZenviVikSceneModeStateCallback callback) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 registerSceneModeCallback 这个函数！");
    }

    @Override
    public void registerSplitScreenCallBack(IZenviVikSplitScreenCallBack splitScreenCallBack) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 registerSplitScreenCallBack 这个函数！");
    }

    @Override
    public void setActivityNameForStatusAndNavigationBar(String activityName) {
        // Only this one-argument form reaches the platform. The overload taking a displayId
        // throws, so per-display targeting is unavailable here.
        this.statusBarManager.setActivityNameForStatusAndNavigaitonBar(activityName);
    }

    @Override
    public void setActivityNameForStatusAndNavigationBar(@NonNull String activityName, int displayId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 setActivityNameForStatusAndNavigationBar方法！");
    }

    @Override
    public void setMultiWindow() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 setMultiWindow 这个函数！");
    }

    @Override
    public void setNewFocusStatusForDivider() {
        this.statusBarManager.setNewFocusStatusForDvider();
    }

    @Override
    public void setPackageNameForStatusAndNavigationBar(String packageName) {
        // Forwards the package name as given, with no null or empty check.
        this.statusBarManager.setPackageNameForStatusAndNaviationBar(packageName);
    }

    @Override
    public void setSceneMode(int scene, int state, int messageType) throws UnsupportedTargetPlatformException {
        // Every scene-mode entry point throws the same way: setter, callback content, register and
        // unregister.
        throw new UnsupportedTargetPlatformException("Di3.0 没有 setSceneMode 这个函数！");
    }

    @Override
    public void setSceneModeCallbackContent(String content) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 setSceneModeCallbackContent 这个函数！");
    }

    @Override
    public void setSplitScreenMode(boolean enable) {
        throw new UnsupportedTargetPlatformException("Di3.0 没有这个接口!");
    }

    @Override
    public int startActivityWhenMultiWindow(String packageName, Intent intent, int displayId) {
        // No result code is produced, and the intent is never started here.
        throw new UnsupportedTargetPlatformException("Di3.0 没有这个接口!");
    }

    @Override
    public void swapSplitScreenWindow() {
        throw new UnsupportedTargetPlatformException("Di3.0 没有这个接口!");
    }

    @Override
    public void toggleSplitScreen() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 toggleSplitScreen 这个函数！");
    }

    @Override
    public void unregisterCardListener(IZenviVikCardListener callback) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 unregisterCardListener 这个函数！");
    }

    @Override
    public void unregisterSceneModeCallback(IZenviVikSceneModeStateCallback callback) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 unregisterSceneModeCallback 这个函数！");
    }

    @Override
    public void unregisterSplitScreenCallBack(IZenviVikSplitScreenCallBack splitScreenCallBack) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 registerSplitScreenCallBack 这个函数！");
    }

    @Override
    public void userActivityNoUpdateLocked() {
        // Like the other unsupported methods, this throws before touching statusBarManager.
        throw new UnsupportedTargetPlatformException("Di3.0 没有这个接口!");
    }
}
