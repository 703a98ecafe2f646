/*
 * Shows a save or publish dialog that continues by itself after a three-second countdown, unless
 * the user presses the button, goes back or cancels first. onCreate starts the countdown, and each
 * tick reposts itself on the tip view until it dismisses the dialog. The button, back, cancel and
 * countdown paths all report to the listener and then clear it, so it hears about only one
 * outcome. Set the listener before showing, and use show(int) so the icon and title match the
 * type.
 */
package com.lordaren.ktv.module.play.scene;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.widget.MiddleTextButton;
import com.lordaren.ktv.widget.dialog.BaseDialog;

public class KtvPublishDialog extends BaseDialog implements DialogInterface.OnCancelListener {

    public static final int DIALOG_TYPE_SAVE = 0;
    public static final int DIALOG_TYPE_PUBLISH = 1;

    private MiddleTextButton mContinueBtn;
    private ImageView mIcon;
    private TextView mTitle;
    private TextView mTipText;

    /**
     * Trace: ticks at 1 s and 2 s show 2 and 1, and the tick at 3 s dismisses and continues.
     */
    private int mCountDown = 3;
    private Context mContext;
    /**
     * A single field instance, so the same Runnable is posted on every tick.
     */
    private Runnable runnable = () -> countDown();
    private PublishDialogInterface mListener;

    public KtvPublishDialog(@NonNull Context context) {
        super(context, R.style.Standard_Dialog);
        mContext = context;
    }

    private void countDown() {
        if (mCountDown > 1) {
            mCountDown--;
            mTipText.postDelayed(runnable, 1000);
            mTipText.setText(mContext.getResources().getString(R.string.publish_dialog_count_tip, mCountDown));
        } else {
            dismiss();
            if (mListener != null) {
                mListener.onContinueClick();
                // Clearing the listener stops later paths such as onCancel from reporting again.
                mListener = null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mListener != null) {
            // Passes true so the listener can tell a back press from a cancel made any other way.
            mListener.onBackOrCancelClick(true);
            mListener = null;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (mListener != null) {
            mListener.onBackOrCancelClick(false);
            mListener = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.layout_publish_dialog, null));

        mIcon = findViewById(R.id.publish_icon);
        mTitle = findViewById(R.id.publish_title);
        mContinueBtn = findViewById(R.id.publish_btn);
        mTipText = findViewById(R.id.publish_time_tip);

        mContinueBtn.setText(R.string.publish_dialog_button_text);
        mContinueBtn.setOnClickListener((view) -> {
            dismiss();
            if (mListener != null) {
                mListener.onContinueClick();
                mListener = null;
            }
        });
        // Routes cancellation that is not a back press to onCancel, which reports false.
        setOnCancelListener(this);
        // onCreate runs on the first show, so the countdown starts as soon as the dialog appears.
        mTipText.postDelayed(runnable, 1000);
    }

    public void setPublishListener(PublishDialogInterface listener) {
        mListener = listener;
    }

    /**
     * super.show() runs onCreate the first time, so the views exist before they are set below. Any
     * type other than DIALOG_TYPE_SAVE gets the publish icon and title.
     */
    public void show(int type) {
        super.show();
        if (mContinueBtn != null) {
            mContinueBtn.requestFocus();
        }
        if (type == DIALOG_TYPE_SAVE) {
            mIcon.setBackgroundResource(R.drawable.save_icon);
            mTitle.setText(R.string.publish_dialog_title_save);
        } else {
            mIcon.setBackgroundResource(R.drawable.publish_icon);
            mTitle.setText(R.string.publish_dialog_title_publish);
        }
    }

    public interface PublishDialogInterface {
        void onBackOrCancelClick(boolean isBackPressed);

        void onContinueClick();
    }
}
