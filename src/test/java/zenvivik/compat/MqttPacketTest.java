package zenvivik.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.eclipse.paho.client.mqttv3.internal.wire.MqttPubComp;
import org.eclipse.paho.client.mqttv3.internal.wire.MqttUnsubscribe;
import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage;
import org.junit.Test;

/**
 * The packets' wire form: what they encode must be what an MQTT peer (the paho client's parser)
 * and their own decoding constructors read back.
 */
public class MqttPacketTest {

    private static byte[] encode(Data packet) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(packet.getHeader());
        out.write(packet.getPayload());
        return out.toByteArray();
    }

    @Test
    public void acknowledgementsCarryTheirPacketTypeAndMessageId() throws Exception {
        byte[] pubComp = encode(new MqttPubCompPacket(0x1234));
        assertArrayEquals(new byte[] {0x70, 2, 0x12, 0x34}, pubComp);
        MqttWireMessage parsed = MqttWireMessage.createWireMessage(pubComp);
        assertTrue(parsed instanceof MqttPubComp);
        assertEquals(0x1234, parsed.getMessageId());

        // A PUBREC built from a received packet answers with that packet's id.
        byte[] pubRec = encode(new MessageIdPacket(new MqttPubCompPacket(65535)));
        assertArrayEquals(new byte[] {0x50, 2, (byte) 0xff, (byte) 0xff}, pubRec);
        assertEquals(65535, new MessageIdPacket(pubRec[0], Arrays.copyOfRange(pubRec, 2, 4)).getMessageId());
    }

    @Test
    public void unsubscribeEncodesAFullPacketThatDecodesToTheSameNames() throws Exception {
        UnsubscribeMessage unsubscribe = new UnsubscribeMessage(new String[] {"V/13/a", "W/13/b"});
        unsubscribe.setMessageId(7);
        byte[] wire = encode(unsubscribe);
        // UNSUBSCRIBE with the QoS 1 flag, then the remaining length: id (2) + two names (2 + 6 each).
        assertEquals((byte) 0xa2, wire[0]);
        assertEquals(18, wire[1]);
        MqttWireMessage parsed = MqttWireMessage.createWireMessage(wire);
        assertTrue(parsed instanceof MqttUnsubscribe);
        assertEquals(7, parsed.getMessageId());

        UnsubscribeMessage decoded = new UnsubscribeMessage(wire[0], Arrays.copyOfRange(wire, 2, wire.length));
        assertEquals(7, decoded.getMessageId());
        assertEquals(2, decoded.count);
        assertEquals("V/13/a", decoded.names[0]);
        assertEquals("W/13/b", decoded.names[1]);
    }

    @Test
    public void persistedLengthsAreThoseOfHeaderAndPayload() throws Exception {
        PersistableMessage publish = new PersistableMessage(MqttWireMessage.MESSAGE_TYPE_PUBLISH) {
            @Override
            public byte[] getPayload() {
                return new byte[] {1, 2, 3};
            }
        };
        // The header is the type byte and the remaining length 3.
        assertEquals(3, publish.getPayloadLength());
        assertEquals(2, publish.getHeaderLength());
    }
}
