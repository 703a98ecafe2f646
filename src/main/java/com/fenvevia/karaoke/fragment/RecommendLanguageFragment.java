/*
 * Shows the language recommendation grid: initListeners lays the list out as a four-column
 * vertical grid with 12 dp gaps, and pops this fragment off the parent back stack when the view
 * model raises pressBackEvent.
 */
package com.fenvevia.karaoke.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentRecommendLanguageBinding;
import com.fenvevia.karaoke.view.GridItemDecoration;

import zenvivik.compat.DimensionUtil;
import zenvivik.compat.FragmentNavigator;

public class RecommendLanguageFragment extends BaseFragment<FragmentRecommendLanguageBinding, RecommendLanguageViewModel> {

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_language;
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public void initListeners() {
        setupRecyclerView(binding.recyclerView);
        viewModel.pressBackEvent.observe(this, this::dismissOnEvent);
    }

    /**
     * Ignores the event value and pops the parent fragment manager's back stack.
     */
    private void dismissOnEvent(final Object obj) {
        FragmentNavigator.popBackStackSafely(getParentFragmentManager());
    }

    // 设置RecyclerView
    public void setupRecyclerView(final RecyclerView recyclerView) {
        // Span count 4, orientation 1 (vertical), not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4, 1, false));
        recyclerView.addItemDecoration(new GridItemDecoration(DimensionUtil.dpToPx(12.0f), DimensionUtil.dpToPx(12.0f)));
    }
}
