/*
 * Shows one playlist's songs in a grid and pages through them with a load-more layout. The
 * playlist type and id start with defaults that the two-argument constructor replaces, and every
 * request passes them to the view model's requestPlaylistSongs, which keeps the page cursor, so
 * each call fetches the next page. Two LiveData observers close the loop: showToastEvent carries
 * whether the last request succeeded and ends the load-more animation, while showLoadingEvent
 * carries the server's has-more flag and decides whether to keep loading. Small static classes
 * forward each callback or task to a private method of the fragment.
 */
package com.fenvevia.karaoke.fragment;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentGuessYouSingBinding;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.karaoke.view.EdgeSpacingItemDecoration;
import com.fenvevia.karaoke.view.MyFooterView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import zenvivik.compat.DimensionUtil;

public class GuessYouSingFragment extends BaseFragment<FragmentGuessYouSingBinding, GuessYouSingViewModel> {
    public String playlistType = "personal_playlist";
    public String playlistId = "guess_you_like";
    public GuessYouSingFragment() {
    }
    public GuessYouSingFragment(String type, String id) {
        playlistType = type;
        playlistId = id;
    }
    private static class LoadMoreFinishedObserver implements Observer<Boolean> {
        private final GuessYouSingFragment owner;
        LoadMoreFinishedObserver(GuessYouSingFragment owner) { this.owner = owner; }
        @Override public void onChanged(Boolean aBoolean) { owner.onLoadMoreFinished(aBoolean); }
    }

    private static class LoadSongsObserver implements Observer<Boolean> {
        private final GuessYouSingFragment owner;
        LoadSongsObserver(GuessYouSingFragment owner) { this.owner = owner; }
        @Override public void onChanged(Boolean aBoolean) { owner.onSongsLoaded(aBoolean); }
    }

    private static class RefreshListenerAdapter implements OnRefreshListener {
        private final GuessYouSingFragment owner;
        RefreshListenerAdapter(GuessYouSingFragment owner) { this.owner = owner; }
        @Override public void onRefresh(RefreshLayout refreshLayout) { owner.onRefreshFinished(refreshLayout); }
    }

    private static class LoadMoreListenerAdapter implements OnLoadMoreListener {
        private final GuessYouSingFragment owner;
        LoadMoreListenerAdapter(GuessYouSingFragment owner) { this.owner = owner; }
        @Override public void onLoadMore(RefreshLayout refreshLayout) { owner.onLoadMoreRequested(refreshLayout); }
    }

    private static class FirstPageTask implements Runnable {
        private final GuessYouSingFragment owner;
        FirstPageTask(GuessYouSingFragment owner) { this.owner = owner; }
        @Override public void run() { owner.loadFirstPage(); }
    }

    private static class SongsAppendedTask implements Runnable {
        private final GuessYouSingFragment owner;
        SongsAppendedTask(GuessYouSingFragment owner) { this.owner = owner; }
        @Override public void run() { owner.loadSongsAgain(); }
    }

    private static class SongsReadyTask implements Runnable {
        private final GuessYouSingFragment owner;
        SongsReadyTask(GuessYouSingFragment owner) { this.owner = owner; }
        @Override public void run() { owner.reloadSongs(); }
    }

    private static class ResumeReloadTask implements Runnable {
        private final GuessYouSingFragment owner;
        ResumeReloadTask(GuessYouSingFragment owner) { this.owner = owner; }
        @Override public void run() { owner.reloadOnResume(); }
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guess_you_sing;
    }

    @Override
    public void onWindowSizeChanged() {
        super.onWindowSizeChanged();
        // Rebuilds the grid so its column count follows the new window mode.
        setupRecyclerView(binding.recyclerView);
    }

    @Override
    public void initData() {
        // Only the first page is requested here; later pages come from onSongsLoaded and from
        // load-more.
        ViewUtils.runOnUiThread(new FirstPageTask(this));
    }

    @Override
    public void initListeners() {
        setupRecyclerView(binding.recyclerView);
        // showToastEvent carries a success flag rather than a message: true for any response,
        // false on failure.
        viewModel.showToastEvent.observe(this, new LoadMoreFinishedObserver(this));
        // showLoadingEvent carries the has-more flag of the last page with code 0.
        viewModel.showLoadingEvent.observe(this, new LoadSongsObserver(this));
        MyFooterView footerView = new MyFooterView(getContext());
        footerView.setShowNoMoreDataTips(true);
        binding.refreshLayout.setRefreshFooter(footerView);
        binding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter(this));
        binding.refreshLayout.setOnLoadMoreListener(new LoadMoreListenerAdapter(this));
    }

    private void loadFirstPage() {
        viewModel.requestPlaylistSongs(playlistType, playlistId);
    }

    private void onLoadMoreFinished(Boolean aBoolean) {
        // Passing the success flag makes the load-more end as failed when the request failed.
        binding.refreshLayout.finishLoadMore((Boolean) aBoolean);
    }

    private void loadSongsAgain() {
        viewModel.requestPlaylistSongs(playlistType, playlistId);
    }

    private void onSongsLoaded(Boolean aBoolean) {
        // Example, if each page brings 50 songs: after the first page the list holds 50 and after
        // the second 100, both at most 100, so another page is requested at once; after the third
        // it holds 150 and further pages wait for a load-more.
        if ((Boolean) aBoolean) {
            binding.refreshLayout.setEnableLoadMore(true);
            if (!CollectionUtils.isEmpty(viewModel.songs) && viewModel.songs.size() <= 100) {
                ViewUtils.runOnUiThread(new SongsAppendedTask(this));
            }
        } else {
            // A false has-more flag switches the footer to its no-more-data state.
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    private void onRefreshFinished(RefreshLayout refreshLayout) {
        // Pull-to-refresh requests nothing. It only ends the refresh, and later pages still load.
        binding.refreshLayout.finishRefresh();
    }

    private void reloadSongs() {
        viewModel.requestPlaylistSongs(playlistType, playlistId);
    }

    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        // Null means no page has arrived yet, which is still treated as more to load.
        Boolean hasMore = (Boolean) viewModel.showLoadingEvent.getValue();
        if (hasMore == null || hasMore) {
            ViewUtils.runOnUiThread(new SongsReadyTask(this));
        } else {
            binding.refreshLayout.setNoMoreData(true);
            binding.refreshLayout.finishRefreshWithNoMoreData();
        }
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A nonzero error type means the last request failed, since a page with code 0 posts 0;
        // coming back to the screen retries with the unchanged page cursor.
        if (viewModel != null && viewModel.getNoDataErrorType().getValue() != null &&
                viewModel.getNoDataErrorType().getValue() != 0) {
            ViewUtils.runOnUiThread(new ResumeReloadTask(this));
        }
    }

    private void reloadOnResume() {
        viewModel.requestPlaylistSongs(playlistType, playlistId);
    }

    public void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeAllViews();
        // One column in LAND_RIGHT_23 window mode, two otherwise.
        int spanCount = (viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23) ? 1 : 2;
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // This runs again on every window size change, so earlier decorations are removed before
        // the 24dp spacing decoration is added.
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        recyclerView.addItemDecoration(new EdgeSpacingItemDecoration(DimensionUtil.dpToPx(24.0F)));
    }
}
