/*
 * Overlays four panels from one inflated layout (loading, content, failure and empty) and shows
 * just one of them according to a Status value. Callers put their own views inside getContent().
 * The layout starts in LOADING, and only a setStatus call with a different value touches the
 * panels.
 */
package com.lordaren.ktv.plugin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordaren.ktv.buildaar.R;

/**
 * 三种状态(加载、正常、失败) + 空状态
 */
public class StatusFrameLayout extends FrameLayout {

    public enum Status {
        LOADING,
        NORMAL,
        FAIL,
        EMPTY
    }

    /**
     * Each panel starts null and is found in the constructor; the casts assume the layout's view
     * types.
     */
    private FrameLayout contentLayout = null;
    private LoadingView loadingView = null;
    private View failView = null;
    private View emptyView = null;

    public StatusFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.ktv_status_layout, this);
        contentLayout = (FrameLayout) findViewById(R.id.ktv_status_content);
        failView = (View) findViewById(R.id.ktv_status_fail);
        loadingView = (LoadingView) findViewById(R.id.ktv_status_loading);
        emptyView = (View) findViewById(R.id.ktv_status_empty);

        // The status field initializer runs before this constructor body, so status is already
        // LOADING when the panels are first set.
        refreshStatusView();
    }

    private Status status = Status.LOADING;

    /**
     * Hidden panels use INVISIBLE, so they still take part in measuring. Every case except EMPTY
     * breaks out of the switch to hide the empty panel below, while EMPTY shows that panel and
     * returns early.
     */
    private void refreshStatusView() {
        switch (status) {
            case LOADING:
                failView.setVisibility(INVISIBLE);
                contentLayout.setVisibility(INVISIBLE);
                loadingView.setVisibility(VISIBLE);
                break;
            case FAIL:
                failView.setVisibility(VISIBLE);
                contentLayout.setVisibility(INVISIBLE);
                loadingView.setVisibility(INVISIBLE);
                break;
            case NORMAL:
                failView.setVisibility(INVISIBLE);
                contentLayout.setVisibility(VISIBLE);
                loadingView.setVisibility(INVISIBLE);
                break;
            case EMPTY:
                failView.setVisibility(INVISIBLE);
                contentLayout.setVisibility(INVISIBLE);
                loadingView.setVisibility(INVISIBLE);
                emptyView.setVisibility(VISIBLE);
                return;
            default:
                return;
        }
        emptyView.setVisibility(INVISIBLE);
    }

    public FrameLayout getContent() {
        return contentLayout;
    }

    public void setShowText(String showText) {
        // Only changes the loading panel's text; the current status is unaffected.
        loadingView.setLoadingText(showText);
    }

    public void setStatus(Status status) {
        // Repeating the current status is ignored, so identical calls never touch the views.
        if (this.status == status) {
            return;
        }
        this.status = status;
        refreshStatusView();
    }
}
