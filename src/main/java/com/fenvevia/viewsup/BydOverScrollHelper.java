/*
 * Builds over-scroll bounce decorators by pairing an adapter suited to the view type with a
 * vertical or a horizontal bounce decorator. Most methods wrap the view and return the new
 * decorator. setUpStaticOverScroll chooses the direction from an orientation constant and uses
 * fixed defaults. Its posted variant first waits for layout, then attaches the decor only if the
 * content overflows the view.
 */
package com.fenvevia.viewsup;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.fenvevia.viewsup.adapters.AbsListViewOverScrollDecorAdapter;
import com.fenvevia.viewsup.adapters.HorizontalScrollViewOverScrollDecorAdapter;
import com.fenvevia.viewsup.adapters.IOverScrollDecoratorAdapter;
import com.fenvevia.viewsup.adapters.NestedFragLayoutAdapter;
import com.fenvevia.viewsup.adapters.NestedFrameLayoutScrollDecorAdapter;
import com.fenvevia.viewsup.adapters.ScrollViewOverScrollDecorAdapter;
import com.fenvevia.viewsup.adapters.StaticOverScrollDecorAdapter;

/**
 * OverScroll helper.
 */
public class BydOverScrollHelper {

    public static final String TAG = "BydOverScrollHelper";

    /**
     * Only these two values are accepted by setUpStaticOverScroll; any other value throws
     * IllegalArgumentException.
     */
    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;

    /**
     * Check if this view can be pull down
     *
     * @param view the view
     * @return can be pull down or not
     */
    public static boolean isOverOnePage(@NonNull View view) {
        // A plain View holds no child content, so it never counts as overflowing.
        if (!(view instanceof ViewGroup)) {
            return false;
        }

        ViewGroup parent = (ViewGroup) view;
        // Only the first child is measured; any further children are ignored.
        View childView = parent.getChildAt(0);
        if (childView == null) {
            return false;
        }

        // The comparison is strict. For example, a child measured at 800 in a 600-high view gives
        // true, while 600 against 600 gives false. Before layout both values are still 0, which
        // gives false.
        return childView.getMeasuredHeight() > view.getHeight();
    }

    /**
     * Horizontal counterpart of isOverOnePage: it compares the first child's measured width with
     * the view's width, and a missing child gives false.
     */
    private static boolean isOverOnePageHorizontally(@NonNull View view) {
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        View childView = ((ViewGroup) view).getChildAt(0);
        return childView != null && childView.getMeasuredWidth() > view.getWidth();
    }

    public static IOverScrollDecor setUpOverScroll(GridView gridView) {
        // No maxOffset or duration is passed, so the decorator's own short constructor decides
        // those values.
        return new VerticalOverScrollBounceEffectDecorator(new AbsListViewOverScrollDecorAdapter(gridView));
    }

    public static IOverScrollDecor setUpOverScroll(HorizontalScrollView horizontalScrollView) {
        return new HorizontalOverScrollBounceEffectDecorator(new HorizontalScrollViewOverScrollDecorAdapter(
                horizontalScrollView));
    }

    public static IOverScrollDecor setUpOverScroll(HorizontalScrollView horizontalScrollView,
                                                   float maxOffset, long duration) {
        return new HorizontalOverScrollBounceEffectDecorator(new HorizontalScrollViewOverScrollDecorAdapter(
                horizontalScrollView), maxOffset, duration);
    }

    /**
     * The ScrollView overload is private and is the only one here that takes a ScrollView.
     */
    private static IOverScrollDecor setUpOverScroll(ScrollView scrollView, float maxOffset, long duration) {
        return new VerticalOverScrollBounceEffectDecorator(new ScrollViewOverScrollDecorAdapter(scrollView),
                maxOffset, duration);
    }

    public static IOverScrollDecor setUpOverScroll(IOverScrollDecoratorAdapter decoratorAdapter,
                                                   float maxOffset, long duration) {
        // Only a NestedFragLayoutAdapter can lead to a horizontal decorator; every other adapter
        // type gets a vertical one.
        if (decoratorAdapter instanceof NestedFragLayoutAdapter) {
            NestedFragLayoutAdapter adapter = (NestedFragLayoutAdapter) decoratorAdapter;
            if (adapter.isHorizontal()) {
                return new HorizontalOverScrollBounceEffectDecorator(decoratorAdapter, maxOffset, duration);
            } else {
                return new VerticalOverScrollBounceEffectDecorator(decoratorAdapter, maxOffset, duration);
            }
        } else {
            return new VerticalOverScrollBounceEffectDecorator(decoratorAdapter, maxOffset, duration);
        }
    }

