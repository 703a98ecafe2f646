package com.fenvevia.widget.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A dot badge: a filled red circle that BydBadgeUtils places on the top-end corner of its anchor.
 */
public class BydBadgeDrawable extends android.graphics.drawable.Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final int radius;
    /**
     * Keeps the bounds on the anchor's corner while the badge is attached.
     */
    View.OnLayoutChangeListener layoutListener;

    private BydBadgeDrawable(Context context) {
        paint.setColor(Color.RED);
        radius = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @NonNull
    public static BydBadgeDrawable create(@NonNull Context context) {
        return new BydBadgeDrawable(context);
    }

    /**
     * Centres the dot on the anchor's top-end corner, in the anchor's own coordinates.
     */
    void updateBounds(View anchor) {
        int centerX = anchor.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? 0 : anchor.getWidth();
        setBounds(new Rect(centerX - radius, -radius, centerX + radius, radius));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
