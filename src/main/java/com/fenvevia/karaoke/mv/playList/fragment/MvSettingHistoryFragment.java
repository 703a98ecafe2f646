/*
 * Shows the play-list dialog's history page, filling its view model's song list from the history
 * held by MvPlayConsole and keeping it current. initData seeds the list once from the current
 * history value, or with an empty list when that value is null, and then calls observeData.
 * observeData re-sets the list on each history change. It also re-sets it from the latest stored
 * history whenever the playing song id changes. initListeners lays the list out as a single
 * vertical column.
 */
package com.fenvevia.karaoke.mv.playList.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentMvSettingListHistoryBinding;
import com.fenvevia.karaoke.mv.playList.mode.MvSettingListHistoryMode;
import com.fenvevia.karaoke.view.GridItemDecoration;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.ArrayList;
import java.util.List;

import zenvivik.compat.DimensionUtil;
import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.RecyclerViewUtils;

/**
 * 播放列表弹窗 - 历史记录列表
 */
public class MvSettingHistoryFragment extends BaseFragment<FragmentMvSettingListHistoryBinding, MvSettingListHistoryMode> {

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mv_setting_list_history;
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    /**
     * 观察历史列表实时更新
     */
    public final void observeData() {
        // 监听历史列表变化
        MvPlayConsole.getInstance().getHistoryList().observe(this, this::updateSongList);

        // 监听账号切换，切换后重新赋值
        MvPlayConsole.getInstance().getPlayingSongId().observe(this, this::onHistoryChanged);


    }

    private void updateSongList( List<KgSongInfo> items) {
        viewModel.songList.setItems(items);
    }

    /**
     * Ignores the id it receives and re-reads the history's latest stored value, so a change of
     * playing song refreshes the page from whatever history is held at that moment.
     */
    private void onHistoryChanged(String events) {
        List<KgSongInfo> value = MvPlayConsole.getInstance().getHistoryList().getValue();
        viewModel.songList.setItems(value);
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        List<KgSongInfo> value = MvPlayConsole.getInstance().getHistoryList().getValue();
        if (value != null) {
            Logger3.d("MvSettingHistoryFragment", "initData: " + value.size());
            for (KgSongInfo item : value) {
                Logger3.log("MvSettingHistoryFragment", "播放列表: 歌曲ID：" + item.getSong_id() + " , 歌曲名称： " + item.getSong_name() + " , 歌手名称： " + item.getSinger_name() + " , 是否有评分： " + item.getHas_midi() + " , 是否需要VIP： " + item.getNeed_vip());
            }
            // Seeding here shows the list before the observers attach. A LiveData observer also
            // receives the current value once the fragment is active, so the same list can be set
            // twice.
            viewModel.songList.setItems(value);
        } else {
            viewModel.songList.setItems(new ArrayList<>());
        }
        observeData();

    }


    /**
     * 初始化列表
     */
    @Override
    public void initListeners() {
        RecyclerViewUtils.disableItemAnimatorIfSet(binding.songList);

        // 设置列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        // The 32 dp and 8 dp spacings are converted to pixels for the current density before the
        // decoration is built.
        binding.songList.addItemDecoration(new GridItemDecoration(DimensionUtil.dpToPx(32), DimensionUtil.dpToPx(8)));
        binding.songList.setLayoutManager(gridLayoutManager);
    }
}