    public static IOverScrollDecor setUpOverScroll(IOverScrollDecoratorAdapter decoratorAdapter,
                                                   float maxOffset, long duration, float springiness) {
        Log.d(TAG, "setUpOverScroll");
        // Uses the same direction choice as the overload without springiness; this one also passes
        // springiness through.
        if (decoratorAdapter instanceof NestedFragLayoutAdapter) {
            NestedFragLayoutAdapter adapter = (NestedFragLayoutAdapter) decoratorAdapter;
            if (adapter.isHorizontal()) {
                return new HorizontalOverScrollBounceEffectDecorator(decoratorAdapter, maxOffset, duration,
                        springiness);
            } else {
                return new VerticalOverScrollBounceEffectDecorator(decoratorAdapter, maxOffset, duration,
                        springiness);
            }
        } else {
            return new VerticalOverScrollBounceEffectDecorator(decoratorAdapter, maxOffset, duration, springiness);
        }
    }

    /**
     * Set up the over-scroll
     *
     * @param view        view to scroll
     * @param orientation HORIZONTAL or VERTICAL
     * @return IOverScrollDecor
     */
    public static IOverScrollDecor setUpStaticOverScroll(View view, int orientation) {
        IOverScrollDecor mSUOverScroll;
        // The default travel limit is 155 dp converted to pixels, and the duration is 200 in the
        // decorator's duration unit.
        float maxOffset = BydScrollerSupportedFrameLayout.dp2px(155.0f);
        long duration = 200;
        switch (orientation) {
            case ORIENTATION_VERTICAL:
                // The adapter's boolean is false on the vertical branch and true on the horizontal
                // one, so it always matches the decorator's direction.
                mSUOverScroll = new VerticalOverScrollBounceEffectDecorator(new StaticOverScrollDecorAdapter(view,
                        false), maxOffset, duration);
                break;
            case ORIENTATION_HORIZONTAL:
                mSUOverScroll = new HorizontalOverScrollBounceEffectDecorator(new StaticOverScrollDecorAdapter(view,
                        true), maxOffset, duration);
                break;

            default:
                // Throwing here keeps an unknown orientation from leaving the view without any
                // decor.
                throw new IllegalArgumentException("orientation");
        }
        return mSUOverScroll;
    }

    /**
     * Set up the over-scroll
     *
     * @param view        view to scroll
     * @param orientation HORIZONTAL or VERTICAL
     * @param post        if needed to wait to start to scroll
     */
    public static void setUpStaticOverScroll(@NonNull View view, int orientation, boolean post) {
        // Posting defers the work until after layout, so isOverOnePage sees measured sizes. On
        // this path the decor is attached only when the content is taller (or, horizontally,
        // wider) than the view. In
        // neither path is the decor returned.
        if (post) {
            // The runnable is queued on the view and reads its sizes only when it runs. A
            // horizontal orientation is tested on width; any other value is tested on height, and
            // an invalid value that passes the test still throws.
            view.post(() -> {
                if (orientation == ORIENTATION_HORIZONTAL ? isOverOnePageHorizontally(view)
                        : isOverOnePage(view)) {
                    setUpStaticOverScroll(view, orientation);
                }
            });
        } else {
            // Without post, the decor is attached at once, whatever the content size.
            setUpStaticOverScroll(view, orientation);
        }

    }

    /**
     * Always vertical: the nested FrameLayout adapter gets false, and the vertical bounce
     * decorator wraps it.
     */
    public static IOverScrollDecor setVerUpOverScroll(FrameLayout frameLayout, float maxOffset, long duration) {
        NestedFrameLayoutScrollDecorAdapter adapter = new NestedFrameLayoutScrollDecorAdapter(frameLayout, false);
        return new VerticalOverScrollBounceEffectDecorator(adapter, maxOffset, duration);
    }
}
