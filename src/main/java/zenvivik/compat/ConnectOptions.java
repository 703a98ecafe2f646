package zenvivik.compat;

import java.util.Properties;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

/**
 * The MQTT client's connect options, read under the names the network module factory uses.
 */
public class ConnectOptions extends MqttConnectOptions {

    public Properties getSslProperties() {
        return getSSLProperties();
    }

    public boolean isHostnameVerificationEnabled() {
        return isHttpsHostnameVerificationEnabled();
    }
}
