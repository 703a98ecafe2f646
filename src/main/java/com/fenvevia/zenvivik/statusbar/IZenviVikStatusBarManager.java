package com.fenvevia.zenvivik.statusbar;

import android.content.Intent;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * Most methods throw UnsupportedTargetPlatformException where the platform lacks support.
 * setPackageNameForStatusAndNavigationBar and collapsePanels declare no exception, so callers get
 * no such signal from those two.
 */
@SPI
public interface IZenviVikStatusBarManager {
    /**
     * enter split screen mode
     *
     * @param  pkgName1 package name of first app
     * @param  pkgName2 package name of second app
     * @throws UnsupportedTargetPlatformException not support this platform
     */
    void enterSplitScreenModeByLauncher(
            String pkgName1,
            String pkgName2)
            throws UnsupportedTargetPlatformException;

    /**
     * enter split screen mode
     *
     * @param  pkgName1 package name of first app
     * @param  intent   intent of second app
     * @throws UnsupportedTargetPlatformException not support this platform
     */
    void enterSplitScreenModeByLauncher(
            String pkgName1,
            Intent intent)
            throws UnsupportedTargetPlatformException;

    /**
     * set activity info for status bar and navigation bar
     *
     * @param  activityName fully qualified name of the activity
     * @throws UnsupportedTargetPlatformException not support this platform
     */
    void setActivityNameForStatusAndNavigationBar(
            String activityName)
            throws UnsupportedTargetPlatformException;

    /**
     * set activity info for status bar and navigation bar by display id
     *
     * @param activityName fully qualified name of the activity
     * @param displayId display id of a display
     * @throws UnsupportedTargetPlatformException not support this platform
     */
    void setActivityNameForStatusAndNavigationBar(
            String activityName,
            int displayId)
            throws UnsupportedTargetPlatformException;

    /**
     * set package info for status bar and navigation bar
     *
     * @param packageName package name
     */
    void setPackageNameForStatusAndNavigationBar(
            String packageName);

    /**
     * 交换分屏窗口.
     *
     * @throws UnsupportedTargetPlatformException
     */
    void swapSplitScreenWindow()
            throws UnsupportedTargetPlatformException;

    /**
     * 获取手势方向对应的包名
     *
     * @param isDown 手势方向
     * @return 应用包名
     * @throws UnsupportedTargetPlatformException
     */
    String getAppPkgByDirection(boolean isDown)
            throws UnsupportedTargetPlatformException;


    /**
     * 判断是否处于分屏状态
     *
     * @throws UnsupportedTargetPlatformException
     */
    boolean isDockState() throws UnsupportedTargetPlatformException;


    /**
     * 方向盘旋钮点击
     *
     * @throws UnsupportedTargetPlatformException
     */
    void onSteeringWheelRotationClick() throws UnsupportedTargetPlatformException;


    /**
     * 沉浸式显示
     *
     * @throws UnsupportedTargetPlatformException
     */
    void userActivityNoUpdateLocked() throws UnsupportedTargetPlatformException;

    /**
     * Whether the running task supports multi-window.
     *
     * @throws UnsupportedTargetPlatformException
     */
    boolean isRunningTaskSupportsMultiWindow() throws UnsupportedTargetPlatformException;

    /**
     * 获取当前分屏状态
     *
     * @return 分屏状态值
     * @throws UnsupportedTargetPlatformException
     */
    int getSplitScreenStatus() throws UnsupportedTargetPlatformException;

    /**
     * 注册状态栏卡片事件监听器。
     *
     * @throws UnsupportedTargetPlatformException
     */
    void registerCardListener(IZenviVikCardListener listener) throws UnsupportedTargetPlatformException;

    /**
     * 取消注册状态栏卡片事件监听器。
     *
     * @throws UnsupportedTargetPlatformException
     */
    void unregisterCardListener(IZenviVikCardListener listener) throws UnsupportedTargetPlatformException;


    /**
     * Starts the activity on the given display while in multi-window mode and returns an int
     * status code rather than a boolean.
     */
    int startActivityWhenMultiWindow(String fullPkgName, Intent intent, int displayId) throws UnsupportedTargetPlatformException;

    /**
     * 设置多窗口状态。
     *
     * @throws UnsupportedTargetPlatformException
     */
    void setMultiWindow() throws UnsupportedTargetPlatformException;

    /**
     * 设置分屏分隔条的焦点状态。
     *
     * @throws UnsupportedTargetPlatformException
     */
    void setNewFocusStatusForDivider() throws UnsupportedTargetPlatformException;

    /**
     * 设置分屏模式。
     *
     * @throws UnsupportedTargetPlatformException
     */
    void setSplitScreenMode(boolean exit) throws UnsupportedTargetPlatformException;

    /**
     * 设置场景模式
     *
     * @throws UnsupportedTargetPlatformException
     */
    void setSceneMode(int displayId, int from, int sceneMode) throws UnsupportedTargetPlatformException;


    /**
     * Flips split screen to the opposite state. Use setSplitScreenMode when the resulting state
     * must be known.
     */
    void toggleSplitScreen() throws UnsupportedTargetPlatformException;

    /**
     * Returns whether the app with this package was moved to full screen.
     */
    boolean moveAppToFullScreenByPkg(String pkgName) throws UnsupportedTargetPlatformException;

    /**
     * Whether focus is in the primary split
     *
     * @throws UnsupportedTargetPlatformException
     */
    boolean isFocusInPrimary() throws UnsupportedTargetPlatformException;

    /**
     * Takes the content as a String, the same type that IZenviVikSceneModeStateCallback.onContent
     * receives.
     */
    void setSceneModeCallbackContent(String content) throws UnsupportedTargetPlatformException;

    /**
     * 交换分屏窗口是否可用.
     *
     * @throws UnsupportedTargetPlatformException
     */
    boolean isSwapSplitScreenUsable() throws UnsupportedTargetPlatformException;


    /**
     * 折叠状态栏。
     */
    void collapsePanels();

    /**
     * Returns whether the app on the given display was closed while in multi-window mode.
     */
    boolean closeAppWhenMultiWindow(String pkgName, int displayId) throws UnsupportedTargetPlatformException;

    /**
     * Returns an int rather than a boolean, so do not treat every non-zero value as meaning the
     * app supports split screen.
     */
    int isAppSupportSplit(String pkgName) throws UnsupportedTargetPlatformException;

    /**
     * Takes no display id, unlike the other multi-window calls.
     */
    void handleHomeButton() throws UnsupportedTargetPlatformException;

    /**
     * Has the same method name as IZenviVikSplitScreenCallBack.onDockedStackExistsChanged, but that
     * callback names its boolean isVertical, not exists.
     */
    void notifyDockedStackExistsChanged(boolean exists) throws UnsupportedTargetPlatformException;

    /**
     * Unregister with the same callback instance that was registered so the two calls match.
     */
    void registerSceneModeCallback(IZenviVikSceneModeStateCallback callback) throws UnsupportedTargetPlatformException;

    void unregisterSceneModeCallback(IZenviVikSceneModeStateCallback callback) throws UnsupportedTargetPlatformException;

    /**
     * As with scene mode callbacks, unregister with the same instance that was registered.
     */
    void registerSplitScreenCallBack(IZenviVikSplitScreenCallBack callback) throws UnsupportedTargetPlatformException;

    void unregisterSplitScreenCallBack(IZenviVikSplitScreenCallBack callback) throws UnsupportedTargetPlatformException;
}
