package com.fenvevia.viewsup;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * ViewSup ViewPager or others scroll helper .
 * 1. move horizontally, if hor~&&ver~
 * 2. move vertically, if ver~&&hor~.
 * Be careful!  Only for the ViewGroup!!!!
 */
public class BydInterceptHelper {

    public static final String TAG = "BydInterceptHelper";

    /** direction of touch event move, true for horizontal, false for vertical */
    private boolean isHorizontal;

    /** original x Y */
    private float mOriginalX = -1, mOriginalY = -1;

    /** used yo calculate offset X & Y */
    private float mDelX = -1, mDelY = -1;

    /** sum offset x y */
    private float mTotalX = 0f, mTotalY = 0f;

    /** need to intercept flag */
    private boolean mIsBeingDragged = false;

    /** bind view */
    private ViewGroup mView;

    /** normal default touch slop */
    private int mDefaultTouchSlop;

    /**
     * BydInterceptHelper construct, use for class which is not implementation of BydScrollerSupportedFrameLayout
     *
     * @param isHorizontal true for horizontal, false for vertical
     */
    public BydInterceptHelper(boolean isHorizontal) {
        // Without a view, mDefaultTouchSlop stays 0, so any movement along the chosen axis that
        // exceeds the cross-axis movement triggers interception.
        this.isHorizontal = isHorizontal;
    }

    /**
     * BydInterceptHelper construct, use for BydScrollerSupportedFrameLayout class
     *
     * @param isHorizontal true for horizontal, false for vertical
     * @param view         view to be need
     */
    public BydInterceptHelper(boolean isHorizontal, ViewGroup view) {
        this.isHorizontal = isHorizontal;
        mView = view;
        // The slop is read once here, so view must be non-null and attached to a context.
        mDefaultTouchSlop = getDefaultTouchSlop(mView.getContext());
        Log.d(TAG, "default touch slop: " + mDefaultTouchSlop);
    }

    /**
     * get default touch slop which ViewConfiguration for the device we are running on
     *
     * @param context context that we could use for
     * @return slop
     */
    private int getDefaultTouchSlop(Context context) {
        return ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * check if we need to intercept move event if the value of offset move is more than minDeviation
     *
     * @param isHorizontal true for horizontal, false for vertical
     * @param offsetX      offset move of X coordinate
     * @param offsetY      offset move of Y coordinate
     * @return true for needed, false for not
     */
    private boolean isNeedIntercept(boolean isHorizontal, float offsetX, float offsetY) {
        // The threshold is the larger of this view's slop and the slop of a direct
        // BydScrollerSupportedFrameLayout parent.
        float minDeviation = mDefaultTouchSlop;
        BydScrollerSupportedFrameLayout layout = null;

        if (null != mView) {
            ViewParent v = mView.getParent();
            if (v instanceof BydScrollerSupportedFrameLayout) {
                layout = (BydScrollerSupportedFrameLayout) v;
            }
        }

        if (layout != null) {
            minDeviation = Math.max(minDeviation, layout.getScaledTouchSlop());
        }

        // Intercepts when one step passes the threshold or the running total passes twice it, and
        // that step is dominant on this axis. With threshold 8 and steps of 5 px, the fourth step
        // brings the total to 20 > 16. Totals are signed, so back-and-forth motion cancels out.
        if (isHorizontal) {
            return (Math.abs(offsetX) > minDeviation || Math.abs(mTotalX) > minDeviation * 2)
                    && Math.abs(offsetX) > Math.abs(offsetY);
        } else {
            return (Math.abs(offsetY) > minDeviation || Math.abs(mTotalY) > minDeviation * 2)
                    && Math.abs(offsetY) > Math.abs(offsetX);
        }
    }

    /**
     * event interactive function, override onInterceptTouchEvent in view and return this to work
     *
     * @param ev MotionEvent  in onInterceptTouchEvent
     * @return true for work and intercept
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();

        // Once dragging has started, every later MOVE is claimed until UP, CANCEL or a new DOWN.
        if (action == MotionEvent.ACTION_MOVE && mIsBeingDragged) {
            return true;
        }

        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                // Deltas are measured from the previous event, not from the DOWN point. Without an
                // earlier DOWN, the origin is still -1.
                mDelX = ev.getX() - mOriginalX;
                mDelY = ev.getY() - mOriginalY;

                mTotalX += mDelX;
                mTotalY += mDelY;

                if (isNeedIntercept(isHorizontal, mDelX, mDelY)) {
                    mIsBeingDragged = true;
                }

                // The origin is updated only after the check, so the check sees this step's delta.
                mOriginalX = ev.getX();
                mOriginalY = ev.getY();

                break;
            }

            // DOWN never intercepts; it only resets the drag state and the totals.
            case MotionEvent.ACTION_DOWN: {
                mIsBeingDragged = false;

                mOriginalX = ev.getX();
                mOriginalY = ev.getY();

                mTotalX = 0f;
                mTotalY = 0f;
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                mTotalX = 0f;
                mTotalY = 0f;

                mIsBeingDragged = false;
                break;
            }
            default:
                break;
        }

        return mIsBeingDragged;
    }

}
