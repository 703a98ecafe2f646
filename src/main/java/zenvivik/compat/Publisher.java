/*
 * Single-operation contract for sending an MqttMessage; failures surface as MqttException.
 */
package zenvivik.compat;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public interface Publisher {
    void publish(MqttMessage message) throws MqttException;
}
