/*
 * Builds a message that carries only a message id, passing 7 as the type to the superclass in
 * every constructor. The id comes from an int, from another message's getMessageId, or from a
 * received variable header; getVariableHeader encodes it back through encodeMessageId.
 */
package zenvivik.compat;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import org.eclipse.paho.client.mqttv3.MqttException;

public class MqttPubCompPacket extends IdentifiedMessage {
    public MqttPubCompPacket(int messageId) {
        super((byte) 7);
        this.msgId = messageId;
    }

    public MqttPubCompPacket(Data ident) {
        super((byte) 7);
        this.msgId = ident.getMessageId();
    }

    public MqttPubCompPacket(byte fixedHeader, byte[] variableHeader) throws IOException {
        super((byte) 7);
        ByteArrayInputStream bais = new ByteArrayInputStream(variableHeader);
        DataInputStream dis = new DataInputStream(bais);
        // Reads two bytes big-endian as 0 to 65535; e.g. bytes 0x01 0x02 give 258, and a header
        // shorter than two bytes throws EOFException.
        this.msgId = dis.readUnsignedShort();
        dis.close();
    }

    @Override
    public byte[] getVariableHeader() throws MqttException {
        return this.encodeMessageId();
    }
}
