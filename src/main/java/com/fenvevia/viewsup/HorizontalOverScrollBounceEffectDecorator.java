/*
 * Horizontal form of the bounce decorator. It gives the shared base horizontal motion and
 * animation attributes, moves the view along X, and asks the adapter whether the content is at its
 * start or end. The base drives these hooks.
 */
package com.fenvevia.viewsup;

import android.view.MotionEvent;
import android.view.View;

import com.fenvevia.viewsup.adapters.IOverScrollDecoratorAdapter;

public class HorizontalOverScrollBounceEffectDecorator extends
        OverScrollBounceEffectDecoratorBase {

    public static class MotionAttributesHorizontal extends MotionAttributes {
        @Override
        public boolean init(View v, MotionEvent ev) {
            // The direction comes from the oldest batched sample of pointer 0, so an event with no
            // history is rejected.
            if (ev.getHistorySize() == 0) {
                return false;
            }
            float yDiff = ev.getY(0) - ev.getHistoricalY(0, 0);
            float xDiff = ev.getX(0) - ev.getHistoricalX(0, 0);
            // Mostly vertical movement is rejected, and a tie counts as horizontal. For example, x
            // going from 100 to 120 with y changing by 5 gives mDeltaOffset 20 and mDir true.
            if (Math.abs(xDiff) < Math.abs(yDiff)) {
                return false;
            }
            mAbsOffset = v.getTranslationX();
            mDeltaOffset = xDiff;
            mDir = xDiff > 0;

            return true;
        }
    }

    public static class AnimationAttributesHorizontal extends AnimationAttributes {
        public AnimationAttributesHorizontal() {
            mProperty = View.TRANSLATION_X;
        }

        @Override
        public void init(View v) {
            mAbsOffset = v.getTranslationX();
            // The animation's limit is the view's own width.
            mMaxOffset = v.getWidth();
        }
    }

    public HorizontalOverScrollBounceEffectDecorator(
            IOverScrollDecoratorAdapter adapter, float maxOffset, long duration,
            float springiness) {
        this(adapter, 3.0f, 1.0f, -72000f, maxOffset, duration, springiness);
    }

    public HorizontalOverScrollBounceEffectDecorator(
            IOverScrollDecoratorAdapter adapter, float maxOffset, long duration) {
        // Same as the springiness constructor, with springiness fixed at 1.0.
        this(adapter, 3.0f, 1.0f, -72000f, maxOffset, duration, 1.0f);
    }

    public HorizontalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter adapter) {
        // With no limits given, maxOffset is Float.MAX_VALUE and duration is -1.
        this(adapter, 3.0f, 1.0f, -72000f, Float.MAX_VALUE, -1, 1.0f);
    }

    public HorizontalOverScrollBounceEffectDecorator(
            IOverScrollDecoratorAdapter adapter, float sensitivity,
            float touchDragRatioFront, float touchDragRatioBack, float maxOffset,
            long duration, float springiness) {
        // The arguments reach the base in a different order: touchDragRatioBack first, then
        // sensitivity, then touchDragRatioFront. Keep this mapping when changing either signature.
        super(adapter, touchDragRatioBack, sensitivity, touchDragRatioFront,
                maxOffset, duration, springiness);
    }

    @Override
    public MotionAttributes createMotionAttributes() {
        return new MotionAttributesHorizontal();
    }

    @Override
    public AnimationAttributes createAnimationAttributes() {
        return new AnimationAttributesHorizontal();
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
        view.setTranslationX(delta);
    }

    @Override
    public void translateViewAndEvent(View view, float delta,
                                      MotionEvent srcEvent) {
        view.setTranslationX(delta);

        // Shifts the event so that its x equals delta. For example, delta 30 with x 100 gives an
        // offset of -70, and the event's x becomes 30.
        final float offset = delta - srcEvent.getX(0);
        srcEvent.offsetLocation(offset, 0);
    }
}
