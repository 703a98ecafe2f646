/*
 * A pull-to-refresh header that never shows and never stays refreshing: its view is hidden once
 * initialized, and each state change immediately ends any refresh.
 */
package com.fenvevia.karaoke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class EmptyRefreshHeader extends ClassicsHeader {
    public EmptyRefreshHeader(Context context) {
        super(context);
    }

    public EmptyRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        super.onInitialized(kernel, height, maxDragHeight);
        getView().setVisibility(View.GONE);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        // Called on every transition, so a refresh started by pulling ends at once; false reports
        // that refresh as not successful.
        refreshLayout.finishRefresh(false);
    }
}
