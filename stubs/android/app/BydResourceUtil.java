package android.app;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the car framework's window background helper, which android-all lacks. No car
 * theme is installed: there is no themed background, and setting one leaves the window as it is.
 */
public class BydResourceUtil {
    public static Drawable getWindowBackground(Context context) {
        return null;
    }

    public static void setWindowBackground(Activity activity) {
    }
}
