/*
 * Shows the songs of a ranking playlist in a pull-to-refresh grid with a horizontal tab strip,
 * driven by CateRankListViewModel. The playlist id passes through the arguments Bundle into
 * initData, which seeds errorMessage with the matching tab name. initListeners picks the matching
 * tabIndex, scrolls the strip to it, sets up the grid, footer and observers, and hands over to the
 * view model as its last step. showToastEvent reports each page's outcome and showLoadingEvent
 * says whether more may follow.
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
import com.fenvevia.karaoke.databinding.FragmentCategoryRankListBinding;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.karaoke.view.GridItemDecoration;
import com.fenvevia.karaoke.view.MyFooterView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import zenvivik.compat.DimensionUtil;

public class CateRankListFragment extends BaseFragment<FragmentCategoryRankListBinding, CateRankListViewModel> {

    /**
     * An empty id makes findTabIndex's result decide the starting tab.
     */
    public CateRankListFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("playlist_id", "");
        this.setArguments(bundle);
    }

    /**
     * initData reads the id back with an empty default, so a null id arrives as an empty string.
     */
    public CateRankListFragment(String playlistId) {
        Bundle bundle = new Bundle();
        bundle.putString("playlist_id", playlistId);
        this.setArguments(bundle);
    }

    @Override
    public void onWindowSizeChanged() {
        super.onWindowSizeChanged();
        setupGridRecycler(binding.categoryRecyclerView);
    }

    @Override
    public boolean shouldPopParent() {
        return true;
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public int getLayoutId() {
        // layout resource id
        return R.layout.fragment_category_rank_list;
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    /**
     * Clears any earlier no-more-data state on the footer before the view model switches playlist
     * and loads again.
     */
    public void refreshPlaylist(String playlistId) {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setNoMoreData(false);
        viewModel.selectPlayList(playlistId);
    }

    @Override
    public void initData() {
        if (null != getArguments()) {
            viewModel.playlistId = getArguments().getString("playlist_id", "");
            // errorMessage starts as the name of the tab that findTabIndex picks for the stored
            // id.
            viewModel.errorMessage.set(viewModel.tabNames.get(viewModel.findTabIndex(viewModel.playlistId)));
        }
    }

    private void showTitle(String titleName) {
        // Blank titles are skipped, so the current text stays in place.
        if (!TextUtils.isEmpty(titleName)) {
            binding.titleText.setText(titleName);
        }
    }


    private void onCloseClicked(View view) {
        // Only a CategorySongRootFragment parent expands its app bar and hides the list layout;
        // any other parent ignores the click.
        Fragment parent = getParentFragment();
        if (parent instanceof CategorySongRootFragment) {
            ((CategorySongRootFragment) parent).expandAppBar();
            binding.listLayout.setVisibility(View.GONE);
        }
    }

    public void setCloseButtonVisible(boolean show) {
        // Returns quietly when the view binding is not set.
        if (null == binding) return;
        binding.listLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void setupGridRecycler(RecyclerView recyclerView) {
        recyclerView.removeAllViews();
        int columnCount;
        // Uses one column in the two LAND_*_23 window modes and two otherwise, then replaces
        // decorations with a 12 dp GridItemDecoration.
        if (viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23 || viewModel.windowMode.get() == MediaWindowMode.LAND_LEFT_23) {
            columnCount = 1;
        } else {
            columnCount = 2;
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columnCount, RecyclerView.VERTICAL, false));
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        recyclerView.addItemDecoration(new GridItemDecoration(DimensionUtil.dpToPx(12.0F), DimensionUtil.dpToPx(12.0F)));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void onLoadMoreFinished(Boolean isLoadMore) {
        // true after a successful page ends the footer normally, and false ends it as failed.
        binding.refreshLayout.finishLoadMore(isLoadMore);
    }

    private void updateLoadMoreState(Boolean noMoreData) {
        // true keeps loading more enabled, and false puts the footer into its no-more-data state.
        if (noMoreData) {
            binding.refreshLayout.setEnableLoadMore(true);
        } else {
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    private void onRefreshFinished(RefreshLayout refreshLayout) {
        // Refresh restarts from index 0, and the header closes without waiting for the reply.
        onNoNetRetry();
        binding.refreshLayout.finishRefresh();
    }

    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        // A missing value still allows another request; false stops paging and shows no more data.
        Boolean linkListStatus = viewModel.showLoadingEvent.getValue();
        if (linkListStatus == null || linkListStatus) {
            viewModel.reload();
        } else {
            binding.refreshLayout.setNoMoreData(true);
            binding.refreshLayout.finishRefreshWithNoMoreData();
        }
    }

    @Override
    public void initListeners() {

        // The tab strip scrolls horizontally, and its last tab gets a 24 dp right inset.
        binding.songRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        LastItemOffsetDecoration spaceItemDecoration = new LastItemOffsetDecoration(SizeUtils.dp2px(24f));
        binding.songRecyclerView.addItemDecoration(spaceItemDecoration);
        binding.songRecyclerView.setItemAnimator(null);

        // tabIndex is set first so the strip can scroll to the selected tab when the screen opens
        // with a given id.
        viewModel.tabIndex.set(viewModel.findTabIndex(viewModel.playlistId));
        binding.songRecyclerView.scrollToPosition(viewModel.tabIndex.get());
        viewModel.titleEvent.observe(this, this::showTitle);

        binding.listLayout.setOnClickListener(this::onCloseClicked);

        setupGridRecycler(binding.categoryRecyclerView);

        viewModel.showToastEvent.observe(this, this::onLoadMoreFinished);
        viewModel.showLoadingEvent.observe(this, this::updateLoadMoreState);

        MyFooterView mClassicsFooter = new MyFooterView(getContext());
        binding.refreshLayout.setRefreshFooter(mClassicsFooter);

        binding.refreshLayout.setOnRefreshListener(this::onRefreshFinished);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMoreRequested);


        viewModel.getNetLoadingEvent().observe(this, isLoading -> onLoadingChanged(this, (boolean) isLoading));
        viewModel.getNoDataErrorType().observe(this, errorCode -> onErrorCodeChanged(this, (int) errorCode));

        setNoNetViewClickListener(this::onNoNetRetry);
        // Runs last, after every observer and listener above has been registered.
        viewModel.onVisibilityChanged(viewModel.autoLoad);
    }


    /**
     * Only the last adapter item gets lastItemOffset on its right; every other item gets zero
     * insets.
     */
    public static class LastItemOffsetDecoration extends RecyclerView.ItemDecoration {
        public int lastItemOffset;

        public LastItemOffsetDecoration(int lastItemOffset) {
            this.lastItemOffset = lastItemOffset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            int itemCount = parent.getAdapter().getItemCount();
            if (position == itemCount - 1) { // Last item
                outRect.set(0, 0, lastItemOffset, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    /**
     * These static forwarders let the lambdas in initListeners reach the inherited loading and
     * no-data views.
     */
    public static void onLoadingChanged(CateRankListFragment fragment, boolean isLoading) {
        fragment.setLoadingVisible(isLoading);
    }

    public static void onErrorCodeChanged(CateRankListFragment fragment, int errorCode) {
        fragment.setNoDataErrorView(errorCode);
    }

    private void onNoNetRetry() {
        // Resetting nextIndex before loadSongs makes the next request start from the first page.
        viewModel.nextIndex = 0;
        viewModel.loadSongs();
    }


}
