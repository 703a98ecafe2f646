/*
 * Hosts a theme-playlist screen: a horizontal tab strip above a paged song grid, driven by
 * CateThemeViewModel. The starting playlist id comes from the arguments. initData turns it into a
 * tab name, and initListeners scrolls the strip to that tab, connects the ViewModel's LiveData to
 * the refresh layout, then starts the first fetch. Pull-to-refresh resets the page cursor and
 * reloads. Load-more asks the ViewModel for the next page while its has-more flag allows it. The
 * grid is rebuilt on window size changes: one column in LAND_LEFT_23 and LAND_RIGHT_23, two
 * otherwise.
 */
package com.fenvevia.karaoke.fragment.category;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentCategoryThemeBinding;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.karaoke.view.GridItemDecoration;
import com.fenvevia.karaoke.view.MyFooterView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import zenvivik.compat.DimensionUtil;

public class CateThemeFragment extends BaseFragment<FragmentCategoryThemeBinding, CateThemeViewModel> {

    /**
     * The default instance stores an empty playlist id, which findTabIndex maps to position 0, so
     * the first theme tab is shown.
     */
    public CateThemeFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("playlist_id", "");
        setArguments(bundle);
    }

    /**
     * The id goes into the arguments Bundle rather than a field, so it survives when the framework
     * recreates the fragment and restores its arguments.
     */
    public CateThemeFragment(String playListId) {
        Bundle bundle = new Bundle();
        bundle.putString("playlist_id", playListId);
        setArguments(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category_theme;
    }

    @Override
    public int getVariableId() {
        // This is the same variable id the ViewModel passes to bindExtra for its item layouts.
        return 8;
    }

    /**
     * The footer state is reset first because a previous tab that reached its last page left
     * setNoMoreData(true), which would keep load-more off for the new tab. selectTab looks the
     * argument up in tabNames, so it must be a tab name.
     */
    public void switchPlaylist(String playlistId) {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setNoMoreData(false);
        viewModel.selectTab(playlistId);
    }

    /**
     * The null check lets callers use this before the binding exists.
     */
    public void setEmptyViewVisible(boolean visible) {
        if (binding != null)
            binding.footerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            viewModel.playlistId = getArguments().getString("playlist_id", "");

            // The id is resolved to a tab position and that tab's name is stored in errorMessage.
            // An empty or unknown id gives position 0, the first name.
            viewModel.errorMessage.set(viewModel.tabNames.get(viewModel.findTabIndex(viewModel.playlistId)));
        }
    }

    @Override
    public void initListeners() {
        // 水平滚动的 ListView
        binding.themeRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        // This adds 24dp only after the last tab, so the scrolled-to-end strip keeps trailing
        // space.
        LastItemSpaceDecoration spaceDecoration = new LastItemSpaceDecoration(SizeUtils.dp2px(24));
        binding.themeRecyclerView.addItemDecoration(spaceDecoration);
        // With no item animator, changes to tab items are applied without animation.
        binding.themeRecyclerView.setItemAnimator(null);
        // 滚动到传入的tabIndex
        viewModel.tabIndex.set(viewModel.findTabIndex(viewModel.playlistId));
        binding.themeRecyclerView.scrollToPosition(viewModel.tabIndex.get());

        viewModel.tabTitle.observe(this, this::showTitle);
        binding.footerLayout.setOnClickListener(this::onEmptyClick);

        setupGridLayout(binding.songRecyclerView);

        // showToastEvent carries the success flag of the last page request and closes the
        // load-more footer with it.
        viewModel.showToastEvent.observe(this, this::onLoadMoreFinished);

        // showLoadingEvent carries the server's has_more flag for the page just loaded.
        viewModel.showLoadingEvent.observe(this, this::applyLoadMoreState);
        MyFooterView myFooterView = new MyFooterView(getContext());
        binding.refreshLayout.setRefreshFooter(myFooterView);

        binding.refreshLayout.setOnRefreshListener(this::onRefreshFinished);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        viewModel.getNetLoadingEvent().observe(this, this::setLoadingVisible);

        viewModel.getNoDataErrorType().observe(this, this::setNoDataErrorView);

        // Retrying from the no-network view always starts again from the first page.
        setNoNetViewClickListener(this::resetAndReload);

        // Passing initialLoad means the first fetch happens only on the first call: that call
        // clears the flag, and later calls receive false and do nothing.
        viewModel.setFirstLoadDone(viewModel.initialLoad);
    }

    /**
     * An empty title is ignored, so the previous title stays on screen.
     */
    private void showTitle(String tab) {
        if (!TextUtils.isEmpty(tab))
            binding.titleText.setText(tab);
    }

    /**
     * Only a CategorySongRootFragment parent reacts, by expanding its app bar and hiding the
     * footer. With any other parent the click does nothing.
     */
    private void onEmptyClick(View view) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof CategorySongRootFragment) {
            ((CategorySongRootFragment) parentFragment).expandAppBar();
            binding.footerLayout.setVisibility(View.GONE);
        }
    }

    private void onLoadMoreFinished(Boolean success) {
        binding.refreshLayout.finishLoadMore(success);
    }

    /**
     * True re-enables load-more and false marks the list as ended. Neither branch undoes the
     * other, which is why switchPlaylist resets both flags when the tab changes.
     */
    private void applyLoadMoreState(Boolean hasMore) {
        if (hasMore) {
            binding.refreshLayout.setEnableLoadMore(true);
        } else {
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    /**
     * The refresh header is closed right after the reload is started, not when its response
     * arrives.
     */
    private void onRefreshFinished(RefreshLayout rl) {
        resetAndReload();
        binding.refreshLayout.finishRefresh();
    }

    /**
     * A null value means no page has answered yet, so paging is allowed. Only an explicit false
     * from has_more stops it.
     */
    private void onLoadMore(RefreshLayout rl) {
        // 如果显示加载，认为数据没到底 调用fetchPlaylistSongs加载下一页的数据
        if (viewModel.showLoadingEvent.getValue() == null || viewModel.showLoadingEvent.getValue()) {
            viewModel.loadNextPage();
        } else {
            binding.refreshLayout.setNoMoreData(true);
            binding.refreshLayout.finishRefreshWithNoMoreData();
        }

    }

    /**
     * Zeroing nextIndex makes fetchPlaylistSongs empty the list, show loading and request the
     * first page.
     */
    private void resetAndReload() {
        viewModel.nextIndex = 0;
        viewModel.fetchPlaylistSongs();
    }

    /**
     * Gives the last adapter item a right offset of spacing and every other item none. For
     * example, with 30 tabs and 24dp, only position 29 gets 24dp on its right.
     */
    public static class LastItemSpaceDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public LastItemSpaceDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int itemPosition = parent.getChildAdapterPosition(view);

            // 如果是最后一个item，添加右侧边距
            if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                outRect.set(0, 0, spacing, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public boolean shouldPopParent() {
        return true;
    }

    /**
     * Called once from initListeners and again on every window size change, so each call rebuilds
     * the layout manager and grid spacing from the current windowMode.
     */
    public final void setupGridLayout(RecyclerView recyclerView) {
        recyclerView.removeAllViews();
        // Both LAND_*_23 modes get one column. Every other mode gets two.
        int songSpanCount = (viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23 ||
                viewModel.windowMode.get() == MediaWindowMode.LAND_LEFT_23) ? 1 : 2;
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), songSpanCount, RecyclerView.VERTICAL, false));
        // 移除旧的 ItemDecoration
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        recyclerView.addItemDecoration(new GridItemDecoration(DimensionUtil.dpToPx(12),
                DimensionUtil.dpToPx(12)));
    }

    @Override
    public void onWindowSizeChanged() {
        super.onWindowSizeChanged();
        setupGridLayout(binding.songRecyclerView);
    }
}
