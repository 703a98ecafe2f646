/*
 * Shows single-line toast messages through one shared, preconfigured FloatingToast builder. Every
 * show or showTips overload first resolves its text and returns silently on a null context or
 * empty text. It then, under mLock, sets the mode or duration and a fixed top margin on the
 * builder and displays the toast the builder returns. That toast is kept in the static toast field
 * so dismiss can cancel the most recently shown one. init must run first, since the resource-id
 * overloads read strings from appContext and show(String) uses it as the context.
 */
package com.lordaren.ktv.widget;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.lordaren.ktv.buildaar.R;

@Keep
public class KGToast {

    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;
    /**
     * 高音质图标
     */
    public static final int TOAST_HQ_ICON = 2;
    /**
     * 故障图标
     */
    public static final int TOAST_WARNING_ICON = 1;
    /**
     * 正确图标
     */
    public static final int TOAST_SUCC_ICON = 0;
    /**
     * 超高音质图标
     */
    public static final int TOAST_SQ_ICON = 3;
    private static final String TAG = "QQToast";
    /**
     * Last toast shown; replaced by each show or showTips and read by dismiss, always under mLock.
     */
    public static FloatingToast toast;

    /**
     * Guards both the toast field and the shared BUILDER, whose settings each call changes just
     * before building a toast.
     */
    private static final Object mLock = new Object();

    private static final ToastBuilder BUILDER;
    private static Context appContext;

    static {
        // Static defaults: fade on, top gravity, short mode; later calls set mode or duration and
        // the top margin per toast.
        BUILDER = new ToastBuilder();
        BUILDER.setFadeEnabled(true)
                .setGravity(Gravity.TOP)
                .setMode(LENGTH_SHORT);
    }

    public static void dismiss() {
        synchronized (mLock) {
            if (toast != null) {
                toast.cancel();
            }
        }
    }

    /**
     * Converts density-independent pixels to pixels with the display density and truncates; 145 dp
     * at density 1.5 is 217.5, returned as 217.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    private static int getToastWindowMarginTop(Context c) {
        return dp2px(c, 145f);
    }

    public static void init(Application application) {
        appContext = application;
    }

    /**
     * Before init, appContext is null and the getString call below throws a NullPointerException.
     */
    public static void show(int mCode) {
        show(appContext, mCode);
    }

    public static void show(Context mContext, int mCode) {
        show(mContext, appContext.getString(mCode));
    }

    public static void show(Context mContext, int mCode, int mWhich) {
        show(mContext, appContext.getString(mWhich));
    }

    public static void show(Context mContext, int which, String content) {
        show(mContext, content, LENGTH_SHORT);
    }

    public static void show(Context mContext, String content) {
        show(mContext, content, LENGTH_SHORT);
    }

    public static void show(Context mContext, String content, int mode) {

        if (mContext == null || TextUtils.isEmpty(content)) {
            return;
        }
        synchronized (mLock) {
            toast = BUILDER.setMode(mode).setTopMargin(KGToast.getToastWindowMarginTop(mContext)).show2(content);
            toast.show();
        }
    }


    /**
     * Before init, appContext is null, so this returns without showing anything.
     */
    public static void show(String content) {
        show(appContext, content);
    }

    public static void showTips(Context mContext, int mCode, long duration) {
        showTips(mContext, appContext.getString(mCode), duration);
    }

    public static void showTips(Context mContext, String text, long duration) {

        if (mContext == null || TextUtils.isEmpty(text)) {
            return;
        }
        synchronized (mLock) {
            toast = BUILDER.setDuration2(duration).setTopMargin(KGToast.getToastWindowMarginTop(mContext)).show2(text);
            toast.show();
        }
    }

    public static class ToastBuilder extends FloatingToast.Builder {

        private ToastBuilder() {
        }

        @Override
        public View createView(Context context, FloatingToast toast, View existingContentView, FrameLayout parentLayoutForContentView) {
            View contentView;

            if (existingContentView == null) {
                // Inflated without a parent, so the layout root's own layout params are not
                // applied; when an existing content view is passed in it is reused and only its
                // text is replaced.
                contentView = LayoutInflater.from(context).inflate(R.layout.kg_toast_layout, null);
            } else {
                contentView = existingContentView;
            }
            ((TextView) contentView.findViewById(R.id.text_toast)).setText(toast.getText());

            return contentView;
        }
    }
}
