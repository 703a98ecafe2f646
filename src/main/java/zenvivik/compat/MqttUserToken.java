package zenvivik.compat;

import org.eclipse.paho.android.service.MqttAndroidClient;

/**
 * A token that also carries an ItemBase callback, set at construction and public for later
 * reassignment.
 */
public class MqttUserToken extends MqttToken implements DataPayload {
    public ItemBase callback;
    public MqttUserToken(MqttAndroidClient client, Object userContext, CallbackListener listener, ItemBase callback) {
        super(client, userContext, listener);
        this.callback = callback;
    }
}
