package zenvivik.compat;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public class ItemWithId extends MqttMessage
{
    /**
     * Forwards the id straight to MqttMessage.setId with no checks of its own.
     */
    public void applyId(int id)
    {
        super.setId(id);
    }

    @Override
    public void setDuplicate(boolean isDuplicate) {
        super.setDuplicate(isDuplicate);
    }
}
