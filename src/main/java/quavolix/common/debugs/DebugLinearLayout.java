/*
 * Times the build-layer, measure, layout and draw passes of a LinearLayout by wrapping each
 * superclass call in a DebugTrace section labelled with this class and method name. Each override
 * opens a section, delegates with unchanged arguments, then closes it, so layout results match a
 * plain LinearLayout. The cost is one synchronized DebugTrace call before and one after every
 * pass.
 */
package quavolix.common.debugs;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import quavolix.common.utils.TaggedLogger;

public class DebugLinearLayout extends LinearLayout {
    private static final TaggedLogger LOG = new TaggedLogger(DebugLinearLayout.class);
    public DebugLinearLayout(Context context) {
        super(context);
    }

    public DebugLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DebugLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void buildLayer() {
        DebugTrace.beginSection("DebugLinearLayout.buildLayer");
        super.buildLayer();
        DebugTrace.endSection();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        DebugTrace.beginSection("DebugLinearLayout.dispatchDraw");
        super.dispatchDraw(canvas);
        DebugTrace.endSection();
    }

    @Override
    public void draw(Canvas canvas) {
        DebugTrace.beginSection("DebugLinearLayout.draw");
        // View.draw runs dispatchDraw for the children, so the dispatchDraw section begins and
        // ends inside this one.
        super.draw(canvas);
        DebugTrace.endSection();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        DebugTrace.beginSection("DebugLinearLayout.onLayout");
        super.onLayout(changed, l, t, r, b);
        DebugTrace.endSection();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DebugTrace.beginSection("DebugLinearLayout.onMeasure");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        DebugTrace.endSection();
    }
}
