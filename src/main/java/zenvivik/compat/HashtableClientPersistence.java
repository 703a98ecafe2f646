/*
 * Keeps MQTT persistables in an in-memory Hashtable keyed by string, so nothing outlives the
 * object. open must come first: it creates a new empty table and drops whatever an earlier open
 * held. Every accessor except close calls ensureOpen, which throws MqttPersistenceException while
 * the table is still null. close only empties the table, so calls made after close still work on
 * an empty store.
 */
package zenvivik.compat;

import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.paho.client.mqttv3.MqttPersistable;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;

/**
 * This is implementation of the {@link ClientPersistence} using a
 * {@link Hashtable HashTable}.
 */
public class HashtableClientPersistence
        implements ClientPersistence
{
    public Hashtable<String, MqttPersistable> store;

    @Override
    public void clear() throws MqttPersistenceException
    {
        ensureOpen();
        store.clear();
    }

    @Override
    public void close() throws MqttPersistenceException
    {
        if (store != null)
        {
            store.clear();
        }
    }

    @Override
    public void open(final String clientId, final String serverUri)
            throws MqttPersistenceException
    {
        // clientId and serverUri are not used, so any client and server pair gets the same kind of
        // fresh table.
        store = new Hashtable<>();
    }

    public final void ensureOpen() throws MqttPersistenceException
    {
        if (store == null)
        {
            throw new MqttPersistenceException();
        }
    }

    @Override
    public MqttPersistable get(String key)
            throws MqttPersistenceException
    {
        ensureOpen();
        return store.get(key);
    }

    @Override
    public boolean containsKey(String key)
            throws MqttPersistenceException
    {
        ensureOpen();
        return store.containsKey(key);
    }

    @Override
    public void put(String key, MqttPersistable persistable)
            throws MqttPersistenceException
    {
        ensureOpen();
        // Hashtable throws NullPointerException for a null key or persistable, and a repeated key
        // replaces the earlier entry.
        store.put(key, persistable);
    }

    @Override
    public Enumeration<String> keys() throws MqttPersistenceException
    {
        ensureOpen();
        return store.keys();
    }

    @Override
    public void remove(String key) throws MqttPersistenceException
    {
        ensureOpen();
        store.remove(key);
    }
}
