/*
 * Parses the two-byte variable header of an MQTT CONNACK packet into the session-present flag and
 * the return code. When written, it reports no message id and an empty variable header.
 */
package zenvivik.compat;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import org.eclipse.paho.client.mqttv3.MqttException;

public class MqttConnAck extends IdentifiedMessage {

    public boolean sessionPresent;
    public int returnCode;

    public MqttConnAck(byte info,
                       byte[] variableHeader)
            throws IOException {
        // Type 2 is the MQTT CONNACK packet type; the info byte is never read.
        super((byte) 2);

        final ByteArrayInputStream bais = new ByteArrayInputStream(variableHeader);
        final DataInputStream dis = new DataInputStream(bais);

        // A header shorter than two bytes makes readUnsignedByte throw EOFException. Only bit 0 of
        // the flags byte counts, so flags 0x03 still give sessionPresent true.
        final int acknowledgeFlags = dis.readUnsignedByte();
        sessionPresent = (acknowledgeFlags & 0x01) == 0x01;
        returnCode = dis.readUnsignedByte();

        dis.close();
    }

    @Override
    public byte[] getVariableHeader() throws MqttException {
        return new byte[0];
    }

    @Override
    public String getMessageName() {
        return "Con";
    }

    public int getReturnCode() {
        return returnCode;
    }

    /**
     * Returns whether or not this message needs to include a message ID.
     */
    @Override
    public boolean hasMessageId() {
        return false;
    }

    /**
     * Returns a human-readable string representation of this MQTT message.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(super.toString());
        stringBuilder.append(" session present:").append(sessionPresent);
        stringBuilder.append(" return code: ").append(returnCode);

        return stringBuilder.toString();
    }

}
