package com.lordaren.ktv.feedback;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.fenvevia.karaoke.AppHost;
import com.fenvevia.karaoke.ServerTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.QRCode;
import com.lordaren.ktv.api.KtvSdk;
import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.common.util.GlobalConfig;
import com.lordaren.ktv.config.KtvSdkManager;
import com.lordaren.ktv.crash.report.TestFireEyeActivity;
import com.lordaren.ktv.qrcode.QRCodeView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;


/**
 * The SDK's feedback screen: it shows the feedback page as a QR code; a phone opens the page and
 * submits the user's feedback; the screen's poller finds it on the server and sends the car's
 * custom parameters and its logs for it. The logs carry what the crash test screen's crash
 * reported (the crash handler writes to the log; the crash SDK itself uploads nothing).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FeedbackTest.HeadUnitWithStorage.class)
public class FeedbackTest extends ServerTest {

    /**
     * A head unit whose storage has room: Robolectric's StatFs reports every path full unless told
     * otherwise, and the SDK's log writer then drops every line and closes its log.
     */
    public static class HeadUnitWithStorage extends AppHost.HeadUnitApplication {
        @Override
        public void onCreate() {
            ShadowStatFs.registerStats(getDataDir(), 1_000_000, 500_000, 500_000);
            super.onCreate();
        }
    }

    @Test
    public void phonesFeedbackGetsTheCarsLogsWithTheCrashReport() throws Exception {
        AppHost.launch();
        // The feedback service's addresses, as the SDK's global config hands them out.
        GlobalConfig.INSTANCE.storeAllConfig(Map.of(
                "feedback_h5_url", server.uri() + "feedback",
                "tree_hole_feed_back_custom_params_url", server.uri() + "feedback",
                "upload_log_to_wns_url", server.uri() + "feedback/upload"));

        // The crash test screen's Java crash: the runtime hands the main thread's uncaught
        // exception to the default handler (the crash SDK's, since the SDK started).
        AppHost.idleUntil(() -> Thread.getDefaultUncaughtExceptionHandler() != null, "the crash SDK's start");
        TestFireEyeActivity crashTest = Robolectric.buildActivity(TestFireEyeActivity.class).setup().get();
        crashTest.findViewById(R.id.tvTestJavaCrash).performClick();
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException crash) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), crash);
        }

        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        View qr = screen.findViewById(R.id.feedbackQRCode);
        String[] page = new String[1];
        idleUntil(() -> (page[0] = decode(qr)) != null, "the feedback QR code");
        assertTrue(page[0], page[0].startsWith(server.uri() + "feedback?"));

        // The phone opens the page and submits the user's feedback.
        JsonObject feedback = post(page[0], "歌词和伴奏对不上").getAsJsonObject("data");
        assertEquals(KtvSdk.INSTANCE.getSdkImei(), feedback.get("device_id").getAsString());
        String id = feedback.get("feedback_id").getAsString();

        idleUntil(() -> !get(server.uri() + "feedback?fid=" + id).getAsJsonObject("data").get("waiting").getAsBoolean(), "the car's logs");
        JsonObject answered = get(server.uri() + "feedback?fid=" + id).getAsJsonObject("data");
        assertEquals(KtvSdkManager.getInstance().getQua(), answered.getAsJsonObject("custom").get("qua").getAsString());
        assertTrue(answered.getAsJsonObject("log").getAsJsonObject("entries").toString().contains("CrashApi test java crash"));
    }

    /** What the QR code that the view shows encodes, read from its modules; null until it has one. */
    private static String decode(View view) {
        try {
            Field field = QRCodeView.class.getDeclaredField("code");
            field.setAccessible(true);
            QRCode code = (QRCode) field.get(view);
            if (code == null) {
                return null;
            }
            ByteMatrix modules = code.getMatrix();
            BitMatrix bits = new BitMatrix(modules.getWidth(), modules.getHeight());
            for (int x = 0; x < modules.getWidth(); x++) {
                for (int y = 0; y < modules.getHeight(); y++) {
                    if (modules.get(x, y) == 1) {
                        bits.set(x, y);
                    }
                }
            }
            return new Decoder().decode(bits).getText();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject post(String url, String text) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(text.getBytes(UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), UTF_8)).getAsJsonObject();
        }
    }

    private static JsonObject get(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, its delayed tasks too, until the condition holds (20 s at most). */
    private static void idleUntil(BooleanSupplier condition, String what) {
        AppHost.idleUntil(condition, what, 100);
    }
}
