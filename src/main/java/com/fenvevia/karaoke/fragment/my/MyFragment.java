/*
 * Builds the account page: it shows the user's cards, reacts to menu and pay events from
 * MyViewModel, and opens sub-pages with FragmentNavigator.replaceFragmentSafely. The view model
 * raises SingleLiveEvent values, and the observers registered in initData and initListeners turn
 * each one into a navigation, the login page or the pay page. Pages that need an account check
 * AccountManager.isLoggedIn first and open login instead. On resume, and again on each window size
 * change, updateLayout rewires the ConstraintLayout constraints of the four cards for the current
 * MediaWindowMode. While logged in, onResume also reloads the user info and works.
 */
package com.fenvevia.karaoke.fragment.my;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SizeUtils;
import com.fenvevia.karaoke.BR;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentMyBinding;
import com.fenvevia.karaoke.fragment.MusicRecordFragment;
import com.fenvevia.karaoke.fragment.MyCollectionFragment;
import com.fenvevia.karaoke.fragment.draft.MyDraftFragment;
import com.fenvevia.karaoke.fragment.play.MyWorkPlayFragment;
import com.fenvevia.karaoke.fragment.setting.MySettingsFragment;
import com.fenvevia.karaoke.fragment.work.MyWorkFragment;
import com.fenvevia.karaoke.utils.MediaWindowMode;

import zenvivik.compat.AccountManager;
import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.Logger3;

