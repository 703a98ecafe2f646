package zenvivik.compat;

import java.net.URI;
import java.util.Set;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.internal.NetworkModule;

/**
 * Makes the network module for the URI schemes it supports.
 */
public interface NetworkModuleFactory {

    Set<String> getSupportedUriSchemes();

    void validateURI(URI uri) throws IllegalArgumentException;

    NetworkModule createNetworkModule(URI uri, ConnectOptions connectOptions, String clientId) throws MqttException;
}
