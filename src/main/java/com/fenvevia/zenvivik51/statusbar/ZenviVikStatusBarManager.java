/*
 * Adapts the IZenviVikStatusBarManager interface to the platform status bar APIs. Nearly every
 * method passes its arguments unchanged to BydStatusBarManager.getInstance() and returns the
 * result, fetching that instance again on each call. Only collapsePanels uses the StatusBarManager
 * looked up once in the constructor. Split-screen and scene-mode callbacks go through two holder
 * objects that wrap each ZenviVik callback in a platform stub and pass the stub to a static
 * register or unregister helper. Six methods have no counterpart on this platform and always throw
 * UnsupportedTargetPlatformException, so callers must be ready to catch it.
 */
package com.fenvevia.zenvivik51.statusbar;

import android.annotation.SuppressLint;
import android.app.BydStatusBarManager;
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

@Platform(isDecoupled = true, versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class ZenviVikStatusBarManager implements IZenviVikStatusBarManager {
    /**
     * Registration and removal of split-screen callbacks both go through this one instance, so
     * replacing it between the two calls would send the removal to a holder that never saw the
     * registration.
     */
    public ZenviVik5_0_SplitScreenCallBacks splitScreenCallbacks = new ZenviVik5_0_SplitScreenCallBacks();
    /**
     * Same rule as the split-screen holder: scene-mode register and unregister must use this same
     * instance.
     */
    public ZenviVik5_0_SceneModeStateCallbacks sceneModeCallbacks = new ZenviVik5_0_SceneModeStateCallbacks();
    /**
     * Assigned once in the constructor and used only by collapsePanels; the cast throws
     * ClassCastException if the service object is not a StatusBarManager.
     */
    public StatusBarManager statusBarManager;

    /**
     * The service is requested by a raw string name instead of a declared constant, which is why
     * the WrongConstant lint check is suppressed.
     */
    @SuppressLint("WrongConstant")
    public ZenviVikStatusBarManager(Context context) {
        statusBarManager = (StatusBarManager) context.getSystemService("statusbar");
    }


    @Override
    public boolean closeAppWhenMultiWindow(@NonNull String str, int taskId) {
        return BydStatusBarManager.getInstance().closeAppWhenMultiWindow(str, taskId);
    }

    @Override
    public void collapsePanels() {
        statusBarManager.collapsePanels();
    }

    @Override
    public void enterSplitScreenModeByLauncher(String s, Intent intent) {
        BydStatusBarManager.getInstance().enterSplitScreenModeByLaucher(s, intent);
    }

    /**
     * The two overloads differ only in whether the second argument is an Intent or a String, and
     * each forwards to the platform overload with the matching argument type.
     */
    @Override
    public void enterSplitScreenModeByLauncher(String s, String str1) {
        BydStatusBarManager.getInstance().enterSplitScreenModeByLaucher(s, str1);
    }

    @Override
    public String getAppPkgByDirection(boolean z) {
        return BydStatusBarManager.getInstance().getAppPkgByDirection(z);
    }

    /**
     * The status code comes straight from the platform and is neither mapped nor range-checked
     * here.
     */
    @Override
    public int getSplitScreenStatus() {
        return BydStatusBarManager.getInstance().getSplitScreenStatus();
    }

    /**
     * There is no no-op fallback, so code written for several platforms must catch
     * UnsupportedTargetPlatformException around this call.
     */
    @Override
    public void handleHomeButton() throws UnsupportedTargetPlatformException {
        // Di5 平台不支持这个功能！
        throw new UnsupportedTargetPlatformException("Di5.1 没有 handleHomeButton 这个函数！");
    }

    /**
     * Returns the platform's int result as is, not a boolean, so callers interpret the code
     * themselves.
     */
    @Override
    public int isAppSupportSplit(@NonNull String str) {
        return BydStatusBarManager.getInstance().isAppSuportSplit(str);
    }

    @Override
    public boolean isDockState() {
        return BydStatusBarManager.getInstance().isDockState();
    }

    @Override
    public boolean isFocusInPrimary() {
        return BydStatusBarManager.getInstance().isFocusInPrimary();
    }

    @Override
    public boolean isRunningTaskSupportsMultiWindow() {
        return BydStatusBarManager.getInstance().isRunningTaskSupportsMultiWindow();
    }

    @Override
    public boolean isSwapSplitScreenUsable() {
        return BydStatusBarManager.getInstance().isSwapSplitScreenUsable();
    }

    @Override
    public boolean moveAppToFullScreenByPkg(@NonNull String str) {
        return BydStatusBarManager.getInstance().moveAppToFullScreenByPkg(str);
    }

    /**
     * Pushes the docked-stack state to the platform only; the registered ZenviVik split-screen
     * callbacks are not called from here.
     */
    @Override
    public void notifyDockedStackExistsChanged(boolean z) {
        BydStatusBarManager.getInstance().notifyDockedStackExistsChanged(z);
    }

    @Override
    public void onSteeringWheelRotationClick() throws UnsupportedTargetPlatformException {
        // Di5 平台不支持这个功能！
        throw new UnsupportedTargetPlatformException("Di5.1 没有 onSteeringWheelRotationClick 这个函数！");
    }

    /**
     * The listener is never stored, and unregisterCardListener throws in the same way.
     */
    @Override
    public void registerCardListener(IZenviVikCardListener iZenviVikCardListener) throws UnsupportedTargetPlatformException {
        // Di5 平台不支持这个功能！
        throw new UnsupportedTargetPlatformException("Di5.1 没有 registerCardListener 这个函数！");

    }

    @Override
    public void registerSceneModeCallback(@NonNull IZenviVikSceneModeStateCallback iZenviVikSceneModeStateCallback) {
        // The holder receives the ZenviVik callback. registerBydSceneModeCallback takes the platform
        // ISceneModeStateCallback type that createInnerCallback builds.
        sceneModeCallbacks.addCallbackIgnoreRemoteException(iZenviVikSceneModeStateCallback, ZenviVikStatusBarManager::registerBydSceneModeCallback);
    }

    /**
     * Static with a platform-typed parameter so it can be passed as a method reference to the
     * holder. It declares RemoteException so the platform call's checked exception can leave the
     * method reference.
     */
    public static void registerBydSceneModeCallback(ISceneModeStateCallback callback) throws RemoteException {
        BydStatusBarManager.getInstance().registerSceneModeCallback(callback);
    }

    /**
     * Removal counterpart passed by unregisterSceneModeCallback; it receives whatever platform
     * stub the holder supplies for the delegate being removed.
     */
    public static void unregisterBydSceneModeCallback(ISceneModeStateCallback callback) throws RemoteException {
        BydStatusBarManager.getInstance().unregisterSceneModeCallback(callback);
    }


    /**
     * Same flow as scene mode: the holder wraps the ZenviVik callback and the static helper
     * registers the resulting platform stub.
     */
    @Override
    public void registerSplitScreenCallBack(@NonNull IZenviVikSplitScreenCallBack iZenviVikSplitScreenCallBack) {
        splitScreenCallbacks.addCallbackIgnoreRemoteException(iZenviVikSplitScreenCallBack, ZenviVikStatusBarManager::registerBydSplitScreenCallback);
    }

    public static void registerBydSplitScreenCallback(ISplitScreenCallBack callback) throws RemoteException {
        BydStatusBarManager.getInstance().registerSplitScreenCallBack(callback);
    }

    public static void unregisterBydSplitScreenCallback(ISplitScreenCallBack callback) throws RemoteException {
        BydStatusBarManager.getInstance().unregisterSplitScreenCallBack(callback);
    }


    /**
     * Only this one-argument form throws; the overload that also takes an int forwards to the
     * platform.
     */
    @Override
    public void setActivityNameForStatusAndNavigationBar(@NonNull String str) throws UnsupportedTargetPlatformException {
        // Di5 平台不支持这个功能！
        throw new UnsupportedTargetPlatformException("Di5.1 没有setActivityNameForStatusAndNavigationBar(@NonNull String name) 方法！");
    }

    /**
     * On this platform this is the usable form of setActivityNameForStatusAndNavigationBar.
     */
    @Override
    public void setActivityNameForStatusAndNavigationBar(@NonNull String str, int i) throws UnsupportedTargetPlatformException {
        BydStatusBarManager.getInstance().setActivityNameForStatusAndNavigaitonBar(str, i);
    }

    @Override
    public void setMultiWindow() {
        BydStatusBarManager.getInstance().setMulitWindow();
    }

    @Override
    public void setNewFocusStatusForDivider() {
        BydStatusBarManager.getInstance().setNewFocusStatusForDvider();
    }

    @Override
    public void setPackageNameForStatusAndNavigationBar(@NonNull String str) {
        BydStatusBarManager.getInstance().setPackageNameForStatusAndNaviationBar(str);
    }

    /**
     * The three ints are forwarded in the same order with no range checks here.
     */
    @Override
    public void setSceneMode(int i, int i1, int i2) {
        BydStatusBarManager.getInstance().setSceneMode(i, i1, i2);

    }

    @Override
    public void setSceneModeCallbackContent(String str) {
        BydStatusBarManager.getInstance().setSceneModeCallbackContent(str);
    }

    @Override
    public void setSplitScreenMode(boolean z) {
        BydStatusBarManager.getInstance().setSplitScreenMode(z);
    }

    /**
     * The int result is the platform's value, returned unchanged.
     */
    @Override
    public int startActivityWhenMultiWindow(@NonNull String str, @NonNull Intent intent, int i) {
        return BydStatusBarManager.getInstance().startActivityWhenMultiWindow(str, intent, i);
    }

    @Override
    public void swapSplitScreenWindow() {
        BydStatusBarManager.getInstance().swapSplitScreenWindow();
    }

    /**
     * Always throws; nothing is forwarded to the platform.
     */
    @Override
    public void toggleSplitScreen() throws UnsupportedTargetPlatformException {
        // Di5 平台不支持这个功能！
        throw new UnsupportedTargetPlatformException("Di5.1 没有 toggleSplitScreen 这个函数！");
    }

    @Override
    public void unregisterCardListener(IZenviVikCardListener iZenviVikCardListener) throws UnsupportedTargetPlatformException {
        // Di5 平台不支持这个功能！
        throw new UnsupportedTargetPlatformException("Di5.1 没有 unregisterCardListener 这个函数！");
    }

    /**
     * Uses the same holder field as registerSceneModeCallback so the removal reaches the holder
     * that recorded the registration.
     */
    @Override
    public void unregisterSceneModeCallback(@NonNull IZenviVikSceneModeStateCallback iZenviVikSceneModeStateCallback) {
        sceneModeCallbacks.removeCallbackIgnoreRemoteException(iZenviVikSceneModeStateCallback, ZenviVikStatusBarManager::unregisterBydSceneModeCallback);
    }

    @Override
    public void unregisterSplitScreenCallBack(@NonNull IZenviVikSplitScreenCallBack iZenviVikSplitScreenCallBack) {
        // The split-screen holder and static unregister helper mirror the scene-mode removal path.
        splitScreenCallbacks.removeCallbackIgnoreRemoteException(iZenviVikSplitScreenCallBack, ZenviVikStatusBarManager::unregisterBydSplitScreenCallback);
    }

    @Override
    public void userActivityNoUpdateLocked() {
        BydStatusBarManager.getInstance().userActivityNoUpdateLocked();
    }


    /**
     * Wraps each ZenviVik split-screen callback in a platform stub that forwards
     * onDockedStackExistsChanged unchanged.
     */
    public static class ZenviVik5_0_SplitScreenCallBacks extends ZenviVikCallbackHolders<IZenviVikSplitScreenCallBack, ISplitScreenCallBack> {

        /**
         * Each call builds a new stub object, so two calls for the same delegate give two distinct
         * platform callbacks.
         */
        @Override
        public ISplitScreenCallBack createInnerCallback(IZenviVikSplitScreenCallBack delegate) {
            return new ISplitScreenCallBack.Stub() {
                // Keep stops code shrinking from removing or renaming this override, which is
                // invoked only through the platform binder interface.
                @Keep
                @Override
                public void onDockedStackExistsChanged(boolean arg0) {
                    delegate.onDockedStackExistsChanged(arg0);

                }
            };
        }

    }

    /**
     * This follows the same pattern for scene mode: each stub forwards onContent to its ZenviVik
     * delegate.
     */
    public static class ZenviVik5_0_SceneModeStateCallbacks extends ZenviVikCallbackHolders<IZenviVikSceneModeStateCallback, ISceneModeStateCallback> {

        /**
         * As with split screen, each call creates a fresh stub bound to the one delegate it was
         * given.
         */
        @Override
        public ISceneModeStateCallback createInnerCallback(IZenviVikSceneModeStateCallback delegate) {
            return new ISceneModeStateCallback.Stub() {
                @Keep
                @Override
                public void onContent(String arg0) throws RemoteException {
                    delegate.onContent(arg0);
                }
            };
        }
    }
}
