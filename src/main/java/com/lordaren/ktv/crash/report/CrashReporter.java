/*
 * Sets up the crash-reporting library once, on its own HandlerThread, and gives it a user id and a
 * device id. Callers post numbered messages through the singleton's handler (1 init, 2 user id, 3
 * device id), and handleMessage sends them to handleCommand on that thread. Until init has
 * finished, ids are kept in pendingEvents and replayed in order right after initialized becomes
 * true, so ids set early are not lost. FatalCrashHandler is registered as the crash callback
 * during init.
 */
package com.lordaren.ktv.crash.report;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.lordaren.fireeye.crash.api.CrashApi;
import com.lordaren.ktv.config.KtvSdkManager;
import com.lordaren.ktv.log.KLog;

import quavolix.common.utils.FileUtils2;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class CrashReporter extends HandlerThread {
    private static final String TAG = "FireEyeInit";

    private static volatile CrashReporter instance;
    private volatile boolean initialized = false;
    /**
     * Filled by logWarning and logError while initialized is false; initFireEye empties it after
     * replaying its entries.
     */
    private List<PendingEvent> pendingEvents = new LinkedList<>();
    private CommandHandler handler;
    private FatalCrashHandler callback = new FatalCrashHandler();
    private CrashReporter() {
        super("FireEyeInit");
        // start must come before getLooper: HandlerThread.getLooper returns null for a thread that
        // is not alive, and once the thread is started it waits until the looper exists.
        start();
        handler = new CommandHandler(getLooper());
    }

    /**
     * Double-checked locking; the volatile field makes the fully built reporter visible to other
     * threads.
     */
    public static CrashReporter getInstance() {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Code 1 runs init, 2 goes to logWarning (user id), and 3 goes to logError (device id); any
     * other code is ignored.
     */
    private void handleCommand(int what, String str) {
        switch (what) {
            case 1:
                initFireEye();
                break;
            case 2:
                logWarning(str);
                break;
            case 3:
                logError(str);
                break;
        }
    }

    public static void dispatchCommand(CrashReporter that, int what, String str) {
        that.handleCommand(what, str);
    }

    private void initFireEye() {
        boolean isDebug = false;
        // A second message 1 stops here, for example one posted by two requestInit calls made
        // before the first was handled.
        if (initialized) {
            KLog.error(TAG, "do not repeat init FireEye");
            return;
        }

        try {
            CrashApi.CrashConfig crashConfig = new CrashApi.CrashConfig()
                    .setAllowLowerThanAndroid5(true)
                    .setSeparateProcessMode(false)
                    ;

            CrashApi.InitConfig initConfig = new CrashApi.InitConfig();
            initConfig
                    .setDebug(isDebug)
                    .setLifecycleMonitorEnabled(true)
                    .setDumpPath(new File(FileUtils2.getCacheDirectory(),"fire_eye_dump").getAbsolutePath())
                    .setNativeCrashEnabled(true)
                    .setAnrEnabled(true)
                    .setJavaCrashEnabled(true, crashConfig)
                    .setCrashCallback(callback)
            ;

            CrashApi.setAppVersion(KtvSdkManager.getApplication(), KtvSdkManager.getInstance().getVersionName());
            KLog.error(TAG,"isDebug:" + isDebug + " versionName: " + KtvSdkManager.getInstance().getVersionName());
            CrashApi.init(KtvSdkManager.getApplication(), "YOUR_FIREEYE_APP_ID", initConfig);

            // 设置设备型号
            CrashApi.setDeviceModel(KtvSdkManager.getApplication(), Build.MODEL);

            // This must be set before the replay: while it is still false, handleCommand would
            // reach logWarning or logError, which would add to pendingEvents while the loop is
            // iterating over it.
            initialized = true;

            // 设置openid和设备号
            logWarning(!TextUtils.isEmpty(KtvSdkManager.getInstance().getOpenId()) ? KtvSdkManager.getInstance().getOpenId() : KtvSdkManager.getInstance().getImei());
            logError(KtvSdkManager.getInstance().getImei());
            for (PendingEvent event : pendingEvents) {
                handleCommand(event.type, event.message);
            }
            pendingEvents.clear();

            // 通用tag的设置
            CrashApi.putUserData(KtvSdkManager.getApplication(), "qua", KtvSdkManager.getInstance().getQua());
            CrashApi.putUserData(KtvSdkManager.getApplication(), "channelId", KtvSdkManager.getInstance().getChannelId2());
            CrashApi.putUserData(KtvSdkManager.getApplication(), "hostVersionName", KtvSdkManager.getInstance().getHostVersionName());

            // A failure while reading these two values is only logged, and the init still counts
            // as done.
            try{
                CrashApi.putUserData(KtvSdkManager.getApplication(), "fixedModel", KtvSdkManager.getInstance().getFixedModel());
                CrashApi.putUserData(KtvSdkManager.getApplication(), "hostChannelId", KtvSdkManager.getInstance().getAppChannelId());
            }catch (Exception e){
                KLog.error(TAG,"hostChannelId fail:"+e.getMessage());
            }

        } catch (Exception e) {
            // A failure before initialized is set leaves it false, so a later requestInit can
            // retry and the queued ids stay queued.
            KLog.error(TAG,"fire eye init fail:"+e.getMessage());
        }
    }

    /**
     * Once initialized, passes str to CrashApi.setUserId; before that it queues str as code 2.
     */
    public void logWarning(String str) {
        if (!initialized) {
            pendingEvents.add(new PendingEvent(2, str));
        } else {
            CrashApi.setUserId(KtvSdkManager.getApplication(), str);
        }
    }

    /**
     * Once initialized, passes str to CrashApi.setDeviceId; before that it queues str as code 3.
     */
    private void logError(String str) {
        if (!initialized) {
            pendingEvents.add(new PendingEvent(3, str));
        } else {
            CrashApi.setDeviceId(KtvSdkManager.getApplication(), str);
        }
    }


    public class PendingEvent {
        private int type;
        private String message;
        public PendingEvent(int type, String message) {
            this.type = type;
            this.message = message;
        }
    }

    public class CommandHandler extends Handler {
        private CommandHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            dispatchCommand(CrashReporter.this, msg.what, (String)msg.obj);
        }
    }

    /**
     * A null id is logged and dropped. Otherwise it is posted as message 2, so it is applied on
     * the reporter thread, or queued there if init has not run yet. Returns this for chaining.
     */
    public CrashReporter setUserId(String str) {
        if (str == null) {
            KLog.error(TAG,"setUserId fail.... ");
            return this;
        }
        Message.obtain(handler, 2, str).sendToTarget();
        return this;
    }

    /**
     * The flag is read on the caller's thread, so several init messages can be posted before the
     * first one runs; the guard in initFireEye absorbs the extras.
     */
    public CrashReporter requestInit() {
        if (!initialized) {
            Message.obtain(handler, 1).sendToTarget();
        }
        return this;
    }

}
