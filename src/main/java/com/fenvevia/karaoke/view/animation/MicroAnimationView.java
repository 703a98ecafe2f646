/*
 * Drives an animated image button whose image and animation switch between indexed "bullet"
 * states, and which can also play a one-off animation on a short tap. setImageBullet and
 * setAnimationBullet fill parallel arrays, and the latter also preloads each animation into a
 * cache keyed by raw resource id. loadBullect and trigger then select an index: trigger plays the
 * previous index's animation and switches to the requested index in the end callback. The playing
 * flag gates setImageResource and setAnimation, so changes asked for mid-play are dropped unless
 * loadBullect cancels first. The arrays must be set before trigger is called.
 */
package com.fenvevia.karaoke.view.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.fenvevia.karaoke.R;
import com.fenvevia.widget.BydImageView;

import java.util.HashMap;

public class MicroAnimationView extends BydImageView {
    private static final String TAG = "MicroAnimationView";
    /**
     * Index to load once the running trigger animation ends; -1 means no trigger is pending.
     */
    private int expectBulletIndexAfterTrigger = -1;
    /**
     * One-shot mode: each play disables further plays until ableAnimation is called; it is also
     * the starting value of disableAnimation.
     */
    private boolean needSetDisableAnimation;
    /**
     * Parallel arrays indexed by bullet state, drawable ids here and raw animation ids in
     * animationBullet; isTriggerable requires equal lengths.
     */
    private int[] imageBullet;
    private int[] animationBullet;
    /**
     * Compositions keyed by raw resource id and filled asynchronously, so a setAnimation call made
     * before a load finishes falls back to loading by id.
     */
    private HashMap<Integer, LottieComposition> bulletMap;

    public MicroAnimationView(Context context) {
        this(context, null);
    }

    public MicroAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Last applied animation and image ids; the setters skip a call that repeats them, and a
     * configuration change zeroes both so the next call reloads.
     */
    private int aniRes;
    private int imgRes;
    private boolean disableLongClick;
    /**
     * Tap detection state: last pointer position, accumulated absolute movement and press start
     * time.
     */
    private float downX;
    private float downY;
    private long currentMS;
    private float moveY;
    private float moveX;
    /**
     * When set, the listener given to setOnClickListener is held in clickListener and runs only
     * when an animation ends.
     */
    private boolean callClickAfterAnimation;
    private boolean disableAnimation;
    private LottieComposition aniComposition;
    private OnClickListener clickListener;
    /**
     * When set, a tap does not play aniRes; only trigger or a direct play call animates.
     */
    private boolean notPerform;
    /**
     * True from playMicroAnimation until the animation ends or is cancelled.
     */
    private boolean playing;

