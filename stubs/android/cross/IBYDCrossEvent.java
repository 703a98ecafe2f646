package android.cross;

/**
 * Stand-in for the car framework's cross-screen event interface (absent from android-all); the
 * project's BYDCrossEvent implements it.
 */
public interface IBYDCrossEvent {
    int getDeviceType();

    int getEventType();

    int getValue();

    float getFloatValue();

    byte[] getBufferData();

    Object getData();

    void setData(Object data);
}
