/*
 * Builds a themed alert dialog whose title, message or custom view, and button panel are handled
 * by a BydAlertController created in the constructor. The constructor picks a style through
 * resolveDialogTheme. That method also records a theme-mode number in a static field shared by all
 * dialogs, so each new controller gets the last mode resolved. Builder constructs the dialog at
 * once and forwards most setters to it, while button text, listener and close flag go straight
 * onto the controller's fields. show() registers a ComponentCallbacks listener that passes
 * configuration changes to the controller, and detaching from the window unregisters it.
 */
package com.fenvevia.widget;

import android.app.Dialog;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

public class BydAlertDialog extends Dialog {

    private static final String TAG = "BydAlertDialog";

    /**
     * Theme-mode numbers read from the bydPvtDialogThemeModeId theme attribute; resolveDialogTheme
     * maps each to a style, the 30s to the Pad styles, each group with day-night, light and night
     * variants.
     */
    public static final int THEME_BYD_DEFAULT = 20;
    public static final int THEME_BYD_DEFAULT_LIGHT = 21;
    public static final int THEME_BYD_DEFAULT_NIGHT = 22;

    public static final int THEME_PAD_BYD_DEFAULT = 30;
    public static final int THEME_PAD_BYD_DEFAULT_LIGHT = 31;
    public static final int THEME_PAD_BYD_DEFAULT_NIGHT = 32;

    private BydAlertController mController = null;

    /**
     * Static, so one value is shared by every dialog; it keeps the last resolved mode and stays
     * unchanged when a theme lacks the attribute.
     */
    private static int mBydThemeId = THEME_BYD_DEFAULT;

    /**
     * uiMode of the context passed to the most recent constructor; each new dialog overwrites it.
     */
    public static int mLastUiMode;


    private ComponentCallbackListener mComponentCallbackListener;

    /**
     * setMessage and setView each set their flag and refuse to run once the other's flag is set,
     * so only the first of the two content kinds is applied.
     */
    private boolean mIsSetMessage;
    private boolean mIsSetView;

    public BydAlertDialog(@NonNull Context context) {
        // Resolving the theme here also updates the shared mBydThemeId before the main constructor
        // hands it to the controller.
        this(context, resolveDialogTheme(context));
    }

