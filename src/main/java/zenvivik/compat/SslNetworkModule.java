package zenvivik.compat;

import javax.net.ssl.SSLSocketFactory;

import org.eclipse.paho.client.mqttv3.internal.SSLNetworkModule;

/**
 * The MQTT client's TLS network module, set up under the names SslNetworkModuleFactory uses.
 */
public class SslNetworkModule extends SSLNetworkModule {

    public int keepAliveInterval;

    public SslNetworkModule(SSLSocketFactory factory, String host, int port, String clientId) {
        super(factory, host, port, clientId);
    }

    /**
     * Bounds both the TCP connect and the TLS handshake, in seconds.
     */
    public void setConnectionTimeout(int seconds) {
        setConnectTimeout(seconds);
        setSSLhandshakeTimeout(seconds);
    }

    public void setKeepAliveInterval(int seconds) {
        this.keepAliveInterval = seconds;
    }

    public void setHostnameVerification(boolean enabled) {
        setHttpsHostnameVerificationEnabled(enabled);
    }
}
