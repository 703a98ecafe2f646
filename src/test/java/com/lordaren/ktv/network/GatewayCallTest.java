/*
 * Runs one gateway service call from end to end and captures the HTTP request it sends. setUp
 * clears a system property, sets up MMKVStore, supplies an app id, and installs a client whose
 * interceptor records the request and its body and replies with the JSON held in answer. Each test
 * sets answer first, then makes the call through KtvRetrofitService; await blocks until one of the
 * callbacks fires. The checks cover the URL, the method, the JSON body, the app id header, and how
 * the reply's "code" becomes either the data or a ResponseException.
 */
package com.lordaren.ktv.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import android.app.Application;

import com.lordaren.ktv.ResponseException;
import com.lordaren.ktv.api.KAppInfoAdapter;
import com.lordaren.ktv.config.KtvSdkManager;
import com.lordaren.ktv.network.anno.Gateway;
import com.lordaren.ktv.network.anno.Param;
import com.lordaren.ktv.network.anno.Path;
import com.lordaren.ktv.network.core.TmeCall;
import com.lordaren.ktv.network.core.TmeCallback;
import com.lordaren.ktv.network.util.HttpExecutor;
import com.lordaren.ktv.storage.MMKVStore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * A gateway service call as the SDK makes it (KtvRetrofitService -> proxy -> HttpGatewayEngine):
 * the request reaches the HTTP client, whose interceptor here plays the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GatewayCallTest {

    @Gateway(GatewayAPI.OPEN_API_AUTH)
    public interface EchoApi {
        @Path("/oauth/v2/echo")
        TmeCall<Answer> echo(@Param("song") String song, @Param("count") int count);
    }

    /**
     * The type the reply's "data" object is read into; its name field takes the "name" value.
     */
    public static class Answer {
        public String name;
    }

    /**
     * These fields are written from the thread that runs the call and read by the test thread once
     * the latch opens.
     */
    private volatile Request sent;
    private volatile String sentBody;
    private volatile String answer;

    /**
     * One count is enough because JUnit builds a new instance for each test, so each latch serves
     * exactly one call.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Answer result;
    private volatile Throwable failure;

    @Before
    public void setUp() {
        // The gateway's own host, not the server stand-in that the build points the SDK at.
        System.clearProperty("karaoke.server.uri");
        MMKVStore.INSTANCE.initialize(RuntimeEnvironment.getApplication());
        // The id returned here is the value later expected in the X-Open-App-ID header.
        KtvSdkManager.get().setAppInfo(new KAppInfoAdapter() {
            @Override
            public String getAppId() {
                return "app-1";
            }
        });
        // Same timeouts as the configuration asks for, so HttpGatewayEngine keeps this client.
        HttpExecutor.get().setHttpClient(new OkHttpClient.Builder()
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    // Every call made through this client ends here, so no request leaves the
                    // process.
                    sent = chain.request();
                    // The body can only be read by writing it into an okio Buffer; a request
                    // without a body leaves the buffer empty, which gives "".
                    Buffer buffer = new Buffer();
                    if (sent.body() != null) {
                        sent.body().writeTo(buffer);
                    }
                    sentBody = buffer.readUtf8();
                    // The status is always 200, so failure can only come from the "code" in the
                    // JSON answer.
                    return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), answer)).build();
                }).build());
    }

    /**
     * Enqueues the call; each callback stores its outcome before counting down. The assertTrue
     * fails the test if neither callback comes within 10 seconds.
     */
    private void await(TmeCall<Answer> call) throws InterruptedException {
        call.enqueue(new TmeCallback<Answer>() {
            @Override
            public void onSuccess(TmeCall call, Answer data) {
                result = data;
                done.countDown();
            }

            @Override
            public void onFail(TmeCall call, Throwable t) {
                failure = t;
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void callIsPostedAsJsonAndItsDataComesBack() throws Exception {
        // A code of 0 takes the success path, and "data" is handed to onSuccess as an Answer.
        answer = "{\"code\":0,\"data\":{\"name\":\"Moon River\"}}";
        await(KtvRetrofitService.INSTANCE.get().getService(EchoApi.class).echo("m001", 2));

        assertEquals(GatewayAPI.OPEN_API_AUTH.serviceUri + "/oauth/v2/echo", sent.url().toString());
        assertEquals("POST", sent.method());
        JSONObject body = new JSONObject(sentBody);
        assertEquals("m001", body.getString("song"));
        assertEquals(2, body.getInt("count"));
        assertEquals("app-1", sent.header("X-Open-App-ID"));
        assertNull(failure);
        assertEquals("Moon River", result.name);
    }

    @Test
    public void serverErrorCodeFailsTheCall() throws Exception {
        // A nonzero code reaches onFail as a ResponseException that carries the same code, and
        // onSuccess is never called.
        answer = "{\"code\":1234,\"msg\":\"no such song\"}";
        await(KtvRetrofitService.INSTANCE.get().getService(EchoApi.class).echo("m003", 1));

        assertNull(result);
        assertEquals(1234, ((ResponseException) failure).code);
    }
}
