package zenvivik.compat;

import android.util.Log;

import java.util.UUID;

/**
 * The analytics client: each event reported is written to the log and nowhere else.
 */
public final class SdkClient {
    private static final SdkClient INSTANCE = new SdkClient();
    private final String sessionId = UUID.randomUUID().toString();

    private SdkClient() {
    }

    public static SdkClient getInstance() {
        return INSTANCE;
    }

    public BeaconReportResult report(Event event) {
        Log.i("SdkClient", "report " + event);
        return new BeaconReportResult(true);
    }

    public String getSessionId() {
        return sessionId;
    }
}
