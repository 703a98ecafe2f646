/*
 * Ends a footer load-more cycle of SmartRefreshLayout in two passes of one Runnable posted on the
 * layout's handler. The first pass handles layouts that are not loading. When the layout is
 * loading, the first pass instead switches it to LoadFinish and reposts itself after `more` ms.
 * The second pass lets the footer finish, notifies the multi-listener, and rebases any touch or
 * nested scroll in progress onto the new offset. After the footer's requested delay, it then moves
 * the spinner back to rest, or to the footer height when no more data remains. The task reads and
 * writes many package fields of the layout directly.
 */
package com.fenvevia.karaoke.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.constant.RefreshState;

class FooterFinishTask implements Runnable {

    public final SmartRefreshLayout refreshLayout;
    public final boolean noMoreData, success;
    public final int more;
    /**
     * Pass counter. A value of 0 runs the first pass. It becomes 1 only when the first pass finds
     * the layout Loading and reposts, so in every other case the second pass never runs.
     */
    public int count;

    public FooterFinishTask(SmartRefreshLayout sr, int more, boolean noMoreData, boolean success) {
        this.refreshLayout = sr;
        this.more = more;
        this.noMoreData = noMoreData;
        this.success = success;
        this.count = 0;
    }

    @Override
    public void run() {
        if (count == 0) {
            // An idle layout whose secondary state is still Loading only has that secondary state
            // cleared; nothing is animated.
            if (refreshLayout.mState == RefreshState.None && refreshLayout.mViceState == RefreshState.Loading) {
                refreshLayout.mViceState = RefreshState.None;
            } else if (refreshLayout.reboundAnimator != null && (refreshLayout.mState.isDragging || refreshLayout.mState == RefreshState.LoadReleased) && refreshLayout.mState.isFooter) {
                refreshLayout.reboundAnimator.setDuration(0);
                refreshLayout.reboundAnimator.cancel();
                refreshLayout.reboundAnimator = null;
                if (refreshLayout.mKernel.animSpinner(0) == null) {
                    refreshLayout.notifyStateChanged(RefreshState.None);
                } else {
                    refreshLayout.notifyStateChanged(RefreshState.PullUpCanceled);
                }
            } else if (refreshLayout.mState == RefreshState.Loading && refreshLayout.mRefreshFooter != null && refreshLayout.mRefreshContent != null) {
                // Marks the second pass, schedules it after `more` ms and enters LoadFinish. The
                // return skips the noMoreData step below, which the second pass applies later.
                count++;
                refreshLayout.mHandler.postDelayed(this, more);
                refreshLayout.notifyStateChanged(RefreshState.LoadFinish);
                return;
            }
            // Reached only from the two settle branches above, or when no branch matched.
            if (noMoreData) {
                refreshLayout.setNoMoreData(true);
            }
        } else {
            // The footer returns how long to wait before retracting; Integer.MAX_VALUE means no
            // retraction is scheduled here.
            int startDelayed = refreshLayout.mRefreshFooter.onFinish(refreshLayout, success);

            if (refreshLayout.mOnMultiListener != null && refreshLayout.mRefreshFooter instanceof RefreshFooter) {
                refreshLayout.mOnMultiListener.onFooterFinish((RefreshFooter) refreshLayout.mRefreshFooter, success);
            }

            if (startDelayed < Integer.MAX_VALUE) {
                // Offset is how far the spinner must still move. When the footer stays shown for
                // no more data, the spinner only returns to -mFooterHeight. For example, spinner
                // -150 and footer height 100 give max(-150, -100) = -100, so offset is -50.
                // Otherwise offset equals the spinner.
                final int offset = refreshLayout.mSpinner - ((noMoreData && refreshLayout.mEnableFooterFollowWhenNoMoreData
                        && refreshLayout.mSpinner < 0 && refreshLayout.mRefreshContent.canLoadMore())
                        ? Math.max(refreshLayout.mSpinner, -refreshLayout.mFooterHeight) : 0);
                // A finger or nested scroll still in progress would keep tracking against the old
                // spinner, so the gesture is rebased before the retraction starts.
                if (refreshLayout.mIsBeingDragged || refreshLayout.mNestedInProgress) {
                    long time = System.currentTimeMillis();
                    if (refreshLayout.mIsBeingDragged) {
                        refreshLayout.mTouchY = refreshLayout.mLastTouchY;
                        refreshLayout.mTouchSpinner = refreshLayout.mSpinner - offset;
                        refreshLayout.mIsBeingDragged = false;
                        float offsetY = refreshLayout.mEnableFooterTranslationContent ? offset : 0;
                        // 以新的偏移重新开始拖动
                        refreshLayout.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, refreshLayout.mLastTouchX, refreshLayout.mLastTouchY + offsetY + refreshLayout.mTouchSlop * 2, 0));
                        refreshLayout.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, refreshLayout.mLastTouchX, refreshLayout.mLastTouchY + offsetY, 0));
                    }
                    if (refreshLayout.mNestedInProgress) {
                        refreshLayout.mTotalUnconsumed = 0;
                        // A synthetic UP ends the nested gesture, after which the nested
                        // bookkeeping is cleared.
                        refreshLayout.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, refreshLayout.mLastTouchX, refreshLayout.mLastTouchY, 0));
                        refreshLayout.mNestedInProgress = false;
                        refreshLayout.mTouchSpinner = 0;
                    }
                }

                // The footer's delay applies only when the footer is pulled out (spinner below 0);
                // otherwise the retraction runs at once.
                refreshLayout.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ValueAnimator.AnimatorUpdateListener updateListener = null;
                        // With scroll-on-loaded enabled and an offset still to recover, the
                        // content supplies a listener that scrolls it along with the finish. That
                        // listener is called once right away with a dummy animator.
                        if (refreshLayout.mEnableScrollContentWhenLoaded && offset < 0) {
                            updateListener = refreshLayout.mRefreshContent.scrollContentWhenFinished(refreshLayout.mSpinner);
                            if (updateListener != null) {
                                updateListener.onAnimationUpdate(ValueAnimator.ofInt(0, 0));
                            }
                        }
                        ValueAnimator animator = null;
                        final ValueAnimator.AnimatorUpdateListener finalUpdateListener = updateListener;
                        AnimatorListenerAdapter listenerAdapter = new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Called with null when no animator was started. End events from
                                // an animator whose duration was set to 0, the way this class
                                // cancels reboundAnimator, are ignored, leaving the footer locked
                                // and the state unchanged.
                                if (animation == null || animation.getDuration() != 0) {
                                    refreshLayout.mFooterLocked = false;
                                    if (noMoreData) {
                                        refreshLayout.setNoMoreData(true);
                                    }
                                    if (refreshLayout.mState == RefreshState.LoadFinish) {
                                        refreshLayout.notifyStateChanged(RefreshState.None);
                                    }
                                }
                            }
                        };
                        // Order matters. A positive spinner (header side) always animates to 0. A
                        // content scroll listener, or a spinner already at 0, snaps home without
                        // animation. Otherwise the footer retracts fully, unless the no-more-data
                        // follow mode keeps it at -mFooterHeight. A spinner already within the
                        // footer height just goes to None.
                        if (refreshLayout.mSpinner > 0) {
                            animator = refreshLayout.mKernel.animSpinner(0);
                        } else if (finalUpdateListener != null || refreshLayout.mSpinner == 0) {
                            if (refreshLayout.reboundAnimator != null) {
                                refreshLayout.reboundAnimator.setDuration(0);
                                refreshLayout.reboundAnimator.cancel();
                                refreshLayout.reboundAnimator = null;
                            }
                            refreshLayout.mKernel.moveSpinner(0, false);
                            refreshLayout.mKernel.setState(RefreshState.None);
                        } else if (!noMoreData || !refreshLayout.mEnableFooterFollowWhenNoMoreData) {
                            animator = refreshLayout.mKernel.animSpinner(0);
                        } else if (refreshLayout.mSpinner < -refreshLayout.mFooterHeight) {
                            animator = refreshLayout.mKernel.animSpinner(-refreshLayout.mFooterHeight);
                        } else {
                            refreshLayout.notifyStateChanged(RefreshState.None);
                        }
                        if (animator != null) {
                            animator.addListener(listenerAdapter);
                        } else {
                            listenerAdapter.onAnimationEnd(null);
                        }
                    }
                }, refreshLayout.mSpinner < 0 ? startDelayed : 0);
            }
        }
    }

}
