package android.os;

/**
 * Stand-in for the car framework's performance event tracker ("BYDMgmt"), which android-all lacks.
 * No car performance service runs here, so the noted events go nowhere.
 */
public class BydPerfManager {
    public void noteEventStart(String event) {
    }

    public void noteEventEnd(String event) {
    }
}
