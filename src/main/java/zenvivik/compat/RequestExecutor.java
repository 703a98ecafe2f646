package zenvivik.compat;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Stand-in for the device-type service that a device-info source sends its query and device ids
 * to: that server can't be had here, so each request is logged and ends in onError.
 */
public class RequestExecutor {
    private static final String TAG = "[DevType]RequestExecutor";

    public void execute(@NonNull BaseRequest request, List<String> ids, @NonNull ResultCallback2 callback) {
        LoggerFacade.info(TAG, "query " + request.buildParams(request.context) + " for " + ids);
        callback.onError("no device-type server here");
    }
}