    public MicroAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Attributes absent from the layout keep the field defaults of 0 or false.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MicroAnimationView);
        if (typedArray.hasValue(R.styleable.MicroAnimationView_mav_ani)) {
            aniRes = typedArray.getResourceId(R.styleable.MicroAnimationView_mav_ani, 0);
        }
        if (typedArray.hasValue(R.styleable.MicroAnimationView_mav_imgRes)) {
            imgRes = typedArray.getResourceId(R.styleable.MicroAnimationView_mav_imgRes, 0);
        }
        if (typedArray.hasValue(R.styleable.MicroAnimationView_mav_disableLongClick)) {
            disableLongClick = typedArray.getBoolean(R.styleable.MicroAnimationView_mav_disableLongClick, false);
        }
        if (typedArray.hasValue(R.styleable.MicroAnimationView_mav_needSetDisableAnimation)) {
            needSetDisableAnimation = typedArray.getBoolean(R.styleable.MicroAnimationView_mav_needSetDisableAnimation, false);
        }
        if (typedArray.hasValue(R.styleable.MicroAnimationView_mav_callClickAfterAnimation)) {
            callClickAfterAnimation = typedArray.getBoolean(R.styleable.MicroAnimationView_mav_callClickAfterAnimation, false);
        }
        if (typedArray.hasValue(R.styleable.MicroAnimationView_mav_notPerfrom)) {
            notPerform = typedArray.getBoolean(R.styleable.MicroAnimationView_mav_notPerfrom, false);
        }
        disableAnimation = needSetDisableAnimation;
        // The end callback runs a deferred click first, then clears playing before
        // onMicroAnimationEnd, so the playing guard does not block the expected bullet's image and
        // animation.
        addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                playing = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (callClickAfterAnimation && clickListener != null) {
                    clickListener.onClick(MicroAnimationView.this);
                }
                playing = false;
                onMicroAnimationEnd();
            }
        });
        typedArray.recycle();
    }

    /**
     * 在主线程加载指定索引的图片和动画
     * @param bullect 索引
     */
    public void loadBullect(int bullect) {
        // Posted to the view's message queue, so the load runs on the main thread after the
        // current call returns.
        post(new Runnable() {
            @Override
            public void run() {
                loadBullectInternal(bullect);
            }
        });
    }

    private void loadBullectInternal(int bullect) {
        // Does nothing until both arrays are set with equal lengths; an index outside them throws.
        if (!isTriggerable()) {
            return;
        }
        // A running animation is kept only when this index is the one its trigger will end on;
        // otherwise it is stopped and rewound so the setters below, which skip while playing, take
        // effect.
        if (playing && expectBulletIndexAfterTrigger != bullect) {
            cancelAnimation();
            playing = false;
            setProgress(0);
        }
        setImageResource(imageBullet[bullect]);
        setAnimation(animationBullet[bullect]);
    }

    /**
     * 图片数组和动画数组都已设置且长度一致时可触发
     */
    public boolean isTriggerable() {
        if (imageBullet == null || animationBullet == null) {
            return false;
        }
        if (animationBullet.length != imageBullet.length) {
            return false;
        }
        return true;
    }

    /**
     * 从前一个索引播放动画，结束后切换到指定索引
     * @param expectBulletIndex 动画结束后期望的索引
     */
    public void trigger(int expectBulletIndex) {
        expectBulletIndexAfterTrigger = expectBulletIndex;
        // Starts from the previous index, wrapping: with two bullets, trigger(1) shows index 0 and
        // plays its animation, while trigger(0) shows index 1. imageBullet must already be set,
        // because its length is read before any check.
        int bulletIndex = expectBulletIndexAfterTrigger - 1;
        if (bulletIndex < 0) {
            bulletIndex = imageBullet.length - 1;
        }
        loadBullectInternal(bulletIndex);
        // Plays whichever animation loadBullectInternal just set, and is still subject to
        // disableAnimation.
        playMicroAnimation();
    }

    /**
     * 动画播放结束回调
     */
    public void onMicroAnimationEnd() {
        // Called from the end listener; it loads the pending index once and then clears it.
        if (expectBulletIndexAfterTrigger >= 0) {
            loadBullectInternal(expectBulletIndexAfterTrigger);
            expectBulletIndexAfterTrigger = -1;
        }
    }

    public void setImageBullet(int[] bullect) {
        this.imageBullet = bullect;
    }

    public void setAnimationBullet(int[] bullect) {
        this.animationBullet = bullect;
        if (bulletMap != null) {
            bulletMap.clear();
        } else {
            bulletMap = new HashMap<>();
        }
        // Starts a load for every id; each non-null result is cached and its listener removed
        // after the first result.
        for (int i = 0; i < bullect.length; ++i) {
            // Captured per iteration as the cache key that setAnimation looks up later.
            int aniId = bullect[i];
            LottieTask<LottieComposition> compositionLottieTask = LottieCompositionFactory.fromRawRes(getContext(), bullect[i]);
            compositionLottieTask.addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition result) {
                    if (result != null) {
                        bulletMap.put(aniId, result);
                    }
                    compositionLottieTask.removeListener(this);
                }
            });
        }
    }

    /**
     * MicroAnimationView 长按不触发动画
     * @param disableLongClick
     */
    public void setDisableLongClick(boolean disableLongClick) {
        this.disableLongClick = disableLongClick;
    }

    public void ableAnimation() {
        disableAnimation = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                moveX = 0;
                moveY = 0;
                currentMS = System.currentTimeMillis();
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                //累计手指移动距离
                moveX = moveX + Math.abs(event.getX() - downX);
                moveY = moveY + Math.abs(event.getY() - downY);
                downX = event.getX();
                downY = event.getY();
            }
            break;
            case MotionEvent.ACTION_UP: {
                long currentTimeMillis = System.currentTimeMillis();
                long moveTimeMillis = currentTimeMillis - currentMS;
                // A tap moves under 20 px on both axes; if disableLongClick is set it must also be
                // released within 200 ms. For example, moves of 8 px then 9 px total 17 px and
                // still count as a tap.
                if (moveX < 20 && moveY < 20 && (moveTimeMillis < 200 || !disableLongClick)) {
                    // Outside one-shot mode a tap re-enables animation; in one-shot mode only
                    // ableAnimation does.
                    if (!needSetDisableAnimation) {
                        disableAnimation = false;
                    }
                    if (!notPerform) {
                        playMicroAnimation(aniRes);
                    }
                }
            }
            break;
        }
        // The event is always passed on, so normal click handling still happens.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Zeroed so the same ids are applied again under the new configuration instead of being
        // skipped as unchanged.
        aniRes = 0;
        imgRes = 0;
    }


    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // When shown while idle, a view without usable bullet arrays jumps to its last frame.
        if (visibility == VISIBLE) {
            if (!isAnimating()) {
                if (!isTriggerable()) {
                    setProgress(1);
                    return;

                }
                if (imgRes == 0) {
                    return;
                }
                setImageResource(imgRes);
            }
        } else {
            // Hiding stops a running animation, and a view without bullets is left on its final
            // frame.
            if (isAnimating()) {
                cancelAnimation();
                if (!isTriggerable()) {
                    setProgress(1);
                }
            }
            if (imgRes == 0) {
                return;
            }
            setImageResource(imgRes);
        }
    }


    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    public void playMicroAnimation() {
        playMicroAnimation(0);
    }

    public void playMicroAnimation(int lottieAni) {
        // In one-shot mode this play uses up the permission; a lottieAni of zero or less keeps the
        // current animation.
        if (disableAnimation) {
            return;
        }
        if (needSetDisableAnimation) {
            disableAnimation = true;
        }
        if (lottieAni > 0) {
            setAnimation(lottieAni);
        }
        playing = true;
        playAnimation();
    }

    /**
     * 播放一次动画后是否禁用动画
     * @param needSetDisableAnimation
     */
    public void setNeedSetDisableAnimation(boolean needSetDisableAnimation) {
        this.needSetDisableAnimation = needSetDisableAnimation;
    }

    /**
     * 是否只播放动画，不触发按钮效果
     * @param notPerform
     */
    public void setNotPerform(boolean notPerform) {
        this.notPerform = notPerform;
    }

    @Deprecated
    public void setAniRes(int aniRes) {
        setAnimation(aniRes);
    }

    @Override
    public void setAnimation(int rawRes) {
        // Skips id 0, any change while playing, and a repeat of the current id. The frame is reset
        // to 0, then a cached composition from setAnimationBullet is used when ready; otherwise
        // the id is loaded directly.
        if (rawRes == 0) {
            return;
        }
        if (playing){
            return;
        }
        if (this.aniRes == rawRes) {
            return;
        }
        this.aniRes = rawRes;
        setFrame(0);
        if (bulletMap != null && bulletMap.get(aniRes) != null) {
            setComposition(bulletMap.get(aniRes));
        } else {
            super.setAnimation(rawRes);
        }
    }

    @Deprecated
    public void setImgRes(int imgRes) {
        setImageResource(imgRes);
    }

    @Override
    public void setImageResource(int resId) {
        // Ignored while playing and when unchanged, so imgRes tracks the last image actually
        // applied.
        if (this.playing) {
            return;
        }
        if (this.imgRes == resId) {
            return;
        }
        this.imgRes = resId;
        super.setImageResource(resId);
    }

    /**
     * callClickAfterAnimation 为 true 时，动画结束后才回调 onClick
     * @param l The callback that will run
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // With deferred clicks, a no-op listener is registered so the view stays clickable, and
        // the real listener is called from the end callback; callClickAfterAnimation is read in
        // init, before any outside call.
        if (callClickAfterAnimation) {
            clickListener = l;
            l = (view) -> {
            };
        }
        super.setOnClickListener(l);
    }

    /**
     * 获取动画资源Id
     */
    public int getAniRes() {
        return aniRes;
    }

    /**
     * 获取图片资源Id
     */
    public int getImgRes() {
        return imgRes;
    }
}
