/*
 * Adapts the status-bar interface to the platform named in @Platform by holding one
 * StatusBarManager obtained from the Context and forwarding calls to it. Each method either
 * delegates directly, passing arguments and results through unchanged, or throws
 * UnsupportedTargetPlatformException without touching the manager, so callers must handle that
 * exception for operations this platform lacks. The constructor must run before any delegating
 * method, since every delegation reads the field it sets.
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

@Platform(versions = "Di3.0_3.5UI")
@Singleton(singleton = true)
public class StatusBarManagerDi3 implements IZenviVikStatusBarManager {

    /**
     * Set in the constructor; being public and non-final, it can be replaced from outside, and
     * each delegating method uses whatever it holds at call time.
     */
    public StatusBarManager statusBarManager;

    /**
     * WrongConstant is suppressed because the service is looked up by the literal "statusbar"
     * rather than a Context constant; a null result leaves the field null, so later delegations
     * would throw NullPointerException.
     */
    @SuppressLint("WrongConstant")
    public StatusBarManagerDi3(Context context) {
        statusBarManager = (StatusBarManager) context.getSystemService("statusbar");
    }

    @Override
    public boolean closeAppWhenMultiWindow(String str, int i) {
        return statusBarManager.closeAppWhenMultiWindow(str, i);
    }

    @Override
    public void collapsePanels() {
        statusBarManager.collapsePanels();
    }

    /**
     * Both enterSplitScreenModeByLauncher overloads throw on every input; neither reads its
     * arguments.
     */
    @Override
    public void enterSplitScreenModeByLauncher(String str, Intent intent) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 enterSplitScreenModeByLauncher 这个函数！");
    }

    @Override
    public void enterSplitScreenModeByLauncher(String s, String s1) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 enterSplitScreenModeByLauncher 这个函数！");
    }

    @Override
    public String getAppPkgByDirection(boolean bool) {
        return statusBarManager.getAppPkgByDirection(bool);
    }

    @Override
    public int getSplitScreenStatus() {
        return statusBarManager.getSplitScreenStatus();
    }

    /**
     * Declares UnsupportedTargetPlatformException yet delegates to the manager, so this class does
     * not throw that exception here itself; onSteeringWheelRotationClick below does the same.
     */
    @Override
    public void handleHomeButton() throws UnsupportedTargetPlatformException {
        statusBarManager.handleHomeButton();
    }

    /**
     * The called name, isAppSuportSplit, must match the manager's own method name exactly, so it
     * differs from this interface method's spelling.
     */
    @Override
    public int isAppSupportSplit(String str) {
        return statusBarManager.isAppSuportSplit(str);
    }

    @Override
    public boolean isDockState() {
        return statusBarManager.isDockState();
    }

    @Override
    public boolean isFocusInPrimary() {
        return statusBarManager.isFocusInPrimary();
    }

    @Override
    public boolean isRunningTaskSupportsMultiWindow() {
        return statusBarManager.isRunningTaskSupportsMultiWindow();
    }

    @Override
    public boolean isSwapSplitScreenUsable() {
        return statusBarManager.isSwapSplitScreenUsable();
    }

    @Override
    public boolean moveAppToFullScreenByPkg(String str) {
        return statusBarManager.moveAppToFullScreenByPkg(str);
    }

    @Override
    public void notifyDockedStackExistsChanged(boolean bool) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 notifyDockedStackExistsChanged 这个函数！");
    }

    @Override
    public void onSteeringWheelRotationClick() throws UnsupportedTargetPlatformException {
        statusBarManager.onSteeringWheelRotationClick();
    }

    /**
     * Card, scene-mode and split-screen callbacks cannot be registered here: each register and
     * unregister method throws, so callers get no notifications from this class.
     */
    @Override
    public void registerCardListener(IZenviVikCardListener iZenviVikCardListener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 registerCardListener 这个函数！");
    }

    @Override
    public void registerSceneModeCallback(IZenviVikSceneModeStateCallback iZenviVikSceneModeStateCallback) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 registerSceneModeCallback 这个函数！");
    }

    @Override
    public void registerSplitScreenCallBack(IZenviVikSplitScreenCallBack iZenviVikSplitScreenCallBack) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 registerSplitScreenCallBack 这个函数！");
    }

    /**
     * This single-argument overload delegates under the manager's spelling
     * setActivityNameForStatusAndNavigaitonBar, while the overload below that also takes an int
     * throws.
     */
    @Override
    public void setActivityNameForStatusAndNavigationBar(String str) {
        statusBarManager.setActivityNameForStatusAndNavigaitonBar(str);
    }

    @Override
    public void setActivityNameForStatusAndNavigationBar(@NonNull String s, int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 setActivityNameForStatusAndNavigationBar方法！");
    }

    @Override
    public void setMultiWindow() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 setMultiWindow 这个函数！");
    }

    /**
     * Forwards to setNewFocusStatusForDvider, the manager's name for this operation.
     */
    @Override
    public void setNewFocusStatusForDivider() {
        statusBarManager.setNewFocusStatusForDvider();
    }

    /**
     * Passes the package name unchanged to setPackageNameForStatusAndNaviationBar.
     */
    @Override
    public void setPackageNameForStatusAndNavigationBar(String pkg) {
        statusBarManager.setPackageNameForStatusAndNaviationBar(pkg);
    }

    /**
     * setSceneMode and setSceneModeCallbackContent both throw, so scene-mode state cannot be set
     * through this class.
     */
    @Override
    public void setSceneMode(int i, int i1, int i2) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 setSceneMode 这个函数！");
    }

    @Override
    public void setSceneModeCallbackContent(String content) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 setSceneModeCallbackContent 这个函数！");
    }

    @Override
    public void setSplitScreenMode(boolean z) {
        statusBarManager.setSplitScreenMode(z);
    }

    /**
     * Returns the manager's int result as is; this class gives its values no meaning.
     */
    @Override
    public int startActivityWhenMultiWindow(String str, Intent intent, int i) {
        return statusBarManager.startActivityWhenMultiWindow(str, intent, i);
    }

    @Override
    public void swapSplitScreenWindow() {
        statusBarManager.swapSplitScreenWindow();
    }

    /**
     * toggleSplitScreen throws, but split-screen can still be set through setSplitScreenMode and
     * swapped through swapSplitScreenWindow, which both delegate.
     */
    @Override
    public void toggleSplitScreen() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 toggleSplitScreen 这个函数！");
    }

    @Override
    public void unregisterCardListener(IZenviVikCardListener iZenviVikCardListener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 unregisterCardListener 这个函数！");
    }

    @Override
    public void unregisterSceneModeCallback(IZenviVikSceneModeStateCallback iZenviVikSceneModeStateCallback) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 unregisterSceneModeCallback 这个函数！");
    }

    @Override
    public void unregisterSplitScreenCallBack(IZenviVikSplitScreenCallBack iZenviVikSplitScreenCallBack) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 registerSplitScreenCallBack 这个函数！");
    }

    /**
     * Delegates with no arguments; no state in this class changes.
     */
    @Override
    public void userActivityNoUpdateLocked() {
        statusBarManager.userActivityNoUpdateLocked();
    }
}
