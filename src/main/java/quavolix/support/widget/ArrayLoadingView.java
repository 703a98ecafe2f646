/*
 * Animates a row of bars whose heights step through frames taken from a string-array resource. The
 * constructor reads the styled attributes and parses each array string into a BarGroup of height
 * fractions. FrameTicker then advances the shared frame index on the view's message queue,
 * invalidates, and reposts itself after each duration. dispatchDraw paints only the BarGroup at
 * that index. The attach, detach and visibility callbacks start or stop the ticker, and onMeasure
 * fixes the gap between bars before anything is drawn.
 */
package quavolix.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lordaren.ktv.buildaar.R;

public class ArrayLoadingView extends View
{
    private int count;
    private BarGroup[] bars = null;
    private int barCount;
    private int arrayResId;

    private int itemWidth;
    private int itemHeight;
    /**
     * Gap in pixels between neighbouring bars, recomputed on every measure pass from the measured
     * width.
     */
    private int spacing = 0;
    /**
     * Delay passed to postDelayed between frames, so it is in milliseconds; defaults to 60.
     */
    private int duration;
    private int color;
    private int radius;
    private int index = 0;
    /**
     * One rectangle and one paint are reused by every BarGroup: draw sets left and right for each
     * bar and drawBar sets top and bottom, so nothing is allocated per frame.
     */
    private RectF rect = new RectF();
    private Paint paint = new Paint();
    private FrameTicker ticker = new FrameTicker();
    private boolean animating = true;
    // 1: bars centered vertically, otherwise aligned to the bottom
    private int gravity = 1;

    public ArrayLoadingView(Context context, AttributeSet attr)
    {
        super(context, attr);
        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.ArrayLoadingViewAttr);
        this.count = a.getInt(R.styleable.ArrayLoadingViewAttr_ArrayRectLoadingView_count, -1);
        this.arrayResId = a.getResourceId(R.styleable.ArrayLoadingViewAttr_ArrayRectLoadingView_animtion_array, -1);
        this.itemWidth = a.getDimensionPixelSize(R.styleable.ArrayLoadingViewAttr_ArrayRectLoadingView_item_width, 0);
        this.itemHeight = a.getDimensionPixelSize(R.styleable.ArrayLoadingViewAttr_ArrayRectLoadingView_item_height, 0);
        this.color = a.getColor(R.styleable.ArrayLoadingViewAttr_ArrayRectLoadingView_color, 0);
        this.duration = a.getInt(R.styleable.ArrayLoadingViewAttr_ArrayRectLoadingView_duration, 60);
        this.radius = a.getDimensionPixelSize(R.styleable.ArrayLoadingViewAttr_ArrayRectLoadingView_radius, 0);
        this.gravity = a.getInt(R.styleable.ArrayLoadingViewAttr_ArrayRectLoadingView_gravity, 1);
        a.recycle();

        // The array attribute must be set; each string in it describes one frame.
        String[] anims = context.getResources().getStringArray(this.arrayResId);
        barCount = anims.length;
        bars = new BarGroup[barCount];
        for (int i = 0; i < barCount; i++)
        {
            // Splits on single spaces, so each string needs at least count numbers separated by
            // one space each; tokens past count are ignored. Each value is multiplied by
            // itemHeight, for example "0.2 0.6 1 0.6 0.2" with count 5.
            String[] heights = anims[i].split("[ ]");
            float[] bar = new float[count];
            for (int k = 0; k < count; k++)
            {
                bar[k] = Float.parseFloat(heights[k]);
            }
            bars[i] = new BarGroup(bar);
        }
        this.paint.setColor(this.color);
        this.paint.setAntiAlias(true);
    }

    @Override
    public void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
        this.bars[index].draw(canvas);
    }


    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (ticker != null)
        {
            ticker.start();
        }
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (ticker != null)
        {
            ticker.stop();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // Leftover width is shared over the count - 1 gaps with integer division: width 100,
        // itemWidth 10 and count 5 give (100 - 50) / 4 = 12, putting bars at x 0, 22, 44, 66 and
        // 88.
        this.spacing = (w - itemWidth * count) / (count - 1);
        setMeasuredDimension(w, h);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility)
    {
        super.onVisibilityChanged(changedView, visibility);
        if (ticker == null)
        {
            return;
        }
        if (visibility == View.VISIBLE)
        {
            ticker.start();
        } else
        {
            ticker.stop();
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility)
    {
        super.onWindowVisibilityChanged(visibility);
        if (ticker == null)
        {
            return;
        }
        if (visibility == View.VISIBLE)
        {
            ticker.start();
        } else
        {
            ticker.stop();
        }
    }

    public class FrameTicker implements Runnable
    {
        private FrameTicker()
        {
        }

        private void schedule()
        {
            postDelayed(this, duration);
        }

        public void stop()
        {
            removeCallbacks(this);
        }

        public void start()
        {
            if (!animating)
            {
                return;
            }
            // Removing any pending run first keeps repeated start calls from the attach and
            // visibility callbacks from running two frame loops at once.
            stop();
            post(this);
        }

        @Override
        public void run()
        {
            // The index advances before drawing, so the first run after start already shows the
            // next frame; it wraps to 0 after the last BarGroup.
            if (++index >= bars.length)
            {
                index = 0;
            }
            invalidate();
            schedule();
        }
    }

    public class BarGroup
    {
        public float[] heights;

        public BarGroup(float[] heights)
        {
            super();
            this.heights = heights;
        }

        private void drawBar(Canvas canvas, RectF rect, int height)
        {
            // Gravity 1 centers the bar vertically, and any other value puts it on the bottom
            // edge: in a 40 px tall view a 20 px bar gets top 10 when centered and top 20
            // otherwise.
            int top = gravity == 1 ? (getHeight() - height) >> 1 : (getHeight() - height);
            rect.top = top;
            rect.bottom = top + height;
            if (radius > 0)
            {
                canvas.drawRoundRect(rect, radius, radius, paint);
            } else
            {
                canvas.drawRect(rect, paint);
            }
        }

        public void draw(Canvas canvas)
        {
            for (int i = 0; i < heights.length; i++)
            {
                rect.left = (itemWidth + spacing) * i;
                rect.right = rect.left + itemWidth;
                // Bar height is itemHeight times the frame's fraction, truncated: itemHeight 30
                // and 0.55 give 16.
                drawBar(canvas, rect, (int) (itemHeight * heights[i]));
            }
        }
    }
}
