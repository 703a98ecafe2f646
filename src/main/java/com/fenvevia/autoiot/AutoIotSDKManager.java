/*
 * Keeps one process-wide client for a bound Android service behind IAutoiotInterface, and forwards
 * that service's device events to local listeners. bindService starts a bind and schedules
 * reconnectTask five seconds later. While the connected flag stays false, that task calls
 * bindService again, so attempts repeat every five seconds. When the system delivers the binder,
 * onConnected wraps it as service, links a death recipient, registers eventListener with the
 * remote side and reports true through connectionCallback. Remote events then reach eventListener
 * and are passed to every entry in listeners. checkState gives callers a status code to check
 * before they use service.
 */
package com.fenvevia.autoiot;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.fenvevia.autoiot.service.AutoiotProfile;
import com.fenvevia.autoiot.service.IAutoiotEventListener;
import com.fenvevia.autoiot.service.IAutoiotInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import zenvivik.compat.ByteFormatter;
import zenvivik.compat.DeviceEventListener;
import zenvivik.compat.SdkLogger;

public class AutoIotSDKManager {

    public static final String TAG = AutoIotSDKManager.class.getSimpleName();
    /**
     * Created eagerly when the class loads; the constructor is private, so getInstance always
     * returns this one object.
     */
    private static final AutoIotSDKManager INSTANCE = new AutoIotSDKManager();

    /**
     * Given true after each onConnected, even when listener registration failed; nothing in this
     * class ever passes it false.
     */
    public Consumer<Boolean> connectionCallback;
    /**
     * Counts the attempts reconnect has made since the last reset; onDisconnected and the
     * not-connected branch of checkState reset it to 0, and here it is only logged.
     */
    public int connectCount = 0;
    /**
     * Must be set before binding can work; bindService and checkState return early while it is
     * null, and nothing in this class assigns it.
     */
    public Context mContext;
    /**
     * Raw binder from the latest onServiceConnected; ensureService wraps it into service.
     */
    public IBinder binder;
    /**
     * Volatile because it is written from binder callbacks and from the main-thread handler, and
     * read on both.
     */
    public volatile boolean connected = false;
    /**
     * Cached proxy; onConnected clears it so a new binder gets a fresh wrapper, but death and
     * disconnect leave it set.
     */
    public IAutoiotInterface service;
    /**
     * Bound to the main looper, so delayed reconnect and rebind work runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single shared instance, so bindService can cancel the pending copy with removeCallbacks
     * before posting it again.
     */
    public final Runnable reconnectTask = this::reconnect;
    /**
     * Listeners are called in list order; null entries are logged and skipped. Nothing in this
     * class adds to the list.
     */
    public final List<DeviceEventListener> listeners = new ArrayList<>();

    /**
     * Runs five seconds after each bindService and does nothing once connected. Otherwise
     * bindService posts this task again, so after three failed tries connectCount is 3.
     */
    private void reconnect() {
        if (connected) {
            return;
        }
        SdkLogger.logInfo(TAG, "reconnect mConnectCount=" + connectCount);
        bindService();
        connectCount ++;
    }

    /**
     * Linked in onConnected. On death it unlinks itself, clears the connected flag and, if a proxy
     * and a context exist, schedules a rebind three seconds later.
     */
    public final IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            SdkLogger.logInfo(TAG, "binderDied");
            // 移除死亡监听（避免重复监听）
            try {
                // Any failure here is only logged, so the state reset below still happens.
                service.asBinder().unlinkToDeath(deathRecipient, 0);
            } catch (Exception e) {
                SdkLogger.logErrorWithThrowable(TAG, "binder unlink fail", e);
            }

            // 重置服务状态
            connected = false;

