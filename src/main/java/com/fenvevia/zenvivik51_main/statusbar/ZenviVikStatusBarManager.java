/*
 * Adapts the platform StatusBarManager to the IZenviVikStatusBarManager interface for the
 * Di5.1_5.0UI platform. Most methods forward to the system manager fetched once in the
 * constructor, passing arguments and results through unchanged. Six methods throw
 * UnsupportedTargetPlatformException instead: handleHomeButton, onSteeringWheelRotationClick,
 * registerCardListener, unregisterCardListener, toggleSplitScreen and the one-argument
 * setActivityNameForStatusAndNavigationBar. Split-screen and scene-mode callbacks take a second
 * path: each public register or unregister call hands the ZenviVik callback and a private system
 * helper to a callback holder. The holder pairs the callback with a Stub from createInnerCallback
 * and passes that Stub to the helper, and the system later calls the Stub, which forwards to the
 * ZenviVik callback.
 */
package com.fenvevia.zenvivik51_main.statusbar;

import android.annotation.SuppressLint;
import android.app.ISceneModeStateCallback;
import android.app.ISplitScreenCallBack;
import android.app.StatusBarManager;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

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
@Platform(versions = "Di5.1_5.0UI")
public class ZenviVikStatusBarManager implements IZenviVikStatusBarManager {

    /**
     * System manager obtained once in the constructor; every forwarding method and all four
     * private helpers call it directly.
     */
    public StatusBarManager statusBarManager;
    /**
     * One holder per callback kind. Each pairs a ZenviVik callback with the system AIDL callback
     * built by createInnerCallback.
     */
    public ZenviVik5_0_SplitScreenCallBacks splitScreenCallbacks = new ZenviVik5_0_SplitScreenCallBacks();
    public ZenviVik5_0_SceneModeStateCallbacks sceneModeCallbacks = new ZenviVik5_0_SceneModeStateCallbacks();

    /**
     * Lint's WrongConstant check is suppressed because the service name passed below is a plain
     * string rather than a Context constant; the log line carries no data and only marks
     * construction.
     */
    @SuppressLint("WrongConstant")
    public ZenviVikStatusBarManager(Context context) {
        Log.d("ZenviVikStatusBarManager", "ZenviVikStatusBarManager: ");
        // Looks up the service by the name "statusbar" and casts it to the platform
        // StatusBarManager, the type that has the split-screen and scene-mode methods used below.
        statusBarManager = (StatusBarManager) context.getSystemService("statusbar");
    }

    /**
     * These four private helpers are handed to the holders as method references. They receive the
     * system-side callback type, never the ZenviVik one, and may throw RemoteException to the
     * holder.
     */
    private void registerSystemSplitScreenCallBack(ISplitScreenCallBack callBack) throws RemoteException {
        statusBarManager.registerSplitScreenCallBack(callBack);
    }

    private void registerSystemSceneModeCallback(ISceneModeStateCallback callback) throws RemoteException {
        statusBarManager.registerSceneModeCallback(callback);
    }

    private void unregisterSystemSplitScreenCallBack(ISplitScreenCallBack callback) throws RemoteException {
        statusBarManager.unregisterSplitScreenCallBack(callback);
    }

    private void unregisterSystemSceneModeCallback(ISceneModeStateCallback callback) throws RemoteException {
        statusBarManager.unregisterSceneModeCallback(callback);
    }


    @Override
    public boolean closeAppWhenMultiWindow(@NonNull String s, int i) {
        return statusBarManager.closeAppWhenMultiWindow(s, i);
    }

    @Override
    public void collapsePanels() {
        statusBarManager.collapsePanels();
    }

    @Override
    public void enterSplitScreenModeByLauncher(String s, Intent intent) {
        // Both overloads map to the system enterSplitScreenModeByLaucher overloads: this one
        // passes an Intent, the next a second String.
        statusBarManager.enterSplitScreenModeByLaucher(s, intent);
    }

    @Override
    public void enterSplitScreenModeByLauncher(String s, String s1) {
        statusBarManager.enterSplitScreenModeByLaucher(s, s1);
    }

    @Override
    public String getAppPkgByDirection(boolean b) {
        return statusBarManager.getAppPkgByDirection(b);
    }

    @Override
    public int getSplitScreenStatus() {
        // The status comes straight from the system with no mapping or range check, so callers see
        // the platform's own values.
        return statusBarManager.getSplitScreenStatus();
    }

