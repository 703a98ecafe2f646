/*
 * Panel with a centered 60dp image that either spins a loading ring or shows a disconnected icon.
 * It reuses the isRotate attribute from LoadingView. setRotate picks the image and the animation
 * and then applies the visibility it is given. Detaching from the window stops the spin and hides
 * the panel.
 */
package com.fenvevia.karaoke.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.karaoke.R;
import com.fenvevia.widget.BydProgressBar;

import zenvivik.compat.DimensionUtil;

public class QRLoadingView extends FrameLayout {
    public boolean isRotating = false;
    private ImageView imageView;

    private BydProgressBar bydProgressBar;

    public QRLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public QRLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

        TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
        boolean isRotate = styled.getBoolean(R.styleable.LoadingView_isRotate, false);

        styled.recycle();
        // Passing VISIBLE means the panel is shown after construction whether or not it spins.
        setRotate(isRotate, VISIBLE);
    }

    private void init() {
        setBackgroundResource(R.drawable.uikit_bg);

        imageView = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(DimensionUtil.dpToPx(60.0F), DimensionUtil.dpToPx(60.0F));
        layoutParams.gravity = Gravity.CENTER;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView, layoutParams);
    }

    public boolean getRotating() {
        return isRotating;
    }

    @Override
    public void onDetachedFromWindow() {
        // Clears the animation and hides the panel before the superclass detach runs.
        setRotate(false, GONE);
        super.onDetachedFromWindow();
    }

    /**
     * The visibility argument is applied last and overrides the VISIBLE set while starting the
     * spin. So setRotate(true, GONE) ends hidden with the animation started, and setRotate(false,
     * VISIBLE) shows the disconnect icon.
     */
    public void setRotate(boolean isRotate, int visibility) {
        isRotating = isRotate;
        if (isRotate) {
            setVisibility(VISIBLE);
            imageView.setImageResource(R.drawable.loading_round);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_infinite);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            imageView.startAnimation(animation);
        } else {
            imageView.clearAnimation();
            imageView.setImageResource(R.drawable.socket_disconnect);
        }
        setVisibility(visibility);
    }

}
