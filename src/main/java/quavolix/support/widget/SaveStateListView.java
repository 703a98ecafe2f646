/*
 * A ListView whose focus changes are only logged: the override does not call the superclass, so
 * ListView's own handling of gaining and losing focus never runs.
 */
package quavolix.support.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ListView;

import quavolix.common.utils.TaggedLogger;

public class SaveStateListView extends ListView {

    private static final TaggedLogger logger = new TaggedLogger(SaveStateListView.class);

    public SaveStateListView(Context context) {
        super(context);
    }

    public SaveStateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        logger.log("onFocusChanged " + gainFocus);
    }
}
