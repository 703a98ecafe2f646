/*
 * Extends the library's classic load-more footer in two ways. It adds a centred loading animation,
 * and it hides the title text once the list reports no more data, unless the no-more-data tip is
 * switched on. setNoMoreData and setShowNoMoreDataTips apply the same visibility rule, so the
 * outcome does not depend on which is called first.
 */
package com.fenvevia.karaoke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenvevia.karaoke.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * Load-more footer of the song lists: the loading animation (R.id.animation_root) in the middle,
 * and the "no more data" text only when setShowNoMoreDataTips(true) was called.
 */
public class MyFooterView extends ClassicsFooter {
    /**
     * Starts false, so at the end of the list the title is hidden unless tips are turned on.
     */
    private boolean showNoMoreDataTips;

    public MyFooterView(Context context) {
        this(context, null);
    }

    public MyFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Overwrites the library's end-of-list text before any setNoMoreData call, so the app's
        // default bottom string is what appears when tips are shown.
        mTextNothing = context.getString(R.string.defaultBtmStr);
        LoadingView loadingView = new LoadingView(context);
        // Gives the loading view the app's animation_root id, so lookups by that id reach this
        // view.
        loadingView.setId(R.id.animation_root);
        // RelativeLayout params with CENTER_IN_PARENT center the animation, because the footer is
        // laid out as a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(loadingView, params);
    }

    public void setShowNoMoreDataTips(boolean show) {
        showNoMoreDataTips = show;
        // The title is GONE only when the footer is already at the end of the data and tips are
        // off. For example, after setNoMoreData(true), calling setShowNoMoreDataTips(true) makes
        // the title visible again.
        mTitleText.setVisibility(mNoMoreData && !show ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Calls the superclass first so its own end-of-data handling runs, then applies this
        // class's visibility rule, and returns the library's changed flag unaltered.
        boolean changed = super.setNoMoreData(noMoreData);
        mTitleText.setVisibility(noMoreData && !showNoMoreDataTips ? View.GONE : View.VISIBLE);
        return changed;
    }
}
