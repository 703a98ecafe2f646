/*
 * Builds Paho MQTT network modules for ssl URIs. createNetworkModule checks the URI, then obtains
 * an SSLSocketFactory either from the connect options or from a configurator built from their SSL
 * properties. It creates an SslNetworkModule and copies the timeout, keep-alive, hostname
 * verification and, when available, cipher suites onto it.
 */
package zenvivik.compat;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.internal.ExceptionHelper;
import org.eclipse.paho.client.mqttv3.internal.NetworkModule;
import org.eclipse.paho.client.mqttv3.internal.security.SSLSocketFactoryFactory;

public class SslNetworkModuleFactory implements NetworkModuleFactory
{
    @Override
    public Set<String> getSupportedUriSchemes()
    {
        HashSet<String> set = new HashSet<>(Arrays.asList("ssl"));
        return Collections.unmodifiableSet(set);
    }

    @Override
    public void validateURI(URI uri) throws IllegalArgumentException
    {
        String path = uri.getPath();
        if (path != null && !path.isEmpty())
            throw new IllegalArgumentException(uri.toString());
    }

    @Override
    public NetworkModule createNetworkModule(URI uri, ConnectOptions connectOptions, String clientId) throws MqttException
    {
        String host = uri.getHost();
        int port = uri.getPort();
        if (port == -1) {
            port = 8883;
        }

        String path = uri.getPath();
        if (path != null && !path.isEmpty())
            throw new IllegalArgumentException(uri.toString());

        SocketFactory socketFactory = connectOptions.getSocketFactory();
        String[] supportedCiphers = null;
        SSLSocketFactoryFactory sslConfigurator = null;
        if (socketFactory == null)
        {
            // When the options supply no socket factory, a new configurator builds one, using the
            // SSL properties only when they are set.
            sslConfigurator = new SSLSocketFactoryFactory();

            Properties sslClientProps = connectOptions.getSslProperties();
            if (sslClientProps != null)
                sslConfigurator.initialize(sslClientProps, null);

            socketFactory = sslConfigurator.createSocketFactory(null);
        }
        else if (!(socketFactory instanceof SSLSocketFactory))
        {
            // A factory that is not an SSLSocketFactory is refused, since the module needs an SSL
            // one for the cast below.
            throw ExceptionHelper.createMqttException(32105);
        }

        SslNetworkModule netModule = new SslNetworkModule((SSLSocketFactory) socketFactory, host, port, clientId);
        netModule.setConnectionTimeout(connectOptions.getConnectionTimeout());
        netModule.setKeepAliveInterval(connectOptions.getKeepAliveInterval());
        netModule.setHostnameVerification(connectOptions.isHostnameVerificationEnabled());
        // Cipher suites are set only when this method built the configurator and it reports a
        // non-null list.
        if (sslConfigurator != null && (supportedCiphers = sslConfigurator.getEnabledCipherSuites(null)) != null) {
            netModule.setEnabledCiphers(supportedCiphers);
        }

        return netModule;
    }
}
