package zenvivik.compat;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * 类型为 5 的带消息 ID 的报文
 */
public class MessageIdPacket extends IdentifiedMessage {
    /**
     * @param headerType 消息类型
     * @param payload    消息负载
     * @throws IOException IO异常
     * @noinspection unused
     */
    public MessageIdPacket(byte headerType, byte[] payload) throws IOException {
        // headerType is not read; the packet type is always 5.
        super((byte) 5);
        ByteArrayInputStream byteStream = new ByteArrayInputStream(payload);
        DataInputStream dataStream = new DataInputStream(byteStream);
        // The message ID is the first two payload bytes, big-endian and unsigned (0 to 65535).
        // Fewer than two bytes throws EOFException; extra bytes are ignored.
        this.msgId = dataStream.readUnsignedShort();
        dataStream.close();
    }

    /**
     * 使用另一个报文的消息 ID 构造
     *
     * @param packet 原始报文
     */
    public MessageIdPacket(Data packet) {
        // Only the message ID is copied from the other packet.
        super((byte) 5);
        this.msgId = packet.getMessageId();
    }

    @Override
    public byte[] getPayload() throws MqttException {
        return this.encodeMessageId();
    }
}
