package android.hardware;

import android.hardware.bydauto.BYDAutoEventValue;

/**
 * Stand-in for the car framework's vehicle device listener, which android-all lacks. Only a
 * vehicle device calls it; no vehicle is attached here.
 */
public interface IBYDAutoListener {
    void onDataChanged(IBYDAutoEvent event);

    void onDataEventChanged(int eventType, BYDAutoEventValue value);

    void onError(int errorCode, String message);
}
