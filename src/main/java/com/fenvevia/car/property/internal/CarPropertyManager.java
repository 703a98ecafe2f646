/*
 * Client-side facade that checks arguments, looks up ICarPropertyService through Spi on each call,
 * and turns failures into error Status or Response objects, or an empty list, instead of throwing.
 * Value subscriptions are multiplexed: callers' ValueCallbacks are kept per key in mCallbacks,
 * while the service only ever receives the single CarPropertyValueCallback binder. When the
 * service calls onEvent on that binder, it hands the Response to every callback stored for that
 * key. Callbacks registered from the main thread are posted to the main looper; the others run on
 * the thread that delivered the event.
 */
package com.fenvevia.car.property.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.fenvevia.car.property.CarPropertyConfig;
import com.fenvevia.car.property.CarPropertyValue;
import com.fenvevia.car.property.ICarPropertyListener;
import com.fenvevia.car.property.ICarPropertyManager;
import com.fenvevia.car.property.ICarPropertyService;
import com.fenvevia.datasource.feature.Response;
import com.fenvevia.datasource.feature.Status;
import com.fenvevia.spi.Spi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zenvivik.compat.CarLog;
import zenvivik.compat.CollectionUtils2;
import zenvivik.compat.Objects2;
import zenvivik.compat.ValueCallback;
import zenvivik.compat.Singleton;

@Singleton(singleton = true)
public class CarPropertyManager implements ICarPropertyManager {

    /**
     * onEvent reads isMainThread to choose the delivery thread for this callback.
     */
    public static class CallbackInfo {
        public final ValueCallback<Response> callback;
        public final boolean isMainThread;
        public CallbackInfo(ValueCallback<Response> callback, boolean isMainThread) {
            this.callback = callback;
            this.isMainThread = isMainThread;
        }
    }

    private Context mContext;

    private Handler mHandler;

    /** 注册的属性回调 */
    public Map<String, List<CallbackInfo>> mCallbacks;

    /**
     * One listener binder for all registrations; it is passed to the service on both register and
     * unregister.
     */
    private CarPropertyValueCallback mPropertyListener;

    public CarPropertyManager(Context context) {
        this.mCallbacks = new HashMap<>();
        mContext = context.getApplicationContext();
        // Bound to the main looper, so posted callbacks run on the main thread whichever thread
        // built the manager.
        mHandler = new Handler(Looper.getMainLooper());
        mPropertyListener = new CarPropertyValueCallback();
    }

    @Override
    public <V> Response<List<CarPropertyValue<V>>> getProperties(String... propertyKeys) {
        // Keys that Objects2.isEmpty rejects return an error Response with a null value, without
        // contacting the service.
        if (Objects2.isEmpty(propertyKeys)) {
            Status status = new Status(-2147482645, "propertiesKeys is null");
            return new Response<>(status, null);
        }
        try {
            // Any Throwable, from the Spi lookup or the remote call, is logged and returned as an
            // error Response, so callers never see an exception.
            return Spi.getService(mContext, ICarPropertyService.class).getProperties(propertyKeys);
        } catch (Throwable e) {
            CarLog.errorWithThrowable("CAR.L.CAR_CAR_PROPERTY", "invoke get properties failed:", e);
            Status status = new Status(-2147482648, "invoke get properties remote failed");
            return new Response<>(status, null);
        }
    }

    @Override
    public <V> Response<CarPropertyValue<V>> getProperty(String propertyKey) {
        if (TextUtils.isEmpty(propertyKey)) {
            Status status = new Status(-2147482645, "propertyKey is null");
            return new Response<>(status, null);
        }
        try {
            return Spi.getService(mContext, ICarPropertyService.class).getProperty(propertyKey);
        } catch (Throwable e) {
            CarLog.errorWithThrowable("CAR.L.CAR_CAR_PROPERTY", "invoke get property failed:", e);
            Status status = new Status(-2147482648, "invoke get property remote failed");
            return new Response<>(status, null);
        }
    }

    @Override
    public List<CarPropertyConfig> getPropertyConfigs(String... propertyKeys) {
        if (Objects2.isEmpty(propertyKeys)) {
            // Empty input and failures both give an empty list rather than null.
            return new ArrayList<>();
        }
        try {
            return Spi.getService(mContext, ICarPropertyService.class).getPropertyConfigs(propertyKeys);
        } catch (Throwable e) {
            CarLog.errorWithThrowable("CAR.L.CAR_CAR_PROPERTY", "invoke get property configs failed:",
                    e);
            return new ArrayList<>();
        }
    }

