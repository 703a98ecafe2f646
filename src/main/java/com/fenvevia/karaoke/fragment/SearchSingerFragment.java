/*
 * Shows singer search results in a grid, plus a short row of recommended singers, by driving a
 * SearchSingerViewModel through a pull-to-refresh layout. The three-argument constructor stores
 * the query in arguments, and initData uses them to run the first search. Later queries come
 * through search(), which resets paging before requesting again. initListeners wires view-model
 * events to the refresh layout: the has-more flag toggles load-more, the success flag ends a
 * load-more, and click or voice events replace this fragment with a singer home page. Window-size
 * changes reset margins, padding and the grid column count, then re-trim the recommended row to
 * match.
 */
package com.fenvevia.karaoke.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.beans.SingerBean;
import com.fenvevia.karaoke.databinding.FragmentSearchSingerBinding;
import com.fenvevia.karaoke.fragment.category.SingerHomePageFragment;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.karaoke.view.MyFooterView;
import com.fenvevia.karaoke.view.SmartRefreshObserver;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import zenvivik.compat.DimensionUtil;
import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.Logger3;

public class SearchSingerFragment extends BaseFragment<FragmentSearchSingerBinding, SearchSingerViewModel> {
    /**
     * Same object as binding.refreshLayout, captured in initListeners so the footer and the pull
     * observer can be attached to it.
     */
    public SmartRefreshLayout refreshLayout;

    public MyFooterView footerView;
    /**
     * Reports footer pulls on refreshLayout to footPullCallback once register is called in
     * initListeners.
     */
    public SmartRefreshObserver refreshObserver = new SmartRefreshObserver();

    public SearchSingerFragment() {
    }

    /**
     * The tag becomes the view model's condition, which searchSingers sends as a language category
     * when it is not empty. A searchType of 2 makes the first result open through
     * voiceSingerEvent.
     */
    public SearchSingerFragment(String keyword, String tag, int searchType) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putString("condition", tag);
        bundle.putInt("voiceSearchType", searchType);
        setArguments(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_singer;
    }

    @Override
    public int getVariableId() {
        return 8;
    }


