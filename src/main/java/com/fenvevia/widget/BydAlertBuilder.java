/*
 * Builds Android alert dialogs whose theme is chosen from the current context theme when a
 * sentinel id is passed. Construction resolves the theme once through a static helper before the
 * superclass builder exists. The setter overrides narrow return types so chained calls stay on
 * this builder. Through reflection, a callback can also be registered to receive the dialog's
 * message container view; on platforms without that helper, the failure is logged and the builder
 * is returned unchanged.
 */
package com.fenvevia.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

public class BydAlertBuilder extends AlertDialog.Builder {

    /**
     * Passing this id, or the predefined id 10, to the constructor makes the theme come from the
     * context instead of being used literally.
     */
    public static final int BYD_ALERT = 1;

    private static final int BYD_ALERT_THEME_ID_PRE_DEFINED = 10;

    private static final int THEME_BYD_DEFAULT = 20;

    private static final int THEME_BYD_DEFAULT_LIGHT = 21;

    private static final int THEME_BYD_DEFAULT_NIGHT = 22;

    public static final String TAG = "BydAlertBuilder";

    public BydAlertBuilder(Context context) {
        this(context, BYD_ALERT);
    }

    public BydAlertBuilder(Context context, int themeId) {
        // The theme is resolved in a static method because it must be computed before the
        // superclass constructor runs.
        super(context, resolveSystemThemeId(context, themeId));
    }

    private static int resolveSystemThemeId(Context context, int themeId) {
        TypedValue typedValue = new TypedValue();
        // This resource value is the fallback when the current theme does not define the dialog
        // theme-mode attribute.
        int dayNightModeThemeId = context.getResources().getInteger(R.integer.byd_pvt_dialog_day_night_mode_theme_id);
        int currentThemeId = context.getTheme().resolveAttribute(R.attr.bydPvtDialogThemeModeId, typedValue, true) ?
                typedValue.data : dayNightModeThemeId;
        // For example, themeId 1 or 10 yields the context-derived id, while themeId 5 is returned
        // as is.
        if (themeId == BYD_ALERT || themeId == BYD_ALERT_THEME_ID_PRE_DEFINED) {
            return currentThemeId;
        }
        return themeId;
    }

    @Override
    public BydAlertBuilder setTitle(int titleId) {
        // The cast holds because the superclass setter returns this same builder.
        return (BydAlertBuilder) super.setTitle(titleId);
    }

    @Override
    public BydAlertBuilder setTitle(CharSequence title) {
        return (BydAlertBuilder) super.setTitle(title);
    }

    @Override
    public BydAlertBuilder setMessage(int messageId) {
        return (BydAlertBuilder) super.setMessage(messageId);
    }

    @Override
    public BydAlertBuilder setMessage(CharSequence message) {
        return (BydAlertBuilder) super.setMessage(message);
    }


    /**
     * The builder is returned whether or not registration succeeds, so chaining continues on
     * unsupported platforms.
     */
    public BydAlertBuilder setTarViewCallback(@NonNull TargetViewCallback callback) {
        try {
            // The platform helper hands the message container view to a Comparable callback
            Class<?> clazz = Class.forName("android.app.AlertDialogHelper");
            Method method = clazz.getMethod("setMsgContainerViewCallBack", AlertDialog.Builder.class, Comparable.class);
            // Each time the helper calls compareTo, the view is forwarded to the callback and 0 is
            // returned.
            method.invoke(null, BydAlertBuilder.this, (Comparable<View>) new Comparable<View>() {
                @Override
                public int compareTo(View view) {
                    callback.onCallBack(view);
                    return 0;
                }
            });
        } catch (Exception e) {
            // This is reached when the helper class or method is missing or the invocation fails.
            Log.w(TAG, "本车机平台无法使用setTarViewCallback 方法",e) ;
        } catch (Throwable throwable) {
            // other failures are ignored
        }
        return BydAlertBuilder.this;
    }

    public interface TargetViewCallback {
        void onCallBack(@NonNull View targetView);
    }
}
