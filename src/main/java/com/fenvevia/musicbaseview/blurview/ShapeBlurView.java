package com.fenvevia.musicbaseview.blurview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fenvevia.musicview.R;

/**
 * Shows a blurred copy of what lies under it, cut to a shape and tinted with an overlay colour.
 * The blurred view is the one given to setDectorView, else getActivityDecorView() (the root view
 * here; subclasses pick another ancestor or none). The region under this view is drawn into a
 * bitmap scaled down by the down-sample factor, box-blurred and drawn back scaled up. The blur is
 * kept until the blur tag changes or resetBlur is called (each draw renders anew when the
 * scrolling optimisation is closed). Shapes (blur_mode): 0 rectangle with the corner radii,
 * 1 circle, 2 oval.
 */
public class ShapeBlurView extends View {
    public static final int MODE_RECTANGLE = 0;
    public static final int MODE_CIRCLE = 1;
    public static final int MODE_OVAL = 2;

    /**
     * Set while a blur view draws the view under it, so blur views inside it skip drawing and the
     * drawing does not recurse.
     */
    private static int sRendering;

    private int mode = MODE_RECTANGLE;
    private float blurRadius;
    private float downSample = 4f;
    private int overlayColor;
    private int borderColor;
    private float borderWidth;
    private final float[] cornerRadii = new float[8];
    private boolean litePerformance;
    private boolean closeScrollingOptimize;
    private View decorView;
    private String blurTag;
    private boolean dirty = true;
    private Bitmap blurredBitmap;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path shapePath = new Path();
    private final RectF rectF = new RectF();
    private final Rect srcRect = new Rect();

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeBlurView);
        mode = a.getInt(R.styleable.ShapeBlurView_blur_mode, MODE_RECTANGLE);
        blurRadius = a.getDimension(R.styleable.ShapeBlurView_blur_radius, 10f);
        downSample = a.getFloat(R.styleable.ShapeBlurView_blur_down_sample, 4f);
        overlayColor = a.getColor(R.styleable.ShapeBlurView_blur_overlay_color, 0);
        borderColor = a.getColor(R.styleable.ShapeBlurView_blur_border_color, 0);
        borderWidth = a.getDimension(R.styleable.ShapeBlurView_blur_border_width, 0f);
        float radius = a.getDimension(R.styleable.ShapeBlurView_blur_corner_radius, 0f);
        setCorner(0, a.getDimension(R.styleable.ShapeBlurView_blur_corner_radius_top_left, radius));
        setCorner(1, a.getDimension(R.styleable.ShapeBlurView_blur_corner_radius_top_right, radius));
        setCorner(2, a.getDimension(R.styleable.ShapeBlurView_blur_corner_radius_bottom_right, radius));
        setCorner(3, a.getDimension(R.styleable.ShapeBlurView_blur_corner_radius_bottom_left, radius));
        closeScrollingOptimize = a.getBoolean(R.styleable.ShapeBlurView_shapeBlurViewCloseScrollingOptimize, false);
        litePerformance = a.getBoolean(R.styleable.ShapeBlurView_shapeBlurViewLitePerformance, false);
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    private void setCorner(int corner, float radius) {
        cornerRadii[corner * 2] = radius;
        cornerRadii[corner * 2 + 1] = radius;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Takes the builder's shape, blur radius and overlay colour.
     */
    public void applyBuilder(Builder builder) {
        mode = builder.mode;
        blurRadius = builder.radius;
        overlayColor = builder.overlayColor;
        resetBlur();
        invalidate();
    }

    /**
     * The view whose content is blurred when no view was set with setDectorView: the root view.
     */
    public View getActivityDecorView() {
        return getRootView();
    }

    public void setDectorView(View view) {
        if (decorView != view) {
            decorView = view;
            resetBlur();
        }
    }

    /**
     * A new tag (e.g. the key of the image under the view) makes the next draw blur anew.
     */
    public void setBlurTag(String tag) {
        if (tag == null ? blurTag != null : !tag.equals(blurTag)) {
            blurTag = tag;
            resetBlur();
            invalidate();
        }
    }

    /**
     * Lite performance blurs a bitmap scaled down twice as far.
     */
    public void setLitePerformance(boolean litePerformance) {
        this.litePerformance = litePerformance;
    }

    /**
     * Closed, the optimisation no longer keeps the blur between draws: each draw renders anew.
     */
    public void setCloseScrollingOptimize(boolean closeScrollingOptimize) {
        this.closeScrollingOptimize = closeScrollingOptimize;
    }

    public void resetBlur() {
        dirty = true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (sRendering > 0) {
            return;
        }
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        View source = decorView != null ? decorView : getActivityDecorView();
        if (source == null) {
            return;
        }
        if (dirty || closeScrollingOptimize || blurredBitmap == null) {
            render(source, width, height);
            dirty = false;
        }
        updateShape(width, height);
        canvas.save();
        canvas.clipPath(shapePath);
        srcRect.set(0, 0, blurredBitmap.getWidth(), blurredBitmap.getHeight());
        rectF.set(0, 0, width, height);
        canvas.drawBitmap(blurredBitmap, srcRect, rectF, bitmapPaint);
        if (overlayColor != 0) {
            overlayPaint.setColor(overlayColor);
            canvas.drawRect(rectF, overlayPaint);
        }
        canvas.restore();
        if (borderWidth > 0 && borderColor != 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            canvas.drawPath(shapePath, borderPaint);
        }
    }

    private void updateShape(int width, int height) {
        shapePath.reset();
        rectF.set(0, 0, width, height);
        if (mode == MODE_CIRCLE) {
            shapePath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        } else if (mode == MODE_OVAL) {
            shapePath.addOval(rectF, Path.Direction.CW);
        } else {
            shapePath.addRoundRect(rectF, cornerRadii, Path.Direction.CW);
        }
    }

    /**
     * Draws the part of source that lies under this view into the scaled-down bitmap, then
     * blurs it.
     */
    private void render(View source, int width, int height) {
        float factor = Math.max(1f, downSample) * (litePerformance ? 2f : 1f);
        int bitmapWidth = Math.max(1, (int) (width / factor));
        int bitmapHeight = Math.max(1, (int) (height / factor));
        if (blurredBitmap == null || blurredBitmap.getWidth() != bitmapWidth
                || blurredBitmap.getHeight() != bitmapHeight) {
            blurredBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        }
        blurredBitmap.eraseColor(0);
        int[] sourceLocation = new int[2];
        int[] ownLocation = new int[2];
        source.getLocationInWindow(sourceLocation);
        getLocationInWindow(ownLocation);
        Canvas canvas = new Canvas(blurredBitmap);
        canvas.scale(bitmapWidth / (float) width, bitmapHeight / (float) height);
        canvas.translate(sourceLocation[0] - ownLocation[0], sourceLocation[1] - ownLocation[1]);
        sRendering++;
        try {
            source.draw(canvas);
        } finally {
            sRendering--;
        }
        boxBlur(blurredBitmap, Math.round(blurRadius / factor));
    }

    /**
     * Two rounds of a horizontal and a vertical box blur, close to a Gaussian of that radius.
     */
    static void boxBlur(Bitmap bitmap, int radius) {
        if (radius < 1) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int round = 0; round < 2; round++) {
            blurLines(pixels, buffer, width, height, 1, width, radius);
            blurLines(buffer, pixels, height, width, width, 1, radius);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * Averages each pixel of every line with its neighbours within the radius (edges repeat).
     * step is the distance between pixels of a line, lineStep between lines.
     */
    private static void blurLines(int[] in, int[] out, int length, int lines, int step, int lineStep, int radius) {
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0;
            int r = 0;
            int g = 0;
            int b = 0;
            for (int i = -radius; i <= radius; i++) {
                int pixel = in[base + Math.max(0, Math.min(length - 1, i)) * step];
                a += pixel >>> 24;
                r += (pixel >> 16) & 0xFF;
                g += (pixel >> 8) & 0xFF;
                b += pixel & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                out[base + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int leaving = in[base + Math.max(0, i - radius) * step];
                int entering = in[base + Math.min(length - 1, i + radius + 1) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
                g += ((entering >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
                b += (entering & 0xFF) - (leaving & 0xFF);
            }
        }
    }

    /**
     * Shape, blur radius (px) and overlay colour, handed to applyBuilder.
     */
    public static class Builder {
        private int mode = MODE_RECTANGLE;
        private float radius = 10f;
        private int overlayColor;

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public Builder setOverlayColor(int overlayColor) {
            this.overlayColor = overlayColor;
            return this;
        }
    }
}
