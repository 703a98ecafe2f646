/*
 * Forwards callback, client, response, connection-state and last-error queries to a single
 * MqttClientCore created from a URI.
 */
package zenvivik.compat;

import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttException;

public class MqttClientBase implements ComponentHolder {

    /**
     * Stays null after the no-argument constructor, so every forwarding method throws
     * NullPointerException until a core is assigned to this public field.
     */
    public MqttClientCore client = null;

    public MqttClientBase() {
        super();
    }

    public MqttClientBase(String uri) {
    	client = new MqttClientCore(uri);
    }

    @Override
    public CallbackListener getActionCallback() {
        return client.getActionCallback();
    }

    @Override
    public IMqttAsyncClient getClient() {
        return client.getClient();
    }

    @Override
    public Data getResponse() {
        return client.getResponse();
    }

    public MqttException getLastException() {
        return client.getLastException();
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public void setCallback(CallbackListener callback) {
    	client.setCallback(callback);
    }

    public void setUserContext(Object o) {
    	client.setUserContext(o);
    }
}
