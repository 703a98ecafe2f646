/*
 * Receives an MQTT response with its message, an error, or a data payload.
 */
package zenvivik.compat;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public interface RequestCallback {
    void onResponse(String response, MqttMessage headParams) throws Exception;
    void onError(Throwable throwable);
    void onData(DataPayload payload);
}
