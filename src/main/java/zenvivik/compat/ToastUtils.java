/*
 * Callers can pass any context from any thread. showToast is only a second name for show.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows a toast from any thread (it is posted to the main thread); empty text shows nothing.
 */
public class ToastUtils {
    public static void show(Context context, String text, int duration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // Uses the application context, or the given context itself when getApplicationContext
        // returns null.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, duration).show();
        } else {
            // Off the main thread the toast is posted to the main looper, so show returns before
            // the toast appears.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, text, duration).show());
        }
    }

    public static void showToast(Context context, String text, int duration) {
        show(context, text, duration);
    }
}
