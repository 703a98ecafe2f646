/*
 * Shows the song home screen: a looping banner carousel over the view model's playlists, a
 * seven-tab strip kept in step with a pager of child fragments, and navigation reached from
 * view-model events and EventBus strings. `initListeners` registers the login callback and
 * observers, and `initData` builds the tabs and requests playlists. `initBanner` runs only when
 * the view model's `completeEvent` fires, since the banner needs the loaded playlists. The banner
 * auto-advances through one `Runnable` posted on the fragment's handler, paused while the user
 * drags or the pager settles and resumed afterwards. A login change or a no-network retry rebuilds
 * the tabs and reloads the playlists and hot words.
 */
package com.fenvevia.karaoke.fragment;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.NetworkUtils;
import com.fenvevia.karaoke.BR;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.beans.PlayListBean;
import com.fenvevia.karaoke.databinding.FragmentSongplatformBinding;
import com.fenvevia.karaoke.fragment.category.CategorySongRootFragment;
import com.fenvevia.karaoke.fragment.work.MyWorkFragment;
import com.fenvevia.karaoke.main.ContainerFragment;
import com.fenvevia.karaoke.view.EmptyRefreshHeader;
import com.fenvevia.widget.tab.BydTitleSubTabView;
import com.google.android.material.appbar.AppBarLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zenvivik.compat.ToastUtils;
import zenvivik.compat.TextEllipsisUtils;
import zenvivik.compat.Logger3;
import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.AccountManager;

public class SongPlatformFragment extends BaseFragment<FragmentSongplatformBinding, SongPlatformViewModel> {

    /**
     * Set during dragging or settling and read on idle, so the auto-scroll timer restarts only
     * after a scroll that had paused it.
     */
    public boolean isDragging;
    public InfiniteViewPagerAdapter bannerAdapter;

    //自动滚动的间隔时间（毫秒）
    public final int AUTO_SCROLL_DELAY = 5000;
    /**
     * Null until `startAutoScroll`, so `resumeAutoScroll` from `onResume` posts nothing before the
     * banner exists.
     */
    public Runnable autoScrollRunnable;

    /**
     * The pager whose page callback and tab listener are already registered, so that repeated
     * calls to initTabsAndPages do not register them again.
     */
    private ViewPager2 pagesBoundPager;

