/*
 * Shows search results as a pager of up to two pages, song accompaniments and singers, kept in
 * step with a title tab bar. The search key, type, condition and voice type travel in the
 * arguments. initData takes the titles and keyword, and initListeners builds the adapter, links
 * tabs and pager in both directions and reacts to changes of the view model's searchType. Later
 * searches reach the page fragments through searchByKeyword and searchFromVoice, which rely on the
 * two page fields.
 */
package com.fenvevia.karaoke.fragment;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.karaoke.BR;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentSearchResultBinding;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.widget.tab.BydTitleSubTabView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zenvivik.compat.DimensionUtil;
import zenvivik.compat.Logger3;

public class SearchResultFragment extends BaseFragment<FragmentSearchResultBinding, SearchResultViewModel> {

    /**
     * Live page fragments, set either when the adapter creates a page or when a restored child is
     * found; each stays null until its page exists.
     */
    public SearchAccompanimentFragment accompanimentFragment;

    public SearchSingerFragment singerFragment;
    /**
     * Tab captions in page order: index 0 for songs, index 1 for singers.
     */
    public List<String> titles = new ArrayList<>();

    public BydTitleSubTabView titleTabView;

    public SearchResultFragment() {
    }

    /**
     * The arguments keep the search parameters across fragment recreation; voiceSearch 2 makes the
     * singer page open first.
     */
    public SearchResultFragment(String key, int type, String condition,
                                int voiceSearch) {
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", key);
        bundle.putInt("searchType", type);
        bundle.putString("condition", condition);
        bundle.putInt("voiceSearchType", voiceSearch);
        setArguments(bundle);
    }

    @Override
    public void onWindowSizeChanged() {
        super.onWindowSizeChanged();
        ConstraintLayout.LayoutParams titleTabViewLayoutParams = (ConstraintLayout.LayoutParams) binding.tabLayout.getLayoutParams();
        // The tab bar's left margin is 104dp in LAND_FULL mode and 86dp in any other mode.
        titleTabViewLayoutParams.leftMargin = DimensionUtil.dpToPx(viewModel.windowMode.get() == MediaWindowMode.LAND_FULL ? 104.0F : 86.0F);
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public boolean isBackCallbackEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    /**
     * Built in initListeners; its page count follows searchType at the moment it is asked.
     */
    public FragmentStateAdapter pagerAdapter;

    /**
     * Typed searches always return to the song page and run with voice type 0. With searchType 1
     * only the song page is searched; otherwise both pages get the new keyword, so switching tabs
     * later shows matching results.
     */
    public void searchByKeyword(String keyword) {
        binding.viewPager.setCurrentItem(0);
        viewModel.searchKeyword = keyword;
        if (viewModel.searchType.get() == 1) {
            if (accompanimentFragment != null) {
                accompanimentFragment.searchByKeyword(keyword);
            }
        } else {
            if (accompanimentFragment != null) {
                accompanimentFragment.searchByKeywordWithVoice(keyword,0);
            }
            if (singerFragment != null) {
                singerFragment.search(keyword,0);
            }
        }
    }
    /**
     * Voice type 1 shows the song page, 2 shows the singer page, and any other value keeps the
     * current page. The voice type then goes to both pages, except when searchType is 1, where
     * only the song page searches and does so without it.
     */
    public void searchFromVoice(String keyword, int voiceSearchType) {
        Logger3.d(tag, "searchFromVoice: " + voiceSearchType);
        if (voiceSearchType == 1) {
            binding.viewPager.setCurrentItem(0);
        } else if (voiceSearchType == 2){
            binding.viewPager.setCurrentItem(1);
        }
        viewModel.searchKeyword = keyword;
        if (viewModel.searchType.get() == 1) {
            if (accompanimentFragment != null) {
                accompanimentFragment.searchByKeyword(keyword);
            }
        } else {
            Logger3.d(tag, "searchFromVoice searchAccompanimentFragment: " + voiceSearchType);
            if (accompanimentFragment != null) {
                accompanimentFragment.searchByKeywordWithVoice(keyword, voiceSearchType);
            }
            if (singerFragment != null) {
                singerFragment.search(keyword, voiceSearchType);
            }
        }
    }

    @Override
    public void initData() {
        titles=Arrays.asList(getString(R.string.landscape_search_by_song),
                getString(R.string.landscape_search_by_singer));
        // Expects arguments to be set. The keyword kept here is the one the pages are built from
        // when the adapter creates them.
        viewModel.searchKeyword = getArguments().getString("searchKey");
    }

    // Reapply tab titles so they follow the new configuration
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (int i = 0; i < binding.tabLayout.getTitleScrollView().getTabCount(); i++) {
            BydTitleSubTabView.Tab tab = binding.tabLayout.getTitleScrollView().getTabAt(i);
            switch (i) {
                case 0:
                    tab.setText(R.string.landscape_search_by_song);
                    break;
                case 1:
                    tab.setText(R.string.landscape_search_by_singer);
                    break;
            }
        }
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public void initListeners() {
        String condition = "";
        int voiceSearchType = 0;
        if (getArguments() != null) {
            // searchType must be set before the adapter exists, because getItemCount reads it.
            // Missing arguments leave type 0, an empty condition and voice type 0.
            viewModel.searchType.set(getArguments().getInt("searchType", 0));
            condition = getArguments().getString("condition", "");
            voiceSearchType = getArguments().getInt("voiceSearchType", 0);
        }

        titleTabView = binding.tabLayout.getTitleScrollView();

        // Effectively final copies, so the adapter's anonymous class can capture them.
        String finalCondition = condition;
        int finalVoiceSearchType = voiceSearchType;
        pagerAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each page is built from the current keyword, not the one in the arguments, so a
                // page created after a new search starts with that search.
                if (position == 0) {
                    accompanimentFragment = new SearchAccompanimentFragment(viewModel.searchKeyword, finalCondition,
                            viewModel.searchType.get(), finalVoiceSearchType);
                    return accompanimentFragment;
                } else {
                    singerFragment = new SearchSingerFragment(viewModel.searchKeyword,finalCondition, finalVoiceSearchType);
                    return singerFragment;
                }
            }

            @Override
            public int getItemCount() {
                // For example, searchType 1 gives one page, while 0 or 2 give two.
                return viewModel.searchType.get() == 1 ? 1 : 2;
            }
        };

