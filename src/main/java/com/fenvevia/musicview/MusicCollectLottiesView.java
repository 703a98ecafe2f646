/*
 * Extends the Lottie animation view with two callback slots, both fed by one animator listener
 * added at construction. listener is an optional extra observer, set through
 * MusicCollect.setAnimatorListener, and hears start and end only. callback is replaced by every
 * playRawAnimation call and hears start, end and cancel. playRawAnimation loads the raw
 * composition asynchronously and starts playback only when it arrives, so start events come after
 * loading.
 */
package com.fenvevia.musicview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.blankj.utilcode.util.Utils;

import zenvivik.compat.MusicWidgetLog;

public class MusicCollectLottiesView extends LottieAnimationView {
    public AnimationCallback listener;
    public AnimationCallback callback;

    public interface AnimationCallback {
        void onAnimationCancel();

        void onAnimationEnd();

        void onAnimationStart();
    }

    public MusicCollectLottiesView(Context context) {
        super(context);
        init(null);
    }

    public MusicCollectLottiesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MusicCollectLottiesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        // Added once per view, so every composition later played here reports through this same
        // adapter.
        addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (MusicCollectLottiesView.this.listener != null) {
                    MusicCollectLottiesView.this.listener.onAnimationEnd();
                }
                callback.onAnimationEnd();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (MusicCollectLottiesView.this.listener != null) {
                    MusicCollectLottiesView.this.listener.onAnimationStart();
                }
                callback.onAnimationStart();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                callback.onAnimationCancel();
            }
        });
    }

    public void playRawAnimation(AnimationCallback callback, int rawID) {
        MusicWidgetLog.logDebug("MusicCollectLottiesView.startAnim");
        // Stored before loading begins, so this playback's start event reaches the new callback;
        // any earlier callback gets no further events from this view.
        this.callback = callback;
        LottieCompositionFactory.fromRawRes(Utils.getApp(), rawID).addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition composition) {
                // A null result plays nothing and leaves the current composition in place.
                if (composition != null) {
                    MusicCollectLottiesView.this.setComposition(composition);
                    MusicCollectLottiesView.this.playAnimation();
                }
            }
        });
    }

}
