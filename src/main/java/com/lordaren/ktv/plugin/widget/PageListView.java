/*
 * Shows the items of an ItemAdapter as fixed-size pages in a grid RecyclerView, and pads the last
 * page with placeholder cells so every page holds the full per-page count. The inner PageAdapter
 * sizes the grid to page count times items per page. It creates PageItemView cells for real
 * positions and PlaceholderView cells for positions past the adapter's count. Each PageItemView
 * gets its child from the ItemAdapter, applies the grid's item size and half of each spacing as
 * margins, and scales the child to fill its cell while focus is inside it. Page changes go through
 * applyPageIndex, which checks bounds, scrolls the grid and tells the LoadingListener. A data
 * change renotifies the grid and posts a forced re-apply of the current page.
 */
package com.lordaren.ktv.plugin.widget;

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

import com.lordaren.ktv.widget.PlaceholderView;
import com.lordaren.ktv.widget.ViewUtils2;

public class PageListView extends FrameLayout implements PageController {

    /**
     * Maps grid positions onto the ItemAdapter, adding placeholder slots. Item ids are simply the
     * positions, with stable ids turned on.
     */
    public class PageAdapter extends RecyclerView.Adapter {

        public PageAdapter() {
            setHasStableIds(true);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @NonNull
        public PageViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
            // Data cells wrap adapter views in a PageItemView; every other type gets a bare
            // PlaceholderView, which bindPage leaves unbound.
            if (viewType == VIEW_TYPE_DATA) {
                return new PageViewHolder(new PageItemView(getContext()));
            } else {
                return new PageViewHolder(new PlaceholderView(getContext()));
            }
        }

        public final void bindHolder(@NonNull PageViewHolder holder, int position) {
            holder.bindPage(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindHolder((PageViewHolder) holder, position);
        }

        /**
         * With 10 items and 6 per page, getItemCount is 12: positions 0 to 9 report data and
         * positions 10 and 11 report placeholders.
         */
        @Override
        public int getItemViewType(int position) {
            if (adapter == null) {
                // 没设置 adapter
                return VIEW_TYPE_PLACEHOLDER;
            }

            if (position < adapter.getCount()) {
                return VIEW_TYPE_DATA;
            }
            return VIEW_TYPE_PLACEHOLDER;
        }

        @Override
        public int getItemCount() {
            // This is zero while no ItemAdapter is set, so the grid shows no cells at all.
            return getAutoFillPageCount();
        }
    }

    public static class PageViewHolder extends RecyclerView.ViewHolder {

        public PageViewHolder(View itemView) {
            super(itemView);
        }

        public void bindPage(int position) {
            if (itemView instanceof PageItemView) {
                ((PageItemView) itemView).bind(position);
            }
        }
    }

    public class PageItemView extends FrameLayout implements ViewTreeObserver.OnGlobalFocusChangeListener {

        private View childView;

        private int position;
        private int page;

        public PageItemView(@NonNull Context context) {
            super(context);
            // 不剪裁view，绘制边缘
            setClipChildren(false);
            setClipToPadding(false);
        }

        /**
         * Returns the ratio of cell size to child size on the tighter axis. For a 200×100 cell
         * holding a 180×90 child (shrunk by margins), sx and sy are both about 1.11, so the
         * focused child grows to the cell's edges. It stays 1 until the cell has a size and a
         * child exists.
         */
        private float getItemScale() {
            float sx = 1.f;
            float sy = 1.f;
            if (getWidth() > 0 && getHeight() > 0 && childView != null) {
                sx = getWidth() / (childView.getWidth() + 0.f);
                sy = getHeight() / (childView.getHeight() + 0.f);
            }
            return Math.min(sx, sy);
        }

        public void bind(int position) {
            this.position = position;
            // The page is derived from the absolute position; with 6 per page, position 7 belongs
            // to page 1.
            this.page = position / recyclerView.getItemCountPerPage();

            ViewGroup.LayoutParams lp = getLayoutParams();
            if (null == lp) {
                lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                setLayoutParams(lp);
            }
            // Layout params are reassigned only when the grid's item size differs, so a rebind at
            // an unchanged size does not request another layout.
            if (lp.width != recyclerView.getItemWidth() || lp.height != recyclerView.getItemHeight()) {
                lp.width = recyclerView.getItemWidth();
                lp.height = recyclerView.getItemHeight();
                setLayoutParams(lp);
            }

            // 新 view
            View nv = adapter.getView(this.position, childView, this);
            if (nv != childView) {
                // 先清理 old view
                removeAllViewsInLayout();
                addView(nv, generateDefaultLayoutParams());
                this.childView = nv;
            }
            // The cast holds because the child either was just added with
            // generateDefaultLayoutParams or was already a child of this frame. Each side gets
            // half the spacing, so neighbouring cells add up to the full gap: rowSpacing 20 gives
            // 10 top and 10 bottom. The shift drops the odd unit, so 21 also gives 10.
            LayoutParams layoutParams = (LayoutParams) nv.getLayoutParams();
            layoutParams.topMargin = rowSpacing >> 1;
            layoutParams.bottomMargin = rowSpacing >> 1;
            layoutParams.leftMargin = columnSpacing >> 1;
            layoutParams.rightMargin = columnSpacing >> 1;
            nv.setLayoutParams(layoutParams);
        }

