/*
 * Keeps one shared manager that caches a media listener, a client package name and media types,
 * then binds to a service in a target package by intent action. Once the bind completes, the
 * connection callback registers the cached listener through one of three service calls.
 * registerMediaListener2 must store its arguments before binding, because onServiceConnected reads
 * those fields later. userId and serverPackageName are plain public fields, so they only affect
 * registration if they are set before the connection arrives. Disconnection clears the service
 * reference and the connected flag.
 */
package com.elvetia.autovoice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

/**
 * All registration state lives in public fields, and each registerMediaListener2 call overwrites
 * listener, packageName and mediaTypes, so only the most recent values are registered on any later
 * connect.
 */
public class AutoVoiceManager {
    // 单例模式实例
    public static AutoVoiceManager instance;

    // 服务相关
    public IBydMediaAIDL service;  // 服务的binder接口引用
    public String packageName;     // 注册该listener所属的包名
    public int userId;             // 非0时按用户注册listener
    public int[] mediaTypes;       // 监听器支持的媒体类型数组
    public IBydMediaListener listener;  // 媒体监听器实例

    // 连接状态
    public volatile  boolean  connected;  // 服务连接状态标志
    public String serverPackageName;      // 非空时通过registerServerMediaListener注册

    /**
     * 服务连接回调，处理服务连接和断开事件
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            Log.d("TAG", "onServiceConnected: ");
            // 获取服务接口并标记为已连接
            service = IBydMediaAIDL.Stub.asInterface(binder);
            connected = true;
            // 立即注册listener
            registerListener2();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d("TAG", "onServiceDisconnected: ");
            // 清理服务引用并注销listener
            service = null;
            connected = false;
            unregisterListener(packageName);
        }
    };

    /**
     * 私有构造函数
     */
    private AutoVoiceManager() {
    }

    /**
     * 获取单例实例，使用双重检查锁定模式
     * @return AutoVoiceManager单例实例
     */
    public static AutoVoiceManager getInstance() {
        // The unlocked first check skips the lock once the instance exists; the second check stops
        // two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AutoVoiceManager.class) {
                if (instance == null) {
                    instance = new AutoVoiceManager();
                }
            }
        }
        return instance;
    }

    /**
     * 服务连接成功后立即注册listener
     */
    public final void registerListener2() {
        try {
            // A null cached listener makes this a no-op, so nothing is registered.
            if (listener != null) {
                Log.d("BYDAtVoiceServManager", "registerListener() called userId="+ userId);
                // userId 0 registers by package, choosing between the two package calls by
                // serverPackageName; any other userId, e.g. 10, goes to
                // registerUserMediaListener(10, ...) and ignores serverPackageName.
                if (userId == 0) {
                    // 服务注册
                    if (TextUtils.isEmpty(this.serverPackageName)) {
                        service.registerMediaListener(packageName, mediaTypes, listener);
                    } else {
                        service.registerServerMediaListener(packageName, this.serverPackageName, mediaTypes, listener);
                    }
                }else {
                    service.registerUserMediaListener(userId,packageName,mediaTypes,listener);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册媒体监听器，可以在服务未连接时调用
     * 该方法会缓存listener和相关参数，待服务连接后自动注册
     *
     * @param context 上下文对象
     * @param targetPkgName 服务端包名
     * @param packageName 客户端包名
     * @param mediaType 支持的媒体类型数组
     * @param listener 媒体监听器
     * @return bindService的返回值
     */
    public boolean registerMediaListener2(Context context ,String targetPkgName, String packageName, int[] mediaType, IBydMediaListener listener) {
        Log.d("BYDAtVoiceServManager", "registerMediaListener() called with: context = [" + context + "], targetPkgName = [" + targetPkgName + "], packageName = [" + packageName + "], mediaType = [" + Arrays.toString(mediaType) + "], listener = [" + listener + "]");
        // These fields are stored before bindService so that onServiceConnected, which runs later
        // and asynchronously, finds them already set.
        this.listener = listener;
        this.packageName = packageName;
        this.mediaTypes = mediaType;
        // 绑定服务媒体服务
        Intent intent = new Intent();
        intent.setPackage(targetPkgName);
        intent.setAction("com.fenvevia.action.AUTOVOICE_MEDIA_REGISTER");
        // Binding through the application context ties the connection to the process rather than
        // the caller's component; the boolean only says whether a matching service was found to
        // bind, not whether registration succeeded.
        return context.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 注销指定媒体包的监听器
     *
     * @param mediaPackageName 要注销的媒体包名
     */
    public void unregisterListener(String mediaPackageName) {
        Log.d("BYDAtVoiceServManager", "unRegisterListener mediaPackageName=" + mediaPackageName);
        // Without a bound service, or with a null or empty package name, nothing is sent and no
        // error is reported.
        if(service!=null){
            if (!TextUtils.isEmpty(mediaPackageName)){
                try {
                    service.unRegisterListener(mediaPackageName);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
