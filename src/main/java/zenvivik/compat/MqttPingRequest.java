package zenvivik.compat;

import org.eclipse.paho.client.mqttv3.MqttException;

public class MqttPingRequest extends IdentifiedMessage {
	public MqttPingRequest(byte info, byte[] data)
	{
		// Passes message type 13 to the header; info and data are ignored.
		super((byte) 13);
	}

	@Override
	public String getName() {
		return "Ping";
	}

	/**
	 * Returns whether or not this message needs to include a message ID.
	 */
	@Override
	public boolean requiresMessageId() {
		return false;
	}

	@Override
	public byte[] getPayload() throws MqttException {
		// The message has no payload, so the body is empty.
		return new byte[0];
	}
}
