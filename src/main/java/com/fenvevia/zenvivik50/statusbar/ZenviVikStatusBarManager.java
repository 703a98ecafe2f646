/*
 * Adapts the ZenviVik status bar interface to the platform StatusBarManager obtained once in the
 * constructor. Plain query and command methods forward their arguments and return values
 * unchanged. Two methods have no platform counterpart and always throw
 * UnsupportedTargetPlatformException. For callback registration, each kind of callback has its own
 * holder. The holder receives the ZenviVik listener and a lambda. The lambda receives a platform
 * binder stub built by createInnerCallback and passes it to a private do* helper, which calls the
 * platform register or unregister method.
 */
package com.fenvevia.zenvivik50.statusbar;

import android.annotation.SuppressLint;
import android.app.ICardListener;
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

/**
 * Adapter from the ZenviVik status bar interface to this platform's StatusBarManager. Most methods
 * forward one to one. The callback methods go through holders that wrap each ZenviVik listener in a
 * platform binder stub.
 */
@Platform(versions = "Di5.0_5.0UI")
@Singleton(singleton = true)
public class ZenviVikStatusBarManager implements IZenviVikStatusBarManager {
    /**
     * Each holder keeps one callback kind, so split screen, scene mode and card listeners never
     * share wrapping state; all three are created with the instance and live as long as it does.
     */
    public ZenviVik5_0_SplitScreenCallBacks splitScreenCallBacks = new ZenviVik5_0_SplitScreenCallBacks();
    public ZenviVik5_0_SceneModeStateCallbacks sceneModeStateCallbacks =
            new ZenviVik5_0_SceneModeStateCallbacks();
    public ZenviVik5_0_CardListeners cardListeners = new ZenviVik5_0_CardListeners();
    /**
     * Assigned only in the constructor; every forwarding method dereferences it without a check,
     * so the service lookup must have succeeded before any call.
     */
    public StatusBarManager statusBarManager;

    /**
     * The service name is a plain string literal rather than a Context constant, which is why
     * lint's WrongConstant check is suppressed.
     */
    @SuppressLint("WrongConstant")
    public ZenviVikStatusBarManager(Context context) {
        statusBarManager = (StatusBarManager) context.getSystemService("statusbar");
    }

    @Override
    public boolean closeAppWhenMultiWindow(String string, int i) {
        return statusBarManager.closeAppWhenMultiWindow(string, i);
    }

    @Override
    public void collapsePanels() {
        statusBarManager.collapsePanels();
    }

    @Override
    public void enterSplitScreenModeByLauncher(String string, Intent intent) {
        // One of two overloads: this one passes an Intent as the second argument, the other passes
        // a second String; both call the platform method of the same name.
        statusBarManager.enterSplitScreenModeByLaucher(string, intent);
    }

    @Override
    public void enterSplitScreenModeByLauncher(String string, String string2) {
        statusBarManager.enterSplitScreenModeByLaucher(string, string2);
    }

    @Override
    public String getAppPkgByDirection(boolean b) {
        return statusBarManager.getAppPkgByDirection(b);
    }

    @Override
    public int getSplitScreenStatus() {
        return statusBarManager.getSplitScreenStatus();
    }

    @Override
    public void handleHomeButton()
            throws UnsupportedTargetPlatformException {
        // Declares UnsupportedTargetPlatformException to match the interface, but on this platform
        // it forwards directly and does not throw it itself.
        statusBarManager.handleHomeButton();
    }

