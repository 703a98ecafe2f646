/*
 * Shows one singer's song list, taking the SingerBean from the constructor and a play flag from
 * the arguments, and passing both to SingerHomePageViewModel. initData checks the bean and fills
 * the view model. initListeners then applies the layout for the window mode, connects view model
 * events to the refresh layout and views, and starts the first load. Paging goes through the view
 * model's pageIndex and fetchSongs, and the window mode decides padding, listLayout constraints
 * and which header view is shown. backEvent opens a search screen seeded with the singer and the
 * song names loaded so far.
 */
package com.fenvevia.karaoke.fragment.category;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.fenvevia.karaoke.BR;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.beans.SingerBean;
import com.fenvevia.karaoke.databinding.FragmentSingerHomepageBinding;
import com.fenvevia.karaoke.fragment.SearchRootFragment;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.karaoke.view.GridItemDecoration;
import com.fenvevia.karaoke.view.MyFooterView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.ArrayList;

import zenvivik.compat.DimensionUtil;
import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.Logger3;

public class SingerHomePageFragment extends BaseFragment<FragmentSingerHomepageBinding, SingerHomePageViewModel> {

    /**
     * Argument key for the flag that initData copies into viewModel.setRecommendsOnNextLoad.
     */
    private static final String ARG_HAS_INSERT_AND_PLAY = "has_insert_and_play";
    public SingerBean singerBean;

    /**
     * Leaves singerBean null and sets no arguments, so initData pops this fragment off the back
     * stack.
     */
    public SingerHomePageFragment() {
    }

    /**
     * Keeps the bean in a field, not in the arguments, and sets the play flag to false.
     */
    public SingerHomePageFragment(SingerBean singerBean) {
        this.singerBean = singerBean;
        Bundle args = new Bundle();
        args.putBoolean(ARG_HAS_INSERT_AND_PLAY, false);
        setArguments(args);
    }

    public static SingerBean getSingerBean(SingerHomePageFragment fragment) {
        return fragment.singerBean;
    }

