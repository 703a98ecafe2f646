/*
 * Replaces the platform edge glow with a spring-style overscroll for a scroll container. While the
 * finger pulls past an edge, every child of the container is shifted by a fraction of the
 * container's width or height. A fling that hits the edge, or a release, hands the motion to the
 * container's SpringAnimHelper. The direction code picks the axis and the sign. The helper is
 * looked up from the container on each call, and a container yields one only when its overscroll
 * view type matches the axis.
 */
package zenvivik.compat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.animation.scrollview.BydHorizontalOverScrollView;
import com.fenvevia.animation.scrollview.BydVerticalOverScrollView;

public class BydOverScrollEdgeEffect extends EdgeEffect {
    public Context context;
    /**
     * Scales a pull. Each unit of pulled distance moves children by half the container's width or
     * height.
     */
    final public float pullFactor = 0.5f;
    /**
     * Scales an absorbed fling velocity, so a velocity of 1000 becomes 800 before it reaches the
     * spring.
     */
    final public float absorbFactor = 0.8f;
    /**
     * Sign code: 0 and 1 move children in the positive direction, and any other value moves them
     * in the negative direction.
     */
    public int direction;
    public boolean horizontal;
    public FrameLayout scrollView;

    public BydOverScrollEdgeEffect(@NonNull Context context, int direction, FrameLayout scrollView) {
        super(context);
        TraceLogger.log("OverScrollEdgeEffect", "OverScrollEdgeEffect: direction=" + direction + ",  view=" + scrollView);
        this.context = context;
        this.direction = direction;
        this.scrollView = scrollView;
        // directions 0 and 2 scroll horizontally
        this.horizontal = direction == 0 || direction == 2;
    }

    /**
     * Chains with null attributes, so direction is 0, which counts as horizontal, and no container
     * is set.
     */
    public BydOverScrollEdgeEffect(Context context) {
        this(context, null);
    }

    public BydOverScrollEdgeEffect(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, null);
    }

    public BydOverScrollEdgeEffect(@NonNull Context context, @Nullable AttributeSet attrs, int direction, FrameLayout scrollView) {
        super(context);
        this.context = context;
        this.direction = direction;
        this.scrollView = scrollView;
        this.horizontal = direction == 0 || direction == 2;
    }

    /**
     * Returns a helper only when the axis matches the container type, a horizontal overscroll view
     * for true and a vertical one for false; every other pairing gives null.
     */
    public final SpringAnimHelper getSpringHelper(FrameLayout view, boolean isHorizontal) {
        if (isHorizontal && (view instanceof BydHorizontalOverScrollView)) {
            return ((BydHorizontalOverScrollView) view).getSpringAnimHelper();
        }
        if (!isHorizontal && (view instanceof BydVerticalOverScrollView)) {
            return ((BydVerticalOverScrollView) view).getSpringAnimHelper();
        }
        return null;
    }

    @Override
    public void onAbsorb(int velocity) {
        TraceLogger.log("OverScrollEdgeEffect", "onAbsorb:  Y! velocity=" + velocity);
        int dx = 1;
        switch (this.direction) {
            case 0:
            case 1:
                dx = 1;
                break;
            default:
                dx = -1;
                break;
        }
        if (getSpringHelper(scrollView, horizontal) != null)
            getSpringHelper(scrollView, horizontal).cancelAnimations();
        // Only the sign of the incoming velocity is dropped, and the direction code supplies the
        // sign. For example, direction 2 with velocity -2000 gives 2000 * -1 * 0.8 = -1600.
        float value = (float) Math.abs(velocity) * dx * absorbFactor; //取正负向 * 阻尼因子
        getSpringHelper(scrollView, horizontal).startAnimWithValue2(horizontal, value);
    }

    public final void translateChildren(float deltaDistance) {
        // Make the list item translate with the scroll
        int dy = 1;
        switch (direction) {
            case 0:
            case 1:
                dy = 1;
                break;
            default:
                dy = -1;
                break;
        }
        // For example, direction 1, delta 0.1 and a vertical container 800 px high add 0.1 * 800 *
        // 0.5 = 40 px to each child's translationY.
        float translationY = Math.abs(deltaDistance) * dy;
        int childCount = scrollView.getChildCount();
        SpringAnimHelper helper = getSpringHelper(scrollView, horizontal);

        for (int i = 0; i < childCount; i++) {
            View v = scrollView.getChildAt(i);
            // A running spring is stopped before the finger-driven offset is added, so the two do
            // not move the child at once.
            if (helper != null) {
                helper.cancelAnimations();
            }
            if (horizontal) {
                v.setTranslationX(v.getTranslationX() + translationY * scrollView.getWidth() * pullFactor);
            } else {
                v.setTranslationY(
                        v.getTranslationY() + translationY * scrollView.getHeight() * pullFactor);
            }


        }
    }


    @Override
    public void onPull(float deltaDistance) {
        TraceLogger.log("OverScrollEdgeEffect", "onPull-2: deltaDistance=" + deltaDistance);
        translateChildren(deltaDistance);
    }

    @Override
    public void onPull(float deltaDistance, float displacement) {
        TraceLogger.log("OverScrollEdgeEffect", "onPull-1: deltaDistance=" + deltaDistance);
        translateChildren(deltaDistance);
    }

    @Override
    public void onRelease() {
        TraceLogger.log("OverScrollEdgeEffect", "onRelease()");
        int childCount = scrollView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = scrollView.getChildAt(i);
            // Starts the spring once per child and passes whether that child is currently shifted
            // on the X axis.
            getSpringHelper(scrollView, horizontal).startAnim2(v.getTranslationX() != 0);
        }
    }

}
