/*
 * Traces the measure, layout and dispatchDraw passes of an AppCompatTextView through DebugTrace,
 * delegating each pass unchanged. Its sections carry a "TextView." prefix rather than the class
 * name, which sets them apart from the layout classes' sections in the recorded list.
 */
package quavolix.common.debugs;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import quavolix.common.utils.TaggedLogger;

public class DebugTextView extends AppCompatTextView {
    private static final TaggedLogger LOG = new TaggedLogger(DebugTextView.class);

    public DebugTextView(Context context) {
        super(context);
    }

    public DebugTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DebugTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Only this view's own dispatch is timed; unlike the linear layout wrapper, the draw pass
        // itself is not overridden here.
        DebugTrace.beginSection("TextView.dispatchDraw");
        super.dispatchDraw(canvas);
        DebugTrace.endSection();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        DebugTrace.beginSection("TextView.onLayout");
        super.onLayout(changed, left, top, right, bottom);
        DebugTrace.endSection();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DebugTrace.beginSection("TextView.onMeasure");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        DebugTrace.endSection();
    }
}
