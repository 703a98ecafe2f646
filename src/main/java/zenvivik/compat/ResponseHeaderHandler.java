package zenvivik.compat;

import android.util.Log;

/**
 * Reads the header of an analytics server answer (only logged).
 */
public final class ResponseHeaderHandler {
    private ResponseHeaderHandler() {
    }

    public static void handle(Object header) {
        Log.i("ResponseHeaderHandler", "response header " + header);
    }
}
