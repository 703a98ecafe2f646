package zenvivik.compat;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * A token that also carries the MqttMessage it delivers, set at construction and public for later
 * reassignment.
 */
public class MqttUserToken extends MqttToken implements DataPayload {
    public MqttMessage message;
    public MqttUserToken(MqttAndroidClient client, Object userContext, CallbackListener listener, MqttMessage message) {
        super(client, userContext, listener);
        this.message = message;
    }
}
