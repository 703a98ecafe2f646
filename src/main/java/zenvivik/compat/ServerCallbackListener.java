/*
 * The request callback returns a Bundle; the response callback reports ids, a try count and
 * params.
 */
package zenvivik.compat;

import android.os.Bundle;

public interface ServerCallbackListener {
    Bundle onServerRequest(int requestId, int result, int uid, Bundle params);

    void onServerResponse(int requestType, int requestId, int num_tried,
            Bundle params);
}
