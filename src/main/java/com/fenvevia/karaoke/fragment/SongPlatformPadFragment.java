/*
 * Shows a two-page song list whose tab strip and ViewPager2 stay in step, and sends the user to
 * other screens on request. initData, the login-state callback and the no-network retry all
 * rebuild the tabs and pager and then ask the view model to load the personal playlist, so logging
 * in while the screen is open refreshes it. Navigation requests arrive two ways: string events on
 * the EventBus go to receiveChangeApi, and route codes come from the view model's navigateEvent.
 * Both open the login screen instead of a protected page when no user is logged in. The login
 * callback is added in initListeners and removed in onDestroy.
 */
package com.fenvevia.karaoke.fragment;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentPadSongplatformBinding;
import com.fenvevia.karaoke.fragment.my.UserDialogFragment;
import com.fenvevia.karaoke.fragment.work.MyWorkFragment;
import com.fenvevia.widget.tab.BydTitleSubTabView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zenvivik.compat.AccountManager;
import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.Logger3;

public class SongPlatformPadFragment extends BaseFragment<FragmentPadSongplatformBinding, SongPlatformViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pad_songplatform;
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }


    // The binding whose pager and tab strip already carry the sync listeners below.
    private FragmentPadSongplatformBinding syncedBinding;

    //设置tab和vp
    public final void setupTabsAndPager() {
        // Old tabs are removed first so that repeated calls don't stack duplicate tabs. The
        // selected-tab indicator height is then set to zero.
        binding.tabTitle.getTitleScrollView().removeAllTabs();
        binding.tabTitle.getTitleScrollView().setSelectedTabIndicatorHeight(0);
        // Tab i must match adapter position i below: tab 0 and page 0 are the default list, and
        // tab 1 and page 1 are the top list.
        for (int i = 0; i < 2; i++) {
            BydTitleSubTabView.Tab tab = binding.tabTitle.getTitleScrollView().newTab();
            if (i == 0) {
                tab.setText("猜你想唱");
            } else if (i == 1) {
                tab.setText("热门榜");
            }
            binding.tabTitle.getTitleScrollView().addTab(tab);
        }

        // 设置 ViewPager2
        binding.vpSongs.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                // Must equal the number of tabs built above, which is two.
                return 2;
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return new GuessYouSingFragment();
                    case 1:
                        // Position 1 uses the constructor with type "toplist" and id "1". Position
                        // 0 uses the no-argument constructor.
                        return new GuessYouSingFragment("toplist","1");
                    default:
                        // Cannot be reached while getItemCount returns 2.
                        throw new IllegalArgumentException("Invalid position: " + position);
                }
            }
        });



        // The sync listeners are added once per binding; later calls only rebuild tabs and adapter.
        if (syncedBinding != binding) {
        // The current binding is recorded before registering, so a recreated view binding gets its
        // own listeners exactly once.
        syncedBinding = binding;
        // ViewPager2 和 TabLayout 同步
        binding.vpSongs.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                BydTitleSubTabView tabLayout = binding.tabTitle.getTitleScrollView();
                // This check stops a feedback loop: selecting the tab fires onTabSelected, which
                // would otherwise set the pager item again.
                if (position != tabLayout.getSelectedTabPosition()) {
                    tabLayout.selectTab(tabLayout.getTabAt(position));
                }
            }
        });

        // TabLayout 和 ViewPager2 同步
        binding.tabTitle.getTitleScrollView().addOnTabSelectedListener(new BydTitleSubTabView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(BydTitleSubTabView.Tab tab) {
                if (binding.vpSongs.getCurrentItem() != tab.getPosition()) {
                    // smoothScroll false jumps straight to the page. The equality check means a
                    // tab selected from onPageSelected does not set the pager again.
                    binding.vpSongs.setCurrentItem(tab.getPosition(), false);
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

    }


    @Override
    public void initData() {
        setupTabsAndPager();
        // The outcome of this load is seen only through the loading and error-type events wired in
        // initListeners.
        viewModel.loadPlaylist("personal_playlist","guess_you_like");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the add in initListeners, so the shared login state stops calling into this
        // destroyed fragment.
        AccountManager.getInstance().loginState.removeOnPropertyChangedCallback(userLoginCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveChangeApi(Object setEvent) {
        Logger3.info(tag, " receiveChangeApi " + setEvent);
        if (setEvent instanceof String) {
            if ("MyCollectionFragment".equals(setEvent)) {
                if (AccountManager.getInstance().isLoggedIn()) {
                    // 用户已登录，替换 Fragment
                    Fragment topFragment = FragmentNavigator.getTopFragmentFromRoot();
                    Logger3.debug(tag, "topFragment is " + ((topFragment == null) ? "null" : topFragment.getClass().getSimpleName()));
                    // Skips the replace when the collection screen is already on top, so repeated
                    // events don't push a second copy.
                    if (!(topFragment instanceof MyCollectionFragment)) {
                        FragmentNavigator.replaceFragmentSafely(this, new MyCollectionFragment(), true);
                    }
                } else {
                    // 用户未登录，跳转到登录页
                    AccountManager.getInstance().openLoginActivity(getActivity());
                }
            }


            if ("SearchRootFragment".equals(setEvent)) {
                FragmentNavigator.replaceFragmentSafely(this, new SearchRootFragment(), true);
            }

            if ("ScanFragment".equals(setEvent)) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    AccountManager.getInstance().openScanActivity(activity);
                }
            }

            // This branch, unlike the search branch, requires an attached activity before
            // replacing.
            if ("MyWorkFragment".equals(setEvent) && getActivity() != null) {
                FragmentNavigator.replaceFragmentSafely(this, new MyWorkFragment(), true);
            }
        }

    }


    /**
     * Only code 10 with a logged-in user opens the dialog; every other code is ignored. The dialog
     * is shown on the child fragment manager under a fixed tag.
     */
    public final void showUserDialog(int code) {
        if (code == 10) {
            if (AccountManager.getInstance().isLoggedIn()) {
                UserDialogFragment userDialogFragment = new UserDialogFragment();
                userDialogFragment.show(getChildFragmentManager(), "userDialogFragment");
            }
        }
    }

    /**
     * Runs on every change of the shared login state. Only a change to logged in rebuilds the
     * pager and reloads; a logout does nothing here.
     */
    public Observable.OnPropertyChangedCallback userLoginCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            Logger3.info(tag, "onPropertyChanged KaraokeAccountManager.getInstance().isUserLogin.get(): " + AccountManager.getInstance().loginState.get());
            if (AccountManager.getInstance().loginState.get()) {
                setupTabsAndPager();
                viewModel.loadPlaylist("personal_playlist","guess_you_like");
            }
        }
    };

    @Override
    public void initListeners() {
        AccountManager.getInstance().loginState.addOnPropertyChangedCallback(userLoginCallback);
        // Route codes come from the view model's string dispatcher. "2" opens the scan activity,
        // "3" the collection screen and "4" the record screen; the last two require a login. Any
        // other code matches no case and does nothing.
        viewModel.navigateEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                switch (s) {
                    case "2":
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            AccountManager.getInstance().openScanActivity(activity);
                        }
                        break;
                    case "3":
                        //"我的收藏"
                        if (AccountManager.getInstance().isLoggedIn()) {
                            //用户已登录，替换 MyCollectionFragment
                            FragmentNavigator.replaceFragmentSafely(SongPlatformPadFragment.this, new MyCollectionFragment(), true);
                        } else {
                            //用户未登录，跳转到登录页
                            AccountManager.getInstance().openLoginActivity(getActivity());
                        }
                        break;
                    case "4":
                        if (AccountManager.getInstance().isLoggedIn()) {
                            //用户已登录，替换 MusicRecordFragment
                            FragmentNavigator.replaceFragmentSafely(SongPlatformPadFragment.this, new MusicRecordFragment(), true);
                        } else {
                            //用户未登录，跳转到登录页
                            AccountManager.getInstance().openLoginActivity(getActivity());
                        }
                        break;
                }
            }
        });
        viewModel.getNoDataErrorType().observe(this, this::setNoDataErrorView);
        viewModel.getNetLoadingEvent().observe(this, this::setLoadingVisible);
        // Tapping the no-network view retries with the same two steps as initData.
        setNoNetViewClickListener(() -> {
            setupTabsAndPager();
            viewModel.loadPlaylist("personal_playlist","guess_you_like");
        });
        // Integer codes from the view model's dispatcher are passed to showUserDialog.
        viewModel.codeEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                SongPlatformPadFragment.this.showUserDialog(integer);
            }
        });
    }
}
