/*
 * Packet with type code 14 that carries nothing: its payload is empty, its QoS is 0 and it is
 * never retained.
 */
package zenvivik.compat;

import java.io.IOException;

import org.eclipse.paho.client.mqttv3.MqttException;

public class DisconnectPacket extends Data
{
    public DisconnectPacket()
    {
        super((byte) 14);
    }

    /**
     * Both arguments are ignored, so this builds the same packet as the no-argument constructor.
     */
    public DisconnectPacket(final byte flags, final byte[] data) throws IOException
    {
        super((byte) 14);
    }

    @Override
    public String getName()
    {
        return "Disc";
    }

    @Override
    public byte getQos()
    {
        return 0;
    }

    @Override
    public byte[] getPayload() throws MqttException
    {
        return new byte[0];
    }

    @Override
    public boolean isRetained()
    {
        return false;
    }
}
