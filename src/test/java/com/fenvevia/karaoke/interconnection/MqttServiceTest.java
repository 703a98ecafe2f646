/*
 * Runs the app's MqttService end to end against a real local broker. Before each test, a fresh
 * broker is started and `mqtt.server.uri` is pointed at it; after each test, the property's
 * earlier value is restored and the broker is stopped. The test makes paho's Android service
 * bindable and starts MqttService from the intent the app requests. A plain paho client then plays
 * the phone: it publishes heartbeats on the car's V topic and waits for the car's answer on its W
 * topic. Teardown also resets MqttService's static client and uid set, which would otherwise carry
 * over into later tests in the same JVM.
 */
package com.fenvevia.karaoke.interconnection;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.fenvevia.karaoke.beans.MqttMessageBean;
import com.google.gson.Gson;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import zenvivik.compat.ActivityLifecycleMonitor;
import zenvivik.compat.InterconnectionUtils;

/**
 * Phone ordering over MQTT against a real broker: Debian's mosquitto, started here on a free
 * loopback port, stands in for the named hosts through the mqtt.server.uri setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MqttServiceTest {
    private LocalBroker broker;
    private String brokerUri;
    private String uriSetting;
    private ServiceController<MqttService> service;

    @Before
    public void startBroker() throws Exception {
        broker = new LocalBroker();
        brokerUri = broker.uri;
        // `setProperty` returns the previous value, or null if there was none; `stopBroker` uses
        // it to undo this change.
        uriSetting = System.setProperty("mqtt.server.uri", brokerUri);
    }

    @After
    public void stopBroker() {
        if (service != null) {
            service.destroy();
        }
        // These statics outlive the service object, so a stale connected client or uid from this
        // test would leak into the next.
        MqttService.client = null;
        MqttService.connectedUids.clear();
        // Null means the property was unset before the test, so it is removed rather than set to
        // null.
        if (uriSetting != null) {
            System.setProperty("mqtt.server.uri", uriSetting);
        } else {
            System.clearProperty("mqtt.server.uri");
        }
        if (broker != null) {
            broker.stop();
        }
    }

    @Test
    public void phoneMessageIsReceivedAndAnsweredOverTheBroker() throws Exception {
        // The car id `car-1` set here is the one the test's V and W topics below carry.
        InterconnectionUtils.vid = "car-1";
        InterconnectionUtils.vehicleClientId = "vMusic_car-1";
        Application app = RuntimeEnvironment.getApplication();
        // As MyApplication does; a resumed activity puts the app in the foreground.
        app.registerActivityLifecycleCallbacks(ActivityLifecycleMonitor.getInstance());
        Robolectric.buildActivity(Activity.class).setup();
        // Android hands paho's client the binder of paho's service when it binds.
        org.eclipse.paho.android.service.MqttService paho =
                Robolectric.buildService(org.eclipse.paho.android.service.MqttService.class).create().get();
        // Robolectric's bindService then delivers this binder for that component, much as Android
        // would connect paho's client to paho's service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, org.eclipse.paho.android.service.MqttService.class), paho.onBind(new Intent()));

        MqttService.startMqttServiceSafely(app);
        // Under Robolectric, starting a service only records the intent; the test checks the
        // intent and builds the service from it itself.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MqttService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(MqttService.class, started).create().startCommand(0, 1);

        // MemoryPersistence keeps paho's in-flight QoS state in memory rather than in files.
        MqttClient phone = new MqttClient(brokerUri, "phone-1", new MemoryPersistence());
        BlockingQueue<String> replies = new LinkedBlockingQueue<>();
        phone.connect();
        // The listener runs on paho's thread; the blocking queue carries payloads over to the test
        // thread.
        phone.subscribe("W/13/NOTIFY/car-1/options", 1, (topic, message) -> replies.add(new String(message.getPayload(), UTF_8)));
        MqttMessageBean heartbeat = new MqttMessageBean();
        heartbeat.setSource("phone");
        heartbeat.setUid("phone-1");
        heartbeat.setOption(Option.OPTION_HEARTBEAT);
        byte[] payload = new Gson().toJson(heartbeat).getBytes(UTF_8);

        // The car subscribes once its connection is up, so the phone repeats until it is heard.
        String reply = null;
        // Each round publishes once, but only while the car is connected. It then idles the main
        // looper and polls for up to 10 × 50 ms. So the heartbeat repeats about every 0.5 s, for
        // 20 s at most.
        long end = System.currentTimeMillis() + 20_000;
        while (reply == null && System.currentTimeMillis() < end) {
            if (MqttService.isClientConnected()) {
                phone.publish("V/13/NOTIFY/car-1/options", payload, 1, false);
            }
            for (int i = 0; i < 10 && reply == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                reply = replies.poll(50, TimeUnit.MILLISECONDS);
            }
        }
        // Disconnecting before the assertions ends the phone's connection even when no reply came.
        phone.disconnect();
        phone.close();

        assertNotNull("no reply from the car", reply);
        MqttMessageBean answer = new Gson().fromJson(reply, MqttMessageBean.class);
        assertEquals(Option.OPTION_HEARTBEAT, answer.getOption());
        assertEquals("vehicle", answer.getSource());
        // The car answers the heartbeat with response code `200`.
        assertEquals("200", answer.getResponse());
        // The heartbeat's uid `phone-1` must now be recorded among the connected phones.
        assertTrue(MqttService.getConnectedUids().contains("phone-1"));
    }
}
