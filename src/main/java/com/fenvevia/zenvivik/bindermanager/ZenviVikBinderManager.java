package com.fenvevia.zenvivik.bindermanager;

import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * Here default have reconnect mechanism. and default reconnectTimeMills is 500ms
 * and default maxRetryCount is 3.
 *
 */
@NonSPI(category = ApiCategory.Others)
public abstract class ZenviVikBinderManager<T extends IInterface> {

    private static final String TAG = "ZenviVikBinderManager";
    private String mServiceName;
    private long reconnectTimeMills  = 500;
    private int retryCount = 0;
    private int maxRetryCount = 3;
    private T mBYDBinderServer;

    /**
     * The handler is bound to the main looper, so retries run on the main thread whatever thread
     * builds this object.
     */
    public ZenviVikBinderManager(String mServiceName) {
        this.mServiceName = mServiceName;
       mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * init the binder service , however , if failed try reconnect until maxRetryCount and
     * if successful will set callback if need
     */
    private synchronized void initBinderService(boolean isRetry) throws RemoteException {
        Log.d(TAG, mServiceName + " initBinderService, retry=" + isRetry);
        // Returning early keeps callbacks and the death link from being set up twice.
        if (mBYDBinderServer != null) {
            return;
        }
        mBYDBinderServer = getBinderService();
        if (mBYDBinderServer !=null ){
            Log.d(TAG,mServiceName + " service init success!");
            try {
                // Callbacks are registered before the death link. A failure in either step drops
                // the service reference so that it is connected again.
                setCallbackAfterReconnect();
                mBYDBinderServer.asBinder()
                        .linkToDeath(mBinderLinkDeathRecipient, 0);
                retryCount = 0;
            } catch (Exception e) {
                e.printStackTrace();
                mBYDBinderServer = null;
                if (!isRetry)
                    throw new RemoteException(mServiceName + " service NOT available");
                reconnectLater();
            }
        }
        // try reconnect
        else {
            Log.e(TAG, mServiceName +" service NOT available Yet!");
            // A first call throws at once and schedules no retry; only retry calls chain further
            // attempts.
            if (!isRetry)
               throw new RemoteException(mServiceName + " service NOT available");
            reconnectLater();
        }
    }

    private final IBinder.DeathRecipient mBinderLinkDeathRecipient =
        new IBinder.DeathRecipient() {
            @Override
            public void binderDied() {
                Log.e(TAG, mServiceName + " service binderDied!");
                try {
                    // binderDied runs on a binder thread. Clearing the reference makes the next
                    // ensureAvailableService call connect again.
                    synchronized (ZenviVikBinderManager.this) {
                        mBYDBinderServer = null;
                        reconnectLater();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

    private Handler mainHandler ;

    private void reconnectLater() {
        // retryCount is reset on each successful connect, so this limit counts retries per outage.
        // With the defaults, failed retries run about 500, 1000 and 1500 ms after the first trigger.
        if (retryCount >= maxRetryCount) {
            Log.e(TAG, mServiceName + " hit reconnect maxRetryCount！");
            return;
        }

        // try reconnect binder service after reconnectTimeMills
         mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.w(TAG, mServiceName+" try service connect! retryCount= " + retryCount);
                synchronized (ZenviVikBinderManager.this) {
                    retryCount++;
                }
                try {
                    initBinderService(true);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        },reconnectTimeMills);
    }

    private void setCallbackAfterReconnect() {
        if (mBYDBinderServer != null) {
            Log.d(TAG, mServiceName + "do registerCallbackIfNeeded!");
            registerCallbackIfNeeded(mBYDBinderServer);
        }
    }


    /**
     * implement this to create your service
     */
    public abstract T getBinderService();


    /**
     * called to set callbacks after the binder service has been (re)connected
     */
    public abstract void registerCallbackIfNeeded(T binderService);



    /**
     * get available service and with reconnect mechanism.
     * @return  when ok  return the instance. else exception raise
     */

    public synchronized T ensureAvailableService() throws RemoteException {
        // Returns a non-null service or throws RemoteException.
        if (mBYDBinderServer == null) {
            initBinderService(false);
            Log.w(TAG, mServiceName + " service available: " + (mBYDBinderServer != null));
        }
        return mBYDBinderServer;
    }



    /**
     * A new limit applies from the next reconnectLater check.
     */
    public void setMaxRetryCount(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }

    public void setReconnectTimeMills(long reconnectTimeMills) {
        this.reconnectTimeMills = reconnectTimeMills;
    }
}
