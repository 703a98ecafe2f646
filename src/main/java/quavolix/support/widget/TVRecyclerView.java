/*
 * Extends RecyclerView with the XML inflation constructor and holds a Rect field; no behavior is
 * overridden.
 */
package quavolix.support.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class TVRecyclerView extends RecyclerView {
    private Rect bounds = new Rect();

    public TVRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
