/*
 * Describes a stored MQTT message as two byte arrays, a header and a payload. Each array comes
 * with an offset and a length that select the part in use, and any accessor may throw
 * MqttPersistenceException.
 */
package zenvivik.compat;

import org.eclipse.paho.client.mqttv3.MqttPersistenceException;

public interface PersistableMqttMessage {
    int getHeaderOffset() throws MqttPersistenceException;

    int getHeaderLength() throws MqttPersistenceException;

    int getPayloadOffset() throws MqttPersistenceException;

    byte[] getHeaderBytes() throws MqttPersistenceException;

    byte[] getPayloadBytes() throws MqttPersistenceException;

    int getPayloadLength() throws MqttPersistenceException;
}
