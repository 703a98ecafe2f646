/*
 * Singer cell that inflates a layout with an avatar, a name and a container. While attached, it
 * hears every focus change in the window. It animates the container toward a scale of 1.15 when
 * focus is inside this item and back when focus is not. Clicks are set on the container rather
 * than on the whole cell.
 */
package com.lordaren.ktv.plugin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordaren.ktv.buildaar.R;

public class SingerItemLayout extends FrameLayout {

    /**
     * Runs for focus changes anywhere in the window, so each cell must check hasFocus itself
     * rather than rely on the old and new views.
     */
    private final ViewTreeObserver.OnGlobalFocusChangeListener focusListener = new ViewTreeObserver.OnGlobalFocusChangeListener() {

        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            if (scaleOnFocus) {
                FocusAnimatorKt.animateFocus(getSingerContainer(), hasFocus(), 1.15f);
            }
        }
    };
    private ImageView avatarView;
    private TextView nameView;
    private View containerView;
    private boolean scaleOnFocus = true;

    public SingerItemLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public SingerItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflates into this frame; the lookups below return null if the layout lacks those ids.
        View.inflate(getContext(), R.layout.ktv_singer_item_layout, this);
        avatarView = findViewById(R.id.ktv_singer_item_avatar);
        nameView = findViewById(R.id.ktv_singer_item_name);
        containerView = findViewById(R.id.ktv_singer_container);
    }

    public View getSingerContainer() {
        return containerView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so a detached cell stops animating and is not kept by
        // the observer.
        getViewTreeObserver().addOnGlobalFocusChangeListener(focusListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalFocusChangeListener(focusListener);
    }

    public void setSingerItemClickListener(OnClickListener listener) {
        // Only taps on the container trigger the listener, not taps on the padding around it.
        containerView.setOnClickListener(listener);
    }
}
