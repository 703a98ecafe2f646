/*
 * Shows one decade's songs from CateAgeViewModel in a grid, with a horizontal row of decade tabs
 * and pull-to-refresh plus load-more paging. initListeners wires everything and starts the first
 * fetch. After that the view model drives the screen through events: titleEvent sets the title,
 * showToastEvent ends a load-more as succeeded or failed, showLoadingEvent says whether more pages
 * exist, and the net-loading and no-data events toggle the loading and error views. Refresh and
 * retry set the view model's nextIndex to 0, so the next fetch starts again from page one.
 */
package com.fenvevia.karaoke.fragment.category;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentCategoryAgeBinding;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.karaoke.view.GridItemDecoration;
import com.fenvevia.karaoke.view.MyFooterView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import zenvivik.compat.DimensionUtil;

/**
 * 歌库播放列表类型-年代页面
 */
public class CateAgeFragment extends BaseFragment<FragmentCategoryAgeBinding, CateAgeViewModel> {

    /**
     * Gives only the last item of the tag row a right-hand gap, so the row does not end flush
     * against the edge; every other item gets zero offsets. For example, with 6 tags only position
     * 5 gets the right offset.
     */
    public static class LastItemSpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public LastItemSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            
            int position = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter adapter = parent.getAdapter();
            int itemCount = adapter.getItemCount();

            if (position == itemCount - 1) {
                outRect.set(0, 0, spacing, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }
    /**
     * The no-argument form stores an empty id, which initData passes to findTabIndex, so the first
     * tab (index 0) is selected.
     */
    public CateAgeFragment() {
        Bundle args = new Bundle();
        args.putString("age_list_id", "");
        setArguments(args);
    }

    public CateAgeFragment(String ageListId) {
        Bundle args = new Bundle();
        args.putString("age_list_id", ageListId);
        setArguments(args);
    }

    private void showTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        }
    }

    private void onCloseClick(View view) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof CategorySongRootFragment) {
            ((CategorySongRootFragment) parentFragment).expandAppBar();
            binding.footerLayout.setVisibility(View.GONE);
        }
    }

    private void onLoadMoreFinished(Boolean isLoadMore) {
        binding.refreshLayout.finishLoadMore(isLoadMore);
    }

    /**
     * Passing false does not disable load-more; it marks the footer as having no more data, which
     * selectAgeTab undoes with setNoMoreData(false).
     */
    private void setLoadMoreEnabled(Boolean hasMore) {
        if (hasMore) {
            binding.refreshLayout.setEnableLoadMore(true);
        } else {
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    /**
     * The refresh indicator is closed at once, not when data arrives; the reload shows its own
     * progress through the net-loading event.
     */
    private void onRefreshFinished(RefreshLayout refreshLayout) {
        retryLoad();
        binding.refreshLayout.finishRefresh();
    }

    /**
     * showLoadingEvent holds the last has_more flag, and null (no page loaded yet) counts as more
     * available. Only an explicit false stops paging and shows the no-more-data footer.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        Boolean isLoadingMore = viewModel.showLoadingEvent.getValue();
        if (isLoadingMore == null || isLoadingMore) {
            viewModel.loadMore();
            return;
        }
        binding.refreshLayout.setNoMoreData(true);
        binding.refreshLayout.finishRefreshWithNoMoreData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category_age;
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            viewModel.ageListId = getArguments().getString("age_list_id", "");
            // errorMessage starts as the name of the tab that matches the stored id, or as the
            // first tab's name when the id is empty or unknown.
            viewModel.errorMessage.set(viewModel.ageNames.get(viewModel.findTabIndex(viewModel.ageListId)));
        }
    }

    @Override
    public boolean shouldPopParent() {
        return true;
    }

    @Override
    public boolean hasTransparentBackground() { return false; }

    /**
     * Uses one column in the LAND_RIGHT_23 and LAND_LEFT_23 window modes and two otherwise. Old
     * decorations are removed first because this runs again on every window size change, and each
     * call would otherwise add one more GridItemDecoration and stack the spacing.
     */
    public final void setupGridLayout(RecyclerView recyclerView) {
        recyclerView.removeAllViews();
        
        // 根据窗口模式判断应该使用的列数
        int spanCount = 2; // 默认两列
        
        // 使用viewModel中的windowMode来判断
        if (viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23 || 
            viewModel.windowMode.get() == MediaWindowMode.LAND_LEFT_23) {
            spanCount = 1; // 该窗口模式下使用一列
        }
        
        // 使用统一间距值 12dp
        int spacing = DimensionUtil.dpToPx(12.0F);
        
        // 设置新的布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        
        // 移除所有现有的ItemDecoration
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        
        // 添加网格间距
        recyclerView.addItemDecoration(new GridItemDecoration(spacing, spacing));
    }

    @Override
    public void onWindowSizeChanged() {
        super.onWindowSizeChanged();
        // 在onWindowSizeChanged中重新配置布局
        setupGridLayout(binding.songRecyclerView);
    }

    public void setTabVisible(boolean visible) {
        if (binding != null) {
            binding.footerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Clears the no-more-data state left by the previous tab before the view model resets
     * nextIndex and loads page one of the new tab.
     */
    public void selectAgeTab(String ageListId) {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setNoMoreData(false); // 恢复加载状态
        viewModel.selectAgeList(ageListId);
    }

    @Override
    public void initListeners() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false);
        binding.tagRecyclerView.setLayoutManager(linearLayoutManager);
        // 设置横向间距
        int spacing = SizeUtils.dp2px(24);
        // 添加自定义间距处理，确保最后一项右侧留有间距
        LastItemSpacingDecoration spaceDecoration = new LastItemSpacingDecoration(spacing);
        binding.tagRecyclerView.addItemDecoration(spaceDecoration);
        binding.tagRecyclerView.setItemAnimator(null);

        // Set before refreshList so that the first fetch requests the tab matching ageListId.
        viewModel.selectedIndex.set(viewModel.findTabIndex(viewModel.ageListId));

        viewModel.titleEvent.observe(this, this::showTitle);

        binding.footerLayout.setOnClickListener(this::onCloseClick);

        setupGridLayout(binding.songRecyclerView);

        viewModel.showToastEvent.observe(this, this::onLoadMoreFinished);
        viewModel.showLoadingEvent.observe(this, this::setLoadMoreEnabled);

        MyFooterView myFooterView = new MyFooterView(getContext());
        myFooterView.setShowNoMoreDataTips(true);
        binding.refreshLayout.setRefreshFooter(myFooterView);
        binding.refreshLayout.setOnRefreshListener(this::onRefreshFinished);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // 监听加载状态与错误类型
        viewModel.getNetLoadingEvent().observe(this, this::handleLoadingState);
        viewModel.getNoDataErrorType().observe(this, this::handleLoadError);

        setNoNetViewClickListener(this::retryLoad);

        // 触发初始刷新
        viewModel.refreshList(viewModel.isFirstLoad);
    }

    private void handleLoadingState(boolean show) {
        setLoadingVisible(show);
    }

    private void handleLoadError(int errorType) {
        setNoDataErrorView(errorType);
    }

    /**
     * Resetting nextIndex makes fetchAgeList treat this as a first page, so it shows the loading
     * view and clears the current songs before the request.
     */
    private void retryLoad() {
        // retry Load data
        viewModel.nextIndex = 0;
        viewModel.fetchAgeList();
    }
}
