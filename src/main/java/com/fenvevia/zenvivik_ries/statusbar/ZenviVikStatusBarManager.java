/*
 * Adapts the ZenviVik status-bar interface onto the platform StatusBarManager fetched once in the
 * constructor. Most methods pass their arguments to that one shared instance and return its result
 * unchanged. The others throw UnsupportedTargetPlatformException without touching the platform, so
 * callers must handle that checked exception. Scene-mode and split-screen listeners go through two
 * holder objects. Each ZenviVik listener is wrapped in a binder stub that forwards events to it,
 * and the private register and unregister helpers pass that stub, not the listener, to the
 * platform.
 */
package com.fenvevia.zenvivik_ries.statusbar;

import android.annotation.SuppressLint;
import android.app.ISceneModeStateCallback;
import android.app.ISplitScreenCallBack;
import android.app.StatusBarManager;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.statusbar.IZenviVikCardListener;
import com.fenvevia.zenvivik.statusbar.IZenviVikSceneModeStateCallback;
import com.fenvevia.zenvivik.statusbar.IZenviVikSplitScreenCallBack;
import com.fenvevia.zenvivik.statusbar.IZenviVikStatusBarManager;

import zenvivik.compat.Singleton;

@Singleton(singleton = true)
@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
public class ZenviVikStatusBarManager implements IZenviVikStatusBarManager {

    // Assigned only in the constructor and used by every forwarding method without a null check.
    // If the context yields no status bar service, the first forwarded call throws
    // NullPointerException.
    public StatusBarManager statusBarManager;

    @SuppressLint("WrongConstant")
    public ZenviVikStatusBarManager(Context context) {
        // The cast throws ClassCastException if the service object is not a StatusBarManager. A
        // null result casts without error and is stored as null.
        statusBarManager = (StatusBarManager) context.getSystemService(Context.STATUS_BAR_SERVICE);
    }

    @Override
    public boolean closeAppWhenMultiWindow(String packageName, int mode) throws UnsupportedTargetPlatformException {
        // The package name and mode reach the platform as given; the boolean is the platform's own
        // answer.
        return statusBarManager.closeAppWhenMultiWindow(packageName, mode);
    }

    @Override
    public void collapsePanels() {
        statusBarManager.collapsePanels();
    }

    @Override
    public void enterSplitScreenModeByLauncher(String packageName, Intent activityIntent) throws UnsupportedTargetPlatformException {
        // Both overloads of this method throw on every call and make no platform call.
        throw new UnsupportedTargetPlatformException("ries 没有 enterSplitScreenModeByLauncher 这个函数！");
    }

