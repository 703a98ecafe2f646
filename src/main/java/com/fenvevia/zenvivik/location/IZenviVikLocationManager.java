package com.fenvevia.zenvivik.location;

import android.os.RemoteException;
import android.os.UserHandle;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * @brief 定位管理相关的服务端SPI封装接口类
 * @todo  对定位的使能状态进行设置、监听和动态的管理
 */
@SPI
public interface IZenviVikLocationManager {

    /**
     * This function is used to add a listener of location ennabled state for the current user.
     *
     * @param listener The listener for the certain location enabled state changed event.
     * @return true: Add succeeded or listener is already registered.
     * @brief 给当前的用户注册监听位置使能状态事件的回调
     */
    boolean addLocationEnabledListener(IZenviVikLocationEnabledListener listener) throws UnsupportedTargetPlatformException;


    /**
     * This function is used to add a listener of location enabled state for targeted user.
     *
     * @param listener        The listener for the certain location enabled state changed event.
     * @param packageName     If package name of the pendingIntent is given, it will only be sent to
     *                        the targeted user with the given package name installed.
     * @param callingFunction The previous calling function name.
     * @param versionName     The version name.
     * @return true: Add succeeded or listener is already registered.
     * @throws android.os.RemoteException Remote process such as System Server is broken.
     * @brief 给指定的用户注册监听位置使能状态事件的回调
     */
    boolean addLocationEnabledListener(IZenviVikLocationEnabledListener listener,
                                       String packageName, String callingFunction, String versionName) throws RemoteException, UnsupportedTargetPlatformException;


    /**
     * This function is used to remove a registered listener of location enable state.
     *
     * @param listener The listener for certain location enable state changed event.
     * @throws RemoteException   Remote process error.
     * @brief 解除监听位置使能状态的回调
     */
    void removeLocationEnabledListener(IZenviVikLocationEnabledListener listener) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * This function is used to set the current location enabled type for current user.
     *
     * @param locationEnabled The type of location enabled state, locating or not.
     * @brief Sets the location enabled state of the car.
     */
    void setLocationEnabledTypeForUser(int locationEnabled) throws UnsupportedTargetPlatformException;

    /**
     * Per-user form of the setter. Unlike the single-argument form, it also declares
     * RemoteException, so callers must handle it.
     */
    void setLocationEnabledTypeForUser(int locationEnabled, int userId) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * This function is used to get the current location enabled type for the current user.
     *
     * @return the type of location enabled state.
     * @throws android.os.RemoteException      Remote func has crashed.
     * @brief Returns the location enabled type of the current user.
     */
    int getLocationEnabledTypeForUser() throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Per-user form of the getter. Like the current-user form, it declares both RemoteException
     * and UnsupportedTargetPlatformException.
     */
    int getLocationEnabledTypeForUser(int userId) throws RemoteException, UnsupportedTargetPlatformException;


    /**
     * This function is used to check location enabled state for the targeted user.
     *
     * @param userHandle Targeted user.
     * @return Whether the location is enabled for this user.
     */
    boolean isLocationEnabledForUser(UserHandle userHandle);

    /**
     * This function is used to get the dead time of the function that enables location information.
     *
     * @brief Gets the dead time of the function that enables location information.
     */
    long getLocationEnabledDeadTime() throws UnsupportedTargetPlatformException;

    /**
     * Per-user form of getLocationEnabledDeadTime. Only this form declares RemoteException; the
     * current-user form declares just UnsupportedTargetPlatformException.
     */
    long getLocationEnabledDeadTimeForUser(int userId) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Reading the suspended state can fail with RemoteException or
     * UnsupportedTargetPlatformException; callers need a fallback value for either.
     */
    boolean isAutomotiveGnssSuspended() throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Write counterpart of isAutomotiveGnssSuspended. It declares the same two exceptions, so a
     * failed write leaves the previous state in place as far as the caller knows.
     */
    void setAutomotiveGnssSuspended(boolean suspended) throws RemoteException, UnsupportedTargetPlatformException;

}
