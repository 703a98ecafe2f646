/*
 * Connects a listener to an MQTT service manager: when the service reports ready through
 * mqttServiceCallback, registerListener subscribes mqttListener, whose two callbacks only log
 * received messages and connection status. Registration needs mqttService to be set and connected,
 * and picks one of two registration calls depending on device support.
 */
package com.fenvevia.karaoke.manager;

import android.os.IBYDCloudMqttListener;
import android.os.RemoteException;

import zenvivik.compat.DeviceCompat;
import zenvivik.compat.Logger;
import zenvivik.compat.MqttServiceManager2;

public class MqttManager {
    public String TAG = getClass().getSimpleName();

    public MqttServiceManager2 mqttService = null;

    public IBYDCloudMqttListener.Stub mqttListener = new IBYDCloudMqttListener.Stub() {
        @Override
        public void msgReceived(byte[] msg, int msgid) throws RemoteException {
            Logger.debug(TAG, "msgReceived:" + msg);

        }

        @Override
        public void notify_mqtt_connect_status(int status) throws RemoteException {
            Logger.debug(TAG, "IBYDCloudMqttListener connectStatus:" + status);

        }
    };

    public MqttServiceManager2.Callback2 mqttServiceCallback = new MqttServiceManager2.Callback2() {
        @Override
        public void onResult(boolean status) {

            Logger.debug(TAG, "onMqttServiceReady:" + status);
            // Registration is attempted whatever status is reported; registerListener itself
            // checks whether the service is connected.
            registerWhenReady(MqttManager.this);
        }
    };

    public static void registerWhenReady(MqttManager mqttManager) {
        mqttManager.registerListener();
    }

    /**
     * Private constructor, so instances can only be created inside this class.
     */
    private MqttManager() {
    }


    /**
     * Without a set and connected service this only logs and returns. Devices that support FID
     * events register with registerFidEvent and 9001; others use registerListener with 12.
     */
    public final void registerListener() {

        if (mqttService == null) {
            Logger.debug(TAG, "registerMqttServicer instance NULL");
            return;
        }

        if (mqttService.isConnected()) {
            if (DeviceCompat.isFidEventSupported()) {
                mqttService.registerFidEvent(9001, mqttListener);
            } else {
                mqttService.registerListener(12, mqttListener);
            }
        } else {
            Logger.debug(TAG, "registerMqttServicer not ready");
        }
    }
}