        /**
         * Activating any cell makes its page the current one; updatePageIndex ignores the call
         * when that page is already current.
         */
        @Override
        public void dispatchSetActivated(boolean activated) {
            super.dispatchSetActivated(activated);
            if (activated) {
                updatePageIndex(this.page, "dispatchSetActivated");
            }
        }

        /**
         * Default params fill the cell, so the child takes the cell size minus its margins.
         */
        @Override
        public LayoutParams generateDefaultLayoutParams() {
            return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }

        @Override
        public void onAttachedToWindow() {
            ViewFocusLogger.logMessage(this, "onAttachedToWindow");
            super.onAttachedToWindow();
            // Every attached cell hears every focus change in the window. The listener is removed
            // on detach so recycled, detached cells stop reacting.
            getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        }

        @Override
        public void onDetachedFromWindow() {
            ViewFocusLogger.logMessage(this, "onDetachedFromWindow");
            getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
            super.onDetachedFromWindow();
        }

        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            if (getWidth() > 0 && getHeight() > 0) {
                // view 宽高都有值时才设置缩放倍数
                ViewFocusLogger.scaleView(childView, hasFocus() ? getItemScale() : 1.f);
            }
        }
    }

    private static final int VIEW_TYPE_DATA = 1;
    private static final int VIEW_TYPE_PLACEHOLDER = 2;

    /**
     * Stays registered with whichever ItemAdapter is current, and is swapped over in setAdapter.
     */
    private final PageDataObserver dataObserver = new PageDataObserver();
    private final PageAdapter pageAdapter = new PageAdapter();

    private ItemAdapter adapter;

    private LoadingListener listener = null;

    /**
     * -1 means no page is selected yet; applyPageIndex rejects negatives, so it never stores -1
     * again.
     */
    private int pageIndex = -1;
    private int rowSpacing = 0;
    private int columnSpacing = 0;

    /** 分页 */
    private FitSizeGridRecyclerView recyclerView;

    /**
     * Set by a data change and cleared when the page refresh is posted.
     */
    private boolean pendingRefresh;

    public PageListView(@NonNull Context context) {
        this(context, null);
    }

