/*
 * A dialog button that reports text changes to one optional listener, passing the new text as a
 * String.
 */
package com.fenvevia.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BydAlertDialogButton extends BydButton {

    private OnTextChangeListener mListener;

    public BydAlertDialogButton(@NonNull Context context) {
        this(context, null);
    }

    public BydAlertDialogButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BydAlertDialogButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void removeOnTextChangeListener() {
        if (mListener != null) {
            mListener = null;
        }
    }

    public void setOnTextChangeListener(@NonNull OnTextChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void setText(@Nullable CharSequence text, @Nullable TextView.BufferType type) {
        // Notified after the text is applied. The call TextView makes while constructing comes
        // before any listener can be set, so it goes unreported. Null text is reported as an empty
        // string, so the listener never receives null.
        super.setText(text, type);
        if (mListener != null) {
            mListener.onTextChanged(this, text != null ? text.toString() : "");
        }
    }

    public interface OnTextChangeListener {
        void onTextChanged(@NonNull BydAlertDialogButton view, @Nullable String text);
    }
}
