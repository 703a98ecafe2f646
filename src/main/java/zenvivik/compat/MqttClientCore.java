package zenvivik.compat;

import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * State of one MQTT operation, kept for MqttClientBase: the listener to tell, the client and
 * response it belongs to, the failure if any, the user context and the message.
 */
public class MqttClientCore {
    public final String key;
    public CallbackListener callback;
    public IMqttAsyncClient client;
    public Data response;
    public MqttException lastException;
    public volatile boolean connected;
    public Object userContext;
    public MqttMessage message;

    public MqttClientCore(String key) {
        this.key = key;
    }

    public CallbackListener getActionCallback() {
        return callback;
    }

    public IMqttAsyncClient getClient() {
        return client;
    }

    public Data getResponse() {
        return response;
    }

    public MqttException getLastException() {
        return lastException;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setCallback(CallbackListener callback) {
        this.callback = callback;
    }

    public void setUserContext(Object userContext) {
        this.userContext = userContext;
    }

    public void setMessage(MqttMessage message) {
        this.message = message;
    }
}
