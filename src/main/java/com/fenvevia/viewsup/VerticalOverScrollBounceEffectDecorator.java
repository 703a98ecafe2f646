/*
 * Supplies the y-axis pieces to the bounce base: its motion attributes measure vertical finger
 * movement and its animation attributes animate TRANSLATION_Y, capped by the view's height. Edge
 * checks come from the adapter. The short constructors fill in the defaults: forward drag ratio 3,
 * backward ratio 1 and a deceleration of 72000 px/s², since the base drops the sign of -72000.
 */
package com.fenvevia.viewsup;

import android.view.MotionEvent;
import android.view.View;

import com.fenvevia.viewsup.adapters.IOverScrollDecoratorAdapter;

/**
 * The vertical twin of HorizontalOverScrollBounceEffectDecorator: it translates the view along y.
 */
public class VerticalOverScrollBounceEffectDecorator extends OverScrollBounceEffectDecoratorBase {

    public static class MotionAttributesVertical extends MotionAttributes {
        @Override
        public boolean init(View v, MotionEvent ev) {
            // Needs a historical sample; mostly horizontal motion is rejected, a tie counts as
            // vertical.
            if (ev.getHistorySize() == 0) {
                return false;
            }
            // Pointer 0 against its oldest historical sample, so the delta spans every sample
            // batched into this event.
            float yDiff = ev.getY(0) - ev.getHistoricalY(0, 0);
            float xDiff = ev.getX(0) - ev.getHistoricalX(0, 0);
            if (Math.abs(yDiff) < Math.abs(xDiff)) {
                return false;
            }
            // The base adds the scaled delta to this translation to get the new offset.
            mAbsOffset = v.getTranslationY();
            mDeltaOffset = yDiff;
            // True for downward finger movement, which grows y.
            mDir = yDiff > 0;
            return true;
        }
    }

    public static class AnimationAttributesVertical extends AnimationAttributes {
        public AnimationAttributesVertical() {
            mProperty = View.TRANSLATION_Y;
        }

        @Override
        public void init(View v) {
            mAbsOffset = v.getTranslationY();
            // A positive height caps the bounce-back limit below the maximum distance.
            mMaxOffset = v.getHeight();
        }
    }

    public VerticalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter adapter, float maxOffset,
                                                   long duration, float springiness) {
        // With forward ratio 3 and springiness 1, a 30 px drag away from the edge moves the view
        // 10 px; dragging 30 px back moves it 30 px.
        this(adapter, 3.0f, 1.0f, -72000f, maxOffset, duration, springiness);
    }

    public VerticalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter adapter, float maxOffset,
                                                   long duration) {
        this(adapter, 3.0f, 1.0f, -72000f, maxOffset, duration, 1.0f);
    }

    public VerticalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter adapter) {
        // Float.MAX_VALUE leaves a drag unclamped, and a duration of -1 makes the base fall back
        // to 400 ms.
        this(adapter, 3.0f, 1.0f, -72000f, Float.MAX_VALUE, -1, 1.0f);
    }

    /**
     * Same argument order as HorizontalOverScrollBounceEffectDecorator: sensitivity is the forward
     * drag ratio, touchDragRatioFront the backward one, touchDragRatioBack the deceleration.
     */
    public VerticalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter adapter, float sensitivity,
                                                   float touchDragRatioFront, float touchDragRatioBack,
                                                   float maxOffset, long duration, float springiness) {
        super(adapter, touchDragRatioBack, sensitivity, touchDragRatioFront, maxOffset, duration, springiness);
    }

    @Override
    public MotionAttributes createMotionAttributes() {
        return new MotionAttributesVertical();
    }

    @Override
    public AnimationAttributes createAnimationAttributes() {
        return new AnimationAttributesVertical();
    }

    @Override
    public boolean isInAbsoluteStart() {
        return mViewAdapter.isInAbsoluteStart();
    }

    @Override
    public boolean isInAbsoluteEnd() {
        return mViewAdapter.isInAbsoluteEnd();
    }

    @Override
    public void translateView(View view, float delta) {
        view.setTranslationY(delta);
    }

    @Override
    public void translateViewAndEvent(View view, float delta, MotionEvent srcEvent) {
        view.setTranslationY(delta);
        // Adding delta minus the current y sets pointer 0's y to delta; the base passes 0 here
        // when the view returns to rest.
        srcEvent.offsetLocation(0, delta - srcEvent.getY(0));
    }
}