    @Override
    public void registerValueCallback(ValueCallback<Response> propertyCallback, String... propertyKeys) {
        if (Objects2.isEmpty(propertyKeys)) {
            return;
        }
        // The thread is recorded at registration time, and onEvent later uses it for every event
        // on these keys.
        boolean isMainThread = (Looper.myLooper() == Looper.getMainLooper());
        try {
            synchronized (mCallbacks) {
            for (String key : propertyKeys) {
                if (!TextUtils.isEmpty(key)) {
                    List<CallbackInfo> callbacks = mCallbacks.get(key);
                    // An absent or empty list is replaced by a new one, which is why put follows
                    // the add.
                    if (CollectionUtils2.isEmpty(callbacks)) {
                        callbacks = new ArrayList<CarPropertyManager.CallbackInfo>();
                    }
                    callbacks.add(new CallbackInfo(propertyCallback, isMainThread));
                    mCallbacks.put(key, callbacks);
                }
            }
            }
            // The local map is filled before the service is told, and the whole key array is
            // passed, including keys skipped above because they were empty.
            Spi.getService(mContext, ICarPropertyService.class).registerValueCallback(mPropertyListener, propertyKeys);
        } catch (Throwable e) {
            CarLog.errorWithThrowable("CAR.L.CAR_CAR_PROPERTY", "fail to register value callback:", e);
        }
    }

    @Override
    public <T> Status setProperties(String[] propertyKeys, T[] values) {
        // Example: three keys with two values return the error Status without looking up the
        // service.
        if (Objects2.isEmpty(propertyKeys) || Objects2.isEmpty(values)
                || propertyKeys.length != values.length) {
            return new Status(-2147482645, "propertyKeys and values must be same length");
        }
        try {
            ICarPropertyService service = Spi.getService(mContext, ICarPropertyService.class);
            CarPropertyValue[] propertyValues = new CarPropertyValue[propertyKeys.length];
            for (int i = 0;i < propertyKeys.length;i++) {
                // Key i is paired with value i.
                propertyValues[i] = new CarPropertyValue(propertyKeys[i], values[i]);
            }
            return service.setProperties(propertyValues);
        } catch (Throwable e) {
            CarLog.errorWithThrowable("CAR.L.CAR_CAR_PROPERTY", "invoke set properties failed:", e);
            return new Status(-2147482648, "invoke set properties remote failed");
        }
    }

    @Override
    public <T> Status setProperty(String propertyKey, T value) {
        if (TextUtils.isEmpty(propertyKey)) {
            return new Status(-2147482645, "propertyKey is null");
        }
        try {
            // A single value becomes a one-element array and uses the setProperties transaction;
            // the value itself is not checked.
            return Spi.getService(mContext, ICarPropertyService.class).setProperties(new CarPropertyValue[]{new CarPropertyValue(propertyKey, value)});
        } catch (Throwable e) {
            CarLog.errorWithThrowable("CAR.L.CAR_CAR_PROPERTY", "invoke set property failed:", e);
            return new Status(-2147482648, "invoke setProperty remote failed");
        }
    }

    @Override
    public void unregisterValueCallback(ValueCallback<Response> propertyCallback, String... propertyKeys) {
        if (Objects2.isEmpty(propertyKeys)) {
            return;
        }
        try {
            synchronized (mCallbacks) {
            for (String key : propertyKeys) {
                if (!TextUtils.isEmpty(key)) {
                    List<CallbackInfo> callbacks = mCallbacks.get(key);
                    if (!CollectionUtils2.isEmpty(callbacks)) {
                        // Matches by identity and removes every entry of this callback for the
                        // key. A list left empty stays in the map until a later unregister for
                        // that key finds it empty.
                        callbacks.removeIf(item -> item.callback == propertyCallback);
                    } else {
                        mCallbacks.remove(key);
                    }
                }
            }
            }
            Spi.getService(mContext, ICarPropertyService.class).unregisterValueCallback(mPropertyListener, propertyKeys);
        } catch (Throwable e) {
            CarLog.errorWithThrowable("CAR.L.CAR_CAR_PROPERTY", "fail to unregister value callback:", e);
        }
    }

    public class CarPropertyValueCallback extends ICarPropertyListener.Stub {

        /**
         * Private, so only the enclosing manager creates it.
         */
        private CarPropertyValueCallback() {}

        @Override
        public void onEvent(String propertyKey, Response response) throws RemoteException {
            try {
                List<CallbackInfo> infos;
                synchronized (mCallbacks) {
                    // The list is copied under the lock so callbacks run without holding it and
                    // may register or unregister without disturbing this loop.
                    infos = new ArrayList<>(mCallbacks.get(propertyKey));
                }
                for (CallbackInfo callbackInfo : infos) {
                    if (callbackInfo.isMainThread) {
                        // Posted callbacks run later on the main thread; this loop does not wait
                        // for them.
                        mHandler.post(() -> callbackInfo.callback.onCallback(response));
                    } else {
                        callbackInfo.callback.onCallback(response);
                    }
                }
            } catch (Throwable e) {
                // A callback that throws stops delivery to the rest of this event's callbacks; the
                // error is logged and not passed back to the service.
                CarLog.errorWithThrowable("CAR.L.CAR_CAR_PROPERTY", "fail to handle value callback:", e);
            }
        }

    }


}
