package com.fenvevia.zenvivik.os;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * This class provides ability to communicate with Mqtt change and receive message from Mqtt.
 *
 */
@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikCloudMqttListener {

    /**
     * Receives connection status as an int, the same type isConnected returns.
     */
    void notify_mqtt_connect_status(int status);

    void msgReceived(byte[] msg, int fid);

}
