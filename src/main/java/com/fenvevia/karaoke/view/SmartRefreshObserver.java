/*
 * Watches a library SmartRefreshLayout and reports to a callback only when a footer drag starts or
 * stops. register installs a multi-listener whose only active method is onFooterMoving; every
 * other callback is empty. isDraggingFlag holds the last reported drag state, so repeated footer
 * move events with the same flag produce no callback. unRegister removes the listener by passing
 * null.
 */
package com.fenvevia.karaoke.view;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;

public class SmartRefreshObserver {
    /**
     * Last drag state passed to the callback. It starts false, so the first report is a drag
     * start. unRegister does not reset it, so a later register compares against the previous
     * value.
     */
    public boolean isDraggingFlag = false;

    public void register(com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, OnFootPullCallBack footPullCallBack) {
        // If either argument is null, nothing is installed and the layout's listener is left as it
        // was.
        if (refreshLayout != null && footPullCallBack != null) {
            refreshLayout.setOnMultiListener(new OnMultiListener() {
                @Override
                public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

                }

                @Override
                public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

                }

                @Override
                public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

                }

                @Override
                public void onHeaderFinish(RefreshHeader header, boolean success) {

                }

                @Override
                public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                    // Edge detection: many move events arrive per drag, but the callback fires
                    // once per change. It reports true on the first dragging move and false on the
                    // first move reported without dragging.
                    if (isDragging != isDraggingFlag) {
                        isDraggingFlag = isDragging;
                        footPullCallBack.onFootPull(isDragging);
                    }
                }

                @Override
                public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

                }

                @Override
                public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

                }

                @Override
                public void onFooterFinish(RefreshFooter footer, boolean success) {

                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                }

                @Override
                public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

                }
            });
        }
    }

    public void unRegister(com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.setOnMultiListener(null);
        }
    }

    public interface OnFootPullCallBack {
        void onFootPull(boolean pull);
    }
}