        // Pages restored from saved state are not passed through createFragment.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SearchAccompanimentFragment) {
                accompanimentFragment = (SearchAccompanimentFragment) child;
            } else if (child instanceof SearchSingerFragment) {
                singerFragment = (SearchSingerFragment) child;
            }
        }

        titleTabView = binding.tabLayout.getTitleScrollView();
        titleTabView.addOnTabSelectedListener(new BydTitleSubTabView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(BydTitleSubTabView.Tab tab) {
                // This check stops the tab listener and the page callback from driving each other
                // in a loop; the jump happens without animation.
                if (binding.viewPager.getCurrentItem() != tab.getPosition()) {
                    binding.viewPager.setCurrentItem(tab.getPosition(), false);
                }
            }

            @Override
            public void onTabUnselected(BydTitleSubTabView.Tab tab) {

            }

            @Override
            public void onTabReselected(BydTitleSubTabView.Tab tab) {

            }
        });


        // Swiping is off, so pages change only through the tabs or through code.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(pagerAdapter);

        // Adds one tab per page after the adapter is set; titles must already hold both captions,
        // which initData fills.
        for (int i = 0; i < pagerAdapter.getItemCount(); i++) {
            BydTitleSubTabView.Tab tab = titleTabView.newTab();
            tab.setText(titles.get(i));
            titleTabView.addTab(tab);
        }
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Mirrors page changes made from code, such as in searchFromVoice, onto the tab
                // bar.
                if (position != titleTabView.getSelectedTabPosition()) {
                    titleTabView.selectTab(titleTabView.getTabAt(position));
                }
            }
        });
        viewModel.searchType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Logger3.d(tag, "searchType onPropertyChanged " + viewModel.searchType.get());
                // The page count may change with searchType; going from 1 to 0, for example,
                // raises it from 1 to 2. The adapter is refreshed first, then the missing singer
                // tab is added, and tabs are only ever added here.
                pagerAdapter.notifyDataSetChanged();
                if (titleTabView.getTabCount() < pagerAdapter.getItemCount()) {
                    BydTitleSubTabView.Tab tab = titleTabView.newTab();
                    tab.setText(titles.get(1));
                    titleTabView.addTab(tab);
                }
                // Conditions from the previous type are cleared on any live page before the
                // keyword is searched again under the new type.
                if(accompanimentFragment!=null&&accompanimentFragment.viewModel!=null){
                    accompanimentFragment.viewModel.condition="";
                }
                if (singerFragment!=null&&singerFragment.viewModel!=null){
                    singerFragment.viewModel.condition="";
                }
                searchByKeyword(viewModel.searchKeyword);
            }
        });
        // Voice type 2 opens on the singer page, as searchFromVoice does.
        if (voiceSearchType == 2) {
            binding.viewPager.setCurrentItem(1);
        }
        onWindowSizeChanged();
    }
}
