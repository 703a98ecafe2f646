package zenvivik.compat;

/**
 * What the app sets DeviceInfoManager up with: its logger, the data collector's and the device
 * capability receiver's settings, and its event tracker. Its kind (ConfigTypeA or ConfigTypeB)
 * picks the device-info source.
 */
public interface Config2 {
    EventLogger2 getLogger();

    Object getCollectorConfig();

    EventTracker getTracker();

    Object getDevCapConfig();
}
