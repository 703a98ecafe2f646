package zenvivik.compat;

import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;

/**
 * Gives access to an MQTT operation's action callback, client and response.
 */
public interface ComponentHolder {
    CallbackListener getActionCallback();
    IMqttAsyncClient getClient();
    Data getResponse();
}
