/*
 * Builds a dark message dialog in code: a centred white message above a row holding a confirm
 * button and, for TYPE_CONFIRM_CANCEL with a non-empty cancel text, a cancel button. Texts and
 * type are fixed at construction. setClickListener can be called at any time before a click,
 * because each click reads the listener when it happens. Confirm, cancel and the back key only
 * call the listener, and closing the dialog is left to it.
 */
package com.lordaren.ktv.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.widget.dialog.BaseDialog;

/**
 * A message with a confirm button and, for type 0, a cancel button; type 1 shows only the confirm
 * button. The buttons and the back key go to the ClickListenerInterface; the dialog does not close
 * by itself.
 */
public class KGDialog extends BaseDialog {

    public static final int TYPE_CONFIRM_CANCEL = 0;
    public static final int TYPE_CONFIRM = 1;

    private final String content;
    private final String confirmText;
    private final String cancelText;
    private final int type;
    private ClickListenerInterface clickListener;

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();

        void onKeyBack();
    }

    public KGDialog(Context context, String content, String confirmText, String cancelText, int type) {
        super(context, R.style.Standard_Dialog);
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.type = type;
        // Not cancelable, so a touch outside does not dismiss it; the back key is caught in
        // onKeyDown instead.
        setCancelable(false);
    }

    public void setClickListener(ClickListenerInterface listener) {
        clickListener = listener;
    }

    /** True when the activity is finishing or already destroyed. */
    public static boolean isActivityDestroyed(Activity activity) {
        // A null activity also counts as destroyed.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // 24 dp converted to pixels with the screen density; at density 2.0 this gives 48 px, used
        // for the outer padding and the gap above the buttons.
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.parseColor("#FF2B2B30"));

        TextView message = new TextView(context);
        message.setText(content);
        message.setTextColor(Color.WHITE);
        message.setTextSize(20);
        message.setGravity(Gravity.CENTER);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        buttons.setPadding(0, padding, 0, 0);
        Button confirm = new Button(context);
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.doConfirm();
            }
        });
        buttons.addView(confirm);
        // Type 0 with a null or empty cancel text also shows only the confirm button.
        if (type == TYPE_CONFIRM_CANCEL && !TextUtils.isEmpty(cancelText)) {
            Button cancel = new Button(context);
            cancel.setText(cancelText);
            cancel.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.doCancel();
                }
            });
            buttons.addView(cancel);
        }
        root.addView(buttons);
        setContentView(root);
        // Focus goes to confirm after the content is set, so key navigation starts from that
        // button.
        confirm.requestFocus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed even when no listener is set, so the dialog stays open; every other key
        // keeps the default Dialog handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (clickListener != null) {
                clickListener.onKeyBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
