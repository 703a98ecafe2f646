/*
 * Plays a one-shot Lottie animation for collecting or uncollecting an item and hides a sibling
 * favorite icon while it runs. The view starts GONE. startAnimation shows it and posts startAnim,
 * which loads the matching raw composition asynchronously and plays it if the view is still
 * attached. The listener added in init hides the sibling iv_favorite_img on start and restores it
 * on end or cancel, forwarding start and end to the caller's MYAnimatorListener.
 * onDetachedFromWindow, which the end callback also calls, hides the view and drops that listener.
 */
package com.fenvevia.karaoke.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;

import zenvivik.compat.Logger3;

public class CollectLotteriesView extends LottieAnimationView {

    public String TAG = getClass().getSimpleName();

    public static final int ANIMATION_RUN_COLLECT = 1;
    public static final int ANIMATION_RUN_CANCEL_COLLECT = -1;
    public static final int ANIMATION_NORMAL = 0;

    /**
     * Set on each run in startAnim and cleared on detach, so only the most recent caller receives
     * callbacks.
     */
    private MYAnimatorListener mMyAnimatorListener;
    private int rawResId;

    public CollectLotteriesView(Context context) {
        this(context, null);
    }

    public CollectLotteriesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectLotteriesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private static int getAnimationRawId(boolean isCollect) {
        return isCollect ? R.raw.collect_animator : R.raw.cancel_collect_animator;
    }


    private void init() {
        // Hidden until startAnimation is called, so the view takes no layout space while idle.
        setVisibility(GONE);
        addAnimatorListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                Logger3.debug(TAG, "addAnimatorListener-->onAnimationStart");
                if (mMyAnimatorListener != null) {
                    mMyAnimatorListener.onAnimationStart();
                }
                setImageFavoriteVisible(false);
            }

            @Override
            public void onAnimationPause(Animator animation) {
                Logger3.debug(TAG, "addAnimatorListener-->onAnimationPause");

            }

            @Override
            public void onAnimationResume(Animator animation) {
                Logger3.debug(TAG, "addAnimatorListener-->onAnimationResume");

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Logger3.debug(TAG, "addAnimatorListener-->onAnimationRepeat");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger3.debug(TAG, "addAnimatorListener-->onAnimationEnd");
                if (mMyAnimatorListener != null) {
                    mMyAnimatorListener.onAnimationEnd();
                }
                // Reuses the detach path to hide the view and release the caller's listener once
                // the animation has played; the caller is notified first, so it still receives the
                // end.
                onDetachedFromWindow();
                setImageFavoriteVisible(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Logger3.debug(TAG, "addAnimatorListener-->onAnimationCancel, isShown=" + isShown());
                // Cancel restores the icon but neither notifies the caller's listener nor hides
                // the view.
                setImageFavoriteVisible(true);
            }

        });
    }

    /**
     * Searches the direct parent's subtree for the icon; INVISIBLE keeps its layout space, so
     * nothing shifts while the animation covers it.
     */
    private void setImageFavoriteVisible(boolean visible) {
        ViewGroup viewGroup = (ViewGroup) getParent();
        if (viewGroup != null) {
            View favoriteImage = viewGroup.findViewById(R.id.iv_favorite_img);
            if (favoriteImage != null) {
                favoriteImage.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    private void startAnim(boolean isCollect, MYAnimatorListener myAnimatorListener) {
        // Posting defers these checks to a later main-thread pass, after the visibility change
        // made in startAnimation.
        post(() -> {
            if (!isAttachedToWindow()) {
                return;
            }
            setScale(1f);

            // isShown is false if any ancestor is hidden; in that case nothing plays and the icon
            // is left as it is.
            if (!isShown()) return;
            mMyAnimatorListener = myAnimatorListener;
            try {
                LottieCompositionFactory
                        .fromRawRes(Utils.getApp(), getAnimationRawId(isCollect))
                        .addListener(result -> {
                            // The load finishes later, so attachment is checked again, and a view
                            // detached in the meantime ignores the result.
                            if (result != null && isAttachedToWindow()) {
                                setComposition(result);
                                playAnimation();
                            }
                        });
            } catch (Exception e) {
                // Only exceptions raised while starting the load land here.
                Logger3.info(TAG, "Failed to load Lottie composition: " + e.getMessage());
            }


        });
    }


    public void startAnimation(boolean isCollect, MYAnimatorListener myAnimatorListener) {
        setVisibility(VISIBLE);
        startAnim(isCollect, myAnimatorListener);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setVisibility(GONE);
        // 取消所有动画
        clearAnimation();
        mMyAnimatorListener = null;
    }


    public interface MYAnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();
    }


}
