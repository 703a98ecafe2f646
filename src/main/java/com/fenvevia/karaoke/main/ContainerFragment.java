/*
 * Hosts the top-level screen: a tab strip over a ViewPager2 with a song-platform page and a
 * personal page, plus a search bar whose text rotates through hot words. Tabs and pager stay in
 * step through two listeners, each acting only when the other side differs. The view model
 * supplies the hot words, the shared rotation index and a one-shot type event. A search event
 * opens the search screen with the shown word and the list, and a widget event opens payment or
 * login depending on account state. A self-reposting runnable drives the rotation until
 * onDestroyView removes it.
 */
package com.fenvevia.karaoke.main;

import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentContainerBinding;
import com.fenvevia.karaoke.fragment.SearchRootFragment;
import com.fenvevia.karaoke.fragment.SongPlatformFragment;
import com.fenvevia.karaoke.fragment.my.MyFragment;
import com.fenvevia.widget.tab.BydTitleSubTabView;

import java.util.Objects;

import zenvivik.compat.AccountManager;
import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.Logger3;

public class ContainerFragment extends BaseFragment<FragmentContainerBinding, ContainerViewModel> {

    private void handleTypeEvent(String type) {
        // A shown word equal to the search_hint text means no hot word has loaded yet, so the
        // search screen gets an empty word instead of the hint.
        if (type.equals("type_search")) {
            String hotWord;
            if (viewModel.currentHotWord.get().equals(Utils.getApp().getString(R.string.search_hint))) {
                hotWord = "";
            } else {
                hotWord = viewModel.currentHotWord.get();
            }
            FragmentNavigator.replaceFragmentSafely(this, new SearchRootFragment(hotWord, viewModel.hotWords), true);
        } else if (type.equals("type_widget")) {
            // Logged-in users go to the paid karaoke screen and others to login first; any other
            // type value is ignored.
            if (AccountManager.getInstance().isLoggedIn()) {
                AccountManager.getInstance().openPayKaraokeActivity(activity);
            } else {
                AccountManager.getInstance().openLoginActivity(activity);
            }
        }
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_container;
    }

    @Override
    public void initListeners() {
        // viewModel.typeEvent exists only after ContainerViewModel.initCommands has run, so that
        // must come before this observe call.
        setupTabs();
        viewModel.typeEvent.observe(this, type -> handleTypeEvent(type));
        startHotWordRotation();
    }

    public final void setupTabs() {
        // Tab count and order must match getItemCount and createFragment below, because
        // onTabSelected passes the tab position straight to the pager.
        for (int i = 0; i < 2; i++) {
            BydTitleSubTabView.Tab tab = binding.titleTab.getTitleScrollView().newTab();
            if (i == 0) {
                tab.setText(R.string.recommend_tab);
            } else if (i == 1) {
                tab.setText(R.string.my_tab);
            }
            binding.titleTab.getTitleScrollView().addTab(tab);
        }

        // Swiping is off, so pages change only through tab selection.
        binding.contentPager.setUserInputEnabled(false);
        binding.contentPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return new SongPlatformFragment();
                    case 1:
                        return new MyFragment();
                    default:
                        throw new IllegalArgumentException("Invalid position: " + position);
                }
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        binding.contentPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Logger3.debug(tag, "onPageSelected position = " + position);

                final BydTitleSubTabView subTabWidget = binding.titleTab.getTitleScrollView();

                // The guard breaks the loop: selecting the tab fires onTabSelected, which then
                // finds the pager already on that page and does nothing.
                if (position != subTabWidget.getSelectedTabPosition()) {
                    subTabWidget.selectTab(subTabWidget.getTabAt(position));
                }
            }
        });
        binding.titleTab.getTitleScrollView().addOnTabSelectedListener(new BydTitleSubTabView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(BydTitleSubTabView.Tab tab) {
                if (binding.contentPager.getCurrentItem() != tab.getPosition()) {
                    binding.contentPager.setCurrentItem(tab.getPosition(), false);
                }

            }

            @Override
            public void onTabUnselected(BydTitleSubTabView.Tab tab) {
            }

            @Override
            public void onTabReselected(BydTitleSubTabView.Tab tab) {
            }
        });
    }


    private Runnable hotWordRotator;

    public final void startHotWordRotation() {
        hotWordRotator = new Runnable() {
            @Override
            public void run() {
                // Rotation waits until a word other than the hint is shown, which happens only
                // after loadHotWords succeeds with a non-empty list. Example: with three words and
                // index 2 picked by loadHotWords, the first tick shows index 2 again and moves to
                // 3, and the next shows 3 % 3 = 0.
                if (!Objects.equals(viewModel.currentHotWord.get(), Utils.getApp().getString(R.string.search_hint)) && !viewModel.hotWords.isEmpty()) {
                    viewModel.currentHotWord.set(viewModel.hotWords.get(viewModel.hotWordIndex % viewModel.hotWords.size()));
                    viewModel.hotWordIndex++;
                }
                // Reposts every 5000 ms even when no word changed, so it keeps polling until
                // removed.
                binding.searchLayout.postDelayed(this, 5000);
            }
        };
        binding.searchLayout.postDelayed(hotWordRotator, 5000);
    }

    @Override
    public void initData() {
        viewModel.loadHotWords();
    }

    @Override
    public void onDestroyView() {
        if (hotWordRotator != null) {
            // Without this the runnable would keep reposting itself on searchLayout after the view
            // is gone.
            binding.searchLayout.removeCallbacks(hotWordRotator);
            hotWordRotator = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Titles were set once in setupTabs, so they are set again from resources to follow the
        // new configuration.
        for (int i = 0; i < binding.titleTab.getTitleScrollView().getTabCount(); i++) {
            BydTitleSubTabView.Tab tab = binding.titleTab.getTitleScrollView().getTabAt(i);
            if (i == 0) {
                tab.setText(R.string.recommend_tab);
            } else if (i == 1) {
                tab.setText(R.string.my_tab);
            }
        }
    }
}
