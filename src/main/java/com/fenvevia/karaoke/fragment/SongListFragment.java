/*
 * Shows the songs of one playlist in a refreshable list and leaves paging to SongListViewModel.
 * The playlist comes either from the constructor or, after recreation, from the string array saved
 * in the arguments. initData hands the playlist to the ViewModel and starts the first load.
 * initListeners wires the ViewModel's events to the error view, the loading view and the refresh
 * footer. showToastEvent ends a load-more as success or failure, and showLoadingEvent holds
 * whether more pages exist, which onLoadMore checks before asking for the next page.
 */
package com.fenvevia.karaoke.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.beans.PlayListBean;
import com.fenvevia.karaoke.databinding.FragmentSongListBinding;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.karaoke.view.MyFooterView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import zenvivik.compat.UiStyleHelper;
import zenvivik.compat.DensityUtils;

public class SongListFragment extends BaseFragment<FragmentSongListBinding, SongListViewModel> {
    public PlayListBean playList;

    /**
     * The framework recreates fragments through this constructor. playList is only set by the
     * other constructor, which also saves it in the arguments; initData builds it again from them.
     */
    public SongListFragment() {

    }

    public SongListFragment(PlayListBean p) {
        playList = p;
        Bundle bundle = new Bundle();
        // Order is class type, playlist type, ID, title. initData reads the array back by these
        // same indices, so both places must change together.
        bundle.putStringArray("playlist", new String[]{p.getClassType(), p.getPlaylistType(), p.getPlaylistId(), p.getTitle()});
        setArguments(bundle);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_song_list;
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public void initData() {
        // Must be assigned before loading, because the request reads the playlist ID and type from
        // it. A recreated page builds it from the arguments, without the card's songs, which it
        // does not read.
        if (playList == null) {
            String[] p = getArguments().getStringArray("playlist");
            playList = new PlayListBean(p[0], p[1], p[2], p[3], null);
        }
        viewModel.playList = playList;
        viewModel.loadPlaylistSongs();
    }

    /**
     * 按机型调整列表与状态视图的尺寸和边距
     */
    public final void adjustLayoutForScreen() {
        // On type-two devices nothing changes when MediaWindowMode.SCREEN_WIDTH is 2000 or less.
        // Above that, the list, no-network and loading views are all set 680 dp wide and
        // shapeImage is shown.
        if (UiStyleHelper.isDeviceTypeTwo()) {
            if (MediaWindowMode.SCREEN_WIDTH <= 2000) {
                return;
            }
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
            layoutParams.width = DensityUtils.dp2px(getActivity(), 680);

            binding.shapeImage.setVisibility(View.VISIBLE);

            binding.noNetView.getLayoutParams().width = DensityUtils.dp2px(getActivity(), 680);
            binding.loadingView.getLayoutParams().width = DensityUtils.dp2px(getActivity(), 680);
        } else if (UiStyleHelper.isSpecialDeviceType()) {
            // On the special device type the root moves down 152 dp, and the list gets 36 dp above
            // and 60 dp below. The same params variable is reused for the second view.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.rootLayout.getLayoutParams();
            layoutParams.setMargins(0, DensityUtils.dp2px(getActivity(), 152), 0, 0);
            binding.rootLayout.setLayoutParams(layoutParams);

            layoutParams = (ConstraintLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
            layoutParams.setMargins(0, DensityUtils.dp2px(getActivity(), 36), 0, DensityUtils.dp2px(getActivity(), 60));
            binding.refreshLayout.setLayoutParams(layoutParams);

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public void initListeners() {
        viewModel.getNoDataErrorType().observe(this, this::onLoadingChanged);
        viewModel.getNetLoadingEvent().observe(this, this::onNetworkStateChanged);
        setNoNetViewClickListener(this::retryLoad);

        // Both events are set by SongListViewModel: showToastEvent with the result of each load,
        // and showLoadingEvent with the server's has_more flag.
        viewModel.showToastEvent.observe(this, this::onLoadMoreFinished);
        viewModel.showLoadingEvent.observe(this, this::onHasMoreChanged);
        // The footer shows its no-more-data tip once setNoMoreData(true) is called on the refresh
        // layout.
        MyFooterView footerView = new MyFooterView(getContext());
        footerView.setShowNoMoreDataTips(true);
        binding.refreshLayout.setRefreshFooter(footerView);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // Runs after the bindings exist, since it edits their layout params.
        adjustLayoutForScreen();

    }

    private void onLoadingChanged(Integer type) {
        setNoDataErrorView(type);
        // Error type 0 means the load succeeded and the content shows. Any other value hides the
        // content behind the error view.
        binding.rootLayout.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
    }

    private void onNetworkStateChanged(Boolean show) {
        setLoadingVisible(show);
    }

    private void retryLoad() {
        viewModel.loadPlaylistSongs();
    }

    /**
     * true after a successful page and false after a failure, as posted by the ViewModel.
     */
    private void onLoadMoreFinished(Boolean aBoolean) {
        binding.refreshLayout.finishLoadMore(aBoolean);
    }

    private void onHasMoreChanged(Boolean show) {
        // has_more equal to 1 keeps load-more enabled. Otherwise the footer switches to its
        // no-more-data state.
        if (show) {
            binding.refreshLayout.setEnableLoadMore(true);
        } else {
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    /**
     * Pull-to-refresh does not reload. It only ends the refresh, and later pages still load.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        binding.refreshLayout.finishRefresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Null means no page has answered yet, so the request still goes out; only an explicit
        // false stops paging. The ViewModel continues from its stored nextIndex.
        Boolean hasMore = viewModel.showLoadingEvent.getValue();
        if (hasMore != null && !hasMore) {
            binding.refreshLayout.setNoMoreData(true);
            binding.refreshLayout.finishRefreshWithNoMoreData();
        } else {
            viewModel.loadPlaylistSongs();
        }
    }
}
