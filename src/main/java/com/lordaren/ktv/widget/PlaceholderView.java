package com.lordaren.ktv.widget;

import android.content.Context;
import android.view.View;

/**
 * Fills a page slot that has no item (PageListView pads every page to full size); it shows
 * nothing and never takes focus.
 */
public class PlaceholderView extends View {
    public PlaceholderView(Context context) {
        super(context);
        setFocusable(false);
    }
}
