package zenvivik.compat;

import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;

/**
 * Gives access to three held components: primary, secondary and tertiary.
 */
public interface ComponentHolder {
    CallbackListener getPrimary();
    IMqttAsyncClient getSecondary();
    Data getTertiary();
}
