/*
 * Shows accompaniment search results in a grid inside a pull-to-refresh layout, and leaves all
 * searching and paging to SearchAccompanimentViewModel. The constructor's arguments are read back
 * in initData, which starts the first search and the guess-you-sing load. initListeners connects
 * view-model events to the refresh layout. A success flag ends the load-more animation, the
 * has-more flag switches the no-more-data footer, and load-more asks the view model for the next
 * page. onWindowSizeChanged runs at the end of initListeners and on later window changes, and sets
 * margins and the column count from the current window mode.
 */
package com.fenvevia.karaoke.fragment;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.BR;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentSearchAccompanimentBinding;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.karaoke.view.MyFooterView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import zenvivik.compat.DimensionUtil;

public class SearchAccompanimentFragment extends BaseFragment<FragmentSearchAccompanimentBinding, SearchAccompanimentViewModel> {

    /**
     * Required so the platform can recreate the fragment; any arguments set earlier come back with
     * it.
     */
    public SearchAccompanimentFragment() {
    }

    /**
     * @param keyword 搜索关键词
     */
    public SearchAccompanimentFragment(String keyword, String tag, int search, int voiceSearchType) {
        // Values go into the argument bundle so they are kept when the fragment is recreated;
        // initData reads back keyword, condition and voiceSearchType.
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putString("condition", tag);
        bundle.putInt("searchType", search);
        bundle.putInt("voiceSearchType", voiceSearchType);
        this.setArguments(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_accompaniment;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onWindowSizeChanged() {
        super.onWindowSizeChanged();
        // The refresh layout is assumed to sit in a ConstraintLayout; the cast fails otherwise.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
        // 根据窗口模式调整布局
        layoutParams.leftMargin = viewModel.windowMode.get() == MediaWindowMode.LAND_FULL ? DimensionUtil.dpToPx(102) : DimensionUtil.dpToPx(88);
        // Full-landscape mode uses left 102 dp and right 310 dp margins; every other mode uses 88
        // dp and 86 dp.
        layoutParams.rightMargin = viewModel.windowMode.get() == MediaWindowMode.LAND_FULL ? DimensionUtil.dpToPx(310) : DimensionUtil.dpToPx(86);
        binding.refreshLayout.setLayoutParams(layoutParams);

        // The root padding follows the same mode split: 102/120 dp in full landscape, 88/86 dp
        // otherwise.
        binding.rootLayout.setPadding(viewModel.windowMode.get() == MediaWindowMode.LAND_FULL ? DimensionUtil.dpToPx(102) : DimensionUtil.dpToPx(88), 0,
                viewModel.windowMode.get() == MediaWindowMode.LAND_FULL ? DimensionUtil.dpToPx(120) : DimensionUtil.dpToPx(86), 0);

        int spanCount = viewModel.windowMode.get() == MediaWindowMode.LAND_FULL ? 2 : 1;
        // A new layout manager is built on every call so the span count follows the mode; both
        // scroll checks return false, so the grid itself never scrolls.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.secondRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Restarts from page zero with a new keyword, always through the singer-song request whatever
     * the search type. It does nothing until both the view model and binding exist.
     */
    public void searchByKeyword(String keyword) {
        if (viewModel == null || binding == null) {
            return;
        }
        viewModel.songs.clear();
        viewModel.keyword = keyword;
        viewModel.errorMessage.set(keyword);
        viewModel.pageIndex = 0;
        viewModel.searchSingerSongs();
    }

    /**
     * Does the same reset as searchByKeyword, but uses the plain song search. voiceSearchType is
     * set after the request is issued, and the song-search success callback reads it to decide
     * whether to auto-play the first hit.
     */
    public void searchByKeywordWithVoice(String keyword, int voiceSearchType) {
        if (viewModel == null || binding == null) {
            return;
        }
        viewModel.songs.clear();
        viewModel.keyword = keyword;
        viewModel.errorMessage.set(keyword);
        viewModel.pageIndex = 0;
        viewModel.searchSongs();
        viewModel.voiceSearchType = voiceSearchType;
    }

    @Override
    public void initData() {
        // Without arguments no search or guess-you-sing load is started.
        if (getArguments() != null) {
            viewModel.keyword = getArguments().getString("keyword", "");
            viewModel.errorMessage.set(viewModel.keyword);
            viewModel.condition = getArguments().getString("condition", "");
            // searchByCurrentMode picks the singer or song request from the shared search type.
            viewModel.searchByCurrentMode();
            viewModel.loadGuessSongs();
            viewModel.voiceSearchType = getArguments().getInt("voiceSearchType", 0);
        }
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public boolean isBackCallbackEnabled() {
        return false;
    }

    @Override
    public void initListeners() {
        // showToastEvent carries whether the last page request succeeded; showLoadingEvent carries
        // the response's has_more flag.
        viewModel.showToastEvent.observe(this, this::finishLoadMore);
        viewModel.showLoadingEvent.observe(this, this::updateLoadMoreState);

        MyFooterView refreshFooter = new MyFooterView(getContext());
        binding.refreshLayout.setRefreshFooter(refreshFooter);
        binding.refreshLayout.setOnRefreshListener(this::finishRefreshNoMoreData);
        binding.refreshLayout.setOnLoadMoreListener(this::loadMoreSongs);

        viewModel.getNetLoadingEvent().observe(this, this::handleLoadingState);
        viewModel.getNoDataErrorType().observe(this, this::handleStatusChange);

        // The no-network retry and pull-to-refresh both restart the current search from the first
        // page.
        setNoNetViewClickListener(this::retryNoNetSearch);
        viewModel.retryEvent2.observe(this, this::loadGuessSongs);

        // Applies the layout for the current window mode once the views are wired.
        onWindowSizeChanged();
    }

    private void finishLoadMore(Boolean b) {
        binding.refreshLayout.finishLoadMore(b);
    }

    private void updateLoadMoreState(Boolean hasMore) {
        // A false flag only shows the no-more-data footer; load-more is not disabled here.
        if (hasMore) {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setNoMoreData(false);
        } else {
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    /**
     * Pull-to-refresh searches again from the first page.
     */
    private void finishRefreshNoMoreData(RefreshLayout l) {
        retryNoNetSearch();
        // The refresh indicator closes right after the request is sent, not when its response
        // arrives.
        binding.refreshLayout.finishRefresh();
    }

    private void loadMoreSongs(RefreshLayout l) {
        // The value is the last has_more received. It is null before any response, so a load-more
        // at that point still sends a request.
        Boolean value = viewModel.showLoadingEvent.getValue();
        if (value != null && !value) {
            binding.refreshLayout.setNoMoreData(true);
            binding.refreshLayout.finishRefreshWithNoMoreData();
        } else {
            // pageIndex is not reset here, so the request continues with the next page.
            viewModel.reloadSearch();
        }
    }

    private void handleLoadingState(boolean isLoading) {
        setLoadingVisible(isLoading);
    }

    private void handleStatusChange(int errorType) {
        setNoDataErrorView(errorType);
    }

    private void retryNoNetSearch() {
        // Page zero makes both search methods clear the list and show the loading view.
        viewModel.pageIndex = 0;
        viewModel.searchByCurrentMode();
    }

    /**
     * The event payload is ignored.
     */
    private void loadGuessSongs(Object aVoid) {
        viewModel.loadGuessSongs();
    }
}
