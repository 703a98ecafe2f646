/*
 * Lays out items from a ChangeNotifyAdapter in a FitSizeGridRecyclerView grid split into pages,
 * padding the last page with placeholder views so every page is full. PageAdapter turns each grid
 * position into a PageItemView that sizes itself to the grid cell and hosts the view returned by
 * the adapter's getView. Data changes arrive through PageDataObserver, which rebinds everything
 * and later re-applies the current page, or through the ItemChangeListener calls the adapter can
 * make after attach(this). When an item is activated its page becomes current, the grid scrolls
 * there and the Binder2 listener is told.
 */
package com.lordaren.ktv.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaren.ktv.plugin.widget.FitSizeGridRecyclerView;

/**
 * 分页列表：数据由 ChangeNotifyAdapter 提供，按页排布在 FitSizeGridRecyclerView 中。
 */
public class PageListView extends FrameLayout implements ItemChangeListener {

    /**
     * Registered on the adapter while it is set; its onChanged rebinds all items and schedules a
     * page refresh.
     */
    private PageDataObserver dataObserver = new PageDataObserver();

    //#region ChangeNotifyAdapter 相关字段
    private ChangeNotifyAdapter adapter;
    //#endregion

    //#region PageIndex 管理相关字段
    private int pageIndex = -1;
    /**
     * Item adapter for the grid; its item count is the adapter count rounded up to whole pages.
     */
    private PageAdapter itemAdapter = new PageAdapter();
    /**
     * Told the page index whenever it changes or is re-applied after a data change.
     */
    private ItemChangeListener.Binder2 listener = null;
    //#endregion

    //#region ItemView 样式相关字段
    private int rowSpacing = 0;
    /**
     * Both spacings are only stored; they become item margins, half on each side, the next time
     * items are bound.
     */
    private int columnSpacing = 0;
    //#endregion

    //#region RecyclerView 相关字段
    private FitSizeGridRecyclerView recyclerView =
            new FitSizeGridRecyclerView(getContext());
    /**
     * Set by a data change and cleared as soon as the deferred refreshPageIndex is posted.
     */
    private boolean pendingRefresh;
    //#endregion

    public PageListView(@NonNull Context context) {
        this(context, null);
    }

