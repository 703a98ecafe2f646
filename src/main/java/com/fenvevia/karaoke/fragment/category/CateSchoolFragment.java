/*
 * Hosts the style-category song list. The playlist id travels through the fragment arguments into
 * CateSchoolViewModel, and the view model's events drive the title, the loading and error views
 * and the refresh footer. initListeners reads the playlistId that initData stores, so if they ran
 * in the reverse order the id would resolve to the first tab. Pull-to-refresh restarts at the
 * first page, load-more continues from the view model's nextIndex, and a window size change
 * rebuilds the grid.
 */
package com.fenvevia.karaoke.fragment.category;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentCategorySchoolBinding;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.karaoke.view.GridItemDecoration;
import com.fenvevia.karaoke.view.MyFooterView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import zenvivik.compat.DimensionUtil;

public class CateSchoolFragment extends BaseFragment<FragmentCategorySchoolBinding, CateSchoolViewModel> {

    /**
     * The no-argument form stores an empty playlist id, which findTabIndex maps to the first tab.
     */
    public CateSchoolFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("playlist_id", "");
        setArguments(bundle);
    }

    public CateSchoolFragment(String playListId) {
        Bundle bundle = new Bundle();
        bundle.putString("playlist_id", playListId);
        setArguments(bundle);
    }

    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        }
    }

    /**
     * A click expands the parent's app bar and hides this header only when the parent is a
     * CategorySongRootFragment; otherwise it does nothing.
     */
    private void onBackClick(View v) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof CategorySongRootFragment) {
            ((CategorySongRootFragment) parentFragment).expandAppBar();
            binding.contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category_school;
    }

    @Override
    public void onWindowSizeChanged() {
        super.onWindowSizeChanged();
        // This runs again so that the span count follows the new window mode.
        setupRecyclerView(binding.rootRecyclerView2);
    }

    @Override
    public boolean shouldPopParent() {
        return true;
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    private void finishLoadMore(Boolean hasNoData) {
        binding.refreshLayout.finishLoadMore(hasNoData);
    }

    /**
     * Bound to showLoadingEvent: true re-enables load-more, and false marks the list complete so
     * the footer stops asking for pages.
     */
    private void setLoadMoreEnabled(Boolean showLoading) {
        if (showLoading) {
            binding.refreshLayout.setEnableLoadMore(true);
        } else {
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    /**
     * Pull-to-refresh reloads from the first page.
     */
    private void onRefreshNoMoreData(RefreshLayout refreshLayout) {
        retryLoad();
        // The refresh header is closed here, not when a reply arrives; the net-loading indicator
        // shows the load itself.
        binding.refreshLayout.finishRefresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // A null value, seen before any reply, counts as more data being available, so an early
        // load-more still requests a page.
        Boolean hasMore = viewModel.showLoadingEvent.getValue();
        if (hasMore != null && !hasMore) {
            binding.refreshLayout.setNoMoreData(true);
            binding.refreshLayout.finishRefreshWithNoMoreData();
        } else {
            viewModel.reload();
        }
    }

    public void onPlayListSelected(String playListId) {
        // Clears any no-more-data state left by the previous list so that the new list can page
        // again.
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setNoMoreData(false);
        viewModel.selectPlayList(playListId);
    }

    public void setHeaderVisible(boolean visible) {
        if (binding != null) {
            binding.contentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            viewModel.playlistId = getArguments().getString("playlist_id", "");
            // Shows the name of the tab that matches the id, or the first tab's name when the id
            // is empty or unknown.
            viewModel.errorMessage.set(viewModel.tabNames.get(viewModel.findTabIndex(viewModel.playlistId)));
        }
    }

    public final void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeAllViews();
        // The two landscape modes checked here use one column and every other mode uses two;
        // spacing is 12 dp in both directions.
        int spanCount = (viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23
                || viewModel.windowMode.get() == MediaWindowMode.LAND_LEFT_23) ? 1 : 2;
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount, RecyclerView.VERTICAL, false));
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        recyclerView.addItemDecoration(new GridItemDecoration(
                DimensionUtil.dpToPx(12.0F),
                DimensionUtil.dpToPx(12.0F)));
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public void initListeners() {
        viewModel.tabIndex.set(viewModel.findTabIndex(viewModel.playlistId));
        viewModel.titleEvent.observe(this, this::setTitle);
        binding.contentLayout.setOnClickListener(this::onBackClick);
        setupRecyclerView(binding.rootRecyclerView2);

        viewModel.showToastEvent.observe(this, this::finishLoadMore);
        viewModel.showLoadingEvent.observe(this, this::setLoadMoreEnabled);
        MyFooterView footerView = new MyFooterView(getContext());
        binding.refreshLayout.setRefreshFooter(footerView);
        binding.refreshLayout.setOnRefreshListener(this::onRefreshNoMoreData);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        viewModel.getNetLoadingEvent().observe(this, this::forwardLoadingState);
        viewModel.getNoDataErrorType().observe(this, this::forwardTabIndex);
        setNoNetViewClickListener(this::retryLoad);
        // autoLoad is true on the first pass, so this loads the first page once;
        // onVisibilityChanged clears the flag afterwards.
        viewModel.onVisibilityChanged(viewModel.autoLoad);
    }

    /**
     * Shared by pull-to-refresh and the no-network retry view; resetting nextIndex makes loadSongs
     * clear the list and start again.
     */
    private void retryLoad() {
        viewModel.nextIndex = 0;
        viewModel.loadSongs();
    }

    private void forwardLoadingState(boolean isLoading) {
        setLoadingVisible(isLoading);
    }

    private void forwardTabIndex(int errorType) {
        setNoDataErrorView(errorType);
    }
}
