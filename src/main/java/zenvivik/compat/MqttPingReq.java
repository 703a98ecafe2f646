/*
 * An MQTT ping request: message type 12, with zero message info, an empty variable header and no
 * retry.
 */
package zenvivik.compat;

import java.io.IOException;

import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * MQTT ping request message (type 12).
 */
public class MqttPingReq extends Data {

    public MqttPingReq() {
        super((byte) 12);
    }

    /**
     * This decoding constructor ignores info and rawMessage, since a ping carries nothing beyond
     * its type.
     */
    public MqttPingReq(byte info, byte[] rawMessage) throws IOException {
        super((byte) 12);
    }

    @Override
    public byte getMessageInfo() {
        return 0;
    }

    @Override
    public boolean isRetryable() {
        return false;
    }

    @Override
    public byte[] getVariableHeader() throws MqttException {
        return new byte[0];
    }

    @Override
    public String getName() {
        return "Ping";
    }
}
