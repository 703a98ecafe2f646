package android.view;

import android.content.Context;

/**
 * Stand-in for the car framework's union window manager, which android-all lacks. Blurring the
 * background of a window is asked of the platform window manager with FLAG_BLUR_BEHIND.
 */
public class UnionWindowManager {
    private static UnionWindowManager instance;

    public static synchronized UnionWindowManager getInstance(Context context) {
        if (instance == null) {
            instance = new UnionWindowManager();
        }
        return instance;
    }

    public WindowManager.LayoutParams setUnionWindowBackgroundBlur(WindowManager.LayoutParams params, boolean blur) {
        if (blur) {
            params.flags |= WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        }
        return params;
    }
}
