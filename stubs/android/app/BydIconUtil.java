package android.app;

import android.content.Context;

/**
 * Stand-in for the car framework's icon theming helper, which android-all lacks. No car theme is
 * installed, so no app has a custom icon: the resource id is 0.
 */
public class BydIconUtil {
    public static int customIcon(String packageName, String className) {
        return 0;
    }

    public static int customIcon(Context context, String packageName, String className) {
        return 0;
    }
}
