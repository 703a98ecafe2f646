package com.lordaren.ktv.plugin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 *
 * @description: 焦点改变时绘制background
 *
 */
public class FocusPreDrawLayout extends FrameLayout implements View.OnClickListener {

    //将 background 提取出来，该 background 就不会与该 view 的 background 一起绘制
    private Drawable background = getBackground();

    /**
     * The field initializer runs after super(), so it captures the background set in XML; the
     * view's own background is then replaced by a transparent one (setBackgroundColor would recolour
     * a colour background in place, the captured one with it), and the captured one is only painted
     * by draw() while focused.
     */
    public FocusPreDrawLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackground(new ColorDrawable(Color.TRANSPARENT));
        // A ViewGroup skips draw() by default; without this the focus background would never be
        // painted.
        setWillNotDraw(false);
        setFocusable(true);
        // Clicks are forwarded to the parent view.
        setOnClickListener(this);
        setTag("FocusPreDrawLayout");
    }

    @Override
    public void clearFocus() {
        ViewFocusLogger.logClearFocus(this,"["+getTag()+"] "+getFocusedChild());
        super.clearFocus();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Drawn after super.draw(), so it sits on top of the children. hasFocus() is also true
        // when a child holds focus. Zero-size layouts are skipped.
        if (background != null && hasFocus() && getWidth() > 0 && getHeight() > 0) {
            background.setBounds(0,0,getWidth(),getHeight());
            canvas.save();
            background.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onClick(View v) {
        // If the parent is not a View, such as the view root, the click is dropped.
        ViewParent parent = getParent();
        if (parent!=null && parent instanceof View) {
            ((View) parent).performClick();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        ViewFocusLogger.logMeasure(this);
        super.onDetachedFromWindow();
    }

    @Override
    public String toString() {
        return "FocusPreDrawLayout{"+getTag()+"}";
    }
}
