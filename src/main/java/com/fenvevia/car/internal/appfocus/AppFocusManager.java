/*
 * Client wrapper around the app-focus remote service for querying, requesting, releasing and
 * watching resource focus by resource type and app code. Each method fetches the service through
 * Spi, logs the call and catches RemoteException, returning -1, null or 0 instead. Register,
 * request, release and unregister also send the caller's package name. Listeners are wrapped in a
 * Binder stub that the service calls back; nothing is kept locally, so unregister names the
 * resource type and app code rather than the listener.
 */
package com.fenvevia.car.internal.appfocus;

import android.content.Context;
import android.os.RemoteException;

import com.fenvevia.car.IAppFocusManager;
import com.fenvevia.car.IFocusChangeListener;
import com.fenvevia.car.appfocus.IAppFocusCallback;
import com.fenvevia.car.appfocus.IAppFocusService;
import com.fenvevia.spi.Spi;

import zenvivik.compat.CarLog;
import zenvivik.compat.Singleton;

@Singleton(singleton = true)
public class AppFocusManager implements IAppFocusManager {

    private static final String TAG = "AppFocusManager";

    /**
     * Used both for the Spi lookup and for the package name sent with each register, request,
     * release and unregister call.
     */
    private final Context mContext;

    public AppFocusManager(Context context) {
        this.mContext = context;
    }

    /**
     * A non-static inner class, so each instance also holds a reference to this manager while the
     * service keeps it.
     */
    public class AppFocusCallbackImpl extends IAppFocusCallback.Stub {
        public IFocusChangeListener mCallback;

        public AppFocusCallbackImpl(IFocusChangeListener callback) {
            mCallback = callback;
        }

        /**
         * For calls from another process this runs on a Binder thread, so the listener should not
         * assume the main thread.
         */
        @Override
        public void onFocusChange(int reserver, int currentFocusAppCode, String currentFocusPackageName) {
            // The first argument is logged as the resource type but is not forwarded; the listener
            // receives only the app code and package name.
            CarLog.info(TAG, "onFocusChange currentFocusAppCode:" + currentFocusAppCode + ", currentFocusPackageName:" + currentFocusPackageName + ", resourceType:" + reserver);
            mCallback.onFocusChange(currentFocusAppCode, currentFocusPackageName);
        }
    }

    /**
     * 查询当前资源焦点所在的AppCode,集合资源焦点所在的APPCode
     * @param resourceType 资源类型
     * @return 资源焦点所在的APPCode
     */
    @Override
    public int getCurrentResourceFocusAppCode(int resourceType) {
        CarLog.info(TAG, "getCurrentResourceFocusAppCode resourceType:" + resourceType);
        // -1 is returned when the remote call fails.
        int currentFocusAppCode = -1;
        try {
            IAppFocusService service = Spi.getService(mContext, IAppFocusService.class);
            currentFocusAppCode = service.getCurrentResourceFocusAppCode(resourceType);
        } catch (RemoteException e) {
            CarLog.warn(TAG, "getCurrentResourceFocusAppCode remote exception:" + e);
        }
        return currentFocusAppCode;
    }

    /**
     * 查询当前资源焦点所在的APPPck,集合资源焦点所在的APPCode
     * @param resourceType 资源类型
     * @return 资源焦点所在的APPPck
     */
    @Override
    public String getCurrentResourceFocusPackageName(int resourceType) {
        CarLog.info(TAG, "getCurrentResourceFocusPackageName resourceType:" + resourceType);
        // null is returned when the remote call fails.
        String currentFocusPackageName = null;
        try {
            IAppFocusService service = Spi.getService(mContext, IAppFocusService.class);
            currentFocusPackageName = service.getCurrentResourceFocusPackageName(resourceType);
        } catch (RemoteException e) {
            CarLog.warn(TAG, "getCurrentResourceFocusPackageName remote exception:" + e);
        }
        return currentFocusPackageName;
    }

    /**
     * 注册某个AppCode关注的资源焦点的变化
     * @param appCode 注册的应用代码
     * @param resourceType 关注的资源代码(描述符)
     * @param callback 关注的资源发生变化时,被通知回调对象
     */
    @Override
    public void registerResourceFocusChanged(int resourceType, int appCode, IFocusChangeListener callback) {
        CarLog.info(TAG, "registerResourceFocusChanged resourceType:" + resourceType + ", appCode:" + appCode);
        try {
            // A new stub is created for every registration; registering the same listener twice
            // gives the service two distinct callbacks.
            AppFocusCallbackImpl appFocusCallback = new AppFocusCallbackImpl(callback);
            IAppFocusService service = Spi.getService(mContext, IAppFocusService.class);
            service.registerResourceFocusChanged(resourceType, appCode, mContext.getPackageName(), appFocusCallback);
        } catch (RemoteException e) {
            CarLog.warn(TAG, "registerResourceFocusChanged remote exception:" + e);
        }

    }

    /**
     * 释放某个APPCode拥有的资源焦点
     * @param resourceType 资源类型
     * @param appCode 资源被发放的APPCode
     * @return 释放结果, 远程调用异常时为0
     */
    @Override
    public int releaseResourceFocus(int resourceType, int appCode) {
        CarLog.info(TAG, "releaseResourceFocus resourceType:" + resourceType + ", appCode:" + appCode);
        // 0 is returned when the remote call fails, so 0 cannot be told apart from a real result
        // of 0.
        int result = 0;
        try {
            IAppFocusService service = Spi.getService(mContext, IAppFocusService.class);
            result = service.releaseResourceFocus(resourceType, appCode,mContext.getPackageName());
        } catch (RemoteException e) {
            CarLog.warn(TAG, "releaseResourceFocus remote exception:" + e);
        }
        return result;
    }

    /**
     * 申请获取某个APPCode拥有的资源焦点
     * @param resourceType 资源类型
     * @param appCode 资源被发放的APPCode
     * @return 申请结果, 远程调用异常时为0
     */
    @Override
    public int requestResourceFocus(int resourceType, int appCode) {
        CarLog.info(TAG, "requestResourceFocus resourceType:" + resourceType + ", appCode:" + appCode);
        // As with release, 0 stands for both a failed call and a returned 0.
        int result = 0;
        try {
            IAppFocusService service = Spi.getService(mContext, IAppFocusService.class);
            result = service.requestResourceFocus(resourceType, appCode, mContext.getPackageName());
        } catch (RemoteException e) {
            CarLog.warn(TAG, "requestResourceFocus remote exception:" + e);
        }
        return result;
    }

    /**
     * 取消某个AppCode关注的资源焦点的变化
     * @param appCode 关注的应用代码
     * @param resourceType 关注的资源
     */
    @Override
    public void unregisterResourceFocusChanged(int resourceType, int appCode) {
        CarLog.info(TAG, "unregisterResourceFocusChanged resourceType:" + resourceType + ", appCode:" + appCode);
        try {
            IAppFocusService service = Spi.getService(mContext, IAppFocusService.class);
            // The registration is identified by resource type, app code and package name; the
            // callback object is not sent.
            service.unregisterResourceFocusChanged(resourceType, appCode, mContext.getPackageName());
        } catch (RemoteException e) {
            CarLog.warn(TAG, "unregisterResourceFocusChanged remote exception:" + e);
        }

    }

}
