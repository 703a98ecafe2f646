package zenvivik.compat;

import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * Implementations pass on failures as the MQTT client's MqttException.
 */
public interface Publisher {
    void publish(ma message) throws MqttException;
}
