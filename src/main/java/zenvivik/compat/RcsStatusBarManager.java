/*
 * Implements IZenviVikStatusBarManager over the framework StatusBarManager. Five methods forward
 * directly to the framework: collapsePanels, handleHomeButton, onSteeringWheelRotationClick,
 * setPackageNameForStatusAndNavigationBar and userActivityNoUpdateLocked. Every other method,
 * including all split-screen, multi-window, scene-mode and card-listener calls, throws
 * UnsupportedTargetPlatformException without touching the framework. Callers must therefore be
 * ready to catch that exception for any method outside the forwarding five. The constructor must
 * run first, since all forwarding goes through the one field it sets.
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

@Singleton(singleton = true)
@Platform(versions = "RCS_RUI")
public class RcsStatusBarManager implements IZenviVikStatusBarManager {

    /**
     * Public and non-final; set once by the constructor and used by the five forwarding methods.
     */
    public StatusBarManager statusBarManager;

    /**
     * Suppresses the lint check on the raw string service name passed below.
     */
    @SuppressLint("WrongConstant")
    public RcsStatusBarManager(Context context) {
        // The cast throws ClassCastException if the service has another type. A null result is not
        // caught here and only fails later, as a NullPointerException in a forwarding method.
        statusBarManager = (StatusBarManager) context.getSystemService("statusbar");
    }

    @Override
    public void collapsePanels() {
        statusBarManager.collapsePanels();
    }

    @Override
    public void handleHomeButton() throws UnsupportedTargetPlatformException {
        // Declared to throw UnsupportedTargetPlatformException, but this method forwards directly
        // and never raises it itself.
        statusBarManager.handleHomeButton();
    }

    @Override
    public void onSteeringWheelRotationClick() throws UnsupportedTargetPlatformException {
        statusBarManager.onSteeringWheelRotationClick();
    }

    @Override
    public void setPackageNameForStatusAndNavigationBar(String packageName) {
        // Forwards to the framework method as spelled there,
        // setPackageNameForStatusAndNaviationBar, which differs from the interface method's name.
        statusBarManager.setPackageNameForStatusAndNaviationBar(packageName);
    }

    @Override
    public void userActivityNoUpdateLocked() {
        statusBarManager.userActivityNoUpdateLocked();
    }

    @Override
    public boolean closeAppWhenMultiWindow(String packageName, int userId) throws UnsupportedTargetPlatformException {
        // Throws rather than returning false, so callers cannot mistake an unsupported call for an
        // ordinary failure.
        throw new UnsupportedTargetPlatformException("rcs 没有 closeAppWhenMultiWindow 这个函数！");
    }

    @Override
    public void enterSplitScreenModeByLauncher(String appPkg, Intent intent) throws UnsupportedTargetPlatformException {
        // Both enterSplitScreenModeByLauncher overloads throw, so the Intent form and the
        // class-name form behave the same here.
        throw new UnsupportedTargetPlatformException("rcs 没有 enterSplitScreenModeByLauncher 这个函数！");
    }

    @Override
    public void enterSplitScreenModeByLauncher(String appPkg, String classActivity) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 enterSplitScreenModeByLauncher 这个函数！");
    }

    @Override
    public String getAppPkgByDirection(boolean direction) throws UnsupportedTargetPlatformException {
        // The direction flag is ignored; no package lookup is attempted.
        throw new UnsupportedTargetPlatformException("rcs 没有 getAppPkgByDirection 这个函数！");
    }

    @Override
    public int getSplitScreenStatus() throws UnsupportedTargetPlatformException {
        // Throws rather than returning a status code, so callers never receive an int to
        // interpret.
        throw new UnsupportedTargetPlatformException("rcs 没有 getSplitScreenStatus 这个函数！");
    }

    @Override
    public int isAppSupportSplit(String appPkg) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 isAppSupportSplit 这个函数！");
    }

    @Override
    public boolean isDockState() throws UnsupportedTargetPlatformException {
        // Same exception type as the other unsupported methods; only the message wording differs.
        throw new UnsupportedTargetPlatformException("rcs不存在isDockState()方法");
    }

    @Override
    public boolean isFocusInPrimary() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 isFocusInPrimary 这个函数！");
    }

    @Override
    public boolean isRunningTaskSupportsMultiWindow() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 isRunningTaskSupportsMultiWindow 这个函数！");
    }

    @Override
    public boolean isSwapSplitScreenUsable() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 isSwapSplitScreenUsable 这个函数！");
    }

    @Override
    public boolean moveAppToFullScreenByPkg(String appPkg) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 moveAppToFullScreenByPkg 这个函数！");
    }

    @Override
    public void notifyDockedStackExistsChanged(boolean Changed) throws UnsupportedTargetPlatformException {
        // The flag is ignored and no docked-stack state changes.
        throw new UnsupportedTargetPlatformException("rcs 没有 notifyDockedStackExistsChanged 这个函数！");
    }

    @Override
    public void registerCardListener(IZenviVikCardListener cardListener) throws UnsupportedTargetPlatformException {
        // The listener is never registered, so it will never receive card events.
        // unregisterCardListener throws as well.
        throw new UnsupportedTargetPlatformException("rcs 没有 registerCardListener 这个函数！");
    }

    @Override
    public void registerSceneModeCallback(IZenviVikSceneModeStateCallback callback) throws UnsupportedTargetPlatformException {
        // No callback is stored. The matching unregisterSceneModeCallback throws too, so register
        // and unregister need no pairing here.
        throw new UnsupportedTargetPlatformException("rcs 没有 registerSceneModeCallback方法！");
    }

    @Override
    public void registerSplitScreenCallBack(IZenviVikSplitScreenCallBack callBack) throws UnsupportedTargetPlatformException {
        // Registration never happens, so split-screen events never reach this callback.
        throw new UnsupportedTargetPlatformException("rcs 没有 registerSplitScreenCallBack 这个函数！");
    }

    @Override
    public void setActivityNameForStatusAndNavigationBar(String activityName) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 setActivityNameForStatusAndNavigationBar(@NonNull String name) 这个函数！");
    }

    @Override
    public void setActivityNameForStatusAndNavigationBar(@NonNull String activityName, int userId) throws UnsupportedTargetPlatformException {
        // Neither setActivityNameForStatusAndNavigationBar overload forwards; the userId variant
        // throws the same exception type.
        throw new UnsupportedTargetPlatformException("rcs 没有 setActivityNameForStatusAndNavigationBar方法！");
    }

    @Override
    public void setMultiWindow() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 setMultiWindow 这个函数！");
    }

    @Override
    public void setNewFocusStatusForDivider() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 setNewFocusStatusForDivider 这个函数！");
    }

    @Override
    public void setSceneMode(int type, int mode, int triggerType) throws UnsupportedTargetPlatformException {
        // All three arguments are ignored; the scene mode is left unchanged.
        throw new UnsupportedTargetPlatformException("rcs 没有 setSceneMode(int modeType, int state, int from)方法");
    }

    @Override
    public void setSceneModeCallbackContent(String callbackContent) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 setSceneModeCallbackContent 这个函数！");
    }

    @Override
    public void setSplitScreenMode(boolean enable) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 setSplitScreenMode 这个函数！");
    }

    @Override
    public int startActivityWhenMultiWindow(String packageName, Intent intent, int displayId) throws UnsupportedTargetPlatformException {
        // No activity is started and the display id is not checked; there is no int result to
        // read.
        throw new UnsupportedTargetPlatformException("rcs 没有 startActivityWhenMultiWindow 这个函数！");
    }

    @Override
    public void swapSplitScreenWindow() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 swapSplitScreenWindow 这个函数！");
    }

    @Override
    public void toggleSplitScreen() throws UnsupportedTargetPlatformException {
        // Throws without changing the split-screen state.
        throw new UnsupportedTargetPlatformException("rcs 没有 moveAppToFullScreenByPkg 这个函数！");
    }

    @Override
    public void unregisterCardListener(IZenviVikCardListener mListener) throws UnsupportedTargetPlatformException {
        // Throws even for a listener that was never registered, because registerCardListener also
        // throws here.
        throw new UnsupportedTargetPlatformException("rcs 没有 unregisterCardListener 这个函数！");
    }

    @Override
    public void unregisterSceneModeCallback(IZenviVikSceneModeStateCallback callback) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 unregisterSceneModeCallback方法！");
    }

    @Override
    public void unregisterSplitScreenCallBack(IZenviVikSplitScreenCallBack callBack) throws UnsupportedTargetPlatformException {
        // Mirrors registerSplitScreenCallBack, which also throws, so there is never a registered
        // callback to remove.
        throw new UnsupportedTargetPlatformException("rcs 没有 unregisterSplitScreenCallBack 这个函数！");
    }
}
