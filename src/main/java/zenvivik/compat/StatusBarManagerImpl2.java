/*
 * Adapts the platform StatusBarManager to IZenviVikStatusBarManager for the listed platform
 * versions. The manager is obtained once from the Context under "statusbar". Collapsing panels,
 * setting the activity or package name for the status and navigation bars, scene mode with its
 * callback content, and the user-activity call all forward their arguments unchanged. Card
 * listeners, multi-window, split screen, steering wheel, home button, the per-display name
 * overload and callback registration all throw UnsupportedTargetPlatformException. Callers must
 * handle that exception for each of these calls.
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

@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class StatusBarManagerImpl2 implements IZenviVikStatusBarManager {

    // Set in the constructor and shared by every forwarding method.
    public StatusBarManager statusBarManager;

    // The service is requested by a string literal instead of a public Context constant, which
    // Lint's WrongConstant check would flag.
    @SuppressLint("WrongConstant")
    public StatusBarManagerImpl2(Context context) {
        statusBarManager = (StatusBarManager) context.getSystemService("statusbar");
    }

    @Override
    public void collapsePanels() {
        statusBarManager.collapsePanels();
    }


    @Override
    public void registerCardListener(IZenviVikCardListener listener) throws UnsupportedTargetPlatformException {
        // Register and unregister both throw without storing the listener, so nothing is kept that
        // would later need removing.
        throw new UnsupportedTargetPlatformException("FSE 没有 registerCardListener 这个函数！");
    }

    @Override
    public void unregisterCardListener(IZenviVikCardListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 unregisterCardListener 这个函数！");
    }

    @Override
    public void setActivityNameForStatusAndNavigationBar(@NonNull String name) {
        // The one-argument form is forwarded as given; the displayId overload below throws
        // instead.
        statusBarManager.setActivityNameForStatusAndNavigaitonBar(name);
    }

    @Override
    public void setPackageNameForStatusAndNavigationBar(@NonNull String packageName) {
        statusBarManager.setPackageNameForStatusAndNaviationBar(packageName);
    }

    @Override
    public void setSceneMode(int mode, int duration, int launcher) throws UnsupportedTargetPlatformException {
        // Declared to throw, but nothing here does, so only the platform call can fail.
        statusBarManager.setSceneMode(mode, duration, launcher);
    }

    @Override
    public void setSceneModeCallbackContent(String baseId) throws UnsupportedTargetPlatformException {
        statusBarManager.setSceneModeCallbackContent(baseId);
    }

    @Override
    public int startActivityWhenMultiWindow(@NonNull String packageName, @NonNull Intent intent, int displayId) throws UnsupportedTargetPlatformException {
        // Throws before the intent is used, so nothing is launched and no result code is produced.
        throw new UnsupportedTargetPlatformException("FSE 没有这个函数！");
    }

    @Override
    public boolean closeAppWhenMultiWindow(@NonNull String packageName, int displayId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有这个函数！");
    }

    @Override
    public void userActivityNoUpdateLocked() {
        // Forwarded with no arguments or checks.
        statusBarManager.userActivityNoUpdateLocked();
    }

    @Override
    public void setSplitScreenMode(boolean isFullScreen) throws UnsupportedTargetPlatformException {
        // The split-screen operations that follow all throw; none change any state first.
        throw new UnsupportedTargetPlatformException("FSE 没有这个函数！");
    }

    @Override
    public void toggleSplitScreen() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 toggleSplitScreen 这个函数！");
    }

    @Override
    public void enterSplitScreenModeByLauncher(String packageName, String subClassName) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 enterSplitScreenModeByLaucher 这个函数！");
    }

    // Both launcher overloads throw, whether given a class name or an Intent.
    @Override
    public void enterSplitScreenModeByLauncher(String packageName, Intent intent) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 enterSplitScreenModeByLaucher 这个函数！");
    }

    @Override
    public void onSteeringWheelRotationClick() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 onSteeringWheelRotationClick 这个函数！");
    }

    @Override
    public void handleHomeButton() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 handleHomeButton 这个函数！");
    }

    @Override
    public String getAppPkgByDirection(boolean b) throws UnsupportedTargetPlatformException {
        // Queries throw rather than returning a fallback such as false, 0 or null, so callers
        // cannot treat the exception as a negative answer.
        throw new UnsupportedTargetPlatformException("FSE 没有这个函数！");
    }

    @Override
    public boolean moveAppToFullScreenByPkg(@NonNull String packageName) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有这个函数！");
    }

    @Override
    public boolean isSwapSplitScreenUsable() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有这个函数！");
    }

    @Override
    public void setNewFocusStatusForDivider() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有这个函数！");
    }

    @Override
    public void setMultiWindow() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有这个函数！");
    }

    @Override
    public void swapSplitScreenWindow() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有这个函数！");
    }


    @Override
    public boolean isRunningTaskSupportsMultiWindow() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有这个函数！");
    }

    @Override
    public boolean isDockState() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有这个函数！");
    }

    @Override
    public int isAppSupportSplit(@NonNull String pkgName) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有这个函数！");
    }

    @Override
    public boolean isFocusInPrimary() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有这个函数！");
    }

    @Override
    public void notifyDockedStackExistsChanged(boolean exists) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有这个函数！");
    }

    @Override
    public int getSplitScreenStatus() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有这个函数！");
    }

    @Override
    public void setActivityNameForStatusAndNavigationBar(@NonNull String name, int displayId) throws UnsupportedTargetPlatformException {
        // Only this per-display overload throws; the one-argument version above forwards to the
        // platform.
        throw new UnsupportedTargetPlatformException("FSE 没有 setActivityNameForStatusAndNavigationBar(@NonNull String name, int displayId)方法！");
    }

    @Override
    public void registerSplitScreenCallBack(@NonNull IZenviVikSplitScreenCallBack l) throws UnsupportedTargetPlatformException {
        // Split-screen and scene-mode callbacks are never retained, so unregistering after a
        // failed register also throws.
        throw new UnsupportedTargetPlatformException("FSE 没有这个函数！");
    }

    @Override
    public void unregisterSplitScreenCallBack(@NonNull IZenviVikSplitScreenCallBack l) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有这个函数！");
    }

    @Override
    public void registerSceneModeCallback(@NonNull IZenviVikSceneModeStateCallback callback) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有这个函数！");
    }

    @Override
    public void unregisterSceneModeCallback(@NonNull IZenviVikSceneModeStateCallback callback) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有这个函数！");
    }
}
