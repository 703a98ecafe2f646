/*
 * Instruments a RelativeLayout: measure, layout and child drawing are each timed in a DebugTrace
 * section, and dispatchDraw is also bracketed by start and end log lines. Invalidation passing
 * through this parent is logged but not timed. Every override delegates to RelativeLayout with
 * unchanged arguments and results.
 */
package quavolix.common.debugs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import quavolix.common.utils.TaggedLogger;

public class DebugRelativeLayout extends RelativeLayout {
    private static final TaggedLogger LOG = new TaggedLogger(DebugRelativeLayout.class);

    public DebugRelativeLayout(Context context) {
        super(context);
    }

    public DebugRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DebugRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        DebugTrace.beginSection("DebugRelativeLayout.dispatchDraw ");
        // The log lines sit inside the trace section, so their cost is counted in the recorded
        // duration.
        LOG.log("call dispatchDraw start ");
        super.dispatchDraw(canvas);
        LOG.log("call dispatchDraw end ");
        DebugTrace.endSection();
    }

    @Override
    public ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        // Logged for each child invalidation routed through this parent; the superclass result is
        // returned as is.
        LOG.log("call invalidateChildInParent ");
        return super.invalidateChildInParent(location, dirty);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        DebugTrace.beginSection("DebugRelativeLayout.onLayout");
        super.onLayout(changed, l, t, r, b);
        DebugTrace.endSection();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DebugTrace.beginSection("DebugRelativeLayout.onMeasure");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        DebugTrace.endSection();
    }
}
