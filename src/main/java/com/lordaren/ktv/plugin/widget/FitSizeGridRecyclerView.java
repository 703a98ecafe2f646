/*
 * Vertical paged grid whose items are sized so that pageRow rows by pageColumn columns fill the
 * view, with page jumps by adapter position. On measure it lazily installs a GridLayoutManager
 * with pageColumn spans, derives the item size from the measured size, and forces each attached
 * child to that size. Focus tracking keeps the focused item as the only activated child and
 * records its adapter position and the id of the focused sub-view. setPageColumn and setPageRow
 * must be called before the first measure.
 */
package com.lordaren.ktv.plugin.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaren.ktv.widget.ViewUtils2;

public class FitSizeGridRecyclerView extends RecyclerView implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public FitSizeGridRecyclerView(@NonNull Context context) {
        super(context);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ViewFocusLogger.logScrollState(recyclerView, newState);
            }
        });

        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);

    }

    /**
     * Only the child passed in ends up activated; every other attached child is deactivated.
     */
    private void updateActivatedChild(View activated) {
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child == activated) {
                child.setActivated(true);
            } else {
                child.setActivated(false);
            }
        }
    }

    private int pageColumn;
    private int pageRow;


    /**
     * Width per column after padding; a pageColumn of 0 throws ArithmeticException. Example: 1000
     * px wide with 20 px padding on each side and 5 columns gives 960 / 5 = 192.
     */
    private int calcItemWidth(int measuredWidth) {
        int layoutWidth = measuredWidth - getPaddingLeft() - getPaddingRight();
        return layoutWidth / pageColumn;
    }

    /**
     * Row height gets one extra pixel: 600 px with no padding and 3 rows gives 600 / 3 + 1 = 201,
     * so a page of rows is pageRow pixels taller than the content area. A pageRow of 0 throws
     * ArithmeticException.
     */
    private int calcItemHeight(int measuredHeight) {
        int layoutHeight = measuredHeight - getPaddingTop() - getPaddingBottom();
        return layoutHeight / pageRow + 1;
    }

    private GridLayoutManager layoutManager;

    /**
     * Created once, with the span count read from pageColumn at that moment, so later
     * setPageColumn calls do not change the grid's column count.
     */
    private RecyclerView.LayoutManager getOrCreateLayoutManager() {
        if (layoutManager == null) {
            layoutManager = new GridLayoutManager(getContext(), pageColumn, RecyclerView.VERTICAL, false) {
                @Override
                public int getExtraLayoutSpace(State state) {
                    // Lays out items up to one view height beyond the visible area, or 1024 px
                    // while the view has no height yet.
                    int extraSpace = FitSizeGridRecyclerView.this.getHeight();
                    return extraSpace <= 0 ? 1024 : extraSpace;
                }

                @Override
                public boolean onRequestChildFocus(@NonNull RecyclerView parent, @NonNull State state, @NonNull View child, @Nullable View focused) {
                    return super.onRequestChildFocus(parent, state, child, focused);
                }

                @Override
                public int scrollVerticallyBy(int dy, Recycler recycler, State state) {
                    int result;
                    // Any exception from the grid's scroll is logged and reported as 0 pixels
                    // scrolled instead of propagating.
                    try {
                        state.getRemainingScrollVertical();
                        result = super.scrollVerticallyBy(dy, recycler, state);
                    } catch (Exception e) {
                        result = 0;
                        ViewFocusLogger.logMessage(FitSizeGridRecyclerView.this, "scrollVerticallyBy error: " + e);
                    }
                    return result;
                }

                @Override
                public boolean supportsPredictiveItemAnimations() {
                    return false;
                }
            };
        }

        return layoutManager;
    }

    private int itemWidth;
    private int itemHeight;

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if (getLayoutManager() == null) {
            setLayoutManager(getOrCreateLayoutManager());
        }
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        ViewFocusLogger.logDimensions(this, widthSize, heightSize);
        itemWidth = calcItemWidth(widthSize);
        itemHeight = calcItemHeight(heightSize);
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            // Only attached children are resized, and only when their params differ, since each
            // setLayoutParams call requests a new layout.
            if (layoutParams.width != itemWidth || layoutParams.height != itemHeight) {
                layoutParams.width = itemWidth;
                layoutParams.height = itemHeight;
                child.setLayoutParams(layoutParams);
            }
        }
        // Measures itself at exactly the spec sizes whatever the spec modes, OR-ing EXACTLY onto
        // each size to build the spec.
        super.onMeasure(widthSize | MeasureSpec.EXACTLY, heightSize | MeasureSpec.EXACTLY);
    }

    private int focusAdapterPosition;

    public int getFocusAdapterPosition() {
        return focusAdapterPosition;
    }


    @Override
    public void requestChildFocus(View child, View foucused) {
        super.requestChildFocus(child, foucused);
        ViewHolder childViewHolder = findContainingViewHolder(child);
        focusAdapterPosition = childViewHolder != null ? childViewHolder.getAdapterPosition() : -1;
        updateActivatedChild(child);
        ViewFocusLogger.logRequestChildFocus(this, child, foucused);
        // Keeps the id of the innermost focused view, which focusSearch looks for again in the
        // next item.
        preFocusedId = foucused.getId();
    }

    @Override
    public void clearChildFocus(View child) {
        super.clearChildFocus(child);
        ViewFocusLogger.logClearFocus(this, "clearChildFocus( " + child + ")");
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
        ViewFocusLogger.logClearFocus(this, "clearFocus()");
    }

    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        boolean result = super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
        ViewFocusLogger.logDescendantFocus(this, direction, result);
        return result;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalFocusChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        ViewFocusLogger.logMeasure(this);
        getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onGlobalFocusChanged(View oldView, View newView) {
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        ViewFocusLogger.logDimensions(this, getWidth(), getHeight());
        super.onLayout(changed, l, t, r, b);
    }

    public void setPageColumn(int column) {
        this.pageColumn = column;
    }

    public void setPageRow(int row) {
        this.pageRow = row;
    }

    public int getItemCountPerPage() {
        // Returns 0 until both row and column are set; 5 columns by 3 rows gives 15.
        return pageColumn != 0 && pageRow != 0 ? pageColumn * pageRow : 0;
    }

    public void scrollToPage(int page) {
        // Stops any ongoing scroll before jumping, then places the first item of the page at the
        // top. Example: page 2 with 15 items per page scrolls to position 30. Does nothing before
        // the layout manager exists.
        stopScroll();
        int moveTo = page * getItemCountPerPage();
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(moveTo, 0);
        }
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        ViewFocusLogger.logEvent(this);
    }

    private int preFocusedId = -1;

    @Override
    public View focusSearch(View focused, int direction) {
        View newFocus = super.focusSearch(focused, direction);
        ViewFocusLogger.logFocusSearchFocused(this, focused, direction, newFocus);
        // On vertical moves, keep focus on the same sub-view id inside the target item
        if ((direction == View.FOCUS_UP || direction == View.FOCUS_DOWN) && getFocusedChild() != null) {
            // The lookup runs inside the view that ViewFocusLogger.findAncestor returns for
            // newFocus and the focused item's class. Example: with a sub-view of id X focused,
            // moving down returns the view with id X there; if none exists, the default result
            // stands.
            if (ViewUtils2.isDescendantOf(newFocus, this) && preFocusedId != -1) {
                View root = ViewFocusLogger.findAncestor(newFocus, getFocusedChild().getClass());
                if (root != null) {
                    View expectedFocus;
                    if ((expectedFocus = root.findViewById(preFocusedId)) != null) {
                        return expectedFocus;
                    }
                }
            }
        }
        return newFocus;
    }

    @Override
    public void setActivated(boolean activated) {
        // Only passes the activated state on to every child; the grid's own activated state is
        // left unchanged.
        dispatchSetActivated(activated);
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    @Nullable
    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public int getPreFocusedId() {
        return preFocusedId;
    }

    @Override
    public View getFocusedChild() {
        return super.getFocusedChild();
    }
}
