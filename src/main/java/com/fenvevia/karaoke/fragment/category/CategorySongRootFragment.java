/*
 * Hosts the song category screen: a collapsing app bar with several label lists above a tab strip
 * and a ViewPager2 of category pages. Start-up values go into the arguments bundle, initData
 * copies them into the view model, and the view model's selected label indices decide which id
 * each page is built with. The pager keeps the newest instance of each page in a field, and the
 * label selection events and app bar scroll are forwarded only to the page that is currently
 * shown. The tab strip and pager keep each other in step, and the first page shown comes from the
 * playlist type once the pager has been posted.
 */
package com.fenvevia.karaoke.fragment.category;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SizeUtils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentCategorySongRootBinding;
import com.fenvevia.karaoke.fragment.SearchRootFragment;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.widget.tab.BydTitleSubTabView;
import com.google.android.material.appbar.AppBarLayout;

import zenvivik.compat.DimensionUtil;
import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.Logger3;

public class CategorySongRootFragment extends BaseFragment<FragmentCategorySongRootBinding, CategorySongRootViewModel> {
    /**
     * These six fields hold the newest page instance the pager adapter built for each position and
     * stay null until that page is first created; the forward methods check for null before use.
     */
    public CateSingerFragment singerFragment;// 歌手
    public CateRankListFragment rankListFragment;// 榜单
    public CateThemeFragment themeFragment;// 主题
    public CateAgeFragment ageFragment;// 年代
    public CateLanguageFragment languageFragment;// 语言
    public CateSchoolFragment schoolFragment;// 流派
    /**
     * Pager positions that have been selected at least once; it is rebuilt in onCreateView so
     * tracking restarts with each new view.
     */
    public SparseBooleanArray loadedPages;
    /**
     * One more than the number of distinct pages visited so far; once it passes 3 it sets the
     * pager's offscreen page limit.
     */
    public int pageCount = 1;
    public BydTitleSubTabView titleTabView;

    public CategorySongRootFragment() {
        // Values go into the arguments bundle rather than fields because the framework keeps
        // arguments when it recreates a fragment through the no-argument constructor; empty
        // strings make initData pick its singer and default branch.
        Bundle bundle = new Bundle();
        bundle.putString("playlist_type", "");
        bundle.putString("playlist_id", "");
        setArguments(bundle);
    }

    public CategorySongRootFragment(String playListType) {
        Bundle bundle = new Bundle();
        bundle.putString("playlist_type", playListType);
        bundle.putString("playlist_id", "");
        setArguments(bundle);
    }

    public CategorySongRootFragment(String playListType, String playListId) {
        Bundle bundle = new Bundle();
        bundle.putString("playlist_type", playListType);
        bundle.putString("playlist_id", playListId);
        setArguments(bundle);
    }

