package zenvivik.compat;

import com.tencent.beacon.event.open.EventType;

import java.util.Map;

/**
 * Thin wrapper around Tencent Beacon event reporting.
 */
@Deprecated
public class BeaconReporter {

    public static boolean enabled = true;
    public static SdkConfig.Settings config = SdkConfig.getSettings();

    public static void setCallback(NamedValueHolder holder) {
    }

    /**
     * Builds an event and hands it to the SDK client.
     *
     * @return whether the client accepted the event
     */
    public static boolean reportEvent(String userId, String eventName, boolean success,
                                      long costTimeInMs, long sequence,
                                      Map<String, String> extra,
                                      boolean realtime, boolean allowUpload) {
        // The realtime flag chooses REALTIME or NORMAL delivery. userId is sent as the app key and
        // success is sent as the event flag.
        Event event = Event.builder()
                .setEventName(eventName)
                .setType(realtime ? EventType.REALTIME : EventType.NORMAL)
                .setParams(extra)
                .setAppKey(userId)
                .setFlag(success)
                .build();

        // The result is exactly what the client reports for this one event.
        return SdkClient.getInstance().report(event).isSuccess();
    }

    public static String getSessionId() {
        return SdkClient.getInstance().getSessionId();
    }
}
