/*
 * Lays a looping Lottie particles animation over a seek bar and shifts it sideways as the bar
 * reports a width. init adds a horizontal LinearLayout at child index 0 that holds the particles
 * view, parked fully left of its slot by a negative margin. Each measure pass casts the child at
 * index 1 to MusicSeekBar and gives it a ParticlesProgressListener, whose callback rewrites the
 * particles view's left margin. setParticlesAnimationState reloads the animation and plays or
 * pauses it.
 */
package com.fenvevia.musicview;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SizeUtils;

import zenvivik.compat.ConstantHolder;
import zenvivik.compat.MusicWidgetLog;

public class MusicParticlesSeekBar extends ConstraintLayout {
    public String logTag = getClass().getSimpleName();
    public LottieAnimationView particlesView;
    public int particlesWidth;
    /**
     * Field initializers run before the constructor body, so init sees true here and starts
     * playback.
     */
    public boolean particlesPlaying = true;

    /**
     * This constructor calls init like the others, so a seek bar added afterwards sits at index 1.
     */
    public MusicParticlesSeekBar(@NonNull Context context) {
        super(context);
        init();
    }

    public MusicParticlesSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MusicParticlesSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        ConstraintLayout.LayoutParams clp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        //添加LinearLayout
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout, clp);

        particlesView = new LottieAnimationView(getContext());
        particlesView.setAnimation(R.raw.mv_fancy_lottie_progress_particles);
        // Loops without end; only setParticlesAnimationState pauses it.
        particlesView.setRepeatCount(ValueAnimator.INFINITE);
        if (particlesPlaying) {
            particlesView.playAnimation();
        } else {
            particlesView.pauseAnimation();
        }
        particlesView.setVisibility(VISIBLE);
        particlesWidth = SizeUtils.dp2px(70);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(particlesWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        // A left margin equal to minus the view's own width places it just outside the left edge
        // until the first progress callback.
        llp.leftMargin = -particlesWidth;
        linearLayout.addView(particlesView, llp);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + logTag, "onMeasure widthMeasureSpec = " + widthMeasureSpec + " heightMeasureSpec = " + heightMeasureSpec);
        // Precondition: the child at index 1 must be a MusicSeekBar, or the cast throws; a new
        // listener is created on every measure pass.
        MusicSeekBar seekBar = (MusicSeekBar) getChildAt(1);
        seekBar.setOnProgressBarRightChangeListener(new ParticlesProgressListener());
    }

    public void setParticlesAnimationState(boolean particlesPlaying) {
        this.particlesPlaying = particlesPlaying;
        // particlesView is null only before init has run; in that case the call just records the
        // flag.
        if (particlesView != null) {
            particlesView.setAnimation(R.raw.mv_fancy_lottie_progress_particles);
            if (particlesPlaying) {
                particlesView.playAnimation();
            } else {
                particlesView.pauseAnimation();
            }
        }
    }

    /**
     * Inner and non-static, so it reads particlesView and particlesWidth of the owning seek bar.
     */
    public class ParticlesProgressListener implements MusicSeekBar.RightProgressListener {
        public String logTag = getClass().getSimpleName();

        private ParticlesProgressListener() {
        }

        @Override
        public void onRightProgressChanged(int width) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) particlesView.getLayoutParams();
            // The margin is in pixels. At density 2, particlesWidth is 140, so width 300 gives 300
            // - 140 + 14 = 174; when ConstantHolder returns 8 it becomes 300 - 80 = 220 instead.
            // The 14 and 80 are raw pixels, not dp.
            layoutParams.leftMargin = width - particlesWidth + 14;

            if(ConstantHolder.getValue() == 8) {
                layoutParams.leftMargin = width - 80;
            }

           particlesView.setLayoutParams(layoutParams);
        }
    }
}
