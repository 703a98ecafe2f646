package com.fenvevia.karaoke.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvevia.karaoke.R;

/**
 * Footer of the works list: at the end of the list it names the drafts, which a click on the
 * footer opens.
 */
public class MyFooterWithNoticeView extends MyFooterView {
    public MyFooterWithNoticeView(Context context) {
        this(context, null);
    }

    public MyFooterWithNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextNothing = context.getString(R.string.draft_title);
        setShowNoMoreDataTips(true);
    }
}
