package android.app;

import android.content.Context;

/**
 * Stand-in for the car framework's UI style manager, which android-all lacks. Without the car's
 * style service there is no style to load, so init leaves the app's own styles as they are.
 */
public class UiStyleManager {
    public static void init(Context context) {
    }

    public static void init(Context context, String jsonPath) {
    }
}
