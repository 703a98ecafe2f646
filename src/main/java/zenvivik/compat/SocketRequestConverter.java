/*
 * Turns RequestData into a socket request package built from the request's parameter map and body.
 */
package zenvivik.compat;

import android.text.TextUtils;

import com.tencent.beacon.pack.SocketRequestPackage;

import java.util.Map;

/**
 * Converts a request into a SocketRequestPackage, adding the session id when it is missing.
 */
public final class SocketRequestConverter implements Converter<RequestData, SocketRequestPackage> {

    @Override
    public SocketRequestPackage convert(RequestData request) {
        Map<String, String> params = buildParams(request);

        return new SocketRequestPackage(params, request.getBody());
    }

    public final Map<String, String> buildParams(RequestData request) {
        // The request's own map is changed in place and returned, so it must be mutable and the
        // request sees the added "sid". An existing "sid" is kept even when it is empty, and a
        // null or empty stored id adds nothing.
        Map<String, String> params = request.getParams();
        if (!params.containsKey("sid")) {
            String sid = SessionStore.getInstance().getSessionId();
            if (!TextUtils.isEmpty(sid)) {
                params.put("sid", sid);
            }
        }
        return params;
    }
}
