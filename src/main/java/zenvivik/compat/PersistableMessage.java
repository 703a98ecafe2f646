/*
 * Bridges an MQTT message type to the persistence interface. Header and payload bytes come from
 * getHeader and getPayload, and both offsets are zero, so each array is read from its start. An
 * MqttException from either source is rethrown as an MqttPersistenceException.
 */
package zenvivik.compat;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;

public abstract class PersistableMessage extends Data implements PersistableMqttMessage {
    public PersistableMessage(byte type) {
        super(type);
    }

    @Override
    public int getHeaderOffset() throws MqttPersistenceException {
        return 0;
    }

    @Override
    public int getHeaderLength() throws MqttPersistenceException {
        // Calls getHeaderBytes again, so the header is produced a second time rather than cached.
        return getHeaderBytes().length;
    }

    @Override
    public int getPayloadOffset() throws MqttPersistenceException {
        return 0;
    }

    @Override
    public byte[] getHeaderBytes() throws MqttPersistenceException {
        try {
            return getHeader();
        } catch (MqttException e) {
            // Passes on only the cause of the caught exception, not the exception itself; if it
            // has no cause, the new exception carries null.
            throw new MqttPersistenceException(e.getCause());
        }
    }

    @Override
    public byte[] getPayloadBytes() throws MqttPersistenceException {
        try {
            return getPayload();
        } catch (MqttException e) {
            throw new MqttPersistenceException(e.getCause());
        }
    }

    @Override
    public int getPayloadLength() throws MqttPersistenceException {
        return getPayloadBytes().length;
    }
}
