package zenvivik.compat;

import com.fenvevia.karaoke.base.BaseViewModel;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * The karaoke open API and vehicle center requests whose answer is a JSON object: sent through
 * OpenApiClient, the result arriving in the callback.
 */
public class NetworkRequestManager {
    private static final NetworkRequestManager INSTANCE = new NetworkRequestManager();

    private NetworkRequestManager() {
    }

    public static NetworkRequestManager getInstance() {
        return INSTANCE;
    }

    public void enqueuePost(String baseUrl, String path, RequestBody body, Map<String, String> headers,
                            BaseViewModel.ResultCallback<JsonObject> callback) {
        OpenApiClient.getInstance().enqueuePost(baseUrl, path, body, headers, callback);
    }

    public void enqueuePut(String baseUrl, String path, RequestBody body, Map<String, String> headers,
                           BaseViewModel.ResultCallback<JsonObject> callback) {
        OpenApiClient.getInstance().enqueuePut(baseUrl, path, body, headers, callback);
    }
}
