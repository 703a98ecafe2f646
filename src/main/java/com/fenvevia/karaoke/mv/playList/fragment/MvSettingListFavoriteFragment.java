/*
 * Shows the play-list dialog's favorites page, where the song list and a count label follow the
 * favorites held by MvPlayConsole. initData seeds both from the current favorites value, then
 * calls observeData. observeData re-applies the list and label on every favorites change and
 * routes the view model's positionEvent to handleClickEvent. Observers are also registered on the
 * favorite count and the play list, but their handlers do nothing.
 */
package com.fenvevia.karaoke.mv.playList.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentMvSettingListFavoriteBinding;
import com.fenvevia.karaoke.mv.playList.mode.MvSettingListFavoriteMode;
import com.fenvevia.karaoke.view.GridItemDecoration;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zenvivik.compat.DimensionUtil;
import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.RecyclerViewUtils;

/**
 * 播放列表弹窗 - 收藏列表
 */
public class MvSettingListFavoriteFragment extends BaseFragment<FragmentMvSettingListFavoriteBinding, MvSettingListFavoriteMode> {

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mv_setting_list_favorite;
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    /**
     * 观察收藏列表实时更新
     */
    public final void observeData() {
        // 观察收藏列表变化
        MvPlayConsole.getInstance().getFavoriteList().observe(this, this::updateSongList);
        // 当前登录账户的收藏总数
        MvPlayConsole.getInstance().getFavoriteCount().observe(this, MvSettingListFavoriteFragment::onCountChanged);
        // 播放列表
        MvPlayConsole.getInstance().getPlayList().observe(this, MvSettingListFavoriteFragment::onListChanged);
        // 操作事件
        viewModel.positionEvent.observe(this, this::handleClickEvent);


    }

    /**
     * Runs for every favorites emission and rewrites the label along with the list, so the count
     * matches the list just set. With 5 songs, the format resource receives the text "5".
     */
    private void updateSongList(List<KgSongInfo> items) {
        viewModel.songList.setItems(items);
        String favoritesFormat = getString(R.string.mv_favorite_count);
        String favoritesText = String.format(favoritesFormat, String.valueOf(items.size()));
        binding.textView2.setText(favoritesText);
    }

    public static void onCountChanged(Integer count) {
    }

    public static void onListChanged(List<KgSongInfo> data) {
    }


    /**
     * 处理点击事件
     *
     * @param clickEvent 点击事件
     */
    private void handleClickEvent(Integer clickEvent) {
        Logger3.d("MvSettingListFavoriteFragment", "clickEvent: " + clickEvent);

        // Event 0 is the only value acted on. It closes the whole dialog, resets the score level
        // to 0 and posts the string "MyCollectionFragment" on the default EventBus for whichever
        // subscriber handles it.
        if (clickEvent == 0) {
            // 如果父Fragment是DialogFragment，关闭弹窗
            DialogFragment parentFragment = (DialogFragment) getParentFragment();
            // The pages are built by the dialog's FragmentStateAdapter, which is created with the
            // dialog as its owner, so the parent fragment here is that dialog.
            if (parentFragment != null) {
                // 关闭整个播放列表弹窗
                parentFragment.dismiss();
            }
            MvPlayConsole.getInstance().setScoreLevel(0);
            EventBus.getDefault().post("MyCollectionFragment");
        }

    }


    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        List<KgSongInfo> value = MvPlayConsole.getInstance().getFavoriteList().getValue();
        if (value != null) {
            Logger3.d("MvSettingListFavoriteFragment", "initData: " + value.size());
            for (KgSongInfo item : value) {
                Logger3.log("MvSettingListFavoriteFragment", "播放列表: 歌曲ID：" + item.getSong_id() + " , 歌曲名称： " + item.getSong_name() + " , 歌手名称： " + item.getSinger_name() + " , 是否有评分： " + item.getHas_midi() + " , 是否需要VIP： " + item.getNeed_vip());
            }
            viewModel.songList.setItems(value);
            // The label is written only in this branch. When the favorites value is null, the list
            // is emptied but the label keeps whatever text it already had.
            String favoritesFormat = getString(R.string.mv_favorite_count);
            String favoritesText = String.format(favoritesFormat, String.valueOf(value.size()));
            binding.textView2.setText(favoritesText);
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
        RecyclerViewUtils.disableItemAnimatorIfSet(binding.recyclerView);

        // 设置列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        // Same single-column layout and spacing as the other pages of the dialog.
        binding.recyclerView.addItemDecoration(new GridItemDecoration(DimensionUtil.dpToPx(32), DimensionUtil.dpToPx(8)));
        binding.recyclerView.setLayoutManager(gridLayoutManager);

    }


}
