/*
 * Draws text over up to maxLines lines, with an optional drawable placed just after the end of the
 * last line. A hidden template TextView holds the text and style. Each onMeasure pass drops the
 * old line views, breaks the text into lines from the template's layout, and adds one TextView per
 * line, measuring and placing each one immediately. The last line is narrowed by the image width
 * and ellipsized. The drawable's bounds are then set beside that line, and dispatchDraw paints it.
 * TextStyle copies color and size from the template to each line view.
 */
package quavolix.support.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

public class MixTextView extends FrameLayout{

    private TextView textView;
    private TextStyle style = null;

    private List<TextView> lineViews = new LinkedList<TextView>();
    /**
     * The drawn image size. The height comes from setAppendImageHeight, and the width is
     * recomputed from the drawable's aspect ratio while measuring.
     */
    private int appendImageWidth = 30;
    private int appendImageHeight = 30;
    private int imageResId = -1;
    private int maxLines = 2;
    private Drawable appendImage = null;


    public MixTextView(@NonNull Context context) {
        super(context);
        textView = new TextView(context);
        initView();
    }

    public MixTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context, attrs);
        initView();
    }

    public void initView()
    {
        this.style = new TextStyle(textView);
        textView.setMaxLines(2);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Children are already placed by addLine during onMeasure, so nothing is done here.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Every measure pass starts from no line views, so setText and setTextSize only need
        // requestLayout.
        removeAllViewsInLayout();
        lineViews.clear();
        if ( TextUtils.isEmpty(textView.getText()) ) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        if ( this.imageResId == -1 ) {
            // Without an image, the whole text goes into one line view whose width spec is reduced
            // by the horizontal padding and which is ellipsized at maxLines.
            int height = addLine(textView.getText(), MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight(), MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec, TextUtils.TruncateAt.END, maxLines);
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
        } else {
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            // The template is measured at the exact content width with an UNSPECIFIED height, so
            // its layout gives the natural line breaks.
            textView.measure(MeasureSpec.EXACTLY | width, 0);


            int lineCount = Math.min(maxLines, textView.getLineCount());
            CharSequence text = textView.getText();

            if (appendImage != null) {

                float w = appendImage.getMinimumWidth();
                float h = appendImage.getMinimumHeight();
                if (h == 0) {
                    appendImageWidth = 30;
                    appendImageHeight = 30;
                } else {
                    // Keeps the drawable's aspect ratio at the set height: a 60 by 40 drawable at
                    // height 30 gives 60 * (30 / 40) = 45. A drawable with no minimum height uses
                    // 30 by 30.
                    appendImageWidth = (int) (w * (appendImageHeight / h));
                }
            }

            int measureHeight = 0;
            int offset;

            // Every line but the last is cut at its break offsets into an exact-width view. The
            // rest of the text goes into a last view that is at most width minus image width wide
            // and has an end ellipsis; with width 300 and image 45, that leaves 255.
            if (lineCount > 1) {
                offset = 0;
                for (int i = 0; i < lineCount - 1; i++) {
                    int end = textView.getLayout().getLineEnd(i);
                    measureHeight += addLine(text.subSequence(offset, end), width | MeasureSpec.EXACTLY, 0);
                    offset = end;
                }
                measureHeight += addLine(text.subSequence(offset, text.length()), (width - appendImageWidth) | MeasureSpec.AT_MOST, 0, TextUtils.TruncateAt.END);
            } else {
                measureHeight += addLine(text.subSequence(0, text.length()), (width - appendImageWidth) | MeasureSpec.AT_MOST, 0, TextUtils.TruncateAt.END);
            }

            measureHeight += getPaddingTop() + getPaddingBottom();

            layoutAppendImage();
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measureHeight);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if ( appendImage != null) {
            appendImage.draw(canvas);
        }
    }

    private int addLine(CharSequence text, int widthMeasureSpec, int heightMeasureSpec) {
        return addLine(text, widthMeasureSpec, heightMeasureSpec, null);
    }

    private int addLine(CharSequence text, int widthMeasureSpec, int heightMeasureSpec, TextUtils.TruncateAt ellipsize) {
        return addLine(text, widthMeasureSpec, heightMeasureSpec, ellipsize, 1);
    }

    /**
     * Measures the new view, adds it, and lays it out directly below the previous line view,
     * starting at y 0 and at the left padding; returns its height.
     */
    private int addLine(CharSequence text, int widthMeasureSpec, int heightMeasureSpec, TextUtils.TruncateAt ellipsize, int maxLine) {
        int paddingLeft = getPaddingLeft();
        int paddingBottom = getLastBottom();

        TextView view = createLineView();
        view.setText(text);
        view.setMaxLines(maxLine);
        view.setEllipsize(ellipsize);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        LayoutParams params = new LayoutParams(view.getMeasuredWidth(), view.getMeasuredHeight());
        addViewInLayout(view, lineViews.size(), params);
        lineViews.add(view);
        view.layout(paddingLeft, paddingBottom, paddingLeft + view.getMeasuredWidth(), paddingBottom + view.getMeasuredHeight());
        return view.getHeight();
    }

    private void layoutAppendImage() {
        if (appendImage != null) {
            int paddingBottom = getLastBottom();
            int paddingRight = getLastRight();

            // Centers the image on the last line. For a line from 40 to 80 and an image 30 high,
            // the center is 80 - 20 = 60 and the top is 60 - 15 = 45; the image starts at the
            // line's right edge.
            int gravity = paddingBottom - (getLastHeight() >> 1);
            int top = gravity - (appendImageHeight >> 1);
            appendImage.setBounds(paddingRight, top, paddingRight + appendImageWidth, top + appendImageHeight);
        }
    }

    private int getLastBottom() {
        return lineViews.size() == 0 ? 0 : lineViews.get(lineViews.size() - 1).getBottom();
    }

    private int getLastHeight() {
        return lineViews.size() == 0 ? 0 : lineViews.get(lineViews.size() - 1).getHeight();
    }

    private int getLastRight() {
        return lineViews.size() == 0 ? 0 : lineViews.get(lineViews.size() - 1).getRight();
    }

    private TextView createLineView() {
        TextView view = new TextView(getContext());
        style.applyTo(view);
        return view;
    }

    /**
     * Color and pixel size copied from the template; the size is set on each line view's paint,
     * which skips TextView's unit conversion.
     */
    public static class TextStyle {
        public float textSize;
        public int textColor;

        public TextStyle(TextView view) {
            textColor = view.getCurrentTextColor();
            textSize = view.getTextSize();
        }

        public void applyTo(TextView view) {
            view.setTextColor(textColor);
            view.getPaint().setTextSize(textSize);
        }
    }

    public void setAppendImageHeight(int imageHeight) {

        if (this.appendImageHeight == imageHeight) {
            return;
        }

        this.appendImageHeight = imageHeight;
        // Only the image bounds are recomputed; the line widths stay as they are until the next
        // measure.
        if (appendImage != null) {
            layoutAppendImage();
            invalidate();
        }
    }

    public void setMaxLine(int maxLine) {
        this.maxLines = maxLine;
    }

    public void setText(CharSequence text) {
        setText(text, imageResId);
    }

    public void setText(CharSequence text, int imageResId ) {

        // text must not be null. It is cut to 100 characters before the comparison, so setting the
        // same long text twice returns early; an imageResId of -1 means no image.
        if ( text.length() > 100 ) {
            text = text.subSequence(0, 100);
        }

        if (textView.getText().equals(text) && imageResId == this.imageResId) {
            return;
        }

        textView.setText(text);
        this.imageResId = imageResId;
        appendImage = imageResId == -1 ? null : getResources().getDrawable(this.imageResId);
        requestLayout();
    }

    public void setTextColor(int color) {
        if (style.textColor == color) {
            return;
        }

        textView.setTextColor(color);
        style.textColor = color;
        // A color change only redraws the existing line views, while setTextSize needs a new
        // measure because line breaks depend on the size.
        for (TextView view : lineViews) {
            view.setTextColor(color);
        }
        invalidate();
    }

    public void setTextSize(float textSize) {
        if (textView.getTextSize() == textSize) {
            return;
        }

        textView.setTextSize(textSize);
        // Read back from the template so style holds pixels, because setTextSize takes scaled
        // units.
        style.textSize = textView.getTextSize();
        requestLayout();
    }
 }
