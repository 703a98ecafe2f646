/*
 * A FrameLayout around one TextView that shows text in one of three modes chosen by orientation:
 * fixed with an end ellipsis, vertical scrolling, or a single-line marquee. In mode 1, onMeasure
 * measures the text at its full height and onLayout places it at the top-left and calls
 * restartScroll. ScrollTask then moves the text up one frame at a time by setting its translationY
 * from a Scroller. Scrolling runs only while this view is selected and has a nonzero size, and
 * each restart first resets the translation to 0.
 */
package quavolix.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.lordaren.ktv.buildaar.R;

public class MarqueeTextView extends FrameLayout {

    private TextView textView;
    private int orientation = 0;
    private int textHeight;
    private FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Wait in milliseconds before a vertical scroll starts; 0 or less posts the first run with no
     * delay.
     */
    private long delay = 3000;

    private ScrollTask scrollTask = new ScrollTask();


    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeTextViewStyleAttr);
        orientation = typedArray.getInteger(R.styleable.MarqueeTextViewStyleAttr_MarqueeTextView_orientation, 0);
        delay = typedArray.getInteger(R.styleable.MarqueeTextViewStyleAttr_MarqueeTextView_delay, 3000);
        typedArray.recycle();

        // The inner TextView is built from the same attributes, so text styling set on this view
        // in XML reaches it; its background is then cleared.
        textView = new TextView(context, attrs);
        addView(textView, layoutParams);

        textView.setBackgroundColor(0);
        setPadding(0, 0, 0, 0);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (orientation != 1) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        // The text is laid out at its measured size, which may be taller than this view;
        // ScrollTask scrolls the hidden part into sight.
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());

        // This runs on every mode-1 layout pass, so any relayout starts the scroll again from the
        // top.
        restartScroll();

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (orientation) {
            case 0: //fix
            case 2: //marquee
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
            case 1: { //marquee vertical scroll
                // A height spec of 0 is UNSPECIFIED, so the text is measured at its full wrapped
                // height for the given width.
                textView.measure(widthMeasureSpec, 0);
                textHeight = textView.getMeasuredHeight();
                layoutParams.height = textHeight;

                int verticalMode = MeasureSpec.getMode(heightMeasureSpec);
                int verticalSpecSize = MeasureSpec.getSize(heightMeasureSpec);

                // AT_MOST 200 with text 80 becomes EXACTLY 80, while AT_MOST 50 with text 120
                // stays as is, so the text overflows and scrolls; UNSPECIFIED becomes EXACTLY the
                // text height, and EXACTLY is kept.
                switch (verticalMode) {
                    case MeasureSpec.AT_MOST: {
                        if (verticalSpecSize > textHeight) {
                            heightMeasureSpec = MeasureSpec.EXACTLY | textHeight;
                        }
                        break;
                    }
                    case MeasureSpec.UNSPECIFIED: {
                        heightMeasureSpec = MeasureSpec.EXACTLY | textHeight;
                        break;
                    }
                    default:
                        break;
                }
                // The child is removed during super.onMeasure so FrameLayout does not measure it
                // again against this view's height, which keeps the full height measured above; it
                // is then added back with the updated params.
                removeAllViewsInLayout();
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                addView(textView, layoutParams);
                break;
            }
        }
    }

    public void setMarqueeDir(int orientation) { // 0:固定显示优先显示文字头部 1:向上滚动 2:自动滚动
        if (orientation == this.orientation) {
            return;
        }
        this.orientation = orientation;

        switch (orientation) {
            case 0: //fix
            case 1: //marquee vertical

                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setSingleLine(false);

                if (isSelected()) {
                    restartScroll();
                }

                break;

            case 2: //marquee
                //打开文字跑马灯效果
                textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                // A TextView marquee only runs while selected, and ViewGroup passes this view's
                // selected state down to the inner TextView.
                textView.setSingleLine(true);
                scrollTask.stopScroll();
                break;
        }

        requestLayout();
    }


    public void setText(CharSequence text) {
        textView.setText(text);
    }

    @Override
    public void setSelected(boolean isSelected) {
        if (isSelected() == isSelected) {
            return;
        }
        super.setSelected(isSelected);
        restartScroll();
    }

    private void setTextTranslationY(int position) {
        textView.setTranslationY(position);
    }

    private void restartScroll() {

        // Stopping first resets translationY to 0, so a restart that fails a check below leaves
        // the text at the top.
        scrollTask.stopScroll();

        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }

        if (orientation == 1 && isSelected() && textView.getHeight() != getHeight()) {
            // start after the configured delay when it is positive
            scrollTask.start(delay > 0);
        }
    }

    /**
     * Returns a duration in milliseconds: 2000 ms per view height of distance, with a floor of 50.
     * With height 40 and disY 100, (100 / 40) * 2000 gives 5000; disY 0.5 gives 25, raised to 50.
     */
    private int computeScrollSpeed(float disY) {
        if (getHeight() == 0) {
            return 50;
        }
        int time = (int) ((Math.abs(disY) / getHeight()) * 2000);
        return time >= 50 ? time : 50;
    }

    /**
     * A two-phase Runnable: the first run after start() sets up the Scroller, and each later run
     * advances it one frame. The started flag tells the two phases apart, and each start() clears
     * it.
     */
    public class ScrollTask implements Runnable {
        private boolean started = false;
        private Scroller scroller;

        private ScrollTask() {
            scroller = new Scroller(getContext(), new LinearInterpolator());
        }

        public void stopScroll() {
            setTextTranslationY(0);
            scroller.abortAnimation();
            removeCallbacks(this);
        }

        public void start(boolean delay) {
            started = false;
            removeCallbacks(this);
            if (!delay) {
                invalidate();
                post(this);
            } else {
                postDelayed(this, getDelay(MarqueeTextView.this));
            }
        }

        @Override
        public void run() {
            if (!started) {
                stopScroll();
                // For text 120 high in a view 40 high, offset is 80, scrolled from 0 to -80 over
                // 4000 ms. When the offset is 0 or less, no scroll starts.
                final int offset = getTextView(MarqueeTextView.this).getHeight() - getHeight();
                if (offset > 0) {
                    scroller.startScroll(0, 0, 0, -offset, computeScrollSpeed(MarqueeTextView.this, offset));
                    invalidateAndPost();
                }
                started = true;
                return;
            }

            if (scroller.isFinished()) {
                return;
            }

            // While the Scroller is moving, its current Y is applied and another run is posted for
            // the next animation frame; at the end the final Y is set and no run is posted, so the
            // text stays there.
            if (scroller.computeScrollOffset()) {
                setTextTranslationY(scroller.getCurrY());
                invalidateAndPost();
            } else {
                setTextTranslationY(scroller.getFinalY());
                scroller.abortAnimation();
            }
        }

        private void invalidateAndPost() {
            invalidate();
            ViewCompat.postOnAnimation(MarqueeTextView.this, this);
        }
    }


    public static TextView getTextView(MarqueeTextView textView) {
        return textView.textView;
    }

    public static long getDelay(MarqueeTextView textView) {
        return textView.delay;
    }

    public static int computeScrollSpeed(MarqueeTextView textView, float disY) {
        return textView.computeScrollSpeed(disY);
    }

    public static void setTextTranslationY(MarqueeTextView textView, int position) {
        textView.setTextTranslationY(position);
    }

}