    /**
     * 创建一个带有播放参数的实例
     */
    public static SingerHomePageFragment newInstanceWithPlay(SingerBean singerBean) {
        SingerHomePageFragment fragment = new SingerHomePageFragment(singerBean);
        Bundle args = new Bundle();
        args.putBoolean(ARG_HAS_INSERT_AND_PLAY, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_singer_homepage;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }



    @Override
    public void onWindowSizeChanged() {
        super.onWindowSizeChanged();
        updateLayoutParams();
    }

    /**
     * 设置RecyclerView
     */
    public void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new GridItemDecoration(DimensionUtil.dpToPx(12f), DimensionUtil.dpToPx(12f)));
    }



    /**
     * 从Arguments中获取数据
     */
    @Override
    public void initData() {
        // With no bean there is nothing to show, so the fragment leaves and the view model is
        // never filled.
        if (singerBean == null) {
            FragmentNavigator.popBackStackSafely(getParentFragmentManager());
            return;
        }

        if (getArguments() != null) {
            // Without arguments, setRecommendsOnNextLoad keeps whatever default the view model gives it.
            viewModel.setRecommendsOnNextLoad = getArguments().getBoolean(ARG_HAS_INSERT_AND_PLAY, false);
        }


        Logger3.debug("SingerHomePageFragment", " singerBean singerName=" + singerBean.getSinger_name() + " singerId=" + singerBean.getSingerId());
        viewModel.singer.set(singerBean);
        viewModel.errorMessage.set(singerBean.getSinger_name());

    }


    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    private void navigateBack(Object ignored) {

        FragmentNavigator.popBackStackSafely(getParentFragmentManager());
    }

    /**
     * 更新媒体窗口相关的View
     */
    public final void updateMediaWindowViews() {
        // landLayout shows only in LAND_FULL with songs loaded, and headerLayout only outside LAND_FULL with songs
        // loaded. The two are never visible together, and with no songs both are hidden.
        binding.landLayout.setVisibility(viewModel.windowMode.get() == MediaWindowMode.LAND_FULL &&
                CollectionUtils.isNotEmpty(viewModel.songs) ? View.VISIBLE : View.GONE);
        binding.headerLayout.setVisibility(viewModel.windowMode.get() == MediaWindowMode.LAND_FULL ||
                !CollectionUtils.isNotEmpty(viewModel.songs) ? View.GONE : View.VISIBLE);
    }

    /**
     * The Boolean from showToastEvent is used as the load-more success flag.
     */
    private void onLoadMoreFinished(Boolean success) {
        binding.refreshLayout.finishLoadMore(success);
    }

    /**
     * true turns load more on; false marks no more data and leaves the enable flag as it was.
     */
    private void updateLoadMoreEnabled(Boolean enableLoadMore) {
        if (enableLoadMore) {
            binding.refreshLayout.setEnableLoadMore(true);
        } else {
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    /**
     * Pull-to-refresh restarts from page 0 and ends the refresh state at once, without waiting for
     * the fetch to finish.
     */
    private void onRefreshRequested(RefreshLayout refreshLayout) {
        onNoNetRetry();
        binding.refreshLayout.finishRefresh();
    }

    /**
     * Reads the last showLoadingEvent value. An explicit false means no more pages and ends with
     * no-more-data, while true or null (nothing posted yet) calls viewModel.refresh to fetch more.
     */
    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        Boolean isLoadMore = viewModel.showLoadingEvent.getValue();
        if (isLoadMore != null && !isLoadMore) {
            binding.refreshLayout.setNoMoreData(true);
            binding.refreshLayout.finishRefreshWithNoMoreData();
        } else {
            viewModel.refresh();
        }
    }

    /**
     * Load more is off while a load is in progress, so a page request cannot start during it.
     */
    private void onLoadingStateChanged(Boolean isLoading) {
        setLoadingVisible(isLoading);
        binding.refreshLayout.setEnableLoadMore(!isLoading);
    }

    /**
     * Receives the no-data type value. It refreshes header visibility, allows load more only when
     * songs exist, and passes count to setNoDataErrorView.
     */
    private void onSongCountChanged(Integer count) {
        updateMediaWindowViews();
        binding.refreshLayout.setEnableLoadMore(CollectionUtils.isNotEmpty(viewModel.songs));
        setNoDataErrorView(count);
    }

    /**
     * Resets pageIndex to 0 before fetchSongs, so the first page is fetched again. It is also the
     * no-network view's click action.
     */
    private void onNoNetRetry() {
        setLoadingVisible(true);
        viewModel.pageIndex = 0;
        binding.refreshLayout.setEnableLoadMore(true);
        viewModel.fetchSongs();
    }

    /**
     * 处理布局参数，根据大小窗模式更新布局
     */
    public final void updateLayoutParams() {
        // In ConstraintLayout a value of 0 in a constraint field means the parent. A size of 0
        // means match constraints. In LAND_FULL, listLayout is 824dp wide and pinned to the start edge with
        // its end constraint cleared. Otherwise it stretches between start and end.
        if (viewModel.windowMode.get() == MediaWindowMode.LAND_FULL) {
            // Horizontal padding is 48dp in LAND_FULL and 32dp otherwise; top and bottom padding
            // are kept as they are.
            binding.constraintLayout.setPadding(DimensionUtil.dpToPx(48f), binding.constraintLayout.getPaddingTop(), DimensionUtil.dpToPx(48f), binding.constraintLayout.getPaddingBottom());
            binding.navBarLayout.setPadding(DimensionUtil.dpToPx(48f), binding.navBarLayout.getPaddingTop(), DimensionUtil.dpToPx(48f), binding.navBarLayout.getPaddingBottom());
            updateMediaWindowViews();
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.listLayout.getLayoutParams();
            params.width = DimensionUtil.dpToPx(824f);
            params.height = DimensionUtil.dpToPx(0f);
            params.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            params.endToEnd = ConstraintLayout.LayoutParams.UNSET;
            params.topToTop = 0;
            params.bottomToBottom = 0;
            params.startToStart = 0;
            params.topMargin = DimensionUtil.dpToPx(20f);
            binding.listLayout.setLayoutParams(params);
        } else {
            binding.constraintLayout.setPadding(DimensionUtil.dpToPx(32f), binding.constraintLayout.getPaddingTop(), DimensionUtil.dpToPx(32f), binding.constraintLayout.getPaddingBottom());
            binding.navBarLayout.setPadding(DimensionUtil.dpToPx(32f), binding.navBarLayout.getPaddingTop(), DimensionUtil.dpToPx(32f), binding.navBarLayout.getPaddingBottom());
            updateMediaWindowViews();
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.listLayout.getLayoutParams();
            params.width = DimensionUtil.dpToPx(0f);
            params.height = DimensionUtil.dpToPx(0f);
            params.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            params.topToTop = 0;
            params.startToStart = 0;
            params.endToEnd = 0;
            params.bottomToBottom = 0;
            params.topMargin = DimensionUtil.dpToPx(20f);
            binding.listLayout.setLayoutParams(params);
        }
    }

    @Override
    public void initListeners() {

        // Runs here and on every window size change, so padding and listLayout's constraints always match
        // the current window mode.
        updateLayoutParams();

        viewModel.backEvent.observe(this, v -> {

            // Builds the search screen from the singer's name and id plus the names of the songs
            // loaded so far, in list order.
            String name = getSingerBean(SingerHomePageFragment.this).getSinger_name();
            String singerId = getSingerBean(SingerHomePageFragment.this).getSingerId();
            Logger3.info("SingerHomePageFragment", "searchEvent singerName=" + name + " singerId=" + singerId);

            //歌曲名列表
            ArrayList<String> songNames = new ArrayList<>();
            for (KgSongInfo info : viewModel.songs) {
                songNames.add(info.getSong_name());
            }
            // 创建SearchRootFragment实例
            SearchRootFragment searchRootFragment = new SearchRootFragment(name, singerId, songNames);
            FragmentNavigator.replaceFragmentSafely(SingerHomePageFragment.this, searchRootFragment, true);
        });

        // scrollTopEvent leaves this screen through navigateBack, which ignores the event value.
        viewModel.scrollTopEvent.observe(this, this::navigateBack);

        setupRecyclerView(binding.songRecyclerView);
        // These two events drive the refresh footer: showToastEvent ends a load-more, and
        // showLoadingEvent either enables it or marks no more data.
        viewModel.showToastEvent.observe(this, this::onLoadMoreFinished);
        viewModel.showLoadingEvent.observe(this, this::updateLoadMoreEnabled);
        //设置刷新和加载更多监听
        MyFooterView myFooterView = new MyFooterView(getContext());
        binding.refreshLayout.setRefreshFooter(myFooterView);
        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMoreRequested);
        //设置加载状态的映射
        viewModel.getNetLoadingEvent().observe(this, this::onLoadingStateChanged);
        //设置无数据时的提示视图
        viewModel.getNoDataErrorType().observe(this, this::onSongCountChanged);
        // Retrying from the no-network view uses the same page-0 reset as pull-to-refresh. The
        // first load starts on the next line, after every observer and listener is in place.
        setNoNetViewClickListener(this::onNoNetRetry);
        //初始化第一次视图
        viewModel.onInitialLoad(viewModel.initialLoad);
    }


}
