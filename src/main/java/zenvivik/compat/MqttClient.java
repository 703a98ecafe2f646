/*
 * Adds setMessage to MqttClientBase, handing the Paho message to the shared core; the no-argument
 * constructor leaves that core null.
 */
package zenvivik.compat;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqttClient extends MqttClientBase implements DataPayload {

    public MqttClient() {
        super();
    }

    public MqttClient(String uri) {
        super(uri);
    }

    public void setMessage(MqttMessage message) {
    	client.setMessage(message);
    }
}
