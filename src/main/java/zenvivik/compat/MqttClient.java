package zenvivik.compat;

public class MqttClient extends MqttClientBase implements DataPayload {

    /**
     * Only the URI constructor creates the client that these methods delegate to.
     */
    public MqttClient() {
        super();
    }

    public MqttClient(String uri) {
        super(uri);
    }

    public void setMessageListener(ResponseData r) {
    	client.setMessageListener(r);
    }
}
