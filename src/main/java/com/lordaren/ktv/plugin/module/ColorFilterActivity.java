/*
 * Renders an activity's whole content in grayscale by putting every content view inside one
 * GrayscaleLayout that desaturates everything it draws. onCreate installs that layout as the real
 * content view. Both setContentView overrides then swap their views into it rather than replacing
 * it, so the filter stays in place each time the content changes.
 */
package com.lordaren.ktv.plugin.module;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * 带滤镜的宿主activity
 */
public class ColorFilterActivity extends FragmentActivity {
    private GrayscaleLayout grayLayout = null;
    private boolean enabled = false;

    /**
     * Creates the wrapper lazily, once per activity, and reuses it after that, so every
     * setContentView call targets the same root; its id is taken from the activity's hash code.
     */
    private final GrayscaleLayout getGrayLayout() {
        if (grayLayout == null) {
            grayLayout = new GrayscaleLayout(this);
            grayLayout.setId(this.hashCode());
        }
        return grayLayout;
    }

    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(null);
        super.setContentView(getGrayLayout());
    }

    @Override
    public void setContentView(final int layoutResID) {
        FrameLayout grayRoot = getGrayLayout();
        // The wrapper is attached to the window only on its first use; later calls keep it
        // attached and only replace its children.
        if (grayRoot.getParent() == null) {
            super.setContentView(grayRoot);
        }
        grayRoot.removeAllViewsInLayout();
        View.inflate(this, layoutResID, grayRoot);
    }

    @Override
    public final void setContentView(View view) {
        FrameLayout grayRoot = getGrayLayout();
        if (grayRoot.getParent() == null) {
            super.setContentView(grayRoot);
        }
        grayRoot.removeAllViewsInLayout();
        grayRoot.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * FrameLayout whose dispatchDraw sends all child drawing through a single paint, which is
     * built once in the constructor with a zero-saturation color filter.
     */
    public static class GrayscaleLayout extends FrameLayout {
        private Paint paint = null;

        public GrayscaleLayout(@NonNull Context context) {
            super(context);

            Paint paint = new Paint();
            ColorMatrix saturation =
                    new ColorMatrix(); //设置颜色， saturation设为0时，图像为黑白，1则不变。
            saturation.setSaturation(0f);
            paint.setColorFilter(new ColorMatrixColorFilter(saturation));
            this.paint = paint;
        }

        @Override
        public void dispatchDraw(Canvas canvas) {
            // The children are drawn into a layer that is composited through the grayscale paint.
            canvas.saveLayer(null, paint);
            super.dispatchDraw(canvas);
            canvas.restore();
        }
    }

}