    /**
     * Full landscape gets wider margins and six columns, and every other window mode gets five.
     * For example, LAND_FULL gives a 122dp left and 220dp right margin on the refresh layout and
     * 102dp/120dp root padding, while other modes get 106/86 and 88/86. The new grid manager
     * replaces the seven-column one set in initListeners, and the recommended row is rebuilt so
     * its length matches the column count.
     */
    @Override
    public void onWindowSizeChanged() {
        super.onWindowSizeChanged();
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.refreshLayout
                .getLayoutParams();
        params.leftMargin = DimensionUtil.dpToPx(
                viewModel.windowMode.get() == MediaWindowMode.LAND_FULL ? 122 : 106);
        params.rightMargin = viewModel.windowMode.get() == MediaWindowMode.LAND_FULL ? DimensionUtil.dpToPx(220) : DimensionUtil.dpToPx(86);
        int columnCount = viewModel.windowMode.get() == MediaWindowMode.LAND_FULL ? 6 : 5;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), columnCount);
        binding.singerRecycler.setLayoutManager(gridLayoutManager);
        binding.rootLayout.setPadding(DimensionUtil.dpToPx(
                viewModel.windowMode.get() == MediaWindowMode.LAND_FULL ? 102 : 88), 0, viewModel.windowMode.get() == MediaWindowMode.LAND_FULL ? DimensionUtil.dpToPx(120) : DimensionUtil.dpToPx(86), 0);
        viewModel.updateDisplayedSingers();
    }

    /**
     * Starts a fresh query. Setting page to 0 makes searchSingers show the loading state, clear
     * old results and request page 1. Load-more is re-enabled because an earlier end of results
     * may have switched it off. Returns without effect before both binding and view model exist.
     */
    public void search(String searchKey, int voiceSearchType) {
        if (viewModel == null || binding == null) {
            return;
        }
        viewModel.singers.clear();
        viewModel.searchKey = searchKey;
        // The key is also kept in errorMessage alongside searchKey.
        viewModel.errorMessage.set(searchKey);
        viewModel.page = 0;
        binding.refreshLayout.setEnableLoadMore(true);
        viewModel.searchSingers();
        viewModel.searchType = voiceSearchType;
    }

    /**
     * With no arguments nothing is requested; otherwise both the search and the recommendation
     * request start here.
     */
    @Override
    public void initData() {
        if (getArguments() != null) {
            viewModel.searchKey = getArguments().getString("keyword", "");
            viewModel.errorMessage.set(viewModel.searchKey);
            viewModel.condition = getArguments().getString("condition", "");
            viewModel.searchSingers();
            // Only hits the network while the recommended list is empty; later calls just
            // reshuffle the loaded pool.
            viewModel.loadRecommendSingers();
            viewModel.searchType = getArguments().getInt("voiceSearchType", 0);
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
        refreshLayout = binding.refreshLayout;
        // Seven columns is temporary: onWindowSizeChanged at the end of this method replaces the
        // manager with one of 5 or 6 columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7);
        binding.singerRecycler.setLayoutManager(gridLayoutManager);

        // The recommended row is horizontal but reports it cannot scroll horizontally, so the user
        // cannot swipe through it.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false){
            @Override
            public boolean canScrollHorizontally(){
                return false;
            }
        };
        binding.searchRecycler.setLayoutManager(horizontalLayoutManager);
        // Retrying from the no-network view restarts from page 1 with the current key and
        // condition.
        setNoNetViewClickListener(() -> resetAndSearch());
        viewModel.getNetLoadingEvent().observe(this, this::handleLoading);
        viewModel.getNoDataErrorType().observe(this, this::handleStatusCode);
        // showToastEvent carries the success of the last search request, so the footer's load-more
        // ends with that result.
        viewModel.showToastEvent.observe(this, this::finishLoadMore);
        // showLoadingEvent carries the server's has_more flag for the last page received.
        viewModel.showLoadingEvent.observe(this, this::updateLoadMoreState);
        viewModel.reloadEvent.observe(this, this::loadRecommendSingers);
        footerView = new MyFooterView(getContext());
        refreshLayout.setRefreshFooter(footerView);
        // Registered after the footer is set, because footPullCallback looks up a view inside
        // footerView.
        refreshObserver.register(refreshLayout, footPullCallback);
        // Pull-down restarts the search from page 1 and closes the refresh indicator at once,
        // without waiting for the response.
        binding.refreshLayout.setOnRefreshListener(this::onRefreshNoMoreData);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        viewModel.singerClickEvent.observe(this, this::openSingerHomePage);
        viewModel.voiceSingerEvent.observe(this, this::openVoiceSingerHomePage);
        onWindowSizeChanged();
    }

    /**
     * Shifts the footer's animation view up by 130dp while the footer is pulled up, and puts it
     * back to 0 otherwise.
     */
    public SmartRefreshObserver.OnFootPullCallBack footPullCallback = new SmartRefreshObserver.OnFootPullCallBack() {
        @Override
        public void onFootPull(boolean isPullUp) {
            View loadingView = footerView.findViewById(R.id.animation_root);
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();
            param.topMargin = isPullUp ? -SizeUtils.dp2px(130) : 0;
            loadingView.setLayoutParams(param);
        }
    };

    private void handleLoading(boolean loading) {
        setLoadingVisible(loading);
    }

    private void handleStatusCode(int statusCode) {
        setNoDataErrorView(statusCode);
    }

    private void resetAndSearch() {
        viewModel.page = 0;
        viewModel.searchSingers();
    }

    private void finishLoadMore(Boolean success) {
        binding.refreshLayout.finishLoadMore(success);
    }

    /**
     * When there are no more pages, only the no-more-data flag is set and load-more stays enabled,
     * so the footer can show its end state.
     */
    private void updateLoadMoreState(Boolean hasMore) {
        if (hasMore) {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setNoMoreData(false);
        } else {
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    private void loadRecommendSingers(Object ignored) {
        viewModel.loadRecommendSingers();
    }

    private void onRefreshNoMoreData(RefreshLayout refreshLayout) {
        resetAndSearch();
        binding.refreshLayout.finishRefresh();
    }


    /**
     * Reads the last has_more value. If none has arrived yet (null) or more pages exist, the next
     * page is requested; otherwise the list is marked finished.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        Boolean loadingState = viewModel.showLoadingEvent.getValue();
        if (loadingState == null || loadingState) {
            viewModel.loadMore();
        } else {
            binding.refreshLayout.setNoMoreData(true);
            binding.refreshLayout.finishRefreshWithNoMoreData();
        }
    }

    /**
     * Singers without an id are ignored; any other singer replaces this fragment with a
     * SingerHomePageFragment for that singer.
     */
    private void openSingerHomePage(SingerBean singerBean) {
        if (singerBean.getSingerId() != null) {
            FragmentNavigator.replaceFragmentSafely(this, new SingerHomePageFragment(singerBean), true);
        }
    }

    /**
     * Same as openSingerHomePage, but builds the page with
     * SingerHomePageFragment.newInstanceWithPlay; it is reached only through voiceSingerEvent.
     */
    private void openVoiceSingerHomePage(SingerBean singerBean) {
        if (singerBean.getSingerId() != null) {
            Logger3.d(tag, "voiceSearchSingerSongEvent " + singerBean.getSinger_name());
            FragmentNavigator.replaceFragmentSafely(this, SingerHomePageFragment.newInstanceWithPlay(singerBean), true);
        }
    }
}
