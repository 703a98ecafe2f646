/*
 * Shows search suggestions for a typed keyword and hands a chosen suggestion to the enclosing
 * search screen. The keyword arrives through the constructor or fetchTips. If fetchTips runs
 * before the view model exists, the keyword is stored in arguments, and initData later reads it to
 * start loading. A selection clears the suggestion list and calls search on the parent only when
 * the parent is a SearchRootFragment.
 */
package com.fenvevia.karaoke.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentSearchTipsBinding;
import com.fenvevia.karaoke.utils.MediaWindowMode;

import zenvivik.compat.DimensionUtil;
import zenvivik.compat.Logger3;

public class SearchTipsFragment extends BaseFragment<FragmentSearchTipsBinding, SearchTipsViewModel> {
    public SearchTipsFragment() {

    }

    public SearchTipsFragment(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("tipsStr", keyword);
        setArguments(bundle);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_tips;
    }

    @Override
    public int getVariableId() {
        return 8;
    }


    /**
     * LAND_FULL pads the root by 122dp left and 240dp right; every other mode uses 106dp on both
     * sides.
     */
    @Override
    public void onWindowSizeChanged() {
        super.onWindowSizeChanged();
        binding.rootLayout.setPadding(
                viewModel.windowMode.get() == MediaWindowMode.LAND_FULL ? DimensionUtil.dpToPx(122) : DimensionUtil.dpToPx(106), 0,
                viewModel.windowMode.get() == MediaWindowMode.LAND_FULL ? DimensionUtil.dpToPx(240) : DimensionUtil.dpToPx(106), 0);
    }

    /**
     * Old suggestions are always cleared, and an empty or null keyword stops there without a
     * request.
     */
    public void fetchTips(String keyword) {
        Logger3.d(tag, "fetchTips" + keyword);
        if (viewModel != null) {
            viewModel.keyword = keyword;
            viewModel.searchHint.set(keyword);
            viewModel.clearSuggestions();
            if (!TextUtils.isEmpty(keyword)) {
                viewModel.loadSearchForType();
            }
        } else {
            // Before the view model exists the keyword is kept in arguments, which are created if
            // missing, so initData picks it up once the view is built.
            Bundle arguments = getArguments();
            if (arguments == null) {
                arguments = new Bundle();
                setArguments(arguments);
            }
            arguments.putString("tipsStr", keyword);
        }
    }

    /**
     * Without arguments nothing loads; a stored empty keyword only sets an empty hint.
     */
    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            viewModel.keyword = arguments.getString("tipsStr", "");
            viewModel.searchHint.set(viewModel.keyword);
            if (!TextUtils.isEmpty(viewModel.keyword)) {
                viewModel.loadSearchForType();
            }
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
        // Suggestions are cleared before the parent search starts, so the list does not stay
        // visible over the results.
        viewModel.selectionEvent.observe(this, selection -> {
            viewModel.suggestions.clear();
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof SearchRootFragment) {
                ((SearchRootFragment) parentFragment).search(selection); 
            }
        });

        onWindowSizeChanged();
    }

}
