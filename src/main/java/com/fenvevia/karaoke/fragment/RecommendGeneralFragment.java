/*
 * Shows one recommendation category as a grid of playlists. The category name given at
 * construction is handed to the view model, which loads the playlists, and is reloaded on resume
 * after an empty or error state. The grid's column count depends on the category name and the
 * window mode, and is rebuilt when the window size changes. Tapping a playlist replaces this
 * fragment with CategorySongRootFragment for that playlist.
 */
package com.fenvevia.karaoke.fragment;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.BR;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.beans.PlayListBean;
import com.fenvevia.karaoke.databinding.FragmentRecommendGeneralBinding;
import com.fenvevia.karaoke.fragment.category.CategorySongRootFragment;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.karaoke.view.EdgeSpacingItemDecoration;

import zenvivik.compat.DimensionUtil;
import zenvivik.compat.FragmentNavigator;

public class RecommendGeneralFragment extends BaseFragment<FragmentRecommendGeneralBinding, RecommendGeneralViewModel> {
    public String categoryName;

    /**
     * With this constructor categoryName stays null, so initData loads nothing.
     */
    public RecommendGeneralFragment() {
    }

    public RecommendGeneralFragment(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_general;
    }

    @Override
    public void onWindowSizeChanged() {
        super.onWindowSizeChanged();
        // The span count depends on the window mode, so the layout manager is rebuilt on resize.
        setupRecyclerView(binding.recyclerView);
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    public void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeAllViews();
        // Columns are 4 for 语种 and 2 otherwise. In LAND_RIGHT_23 mode, 排行榜 drops to 1 and 语种 to 3.
        int spanCount = (categoryName == "语种") ? 4 : 2;
        if (viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23) {
            if (categoryName == "排行榜") {
                spanCount = 1;
            }
            if (categoryName == "语种") {
                spanCount = 3;
            }
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount, GridLayoutManager.VERTICAL, false));

        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        // Adds a single 24 dp edge-spacing decoration after the removal loop.
        recyclerView.addItemDecoration(new EdgeSpacingItemDecoration(DimensionUtil.dpToPx(24.0F)));
    }

    @Override
    public void initData() {
        if (categoryName != null) {
            viewModel.classType = categoryName;
            viewModel.reloadPlaylists();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            // Reloads only when a no-data type has been set and is non-zero, so a screen that last
            // loaded normally is not fetched again.
            if (viewModel.getNoDataErrorType().getValue() != null && viewModel.getNoDataErrorType().getValue() != 0) {
                viewModel.reloadPlaylists();
            }
        }
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public void initListeners() {
        setupRecyclerView(binding.recyclerView);
        viewModel.playListClickEvent.observe(this, new Observer<PlayListBean>() {
            @Override
            public void onChanged(PlayListBean playlist) {
                // The target screen is chosen by the tapped playlist's class type and id.
                CategorySongRootFragment songRootFragment = new CategorySongRootFragment(playlist.getClassType(), playlist.getPlaylistId());
                FragmentNavigator.replaceFragmentSafely(RecommendGeneralFragment.this, songRootFragment, true);
            }
        });
    }
}
