package zenvivik.compat;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * Completion state changes under lock, and waiters blocked on lock are woken with notifyAll.
 */
public class MqttToken implements ComponentHolder {
    // Used for synchronization between callback and main thread
    public Object lock = new Object();

    public volatile boolean completed;
    public volatile MqttException exception;

    // The providers client instance
    public MqttAndroidClient client;
    // Any user context data associated with the token
    public Object userContext;
    // The action listener which will be notified when this token is
    // completed
    public CallbackListener listener;
    public ComponentHolder parentToken;

    // The failure exception is recorded here
    public MqttException failure;

    // The MQTT topics associated with this MqttToken
    public String[] topics;

    public MqttToken(MqttAndroidClient client, Object userContext, CallbackListener listener) {
        this(client, userContext, listener, null);
    }

    public MqttToken(MqttAndroidClient client, Object userContext, CallbackListener listener, String[] topics) {
        this.client = client;
        this.userContext = userContext;
        this.listener = listener;
        this.topics = topics;
    }

    /**
     * Records the provided exception as the reason this operation failed
     */
    public void fail(Throwable exception) {
        synchronized (lock) {
            completed = true;

            // A failure is always recorded, and a non-MQTT throwable is wrapped. The exception
            // field is set only for an MqttException, so other failures leave it null.
            this.failure = (exception instanceof MqttException)
                    ? (MqttException) exception : new MqttException(exception);
            // Woken waiters cannot reacquire lock until the listener returns, because the listener
            // runs inside this block.
            lock.notifyAll();

            if (exception instanceof MqttException) {
                this.exception = (MqttException) exception;
            }

            if (this.listener != null) {
                this.listener.onFailure(this, exception);
            }
        }
    }

    @Override
    public CallbackListener getActionCallback() {
        return listener;
    }

    @Override
    public IMqttAsyncClient getClient() {
        return client;
    }

    @Override
    public Data getResponse() {
        // The parent token must be set through setParentToken first, otherwise this throws
        // NullPointerException.
        return parentToken.getResponse();
    }

    public void setParentToken(ComponentHolder parentToken) {
        this.parentToken = parentToken;
    }

    /*
     * Called when an operation completes successfully
     */
    public void complete() {
        synchronized (lock) {
            // Neither complete nor fail checks completed, so each call notifies the listener
            // again.
            completed = true;
            lock.notifyAll();

            if (listener != null) {
                listener.onSuccess(this);
            }
        }
    }
}
