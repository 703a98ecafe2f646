package android.cross;

/**
 * Stand-in for the car framework's cross-screen listener interface (absent from android-all); the
 * project's AbsBYDCrossListener implements it.
 */
public interface IBYDCrossListener {
    void onDataChanged(IBYDCrossEvent event);

    void onDataEventChanged(int eventType, BYDCrossEventValue value);

    void onError(int errorCode, String errorMessage);
}
