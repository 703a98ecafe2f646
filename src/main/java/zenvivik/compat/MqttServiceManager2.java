/*
 * Keeps a connection to the system binder service registered as "mqttserv" and passes registration
 * calls to it. init runs once under the object lock, then notifyWhenBound starts a thread that
 * calls bindService every 500 ms until a proxy is cached and a death recipient is linked, after
 * which the optional listener is told. If the service dies, the death recipient unlinks, clears
 * the cached proxy, waits 500 ms and starts the same retry loop. The register methods read the
 * cached proxy once and return false while it is null or when the remote call fails.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.IBYDCloudMqttListener;
import android.os.IBYDCloudMqttServer;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class MqttServiceManager2 {
    /**
     * This is set by the first init and never cleared, so a later init call does not start another
     * binding thread.
     */
    public boolean initialized = false;
    /**
     * bindService writes this on the retry thread and binderDied clears it; null means not
     * connected.
     */
    public IBYDCloudMqttServer cloudMqttServer = null;

    public ThreadPoolExecutor executor = null;
    /**
     * Called with true after each successful binding, both at startup and after a rebind; it may
     * stay null.
     */
    public Callback2 listener = null;

    /**
     * Rebinds after the service dies: the dead proxy is unlinked and cleared so isConnected turns
     * false, then after a 500 ms pause a fresh retry thread is started; any exception is only
     * logged.
     */
    public IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {

        @Override
        public void binderDied() {
            Log.i(TAG, "entry binderDied");
            try {
                if (MqttServiceManager2.this.cloudMqttServer != null) {
                    MqttServiceManager2.this.cloudMqttServer.asBinder().unlinkToDeath(MqttServiceManager2.this.deathRecipient, 0);
                    MqttServiceManager2.this.cloudMqttServer = null;
                }
                Thread.sleep(500);
                MqttServiceManager2.this.notifyWhenBound();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "" + e.getMessage());
            }
        }
    };

    private static final String TAG = "MqttServiceManager";

    // Retries binding every 500 ms on a background thread, then notifies the listener.
    public final void notifyWhenBound() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // bindService returns false until the service is published, so the loop keeps
                // going until then; an interrupt ends the thread by rethrowing, and the listener
                // is not told.
                while (!MqttServiceManager2.this.bindService()) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
                if (MqttServiceManager2.this.listener != null) {
                    MqttServiceManager2.this.listener.onResult(true);
                }
            }
        }).start();
    }

    public final boolean init(Context context) {
        synchronized (this) {
            // Only the first call creates the executor and starts binding; later calls skip both
            // and return true.
            if (!this.initialized) {
                this.initialized = true;
                Log.d(TAG, "init");
                // The pool keeps 9 core threads and allows at most 12, drops extra idle threads
                // after 5 s and queues up to 10 tasks before adding threads.
                this.executor = new ThreadPoolExecutor(9, 12, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(10));
                notifyWhenBound();
            }
        }
        return this.initialized;
    }

    public final boolean bindService() {
        Log.i(TAG, "initMqttService");
        IBinder service = ServiceManager.getService("mqttserv");
        if (service == null) {
            Log.e(TAG, "binder can not find, return");
            return false;
        }
        // The proxy is stored even when asInterface returns null, in which case false is returned
        // and the retry loop runs again.
        IBYDCloudMqttServer server = IBYDCloudMqttServer.Stub.asInterface(service);
        this.cloudMqttServer = server;
        if (server != null) {
            try {
                // If linkToDeath fails, the failure is only logged and the bind still counts as
                // successful.
                service.linkToDeath(this.deathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
                Log.e(TAG, e.getMessage());
            }
            return true;
        }
        Log.e(TAG, "mBYDCloudMqttServer can not find, return");
        return false;
    }

    /**
     * Binding starts during construction; a false result from init is only logged.
     */
    private MqttServiceManager2(Context context) {
        if (!init(context)) {
            Log.e(TAG, "init error!");
        }
    }

    public boolean isConnected() {
        if (this.cloudMqttServer != null) {
            return true;
        }
        return false;
    }

    public boolean registerFidEvent(int fid, IBYDCloudMqttListener listener) {
        // Reading the field once into a local means a concurrent clear by binderDied does not
        // affect this call.
        IBYDCloudMqttServer server = this.cloudMqttServer;
        if (server != null) {
            try {
                Log.i(TAG, "fid:" + fid);
                // The zb predicates are tried in this fixed order and the first one that matches
                // chooses the register call; an fid that matches none is logged, yet true is still
                // returned.
                if (zb.isConfigFid(fid)) {
                    server.registerFidConfigEvent(fid, listener);
                } else if (zb.isStrategyFid(fid)) {
                    server.registerFidStrategyEvent(fid, listener);
                } else if (zb.isControlFid(fid)) {
                    server.registerFidControlEvent(fid, listener);
                } else if (zb.isLogFid(fid)) {
                    server.registerFidLogEvent(fid, listener);
                } else if (zb.isDiagFid(fid)) {
                    server.registerFidDiagEvent(fid, listener);
                } else if (zb.isStatusFid(fid)) {
                    server.registerFidStatusEvent(fid, listener);
                } else if (zb.isMcuFid(fid)) {
                    server.registerFidMcuEvent(fid, listener);
                } else if (zb.isInfoFid(fid)) {
                    server.registerFidInfoEvent(fid, listener);
                } else if (zb.isAutoHalFid(fid)) {
                    server.registerFidAutoHalEvent(fid, listener);
                } else if (zb.isVpuFid(fid)) {
                    server.registerFidVpuEvent(fid, listener);
                } else {
                    Log.e(TAG, "fid:" + fid + "invalid.");
                    return true;
                }
                return true;
            } catch (RemoteException e) {
                e.printStackTrace();
                Log.e(TAG, e.getMessage());
                return false;
            }
        } else {
            Log.e(TAG, "mBYDCloudMqttServer is null");
            return false;
        }
    }

    /**
     * Registers without classifying the fid, with the same handling of a null proxy and of
     * RemoteException as registerFidEvent.
     */
    public boolean registerListener(int fid, IBYDCloudMqttListener listener) {
        IBYDCloudMqttServer iBYDCloudMqttServer = this.cloudMqttServer;
        if (iBYDCloudMqttServer != null) {
            try {
                iBYDCloudMqttServer.registerListener(fid, listener);
                return true;
            } catch (RemoteException e) {
                e.printStackTrace();
                Log.e(TAG, e.getMessage());
                return false;
            }
        } else {
            Log.e(TAG, "mBYDCloudMqttServer is null");
            return false;
        }
    }

    /**
     * Receives the binding outcome; notifyWhenBound only ever passes true.
     */
    public interface Callback2 {
        void onResult(boolean z);
    }
}
