/*
 * Shows the play-list dialog's ordered-songs page, with a second list of recommended songs, both
 * fed from MvPlayConsole. initData seeds the song list, its count label and three visibility
 * toggles from the current play list, then calls observeData. observeData repeats that work on
 * each play-list change, also saving each new list through PlaySongsListDb, and keeps the
 * recommendation list current. View-model position events reach handleClickEvent. Clearing the
 * list and refreshing recommendations go through CrossDeviceUtil unless this device is standalone,
 * in which case MvPlayConsole is changed directly.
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
import com.fenvevia.karaoke.databinding.FragmentMvSettingListSongBinding;
import com.fenvevia.karaoke.fragment.work.CommandNoticeDialogFragment;
import com.fenvevia.karaoke.mv.playList.mode.MvSettingListSongMode;
import com.fenvevia.karaoke.view.GridItemDecoration;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zenvivik.compat.CrossDeviceUtil;
import zenvivik.compat.DimensionUtil;
import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.PlaySongsListDb;
import zenvivik.compat.RecyclerViewUtils;
import zenvivik.compat.SongActions;
import zenvivik.compat.UiStyleHelper;

/**
 * 播放列表弹窗 - 歌曲列表
 */
public class MvSettingListSongFragment extends BaseFragment<FragmentMvSettingListSongBinding, MvSettingListSongMode> {

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mv_setting_list_song;
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        UiStyleHelper.isStandaloneDeviceType();
    }

    /**
     * 观察播放列表实时更新
     */
    public final void observeData() {
        // 监听播放列表变化
        MvPlayConsole.getInstance().getPlayList().observe(this, this::updateSongList);
        // The recommendation list is seeded from its current value before observing, so it shows
        // at once. That value may be null and is handed to setItems as it is.
        List<KgSongInfo> value = MvPlayConsole.getInstance().getRecommendList().getValue();
        // 更新推荐列表
        viewModel.recommendSongs.setItems(value);
        MvPlayConsole.getInstance().getRecommendList().observe(this, this::updateSelectedList);
        // 监听账号切换，切换后重新赋值
        MvPlayConsole.getInstance().getPlayingSongId().observe(this, this::updateVisibility);
        // 操作事件
        viewModel.positionEvent.observe(this, this::handleClickEvent);


    }

    /**
     * Each play-list emission is written to PlaySongsListDb before the page updates, so the stored
     * copy follows the list the user sees.
     */
    private void updateSongList(List<KgSongInfo> data) {
        PlaySongsListDb.insertSongList(data);
        viewModel.songList.setItems(data);
        String format = getString(R.string.mv_ordered_count);
        String countText = String.format(format, String.valueOf(data.size()));
        binding.countText.setText(countText);

        // The action bar is shown only while the view model reports an empty song list. The
        // favorite and share buttons depend on hasSongs and canSwitchSong. All three are therefore
        // recomputed after setItems has replaced the list.
        binding.actionBar.setVisibility(viewModel.isSongListEmpty() ? View.VISIBLE : View.GONE);

        binding.favoriteButton.setVisibility(viewModel.hasSongs() ? View.VISIBLE : View.GONE);
        binding.shareButton.setVisibility(viewModel.canSwitchSong() ? View.VISIBLE : View.GONE);
    }

    private void updateSelectedList(List<KgSongInfo> data) {
        viewModel.recommendSongs.setItems(data);
    }

    /**
     * Runs when the playing song id changes and re-evaluates only the action bar, using the list
     * already held by the view model.
     */
    private void updateVisibility(String events) {
        binding.actionBar.setVisibility(viewModel.isSongListEmpty() ? View.VISIBLE : View.GONE);
    }


    /**
     * 处理点击事件
     *
     * @param clickEvent 点击事件
     */
    private void handleClickEvent(Integer clickEvent) {
        Logger3.d("MvSettingListSongFragment", "clickEvent: " + clickEvent);

        // Event 1 asks to clear the list, 2 shuffles the list, 3 closes the dialog and opens search, and 4
        // refreshes recommendations.
        switch (clickEvent) {
            case 1:
                showCommandDialog();
                break;
            case 2:
                SongActions.shuffleQueue();
                break;
            case 3:
                // 如果父Fragment是DialogFragment，关闭弹窗
                DialogFragment parentFragment = (DialogFragment) getParentFragment();
                // The parent is the play-list dialog that built this page through its
                // FragmentStateAdapter. After it closes, the score level is reset to 0 and the
                // string "SearchRootFragment" is posted on EventBus for its subscriber.
                if (parentFragment != null) {
                    // 关闭整个播放列表弹窗
                    parentFragment.dismiss();
                }
                MvPlayConsole.getInstance().setScoreLevel(0);
                EventBus.getDefault().post("SearchRootFragment");
                break;
            case 4:
                //跨屏点击推荐随机切歌
                if (!UiStyleHelper.isStandaloneDeviceType()) {
                    CrossDeviceUtil.notifyRandomRecommendSong();
                } else {
                    // A standalone device refreshes locally: it first clears the recommendation
                    // list, then calls updateRecommendSongList. The recommendation observer then
                    // updates the page.
                    MvPlayConsole.getInstance().clearRecommendList();
                    MvPlayConsole.getInstance().updateRecommendSongList();
                }
                break;

            // Any value other than 1 to 4 is only logged.
            default:
                Logger3.d("MvSettingListSongFragment", "clickEvent: " + clickEvent);
                break;
        }


    }

    /**
     * 显示清空播放列表的确认弹窗
     */
    public void showCommandDialog() {
        // Only a score level of exactly 2 sets the flag handed to the confirmation dialog as its
        // final argument.
        boolean isScore = (int) MvPlayConsole.getInstance().getScoreLevel().getValue() == 2;
        CommandNoticeDialogFragment dialog = new CommandNoticeDialogFragment(
                getString(R.string.clear_list_title),
                getString(R.string.clear_list_content),
                getString(R.string.dialog_confirm),
                getString(R.string.dialog_cancel),
                new CommandNoticeDialogFragment.ConfirmListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSure() {
                        // Mirrors the refresh case. A non-standalone device sends a delete-all
                        // notice through CrossDeviceUtil, while a standalone one clears its own
                        // play list, which the play-list observer then reflects on this page.
                        boolean b = UiStyleHelper.isStandaloneDeviceType();
                        if (!b) {
                            CrossDeviceUtil.notifyDeleteAllSong();
                        } else {
                            MvPlayConsole.getInstance().clearPlayList();
                        }
                    }
                },
                isScore);
        // Shown through the parent fragment manager with no tag, so the dialog fragment hosting
        // this page manages the confirmation.
        dialog.show(getParentFragmentManager(), null);
    }


    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        List<KgSongInfo> value = MvPlayConsole.getInstance().getPlayList().getValue();
        if (value != null) {
            Logger3.d("MvSettingListSongFragment", "initData: " + value.size());
            for (KgSongInfo item : value) {
                Logger3.log("MvSettingListSongFragment", "播放列表: 歌曲ID：" + item.getSong_id() + " , 歌曲名称： " + item.getSong_name() + " , 歌手名称： " + item.getSinger_name() + " , 是否有评分： " + item.getHas_midi() + " , 是否需要VIP： " + item.getNeed_vip());
            }
            viewModel.songList.setItems(value);

            String format = getString(R.string.mv_ordered_count);
            String countText = String.format(format, String.valueOf(value.size()));
            binding.countText.setText(countText);
        } else {
            // A null play list is shown as empty with a count of 0, so the label reads 0 instead
            // of keeping earlier text.
            viewModel.songList.setItems(new ArrayList<>());
            String format = getString(R.string.mv_ordered_count);
            String countText = String.format(format, String.valueOf(0));
            binding.countText.setText(countText);
        }

        binding.actionBar.setVisibility(viewModel.isSongListEmpty() ? View.VISIBLE : View.GONE);

        binding.favoriteButton.setVisibility(viewModel.hasSongs() ? View.VISIBLE : View.GONE);
        binding.shareButton.setVisibility(viewModel.canSwitchSong() ? View.VISIBLE : View.GONE);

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
        binding.songList.addItemDecoration(new GridItemDecoration(DimensionUtil.dpToPx(32), DimensionUtil.dpToPx(8)));
        binding.songList.setLayoutManager(gridLayoutManager);

        // The recommendation list gets the same single-column layout and spacing as the ordered
        // list.
        RecyclerViewUtils.disableItemAnimatorIfSet(binding.relatedList);

        // 设置推荐列表
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        binding.relatedList.addItemDecoration(new GridItemDecoration(DimensionUtil.dpToPx(32), DimensionUtil.dpToPx(8)));
        binding.relatedList.setLayoutManager(gridLayoutManager1);

    }


}
