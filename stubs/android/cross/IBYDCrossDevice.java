package android.cross;

/**
 * Stand-in for the car framework's cross-screen device interface (absent from android-all), as
 * BYDCrossDeviceManager drives it: it reads a device's type and hands it the service's events.
 */
public interface IBYDCrossDevice {
    int getType();

    int getDevicetype();

    int[] getFeatureList();

    String getGetPermission();

    String getSetPermission();

    void postEvent(int deviceType, int eventType, int value, Object data);

    void postEvent(int deviceType, int eventType, float value, Object data);

    void postEvent(int deviceType, int eventType, byte[] value, Object data);

    void onError(int errorCode, String errorMessage);
}
