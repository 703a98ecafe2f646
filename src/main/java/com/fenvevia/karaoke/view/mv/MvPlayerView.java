/*
 * A ConstraintLayout panel that slides in with the slide_up animation and slides out with
 * slide_down. The listener on slideUp makes the view VISIBLE when the animation starts, and the
 * listener on slideDown sets it GONE when that animation ends. Changes to the view's own
 * visibility go through the private onVisibilityChanged(boolean), which picks showWithAnimation or
 * hideWithAnimation. A global layout listener runs that same choice once after the first layout.
 * It judges visibility with isShown, so the view's ancestors count as well.
 */
package com.fenvevia.karaoke.view.mv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvevia.karaoke.R;

public class MvPlayerView extends ConstraintLayout {


    /**
     * Kept only so init can load the animation resources. Every constructor sets it before calling
     * init.
     */
    private Context context;

    /**
     * 是否可见
     */
    private boolean isVisible = false;
    /**
     * Loaded once in init and reused on every show. Its start listener is what makes the view
     * visible.
     */
    private Animation slideUp;
    /**
     * Loaded once in init and reused on every hide. Its end listener sets the view GONE, which
     * removes it from layout.
     */
    private Animation slideDown;

    public MvPlayerView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MvPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MvPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public MvPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    /**
     * Called last by every constructor. Each animation is loaded before a listener is attached to
     * it.
     */
    private void init() {
        //加载动画资源文件
        slideUp = AnimationUtils.loadAnimation(context, R.anim.slide_up);
        slideDown = AnimationUtils.loadAnimation(context, R.anim.slide_down);
        // 获取动画的开始 结束 重复事件
        slideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //动画开始时显示控件.会导致onVisibilityChanged调用
                setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(slideDown);
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //动画结束时隐藏控件
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The end listener is attached at this point, so when this run of slideDown finishes, the
        // view is set GONE.
        startAnimation(slideDown);
        //设置是否可见
        ViewTreeObserver vto = getViewTreeObserver();
        // Runs once only, on the first global layout. It is needed because isShown is only
        // meaningful once the view sits in an attached hierarchy.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                ViewTreeObserver obs = getViewTreeObserver();
                // A fresh observer is fetched because the one captured earlier can go dead if the
                // view moves to another window. Removing a listener from a dead observer throws
                // IllegalStateException.
                if (obs.isAlive()) {
                    obs.removeOnGlobalLayoutListener(this);
                }

                // isShown is false if this view or any ancestor is hidden. A VISIBLE panel inside
                // a GONE parent therefore takes the hide path.
                isVisible = getVisibility() == View.VISIBLE && isShown();
                onVisibilityChanged(isVisible);

            }
        });
    }

    /**
     * 根据动画显示隐藏view
     *
     * @param visible true:显示 false:隐藏
     */
    private void onVisibilityChanged(boolean visible) {
        // This private overload is separate from the View callback below. Both end up here, so
        // every visibility decision uses one show/hide rule.
        if (visible) {
            showWithAnimation();
        } else {
            hideWithAnimation();
        }
    }

    /**
     * 隐藏界面
     */
    public void hideWithAnimation() {
        startAnimation(slideDown);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Visibility changes coming from ancestors are ignored. Only setVisibility on this view
        // triggers an animation.
        if (changedView != this) {
            return;
        }
        isVisible = visibility == View.VISIBLE;
        onVisibilityChanged(isVisible);
    }

    /**
     * 显示界面
     */
    public void showWithAnimation() {
        // The view is made VISIBLE before slideUp starts, so the animation has something to draw
        // even if the view was GONE.
        setVisibility(View.VISIBLE);
        startAnimation(slideUp);
    }

}