    @Override
    public void enterSplitScreenModeByLauncher(String left, String right) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 enterSplitScreenModeByLauncher 这个函数！");
    }

    @Override
    public String getAppPkgByDirection(boolean isLeftSplitScreen) throws UnsupportedTargetPlatformException {
        // The flag chooses which side's package the platform reports; the string is returned
        // without checking.
        return statusBarManager.getAppPkgByDirection(isLeftSplitScreen);
    }

    @Override
    public int getSplitScreenStatus() throws UnsupportedTargetPlatformException {
        return statusBarManager.getSplitScreenStatus();
    }

    @Override
    public void handleHomeButton() throws UnsupportedTargetPlatformException {
        // Throws on every call. handleHomeButton, isAppSupportSplit and
        // onSteeringWheelRotationClick behave the same way.
        throw new UnsupportedTargetPlatformException("ries 没有 handleHomeButton 这个函数！");
    }

    @Override
    public int isAppSupportSplit(String packageName) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 isAppSupportSplit 这个函数！");
    }

    @Override
    public boolean isDockState() {
        return statusBarManager.isDockState();
    }

    @Override
    public boolean isFocusInPrimary() throws UnsupportedTargetPlatformException {
        return statusBarManager.isFocusInPrimary();
    }

    @Override
    public boolean isRunningTaskSupportsMultiWindow() throws UnsupportedTargetPlatformException {
        return statusBarManager.isRunningTaskSupportsMultiWindow();
    }

    @Override
    public boolean isSwapSplitScreenUsable() throws UnsupportedTargetPlatformException {
        return statusBarManager.isSwapSplitScreenUsable();
    }

    @Override
    public boolean moveAppToFullScreenByPkg(String packageName) throws UnsupportedTargetPlatformException {
        return statusBarManager.moveAppToFullScreenByPkg(packageName);
    }

    @Override
    public void notifyDockedStackExistsChanged(boolean isDockActivityExist) throws UnsupportedTargetPlatformException {
        statusBarManager.notifyDockedStackExistsChanged(isDockActivityExist);
    }

    @Override
    public void onSteeringWheelRotationClick() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 onSteeringWheelRotationClick 这个函数！");
    }

    @Override
    public void registerCardListener(IZenviVikCardListener listener) throws UnsupportedTargetPlatformException {
        // Card listeners are not supported here: both register and unregister throw, so no card
        // listener is ever stored.
        throw new UnsupportedTargetPlatformException("ries 没有 registerCardListener 这个函数！");
    }

    // A static nested class, so it keeps no reference to the enclosing manager. It only builds the
    // platform-side binder stub that wraps one ZenviVik callback.
    public static class ZenviVik_ries_SceneModeStateCallbacks extends ZenviVikCallbackHolders<IZenviVikSceneModeStateCallback, ISceneModeStateCallback> {
        /**
         * Builds a new stub for each listener. The holder keeps the link between the ZenviVik
         * listener and its stub.
         */
        @Override
        public ISceneModeStateCallback createInnerCallback(IZenviVikSceneModeStateCallback callback) {
            return new ISceneModeStateCallback.Stub() {
                // Keep stops code shrinking from removing or renaming this binder entry point.
                @Keep
                @Override
                public void onContent(String json) throws RemoteException {
                    // The JSON string goes to the wrapped callback unchanged. A call from another
                    // process arrives on a binder thread, not the main thread.
                    callback.onContent(json);
                }
            };
        }
    }

    // The register and unregister methods both use this one instance. An unregister call therefore
    // has to reach the same holder, and so the same manager object, that did the registration.
    public ZenviVik_ries_SceneModeStateCallbacks sceneModeCallbacks = new ZenviVik_ries_SceneModeStateCallbacks();

    // Takes the platform-side stub built by the holder, never the ZenviVik listener itself.
    private void registerSceneModeListener(ISceneModeStateCallback listenerCallback) throws RemoteException {
        statusBarManager.registerSceneModeCallback(listenerCallback);
    }

    // Receives from the holder the stub that was built for the listener being removed.
    private void unregisterSceneModeListener(ISceneModeStateCallback listenerCallback) throws RemoteException {
        statusBarManager.unregisterSceneModeCallback(listenerCallback);
    }

    @Override
    public void registerSceneModeCallback(IZenviVikSceneModeStateCallback listener) {
        // Passes the listener and the platform step to the holder. The step may throw
        // RemoteException, but this method does not declare it.
        sceneModeCallbacks.addCallbackIgnoreRemoteException(listener, this::registerSceneModeListener);
    }
    @Override
    public void unregisterSceneModeCallback(IZenviVikSceneModeStateCallback listener) {
        sceneModeCallbacks.removeCallbackIgnoreRemoteException(listener, this::unregisterSceneModeListener);
    }

    // Follows the same pattern as the scene-mode holder. It is static, so it keeps no reference to
    // the manager.
    public static class ZenviVik_ries_SplitScreenCallBacks extends ZenviVikCallbackHolders<IZenviVikSplitScreenCallBack, ISplitScreenCallBack> {
        @Override
        public ISplitScreenCallBack createInnerCallback(IZenviVikSplitScreenCallBack callback) {
            return new ISplitScreenCallBack.Stub() {
                @Keep
                @Override
                public void onDockedStackExistsChanged(boolean isDockActivityExist) {
                    // Unlike onContent, this override declares no RemoteException. It forwards
                    // only the flag.
                    callback.onDockedStackExistsChanged(isDockActivityExist);
                }
            };
        }
    }

    // Shared by registerSplitScreenCallBack and unregisterSplitScreenCallBack in the same way
    // sceneModeCallbacks is.
    public ZenviVik_ries_SplitScreenCallBacks splitScreenCallbacks = new ZenviVik_ries_SplitScreenCallBacks();

    private void registerSplitScreenListener(ISplitScreenCallBack listener) throws RemoteException {
        statusBarManager.registerSplitScreenCallBack(listener);
    }

    @Override
    public void registerSplitScreenCallBack(IZenviVikSplitScreenCallBack listener) {
        // The holder gets the listener and a step that gives the platform the stub built for it.
        splitScreenCallbacks.addCallbackIgnoreRemoteException(listener, this::registerSplitScreenListener);
    }

    private void unregisterSplitScreenListener(ISplitScreenCallBack listener) throws RemoteException {
        statusBarManager.unregisterSplitScreenCallBack(listener);
    }

    @Override
    public void unregisterSplitScreenCallBack(IZenviVikSplitScreenCallBack listener) {
        // Removal goes through the same holder, which supplies the stub to unregister from the
        // platform.
        splitScreenCallbacks.removeCallbackIgnoreRemoteException(listener, this::unregisterSplitScreenListener);
    }

    @Override
    public void setActivityNameForStatusAndNavigationBar(String activityName) throws UnsupportedTargetPlatformException {
        // Both overloads throw on every call, whatever the name or flags.
        throw new UnsupportedTargetPlatformException("ries 没有 setActivityNameForStatusAndNavigationBar(@NonNull String name) 这个函数！");
    }

    @Override
    public void setActivityNameForStatusAndNavigationBar(@NonNull String activityName, int flags) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 setActivityNameForStatusAndNavigationBar方法！");
    }

    @Override
    public void setMultiWindow() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 setMultiWindow 这个函数！");
    }

    @Override
    public void setNewFocusStatusForDivider() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 setNewFocusStatusForDivider 这个函数！");
    }

    @Override
    public void setPackageNameForStatusAndNavigationBar(String packageName) {
        // Forwards the package name unchanged to the platform's status and navigation bar setter.
        statusBarManager.setPackageNameForStatusAndNaviationBar(packageName);
    }

    @Override
    public void setSceneMode(int leftMode, int rightMode, int ignoreLevel) {
        // The three ints go to the platform in the same order: left mode, right mode, ignore
        // level.
        statusBarManager.setSceneMode(leftMode, rightMode, ignoreLevel);
    }

    @Override
    public void setSceneModeCallbackContent(String json) {
        statusBarManager.setSceneModeCallbackContent(json);
    }

    @Override
    public void setSplitScreenMode(boolean value) throws UnsupportedTargetPlatformException {
        // Forwards the flag directly; any split-screen state change is made by the platform.
        statusBarManager.setSplitScreenMode(value);
    }

    @Override
    public int startActivityWhenMultiWindow(String packageName, Intent intent, int mode) throws UnsupportedTargetPlatformException {
        // Returns the platform's int result as is; the package, intent and mode are not checked
        // here.
        return statusBarManager.startActivityWhenMultiWindow(packageName, intent, mode);
    }

    @Override
    public void swapSplitScreenWindow() throws UnsupportedTargetPlatformException {
        statusBarManager.swapSplitScreenWindow();
    }

    @Override
    public void toggleSplitScreen() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 moveAppToFullScreenByPkg 这个函数！");
    }

    @Override
    public void unregisterCardListener(IZenviVikCardListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 unregisterCardListener 这个函数！");
    }

    @Override
    public void userActivityNoUpdateLocked() {
        // Forwards with no arguments and no return value.
        statusBarManager.userActivityNoUpdateLocked();
    }
}
