/*
 * An image view that shows a static drawable and, on a short tap, plays a Lottie animation before
 * going back to that drawable. Resource ids and behaviour flags come from custom XML attributes in
 * init, or from the setters. dispatchTouchEvent records where and when a touch starts and adds up
 * drag distance. On release it decides whether to call playMicroAnimation. A listener added in
 * init restores the image when the animation ends and, when callClickAfterAnimation is set, fires
 * the click only at that point. Animation runs only for some ConstantHolder values and while
 * FeatureSwitch is off; otherwise the static image is shown.
 */
package com.fenvevia.musicbaseview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import zenvivik.compat.ConstantHolder;
import zenvivik.compat.FeatureSwitch;

public class MicroAnimationView extends LottieAnimationView {
    public int animRes;
    public int imageRes;//图片资源id，默认显示图片，动画执行成功后设置为它
    public long touchDownTime; //触摸任务的时间
    public float touchDownX;   //手指按下的X坐标
    public float touchDownY;   //手指按下的Y坐标
    public float moveDistanceX; // X轴上的移动距离
    public float moveDistanceY; // Y轴上的移动距离
    public boolean disableLongClick; // 不支持长按
    /**
     * While true, playMicroAnimation returns without playing. It is set after a play when
     * needSetDisableAnimation is on, and cleared by ableAnimation or by a qualifying release when
     * that flag is off.
     */
    public boolean disableAnimationActive; // 动画是否禁用过
    public boolean needSetDisableAnimation; // 需要设置动画禁用
    /**
     * Lets onMeasure apply imageRes on the first measure pass only.
     */
    public boolean firstMeasure = true;
    public boolean callClickAfterAnimation; //在动画完成后才回调click
    /**
     * Evaluated once per instance, at construction, so later changes to ConstantHolder or
     * FeatureSwitch are not seen.
     */
    public final boolean animationSupported = (ConstantHolder.getValue() == 4
            || ConstantHolder.getValue() == 1
            || ConstantHolder.getValue() == 3
            || ConstantHolder.getValue() == 6
            || ConstantHolder.getValue() == 5
            || ConstantHolder.getValue() == 2
            || ConstantHolder.getValue() == 10)
            && !FeatureSwitch.isEnabled();

    public MicroAnimationView(Context context) {
        this(context, null);
    }

    public MicroAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicroAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        if (attrs != null) {
            animRes = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "aniRes", 0);
            imageRes = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "imgRes", 0);
            disableLongClick = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "disableLongClick", false);
            needSetDisableAnimation = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "needSetDisableAnimation", false);
            callClickAfterAnimation = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "micro_callClickAfterAnimation", false);
        }
        // Starts latched when needSetDisableAnimation came from XML, so nothing plays until
        // ableAnimation is called. A later setNeedSetDisableAnimation does not touch this latch.
        disableAnimationActive = needSetDisableAnimation;
        addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Swaps the finished animation back to the static image, if one is set.
                if (getImgResOf(MicroAnimationView.this) != 0) {
                    setImageResource(getImgResOf(MicroAnimationView.this));
                }
                if (isCallClickAfterAnimation(MicroAnimationView.this)) {
                    MicroAnimationView.this.callOnClick();
                }
                MicroAnimationView.this.clearAnimation();
            }
        });
        // Both must hold: when animation is unsupported no animation ever ends, so the listener
        // could never deliver the click, and normal clicking stays on.
        if (callClickAfterAnimation && animationSupported) {
            setClickable(false); //禁用掉默认实现的onClick
            setEnabled(false);  //在onAnimationEnd中手动回调
        }
    }

    public void setImgRes(int res) {
        this.imageRes = res;
    }

    public int getImgRes() {
        return imageRes;
    }

    public void setAniRes(int res) {
        this.animRes = res;
    }

    public void setDisableLongClick(boolean disable) {
        this.disableLongClick = disable;
    }

    public void setNeedSetDisableAnimation(boolean needSet) {
        this.needSetDisableAnimation = needSet;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Applies imageRes once, before the first measure, so the view has a drawable to size
        // itself by. Later passes leave whatever is showing.
        if (imageRes != 0 && firstMeasure) {
            firstMeasure = false;
            setImageResource(imageRes);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void playMicroAnimation(int aniRes) {
        // Unsupported platforms and a zero id just show the static image. Otherwise the latch is
        // checked, then set when needSetDisableAnimation is on. With that flag on, two taps give
        // one animation until ableAnimation is called.
        if (!animationSupported || aniRes == 0) {
            if (imageRes != 0) {
                setImageResource(imageRes);
            }
            return;
        }
        if (disableAnimationActive) {
            return;
        }
        if (needSetDisableAnimation) {
            disableAnimationActive = true;
        }
        setAnimation(aniRes);
        playAnimation();
    }

    public void ableAnimation() {
        disableAnimationActive = false;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Hiding the window jumps to the last frame before cancelling, so the view shows the end
        // state rather than a half-played frame.
        if (visibility != VISIBLE) {
            setProgress(1f);
            cancelAnimation();
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Shows the static image again when the view becomes visible, unless an animation is
        // running.
        if (visibility == VISIBLE && !this.isAnimating() && imageRes != 0) {
            setImageResource(imageRes);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下时设置为按下态
                if (callClickAfterAnimation) {
                    setPressed(true);
                }
                // 记录按下坐标和时间
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                moveDistanceY = 0;
                moveDistanceX = 0;
                touchDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                // 移动距离小于20，执行动画
                long touchTime = System.currentTimeMillis() - touchDownTime;
                boolean isLongClick = touchTime >= 200;
                if (moveDistanceX < 20 && moveDistanceY < 20 && (!isLongClick || !disableLongClick)) {
                    // 未设置需要设置禁用动画, 手指抬起后设置为AbleAnimation,
                    // 设置需要设置禁用动画, 手指抬起后不可再次执行动画
                    if (!needSetDisableAnimation) {
                        disableAnimationActive = false;
                    }
                    playMicroAnimation(animRes);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds each step and moves the reference point, so back-and-forth jitter adds up
                // rather than cancelling out.
                moveDistanceX += Math.abs(ev.getX() - touchDownX);
                moveDistanceY += Math.abs(ev.getY() - touchDownY);
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                // 移动超过5则取消按下态
                if (callClickAfterAnimation && (moveDistanceX >= 5 || moveDistanceY >= 5)) {
                    setPressed(false);
                }
                break;
            default:
                break;
        }

        // All events still reach the Lottie view, so normal touch handling is unaffected by the
        // bookkeeping above.
        return super.dispatchTouchEvent(ev);

    }

    public static int getImgResOf(MicroAnimationView microAnimationView) {
        return microAnimationView.imageRes;
    }

    public static boolean isCallClickAfterAnimation(MicroAnimationView microAnimationView) {
        return microAnimationView.callClickAfterAnimation;
    }
}