    public PageListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The grid fills this frame and has pageAdapter from the start, so it always has an
        // adapter even before an ItemAdapter is set.
        recyclerView = new FitSizeGridRecyclerView(getContext());
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setAdapter(pageAdapter);
        pendingRefresh = false;
    }

    /**
     * Indexes outside 0 to pageCount-1 are dropped silently, which covers every index when there
     * are zero pages. An unchanged index does nothing unless ignoreChecked forces the scroll and
     * listener call. The listener is read into a local before the null check.
     */
    private void applyPageIndex(int newPageIndex, boolean ignoreChecked, String checkSite) {
        if (newPageIndex < 0) {
            // do not set
            return;
        }

        if (newPageIndex >= getPageCount()) {
            // do not set
            return;
        }

        if (pageIndex != newPageIndex || ignoreChecked) {
            ViewFocusLogger.logMessage(this, "updatePageIndex from " + pageIndex + " -> " +
                    newPageIndex + " cause by " + checkSite);

            pageIndex = newPageIndex;
            recyclerView.scrollToPage(pageIndex);
            LoadingListener l = listener;
            if (null != l) {
                l.onPageSelected(this, pageIndex);
            }
        }
    }

    private void updatePageIndex(int pageIndex, String checkSite) {
        applyPageIndex(pageIndex, false, checkSite);
    }

    /**
     * Forces a re-scroll and listener call for the current page. If the index is -1 or no longer
     * below the page count, nothing is scrolled or reported.
     */
    private void refreshPageIndex() {
        applyPageIndex(pageIndex, true, "updatePageIndexAtNextRefresh");
    }

    private void flushPendingRefresh() {
        if (pendingRefresh) {
            pendingRefresh = false;
            // Posting defers the refresh to a later message on the view's queue, after the
            // data-change callback has returned.
            post(this::refreshPageIndex);
        }
    }

    private int getAutoFillPageCount() {
        if (null != adapter) {
            // Rounds up to whole pages: 13 items at 6 per page give 3 pages, so 18 cells.
            return getPageCount() * getRecyclerView().getItemCountPerPage();
        }
        return 0;
    }

    private void moveNext(boolean ignoreAnimation) {
        // With zero pages this compares -1 with -1 and returns, so nothing moves.
        if (pageIndex >= getPageCount() - 1) {
            return;
        }

        // reset view scale
        dispatchSetActivated(false);
        updatePageIndex(pageIndex + 1, "moveNextInternal");
    }

    private void movePrevious(boolean ignoreAnimation) {
        // This also stops the move when no page is selected (-1).
        if (pageIndex <= 0) {
            return;
        }

        // reset view scale
        dispatchSetActivated(false);
        updatePageIndex(pageIndex - 1, "movePreInternal");
    }

    @Override
    public final boolean moveToPage(int pageIndex) {
        // Returns true for any in-range index, even the current page, where updatePageIndex then
        // does nothing.
        if (pageIndex < 0 || pageIndex >= getPageCount()) {
            return false;
        }

        // reset view scale
        dispatchSetActivated(false);
        updatePageIndex(pageIndex, "moveTo");
        return true;
    }

    @Override
    public final void nextPage() {
        moveNext(false);
    }

    @Override
    public final void previousPage() {
        movePrevious(false);
    }

    @Override
    public void clearChildFocus(View child) {
        super.clearChildFocus(child);

        ViewFocusLogger.logClearFocus(this, "clearChildFocus() " + child);
    }

    @Override
    public void clearFocus() {
        super.clearFocus();

        ViewFocusLogger.logClearFocus(this, "clearFocus() ");
    }


    @Override
    public View focusSearch(View focused, int direction) {
        // After the default search, this adjusts the result. Leaving the grid sideways clears the
        // grid's activated state. Moving vertically inside the grid keeps the default result.
        // Moving vertically out of the grid clears activation on this whole view. Moving down to a
        // view outside this one, or moving up with no target, keeps focus where it is.
        View v = super.focusSearch(focused, direction);
        ViewFocusLogger.logFocusSearchFocused(this, focused, direction, v);

        if ((direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) &&
                v != null && !ViewUtils2.isDescendantOf(v, recyclerView)) {
            // 页面已经切换，需要恢复缩放
            recyclerView.dispatchSetActivated(false);
        }

        if (direction == View.FOCUS_DOWN || direction == View.FOCUS_UP) {
            if (v != null && ViewUtils2.isDescendantOf(v, recyclerView)) {
                // 这里交给 RecyclerView 默认处理
                return v;
            } else if (v != null && !ViewUtils2.isDescendantOf(v, recyclerView)) {
                // 页面已经切换，需要恢复缩放
                dispatchSetActivated(false);
            }
        }

        if (direction == FOCUS_DOWN && !ViewUtils2.isDescendantOf(v, this)) {
            // 向下焦点消费，不向父 view 传递
            return focused;
        }

        if (direction == FOCUS_UP && null == v) {
            // 向上焦点消费，不向父 view 传递
            return focused;
        }

        return v;
    }

    public int getAdapterItemCount() {
        return null != adapter ? adapter.getCount() : 0;
    }

    /**
     * Ceiling division, for example 13 items at 6 per page give 2 + 1 = 3 pages. Both a
     * non-positive per-page count and a missing adapter give 0.
     */
    public int getPageCount() {
        int countPerPage = recyclerView.getItemCountPerPage();
        if (countPerPage <= 0) {
            return 0;
        }
        if (null == adapter) {
            return 0;
        }
        int count = adapter.getCount();
        return count / countPerPage + ((count % countPerPage) > 0 ? 1 : 0);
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


    @Override
    public final void setAdapter(ItemAdapter adapter) {
        // Setting the same adapter again neither re-registers nor refreshes.
        if (this.adapter == adapter) {
            return;
        }

        if (null == adapter) {
            if (null != this.adapter) {
                // The old adapter loses both its listener link and its observer before being
                // dropped.
                this.adapter.setDataSetListener(null);
                this.adapter.unregisterDataSetObserver(dataObserver);
                this.adapter = null;
            }
            // Notifying here shrinks the grid to zero cells, since getItemCount now returns 0.
            pageAdapter.notifyDataSetChanged();
        } else {
            if (null != this.adapter) {
                this.adapter.setDataSetListener(null);
                this.adapter.unregisterDataSetObserver(dataObserver);
            }
            this.adapter = adapter;
            this.adapter.registerDataSetObserver(dataObserver);
            this.adapter.setDataSetListener(this);
            // Unlike the null branch, pageAdapter is not notified here directly; the refresh
            // relies on this notification from the new adapter.
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void setColumnSpacing(int columnSpacing) {
        // Spacing is read only in PageItemView.bind, so it affects cells from their next bind;
        // nothing here triggers a rebind.
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void setListener(LoadingListener listener) {
        this.listener = listener;

        // A listener set after a page is selected hears that page at once.
        int lastIndex = this.pageIndex;
        if (lastIndex != -1 && listener != null) {
            listener.onPageSelected(this, lastIndex);
        }
    }

    @Override
    public final void setPageColumn(int pageColumn) {
        recyclerView.setPageColumn(pageColumn);
    }

    @Override
    public final void setPageRow(int pageRow) {
        recyclerView.setPageRow(pageRow);
    }

    @Override
    public void setRowSpacing(int rowSpacing) {
        this.rowSpacing = rowSpacing;
    }

    /**
     * Reacts to ItemAdapter data changes by rebuilding the grid's cells and scheduling a forced
     * re-apply of the current page.
     */
    public class PageDataObserver extends DataSetObserver {
        private PageDataObserver() {
        }

        @Override
        public void onChanged() {
            ViewFocusLogger.logMessage(PageListView.this, "call notifyDataSetChanged");
            pageAdapter.notifyDataSetChanged();

            pendingRefresh = true;
            flushPendingRefresh();
        }
    }
}
