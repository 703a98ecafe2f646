/*
 * Parses a message body made of a two-byte message id followed by one granted QoS byte per
 * remaining byte, and lists those values in toString.
 */
package zenvivik.compat;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import org.eclipse.paho.client.mqttv3.MqttException;

public class SubackPacket extends IdentifiedMessage {
  public int[] grantedQos;

  public SubackPacket(byte info, byte[] data) throws IOException {
    super((byte) 9);

    ByteArrayInputStream bais = new ByteArrayInputStream(data);
    DataInputStream dis = new DataInputStream(bais);
    msgId = dis.readUnsignedShort();
    // The array size is the data length minus the two id bytes, so the loop fills exactly one slot
    // per remaining byte; data shorter than two bytes fails earlier, in readUnsignedShort.
    grantedQos = new int[data.length - 2];
    // read yields each byte as a value from 0 to 255 and returns -1 at the end, so the stored
    // values are unsigned.
    for (int i = 0, read = dis.read(); read != -1; i++, read = dis.read()) {
      grantedQos[i] = read;
    }
    dis.close();
  }

  @Override
  public String toString() {
    StringBuffer buff = new StringBuffer();
    buff.append(super.toString());
    buff.append(" granted Qos");
    for (int qos : grantedQos) {
      buff.append(" ");
      buff.append(qos);
    }

    return buff.toString();
  }

  @Override
  public byte[] getPayload() throws MqttException {
    return new byte[0];
  }
}