    /**
     * Opens on the 歌手 type with singer filters; no playlist_id key is stored, so initData reads
     * its default of "".
     */
    public CategorySongRootFragment(String areaId, String sexId, String letterId) {
        Bundle bundle = new Bundle();
        bundle.putString("playlist_type", "歌手");
        bundle.putString("area_id", areaId);
        bundle.putString("sex_id", sexId);
        bundle.putString("letter_id", letterId);
        setArguments(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category_song_root;
    }

    /**
     * The binding check lets this be called while the fragment has no view.
     */
    public void expandAppBar() {
        if (binding != null) {
            binding.appBar.setExpanded(true);
        }
    }

    @Override
    public void onWindowSizeChanged() {
        super.onWindowSizeChanged();
        applyPagePadding();
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public void initData() {
        if (getArguments() == null) {
            return;
        }
        // The two-argument getString default also covers keys that are absent, such as playlist_id
        // after the three-filter constructor.
        viewModel.playListType = getArguments().getString("playlist_type", "");
        viewModel.playListId = getArguments().getString("playlist_id", "");
        StringBuilder s = new StringBuilder().append("initData")
                .append(" playListType=").append(viewModel.playListType)
                .append(" playListId=").append(viewModel.playListId);

        String playListType = (viewModel.playListType);
        // The singer filter keys are read only for an empty type or 歌手; other types leave the view
        // model's earlier singer filter values unchanged.
        if (TextUtils.isEmpty(playListType) || playListType.equals("歌手")) {
            viewModel.recommendListId = getArguments().getString("area_id", "");
            viewModel.recommendListType = getArguments().getString("sex_id", "");
            viewModel.singerLetter = getArguments().getString("letter_id", "");
        }
        Logger3.d("CategorySongRootFragment", s.toString());
        // Runs after the fields are set so that the label setup can see the playlist type and
        // filters.
        viewModel.initLabelConfig();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset here rather than in the constructor so a fragment whose view is rebuilt counts
        // visited pages again for the new pager.
        loadedPages = new SparseBooleanArray();
        pageCount = 1;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    public final void observeEvents() {
        // Observers are bound to the view lifecycle owner so they go away with the view and are
        // added again when initListeners runs for a new view.
        viewModel.playEvent.observe(getViewLifecycleOwner(), this::onCloseEvent);
        viewModel.searchEvent.observe(getViewLifecycleOwner(), this::onSearchEvent);
    }

    public final void observeLists() {
        // One 24dp decoration instance is shared by seven lists; this is possible because it keeps
        // only its spacing value. The letter list gets its own 14dp one.
        int measureMargin = SizeUtils.dp2px(24);
        LastItemSpacingDecoration lastItemDecoration = new LastItemSpacingDecoration(measureMargin);
        binding.recyclerSix.addItemDecoration(lastItemDecoration);
        // With the item animator removed, adapter updates redraw the label lists without
        // animation.
        binding.recyclerSix.setItemAnimator(null);
        // Each list's selection event goes to a forward method that acts only when the matching
        // page is current.
        viewModel.recommendSelectedEvent.observe(getViewLifecycleOwner(), this::forwardSingerArea);

        binding.recyclerEight.addItemDecoration(lastItemDecoration);
        binding.recyclerEight.setItemAnimator(null);
        viewModel.genreSelectedEvent.observe(getViewLifecycleOwner(), this::forwardSingerType);

        int letterMargin = SizeUtils.dp2px(14);
        LastItemSpacingDecoration lastItemDecoration2 = new LastItemSpacingDecoration(letterMargin);
        binding.recyclerSeven.addItemDecoration(lastItemDecoration2);
        binding.recyclerSeven.setItemAnimator(null);
        viewModel.letterSelectedEvent.observe(getViewLifecycleOwner(), this::forwardSingerSex);

        binding.recyclerFour.addItemDecoration(lastItemDecoration);
        binding.recyclerFour.setItemAnimator(null);
        viewModel.typeSelectedEvent.observe(getViewLifecycleOwner(), this::forwardSchoolFilter);

        binding.recyclerTwo.addItemDecoration(lastItemDecoration);
        binding.recyclerTwo.setItemAnimator(null);
        viewModel.subSelectedEvent.observe(getViewLifecycleOwner(), this::forwardLanguageFilter);

        binding.recyclerOne.addItemDecoration(lastItemDecoration);
        binding.recyclerOne.setItemAnimator(null);
        viewModel.artistSelectedEvent.observe(getViewLifecycleOwner(), this::forwardAgeFilter);

        binding.recyclerFive.addItemDecoration(lastItemDecoration);
        binding.recyclerFive.setItemAnimator(null);
        // Scrolls the list back to the saved selection so the chosen label is in view when the
        // view is rebuilt.
        binding.recyclerFive.scrollToPosition(viewModel.languageTabIndex.get());
        viewModel.languageSelectedEvent.observe(getViewLifecycleOwner(), this::forwardThemeFilter);

        binding.recyclerThree.addItemDecoration(lastItemDecoration);
        binding.recyclerThree.setItemAnimator(null);
        binding.recyclerThree.scrollToPosition(viewModel.singerTabIndex.get());
        viewModel.singerSelectedEvent.observe(getViewLifecycleOwner(), this::forwardRankFilter);
    }

    public final void applyPagePadding() {
        ViewGroup topLayout = binding.topLayout;
        float sidePadding;
        // For example, in LAND_LEFT_23 the left and right padding are 32dp converted to pixels;
        // every other mode gets 48dp. Top and bottom padding stay as they are.
        if (viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23 || viewModel.windowMode.get() == MediaWindowMode.LAND_LEFT_23) {
            sidePadding = 32;
        } else {
            sidePadding = 48;
        }
        topLayout.setPadding(DimensionUtil.dpToPx(sidePadding), topLayout.getPaddingTop(),
                DimensionUtil.dpToPx(sidePadding), topLayout.getPaddingBottom());
    }

    @Override
    public void initListeners() {
        // setupPager runs before observeLists because the forwarded events read the pager's
        // current item and the page fields that the adapter fills.
        applyPagePadding();
        observeEvents();
        setupPager();
        observeLists();
        // The app bar offset decides which header controls of the current page are shown; see
        // onAppBarOffsetChanged.
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
    }

    public final void setupPager() {
        binding.pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each page reads the view model's currently selected label to look up its id, so
                // a page that is rebuilt later starts from the latest selection even if the
                // forwarded event was ignored while it was not current.
                switch (position) {
                    case 1:
                        String rankId = viewModel.singerLabelMap.get(viewModel.singerLabels.get(viewModel.singerTabIndex.get()));
                        rankListFragment = new CateRankListFragment(rankId);
                        return rankListFragment;
                    case 2:
                        String fragmentId = viewModel.languageLabelMap.get(viewModel.languageTabs.get(viewModel.languageTabIndex.get()));
                        themeFragment = new CateThemeFragment(fragmentId);
                        return themeFragment;
                    case 3:
                        String s = viewModel.artistLabelMap.get(viewModel.artistLabels.get(viewModel.artistTabIndex.get()));
                        ageFragment = new CateAgeFragment(s);
                        return ageFragment;
                    case 4:
                        String languageURl = viewModel.subLabelMap.get(viewModel.subLabels.get(viewModel.subTabIndex.get()));
                        languageFragment = new CateLanguageFragment(languageURl);
                        return languageFragment;
                    case 5:
                        String schoolUrl = viewModel.typeLabelMap.get(viewModel.typeLabels.get(viewModel.typeTabIndex.get()));
                        schoolFragment = new CateSchoolFragment(schoolUrl);
                        return schoolFragment;
                    // Covers position 0 and any position not listed above; the singer page gets
                    // the selected area, sex and letter values directly rather than through a
                    // label map.
                    default:
                        String url = viewModel.recommendTabs.get(viewModel.recommendTabIndex.get());
                        String sex = viewModel.genreTabs.get(viewModel.genreTabIndex.get());
                        String letter = viewModel.letterTabs.get(viewModel.letterTabIndex.get());
                        singerFragment = new CateSingerFragment(url, sex, letter);
                        return singerFragment;
                }
            }

            @Override
            public int getItemCount() {
                // The page count follows the view model's titles, which also label the tabs added
                // below, so tab and page positions match.
                return viewModel.mainTabTitles.size();
            }
        });
        titleTabView = binding.tabTitle.getTitleScrollView();
        titleTabView.addOnTabSelectedListener(new BydTitleSubTabView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(BydTitleSubTabView.Tab tab) {
                int position = tab.getPosition();
                // First visit to a position: with pageCount 1, 2 and 3 only the counter grows; on
                // the fourth distinct page pageCount is 4, so the offscreen limit is set to 4 and
                // the counter becomes 5, and each later new page raises the limit by one.
                if (!loadedPages.get(position, false)) {
                    loadedPages.put(position, true);
                    if (pageCount > 3) {
                        binding.pager.setOffscreenPageLimit(pageCount);
                    }
                    pageCount++;
                }
                // The guard stops a loop with the page callback below, which selects the tab when
                // the pager moves.
                if (binding.pager.getCurrentItem() != position) {
                    // Passing false switches the page without a smooth scroll.
                    binding.pager.setCurrentItem(position, false);
                }
                // Stores the selection in the view model, which holds the screen's selection
                // state.
                viewModel.updateTabSelectedIndex(position);
            }

            @Override
            public void onTabUnselected(BydTitleSubTabView.Tab tab) {
            }

            @Override
            public void onTabReselected(BydTitleSubTabView.Tab tab) {
            }
        });
        // One tab per title, in the same order as the pager positions.
        for (int i = 0; i < viewModel.mainTabTitles.size(); i++) {
            BydTitleSubTabView.Tab tab = titleTabView.newTab();
            tab.setText(viewModel.mainTabTitles.get(i));
            titleTabView.addTab(tab);
        }
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (position != titleTabView.getSelectedTabPosition()) {
                    titleTabView.selectTab(titleTabView.getTabAt(position));
                }
            }
        });
        // Posted so the initial page is set after the pager is attached and laid out, not during
        // setup.
        binding.pager.post(() -> restoreCurrentPage());
    }

    private void restoreCurrentPage() {
        // The view can be destroyed before the posted runnable runs, so the binding is checked.
        if (binding != null) {
            binding.pager.setCurrentItem(viewModel.getTabIndexByPlayListType(viewModel.playListType), false);
        }
    }

    /**
     * Any play event pops this fragment off the parent fragment manager; the event value is
     * ignored.
     */
    private void onCloseEvent(Object o) {
        FragmentNavigator.popBackStackSafely(getParentFragmentManager());
    }

    private void onSearchEvent(Object o) {
        int currentItem = binding.pager.getCurrentItem();
        Logger3.d("CategorySongRootFragment", "searchEvent getCurrentItem=" + currentItem);
        // On a genre tab the search goes to the language page if it exists; on any other tab this
        // fragment is replaced with a new search screen.
        if (viewModel.isGenreTab(currentItem)) {
            if (languageFragment != null) {
                languageFragment.onSearchClick();
            }
        } else {
            FragmentNavigator.replaceFragmentSafely(this, new SearchRootFragment(), true);
        }
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports 0 when fully expanded and larger negative values as it collapses,
        // so each branch uses the absolute value.
        Logger3.d("CategorySongRootFragment", "verticalOffset> " + verticalOffset);
        int currentItem = binding.pager.getCurrentItem();
        if (viewModel.isLanguageTab(currentItem)) {
            if (singerFragment != null) {
                // The singer page uses a larger threshold: at an offset of -200 its back button
                // stays hidden, while the other pages would already show their control at 160.
                int offset = Math.abs(verticalOffset);
                singerFragment.setBackButtonVisible(offset >= 330);
            }
        } else if (viewModel.isArtistTab(currentItem)) {
            if (schoolFragment != null) {
                int offset = Math.abs(verticalOffset);
                schoolFragment.setHeaderVisible(offset >= 160);
            }
        } else if (viewModel.isGenreTab(currentItem)) {
            if (languageFragment != null) {
                int offset = Math.abs(verticalOffset);
                languageFragment.setCloseButtonVisible(offset >= 160);
            }
        } else if (viewModel.isRecommendTab(currentItem)) {
            if (ageFragment != null) {
                int offset = Math.abs(verticalOffset);
                ageFragment.setTabVisible(offset >= 160);
            }
        } else if (viewModel.isSingerTab(currentItem)) {
            if (themeFragment != null) {
                int offset = Math.abs(verticalOffset);
                themeFragment.setEmptyViewVisible(offset >= 160);
            }
        } else if (viewModel.isLetterTab(currentItem)) {
            if (rankListFragment != null) {
                int offset = Math.abs(verticalOffset);
                rankListFragment.setCloseButtonVisible(offset >= 160);
            }
        }
    }

    /**
     * Stores new singer arguments and reruns initData at once, then posts the page switch so it
     * happens after the current frame's work.
     */
    public void reloadWithFilters(String areaId, String sexId, String letterId) {
        Bundle bundle = new Bundle();
        bundle.putString("playlist_type", "歌手");
        bundle.putString("area_id", areaId);
        bundle.putString("sex_id", sexId);
        bundle.putString("letter_id", letterId);
        setArguments(bundle);

        // initData also calls initLabelConfig again, which lets the view model rebuild its labels
        // from the new filter values.
        initData();
        binding.pager.post(this::applyCurrentFilters);
    }

    private void applyCurrentFilters() {
        if (binding != null) {
            // setCurrentItem without smooth scroll updates the current item before getCurrentItem
            // is read just below.
            binding.pager.setCurrentItem(viewModel.getTabIndexByPlayListType(viewModel.playListType), false);
            int currentItem = binding.pager.getCurrentItem();
            // Only the singer page receives the new filters here; pages built later read them from
            // the view model when they are created.
            if (viewModel.isLanguageTab(currentItem)) {
                if (singerFragment != null) {
                    String area = viewModel.recommendTabs.get(viewModel.recommendTabIndex.get());
                    String sex = viewModel.genreTabs.get(viewModel.genreTabIndex.get());
                    String letter = viewModel.letterTabs.get(viewModel.letterTabIndex.get());
                    singerFragment.setFilters(area, sex, letter);
                }
            }
        }
    }

    /**
     * This and the forward methods below drop the event unless the matching page is current and
     * has been built.
     */
    private void forwardSingerType(String type) {
        int currentItem = binding.pager.getCurrentItem();
        if (viewModel.isLanguageTab(currentItem)) {
            if (singerFragment != null) {
                singerFragment.setTypeFilter(type);
            }
        }
    }

    private void forwardSingerArea(String area) {
        int currentItem = binding.pager.getCurrentItem();
        if (viewModel.isLanguageTab(currentItem)) {
            if (singerFragment != null) {
                singerFragment.setAreaFilter(area);
            }
        }
    }

    private void forwardSingerSex(String sex) {
        int currentItem = binding.pager.getCurrentItem();
        if (viewModel.isLanguageTab(currentItem)) {
            if (singerFragment != null) {
                // The value passed in as sex goes to setLetterFilter; the sex observer in
                // observeLists is wired to this method.
                singerFragment.setLetterFilter(sex);
            }
        }
    }

    private void forwardAgeFilter(String age) {
        int currentItem = binding.pager.getCurrentItem();
        if (viewModel.isRecommendTab(currentItem)) {
            if (ageFragment != null) {
                ageFragment.selectAgeTab(age);
            }
        }
    }

    private void forwardLanguageFilter(String language) {
        int currentItem = binding.pager.getCurrentItem();
        if (viewModel.isGenreTab(currentItem)) {
            if (languageFragment != null) {
                languageFragment.refreshPlaylist(language);
            }
        }
    }

    private void forwardSchoolFilter(String school) {
        int currentItem = binding.pager.getCurrentItem();
        if (viewModel.isArtistTab(currentItem)) {
            if (schoolFragment != null) {
                schoolFragment.onPlayListSelected(school);
            }
        }
    }

    private void forwardThemeFilter(String theme) {
        int currentItem = binding.pager.getCurrentItem();
        if (viewModel.isSingerTab(currentItem)) {
            if (themeFragment != null) {
                themeFragment.switchPlaylist(theme);
            }
        }
    }

    private void forwardRankFilter(String rank) {
        int currentItem = binding.pager.getCurrentItem();
        if (viewModel.isLetterTab(currentItem)) {
            if (rankListFragment != null) {
                rankListFragment.refreshPlaylist(rank);
            }
        }
    }

    /** Adds right-hand spacing after the last item only. */
    public static class LastItemSpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * Right inset in pixels; callers pass values that have already been converted from dp.
         */
        public int spacing;

        public LastItemSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Example: with 5 items the view at adapter position 4 gets a right inset of spacing,
            // and positions 0 to 3 get all-zero offsets.
            int position = parent.getChildAdapterPosition(view);
            int itemCount = parent.getAdapter().getItemCount();
            if (position == itemCount - 1) {
                outRect.set(0, 0, spacing, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }
}
