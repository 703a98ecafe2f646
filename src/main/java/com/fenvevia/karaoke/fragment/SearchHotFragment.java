/*
 * Shows the search landing page as three wrapping, non-scrolling flex lists for recommended words,
 * search history and hot words, all bound to SearchHotViewModel. Recommended words arrive through
 * the fragment arguments and are read in initData. initListeners then lays out the lists, follows
 * SearchHistoryManager's history LiveData and passes the view model's events on to the parent
 * SearchRootFragment. A history update starts a hot-word fetch while the hot list is empty, and
 * the result of that fetch decides the hint offered to the parent's search box.
 */
package com.fenvevia.karaoke.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.BR;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.beans.SearchHistoryBean;
import com.fenvevia.karaoke.databinding.FragmentSearchHotBinding;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import zenvivik.compat.DimensionUtil;
import zenvivik.compat.Logger3;
import zenvivik.compat.SearchHistoryManager;

public class SearchHotFragment extends BaseFragment<FragmentSearchHotBinding, SearchHotViewModel> {

    public SearchHotFragment() {
    }

    /**
     * The words go into the arguments Bundle under "recommendList" instead of a field, so they are
     * still there when the framework rebuilds the fragment through the no-argument constructor;
     * initData reads them back.
     */
    public SearchHotFragment(ArrayList<String> recommendWords) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("recommendList", recommendWords);
        setArguments(bundle);
    }

    @Override
    public void onWindowSizeChanged() {
        super.onWindowSizeChanged();
        ViewGroup rootLayout = binding.rootLayout;
        // Horizontal padding follows the window mode: LAND_FULL gives 122dp on the left and 100dp
        // on the right, any other mode gives 106dp and 80dp, and vertical padding stays 0.
        rootLayout.setPadding(DimensionUtil.dpToPx(viewModel.windowMode.get() == MediaWindowMode.LAND_FULL ? 122.0F : 106.0F), 0,
                DimensionUtil.dpToPx(viewModel.windowMode.get() == MediaWindowMode.LAND_FULL ? 100.0F : 80.0F), 0);
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_hot;
    }

    @Override
    public boolean isBackCallbackEnabled() {
        return false;
    }

    /**
     * Each list gets its own wrapping flex manager with vertical scrolling turned off, so items
     * flow onto new lines and each list grows with its content instead of scrolling; item
     * animations are disabled on all three.
     */
    public final void setupFlexLayouts() {
        FlexboxLayoutManager flexboxLayoutManager1 = new FlexboxLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        flexboxLayoutManager1.setFlexWrap(FlexWrap.WRAP);
        binding.searchRecommendRecycleView.setLayoutManager(flexboxLayoutManager1);
        binding.searchRecommendRecycleView.setItemAnimator(null);

        FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        flexboxLayoutManager2.setFlexWrap(FlexWrap.WRAP);
        binding.searchHistoryRecycleView.setLayoutManager(flexboxLayoutManager2);
        binding.searchHistoryRecycleView.setItemAnimator(null);

        FlexboxLayoutManager flexboxLayoutManager3 = new FlexboxLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        flexboxLayoutManager3.setFlexWrap(FlexWrap.WRAP);
        binding.searchHotSongRecycleView.setLayoutManager(flexboxLayoutManager3);
        binding.searchHotSongRecycleView.setItemAnimator(null);
    }

    public final void setRecommendWords(ArrayList<String> recommendWords) {
        // Outside search mode the words replace the hot-word list unchanged; only in search mode
        // do they fill the recommendation list, capped at 10.
        if (!SearchRootViewModel.isSearchMode.get()) {
            viewModel.hotWords.clear();
            viewModel.hotWords.addAll(recommendWords);
            return;
        }
        viewModel.recommendWords.clear();
        // More than 10 entries means at least 11 distinct indices exist, so the loop below always
        // ends. The result order comes from HashSet iteration, not from list position; for
        // example, 25 words yield 10 of them.
        if (recommendWords.size() > 10) {
            // Pick 10 distinct random entries (index 0 always included)
            int size = recommendWords.size();
            Random random = new Random();
            Set<Integer> set = new HashSet<>();
            int randomInt = 0;
            do {
                set.add(randomInt);
                randomInt = random.nextInt(size);
            } while (set.size() < 10);

            for (Integer integer : set) {
                viewModel.recommendWords.add(recommendWords.get(integer));
            }
        } else {
            viewModel.recommendWords.addAll(recommendWords);
        }
    }

    /**
     * Replaces the shown history with the song of each bean; a null or empty list leaves the
     * history empty.
     */
    private void updateHistory(List<SearchHistoryBean> historyBeans) {
        viewModel.historyList.clear();
        if (historyBeans != null && historyBeans.size() > 0) {
            for (SearchHistoryBean historyBean : historyBeans) {
                viewModel.historyList.add(historyBean.getSong());
                Logger3.log("historyBean.getSong() == " + historyBean.getSong());
            }
        }
        // The hot-word request is tied to history updates and is repeated on each update until a
        // response has filled the list.
        if (viewModel.hotWords.isEmpty()) {
            viewModel.requestHotWords();
        }
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            ArrayList<String> recommendWords = getArguments().getStringArrayList("recommendList");
            if (recommendWords != null) {
                setRecommendWords(recommendWords);
            }
        }
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public void initListeners() {

        setupFlexLayouts();
        // When the history source is null, the history list is never filled and no hot-word fetch
        // is started from this fragment.
        if (SearchHistoryManager.getHistoryLiveData() != null) {
            SearchHistoryManager.getHistoryLiveData().observe(this, (Observer<List<SearchHistoryBean>>) SearchHotFragment.this::updateHistory);
        }
        // Clicked words come back as trimmed keywords. They are run as searches only when this
        // fragment sits inside a SearchRootFragment and are ignored otherwise.
        viewModel.searchKeyEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Fragment parentFragment = SearchHotFragment.this.getParentFragment();
                if (parentFragment instanceof SearchRootFragment) {
                    ((SearchRootFragment) parentFragment).search(s);
                }
            }
        });

        // The event carries true after a successful hot-word fetch and false after a failed one.
        viewModel.hotWordsLoadedEvent.observe(this, this::updateRootSearchHint);
        // Applies the padding for the current window mode once during setup.
        onWindowSizeChanged();
    }

    /**
     * After a successful load with at least one hot word, the first hot word becomes the hint; in
     * every other case the default search_hint string is used, and the choice is handed to the
     * parent's setHintIfDefault.
     */
    public final void updateRootSearchHint(boolean hasHistory) {
        if(getParentFragment() instanceof SearchRootFragment) {
            String keyWord = hasHistory && !viewModel.hotWords.isEmpty() ? viewModel.hotWords.get(0) : Utils.getApp().getString(R.string.search_hint);
            ((SearchRootFragment) getParentFragment()).setHintIfDefault(keyWord);
        }

    }
}
