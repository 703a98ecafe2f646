package com.fenvevia.viewsup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.fenvevia.viewsup.adapters.IOverScrollDecoratorAdapter;

/**
 * Over-scroll with bounce back, for one axis (the subclass picks it). It listens to the adapter's
 * view: a drag that goes on past the start edge (toward larger coordinates) or past the end edge
 * translates the view by the finger's movement divided by a drag ratio, up to the maximum
 * distance; on release the view glides on with the finger's speed, slowed by the deceleration, and
 * then returns to 0. Moving back to 0 while dragging hands the gesture back to the view.
 * States: 0 idle, 1 dragged past the start edge, 2 past the end edge, 3 bouncing back.
 */
public abstract class OverScrollBounceEffectDecoratorBase implements IOverScrollDecor, View.OnTouchListener {

    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAG_START_SIDE = 1;
    public static final int STATE_DRAG_END_SIDE = 2;
    public static final int STATE_BOUNCE_BACK = 3;
    /**
     * Bounce-back duration used when no positive maximum duration is set.
     */
    private static final long DEFAULT_MAX_DURATION = 400;

    /**
     * One move event along the decor's axis, read by init from the event and its oldest
     * historical sample.
     */
    public abstract static class MotionAttributes {
        /**
         * The view's translation before this event.
         */
        public float mAbsOffset;
        /**
         * How far the finger moved during this event.
         */
        public float mDeltaOffset;
        /**
         * True when the finger moved toward larger coordinates.
         */
        public boolean mDir;

        /**
         * False when the event carries no movement along the axis to act on.
         */
        public abstract boolean init(View view, MotionEvent event);
    }

    /**
     * What the bounce back animates: the translation property, its current value and the view's
     * size along the axis.
     */
    public abstract static class AnimationAttributes {
        public Property<View, Float> mProperty;
        public float mAbsOffset;
        public float mMaxOffset;

        public abstract void init(View view);
    }

    protected final IOverScrollDecoratorAdapter mViewAdapter;
    protected final MotionAttributes mMoveAttr;
    protected final AnimationAttributes mAnimAttr;
    /**
     * Deceleration of the glide after release, in px/s² (its sign is ignored).
     */
    protected final float mDecelerateFactor;
    /**
     * Finger movement per px of translation, moving away from the edge and back toward it.
     */
    protected final float mTouchDragRatioFwd;
    protected final float mTouchDragRatioBck;
    /**
     * Scales the movement away from the edge: 2 follows the finger twice as closely as 1.
     */
    protected final float mSpringiness;
    protected float mMaxOffset;
    protected long mMaxDuration;
    private Interpolator mInterpolator;
    private int mState = STATE_IDLE;
    /**
     * The finger direction that leads away from the edge of the current drag.
     */
    private boolean mDragAwayDir;
    /**
     * Finger speed of the last move along the axis, in px/s.
     */
    private float mVelocity;
    private Animator mBounceBackAnimator;
    private IOverScrollStateListener mStateListener;
    private IOverScrollUpdateListener mUpdateListener;

    public OverScrollBounceEffectDecoratorBase(IOverScrollDecoratorAdapter viewAdapter, float decelerateFactor,
                                               float touchDragRatioFwd, float touchDragRatioBck,
                                               float maxOffset, long maxDuration, float springiness) {
        mViewAdapter = viewAdapter;
        mDecelerateFactor = Math.abs(decelerateFactor);
        mTouchDragRatioFwd = touchDragRatioFwd;
        mTouchDragRatioBck = touchDragRatioBck;
        mSpringiness = springiness > 0 ? springiness : 1.0f;
        mMaxOffset = maxOffset;
        mMaxDuration = maxDuration;
        mMoveAttr = createMotionAttributes();
        mAnimAttr = createAnimationAttributes();
        View view = viewAdapter.getView();
        view.setOnTouchListener(this);
        // The decor replaces the view's own edge effect.
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public abstract MotionAttributes createMotionAttributes();

    public abstract AnimationAttributes createAnimationAttributes();

    public abstract void translateView(View view, float delta);

    public abstract void translateViewAndEvent(View view, float delta, MotionEvent srcEvent);

    @Override
    public View getView() {
        return mViewAdapter.getView();
    }

    @Override
    public void setCanRebound(boolean canRebound) {
        mViewAdapter.setCanRebound(canRebound);
    }

    @Override
    public void setMaxDistance(float maxDistance) {
        mMaxOffset = maxDistance;
    }

    @Override
    public void setMaxDuration(long maxDuration) {
        mMaxDuration = maxDuration;
    }

    @Override
    public void setCustomInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    @Override
    public void setOverScrollStateListener(IOverScrollStateListener listener) {
        mStateListener = listener;
    }

    @Override
    public void setOverScrollUpdateListener(IOverScrollUpdateListener listener) {
        mUpdateListener = listener;
    }

    public int getCurrentState() {
        return mState;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                return onMove(view, event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == STATE_DRAG_START_SIDE || mState == STATE_DRAG_END_SIDE) {
                    startBounceBack(view);
                    return true;
                }
                return mState == STATE_BOUNCE_BACK;
            default:
                return mState == STATE_BOUNCE_BACK;
        }
    }

