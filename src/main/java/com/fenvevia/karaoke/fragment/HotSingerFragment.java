/*
 * Shows recommended singers in a grid and opens a page for the singer that is clicked. The view
 * model starts loading in its own initCommands, so initData does nothing here; the fragment sets
 * up the grid, observes singerClickEvent and retries the load on resume after a failure.
 */
package com.fenvevia.karaoke.fragment;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.beans.SingerBean;
import com.fenvevia.karaoke.databinding.FragmentHotSingerBinding;
import com.fenvevia.karaoke.fragment.category.CategorySongRootFragment;
import com.fenvevia.karaoke.fragment.category.SingerHomePageFragment;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.karaoke.view.EdgeSpacingItemDecoration;

import zenvivik.compat.DimensionUtil;
import zenvivik.compat.FragmentNavigator;

public class HotSingerFragment extends BaseFragment<FragmentHotSingerBinding, HotSingerViewModel> {
    private static class SingerClickObserver implements Observer<SingerBean> {
        private final HotSingerFragment owner;
        SingerClickObserver(HotSingerFragment owner) { this.owner = owner; }
        @Override public void onChanged(SingerBean singerBean) { owner.onSingerClicked(singerBean); }
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_singer;
    }

    @Override
    public void onWindowSizeChanged() {
        super.onWindowSizeChanged();
        // Rebuilds the grid so its column count follows the new window mode.
        setupRecyclerView(binding.recyclerView);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        setupRecyclerView(binding.recyclerView);
        viewModel.singerClickEvent.observe(this, new SingerClickObserver(this));
    }

    private void onSingerClicked(SingerBean bean) {
        // An entry without a singer id still navigates, to the category song page instead of a
        // singer page.
        if (bean.getSingerId() != null) {
            FragmentNavigator.replaceFragmentSafely(this, new SingerHomePageFragment(bean), true);
        } else {
            FragmentNavigator.replaceFragmentSafely(this, new CategorySongRootFragment(), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A nonzero error type means the last load failed, since only a reply with singers posts
        // 0; the reload clears the list before sending.
        if (viewModel != null && viewModel.getNoDataErrorType().getValue() != null &&
                viewModel.getNoDataErrorType().getValue() != 0) {
            viewModel.loadRecommendSingers();
        }
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    public void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeAllViews();
        // Five columns in LAND_RIGHT_23 window mode, seven otherwise.
        int spanCount = (viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23) ? 5 : 7;
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // This runs again on each window size change, so earlier decorations are removed before
        // the 24dp spacing one is added.
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        recyclerView.addItemDecoration(new EdgeSpacingItemDecoration(DimensionUtil.dpToPx(24.0F)));
    }
}
