/*
 * Video setting page shown as the second pager tab of the draft edit page. Its only link to that
 * page is EventBus: a back press posts "editBack", which the parent turns into its exit dialog. It
 * observes actionEvent into onIndexChanged, along with the loading and no-data state, and the
 * no-network retry shows loading and calls onTabChanged(0).
 */
package com.fenvevia.karaoke.fragment.edit;

import android.os.Bundle;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentMyDraftEditVideoSettingBinding;

import org.greenrobot.eventbus.EventBus;

import zenvivik.compat.AccountManager;
import zenvivik.compat.Logger3;

/**
 * 我的作品-草稿-编辑-设置-视频设置
 */
public class MyDraftEditVideoSettingFragment extends BaseFragment<FragmentMyDraftEditVideoSettingBinding, MyDraftEditSettingViewModel> {

    public MyDraftEditVideoSettingFragment() {
        // The page always starts with an empty arguments bundle, since no draft data is passed to
        // it.
        Bundle bundle = new Bundle();
        setArguments(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_draft_edit_video_setting;
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    /**
     * The parent's String subscriber receives "editBack" and shows the exit dialog; returning true
     * means this page handles the back press itself.
     */
    @Override
    public boolean interceptBack() {
        EventBus.getDefault().post("editBack");
        return true;
    }

    @Override
    public void initListeners() {
        Logger3.debug("MyDraftEditVideoSettingFragment", "initView");

        viewModel.actionEvent.observe(this, index -> {
            onIndexChanged(index);
        });

        viewModel.getNetLoadingEvent().observe(this, isShowLoading -> {
            setLoadingVisible(isShowLoading);
        });

        setNoNetViewClickListener(() -> {
            reloadData();
        });

        viewModel.getNoDataErrorType().observe(this, dataErrorType -> {
            Logger3.debug("MyDraftEditVideoSettingFragment", "getNoDataErrorEvent dataErrorType:" + dataErrorType);
            setNoDataErrorView(dataErrorType);
        });

        // The loading view shows until netLoadingEvent, observed above, reports false.
        setLoadingVisible(true);
    }

    private void reloadData() {
        setLoadingVisible(true);
        viewModel.onTabChanged(0);
    }

    public final void onIndexChanged(int subIndex) {

    }

    @Override
    public void initData() {
        // actionEvent is observed again here, and both observers call onIndexChanged.
        viewModel.actionEvent.observe(this, this::onIndexChanged);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger3.debug("MyDraftEditVideoSettingFragment", "onResume isLogin:" + AccountManager.getInstance().isLoggedIn());
    }
}
