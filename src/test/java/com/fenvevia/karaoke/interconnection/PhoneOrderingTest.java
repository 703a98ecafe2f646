package com.fenvevia.karaoke.interconnection;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.fenvevia.karaoke.AppHost;
import com.fenvevia.karaoke.ServerTest;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.Screens;
import com.fenvevia.karaoke.beans.MqttMessageBean;
import com.fenvevia.karaoke.fragment.ScanActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zenvivik.compat.AccountManager;
import zenvivik.compat.MvPlayConsole;

/**
 * Phone ordering as a phone does it: it scans the code that the scan-to-order screen shows (from the
 * server stand-in's vehicle centre), speaks on the car's topic of the broker (Debian's mosquitto on
 * a free port) with the code's key as its id, orders a song and reads the queue back from the
 * car's reply topic.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.HeadUnitApplication.class)
public class PhoneOrderingTest extends ServerTest {
    private static LocalBroker broker;
    private static String brokerUri;

    @BeforeClass
    public static void startBroker() throws Exception {
        broker = new LocalBroker();
        brokerUri = broker.uri;
        System.setProperty("mqtt.server.uri", brokerUri);
    }

    @AfterClass
    public static void stopBroker() {
        broker.stop();
    }

    @Test
    public void phoneScansTheCodeOrdersASongAndReadsTheQueueBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android hands paho's client the binder of paho's service (in the manifest) when it binds.
        org.eclipse.paho.android.service.MqttService paho =
                Robolectric.buildService(org.eclipse.paho.android.service.MqttService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, org.eclipse.paho.android.service.MqttService.class), paho.onBind(new Intent()));
        Activity main = AppHost.launch().get();
        AppHost.signIn(server);
        AppHost.idleUntil(() -> AccountManager.getInstance().getFreeCount() > 0, "the free plays");

        // MainActivity starts the service once the vehicle centre has handed out the car's code;
        // Android then creates it.
        Intent[] start = new Intent[1];
        AppHost.idleUntil(() -> (start[0] = shadowOf(app).getNextStartedService()) != null
                && MqttService.class.getName().equals(start[0].getComponent().getClassName()), "the MQTT service start");
        Robolectric.buildService(MqttService.class, start[0]).create().startCommand(0, 1);
        AppHost.idleUntil(MqttService::isClientConnected, "the car's connection to the broker");

        // The scan-to-order screen, as the home screen's entry opens it, shows the server's code.
        AccountManager.getInstance().openScanActivity(main);
        Intent scan = shadowOf(app).getNextStartedActivity();
        ScanActivity screen = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        ImageView image = screen.findViewById(R.id.image_view);
        AppHost.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable, "the QR code");
        // Beside it, the prompt to scan it.
        AppHost.idleUntil(() -> "请使用手机扫码点歌".contentEquals(screen.binding.primaryText.getText()), "the scan prompt");
        Uri code = Uri.parse(Screens.qrText(((BitmapDrawable) image.getDrawable()).getBitmap()));
        assertTrue(code.toString().startsWith(server.uri() + "order?"));
        String vid = code.getQueryParameter("vid");
        String key = code.getQueryParameter("key");

        MqttClient phone = new MqttClient(brokerUri, "phone-" + key, new MemoryPersistence());
        BlockingQueue<MqttMessageBean> replies = new LinkedBlockingQueue<>();
        phone.connect();
        phone.subscribe("W/13/NOTIFY/" + vid + "/options", 1,
                (topic, message) -> replies.add(new Gson().fromJson(new String(message.getPayload(), UTF_8), MqttMessageBean.class)));
        JsonObject song = server.catalogue.songInfo(server.catalogue.song("s013"), server);
        phone.publish("V/13/NOTIFY/" + vid + "/options", order(key, Option.OPTION_SET_PLAY_SONG, song.toString()), 1, false);
        idleUntil(() -> "s013".equals(MvPlayConsole.getInstance().getPlayingSongId().getValue()), "the ordered song playing");
        assertEquals("s013", MvPlayConsole.getInstance().getPlayList().getValue().get(0).getSong_id());
        // The phone that scanned this code has spoken: the screen shows a fresh one.
        AppHost.idleUntil(() -> screen.qrKey != null && !screen.qrKey.isEmpty() && !screen.qrKey.equals(key), "a fresh code");

        phone.publish("V/13/NOTIFY/" + vid + "/options", order(key, Option.OPTION_GET_PLAY_LIST, null), 1, false);
        MqttMessageBean[] reply = new MqttMessageBean[1];
        // The car also reports its state changes on that topic; its answer is the one for this option.
        idleUntil(() -> (reply[0] = replies.poll()) != null && reply[0].getOption() == Option.OPTION_GET_PLAY_LIST, "the car's answer");
        phone.disconnect();
        phone.close();
        assertEquals("vehicle", reply[0].getSource());
        assertTrue(reply[0].getResponse(), reply[0].getResponse().contains("\"song_id\":\"s013\""));
    }

    /** A phone's message in the form MqttService parses, kept to ASCII as it goes on the wire. */
    private static byte[] order(String uid, Option option, String message) {
        MqttMessageBean bean = new MqttMessageBean();
        bean.setSource("phone");
        bean.setUid(uid);
        bean.setOption(option);
        bean.setRequestTimestamp(System.currentTimeMillis());
        bean.setMessage(message);
        StringBuilder json = new StringBuilder();
        for (char c : new Gson().toJson(bean).toCharArray()) {
            json.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        }
        return json.toString().getBytes(UTF_8);
    }

    /** Runs the main looper, its delayed tasks too, until the condition holds (20 s at most). */
    private static void idleUntil(java.util.function.BooleanSupplier condition, String what) {
        AppHost.idleUntil(condition, what, 50);
    }
}
