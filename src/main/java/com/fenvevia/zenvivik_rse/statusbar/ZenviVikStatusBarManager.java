/*
 * Adapts the platform StatusBarManager to IZenviVikStatusBarManager for the RSE versions named in
 * @Platform. The supported calls go straight to the StatusBarManager looked up in the constructor:
 * panel collapse, home button, dock state, steering-wheel click, scene mode, status/navigation bar
 * names and user activity. Most split-screen, multi-window and card-listener calls throw
 * UnsupportedTargetPlatformException at once. Split-screen and scene-mode callbacks pass through
 * two ZenviVikCallbackHolders subclasses, which wrap each caller callback in a framework Binder
 * stub via createInnerCallback. The private doRegister and doUnregister methods then hand that
 * stub to StatusBarManager.
 */
package com.fenvevia.zenvivik_rse.statusbar;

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
@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
public class ZenviVikStatusBarManager implements IZenviVikStatusBarManager {


    // Maps each IZenviVikSplitScreenCallBack to the ISplitScreenCallBack stub that is actually
    // registered with the framework.
    public ZenviVik_rse_SplitScreenCallBacks splitScreenCallbacks =new ZenviVik_rse_SplitScreenCallBacks();

    // Pairs each IZenviVikSceneModeStateCallback with the ISceneModeStateCallback stub built by
    // ZenviVik_rse_SceneModeStateCallbacks; registering and unregistering both go through this one
    // instance.
    public ZenviVik_rse_SceneModeStateCallbacks sceneModeCallbacks = new ZenviVik_rse_SceneModeStateCallbacks() ;

    // Set only in the constructor and never reassigned by this class; every forwarding method
    // dereferences it directly.
    public StatusBarManager statusBarManager;

    // The service is looked up by a literal name and cast to StatusBarManager, and the
    // WrongConstant suppression covers that literal.
    @SuppressLint("WrongConstant")
    public ZenviVikStatusBarManager(Context context){
        statusBarManager = (StatusBarManager) context.getSystemService("statusbar");
    }
    @Override
    public boolean closeAppWhenMultiWindow(String pkgName, int errCode) throws UnsupportedTargetPlatformException {
        // RSE has no counterpart, so this fails without touching statusBarManager, and the message
        // names the missing method; callers on these platforms must be ready to catch
        // UnsupportedTargetPlatformException, as with the other methods here that only throw.
        throw new UnsupportedTargetPlatformException("RSE 没有 closeAppWhenMultiWindow 这个函数！");
    }

    @Override
    public void collapsePanels() {
        statusBarManager.collapsePanels();
    }

