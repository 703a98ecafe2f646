/*
 * Shows the songs of one language playlist in a pull-to-refresh grid under a horizontal tab strip,
 * and passes paging, retry and search to CateLanguageViewModel. The constructors put a playlist id
 * into the arguments, and initData copies it into the view model. initListeners then selects the
 * matching tab, wires the observers and the refresh layout, and starts the first fetch once.
 * showToastEvent ends each load-more, and showLoadingEvent says whether another page may follow.
 * The view model's loading and error events drive the inherited loading and no-data views.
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
import com.fenvevia.karaoke.databinding.FragmentCategoryLanguageBinding;
import com.fenvevia.karaoke.fragment.SearchRootFragment;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.karaoke.view.GridItemDecoration;
import com.fenvevia.karaoke.view.MyFooterView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.ArrayList;

import zenvivik.compat.DimensionUtil;
import zenvivik.compat.FragmentNavigator;

public class CateLanguageFragment extends BaseFragment<FragmentCategoryLanguageBinding, CateLanguageViewModel> {

    /**
     * The no-argument form stores an empty id, which getTabIndexByPlaylistId maps to the first
     * tab.
     */
    public CateLanguageFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("playlist_id", "");
        this.setArguments(bundle);
    }


    /**
     * The id is read back in initData with an empty default; Bundle.getString returns that default
     * when the stored value is null, so a null id arrives as an empty string.
     */
    public CateLanguageFragment(String playlistId) {
        Bundle bundle = new Bundle();
        bundle.putString("playlist_id", playlistId);
        this.setArguments(bundle);
    }

    @Override
    public void onWindowSizeChanged() {
        super.onWindowSizeChanged();
        setupGridRecycler(binding.tagRecyclerView);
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
        return R.layout.fragment_category_language;
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    /**
     * Re-opens paging on the footer first, because an earlier tab may have left it in the
     * no-more-data state. selectTab then looks the argument up in tabNames, resets nextIndex to 0
     * and refetches.
     */
    public void refreshPlaylist(String playlistId) {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setNoMoreData(false);
        viewModel.selectTab(playlistId);
    }


    public void onSearchClick() {
        // The fixed tab name compared here opens a plain search. Any other tab passes its name and
        // the names of the songs loaded so far, in list order, so 40 loaded songs give a list of
        // 40 names.
        if (viewModel.getSelectedTabName().equals("小语种")) {
            FragmentNavigator.replaceFragmentSafely(this, new SearchRootFragment(), true);
        } else {
            ArrayList<String> songList = new ArrayList<>();
            for (KgSongInfo song : viewModel.songs) {
                songList.add(song.getSong_name());
            }
            FragmentNavigator.replaceFragmentSafely(this, new SearchRootFragment(100, 100, viewModel.getSelectedTabName(), songList), true);
        }
    }

    @Override
    public void initData() {
        if (null != getArguments()) {
            viewModel.playlistId = getArguments().getString("playlist_id", "");
            // errorMessage starts as the tab name for the stored id. An empty or unmatched id
            // falls back to index 0, so the first tab's name is used.
            viewModel.errorMessage.set(viewModel.tabNames.get(viewModel.getTabIndexByPlaylistId(viewModel.playlistId)));
        }
    }

    private void showTitle(String titleName) {
        // Empty titles are ignored, so a blank post leaves the shown text unchanged.
        if (!TextUtils.isEmpty(titleName)) {
            binding.titleText.setText(titleName);
        }
    }

    private void onCloseClicked(View view) {
        // Acts only under a CategorySongRootFragment, where it expands the parent's app bar and
        // hides the clicked footer; under any other parent the click does nothing.
        Fragment parent = getParentFragment();
        if (parent instanceof CategorySongRootFragment) {
            ((CategorySongRootFragment) parent).expandAppBar();
            binding.footerLayout.setVisibility(View.GONE);
        }
    }

    public void setCloseButtonVisible(boolean show) {
        // Returns quietly when the view binding is not set.
        if (null == binding) return;
        binding.footerLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void setupGridRecycler(RecyclerView recyclerView) {
        recyclerView.removeAllViews();
        int columnCount;
        // The two LAND_*_23 window modes get one column and every other mode gets two. Existing
        // decorations are removed by index before a new 12 dp GridItemDecoration is added.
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

    private void onLoadMoreFinished(Boolean isLoadMore) {
        // The flag comes from showToastEvent: true after a successful page, false after a failure
        // or a nonzero response code.
        binding.refreshLayout.finishLoadMore(isLoadMore);
    }

    private void updateLoadMoreState(Boolean noMoreData) {
        // The flag comes from showLoadingEvent, which holds the page's has_more: true re-enables
        // loading more, and false marks the footer as having no more data.
        if (noMoreData) {
            binding.refreshLayout.setEnableLoadMore(true);
        } else {
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    private void onRefreshFinished(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from index 0 and closes the refresh header right away, without
        // waiting for the response.
        onNoNetRetry();
        binding.refreshLayout.finishRefresh();
    }

    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        // A null value means no page has answered yet, so loading more is still allowed; false
        // ends paging on the footer.
        Boolean linkListStatus = viewModel.showLoadingEvent.getValue();
        if (linkListStatus == null || linkListStatus) {
            viewModel.loadMore();
        } else {
            binding.refreshLayout.setNoMoreData(true);
            binding.refreshLayout.finishRefreshWithNoMoreData();
        }
    }

    @Override
    public void initListeners() {

        // The horizontal tab strip gets extra right inset after its last tab only, and it has no
        // item animator.
        binding.songRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        LastItemOffsetDecoration spaceItemDecoration = new LastItemOffsetDecoration(SizeUtils.dp2px(24f));
        binding.songRecyclerView.addItemDecoration(spaceItemDecoration);
        binding.songRecyclerView.setItemAnimator(null);

        // The tab is selected before any fetch, because fetchSongList reads selectedTab to build
        // both the title and the request.
        viewModel.selectedTab.set(viewModel.getTabIndexByPlaylistId(viewModel.playlistId));

        viewModel.titleEvent.observe(this, this::showTitle);

        binding.footerLayout.setOnClickListener(this::onCloseClicked);

        setupGridRecycler(binding.tagRecyclerView);

        viewModel.showToastEvent.observe(this, this::onLoadMoreFinished);
        viewModel.showLoadingEvent.observe(this, this::updateLoadMoreState);

        MyFooterView mClassicsFooter = new MyFooterView(getContext());
        binding.refreshLayout.setRefreshFooter(mClassicsFooter);

        binding.refreshLayout.setOnRefreshListener(this::onRefreshFinished);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMoreRequested);

        viewModel.getNetLoadingEvent().observe(this, isLoading -> onLoadingChanged(this, (boolean) isLoading));
        viewModel.getNoDataErrorType().observe(this, errorCode -> onErrorCodeChanged(this, (int) errorCode));

        setNoNetViewClickListener(this::onNoNetRetry);
        // loadIfFirst clears needsInitialLoad on its first call, so later calls with the cleared
        // flag do nothing.
        viewModel.loadIfFirst(viewModel.needsInitialLoad);
    }


    /**
     * Gives only the last adapter item a right inset of lastItemOffset pixels. With 8 tabs,
     * position 7 gets the inset and positions 0 to 6 get zero on all sides.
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
     * These static forwarders let the lambdas in initListeners drive the inherited loading and
     * no-data views.
     */
    public static void onLoadingChanged(CateLanguageFragment fragment, boolean isLoading) {
        fragment.setLoadingVisible(isLoading);
    }

    public static void onErrorCodeChanged(CateLanguageFragment fragment, int errorCode) {
        fragment.setNoDataErrorView(errorCode);
    }

    private void onNoNetRetry() {
        // Setting nextIndex to 0 makes fetchSongList show the loading view and clear songs before
        // it requests the first page.
        viewModel.nextIndex = 0;
        viewModel.fetchSongList();
    }


}
