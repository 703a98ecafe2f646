package android.media;

/**
 * Stand-in for the car framework's media control, which android-all lacks. No instrument cluster
 * is attached, so no app is the cluster's media info app.
 */
public class MediaControl {
    public static boolean isInstrumentInfoApp(String packageName) {
        return false;
    }
}