    /**
     * Declared by the interface but absent on this platform, so the call always throws, and
     * callers targeting several platforms must catch UnsupportedTargetPlatformException; the same
     * holds for the other five throwing methods below.
     */
    @Override
    public void handleHomeButton() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.1 没有 handleHomeButton 这个函数！");
    }

    @Override
    public int isAppSupportSplit(@NonNull String s) {
        // Returns the int from the system method isAppSuportSplit as is.
        return statusBarManager.isAppSuportSplit(s);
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
    public boolean moveAppToFullScreenByPkg(@NonNull String s) {
        return statusBarManager.moveAppToFullScreenByPkg(s);
    }

    @Override
    public void notifyDockedStackExistsChanged(boolean b) {
        statusBarManager.notifyDockedStackExistsChanged(b);
    }

    @Override
    public void onSteeringWheelRotationClick() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.1 没有 onSteeringWheelRotationClick 这个函数！");
    }

    @Override
    public void registerCardListener(IZenviVikCardListener iZenviVikCardListener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.1 没有 registerCardListener 这个函数！");
    }

    @Override
    public void registerSceneModeCallback(@NonNull IZenviVikSceneModeStateCallback iZenviVikSceneModeStateCallback) {
        // The method reference lets the holder register the system-side Stub paired with this
        // callback; registerSystemSceneModeCallback may throw RemoteException to the holder, and
        // this method itself declares no checked exception.
        sceneModeCallbacks.addCallbackIgnoreRemoteException(iZenviVikSceneModeStateCallback, this::registerSystemSceneModeCallback);
    }

    @Override
    public void registerSplitScreenCallBack(@NonNull IZenviVikSplitScreenCallBack iZenviVikSplitScreenCallBack) {
        // Same pattern as scene mode, with the split-screen holder and its ISplitScreenCallBack
        // helper.
        splitScreenCallbacks.addCallbackIgnoreRemoteException(iZenviVikSplitScreenCallBack, this::registerSystemSplitScreenCallBack);
    }

    @Override
    public void setActivityNameForStatusAndNavigationBar(@NonNull String s) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.1 没有 setActivityNameForStatusAndNavigationBar(@NonNull String name)方法！");
    }

    @Override
    public void setActivityNameForStatusAndNavigationBar(@NonNull String s, int i) throws UnsupportedTargetPlatformException {
        // Unlike the one-argument overload, this one reaches the system method
        // setActivityNameForStatusAndNavigaitonBar; it keeps the interface's throws clause but
        // does not itself throw that exception.
        statusBarManager.setActivityNameForStatusAndNavigaitonBar(s, i);
    }

    @Override
    public void setMultiWindow() {
        statusBarManager.setMulitWindow();
    }

    @Override
    public void setNewFocusStatusForDivider() {
        statusBarManager.setNewFocusStatusForDvider();
    }

    @Override
    public void setPackageNameForStatusAndNavigationBar(@NonNull String s) {
        statusBarManager.setPackageNameForStatusAndNaviationBar(s);
    }

    @Override
    public void setSceneMode(int i, int i1, int i2) {
        // The three ints go to the system unchanged and in the same order; no validation is done
        // here.
        statusBarManager.setSceneMode(i, i1, i2);
    }

    @Override
    public void setSceneModeCallbackContent(String s) {
        statusBarManager.setSceneModeCallbackContent(s);
    }

    @Override
    public void setSplitScreenMode(boolean b) {
        statusBarManager.setSplitScreenMode(b);
    }

    @Override
    public int startActivityWhenMultiWindow(@NonNull String s, @NonNull Intent intent, int i) {
        return statusBarManager.startActivityWhenMultiWindow(s, intent, i);
    }

    @Override
    public void swapSplitScreenWindow() {
        statusBarManager.swapSplitScreenWindow();
    }

    @Override
    public void toggleSplitScreen() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.1 没有 toggleSplitScreen 这个函数！");
    }

    @Override
    public void unregisterCardListener(IZenviVikCardListener iZenviVikCardListener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.1 没有 unregisterCardListener 这个函数！");
    }

    @Override
    public void unregisterSceneModeCallback(@NonNull IZenviVikSceneModeStateCallback iZenviVikSceneModeStateCallback) {
        // Unregistering relies on the holder handing the helper the same Stub it registered for
        // this callback; createInnerCallback makes a new Stub on each call, so a freshly built one
        // would be a different binder the system does not know.
        sceneModeCallbacks.removeCallbackIgnoreRemoteException(iZenviVikSceneModeStateCallback, this::unregisterSystemSceneModeCallback);
    }

    @Override
    public void unregisterSplitScreenCallBack(@NonNull IZenviVikSplitScreenCallBack iZenviVikSplitScreenCallBack) {
        // Same pairing rule as scene mode: the split-screen Stub removed must be the one
        // registered earlier.
        splitScreenCallbacks.removeCallbackIgnoreRemoteException(iZenviVikSplitScreenCallBack, this::unregisterSystemSplitScreenCallBack);
    }

    @Override
    public void userActivityNoUpdateLocked() {
        statusBarManager.userActivityNoUpdateLocked();
    }


    /**
     * 将 ZenviVik 的回调包装成系统 AIDL 回调
     */
    public static class ZenviVik5_0_SplitScreenCallBacks extends ZenviVikCallbackHolders<IZenviVikSplitScreenCallBack, ISplitScreenCallBack> {

        /**
         * Each call makes a new binder Stub. The system sees only this wrapper, which forwards to
         * the ZenviVik callback.
         */
        @Override
        public ISplitScreenCallBack createInnerCallback(final IZenviVikSplitScreenCallBack callback) {
            return new ISplitScreenCallBack.Stub() {
                @Keep
                @Override
                public void onDockedStackExistsChanged(boolean exists) {
                    // Runs on a binder thread when the system calls from another process, so the
                    // ZenviVik callback should not assume the main thread; the flag is passed as
                    // received.
                    callback.onDockedStackExistsChanged(exists);
                }
            };
        }
    }

    /**
     * Scene-mode counterpart of the split-screen holder: each wrapper Stub forwards the content
     * string of onContent to the ZenviVik callback.
     */
    public static class ZenviVik5_0_SceneModeStateCallbacks extends ZenviVikCallbackHolders<IZenviVikSceneModeStateCallback, ISceneModeStateCallback> {

        @Override
        public ISceneModeStateCallback createInnerCallback(final IZenviVikSceneModeStateCallback callback) {
            return new ISceneModeStateCallback.Stub() {
                @Keep
                @Override
                public void onContent(String s) throws RemoteException {
                    // Any exception from the ZenviVik callback, including the declared
                    // RemoteException, leaves the Stub method unchanged.
                    callback.onContent(s);
                }
            };
        }
    }
}
