/*
 * Bridges car IoT read and write requests to a bound remote autoiot service and reports each
 * outcome through one registered ICarIotManagerCallback. Callers call init once to bind the
 * service, then send Messages to getHandler() with what set to DI_CAR_GET or DI_CAR_CONTROL and
 * obj set to an AutoiotSetting; onDiCarMessage handles them one at a time on a private
 * HandlerThread. Each handled request becomes an IotTask, registered through the inherited
 * addReadTask or addWriteTask under its device id and attr, before the remote call is made. When
 * the task's future completes, a result AutoiotSetting is built and posted back on the same thread
 * with a status code. A work-state read fans out into three attribute reads joined with
 * CompletableFuture.allOf, and remoteServer, set in onServiceConnected, is the shared state
 * checked before every request.
 */
package com.fenvevia.car.iot.converter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.fenvevia.autoiot.service.AutoiotProfile;
import com.fenvevia.autoiot.service.IAutoiotInterface;
import com.fenvevia.car.iot.ICarIotManagerCallback;
import com.fenvevia.car.iot.ReadStatusEnum;
import com.fenvevia.car.iot.WriteStatusEnum;

import zenvivik.compat.StringUtils;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * iot device manager
 */
public final class AutoiotConverterManager extends DefaultTaskWrapper implements ServiceConnection {
    /**
     * 任务延时
     */
    private static final long TASK_DELAY = 800;
    /**
     * 单任务调度的时延
     */
    private static final long SINGLE_TASK_DELAY = 200;
    /**
     * The bind intent names both the action and the package, so only a service from this package
     * that declares this action can match.
     */
    private static final String SERVICE_PACKAGE = "com.fenvevia.autoiot.service";
    private static final String SERVICE_ACTION = "autoiot.service";
    private static final String TAG = "AutoiotConverterManager";
    private static final String CONNECTED = "CONNECTED";
    private static final String DISCONNECTED = "DISCONNECTED";

    /**
     * Single receiver for all results; every report first wraps it in Optional and skips the
     * callback when it is null.
     */
    private ICarIotManagerCallback iCarIotManagerCallback;
    /**
     * Null until onServiceConnected runs; while it is null, onDiCarMessage fails every request at
     * once, and remoteRead and remoteWrite return false.
     */
    private IAutoiotInterface remoteServer;
    /**
     * Started in the constructor; both handlers below share its looper, so request handling and
     * result callbacks run on this one thread in queue order.
     */
    private HandlerThread mHandlerThread;
    /**
     * Handed out by getHandler; its handleMessage forwards every Message to onDiCarMessage.
     */
    private Handler mHandler;
    private Context mContext;
    /**
     * It has no handleMessage override and is only used to post callback Runnables onto the
     * handler thread, so each callback runs after the current request message finishes, including
     * any sleeps in the multi-status reads.
     */
    private Handler mListener;
    /**
     * Set true in onServiceConnected and false in onServiceDisconnected; request handling checks
     * remoteServer, not this flag.
     */
    public volatile boolean bounded;

