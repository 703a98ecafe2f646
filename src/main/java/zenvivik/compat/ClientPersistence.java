package zenvivik.compat;

import java.util.Enumeration;

import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttPersistable;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;

/**
 * Storage for MQTT messages keyed by string, as the MQTT client takes it. Being AutoCloseable (through
 * MqttClientPersistence) allows try-with-resources, and close narrows the thrown type to
 * MqttPersistenceException.
 */
public interface ClientPersistence extends MqttClientPersistence {
    public void open(String clientId, String serverURI) throws MqttPersistenceException;

    @Override
    public void close() throws MqttPersistenceException;

    public void put(String key, MqttPersistable aPair) throws MqttPersistenceException;

    public MqttPersistable get(String key) throws MqttPersistenceException;

    public void remove(String key) throws MqttPersistenceException;

    public void clear() throws MqttPersistenceException;

    public boolean containsKey(String key) throws MqttPersistenceException;

    /**
     * The enumeration is raw; callers cast each element themselves.
     */
    public Enumeration keys() throws MqttPersistenceException;
}
