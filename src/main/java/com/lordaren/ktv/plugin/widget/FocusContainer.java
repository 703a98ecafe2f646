/*
 * Focusable frame that becomes selected once it gains focus: it scales up to 1.2, shows the select
 * drawable, opens its descendants to focus and hands focus to the first one found downward. A
 * static map keyed by parent view keeps at most one selected container per parent, so registering
 * a new one deselects the previous one. Losing focus in a direction deselects it, scaling it back
 * to 1 and blocking its descendants again. Detaching from the window removes it from the map if it
 * is still the current one.
 */
package com.lordaren.ktv.plugin.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.lordaren.ktv.log.KLog;

import java.util.HashMap;
import java.util.Map;

public class FocusContainer extends FrameLayout {


    /**
     * getDescendantFocusability returns this field, so it, rather than the ViewGroup setting,
     * decides whether children can take focus; children are blocked until the container is
     * selected.
     */
    private int descendantFocusability = FOCUS_BLOCK_DESCENDANTS;

    private boolean selected = false;
    private Drawable selectDrawable;
    private Drawable normalBackground;
    private ObjectAnimator animatorX;
    private ObjectAnimator animatorY;
    /**
     * Shared by all instances and guarded by synchronizing on the map itself.
     */
    private static Map<Object, FocusContainer> containers = new HashMap<>();


    public FocusContainer(Context context) {
        super(context);
        normalBackground = new ColorDrawable(Color.TRANSPARENT);
        setFocusable(true);
        animatorX = new ObjectAnimator();
        animatorX.setProperty(View.SCALE_X);
        animatorX.setTarget(this);
        animatorY = new ObjectAnimator();
        animatorY.setProperty(View.SCALE_Y);
        animatorY.setTarget(this);
        setClipChildren(false);

    }

    public FocusContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalBackground = new ColorDrawable(Color.TRANSPARENT);
        setFocusable(true);
        animatorX = new ObjectAnimator();
        animatorX.setProperty(View.SCALE_X);
        animatorX.setTarget(this);
        animatorY = new ObjectAnimator();
        animatorY.setProperty(View.SCALE_Y);
        animatorY.setTarget(this);
        setClipChildren(false);

    }

    private static FocusContainer register(Object key, FocusContainer container) {
        synchronized (containers) {
            // If a different container is stored for this parent, it is removed and deselected
            // before the new one is put.
            if (containers.get(key) != container) {
                unregister(key);
            }
            return containers.put(key, container);
        }
    }

    private void resetScale() {
        animatorX.cancel();
        animatorY.cancel();
        scaleTo(1);
    }

    public static void unregister(Object key) {
        synchronized (containers) {
            final FocusContainer container = containers.remove(key);
            if (container != null) {
                container.setSelect(false);
            }
        }
    }

    private static void log(String msg) {
        KLog.debug("FocusContainer", msg);
    }

    private static void unregisterIfCurrent(Object key, FocusContainer viewToBeRemoved) {
        synchronized (containers) {
            if (viewToBeRemoved == null) {
                return;
            }
            final FocusContainer current = containers.get(key);
            if (current == viewToBeRemoved) {
                containers.remove(key);
                viewToBeRemoved.setSelect(false);
            }
        }
    }

    private void setSelect(boolean select) {
        if (select) {
            scaleTo(1.2F);
            // Set before the search, because the focus search asks this view for focusable
            // descendants through getDescendantFocusability; with children still blocked it would
            // find none.
            descendantFocusability = FOCUS_AFTER_DESCENDANTS;
            View view = FocusFinder.getInstance().findNextFocus(this, null, FOCUS_DOWN);
            if (view != null) {
                view.requestFocus();
                // Registered only when a focusable descendant was found and asked for focus.
                register(getParent(), this);
            }
            if (selectDrawable != null) {
                setBackground(selectDrawable);
            }
        } else {
            setBackground(normalBackground);
            resetScale();
            descendantFocusability = FOCUS_BLOCK_DESCENDANTS;
        }
    }

    public void scaleTo(float scale) {
        // Scales around the center, so a 200 x 80 view pivots at 100, 40, animating from its
        // current scale.
        setPivotX(getWidth() >> 1);
        setPivotY(getHeight() >> 1);
        animatorX.setFloatValues(getScaleX(), scale);
        animatorX.start();
        animatorY.setFloatValues(getScaleY(), scale);
        animatorY.start();
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Focus requests on the container itself use the default handling.
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public int getDescendantFocusability() {
        return descendantFocusability;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the mapping only when it still points to this view, so a newer container for the
        // same parent stays registered.
        unregisterIfCurrent(getParent(), this);
    }


    @Override
    public void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        log("onFocusChanged " + gainFocus + ",direction = " + direction + ":" + this);
        if (gainFocus) {
            setSelect(true);
        } else if (direction == 0) {
            // focus lost without a direction: keep the selection
        } else {
            setSelect(false);
        }
    }

    public void setSelectDrawable(Drawable selectDrawable) {
        this.selectDrawable = selectDrawable;
    }

    @Override
    public String toString() {
        return "FocusContainer# " + getTag();
    }

}
