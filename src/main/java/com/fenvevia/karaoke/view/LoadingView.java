/*
 * Overlay that shows a spinning loading image with a tip line, and hides itself whenever it is not
 * spinning. Construction inflates loading_layout, then applies the isRotate, space and text
 * attributes. setRotate drives both the rotation and the visibility, so isRotating mirrors whether
 * the view is shown. setText falls back to a default hint when it is given no text.
 */
package com.fenvevia.karaoke.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;

import zenvivik.compat.TextEllipsisUtils;

public class LoadingView extends ConstraintLayout {
    /**
     * Last value passed to setRotate; true means the view is visible and spinning.
     */
    public boolean isRotating = false;

    public LoadingView(@NonNull Context context) {
        this(context, null);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

        // Attributes are applied only after init has inflated the layout, because setRotate and
        // the space handling look up the inflated children.
        TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
        boolean isRotate = styled.getBoolean(R.styleable.LoadingView_isRotate, false);

        boolean isSpace = styled.getBoolean(R.styleable.LoadingView_space, false);

        String value = styled.getString(R.styleable.LoadingView_text);

        styled.recycle();
        setRotate(isRotate);

        // The space flag removes the top and bottom margins of the middle_space child.
        if (isSpace) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) findViewById(R.id.middle_space).getLayoutParams();

            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;

            findViewById(R.id.middle_space).setLayoutParams(layoutParams);
        }

        ImageView loadingImage = findViewById(R.id.loading_image);
        if (loadingImage != null) {
            Drawable loadingImageDrawable = AppCompatResources.getDrawable(Utils.getApp(), R.drawable.ic_loading);
            loadingImage.setImageDrawable(loadingImageDrawable);
        }
        TextView textView = findViewById(R.id.loading_tip);
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.loading_tip_color));
        }
        // A missing text attribute gives null here, which setText turns into the default hint.
        setText(value);
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.loading_layout, this, true);
        // Starts hidden; only setRotate(true), directly or through the isRotate attribute, makes
        // it visible.
        setVisibility(GONE);
    }

    public boolean getRotating() {
        return isRotating;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view that is already visible when it is attached gets its rotation started again
        // through setRotate(true).
        if (getVisibility() == VISIBLE) {
            setRotate(true);
        }
    }

    /**
     * The rotate_infinite animation runs with a linear interpolator, which keeps the speed
     * constant; stopping clears the animation before hiding the view.
     */
    public void setRotate(boolean isRotate) {
        ImageView loadingImage = findViewById(R.id.loading_image);
        this.isRotating = isRotate;
        if (isRotate) {
            setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(loadingImage.getContext(), R.anim.rotate_infinite);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            loadingImage.startAnimation(animation);
        } else {
            loadingImage.clearAnimation();
            setVisibility(GONE);
        }
    }

    /**
     * Non-empty text is set at once. Null or empty text posts the loading_hint string to the
     * message queue, so it is applied after the current UI-thread work finishes.
     */
    public void setText(String value) {
        TextView textView = findViewById(R.id.loading_tip);
        if (!TextUtils.isEmpty(value)) {
            textView.setText(value);
        }else {
            post(()->{
                if (textView != null ) {
                    textView.setText(TextEllipsisUtils.getString(R.string.loading_hint));
                }
            });
        }
    }

}