public class MyFragment extends BaseFragment<FragmentMyBinding, MyViewModel> {
    /**
     * Opens the pay page only when the fragment is attached to an activity, and otherwise just
     * logs. It then registers an observer on showPayEvent, so each call adds one more observer
     * next to the one from initData.
     */
    public final void openPayPage() {
        FragmentActivity activity = getActivity();
        if (activity != null){
            // 打开会员付费页面
            AccountManager.getInstance().openPayKaraokeActivity(activity);
        } else {
            Logger3.debug(tag, "openPayActivity activity null");
        }
        // 未登录时跳转登录
        viewModel.showPayEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    startLogin();
                }
            }
        });
    }
    public final void startLogin(){
        AccountManager.getInstance().openLoginActivity(getContext());
    }

    /**
     * Click handler for cardFour, set in initListeners: a logged-in user gets the collection page
     * and anyone else gets the login page.
     */
    private void onCollectionClick(View view) {
        if (AccountManager.getInstance().isLoggedIn()) {
            FragmentNavigator.replaceFragmentSafely(this, new MyCollectionFragment(), true);
        } else {
            AccountManager.getInstance().openLoginActivity(getActivity());
        }
    }

    /**
     * The event value is ignored; any draftEvent emission opens the draft list.
     */
    private void openDraftFragment(Object event) {
        FragmentNavigator.replaceFragmentSafely(this, new MyDraftFragment(), true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    /**
     * Target of openPayEvent; the event payload is not used.
     */
    private void onVipPayRequested(Object event) {
            openPayPage();
    }

    public final void refreshUserInfo() {
        viewModel.requestUserInfo();
    }

    /**
     * Maps a menu id from menuClickEvent to a page. Ids 1, 5, 6 and 7 need a login: without one
     * they break out of the switch and reach the openLoginActivity call at the end. Ids 2 and 4
     * open without a check, id 10 shows the user dialog only when logged in, and any other id does
     * nothing.
     */
    public final void handleMenuClick(int event) {
        BaseFragment fragment;
        switch (event) {
            // 唱过
            case 1:
                // Works-list cases: 1 opens MusicRecordFragment and 5 opens MyWorkFragment.
                if (AccountManager.getInstance().isLoggedIn()) {
                    fragment = new MusicRecordFragment();
                    FragmentNavigator.replaceFragmentSafely(this, fragment, true);
                    return;
                }
                break;
            // 草稿箱
            case 2:
                fragment = new MyDraftFragment();
                FragmentNavigator.replaceFragmentSafely(this, fragment, true);
                return;
            // 设置
            case 4:
                fragment = new MySettingsFragment();
                FragmentNavigator.replaceFragmentSafely(this, fragment, true);
                return;
            // 作品
            case 5:
                if (AccountManager.getInstance().isLoggedIn()) {
                    fragment = new MyWorkFragment();
                    FragmentNavigator.replaceFragmentSafely(this, fragment, true);
                    return;
                }
                break;
                // 歌单
            case 6:
                if (AccountManager.getInstance().isLoggedIn()) {
                    // Case 6 starts playback at index 0, so it needs at least one work. An empty
                    // userWorks list returns without opening login.
                    if (AccountManager.getInstance().userWorks.size() <= 0) {
                        return;
                    }

                    fragment = new MyWorkPlayFragment(0, AccountManager.getInstance().userWorks);
                    FragmentNavigator.replaceFragmentSafely(this, fragment, true);

                    return;
                }
                break;
                // 播放作品
            case 7:
                if (AccountManager.getInstance().isLoggedIn()) {
                    // Case 7 starts at index 1, so it needs at least two works. With exactly one
                    // work the size check (1 <= 1) returns and nothing opens.
                    if (AccountManager.getInstance().userWorks.size() <= 1) {
                        return;
                    }

                    fragment = new MyWorkPlayFragment(1, AccountManager.getInstance().userWorks);
                    FragmentNavigator.replaceFragmentSafely(this, fragment, true);

                    return;
                }
                break;
            //用户登录信息
            case 10:
                // Unlike the other account cases, a logged-out user gets no login page here,
                // because the return sits outside the if.
                if (AccountManager.getInstance().isLoggedIn()) {
                    new UserDialogFragment().show(getChildFragmentManager(), "userDialogFragment");
                }
                return;
            default:
                return;
        }

        // Reached only by a break from cases 1, 5, 6 or 7 when the user is not logged in.
        AccountManager.getInstance().openLoginActivity(getActivity());
    }

    @Override
    public void onWindowSizeChanged() {
        super.onWindowSizeChanged();
        // Re-applies the card constraints so they match the new window mode.
        updateLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLayout();
        Logger3.info(tag, "onResume isLogin:" + AccountManager.getInstance().isLoggedIn());
        // updateLayout runs on every resume, while the user info and works are reloaded only for a
        // logged-in account.
        if (AccountManager.getInstance().isLoggedIn()) {
            refreshUserInfo();
            AccountManager.getInstance().fetchUserWorks(1, null);
        }
    }

    /**
     * Rewires the constraints of the four cards to suit viewModel.windowMode. Each branch sets
     * every attribute that the other branch uses, so switching modes leaves no stale constraint
     * behind.
     */
    public final void updateLayout() {
        Logger3.verbose(tag,"updateView viewModel.windowMode:" + viewModel.windowMode.get());
        /** @description cardTwo **/
        ConstraintLayout.LayoutParams cardTwoParam = (ConstraintLayout.LayoutParams) binding.cardTwo.getLayoutParams();
        /** @description cardFour **/
        ConstraintLayout.LayoutParams cardFourParam = (ConstraintLayout.LayoutParams) binding.cardFour.getLayoutParams();
        /** @description cardOne **/
        ConstraintLayout.LayoutParams cardOneParam = (ConstraintLayout.LayoutParams) binding.cardOne.getLayoutParams();
        /** @description cardThree **/
        ConstraintLayout.LayoutParams cardThreeParam = (ConstraintLayout.LayoutParams) binding.cardThree.getLayoutParams();
        // LAND_RIGHT_23 gives two rows. cardTwo and cardOne fill the top row between the header's
        // edges, and cardFour and cardThree sit below cardTwo with a 24dp gap.
        if (viewModel.windowMode.get()== MediaWindowMode.LAND_RIGHT_23) {
            /**
             * @description cardTwo
             **/
            cardTwoParam.endToStart = binding.cardOne.getId();
            cardTwoParam.startToStart = binding.cardHeader.getId();

            /**
             * @description cardOne
             **/
            cardOneParam.startToEnd = binding.cardTwo.getId();
            // -1 is ConstraintLayout's unset value, which drops the endToStart link that the
            // one-row layout set.
            cardOneParam.endToStart = -1;
            cardOneParam.endToEnd = binding.cardHeader.getId();
            /**
             * @description cardFour
             **/
            cardFourParam.startToEnd = -1;
            cardFourParam.startToStart = binding.cardHeader.getId();
            cardFourParam.endToStart = binding.cardThree.getId();

            // cardFour leaves cardTwo's vertical alignment and goes below it, which starts the
            // second row.
            cardFourParam.topToTop = -1;
            cardFourParam.bottomToBottom = -1;
            cardFourParam.topToBottom = binding.cardTwo.getId();


            cardFourParam.setMarginStart(0);
            cardFourParam.topMargin = SizeUtils.dp2px(24f);


            /**
             * @description cardThree
             **/
            cardThreeParam.topToTop = binding.cardFour.getId();
            cardThreeParam.bottomToBottom = binding.cardFour.getId();
            cardThreeParam.startToEnd = binding.cardFour.getId();
        } else {
            /**
             * @description cardTwo
             **/
            cardTwoParam.endToStart = binding.cardFour.getId();
            cardTwoParam.startToStart = binding.cardHeader.getId();

            /**
             * @description cardFour
             **/
            cardFourParam.startToEnd = binding.cardTwo.getId();
            // Other modes give a single row, in the order cardTwo, cardFour, cardOne, cardThree,
            // with cardFour and cardThree vertically aligned to cardTwo.
            cardFourParam.startToStart = -1;
            cardFourParam.endToStart = binding.cardOne.getId();

            cardFourParam.topToTop = binding.cardTwo.getId();
            cardFourParam.bottomToBottom = binding.cardTwo.getId();
            cardFourParam.topToBottom = -1;

            // cardFour now follows cardTwo in the same row, so it gets a 24dp start margin and no
            // top margin, the reverse of the two-row values.
            cardFourParam.setMarginStart(SizeUtils.dp2px(24f));
            cardFourParam.topMargin = SizeUtils.dp2px(0f);

            /**
             * @description cardOne
             **/
            cardOneParam.startToEnd = binding.cardFour.getId();
            cardOneParam.endToStart = binding.cardThree.getId();
            cardOneParam.endToEnd = -1;
            /**
             * @description cardThree
             **/
            cardThreeParam.topToTop = binding.cardTwo.getId();
            cardThreeParam.bottomToBottom = binding.cardTwo.getId();
            cardThreeParam.startToEnd = binding.cardOne.getId();
        }
        // In both modes cardThree ends at the header's end edge.
        cardThreeParam.endToEnd = binding.cardHeader.getId();


        // Setting the params back on each view makes the changed constraints take effect.
        binding.cardTwo.setLayoutParams(cardTwoParam);
        binding.cardFour.setLayoutParams(cardFourParam);
        binding.cardOne.setLayoutParams(cardOneParam);
        binding.cardThree.setLayoutParams(cardThreeParam);
    }

    @Override
    public void initData() {
        // Observers on showPayEvent (open login), loginSuccessEvent (refresh user info if the
        // account is really logged in) and draftEvent (open drafts).
        viewModel.showPayEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    startLogin();
                }
            }
        });
        viewModel.loginSuccessEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String event) {
                Logger3.info(tag, "loginSuccessEvent");
                if (AccountManager.getInstance().isLoggedIn()) {
                    refreshUserInfo();
                } else {
                    Logger3.info(tag, "loginSuccessEvent isLogin:" + AccountManager.getInstance().isLoggedIn());
                }
            }
        });
        viewModel.draftEvent.observe(this, MyFragment.this::openDraftFragment);
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    /**
     * Hooks up the remaining events: openPayEvent to the pay page, menuClickEvent to
     * handleMenuClick, cardFour clicks to onCollectionClick, and playItemEvent to the work player.
     */
    @Override
    public void initListeners() {
        Logger3.info(tag, "initView");
        // 开通会员
        viewModel.openPayEvent.observe(this, MyFragment.this::onVipPayRequested);
        // 菜单点击
        viewModel.menuClickEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                handleMenuClick(integer);
            }
        });
        binding.cardFour.setOnClickListener(MyFragment.this::onCollectionClick);
        // 播放作品列表中的某一项
        viewModel.playItemEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The event carries the position of the tapped work in AccountManager.userWorks,
                // which becomes the player's start index.
                FragmentNavigator.replaceFragmentSafely(MyFragment.this, new MyWorkPlayFragment(integer, AccountManager.getInstance().userWorks), true);
            }
        });
    }
}