    public BydAlertDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mLastUiMode = context.getResources().getConfiguration().uiMode;
        // 加载主题中指定的布局
        TypedValue outValue = new TypedValue();
        // The dialog style's android:layout attribute names the root layout; a theme without it
        // leaves resourceId at 0, so no content view is set here.
        getContext().getTheme().resolveAttribute(android.R.attr.layout, outValue, true);
        int layoutResId = outValue.resourceId;
        if (layoutResId != 0) {
            setContentView(layoutResId);
        }

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        // Created after the layout is set on the window; it receives the static mode, which a
        // later resolveDialogTheme call for another dialog can change.
        mController = new BydAlertController(getContext(), window, this);
        mController.setThemeId(mBydThemeId);
    }

    /**
     * Maps the theme's mode attribute to a style. E.g. a value of 31 is stored and
     * Theme_Byd_Pad_AlertDialog_Light is returned. If the attribute is missing, the previously
     * stored mode is used, starting at 20, the day-night style. An unknown value such as 25 is
     * still stored but hits the default branch, so the day-night style is returned.
     */
    public static int resolveDialogTheme(Context context) {
        TypedValue outValue = new TypedValue();
        int resId = R.style.Theme_Byd_AlertDialog_DayNight;
        if (context.getTheme().resolveAttribute(
                R.attr.bydPvtDialogThemeModeId, outValue, true)) {
            mBydThemeId = outValue.data;
        }
        switch (mBydThemeId) {
            case THEME_BYD_DEFAULT_LIGHT:
                resId = R.style.Theme_Byd_AlertDialog_Light;
                break;
            case THEME_PAD_BYD_DEFAULT_LIGHT:
                resId = R.style.Theme_Byd_Pad_AlertDialog_Light;
                break;
            case THEME_BYD_DEFAULT_NIGHT:
                resId = R.style.Theme_Byd_AlertDialog;
                break;
            case THEME_PAD_BYD_DEFAULT_NIGHT:
                resId = R.style.Theme_Byd_Pad_AlertDialog;
                break;
            case THEME_BYD_DEFAULT:
                resId = R.style.Theme_Byd_AlertDialog_DayNight;
                break;
            case THEME_PAD_BYD_DEFAULT:
                resId = R.style.Theme_Byd_Pad_AlertDialog_DayNight;
                break;
            default:
                break;
        }
        return resId;
    }

    public Button getButton(int whichButton) {
        return mController != null ? mController.getButton(whichButton) : null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d(TAG, "onAttachedToWindow: ");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog calls onCreate once, on the first show, so setParams runs after whatever setters
        // were called before that show.
        mController.setParams();
    }

    @Override
    public void onDetachedFromWindow() {
        // Pairs with the registration in show(); removing it here stops configuration changes
        // reaching this dialog's controller after its window is gone.
        super.onDetachedFromWindow();
        //注销监听
        getContext().unregisterComponentCallbacks(mComponentCallbackListener);
    }

    public BydAlertDialog setButtonPanel(View buttonPanel) {
        if (mController != null) {
            mController.setButtonPanel(buttonPanel);
        }
        return this;
    }


    public BydAlertDialog setCustomTitle(View titleLayout) {
        if (mController != null) {
            // The title panel is made visible before the custom title is set, as setTitle does
            // too.
            mController.setVisible(mController.mTitlePanel, true);
            mController.setCustomTitle(titleLayout);
        }
        return this;
    }

    public BydAlertDialog setIconClickListener(View.OnClickListener mOnClickListener) {
        if (mController != null) {
            mController.setOnClickListener(mOnClickListener);
        }
        return this;
    }

    public BydAlertDialog setMessage(CharSequence message) {
        // Ignored once setView has supplied custom content; the flag is set only when the message
        // is actually applied.
        if (mController != null && !mIsSetView) {
            mIsSetMessage = true;
            mController.setVisible(mController.mDefaultContentPanel, true);
            mController.setMessage(message);
        }
        return this;
    }

    public BydAlertDialog setTitle(@DrawableRes int iconId, CharSequence title) {
        setTitle(ContextCompat.getDrawable(getContext(), iconId), title);
        return this;
    }

    public BydAlertDialog setTitle(Drawable icon, CharSequence title) {
        if (mController != null) {
            mController.setVisible(mController.mTitlePanel, true);
            mController.setTitle(icon, title);
        }
        return this;
    }

    public BydAlertDialog setView(int layoutResId) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no parent, so layout_ attributes on the root element are not turned into
        // layout params.
        View view = inflater.inflate(layoutResId, null);
        setView(view);
        return this;
    }

    public BydAlertDialog setView(View contentView) {
        // Skipped if setMessage already ran; the custom content panel is made visible before the
        // view is handed over.
        if (mController != null && !mIsSetMessage) {
            mIsSetView = true;
            mController.setVisible(mController.mCustomContentPanel, true);
            mController.setView(contentView);
        }
        return this;
    }

    @Override
    public void show() {
        super.show();
        // One listener is reused across shows; unregistering before registering leaves a single
        // registration however often show() is called.
        if (mComponentCallbackListener == null) {
            mComponentCallbackListener = new ComponentCallbackListener();
        }
        //注册监听
        getContext().unregisterComponentCallbacks(mComponentCallbackListener);
        getContext().registerComponentCallbacks(mComponentCallbackListener);
        //绑定监听
        mComponentCallbackListener.setOnUiModeChangeListener(newConfig -> {
            // Re-bound on every show, replacing the earlier lambda; despite the listener's name,
            // every configuration change is forwarded, not only ui mode changes.
            if (mController != null) {
                mController.onConfigurationChanged(newConfig);
            }
        });
    }

    /**
     * The dialog exists as soon as the Builder does, so each setter changes it directly and
     * create() returns that same object on every call. P holds a ContextThemeWrapper using a
     * freshly resolved style, used here to look up button text ids, and a reference to the
     * dialog's controller.
     */
    public static class Builder {
        private final BydAlertController.AlertParams P;
        private BydAlertDialog mDialog;

        public Builder(Context context) {
            mDialog = new BydAlertDialog(context);
            P = new BydAlertController.AlertParams(new ContextThemeWrapper(context,
                    resolveDialogTheme(context)), mDialog.mController);
        }

        public BydAlertDialog create() {
            return mDialog;
        }


        public Builder setButtonPanel(View buttonPanel) {
            if (mDialog != null) {
                mDialog.setButtonPanel(buttonPanel);
            }
            return this;
        }

        public Builder setCustomTitle(View customTitleView) {
            if (mDialog != null) {
                mDialog.setCustomTitle(customTitleView);
            }
            return this;
        }


        public Builder setIconClickListener(View.OnClickListener mOnClickListener) {
            if (mDialog != null) {
                mDialog.setIconClickListener(mOnClickListener);
            }
            return this;
        }


        public Builder setMessage(CharSequence message) {
            if (mDialog != null) {
                mDialog.setMessage(message);
            }
            return this;
        }


        /**
         * Int overloads look up text in P's themed context; overloads without isClickToClose pass
         * true. Neutral and positive buttons follow the same chain.
         */
        public Builder setNegativeButton(@StringRes int textId, final DialogInterface.OnClickListener listener) {
            setNegativeButton(P.mContext.getText(textId), listener);
            return this;
        }


        public Builder setNegativeButton(@StringRes int textId, boolean isClickToClose, final DialogInterface.OnClickListener listener) {
            setNegativeButton(P.mContext.getText(textId), isClickToClose, listener);
            return this;
        }


        public Builder setNegativeButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            setNegativeButton(text, true, listener);
            return this;
        }


        /**
         * Writes text, listener and close flag onto the controller and shows the button panel; a
         * later call for the same button replaces all three. The neutral and positive variants
         * work the same way on their own fields.
         */
        public Builder setNegativeButton(CharSequence text, boolean isClickToClose, final DialogInterface.OnClickListener listener) {
            WeakReference<BydAlertController> alertRef = P.mAlertRef;
            if (alertRef != null) {
                P.mAlertRef.get().setVisible(P.mAlertRef.get().mButtonPanel, true);
                P.mAlertRef.get().mButtonNegativeText = text;
                P.mAlertRef.get().mNegativeButtonListener = listener;
                P.mAlertRef.get().mIsClickNegativeBtnToClose = isClickToClose;
            }
            return this;
        }


        public Builder setNeutralButton(@StringRes int textId, final DialogInterface.OnClickListener listener) {
            setNeutralButton(P.mContext.getText(textId), listener);
            return this;
        }


        public Builder setNeutralButton(@StringRes int textId, boolean isClickToClose, final DialogInterface.OnClickListener listener) {
            setNeutralButton(P.mContext.getText(textId), isClickToClose, listener);
            return this;
        }


        public Builder setNeutralButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            setNeutralButton(text, true, listener);
            return this;
        }


        public Builder setNeutralButton(CharSequence text, boolean isClickToClose, final DialogInterface.OnClickListener listener) {
            WeakReference<BydAlertController> alertRef = P.mAlertRef;
            if (alertRef != null) {
                P.mAlertRef.get().setVisible(P.mAlertRef.get().mButtonPanel, true);
                P.mAlertRef.get().mButtonNeutralText = text;
                P.mAlertRef.get().mNeutralButtonListener = listener;
                P.mAlertRef.get().mIsClickNeutralBtnToClose = isClickToClose;
            }
            return this;
        }


        public Builder setPositiveButton(@StringRes int textId, final DialogInterface.OnClickListener listener) {
            setPositiveButton(P.mContext.getText(textId), listener);
            return this;
        }


        public Builder setPositiveButton(@StringRes int textId, boolean isClickToClose, final DialogInterface.OnClickListener listener) {
            setPositiveButton(P.mContext.getText(textId), isClickToClose, listener);
            return this;
        }


        public Builder setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            setPositiveButton(text, true, listener);
            return this;
        }


        public Builder setPositiveButton(CharSequence text, boolean isClickToClose, final DialogInterface.OnClickListener listener) {
            WeakReference<BydAlertController> alertRef = P.mAlertRef;
            if (alertRef != null) {
                P.mAlertRef.get().setVisible(P.mAlertRef.get().mButtonPanel, true);
                P.mAlertRef.get().mButtonPositiveText = text;
                P.mAlertRef.get().mPositiveButtonListener = listener;
                P.mAlertRef.get().mIsClickPositiveBtnToClose = isClickToClose;
            }
            return this;
        }

        public Builder setTitle(@DrawableRes int iconId, CharSequence title) {
            if (mDialog != null) {
                mDialog.setTitle(iconId, title);
            }
            return this;
        }

        public Builder setTitle(Drawable icon, CharSequence title) {
            if (mDialog != null) {
                mDialog.setTitle(icon, title);
            }
            return this;
        }


        public Builder setView(int layoutResId) {
            if (mDialog != null) {
                mDialog.setView(layoutResId);
            }
            return this;
        }

        public Builder setView(View contentView) {
            if (mDialog != null) {
                mDialog.setView(contentView);
            }
            return this;
        }


        /**
         * Shows the dialog and returns it, so calling create() first is not needed.
         */
        public BydAlertDialog show() {
            mDialog.show();
            return mDialog;
        }
    }

    /**
     * Forwards configuration changes to one listener at a time; with no listener set they are
     * dropped.
     */
    public static class ComponentCallbackListener implements ComponentCallbacks {
        private OnUiModeChangeListener listener;

        @Override
        public void onConfigurationChanged(@NonNull Configuration newConfig) {
            if (listener != null) {
                listener.onUiModeChanged(newConfig);
            }
        }

        public void setOnUiModeChangeListener(OnUiModeChangeListener listener) {
            this.listener = listener;
        }

        public interface OnUiModeChangeListener {
            void onUiModeChanged(Configuration newConfig);
        }


        @Override
        public void onLowMemory() {

        }
    }

}
