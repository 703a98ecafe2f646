/*
 * A Binder for bound clients that hands back the MQTT service it was built with and records a
 * client id set later through setClientId.
 */
package zenvivik.compat;

import android.os.Binder;

import org.eclipse.paho.android.service.MqttService;

public class MqttBinder extends Binder {
    public String clientId;

    public MqttService service = null;
    public MqttBinder(MqttService service) {
        super();
        this.service = service;
    }

    public MqttService getService() {
        return service;
    }

    public void setClientId(String clientId)
    {
        this.clientId = clientId;
    }
}