    @Override
    public int isAppSupportSplit(String string) {
        return statusBarManager.isAppSuportSplit(string);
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
    public boolean moveAppToFullScreenByPkg(String string) {
        return statusBarManager.moveAppToFullScreenByPkg(string);
    }

    @Override
    public void notifyDockedStackExistsChanged(boolean b) {
        statusBarManager.notifyDockedStackExistsChanged(b);
    }

    @Override
    public void onSteeringWheelRotationClick()
            throws UnsupportedTargetPlatformException {
        statusBarManager.onSteeringWheelRotationClick();
    }

    @Override
    public void registerCardListener(IZenviVikCardListener iZenviVikCardListener)
            throws UnsupportedTargetPlatformException {
        // The lambda's argument is the ICardListener stub made for this listener by
        // ZenviVik5_0_CardListeners.createInnerCallback, not the ZenviVik listener itself.
        cardListeners.addCallbackIgnoreRemoteException(iZenviVikCardListener, iCardListener ->
                doRegisterCardListener(iCardListener));
    }

    @Override
    public void registerSceneModeCallback(IZenviVikSceneModeStateCallback iZenviVikSceneModeStateCallback) {
        // Same pattern as card listeners: the holder supplies an ISceneModeStateCallback stub, and
        // the lambda registers that stub with the platform.
        sceneModeStateCallbacks.addCallbackIgnoreRemoteException(iZenviVikSceneModeStateCallback,
                iSceneModeStateCallback -> doRegisterSceneModeCallback(iSceneModeStateCallback));
    }

    @Override
    public void registerSplitScreenCallBack(IZenviVikSplitScreenCallBack iZenviVikSplitScreenCallBack) {
        splitScreenCallBacks.addCallbackIgnoreRemoteException(iZenviVikSplitScreenCallBack,
                iSplitScreenCallBack -> doRegisterSplitScreenCallBack(iSplitScreenCallBack));
    }

    @Override
    public void setActivityNameForStatusAndNavigationBar(String activityName) {
        // Only this single-argument overload reaches the platform; the overload that also takes a
        // displayId always throws.
        statusBarManager.setActivityNameForStatusAndNavigaitonBar(activityName);
    }

    @Override
    public void setActivityNameForStatusAndNavigationBar(@NonNull String activityName, int displayId)
            throws UnsupportedTargetPlatformException {
        // Always throws, whatever the arguments, because this platform has no per-display variant
        // of the call; callers must catch the exception or use the single-argument overload.
        throw new UnsupportedTargetPlatformException("Di5.0 没有 setActivityNameForStatusAndNavigationBar方法！");
    }

    @Override
    public void setMultiWindow()
            throws UnsupportedTargetPlatformException {
        // Always throws on this platform, so callers must handle
        // UnsupportedTargetPlatformException and not assume the call succeeded.
        throw new UnsupportedTargetPlatformException("Di5.0 没有 setMultiWindow 这个函数！");
    }

    @Override
    public void setNewFocusStatusForDivider() {
        statusBarManager.setNewFocusStatusForDvider();
    }

    @Override
    public void setPackageNameForStatusAndNavigationBar(String packageName) {
        statusBarManager.setPackageNameForStatusAndNaviationBar(packageName);
    }

    @Override
    public void setSceneMode(int sceneMode, int status, int exitType) {
        statusBarManager.setSceneMode(sceneMode, status, exitType);
    }

    @Override
    public void setSceneModeCallbackContent(String scenceString) {
        statusBarManager.setSceneModeCallbackContent(scenceString);
    }

    @Override
    public void setSplitScreenMode(boolean enabled) {
        statusBarManager.setSplitScreenMode(enabled);
    }

    @Override
    public int startActivityWhenMultiWindow(String pkgName, Intent intent, int adjust) {
        return statusBarManager.startActivityWhenMultiWindow(pkgName, intent, adjust);
    }

    @Override
    public void swapSplitScreenWindow() {
        statusBarManager.swapSplitScreenWindow();
    }

    @Override
    public void toggleSplitScreen()
            throws UnsupportedTargetPlatformException {
        statusBarManager.toggleSplitScreen();
    }

    @Override
    public void unregisterCardListener(IZenviVikCardListener iZenviVikCardListener)
            throws UnsupportedTargetPlatformException {
        // Unregistration passes the same ZenviVik listener to the holder; the lambda then receives
        // an ICardListener from the holder and passes it to the platform unregister call.
        cardListeners.removeCallbackIgnoreRemoteException(iZenviVikCardListener,
                iCardListener -> doUnregisterCardListener(iCardListener));
    }

    @Override
    public void unregisterSceneModeCallback(
            IZenviVikSceneModeStateCallback iZenviVikSceneModeStateCallback) {
        // Mirrors registerSceneModeCallback: the holder supplies an ISceneModeStateCallback, which
        // is passed to the platform unregister method.
        sceneModeStateCallbacks.removeCallbackIgnoreRemoteException(iZenviVikSceneModeStateCallback,
                iSceneModeStateCallback -> doUnregisterSceneModeCallback(iSceneModeStateCallback));
    }

    @Override
    public void unregisterSplitScreenCallBack(
            IZenviVikSplitScreenCallBack iZenviVikSplitScreenCallBack) {
        // Mirrors registerSplitScreenCallBack and follows the same holder-then-platform order as
        // the other unregister methods.
        splitScreenCallBacks.removeCallbackIgnoreRemoteException(iZenviVikSplitScreenCallBack,
                iSplitScreenCallBack -> doUnregisterSplitScreenCallBack(iSplitScreenCallBack));
    }

    @Override
    public void userActivityNoUpdateLocked() {
        statusBarManager.userActivityNoUpdateLocked();
    }

    /**
     * The do* helpers declare RemoteException so they fit the holders' lambdas. They take the
     * platform stub, not the ZenviVik listener.
     */
    private void doRegisterCardListener(ICardListener iCardListener) throws RemoteException {
        statusBarManager.registerCardListener(iCardListener);
    }

    private void doRegisterSceneModeCallback(ISceneModeStateCallback iSceneModeStateCallback) throws RemoteException {
        statusBarManager.registerSceneModeCallback(iSceneModeStateCallback);
    }

    private void doRegisterSplitScreenCallBack(ISplitScreenCallBack iSplitScreenCallBack) throws RemoteException {
        statusBarManager.registerSplitScreenCallBack(iSplitScreenCallBack);
    }

    private void doUnregisterCardListener(ICardListener iCardListener) throws RemoteException {
        statusBarManager.unregisterCardListener(iCardListener);
    }

    private void doUnregisterSceneModeCallback(ISceneModeStateCallback iSceneModeStateCallback) throws RemoteException {
        statusBarManager.unregisterSceneModeCallback(iSceneModeStateCallback);
    }

    private void doUnregisterSplitScreenCallBack(ISplitScreenCallBack iSplitScreenCallBack) throws RemoteException {
        statusBarManager.unregisterSplitScreenCallBack(iSplitScreenCallBack);
    }

    /**
     * Wraps a ZenviVik card listener in a platform ICardListener stub. Stub methods run on a binder
     * thread, so ZenviVik listeners are called off the main thread.
     */
    public static class ZenviVik5_0_CardListeners extends ZenviVikCallbackHolders<IZenviVikCardListener, ICardListener> {
        @Override
        public ICardListener createInnerCallback(IZenviVikCardListener iZenviVikCardListener) {
            // A new anonymous stub is made for each ZenviVik listener passed in; its two methods
            // forward the hide and show events with no arguments.
            return new ICardListener.Stub() {
                // @Keep stops code shrinking from removing or renaming these methods, which are
                // called only through the binder interface.
                @Override
                @Keep
                public void onHideCard() throws RemoteException {
                    iZenviVikCardListener.onHideCard();
                }

                @Override
                @Keep
                public void onShowCard() throws RemoteException {
                    iZenviVikCardListener.onShowCard();
                }
            };
        }
    }

    /**
     * Wraps a ZenviVik scene mode callback in an ISceneModeStateCallback stub; the content string
     * is forwarded unchanged.
     */
    public static class ZenviVik5_0_SceneModeStateCallbacks extends ZenviVikCallbackHolders<IZenviVikSceneModeStateCallback,
            ISceneModeStateCallback> {
        @Override
        public ISceneModeStateCallback createInnerCallback(IZenviVikSceneModeStateCallback iZenviVikSceneModeStateCallback) {
            return new ISceneModeStateCallback.Stub() {
                @Override
                @Keep
                public void onContent(String string) throws RemoteException {
                    iZenviVikSceneModeStateCallback.onContent(string);
                }
            };
        }
    }

    /**
     * Wraps a ZenviVik split screen callback in an ISplitScreenCallBack stub that forwards the
     * docked-stack flag.
     */
    public static class ZenviVik5_0_SplitScreenCallBacks extends ZenviVikCallbackHolders<IZenviVikSplitScreenCallBack,
            ISplitScreenCallBack> {
        @Override
        public ISplitScreenCallBack createInnerCallback(IZenviVikSplitScreenCallBack iZenviVikSplitScreenCallBack) {
            return new ISplitScreenCallBack.Stub() {
                @Override
                @Keep
                public void onDockedStackExistsChanged(boolean bl) {
                    // Runs on whichever thread delivers the binder call, so the ZenviVik callback
                    // must not assume it is on the main thread.
                    iZenviVikSplitScreenCallBack.onDockedStackExistsChanged(bl);
                }
            };
        }
    }
}
