/*
 * Implements the IoT manager as a thin front over the AutoiotConverterManager singleton, which the
 * constructor initializes with the given context. The device list is read directly from that
 * manager's remote server, polling briefly until the server appears. Control and query requests
 * are posted as messages to its handler, tagged with a different type code. Listener registration
 * and removal are forwarded to the same singleton.
 */
package com.fenvevia.car.iot.internal;

import android.content.Context;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.fenvevia.autoiot.service.IAutoiotInterface;
import com.fenvevia.car.iot.ICarIotManager;
import com.fenvevia.car.iot.ICarIotManagerCallback;
import com.fenvevia.car.iot.converter.AutoiotConverterManager;
import com.fenvevia.car.iot.converter.AutoiotSetting;

import java.util.List;

import zenvivik.compat.Singleton;

@Singleton(singleton = true)
public class CarIoTManager implements ICarIotManager {

    public CarIoTManager(Context context) {
        AutoiotConverterManager.getInstance().init(context);
    }

    @Override
    public List<String> getDeviceList() throws RemoteException {
        // Counts polls of the remote server, so the wait is bounded instead of blocking forever.
        int times = 0;
        // Wait briefly for the remote service to become available
        while (true) {
            IAutoiotInterface remoteServer = AutoiotConverterManager.getInstance().getRemoteServer();
            if (remoteServer != null) {
                return remoteServer.getDeviceList();
            }
            // The post-increment compares before adding, so the server is checked 102 times with
            // 101 one-millisecond sleeps between checks (times 0 to 100 pass, 101 breaks), roughly
            // 0.1 s plus sleep granularity.
            if (times++ > 100) {
                break;
            }
            try {
                // An interrupt is only logged; the loop keeps polling until the count runs out.
                Thread.sleep(1);
                Log.d("AutoiotConverterManager", "sleep");
            } catch (Exception e) {
                Log.e("AutoiotConverterManager", "error", e);
            }
        }
        // Reached only when the server never became available, so callers get null rather than an
        // exception.
        return null;
    }

    /**
     * DI_CAR_CONTROL asks the converter handler for a control action, while getIotDeviceInfo uses
     * DI_CAR_GET for a query. True only means the message was queued, not that the device acted.
     */
    @Override
    public boolean controlIotDevice(AutoiotSetting autoiotSetting) {
        Message message = new Message();
        message.what = AutoiotConverterManager.AutoIotControlType.DI_CAR_CONTROL;
        message.obj = autoiotSetting;
        // The message is handled later on the handler's thread; sendMessage returns false if its
        // looper is quitting.
        return AutoiotConverterManager.getInstance().getHandler().sendMessage(message);
    }

    @Override
    public boolean getIotDeviceInfo(AutoiotSetting autoiotSetting) {
        Message message = new Message();
        message.what = AutoiotConverterManager.AutoIotControlType.DI_CAR_GET;
        message.obj = autoiotSetting;
        return AutoiotConverterManager.getInstance().getHandler().sendMessage(message);
    }

    @Override
    public void registerListener(ICarIotManagerCallback carIotManagerCallback) {
        AutoiotConverterManager.getInstance().registerCallBack(carIotManagerCallback);
    }

    @Override
    public void unregisterListener() {
        AutoiotConverterManager.getInstance().unregisterCallBack();
    }
}