            // 启动重新连接
            if (service != null && mContext != null) {
                // bindService returns at once if connected became true in the meantime; it also
                // posts reconnectTask as a fallback if this attempt does not connect.
                handler.postDelayed(this::rebind, 3000);
            }
        }

        private void rebind() {
            bindService();
        }
    };

    /**
     * Passed to Context.bindService; Android calls both methods on the main thread.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            SdkLogger.logInfo(TAG, "onServiceConnected");
            onConnected(iBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            SdkLogger.logInfo(TAG, "onServiceDisconnected");
            // Android keeps the binding after this call and calls onServiceConnected again if the
            // service comes back, so only the flag and counter are reset here.
            onDisconnected();
        }
    };

    /**
     * Passed to registerListener. Each of its nine methods logs the event, then passes the same
     * arguments to every listener, and logs an error for a null entry or an empty list.
     */
    public final IAutoiotEventListener.Stub eventListener = new IAutoiotEventListener.Stub() {

        @Override
        public void onDeviceConnected(String deviceId) throws RemoteException {
            SdkLogger.logInfo(TAG, "onDeviceConnected " + deviceId);
            if (!listeners.isEmpty()) {
                for (DeviceEventListener listener : listeners) {
                    if (listener != null) {
                        listener.onDeviceConnected(deviceId);
                    } else {
                        SdkLogger.logError(TAG, "onDeviceConnected mAutoIotEventListener == null");
                    }
                }
            } else {
                SdkLogger.logError(TAG, "onDeviceConnected mAutoIotEventListenerList size = 0");
            }
        }

        @Override
        public void onDeviceLeave(String deviceId) throws RemoteException {
            SdkLogger.logInfo(TAG, "onDeviceLeave " + deviceId);
            if (!listeners.isEmpty()) {
                for (DeviceEventListener listener : listeners) {
                    if (listener != null) {
                        listener.onDeviceLeave(deviceId);
                    } else {
                        SdkLogger.logError(TAG, "onDeviceLeave mAutoIotEventListener == null");
                    }
                }
            } else {
                SdkLogger.logError(TAG, "onDeviceLeave mAutoIotEventListenerList size = 0");
            }
        }

        @Override
        public void onDeviceDeleted(String deviceId) throws RemoteException {
            SdkLogger.logInfo(TAG, "onDeviceDeleted " + deviceId);
            if (!listeners.isEmpty()) {
                for (DeviceEventListener listener : listeners) {
                    if (listener != null) {
                        listener.onDeviceDeleted(deviceId);
                    } else {
                        SdkLogger.logError(TAG, "onDeviceDeleted mAutoIotEventListener == null");
                    }
                }
            } else {
                SdkLogger.logError(TAG, "onDeviceDeleted mAutoIotEventListenerList size = 0");
            }
        }

        @Override
        public void onDeviceDisconnected(String deviceId) throws RemoteException {
            SdkLogger.logInfo(TAG, "onDeviceDisconnected " + deviceId);
            if (!listeners.isEmpty()) {
                for (DeviceEventListener listener : listeners) {
                    if (listener != null) {
                        listener.onDeviceDisconnected(deviceId);
                    } else {
                        SdkLogger.logError(TAG, "onDeviceDisconnected mAutoIotEventListener == null");
                    }
                }
            } else {
                SdkLogger.logError(TAG, "onDeviceDisconnected mAutoIotEventListenerList size = 0");
            }
        }

        @Override
        public void onNewDeviceDiscovered(List<String> profiles) throws RemoteException {
            SdkLogger.logInfo(TAG, "onNewDeviceDiscovered " + profiles);
            if (!listeners.isEmpty()) {
                for (DeviceEventListener listener : listeners) {
                    if (listener != null) {
                        listener.onNewDeviceDiscovered(profiles);
                    } else {
                        SdkLogger.logError(TAG, "onNewDeviceDiscovered mAutoIotEventListener == null");
                    }
                }
            } else {
                SdkLogger.logError(TAG, "onNewDeviceDiscovered mAutoIotEventListenerList size = 0");
            }
        }

        @Override
        public void onReadResult(String deviceId, String data_name, String status, AutoiotProfile autoiotProfile) throws RemoteException {
            // Optional maps a null profile to a null byte source, so the log line never calls
            // getAutoiotProfile on null.
            SdkLogger.logInfo(TAG, "onReadResult " + deviceId + "," + data_name + "," + status + "," + ByteFormatter.format(Optional.ofNullable(autoiotProfile).map(AutoiotProfile::getAutoiotProfile).orElse(null)));
            if (!listeners.isEmpty()) {
                for (DeviceEventListener listener : listeners) {
                    if (listener != null) {
                        listener.onReadResult(deviceId, data_name, status,autoiotProfile);
                    } else {
                        SdkLogger.logError(TAG, "onReadResult mAutoIotEventListener == null");
                    }
                }
            } else {
                SdkLogger.logError(TAG, "onReadResult mAutoIotEventListenerList size = 0");
            }
        }

        @Override
        public void onWriteResult(String deviceId, String data_name, String data, boolean autoiotStatus) throws RemoteException {
            SdkLogger.logInfo(TAG, "onWriteResult " + deviceId + "," + data_name + "," + data + "," + autoiotStatus);
            if (!listeners.isEmpty()) {
                for (DeviceEventListener listener : listeners) {
                    if (listener != null) {
                        listener.onWriteResult(deviceId, data_name, data,autoiotStatus);
                    } else {
                        SdkLogger.logError(TAG, "onWriteResult mAutoIotEventListener == null");
                    }
                }
            } else {
                SdkLogger.logError(TAG, "onWriteResult mAutoIotEventListenerList size = 0");
            }
        }

        @Override
        public void onDeviceChanged(String deviceId, String data_name, String status) throws RemoteException {
            SdkLogger.logInfo(TAG, "onDeviceChanged " + deviceId + "," + data_name + "," + status);
            if (!listeners.isEmpty()) {
                for (DeviceEventListener listener : listeners) {
                    if (listener != null) {
                        listener.onDeviceChanged(deviceId, data_name, status);
                    } else {
                        SdkLogger.logError(TAG, "onDeviceChanged mAutoIotEventListener == null");
                    }
                }
            } else {
                SdkLogger.logError(TAG, "onDeviceChanged mAutoIotEventListenerList size = 0");
            }
        }

        @Override
        public void onDeviceChangedWithData(String deviceId, String data_name, String status,  AutoiotProfile autoiotProfile) throws RemoteException {
            // The same null guard as in onReadResult keeps this log line from failing on a missing
            // profile.
            SdkLogger.logInfo(TAG, "onDeviceChangedWithData " + deviceId + "," + data_name + "," + status + "," + ByteFormatter.format(Optional.ofNullable(autoiotProfile).map(AutoiotProfile::getAutoiotProfile).orElse(null)));
            if (!listeners.isEmpty()) {
                for (DeviceEventListener listener : listeners) {
                    if (listener != null) {
                        listener.onDeviceChangedWithData(deviceId, data_name, status, autoiotProfile);
                    } else {
                        SdkLogger.logError(TAG, "onDeviceChangedWithData mAutoIotEventListener == null");
                    }
                }
            } else {
                SdkLogger.logError(TAG, "onDeviceChangedWithData mAutoIotEventListenerList size = 0");
            }
        }
    };

    private AutoIotSDKManager() {
        SdkLogger.logInfo(TAG, TAG);
    }

    public static AutoIotSDKManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns 200 when ready, -1 with no context, -2 when not connected and -3 when the binder
     * cannot be wrapped. For example, with a context set but no binding yet, it resets
     * connectCount, starts bindService and returns -2, so a later call may return 200.
     */
    public final int checkState() {
        int result = 200;
        SdkLogger.logInfo(TAG, "getResult");
        if (mContext == null) {
            SdkLogger.logError(TAG, "REQUEST_FAILED_NEED_INIT");
            return -1;
        }
        if (!connected) {
            SdkLogger.logError(TAG, "REQUEST_FAILED_NOT_CONNECTED");
            connectCount = 0;
            bindService();
            return -2;
        }
        ensureService();
        if (service == null) {
            SdkLogger.logError(TAG, "REQUEST_FAILED_SERVICE_ERROR");
            return -3;
        }
        return result;
    }

    /**
     * Wraps the binder lazily; AIDL's asInterface returns null for a null binder, which checkState
     * reports as -3.
     */
    public final void ensureService() {
        if (service == null) {
            service = IAutoiotInterface.Stub.asInterface(binder);
        }
        SdkLogger.logInfo(TAG, "getService service=" + service);
    }

    /**
     * All three must hold: a context, a wrapped proxy and a live connection.
     */
    public boolean isAvailable() {
        return mContext != null && service != null && connected;
    }

    /**
     * Synchronized with onDisconnected, so connect and disconnect updates to the flag and counter
     * do not interleave.
     */
    public final synchronized void onConnected(IBinder iBinder) {
        SdkLogger.logInfo(TAG, "onConnected");
        try {
            binder = iBinder;
            connected = true;
            // Cleared so that a proxy for an earlier, dead binder is not reused for the new one.
            service = null;
            ensureService();
            // The death link is made only when wrapping succeeded.
            if (service != null) {
                // 注册服务死亡监听
                binder.linkToDeath(deathRecipient, 0);
            }
            try {
                // Also fails when mContext is null. The error message calls checkState, which runs
                // with all its side effects.
                if (isAvailable()) {
                    service.registerListener(eventListener);
                } else {
                    SdkLogger.logError(TAG, "Sdk service register listener fail, isAvailable = " + isAvailable() + "  getResult = " + checkState());
                }
            } catch (RemoteException e) {
                SdkLogger.logErrorWithThrowable(TAG, "Sdk service register listener fail, isAvailable = " + isAvailable(), e);
            }

            // Reached whether or not registration succeeded, so the callback alone does not mean
            // events will arrive.
            if (connectionCallback != null) {
                connectionCallback.accept(true);
            }
        } catch (Exception e) {
            // Any other failure, such as linkToDeath on a binder that is already dead, is logged
            // and swallowed.
            SdkLogger.logError(TAG, "onConnected: Exception" + e);
        }
    }

    public final synchronized void onDisconnected() {
        SdkLogger.logInfo(TAG, "onDisconnected");
        connected = false;
        connectCount = 0;
    }

    /**
     * Returns without effect when already connected or when there is no context; both checks come
     * before any intent is built.
     */
    public final void bindService() {
        SdkLogger.logInfo(TAG, "bindService isConnected =" + connected);

        if (connected) {
            return;
        }

        if (mContext == null) {
            SdkLogger.logError(TAG, "bindService mContext == null");
            return;
        }

        try {
            Intent intent = new Intent();
            // Setting the package makes the intent explicit, which Android requires for
            // bindService; the action then selects the service inside that package.
            intent.setPackage("com.fenvevia.autoiot.service");
            intent.setAction("autoiot.service");
            // BIND_AUTO_CREATE starts the service if it is not running; bound is false when no
            // matching service is found, but the retry below is still scheduled.
            final boolean bound = mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            SdkLogger.logInfo(TAG, "bindService state=" + bound);
            // Removing before posting keeps at most one pending retry; repeated calls push the
            // next attempt out to five seconds after the latest call.
            handler.removeCallbacks(reconnectTask);
            handler.postDelayed(reconnectTask, 5_000L);
        } catch (Exception e) {
            SdkLogger.logError(TAG, "bindService: Exception" + e);
        }
    }
}