    /**
     * Fires on any change of `loginState` but acts only when it becomes true. It then rebuilds the
     * tabs, reloads the banner playlists and, when hosted in a `ContainerFragment`, reloads its
     * hot words; `onDestroy` unregisters it.
     */
    public Observable.OnPropertyChangedCallback loginCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            Logger3.log(tag, "onPropertyChanged KaraokeAccountManager.getInstance().isUserLogin.get(): " + AccountManager.getInstance().loginState.get());
            if (AccountManager.getInstance().loginState.get()) {
                initTabsAndPages();
                viewModel.loadRandomPlaylists();
                if (getParentFragment() instanceof ContainerFragment){
                    ((ContainerFragment)getParentFragment()).viewModel.loadHotWords();
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_songplatform;
    }

    @Override
    public void onWindowSizeChanged() {
        super.onWindowSizeChanged();
        if (bannerAdapter != null) {
            // Setting the same adapter again makes the banner pager rebuild its pages for the new
            // window size.
            binding.viewPager1.setAdapter(bannerAdapter);
            bannerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    public final void initBanner() {
        // `viewModel.playlists` must be non-empty here, because the indicator math below takes
        // positions modulo its size.
        bannerAdapter = new InfiniteViewPagerAdapter(viewModel.playlists);
        bannerAdapter.setOnBannerClickListener(this::onBannerClick);
        binding.viewPager1.setAdapter(bannerAdapter);
        binding.viewPager1.setOffscreenPageLimit(2); // 预加载2个页面

        // Starting far from 0 lets the user swipe backwards too. With 4 playlists the start is
        // 400, and 400 % 4 = 0 selects the first playlist.
        int initialPosition = viewModel.playlists.size() * 100; // 设置一个较大的初始值用于循环
        binding.viewPager1.setCurrentItem(initialPosition, false);
        binding.carouselIndicator.setIndicatorCount(viewModel.playlists.size());
        binding.carouselIndicator.updateIndicator(initialPosition % viewModel.playlists.size());
        // A smooth move, whether from the user or from the auto-scroll runnable, passes through
        // DRAGGING or SETTLING, which pauses the timer, and ends at IDLE, which restarts the full
        // delay.
        binding.viewPager1.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                switch (state) {
                    case ViewPager2.SCROLL_STATE_DRAGGING:
                    case ViewPager2.SCROLL_STATE_SETTLING:
                        isDragging = true;
                        pauseAutoScroll();
                        break;
                    case ViewPager2.SCROLL_STATE_IDLE:
                        if (isDragging) {
                            resumeAutoScroll();
                        }
                        isDragging = false;
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // 更新指示器选中状态
                int realPosition = position % viewModel.playlists.size();
                binding.carouselIndicator.updateIndicator(realPosition);
                Logger3.log(tag, "onPageSelected realPosition = " + realPosition);
            }
        });

        startAutoScroll(); // 开启自动滚动
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    private void onBannerClick(int position) {
        Logger3.log(tag, "onClick position = " + position);
        // The listener's position is used directly as an index into `playlists`, so it must
        // already be in the range 0 to size-1.
        CategorySongRootFragment mainFragment = new CategorySongRootFragment(viewModel.playlists.get(position).getClassType(), viewModel.playlists.get(position).getPlaylistId());
        FragmentNavigator.replaceFragmentSafely(this, mainFragment, true);
    }

    /**
     * Forwards the view model's error type to the no-data error view.
     */
    private void onBannerIndexChanged(Integer integer) {
        setNoDataErrorView(integer);
    }

    /**
     * Despite the name, it receives the network-loading flag and shows or hides the loading view.
     */
    private void onLoginStateChanged(Boolean loading) {
        setLoadingVisible(loading);
    }

    /**
     * Repeats the login callback's reload steps when the user retries from the no-network view.
     */
    private void onNoNetRetry() {
        initTabsAndPages();
        viewModel.loadRandomPlaylists();
        if (getParentFragment() instanceof ContainerFragment){
            ((ContainerFragment)getParentFragment()).viewModel.loadHotWords();
        }
    }

    public final void initTabsAndPages() {
        // Existing tabs are removed first, because this method runs again on login and on retry
        // and would otherwise add duplicates.
        binding.titleTab.getTitleScrollView().removeAllTabs();
        binding.titleTab.getTitleScrollView().setSelectedTabIndicatorHeight(0);
        // Tab labels by index must match the fragments `createFragment` returns for the same
        // position, e.g. index 2 is the chart tab and position 2 the chart
        // `RecommendGeneralFragment`.
        for (int i = 0; i < 7; i++) {
            BydTitleSubTabView.Tab tab = binding.titleTab.getTitleScrollView().newTab();
            if (i == 0) {
                tab.setText("猜你想唱");
            } else if (i == 1) {
                tab.setText("热门歌手");
            } else if (i == 2) {
                tab.setText("排行榜");
            } else if (i == 3) {
                tab.setText("主题");
            } else if (i == 4) {
                tab.setText("年代");
            } else if (i == 5) {
                tab.setText("语种");
            } else if (i == 6) {
                tab.setText("曲风");
            }
            binding.titleTab.getTitleScrollView().addTab(tab);
        }
        // A new `FragmentStateAdapter` on each call replaces the child fragments of the previous
        // build.
        binding.viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return new GuessYouSingFragment();
                    case 1:
                        return new HotSingerFragment();
                    case 2:
                        return new RecommendGeneralFragment("排行榜");
                    case 3:
                        return new RecommendGeneralFragment("主题");
                    case 4:
                        return new RecommendGeneralFragment("年代");
                    case 5:
                        return new RecommendGeneralFragment("语种");
                    case 6:
                        return new RecommendGeneralFragment("曲风");
                    default:
                        // Unreachable while `getItemCount` returns 7, since the pager asks only
                        // for positions 0 to 6.
                        throw new IllegalArgumentException("Invalid position: " + position);
                }
            }

            @Override
            public int getItemCount() {
                return 7; // 返回 Tab 数量
            }
        });
        // Keeps (7 + 1) / 2 = 4 pages on each side alive by integer division, so every child page
        // stays loaded once reached.
        binding.viewPager2.setOffscreenPageLimit((binding.viewPager2.getAdapter().getItemCount() + 1) / 2);
        // Identity check: a recreated binding has a different pager, so its callbacks are
        // registered once more, while repeated calls on the same pager skip registration.
        if (pagesBoundPager == binding.viewPager2) {
            return;
        }
        pagesBoundPager = binding.viewPager2;
        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Logger3.log(tag, "onPageSelected position = " + position);
                BydTitleSubTabView tabLayout = binding.titleTab.getTitleScrollView();
                // The pager and tab listeners drive each other, so each acts only when the two
                // positions differ, which stops them from re-triggering one another.
                if (position != tabLayout.getSelectedTabPosition()) {
                    tabLayout.selectTab(tabLayout.getTabAt(position));
                }
            }
        });
        binding.titleTab.getTitleScrollView().addOnTabSelectedListener(new BydTitleSubTabView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(BydTitleSubTabView.Tab tab) {
                if (binding.viewPager2.getCurrentItem() != tab.getPosition()) {
                    // Jumps without animation, so switching tabs does not scroll through the pages
                    // in between.
                    binding.viewPager2.setCurrentItem(tab.getPosition(), false);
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

    public final void pauseAutoScroll() {
        // `removeCallbacksAndMessages(null)` drops every pending message on the fragment's
        // handler, not just the auto-scroll runnable.
        getHandler().removeCallbacksAndMessages(null);
    }

    public final void resumeAutoScroll() {
        if (autoScrollRunnable != null) {
            // Clearing first leaves at most one pending runnable, which fires after
            // `AUTO_SCROLL_DELAY`.
            getHandler().removeCallbacksAndMessages(null);
            getHandler().postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY);
        }
    }


    //启动自动滚动
    public final void startAutoScroll() {
        // Replaces any earlier runnable, and `resumeAutoScroll` then clears the handler, so only
        // the new one stays scheduled.
        autoScrollRunnable = new Runnable() {
            @Override
            public void run() {
                int currentItem = binding.viewPager1.getCurrentItem();
                Logger3.log(tag, "currentItem = " + currentItem);
                // Moves one page forward with animation. The looping positions and the modulo in
                // `onPageSelected` make this wrap around the playlists.
                binding.viewPager1.setCurrentItem(currentItem + 1, true);
                // 再次延迟发送消息以实现循环
                getHandler().postDelayed(this, AUTO_SCROLL_DELAY);
            }
        };
        resumeAutoScroll(); // 开始延迟计时
    }

    @Override
    public void initData() {
        initTabsAndPages();
        viewModel.loadRandomPlaylists();
        // The banner is built when the view model signals completion, not here, because
        // `initBanner` needs the playlists to be filled.
        viewModel.completeEvent.observe(this, o -> {
            initBanner();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // `AccountManager` is a singleton, so without this removal it would keep calling back into
        // this destroyed fragment.
        AccountManager.getInstance().loginState.removeOnPropertyChangedCallback(loginCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseAutoScroll(); // 在Fragment不可见时停止自动滚动

    }

    @Override
    public void onResume() {
        super.onResume();
        // Offline is only reported with a toast; the rest of resume still runs.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(getContext(), TextEllipsisUtils.getString(R.string.toast_no_net), Toast.LENGTH_LONG);
        }
        resumeAutoScroll(); // Fragment可见时开始自动滚动
        // Tab text colours (normal, selected) are read from the activity's resources and applied
        // again on each resume.
        binding.titleTab.getTitleScrollView().setTabTextColors(
                ContextCompat.getColor(activity, R.color.brand_black_85),
                ContextCompat.getColor(activity, R.color.brand_text_accent)
        );
    }

    /**
     * Handles EventBus posts on the main thread. Only `String` payloads are acted on, and each
     * string opens at most one target because the checks compare distinct constants.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveChangeApi(Object bean) {
        Logger3.log(tag, " receiveChangeApi " + bean);
        if (bean instanceof String) {
            if ("MyCollectionFragment".equals(bean)) {
                if (AccountManager.getInstance().isLoggedIn()) {
                    Fragment topFragment = FragmentNavigator.getTopFragmentFromRoot();
                    Logger3.d(tag, "topFragment is " + (topFragment == null ? "null" : topFragment.getClass().getSimpleName()));
                    // Skips opening the collection page again when it is already on top.
                    if (!(topFragment instanceof MyCollectionFragment)) {
                        FragmentNavigator.replaceFragmentSafely(this, new MyCollectionFragment(), true);
                    }
                } else {
                    AccountManager.getInstance().openLoginActivity(getActivity());
                }
            }
            if ("SearchRootFragment".equals(bean)) {
                FragmentNavigator.replaceFragmentSafely(this, new SearchRootFragment(), true);
            }
            // The widget's hot list button (MainActivity.handleWidgetIntent posts its action), as
            // SongPlatform2Fragment opens it on the other root.
            if ("com.fenvevia.karaoke.appwidget.music.action_hot_list".equals(bean)) {
                // Opens the chart list with the same type "toplist" and id "1" that the view
                // model's chart request uses, passing no songs.
                FragmentNavigator.replaceFragmentSafely(this, new SongListFragment(new PlayListBean("排行榜", "toplist", "1", "热门榜", null)), true);
            }
            if ("ScanFragment".equals(bean)) {
                FragmentActivity activity = getActivity();
                // `getActivity` is null while the fragment is detached, so the scan screen is
                // opened only with a live activity.
                if (activity != null) {
                    AccountManager.getInstance().openScanActivity(activity);
                }
            }

            if ("MyWorkFragment".equals(bean)) {
                if (getActivity() != null) {
                    FragmentNavigator.replaceFragmentSafely(this, new MyWorkFragment(), true);
                }
            }
        }
    }

    @Override
    public void initListeners() {
        AccountManager.getInstance().loginState.addOnPropertyChangedCallback(loginCallback);
        // Codes: "1" opens the category root, "2" the scan screen, "3" the collection and "4" the
        // music record, the last two only when logged in and otherwise opening login. Any other
        // value is ignored.
        viewModel.navigateEvent.observe(this, target -> {
            switch (target) {
                case "1":
                    FragmentNavigator.replaceFragmentSafely(this, new CategorySongRootFragment(), true);
                    break;
                case "2":
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        AccountManager.getInstance().openScanActivity(activity);
                    }
                    break;
                case "3":
                    if (AccountManager.getInstance().isLoggedIn()) {
                        FragmentNavigator.replaceFragmentSafely(this, new MyCollectionFragment(), true);
                    } else {
                        AccountManager.getInstance().openLoginActivity(getActivity());
                    }
                    break;
                case "4":
                    if (AccountManager.getInstance().isLoggedIn()) {
                        FragmentNavigator.replaceFragmentSafely(this, new MusicRecordFragment(), true);
                    } else {
                        AccountManager.getInstance().openLoginActivity(getActivity());
                    }
                    break;
            }
        });
        // Only logs the offset and the total scroll range.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Logger3.log(tag, "onOffsetChanged verticalOffset = " + verticalOffset
                        + "appBarLayout.getTotalScrollRange() = " + appBarLayout.getTotalScrollRange());
            }
        });

        // Error types from the view model's requests feed the no-data view, and the loading flag
        // feeds the loading view.
        viewModel.getNoDataErrorType().observe(this, this::onBannerIndexChanged);
        viewModel.getNetLoadingEvent().observe(this, this::onLoginStateChanged);
        setNoNetViewClickListener(this::onNoNetRetry);
        // An empty refresh header is installed on the refresh layout.
        binding.refreshLayout.setRefreshHeader(new EmptyRefreshHeader(activity));
    }
}
