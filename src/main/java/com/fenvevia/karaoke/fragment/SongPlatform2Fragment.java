/*
 * Hosts the song platform home page and turns its ViewModel's events into navigation. It reloads
 * the guess-you-like data whenever the shared login state turns true. That callback is registered
 * in initListeners and removed in onDestroyView. Playlist events open a SongListFragment. String
 * codes "2", "3" and "4" open the scan screen, the collection and the play records, and "3" and
 * "4" open the login screen instead when no one is logged in. An event-bus message for the hot
 * list opens the hot chart playlist directly.
 */
package com.fenvevia.karaoke.fragment;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.beans.PlayListBean;
import com.fenvevia.karaoke.databinding.FragmentSongplatform2Binding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.UiStyleHelper;
import zenvivik.compat.AccountManager;
import zenvivik.compat.DensityUtils;

public class SongPlatform2Fragment extends BaseFragment<FragmentSongplatform2Binding, SongPlatform2ViewModel> {

    /**
     * Fires on any change of loginState but loads only when the new value is true, so a logout
     * does nothing here.
     */
    public Observable.OnPropertyChangedCallback userLoginCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int resId) {
            Logger3.log(tag, "onPropertyChanged KaraokeAccountManager.getInstance().isUserLogin.get(): " + AccountManager.getInstance().loginState.get());
            if (AccountManager.getInstance().loginState.get()) {
                viewModel.loadGuessYouLike();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_songplatform2;
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initListeners. loginState lives on a singleton and would
        // otherwise keep calling into this fragment after its view is gone.
        AccountManager.getInstance().loginState.removeOnPropertyChangedCallback(userLoginCallback);
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    /**
     * Runs on the main thread, so it can navigate directly. Any object other than the hot-list
     * action string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveChange_ACTION_MUSIC_HOT_LIST(Object object) {
        Logger3.log(tag, "receiveChange_ACTION_MUSIC_HOT_LIST = " + object);
        if (object instanceof String &&
                "com.fenvevia.karaoke.appwidget.music.action_hot_list".equals((String) object)) {
            // Builds the playlist by hand: toplist type, ID "1" and no songs, the same shape
            // SongListFragment rebuilds from its arguments.
            FragmentNavigator.replaceFragmentSafely(this, new SongListFragment(new PlayListBean("排行榜", "toplist", "1", "热门榜", null)), true);
        }
    }

    /**
     * 特殊机型下调整列表顶部边距
     */
    public final void adjustTopMargin() {
        // Only the special device type moves the list down 236 dp; other devices keep the margins
        // from the layout.
        if (UiStyleHelper.isSpecialDeviceType()) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.recyclerView.getLayoutParams();
            layoutParams.setMargins(0, DensityUtils.dp2px(getActivity(), 236), 0, 0);
        }
    }

    @Override
    public void initListeners() {
        AccountManager.getInstance().loginState.addOnPropertyChangedCallback(userLoginCallback);

        viewModel.getNoDataErrorType().observe(this, this::onStateChanged);
        viewModel.getNetLoadingEvent().observe(this, this::onLoadingChanged);
        setNoNetViewClickListener(this::retry);

        viewModel.playListEvent.observe(this, new Observer<PlayListBean>() {
            @Override
            public void onChanged(PlayListBean temp) {
                FragmentNavigator.replaceFragmentSafely(SongPlatform2Fragment.this, new SongListFragment(temp), true);
            }
        });

        viewModel.stringEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Codes 3 and 4 follow the same shape. When logged in, standalone devices open a
                // page in place, and other devices switch the player console to queue index 2 or
                // 1; when logged out, the login screen opens.
                switch (s) {
                    case "2":
                        // getActivity is null once the fragment is detached, so the scan screen is
                        // skipped then.
                        if (getActivity() != null) {
                            AccountManager.getInstance().openScanActivity(getActivity());
                        }
                        break;
                    case "3":
                        if (AccountManager.getInstance().isLoggedIn()) {
                            if (UiStyleHelper.isStandaloneDeviceType()) {
                                FragmentNavigator.replaceFragmentSafely(SongPlatform2Fragment.this, new MyCollectionFragment(), true);
                            } else {
                                MvPlayConsole.getInstance().setQueueIndex(2);
                            }
                        } else {
                            AccountManager.getInstance().openLoginActivity(SongPlatform2Fragment.this.getActivity());
                        }
                        break;
                    case "4":
                        if (AccountManager.getInstance().isLoggedIn()) {
                            if (UiStyleHelper.isStandaloneDeviceType()) {
                                FragmentNavigator.replaceFragmentSafely(SongPlatform2Fragment.this, new MusicRecordFragment(), true);
                            } else {
                                MvPlayConsole.getInstance().setQueueIndex(1);
                            }
                        } else {
                            AccountManager.getInstance().openLoginActivity(SongPlatform2Fragment.this.getActivity());
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        adjustTopMargin();
    }

    private void onStateChanged(Integer type) {
        setNoDataErrorView(type);
    }

    private void onLoadingChanged(Boolean show) {
        setLoadingVisible(show);
    }

    private void retry() {
        // Retry from the no-network view repeats the same guess-you-like load.
        viewModel.loadGuessYouLike();
    }
}