    public PageListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The grid fills this frame. It is created by a field initializer, which runs after
        // super(context, attrs), so getContext() is already valid there.
        addView(
                recyclerView,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );
        recyclerView.setAdapter(itemAdapter);
        pendingRefresh = false;
    }

    //#region API
    private void applyPendingRefresh() {
        // post runs the refresh after the current call returns, so the grid has already been told
        // of the new data when the page is re-applied.
        if (pendingRefresh) {
            pendingRefresh = false;
            post(PageListView.this::refreshPageIndex);
        }
    }

    private void selectPage(int pageIndex, String src) {
        updatePageIndex(pageIndex, false, src);
    }

    /**
     * Indexes outside 0 to getPageCount() - 1 are ignored, which covers the initial -1 and an
     * index left behind after the data shrank. An unchanged index is skipped unless force is set;
     * otherwise the grid scrolls and the listener is called.
     */
    private void updatePageIndex(int pageIndex, boolean force, String src) {
        if (pageIndex < 0) return;
        if (pageIndex >= getPageCount()) return;
        if (this.pageIndex != pageIndex || force) {
            this.pageIndex = pageIndex;
            recyclerView.scrollToPage(this.pageIndex);
            if (listener != null) {
                listener.bind(this, this.pageIndex);
            }
        }
    }

    /**
     * Example: 6 items per page and 14 adapter items give 3 pages, so 18 grid positions, of which
     * 14 to 17 are placeholders.
     */
    private int getAutoFillPageCount() {
        if (adapter != null) {
            return recyclerView.getItemCountPerPage() * getPageCount();
        }
        return 0;
    }

    /**
     * Re-applies the stored index with force, so the grid scrolls back to it and the listener is
     * called again after a data change.
     */
    private void refreshPageIndex() {
        updatePageIndex(pageIndex, true, "updatePageIndexAtNextRefresh");
    }

    @Override
    public void removeItem(int position) {
        if (position < 0) return;
        if (itemAdapter != null) {
            // Before the removal is announced, focus moves to the item after it or, if that holder
            // is not laid out, the one before, so focus stays in the grid when the removed view
            // goes away; for position 0 the second lookup uses -1 and finds nothing.
            RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(position + 1);
            RecyclerView.ViewHolder vh2 = recyclerView.findViewHolderForAdapterPosition(position - 1);
            if (vh != null) {
                vh.itemView.requestFocus();
            } else if (vh2 != null) {
                vh2.itemView.requestFocus();
            }
            itemAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void moveTopItem(int position) {
        // Rebinds positions 0 through position inclusive; e.g. position 3 rebinds positions 0 to
        // 3. Position 0 or less does nothing.
        if (position <= 0) return;
        if (itemAdapter != null) {
            itemAdapter.notifyItemRangeChanged(0, position + 1);
        }
    }

    @Override
    public void insertItem(int position) {
        if (position <= 0) return;
        // Trace: with 10 adapter items and position 3, count is 9 and start is 6, so positions 6,
        // 7 and 8 are rebound; start is clamped to 0 once position reaches count. Nothing happens
        // for position 0 or less or an adapter with at most one item.
        int count = getAdapterItemCount() - 1;
        if (count <= 0) return;
        int start = (count - position);
        if (start <= 0) {
            start = 0;
        }
        itemAdapter.notifyItemRangeChanged(start, position);
    }

    @Override
    public void clearChildFocus(View child) {
        super.clearChildFocus(child);
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View rv = super.focusSearch(focused, direction);
        // Focus leaving the grid sideways clears the activated state of its items.
        if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
            if (rv != null && !ViewUtils2.isDescendantOf(rv, recyclerView)) {
                recyclerView.dispatchSetActivated(false);
            }
        }
        // Vertical moves that stay inside the grid are returned as found; a vertical move out of
        // it clears the activated state of this whole view.
        if (direction == View.FOCUS_DOWN || direction == View.FOCUS_UP) {
            if (rv != null && ViewUtils2.isDescendantOf(rv, recyclerView)) {
                return rv;
            } else if (rv != null && !ViewUtils2.isDescendantOf(rv, recyclerView)) {
                dispatchSetActivated(false);
            }
        }
        // A downward result outside this view, or an upward search with no result, returns
        // focused, so focus stays where it is.
        return direction == FOCUS_DOWN && !ViewUtils2.isDescendantOf(rv, PageListView.this) ? focused :
                direction == FOCUS_UP && rv == null ? focused :
                        rv;
    }

    public int getAdapterItemCount() {
        if (adapter != null) {
            return adapter.getCount();
        }
        return 0;
    }

    /**
     * Ceiling division: 14 items at 6 per page give 2 full pages plus 1 partial, so 3. There are
     * no pages when the grid reports no items per page or no adapter is set.
     */
    public int getPageCount() {
        int num = recyclerView.getItemCountPerPage();
        if (num <= 0) return 0;
        if (adapter == null) return 0;
        int count = adapter.getCount();
        return count / num + (count % num > 0 ? 1 : 0);
    }

    public FitSizeGridRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public final void setAdapter(ChangeNotifyAdapter adapter) {
        // The old adapter is detached and unregistered before being replaced or cleared; with no
        // new adapter nothing will reach the observer, so the grid is refreshed directly.
        if (this.adapter == adapter) return;
        if (adapter == null) {
            if (this.adapter != null) {
                this.adapter.attach(null);
                this.adapter.unregisterDataSetObserver(dataObserver);
                this.adapter = null;
            }
            itemAdapter.notifyDataSetChanged();
        } else {
            if (this.adapter != null) {
                this.adapter.attach(null);
                this.adapter.unregisterDataSetObserver(dataObserver);
            }
            this.adapter = adapter;
            // The observer is registered and this view attached before notifyDataSetChanged, so
            // that notification can reach PageDataObserver and refresh the grid.
            this.adapter.registerDataSetObserver(dataObserver);
            this.adapter.attach(this);
            this.adapter.notifyDataSetChanged();
        }
    }

    public final void setColumnSpacing(int spacing) {
        this.columnSpacing = spacing;
    }

    public void setListener(ItemChangeListener.Binder2 listener) {
        this.listener = listener;
        // A listener set after a page was chosen is told the current page at once; -1 means no
        // page has been chosen yet.
        if (this.pageIndex != -1 && this.listener != null) {
            this.listener.bind(this, this.pageIndex);
        }
    }

    public final void setPageColumn(int columnCount) {
        recyclerView.setPageColumn(columnCount);
    }

    public final void setPageRow(int rowCount) {
        recyclerView.setPageRow(rowCount);
    }

    public void setRowSpacing(int spacing) {
        this.rowSpacing = spacing;
    }
    //#endregion

    //#region PageAdapter 相关方法
    public class PageAdapter extends RecyclerView.Adapter {

        /**
         * Positions serve as ids, so an id follows a slot in the grid rather than an adapter item.
         */
        public PageAdapter() {
            setHasStableIds(true);
        }

        @NonNull
        @Override
        public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindHolder((PageViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return autoFillPageCountOf(PageListView.this);
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 marks a real adapter item and type 2 a placeholder filling the last page;
            // with no adapter every slot is a placeholder.
            if (getAdapter(PageListView.this) == null) {
                return 2;
            }
            if (position < getAdapter(PageListView.this).getCount()) {
                return 1;
            } else {
                return 2;
            }
        }

        /**
         * The index passed on is the grid position of one item; PageItemView derives its page
         * number from it.
         */
        public final void bindHolder(PageViewHolder pageViewHolder, int pageIndex) {
            pageViewHolder.bindPage(pageIndex);
        }

        @NonNull
        public PageViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                return new PageViewHolder(new PageItemView(getContext()));
            } else {
                return new PageViewHolder(new PlaceholderView(getContext()));
            }
        }
    }

    public static class PageViewHolder extends RecyclerView.ViewHolder {

        public PageViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Placeholders are left unbound. Only type 1 holders wrap a PageItemView, and type 1 needs
         * a set adapter, so PageItemView.bindPage can call the adapter.
         */
        public void bindPage(int pageIndex) {
            if (itemView instanceof PageItemView) {
                ((PageItemView) itemView).bindPage(pageIndex);
            }
        }
    }

    public class PageItemView extends FrameLayout implements ViewTreeObserver.OnGlobalFocusChangeListener {

        /**
         * Grid position of the bound item.
         */
        private int pageIndex;
        /**
         * Page that contains that position.
         */
        private int pageNumber;
        private View pageView;

        public PageItemView(@NonNull Context context) {
            super(context);
            // Children may draw beyond this cell, so a page view scaled up on focus is not cut at
            // the cell edge.
            setClipChildren(false);
            setClipToPadding(false);
        }

        /**
         * Scale at which the inset page view just fills the cell along its tighter axis; e.g. a
         * 200 by 100 cell with 20 px spacing each way holds a 180 by 80 page view, giving
         * min(1.11, 1.25) = 1.11.
         */
        private float getFocusScale() {
            if (getWidth() > 0 && getHeight() > 0 && pageView != null) {
                return Math.min(
                        getWidth() / (pageView.getWidth() + 0F),
                        getHeight() / (pageView.getHeight() + 0F)
                );
            }
            return 1.0F;
        }

        public void bindPage(int pageIndex) {
            this.pageIndex = pageIndex;
            // Items per page is above zero here, because with zero the grid has no positions to
            // bind.
            this.pageNumber = pageIndex / recyclerViewOf(PageListView.this).getItemCountPerPage();

            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                setLayoutParams(lp);
            }
            // The cell takes the grid's item size; its layout params are reset only when they
            // differ.
            if (lp.width != recyclerViewOf(PageListView.this).getItemWidth() ||
                    lp.height != recyclerViewOf(PageListView.this).getItemHeight()) {

                lp.width = recyclerViewOf(PageListView.this).getItemWidth();
                lp.height = recyclerViewOf(PageListView.this).getItemHeight();
                setLayoutParams(lp);
            }
            // The current page view is passed back for reuse; if the adapter returns a different
            // view, it replaces the old child.
            View pageView = getAdapter(PageListView.this).getView(this.pageIndex, this.pageView, this);
            if (pageView != this.pageView) {
                removeAllViewsInLayout();
                addView(pageView, generateDefaultLayoutParams());
                this.pageView = pageView;
            }
            FrameLayout.LayoutParams pageLp = (FrameLayout.LayoutParams) this.pageView.getLayoutParams();
            // Half the spacing goes on each side, so two neighbouring cells add up to the full
            // gap; e.g. 21 gives 10 per side, as the shift drops the odd pixel.
            pageLp.topMargin = rowSpacingOf(PageListView.this) >> 1;
            pageLp.bottomMargin = rowSpacingOf(PageListView.this) >> 1;
            pageLp.leftMargin = columnSpacingOf(PageListView.this) >> 1;
            pageLp.rightMargin = columnSpacingOf(PageListView.this) >> 1;
            this.pageView.setLayoutParams(pageLp);
        }

        @Override
        public void dispatchSetActivated(boolean activated) {
            super.dispatchSetActivated(activated);
            // Activating any item makes its page current; nothing changes if that page already is.
            if (activated) {
                selectPageOf(PageListView.this, pageNumber, "dispatchSetActivated");
            }
        }

        @Override
        public FrameLayout.LayoutParams generateDefaultLayoutParams() {
            return new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            );
        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            // While attached, every focus change in the window re-evaluates this cell's scale; the
            // listener is removed again on detach.
            getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        }

        @Override
        public void onDetachedFromWindow() {
            getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
            super.onDetachedFromWindow();
        }

        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            // Skipped until laid out; the page view is scaled up while focus is inside this cell
            // and back to 1 otherwise.
            if (getWidth() <= 0 || getHeight() <= 0) return;
            ViewUtils2.scaleView(pageView, hasFocus() ? getFocusScale() : 1.0F);
        }
    }
    //#endregion

    public class PageDataObserver extends DataSetObserver {
        private PageDataObserver() {
        }

        @Override
        public void onChanged() {
            // Rebinds every grid position, then schedules a forced re-apply of the current page
            // for after this call.
            itemAdapterOf(PageListView.this).notifyDataSetChanged();
            PageListView.this.pendingRefresh = true;
            refreshPendingOf(PageListView.this);
        }
    }

    /**
     * Static accessors through which the inner classes reach this view's private state.
     */
    public static PageAdapter itemAdapterOf(PageListView pageListView) {
        return pageListView.itemAdapter;
    }

    public static void refreshPendingOf(PageListView pageListView) {
        pageListView.applyPendingRefresh();
    }

    public static void selectPageOf(PageListView pageListView, int pageIndex, String src) {
        pageListView.selectPage(pageIndex, src);
    }

    public static int columnSpacingOf(PageListView pageListView) {
        return pageListView.columnSpacing;
    }

    public static int rowSpacingOf(PageListView pageListView) {
        return pageListView.rowSpacing;
    }

    public static FitSizeGridRecyclerView recyclerViewOf(PageListView pageListView) {
        return pageListView.recyclerView;
    }

    public static int autoFillPageCountOf(PageListView pageListView) {
        return pageListView.getAutoFillPageCount();
    }

    public static ChangeNotifyAdapter getAdapter(PageListView pageListView) {
        return pageListView.adapter;
    }

}
