/*
 * Provides a base screen that pairs a category list with a paged content area. onActionBarReady
 * inflates the layout and builds a CategoryListAdapter that asks the subclass for the item count
 * (applyActionBarFlags) and for titles. It then configures the PageContentLayout from the page
 * getters and finally calls onModuleReady, so isFlagSet, applyAdapter and setStatus2 work only
 * from then on. Category selections reach the subclass's onCategorySelected, which in the demos
 * hands an ItemAdapter to applyAdapter. Page changes from the content layout go to
 * onCategoryChanged.
 */
package com.lordaren.ktv.plugin.theme;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.plugin.module.KtvActionBar;
import com.lordaren.ktv.plugin.module.KtvBaseModuleFragment;
import com.lordaren.ktv.plugin.widget.CategoryRecyclerView;
import com.lordaren.ktv.plugin.widget.ItemAdapter;
import com.lordaren.ktv.plugin.widget.PageContentLayout;
import com.lordaren.ktv.plugin.widget.PageController;
import com.lordaren.ktv.plugin.widget.StatusFrameLayout;

public abstract class KtvCategoryModuleFragment extends KtvBaseModuleFragment
        implements CategoryListAdapter.OnCategoryChangeListener, PageController.LoadingListener {

    private CategoryListAdapter categoryAdapter = null;
    private CategoryRecyclerView categoryList;
    public PageContentLayout contentLayout = null;

    public abstract void bindCategoryItem(CategoryViewHolder holder, int index);

    /**
     * Receives the page position from onPageSelected; empty by default.
     */
    public void onCategoryChanged(int index) {

    }

    public abstract void onModuleReady(Activity activity, KtvActionBar actionBar);

    public abstract int applyActionBarFlags();

    /**
     * Rebinds the items so the adapter can claim this position if nothing is selected yet, then
     * scrolls there so the item gets bound. Uses the adapter and list created in onActionBarReady.
     */
    public final KtvCategoryModuleFragment isFlagSet(int position) {
        categoryAdapter.setInitialPosition(position).notifyDataSetChanged();
        categoryList.scrollToPosition(position);
        return this;
    }

    /**
     * These four values configure the content layout in onActionBarReady: page size becomes the
     * row count, initial page the column count, top margin the row spacing and bottom margin the
     * column spacing.
     */
    public int getPageSize() {
        return 7;
    }

    public int getInitialPage() {
        return 1;
    }

    public int getPageMarginTop() {
        return 0;
    }

    public int getPageMarginBottom() {
        return 0;
    }

    public PageContentLayout getContentLayout() {
        return contentLayout;
    }

    @Override
    public void onActionBarReady(Activity activity, KtvActionBar actionBar) {
        inflateContent(R.layout.ktv_category_module);

        // The anonymous subclass forwards the count and the binding to this fragment's abstract
        // methods, so subclasses never handle the adapter directly.
        categoryAdapter = new CategoryListAdapter(getInflater(), this) {
            @Override
            public int getItemCount() {
                return applyActionBarFlags();
            }

            @Override
            public void bindCategoryItem(@NonNull CategoryViewHolder holder, int position) {
                KtvCategoryModuleFragment.this.bindCategoryItem(holder, position);
            }
        };

        categoryList = (CategoryRecyclerView) findView(R.id.ktv_category_list);
        categoryList.setAdapter(categoryAdapter);

        contentLayout = (PageContentLayout) findView(R.id.ktv_category_content);
        contentLayout.setRowSpacing(getPageMarginTop())
                .setColumnSpacing(getPageMarginBottom())
                .setPageRowCount(getPageSize())
                .setPageColumnCount(getInitialPage())
                .setPageListener(this);

        // Runs last, after the adapter and content layout exist, so subclass setup can call
        // isFlagSet and applyAdapter.
        onModuleReady(activity, actionBar);
    }

    @Override
    public View getContentView() {
        return getContentLayout();
    }

    public final KtvCategoryModuleFragment applyAdapter(ItemAdapter adapter) {
        // Every new adapter starts at page 0, so switching categories resets paging.
        contentLayout.setPageAdapter(adapter).setPage(0);
        return this;
    }

    public final KtvCategoryModuleFragment setStatus2(StatusFrameLayout.Status status) {
        contentLayout.setStatus(status);
        return this;
    }

    @Override
    public final void onPageSelected(PageController pageController, int position) {
        onCategoryChanged(position);
    }
}