    /**
     * Private so that only SingletonHolder creates the instance; the thread starts here, before
     * init, so messages sent before binding are still handled and fail on the null-server branch.
     */
    private AutoiotConverterManager() {
        this.remoteServer = null;
        this.bounded = false;
        mHandlerThread = new HandlerThread("AutoBLEDeviceManager");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                onDiCarMessage(msg);
            }
        };
        mListener = new Handler(mHandlerThread.getLooper());

    }

    public static AutoiotConverterManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * BIND_AUTO_CREATE starts the service if needed; a false return is only logged, which leaves
     * remoteServer null, so every later request takes the null-server failure branch.
     */
    private void bindServer() {
        final Intent intent = new Intent();
        intent.setAction(SERVICE_ACTION);
        intent.setPackage(SERVICE_PACKAGE);
        boolean bindService = mContext.bindService(intent, AutoiotConverterManager.this, Context.BIND_AUTO_CREATE);
        Log.d(TAG, bindService ? "bindServer success" : "bindServer failed");
    }

    /**
     * For reads and writes, the completion handler is attached to the task future first; then the
     * task is registered and the remote call made. A false return or a RemoteException closes the
     * task exceptionally, and that drives the handler's failure path.
     */
    private void onDiCarMessage(@NonNull Message msg) {
        // Any other obj is dropped without a callback, even when a callback is registered.
        if (!(msg.obj instanceof AutoiotSetting))
            return;
        AutoiotSetting autoiotSetting = (AutoiotSetting) msg.obj;
        // With no server, every what other than DI_CAR_CONTROL, unknown codes included, is
        // answered as a read failure, and the setting passed back is null rather than a copy of
        // the request.
        if (remoteServer == null) {
            Optional.ofNullable(iCarIotManagerCallback).ifPresent(
                    callback -> {
                        if (msg.what == AutoIotControlType.DI_CAR_CONTROL)
                            mListener.post(() -> callback.controlIotDeviceCallback(null, WriteStatusEnum.CONTROL_FAILED.code));
                        else
                            mListener.post(() -> callback.getIotDeviceInfoCallback(null, ReadStatusEnum.READ_FAILED.code));
                    });
            Log.w(TAG, "unbind server !");
            return;
        }
        switch (msg.what) {
            case AutoIotControlType.DI_CAR_GET:
                // This attr is a composite request: instead of a single read,
                // requestForMultipleStatus fans it out by device type into several attribute
                // reads.
                if ("state_Device Work State".equals(autoiotSetting.getAttr())) {
                    requestForMultipleStatus(autoiotSetting);
                } else {
                    // TASK_DELAY is passed to every IotTask in this class; this task's future
                    // yields an AutoiotProfile on success.
                    final IotTask<AutoiotProfile> iotTask = IotTask.create(TASK_DELAY);
                    // The reply is a new AutoiotSetting carrying only the request's device id and
                    // attr, plus the profile bytes when a profile is present, so the caller's own
                    // object is not handed back on reads.
                    iotTask.get().whenComplete((v, e) -> Optional.ofNullable(iCarIotManagerCallback).ifPresent(callback -> {
                                AutoiotSetting autoiotSetting2 = new AutoiotSetting();
                                autoiotSetting2.setAutoiotDeviceId(autoiotSetting.getAutoiotDeviceId());
                                autoiotSetting2.setAttr(autoiotSetting.getAttr());
                                Optional.ofNullable(v).ifPresent(profile -> autoiotSetting2.setAutoiotValues(profile.getAutoiotProfile()));
                                // On failure the service is asked whether the device is still
                                // connected: connected gives READ_FAILED and not connected gives
                                // DEVICE_DISCONNECTED; if that query itself throws, READ_FAILED is
                                // used.
                                if (e != null) {
                                    try {
                                        Log.w(TAG, "read failed,deviceId " + autoiotSetting.getAutoiotDeviceId() + ", attr " + autoiotSetting.getAttr());
                                        boolean autoiotConnected = this.remoteServer.autoiotConnected(autoiotSetting.getAutoiotDeviceId());
                                        mListener.post(() -> callback.getIotDeviceInfoCallback(autoiotSetting2, autoiotConnected ? ReadStatusEnum.READ_FAILED.code : ReadStatusEnum.DEVICE_DISCONNECTED.code));
                                    } catch (RemoteException e2) {
                                        mListener.post(() -> callback.getIotDeviceInfoCallback(autoiotSetting2, ReadStatusEnum.READ_FAILED.code));
                                    }
                                    return;
                                }
                                Log.d(TAG, "read success,deviceId " + autoiotSetting.getAutoiotDeviceId() + ", attr " + autoiotSetting.getAttr());
                                mListener.post(() -> callback.getIotDeviceInfoCallback(autoiotSetting2, ReadStatusEnum.READ_SUCCESS.code));
                                // Runs once the callback has been queued on mListener, not once it
                                // has run, because post only enqueues it.
                                removeReadTask(autoiotSetting.getAutoiotDeviceId(), autoiotSetting.getAttr());
                            })
                    );
                    try {
                        // Registered under the same device id and attr pair that removeReadTask
                        // uses on the success path.
                        addReadTask(autoiotSetting.getAutoiotDeviceId(), autoiotSetting.getAttr(), iotTask);
                        // A false result (no server, an empty id or attr, an attr that parserAttr
                        // returns null for, or false from the service) becomes an exceptional
                        // close, so the caller still gets a failure callback.
                        if (!remoteRead(autoiotSetting.getAutoiotDeviceId(), autoiotSetting.getAttr()))
                            iotTask.closeByException(new RemoteException("read failed!"));
                    } catch (RemoteException e) {
                        Log.e(TAG, "auto iot read failed! deviceId:" + autoiotSetting.getAutoiotDeviceId() + " ,attr:" + autoiotSetting.getAttr(), e);
                        iotTask.closeByException(e);
                    }
                }
                break;
            case AutoIotControlType.DI_CAR_CONTROL:
                // The write payload is the request's value bytes wrapped in a new AutoiotProfile;
                // remoteWrite only checks that this profile object is non-null.
                AutoiotProfile autoiotProfile = new AutoiotProfile();
                autoiotProfile.setAutoiotProfile(autoiotSetting.getAutoiotValues());
                final IotTask<Boolean> iotTask = IotTask.create(TASK_DELAY);
                iotTask.get().whenComplete((isSuccess, ex) -> Optional.ofNullable(iCarIotManagerCallback).ifPresent(callback -> {
                    AutoiotSetting autoiotSetting2 = new AutoiotSetting();
                    autoiotSetting2.setAutoiotDeviceId(autoiotSetting.getAutoiotDeviceId());
                    autoiotSetting2.setAttr(autoiotSetting.getAttr());
                    // A normal completion with false is treated like an exception: both go through
                    // the connection check to pick CONTROL_FAILED or DEVICE_DISCONNECTED.
                    if (ex != null || !isSuccess) {
                        try {
                            Log.w(TAG, "write failed,deviceId " + autoiotSetting.getAutoiotDeviceId() + ", attr " + autoiotSetting.getAttr());
                            boolean autoiotConnected = this.remoteServer.autoiotConnected(autoiotSetting.getAutoiotDeviceId());
                            mListener.post(() -> callback.controlIotDeviceCallback(autoiotSetting2, autoiotConnected ? WriteStatusEnum.CONTROL_FAILED.code : WriteStatusEnum.DEVICE_DISCONNECTED.code));
                        } catch (RemoteException e) {
                            Log.w(TAG, "write failed,deviceId " + autoiotSetting.getAutoiotDeviceId() + ", attr " + autoiotSetting.getAttr(), e);
                            mListener.post(() -> callback.controlIotDeviceCallback(autoiotSetting2, WriteStatusEnum.CONTROL_FAILED.code));
                        }
                        return;
                    }
                    Log.d(TAG, "write success,deviceId " + autoiotSetting.getAutoiotDeviceId() + ", attr " + autoiotSetting.getAttr());
                    // Success hands back the original request object with its values, while the
                    // failure paths hand back a copy with only the device id and attr.
                    mListener.post(() -> callback.controlIotDeviceCallback(autoiotSetting, WriteStatusEnum.CONTROL_SUCCESS.code));
                    removeWriteTask(autoiotSetting.getAutoiotDeviceId(), autoiotSetting.getAttr());
                }));
                // Outside the try because it throws no RemoteException; write tasks are keyed by
                // device id and attr, the pair removeWriteTask uses on success.
                addWriteTask(autoiotSetting.getAutoiotDeviceId(), autoiotSetting.getAttr(), iotTask);
                try {
                    if (!remoteWrite(autoiotSetting.getAutoiotDeviceId(), autoiotSetting.getAttr(), autoiotProfile)) {
                        iotTask.closeByException(new RemoteException());
                    }
                } catch (RemoteException e) {
                    Log.e(TAG, "auto iot write failed! deviceId:" + autoiotSetting.getAutoiotDeviceId() + " ,attr:" + autoiotSetting.getAttr(), e);
                    iotTask.closeByException(e);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Calls the service only when a server is bound, both strings are non-empty and parserAttr
     * returns a pair; every other case logs and returns false. A RemoteException from the service
     * call propagates to the caller.
     */
    private boolean remoteRead(String deviceId, String attr) throws RemoteException {
        if (remoteServer == null)
            Log.w(TAG, "[remoteRead]read from device:" + deviceId + " , attr:" + attr + "failed! cause unbind server.");
        else if (!StringUtils.isEmpty(deviceId) && !StringUtils.isEmpty(attr)) {
            // The pair's first and second values are passed to autoiotReadChr in that order, after
            // the device id; a null pair ends the read with false.
            Pair<String, String> devicePair = AutoiotSettingConstants.parserAttr(attr);
            if (devicePair != null) {
                Log.d(TAG, "[remoteRead]read from device:" + deviceId + " , attr:" + attr);
                return remoteServer.autoiotReadChr(deviceId, devicePair.first, devicePair.second);
            }
            Log.w(TAG, "[remoteRead]read from device:" + deviceId + " , attr:" + attr + " failed! parser attr error!");
        } else Log.w(TAG, "[remoteRead]read from device:" + deviceId + " , attr:" + attr + "failed");
        return false;
    }

    /**
     * Uses the same gate as remoteRead plus a non-null profile check; when all pass, it returns
     * the boolean from autoiotWriteChr, which receives the profile first and then the device id
     * and the parsed pair.
     */
    private boolean remoteWrite(String deviceId, String attr, AutoiotProfile autoiotProfile) throws RemoteException {
        if (remoteServer == null) {
            Log.w(TAG, "[remoteWrite]read from device:" + deviceId + " , attr:" + attr + "failed! cause unbind server.");
        } else if (StringUtils.isEmpty(deviceId) || StringUtils.isEmpty(attr) || autoiotProfile == null) {
            Log.w(TAG, "[remoteWrite]write to device:" + deviceId + " , attr:" + attr + ",autoiotProfile:" + autoiotProfile + "failed");
        } else {
            Pair<String, String> devicePair = AutoiotSettingConstants.parserAttr(attr);
            if (devicePair != null) {
                Log.d(TAG, "[remoteWrite]write to device:" + deviceId + " , attr:" + attr);
                return remoteServer.autoiotWriteChr(autoiotProfile, deviceId, devicePair.first, devicePair.second);
            }
            Log.w(TAG, "[remoteWrite]write to device:" + deviceId + " , attr:" + attr + " failed! parser attr error!");
        }
        return false;
    }

    /**
     * Reads three mode attributes for one device and answers the original request once, with their
     * first bytes packed as {change, temp, vibrate}. Each per-attribute handler removes its own
     * read task, then throws on an error or a null profile, so the future returned by whenComplete
     * fails and allOf fails with it, but only after all three have completed. Example: change
     * returns 2, temp returns 1 and vibrate fails; allStatus is {2, 1, 0}, and the callback gets
     * those values with READ_FAILED or DEVICE_DISCONNECTED.
     */
    private void requestForEyeMassagerWorkState(final AutoiotSetting autoiotSetting) {
        // Shared by the three handlers, each of which writes only its own index; the byte for a
        // failed read stays 0 and is still reported.
        final byte[] allStatus = new byte[3];
        final IotTask<AutoiotProfile> changeStatusTask = IotTask.create(TASK_DELAY);
        CompletableFuture<?> changeStatusFuture = changeStatusTask.get().whenComplete((v, e) -> {
            removeReadTask(autoiotSetting.getAutoiotDeviceId(), "mode_Change Mode");
            if (e != null || !Optional.ofNullable(v).isPresent()) {
                Log.d(TAG, "[requestForEyeMassager]read from device [" + autoiotSetting.getAutoiotDeviceId() + "] , attr [" + "mode_Change Mode" + "] failed!");
                // Throwing here is what marks this sub-future as failed; when e is null, which
                // means a null profile, the RuntimeException wraps null.
                throw new RuntimeException(e);
            }
            // Index 0 is read here and stored below; an empty profile array throws at this line,
            // which also fails the sub-future.
            Log.d(TAG, "[requestForEyeMassager]read from device [" + autoiotSetting.getAutoiotDeviceId() + "] , attr [" + "mode_Change Mode" + "] , value:" + v.getAutoiotProfile()[0]);
            allStatus[0] = v.getAutoiotProfile()[0];
        });
        final IotTask<AutoiotProfile> tempStatusTask = IotTask.create(TASK_DELAY);
        CompletableFuture<?> tempStatusFuture = tempStatusTask.get().whenComplete((v, e) -> {
            removeReadTask(autoiotSetting.getAutoiotDeviceId(), "mode_Temp Mode");
            if (e != null || !Optional.ofNullable(v).isPresent()) {
                Log.d(TAG, "[requestForEyeMassager]read from device [" + autoiotSetting.getAutoiotDeviceId() + "] , attr [" + "mode_Temp Mode" + "] failed!");
                throw new RuntimeException(e);
            }
            Log.d(TAG, "[requestForEyeMassager]read from device [" + autoiotSetting.getAutoiotDeviceId() + "] , attr [" + "mode_Temp Mode" + "] , value:" + v.getAutoiotProfile()[0]);
            allStatus[1] = v.getAutoiotProfile()[0];
        });
        final IotTask<AutoiotProfile> vibrateStatusTask = IotTask.create(TASK_DELAY);
        CompletableFuture<?> vibrateStatusFuture = vibrateStatusTask.get().whenComplete((v, e) -> {
            removeReadTask(autoiotSetting.getAutoiotDeviceId(), "mode_Vibrate Mode");
            if (e != null || !Optional.ofNullable(v).isPresent()) {
                Log.d(TAG, "[requestForEyeMassager]read from device [" + autoiotSetting.getAutoiotDeviceId() + "] , attr [" + "mode_Vibrate Mode" + "] failed!");
                throw new RuntimeException(e);
            }
            Log.d(TAG, "[requestForEyeMassager]read from device [" + autoiotSetting.getAutoiotDeviceId() + "] , attr [" + "mode_Vibrate Mode" + "] , value:" + v.getAutoiotProfile()[0]);
            allStatus[2] = v.getAutoiotProfile()[0];
        });
        // Reporting happens only if findReadTask still holds a task under the caller's attr; when
        // it does, the result is built from allStatus, and that entry is removed after the
        // callback is posted.
        final IotTask mainTask = IotTask.create(TASK_DELAY, CompletableFuture.allOf(changeStatusFuture, tempStatusFuture, vibrateStatusFuture).whenComplete((v, e) -> findReadTask(autoiotSetting.getAutoiotDeviceId(), autoiotSetting.getAttr()).ifPresent(task -> {
            Optional.ofNullable(iCarIotManagerCallback).ifPresent(callback -> {
                AutoiotSetting autoiotSetting2 = new AutoiotSetting();
                autoiotSetting2.setAutoiotDeviceId(autoiotSetting.getAutoiotDeviceId());
                autoiotSetting2.setAttr(autoiotSetting.getAttr());
                autoiotSetting2.setAutoiotValues(allStatus);
                // e is the failure of any of the three reads, so one failed attribute fails the
                // whole request even though the other values were read.
                if (e != null) {
                    try {
                        Log.w(TAG, "[requestForBuckleLock] read all status from  deviceId [" + autoiotSetting2.getAutoiotDeviceId() + "] failed! cause: " + e.getMessage());
                        boolean autoiotConnected = this.remoteServer.autoiotConnected(autoiotSetting.getAutoiotDeviceId());
                        mListener.post(() -> callback.getIotDeviceInfoCallback(autoiotSetting2, autoiotConnected ? ReadStatusEnum.READ_FAILED.code : ReadStatusEnum.DEVICE_DISCONNECTED.code));
                    } catch (RemoteException e1) {
                        Log.e(TAG, "[requestForBuckleLock]write failed,deviceId " + autoiotSetting.getAutoiotDeviceId() + ", attr " + autoiotSetting.getAttr(), e1);
                        mListener.post(() -> callback.getIotDeviceInfoCallback(autoiotSetting2, ReadStatusEnum.READ_FAILED.code));
                    }
                } else {
                    Log.d(TAG, "[requestForBuckleLock] read all status from  deviceId [" + autoiotSetting2.getAutoiotDeviceId() + "] SUCCESS!,value :" + allStatus[0] + "," + allStatus[1] + "," + allStatus[2]);
                    mListener.post(() -> callback.getIotDeviceInfoCallback(autoiotSetting2, ReadStatusEnum.READ_SUCCESS.code));
                }
            });
            removeReadTask(autoiotSetting.getAutoiotDeviceId(), autoiotSetting.getAttr());
        })));
        try {
            // All four tasks are registered before any read is sent, so the main task can already
            // be found when the last sub-read completes and allOf fires.
            addReadTask(autoiotSetting.getAutoiotDeviceId(), "mode_Change Mode", changeStatusTask);
            addReadTask(autoiotSetting.getAutoiotDeviceId(), "mode_Temp Mode", tempStatusTask);
            addReadTask(autoiotSetting.getAutoiotDeviceId(), "mode_Vibrate Mode", vibrateStatusTask);
            addReadTask(autoiotSetting.getAutoiotDeviceId(), autoiotSetting.getAttr(), mainTask);
            // Reads go out one at a time with a 200 ms sleep between them, so this handler thread
            // is blocked for at least 400 ms, and queued requests and posted callbacks wait
            // meanwhile.
            this.remoteRead(autoiotSetting.getAutoiotDeviceId(), "mode_Change Mode");
            TimeUnit.MILLISECONDS.sleep(SINGLE_TASK_DELAY);
            this.remoteRead(autoiotSetting.getAutoiotDeviceId(), "mode_Temp Mode");
            TimeUnit.MILLISECONDS.sleep(SINGLE_TASK_DELAY);
            this.remoteRead(autoiotSetting.getAutoiotDeviceId(), "mode_Vibrate Mode");
        } catch (RemoteException | InterruptedException e) {
            mainTask.closeByException(e);
        }
    }

    /**
     * Answers a lock work-state request with one read of the fixed attr "state_Lock UpDown State".
     * The reply keeps the caller's attr, so the caller sees its own key with the lock read's
     * profile bytes. The task is registered and removed under the fixed attr, and removal follows
     * the callback on both the success and failure paths.
     */
    private void requestForLockWorkState(final AutoiotSetting autoiotSetting) {
        final IotTask<AutoiotProfile> iotTask = IotTask.create(TASK_DELAY);
        iotTask.get().whenComplete((v, e) -> {
            Optional.ofNullable(iCarIotManagerCallback).ifPresent(callback -> {
                final AutoiotSetting autoiotSetting2 = new AutoiotSetting();
                autoiotSetting2.setAttr(autoiotSetting.getAttr());
                autoiotSetting2.setAutoiotDeviceId(autoiotSetting.getAutoiotDeviceId());
                Optional.ofNullable(v).ifPresent(profile -> autoiotSetting2.setAutoiotValues(v.getAutoiotProfile()));
                if (e != null) {
                    try {
                        Log.w(TAG, "[requestForAutoIotLock]read from device [" + autoiotSetting.getAutoiotDeviceId() + "] , attr [" + autoiotSetting.getAttr() + "] failed! cause: " + e.getMessage());
                        boolean autoiotConnected = this.remoteServer.autoiotConnected(autoiotSetting.getAutoiotDeviceId());
                        mListener.post(() -> callback.getIotDeviceInfoCallback(autoiotSetting2, autoiotConnected ? ReadStatusEnum.READ_FAILED.code : ReadStatusEnum.DEVICE_DISCONNECTED.code));
                    } catch (RemoteException e1) {
                        Log.e(TAG, "[requestForAutoIotLock]read from device [" + autoiotSetting.getAutoiotDeviceId() + "] , attr [" + autoiotSetting.getAttr() + "] failed! cause: " + e.getMessage(), e1);
                        mListener.post(() -> callback.getIotDeviceInfoCallback(autoiotSetting2, ReadStatusEnum.READ_FAILED.code));
                    }
                } else {
                    Log.d(TAG, "[requestForBuckleLock]read from device [" + autoiotSetting.getAutoiotDeviceId() + "] , attr [" + autoiotSetting.getAttr() + "], success!");
                    mListener.post(() -> callback.getIotDeviceInfoCallback(autoiotSetting2, ReadStatusEnum.READ_SUCCESS.code));
                }
            });
            removeReadTask(autoiotSetting.getAutoiotDeviceId(), "state_Lock UpDown State");
        });
        try {
            addReadTask(autoiotSetting.getAutoiotDeviceId(), "state_Lock UpDown State", iotTask);
            this.remoteRead(autoiotSetting.getAutoiotDeviceId(), "state_Lock UpDown State");
        } catch (RemoteException e) {
            e.printStackTrace();
            iotTask.closeByException(e);
        }
    }

    /**
     * Dispatches on deviceType(); any other type matches no case, and the request then gets no
     * callback at all.
     */
    private void requestForMultipleStatus(final AutoiotSetting autoiotSetting) {
        switch (autoiotSetting.deviceType()) {
            case AUTOIOT_SEAT:
                requestForSeatWorkState(autoiotSetting);
                break;
            case AUTOIOT_LOCK:
                requestForLockWorkState(autoiotSetting);
                break;
            case AUTOIOT_EYEMASSAGER:
                requestForEyeMassagerWorkState(autoiotSetting);
                break;
            default:
                break;
        }
    }

    /**
     * Follows the same scheme as requestForEyeMassagerWorkState for a seat, with allStatus packed
     * as {buckle lock, current orientation, fan mode} from the first byte of each read. Example:
     * buckle lock 1, orientation 0 and fan 3 give values {1, 0, 3} with READ_SUCCESS; if only the
     * fan read fails, {1, 0, 0} is reported with a failure code.
     */
    private void requestForSeatWorkState(final AutoiotSetting autoiotSetting) {
        final byte[] allStatus = new byte[3];
        final IotTask<AutoiotProfile> buckleLockTask = IotTask.create(TASK_DELAY);
        CompletableFuture<?> buckleLockFuture = buckleLockTask.get().whenComplete((v, e) -> {
            removeReadTask(autoiotSetting.getAutoiotDeviceId(), "state_Buckle Lock");
            if (e != null || !Optional.ofNullable(v).isPresent()) {
                Log.d(TAG, "[requestForBuckleLock]read from device [" + autoiotSetting.getAutoiotDeviceId() + "] , attr [" + "state_Buckle Lock" + "] failed!");
                throw new RuntimeException(e);
            }
            // Stored before the log line; an empty profile array throws here and fails this
            // sub-future.
            allStatus[0] = v.getAutoiotProfile()[0];
            Log.d(TAG, "[requestForBuckleLock]read from device [" + autoiotSetting.getAutoiotDeviceId() + "] , attr [" + "state_Buckle Lock" + "], value:" + v.getAutoiotProfile()[0]);
        });
        final IotTask<AutoiotProfile> orientationTask = IotTask.create(TASK_DELAY);
        CompletableFuture<?> orientationFuture = orientationTask.get().whenComplete((v, e) -> {
            removeReadTask(autoiotSetting.getAutoiotDeviceId(), "state_Current Orientation");
            if (e != null || !Optional.ofNullable(v).isPresent()) {
                Log.d(TAG, "[requestForBuckleLock]read from device [" + autoiotSetting.getAutoiotDeviceId() + "] , attr [" + "state_Current Orientation" + "] failed!");
                throw new RuntimeException(e);
            }
            allStatus[1] = v.getAutoiotProfile()[0];
            Log.d(TAG, "[requestForBuckleLock]read from device [" + autoiotSetting.getAutoiotDeviceId() + "] , attr [" + "state_Current Orientation" + "] , value:" + v.getAutoiotProfile()[0]);
        });
        final IotTask<AutoiotProfile> fanTask = IotTask.create(TASK_DELAY);
        CompletableFuture<?> fanFuture = fanTask.get().whenComplete((v, e) -> {
            removeReadTask(autoiotSetting.getAutoiotDeviceId(), "mode_Fan Mode");
            if (e != null || !Optional.ofNullable(v).isPresent()) {
                Log.d(TAG, "[requestForBuckleLock]read from device [" + autoiotSetting.getAutoiotDeviceId() + "] , attr [" + "mode_Fan Mode" + "] failed!");
                throw new RuntimeException(e);
            }
            allStatus[2] = v.getAutoiotProfile()[0];
            Log.d(TAG, "[requestForBuckleLock]read from device [" + autoiotSetting.getAutoiotDeviceId() + "] , attr [" + "mode_Fan Mode" + "], value:" + v.getAutoiotProfile()[0]);
        });
        final IotTask mainTask = IotTask.create(TASK_DELAY, CompletableFuture.allOf(buckleLockFuture, orientationFuture, fanFuture).whenComplete((v, e) -> {
            findReadTask(autoiotSetting.getAutoiotDeviceId(), autoiotSetting.getAttr()).ifPresent(task -> {
                Optional.ofNullable(iCarIotManagerCallback).ifPresent(callback -> {
                    AutoiotSetting autoiotSetting2 = new AutoiotSetting();
                    autoiotSetting2.setAutoiotDeviceId(autoiotSetting.getAutoiotDeviceId());
                    autoiotSetting2.setAttr(autoiotSetting.getAttr());
                    // allStatus is passed as the three handlers left it; allOf completes only
                    // after all of them have run, so every successful index is already written.
                    autoiotSetting2.setAutoiotValues(allStatus);
                    if (e != null) {
                        try {
                            Log.w(TAG, "[requestForBuckleLock] read all status from  deviceId [" + autoiotSetting2.getAutoiotDeviceId() + "] failed! cause: " + e.getMessage());
                            boolean autoiotConnected = this.remoteServer.autoiotConnected(autoiotSetting.getAutoiotDeviceId());
                            mListener.post(() -> callback.getIotDeviceInfoCallback(autoiotSetting2, autoiotConnected ? ReadStatusEnum.READ_FAILED.code : ReadStatusEnum.DEVICE_DISCONNECTED.code));
                        } catch (RemoteException e1) {
                            Log.e(TAG, "[requestForBuckleLock] read all status from  deviceId [" + autoiotSetting2.getAutoiotDeviceId() + "] failed! cause: " + e.getMessage(), e1);
                            mListener.post(() -> callback.getIotDeviceInfoCallback(autoiotSetting2, ReadStatusEnum.READ_FAILED.code));
                        }
                    } else {
                        mListener.post(() -> callback.getIotDeviceInfoCallback(autoiotSetting2, ReadStatusEnum.READ_SUCCESS.code));
                        Log.d(TAG, "[requestForBuckleLock] read all status from  deviceId [" + autoiotSetting2.getAutoiotDeviceId() + "] SUCCESS!,value :" + allStatus[0] + "," + allStatus[1] + "," + allStatus[2]);
                    }
                });
                removeReadTask(autoiotSetting.getAutoiotDeviceId(), autoiotSetting.getAttr());
            });
        }));
        try {
            addReadTask(autoiotSetting.getAutoiotDeviceId(), "state_Buckle Lock", buckleLockTask);
            addReadTask(autoiotSetting.getAutoiotDeviceId(), "state_Current Orientation", orientationTask);
            addReadTask(autoiotSetting.getAutoiotDeviceId(), "mode_Fan Mode", fanTask);
            // The main task is registered before any read is sent so that findReadTask can see it
            // when the combined future completes.
            addReadTask(autoiotSetting.getAutoiotDeviceId(), autoiotSetting.getAttr(), mainTask);
            this.remoteRead(autoiotSetting.getAutoiotDeviceId(), "state_Buckle Lock");
            // Two 200 ms sleeps block the handler thread for at least 400 ms per seat work-state
            // request.
            TimeUnit.MILLISECONDS.sleep(SINGLE_TASK_DELAY);
            this.remoteRead(autoiotSetting.getAutoiotDeviceId(), "state_Current Orientation");
            TimeUnit.MILLISECONDS.sleep(SINGLE_TASK_DELAY);
            this.remoteRead(autoiotSetting.getAutoiotDeviceId(), "mode_Fan Mode");
        } catch (RemoteException | InterruptedException e) {
            mainTask.closeByException(e);
        }
    }

    /**
     * Callers post requests here; only what set to DI_CAR_GET or DI_CAR_CONTROL, with obj set to
     * an AutoiotSetting, leads to any remote call.
     */
    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Returns null until the service has connected.
     */
    public IAutoiotInterface getRemoteServer() {
        return remoteServer;
    }

    /**
     * Must run before any request can succeed, since bindService needs mContext; each call binds
     * again.
     */
    public void init(Context context) {
        this.mContext = context;
        bindServer();
    }

    /**
     * The binder is wrapped before this object is registered as listener; if registration throws,
     * remoteServer stays set and bounded still becomes true.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            this.remoteServer = IAutoiotInterface.Stub.asInterface(service);
            this.remoteServer.registerListener(AutoiotConverterManager.this);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "onServiceConnected");
        this.bounded = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // remoteServer is kept after a disconnect, so the null check in onDiCarMessage does not
        // catch a dropped service. A RemoteException from unregistering is only logged.
        this.bounded = false;
        try {
            remoteServer.unregisterListener(AutoiotConverterManager.this);
        } catch (RemoteException e) {
            Log.w(TAG, "unregisterListener failed", e);
        }
    }

    /**
     * Replaces any earlier callback; handlers read the field when a task completes, not when the
     * request was sent, so results of earlier requests go to the newest callback.
     */
    public void registerCallBack(ICarIotManagerCallback iCarIotManagerCallback) {
        this.iCarIotManagerCallback = iCarIotManagerCallback;
    }

    /**
     * Later completions find null and drop their results without notice; callbacks already posted
     * to mListener captured the old callback and still run.
     */
    public void unregisterCallBack() {
        this.iCarIotManagerCallback = null;
    }

    /**
     * Only DI_CAR_CONTROL and DI_CAR_GET are handled by onDiCarMessage; the other codes reach its
     * default branch when a server is bound, and get a read-failure callback when none is.
     */
    public static class AutoIotControlType {
        public static final int DI_CAR_CONTROL = 0;
        public static final int DI_CAR_GET = 1;
        public static final int DI_CAR_CONTROL_CB = 2;
        public static final int DI_CAR_GET_CB = 3;
        public static final int DI_CAR_GET_DEVICE_LIST = 4;
    }

    /**
     * Holder idiom: INSTANCE is built, and its thread started, when this class is first
     * initialised on the first getInstance call; JVM class initialisation runs this only once,
     * even under concurrent calls.
     */
    public static final class SingletonHolder {
        private static final AutoiotConverterManager INSTANCE = new AutoiotConverterManager();

        private SingletonHolder() {}
    }
}
