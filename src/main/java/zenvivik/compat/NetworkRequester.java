/*
 * Sends the stored NetworkRequest through NetworkManager's shared queue and relays the outcome to
 * the caller's callback. An anonymous raw ResponseCallback sits in between: errors are forwarded
 * as-is, and responses are cast to NetworkResponse before being passed on.
 */
package zenvivik.compat;

import com.tencent.beacon.base.net.NetException;

public class NetworkRequester {

    public NetworkRequest request;

    public NetworkRequester(NetworkRequest request) {
        this.request = request;
    }

    public void send(final ResponseCallback<NetworkResponse> callback) {
        NetworkManager.getInstance().enqueue(request, new ResponseCallback() {
            @Override
            public void onError(NetworkError error) {
                // A null callback is allowed, and results are then dropped.
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onResponse(Object obj) throws NetException {
                // Any non-null object that is not a NetworkResponse fails this cast with
                // ClassCastException.
                deliver((NetworkResponse) obj);
            }

            public void deliver(NetworkResponse response) throws NetException {
                if (callback != null) {
                    callback.onResponse(response);
                }
            }
        });
    }
}
