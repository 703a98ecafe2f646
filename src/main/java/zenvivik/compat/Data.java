package zenvivik.compat;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage;

/**
 * Base of the MQTT packets here. The wire encoding (fixed header, message id, UTF-8 strings) is
 * the MQTT client's; this adds the names the packets override. QoS and retain are read from the
 * flag bits of the fixed header.
 */
public abstract class Data extends MqttWireMessage {

    public Data(byte type) {
        super(type);
    }

    @Override
    public byte getMessageInfo() {
        return 0;
    }

    @Override
    public byte[] getVariableHeader() throws MqttException {
        return new byte[0];
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    public String getMessageName() {
        return getName();
    }

    public byte getQos() {
        return (byte) ((getMessageInfo() >> 1) & 0x03);
    }

    public boolean isRetained() {
        return (getMessageInfo() & 0x01) != 0;
    }

    public boolean hasMessageId() {
        return isMessageIdRequired();
    }

    public boolean requiresMessageId() {
        return isMessageIdRequired();
    }
}