    private boolean onMove(View view, MotionEvent event) {
        // The view keeps the events while it returns.
        if (mState == STATE_BOUNCE_BACK) {
            return true;
        }
        if (!mMoveAttr.init(view, event)) {
            return mState != STATE_IDLE;
        }
        if (mState == STATE_IDLE) {
            if (mMoveAttr.mDir && isInAbsoluteStart() && mViewAdapter.preConditionStart()) {
                mDragAwayDir = true;
                setState(STATE_DRAG_START_SIDE);
            } else if (!mMoveAttr.mDir && isInAbsoluteEnd() && mViewAdapter.preConditionEnd()) {
                mDragAwayDir = false;
                setState(STATE_DRAG_END_SIDE);
            } else {
                return false;
            }
        }
        boolean away = mMoveAttr.mDir == mDragAwayDir;
        float ratio = away ? mTouchDragRatioFwd / mSpringiness : mTouchDragRatioBck;
        float offset = mMoveAttr.mAbsOffset + mMoveAttr.mDeltaOffset / ratio;
        if (mDragAwayDir ? offset <= 0 : offset >= 0) {
            // Back at rest: the view scrolls again from the next event on.
            translateViewAndEvent(view, 0, event);
            notifyUpdate(0);
            setState(STATE_IDLE);
            return true;
        }
        offset = Math.max(-mMaxOffset, Math.min(mMaxOffset, offset));
        long elapsed = event.getEventTime() - event.getHistoricalEventTime(0);
        if (elapsed > 0) {
            mVelocity = mMoveAttr.mDeltaOffset * 1000f / elapsed;
        }
        translateView(view, offset);
        notifyUpdate(offset);
        return true;
    }

    /**
     * Glides on while the finger's speed points away from rest, then returns to 0. The return
     * takes the maximum duration for a view dragged the whole maximum distance (or the view's
     * size, if smaller), and proportionally less for a shorter one.
     */
    private void startBounceBack(final View view) {
        setState(STATE_BOUNCE_BACK);
        mAnimAttr.init(view);
        float offset = mAnimAttr.mAbsOffset;
        float limit = mAnimAttr.mMaxOffset > 0 ? Math.min(mMaxOffset, mAnimAttr.mMaxOffset) : mMaxOffset;
        AnimatorSet set = new AnimatorSet();
        ValueAnimator.AnimatorUpdateListener update =
                animation -> notifyUpdate((Float) animation.getAnimatedValue());
        float from = offset;
        ObjectAnimator glide = null;
        if (mDecelerateFactor > 0 && mVelocity != 0 && Math.signum(mVelocity) == Math.signum(offset)) {
            float glideTime = Math.abs(mVelocity) / mDecelerateFactor;
            float target = offset + mVelocity * glideTime / 2;
            from = Math.max(-limit, Math.min(limit, target));
            glide = ObjectAnimator.ofFloat(view, mAnimAttr.mProperty, offset, from);
            glide.setDuration((long) (glideTime * 1000));
            glide.setInterpolator(new DecelerateInterpolator());
            glide.addUpdateListener(update);
        }
        long maxDuration = mMaxDuration > 0 ? mMaxDuration : DEFAULT_MAX_DURATION;
        float fraction = limit > 0 ? Math.min(1f, Math.abs(from) / limit) : 1f;
        ObjectAnimator back = ObjectAnimator.ofFloat(view, mAnimAttr.mProperty, from, 0);
        back.setDuration((long) (maxDuration * fraction));
        back.setInterpolator(mInterpolator != null ? mInterpolator : new DecelerateInterpolator());
        back.addUpdateListener(update);
        if (glide != null) {
            set.playSequentially(glide, back);
        } else {
            set.play(back);
        }
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mBounceBackAnimator == animation) {
                    mBounceBackAnimator = null;
                    setState(STATE_IDLE);
                }
            }
        });
        mVelocity = 0;
        mBounceBackAnimator = set;
        set.start();
    }

    private void setState(int newState) {
        int oldState = mState;
        mState = newState;
        if (mStateListener != null) {
            mStateListener.onOverScrollStateChange(this, oldState, newState);
        }
    }

    private void notifyUpdate(float offset) {
        if (mUpdateListener != null) {
            mUpdateListener.onOverScrollUpdate(this, mState, offset);
        }
    }
}
