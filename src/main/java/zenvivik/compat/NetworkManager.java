package zenvivik.compat;

import android.util.Log;

/**
 * Sends the analytics client's requests: analytics is only logged here, so each request is
 * logged and answered with an error saying it was not sent.
 */
public final class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public void enqueue(NetworkRequest request, ResponseCallback callback) {
        Log.i("NetworkManager", "analytics request not sent: " + request);
        if (callback != null) {
            callback.onError(new NetworkError("analytics is not uploaded"));
        }
    }
}