    @Override
    public void enterSplitScreenModeByLauncher(String pkgName, String activityName) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 enterSplitScreenModeByLauncher 这个函数！");
    }

    @Override
    public void enterSplitScreenModeByLauncher(String pkgName, Intent intent) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 enterSplitScreenModeByLauncher 这个函数！");

    }

    @Override
    public String getAppPkgByDirection(boolean isLeft) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 getAppPkgByDirection 这个函数！");
    }

    @Override
    public int getSplitScreenStatus() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 getSplitScreenStatus 这个函数！");
    }

    @Override
    public void handleHomeButton() throws UnsupportedTargetPlatformException {
        // Forwards directly even though the interface's throws clause is kept; this body raises no
        // UnsupportedTargetPlatformException itself.
        statusBarManager.handleHomeButton();
    }

    @Override
    public int isAppSupportSplit(String pkgName) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 isAppSupportSplit 这个函数！");

    }

    @Override
    public boolean isDockState() {
        return statusBarManager.isDockState();
    }

    @Override
    public boolean isFocusInPrimary() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 isFocusInPrimary 这个函数！");

    }

    @Override
    public boolean isRunningTaskSupportsMultiWindow() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 isRunningTaskSupportsMultiWindow 这个函数！");

    }

    @Override
    public boolean isSwapSplitScreenUsable() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 isSwapSplitScreenUsable 这个函数！");

    }

    @Override
    public boolean moveAppToFullScreenByPkg(String pkgName) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 moveAppToFullScreenByPkg 这个函数！");

    }

    @Override
    public void notifyDockedStackExistsChanged(boolean exists) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 notifyDockedStackExistsChanged 这个函数！");
    }

    @Override
    public void onSteeringWheelRotationClick() throws UnsupportedTargetPlatformException {
        statusBarManager.onSteeringWheelRotationClick();
    }

    @Override
    public void registerCardListener(IZenviVikCardListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 registerCardListener 这个函数！");
    }

    @Override
    public void registerSceneModeCallback(IZenviVikSceneModeStateCallback callback) {
        // The holder gets the caller's callback plus doRegisterSceneModeCallback, whose parameter
        // is the framework ISceneModeStateCallback type, so what StatusBarManager receives is a
        // stub rather than the caller's object. This method declares no RemoteException, so the
        // checked RemoteException that doRegisterSceneModeCallback may throw cannot reach the
        // caller from here.
        sceneModeCallbacks.addCallbackIgnoreRemoteException(callback,this::doRegisterSceneModeCallback);
    }

    @Override
    public void registerSplitScreenCallBack(IZenviVikSplitScreenCallBack callback) {
        // Same bridging for split screen: doRegisterSplitScreenCallBack takes an
        // ISplitScreenCallBack, so the framework sees the stub built by
        // ZenviVik_rse_SplitScreenCallBacks, and a RemoteException does not escape this method.
        splitScreenCallbacks.addCallbackIgnoreRemoteException(callback,this::doRegisterSplitScreenCallBack);
    }

    @Override
    public void setActivityNameForStatusAndNavigationBar(String activityName) {
        // Only this one-argument form is forwarded; the overload that also takes a display id
        // throws instead.
        statusBarManager.setActivityNameForStatusAndNavigaitonBar(activityName);
    }

    @Override
    public void setActivityNameForStatusAndNavigationBar(@NonNull String activityName, int displayId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 setActivityNameForStatusAndNavigationBar方法！");
    }

    @Override
    public void setMultiWindow() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 setMultiWindow 这个函数！");
    }

    @Override
    public void setNewFocusStatusForDivider() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 setNewFocusStatusForDivider 这个函数！");
    }

    @Override
    public void setPackageNameForStatusAndNavigationBar(String pkgName) {
        statusBarManager.setPackageNameForStatusAndNaviationBar(pkgName);
    }

    @Override
    public void setSceneMode(int mode, int rate, int command) {
        // Mode, rate and command are passed through with no range checks here; their valid values
        // are whatever StatusBarManager accepts.
        statusBarManager.setSceneMode(mode,rate,command);
    }

    @Override
    public void setSceneModeCallbackContent(String content) {
        statusBarManager.setSceneModeCallbackContent(content);
    }

    @Override
    public void setSplitScreenMode(boolean enable) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 setSplitScreenMode 这个函数！");
    }

    @Override
    public int startActivityWhenMultiWindow(String pkgName, Intent intent, int type) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 startActivityWhenMultiWindow 这个函数！");
    }

    @Override
    public void swapSplitScreenWindow() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 swapSplitScreenWindow 这个函数！");
    }

    @Override
    public void toggleSplitScreen() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 toggleSplitScreen 这个函数！");
    }

    @Override
    public void unregisterCardListener(IZenviVikCardListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 unregisterCardListener 这个函数！");
    }

    @Override
    public void unregisterSceneModeCallback(IZenviVikSceneModeStateCallback callback) {
        // Mirrors registration: the holder is given the caller's callback and
        // doUnregisterSceneModeCallback, which takes the framework-side type, so StatusBarManager
        // is asked to unregister an ISceneModeStateCallback, not the caller's object.
        sceneModeCallbacks.removeCallbackIgnoreRemoteException(callback,this::doUnregisterSceneModeCallback);

    }

    @Override
    public void unregisterSplitScreenCallBack(IZenviVikSplitScreenCallBack callback) {
        // Split-screen counterpart of unregisterSceneModeCallback, using
        // doUnregisterSplitScreenCallBack with the framework ISplitScreenCallBack type.
        splitScreenCallbacks.removeCallbackIgnoreRemoteException(callback,this::doUnregisterSplitScreenCallBack);

    }

    @Override
    public void userActivityNoUpdateLocked() {
        statusBarManager.userActivityNoUpdateLocked();
    }



    // Accepts only the framework-side stub, never the IZenviVikSplitScreenCallBack, so the bridge
    // always goes through the holder.
    private void doRegisterSplitScreenCallBack(ISplitScreenCallBack callback) throws RemoteException {
        statusBarManager.registerSplitScreenCallBack(callback);
    }

    private void doUnregisterSplitScreenCallBack(ISplitScreenCallBack callback) throws RemoteException {
        statusBarManager.unregisterSplitScreenCallBack(callback);
    }

    private void doRegisterSceneModeCallback(ISceneModeStateCallback callback) throws RemoteException {
        statusBarManager.registerSceneModeCallback(callback);
    }

    private void doUnregisterSceneModeCallback(ISceneModeStateCallback callback) throws RemoteException {
        statusBarManager.unregisterSceneModeCallback(callback);
    }

    // Turns each IZenviVikSplitScreenCallBack into a Binder stub the framework can call; the stub
    // only holds the caller's callback and adds no state of its own.
    public static class ZenviVik_rse_SplitScreenCallBacks
            extends ZenviVikCallbackHolders<IZenviVikSplitScreenCallBack, ISplitScreenCallBack> {

        @Override
        public ISplitScreenCallBack createInnerCallback(IZenviVikSplitScreenCallBack callback) {
            return new ISplitScreenCallBack.Stub(){
                @Override
                @Keep
                public void onDockedStackExistsChanged(boolean exists) {
                    callback.onDockedStackExistsChanged(exists);
                }
            };
        }
    }

    // Scene-mode counterpart of the split-screen holder; the stub it builds forwards each content
    // string to the caller's callback.
    public static class ZenviVik_rse_SceneModeStateCallbacks
            extends ZenviVikCallbackHolders<IZenviVikSceneModeStateCallback, ISceneModeStateCallback> {

        @Override
        @Keep
        public ISceneModeStateCallback createInnerCallback(IZenviVikSceneModeStateCallback callback) {
            return new ISceneModeStateCallback.Stub(){


                @Override
                public void onContent(String content) throws RemoteException {
                    // The content is forwarded unchanged, with no parsing; an unchecked exception
                    // thrown by the caller's onContent leaves this stub method.
                    callback.onContent(content);
                }

            };
        }
    }

}
