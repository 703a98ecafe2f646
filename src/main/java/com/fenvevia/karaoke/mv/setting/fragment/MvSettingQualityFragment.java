/*
 * Shows video levels 1 to 3 and audio levels 1 and 2 as selectable buttons and keeps them in step
 * with storage and MvPlayConsole. initData restores the stored levels, selecting a level only when
 * the console flag that gates it is true. It then registers forever observers on the console's
 * video and audio quality, and lifecycle observers on MV mode and on the view model's click
 * events. Clicks arrive as event numbers 0 to 5 in onQualityClicked, which checks the account and
 * console flags before selecting a button and updating the console, storage and view model. The
 * observers apply changes that come from the console.
 */
package com.fenvevia.karaoke.mv.setting.fragment;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentMvSettingQualityBinding;
import com.fenvevia.karaoke.mv.setting.mode.MvSettingQualityMode;

import zenvivik.compat.AccountManager;
import zenvivik.compat.CrossDeviceUtil;
import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.SongActions;
import zenvivik.compat.ToastUtils;
import zenvivik.compat.UiStyleHelper;

public class MvSettingQualityFragment extends BaseFragment<FragmentMvSettingQualityBinding, MvSettingQualityMode> {

    public int defaultVideoQuality = 1;

    /**
     * Held in fields so the same instances passed to observeForever can be removed in onDestroy. A
     * method reference created a second time would not match.
     */
    private final Observer<Integer> videoQualityObserver = this::onVideoQualitySelected;

    private final Observer<Integer> audioQualityObserver = this::onAudioQualitySelected;

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mv_setting_quality;
    }

    @Override
    public int getVariableId() {
        // BR 变量 id
        return 8;
    }

    @Override
    public void initData() {
        // 从本地存储获取画质设置
        SPUtils spUtils = SPUtils.getInstance();
        // The stored video level defaults to 1. A level is restored only when its console flag is
        // true: 1 needs canFavorite, 2 needs vipEnabled and 3 needs hasVip. If the flag is false
        // or null, no button changes and videoQuality keeps its earlier value.
        int videoQualitySetting = spUtils.getInt("mv_video_quality_setting", 1);
        Logger3.debug("MvSettingQualityFragment", "initData: " + videoQualitySetting);
        Logger3.debug("MvSettingQualityFragment", "initData-480:" + MvPlayConsole.getInstance().getCanFavorite().getValue());
        Logger3.debug("MvSettingQualityFragment", "initData-720:" + MvPlayConsole.getInstance().getVipEnabled().getValue());
        Logger3.debug("MvSettingQualityFragment", "initData-1080:" + MvPlayConsole.getInstance().getHasVip().getValue());
        if (videoQualitySetting == 1 && Boolean.TRUE.equals(MvPlayConsole.getInstance().getCanFavorite().getValue())) {
            binding.qualityButton1.setSelected(true);
            binding.qualityButton2.setSelected(false);
            binding.qualityButton3.setSelected(false);
            viewModel.videoQuality.set(1);
        }
        if (videoQualitySetting == 2 && Boolean.TRUE.equals(MvPlayConsole.getInstance().getVipEnabled().getValue())) {
            binding.qualityButton1.setSelected(false);
            binding.qualityButton2.setSelected(true);
            binding.qualityButton3.setSelected(false);
            viewModel.videoQuality.set(2);
        }
        if (videoQualitySetting == 3 && Boolean.TRUE.equals(MvPlayConsole.getInstance().getHasVip().getValue())) {
            binding.qualityButton1.setSelected(false);
            binding.qualityButton2.setSelected(false);
            binding.qualityButton3.setSelected(true);
            viewModel.videoQuality.set(3);
        }
        // observeForever delivers the console's current value at once if one is set, so
        // onVideoQualitySelected can replace the level just restored. For example, stored 3 with a
        // console value of 1 ends with button 1 selected and 1 stored.
        MvPlayConsole.getInstance().getVideoQuality().observeForever(videoQualityObserver);
        int audioQualitySetting = spUtils.getInt("mv_audio_quality_setting", 1);
        Logger3.debug("MvSettingQualityFragment", "initData audioQuality: " + audioQualitySetting);
        // Audio 2 is restored only when vocalEnabled is true; any other case falls back to 1. For
        // example, stored 2 with no vocal track shows button 4 and sets 1 without rewriting
        // storage.
        if (audioQualitySetting == 2 && Boolean.TRUE.equals(MvPlayConsole.getInstance().getVocalEnabled().getValue())) {
            binding.qualityButton4.setSelected(false);
            binding.qualityButton5.setSelected(true);
            viewModel.audioQuality.set(2);
        } else {
            binding.qualityButton4.setSelected(true);
            binding.qualityButton5.setSelected(false);
            viewModel.audioQuality.set(1);
        }
        // This observer can also fire at once, but it returns early when the console value matches
        // the audioQuality just set.
        MvPlayConsole.getInstance().getAudioQuality().observeForever(audioQualityObserver);
        // MV mode and the click events use observe(this), so they stop with this fragment's
        // lifecycle and need no manual removal.
        MvPlayConsole.getInstance().getMvMode().observe(this, this::onQualityIndexChanged);
        observeQualityEvents();
    }

    /**
     * 观察画质事件
     */
    public final void observeQualityEvents() {
        viewModel.qualityEvent.observe(this, this::onQualityClicked);
    }

    /**
     * 监听 MV 模式变化
     */
    private void onQualityIndexChanged(Integer currentItem) {
        // Copies each MV mode value into playbackQuality unchanged.
        viewModel.playbackQuality.set(currentItem);
    }

    private void onQualityClicked(Integer clickEvent) {
        Logger3.debug("MvSettingQualityFragment", "clickEvent: " + clickEvent);
        // Events 1 to 3 are video levels, and events 4 and 5 map to audio levels 1 and 2 (event
        // minus 3), so a click on the current choice is skipped. For example, with video 2 and
        // audio 1, events 2 and 4 do nothing while event 5 proceeds. Event 0 always passes this
        // check.
        if (viewModel.videoQuality.get() != clickEvent && viewModel.audioQuality.get() != (clickEvent - 3)) {
            switch (clickEvent) {
                case 0:
                    // Event 0 only shows the not-supported toast.
                    ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.current_song_not_support_quality), Toast.LENGTH_LONG);
                    return;
                case 1:
                    // Each video case selects its button, sends the event number to the console as
                    // the level, stores it and updates the view model only when its console flag
                    // is true. Otherwise it shows just a toast.
                    if (Boolean.TRUE.equals(MvPlayConsole.getInstance().getCanFavorite().getValue())) {
                        binding.qualityButton1.setSelected(true);
                        binding.qualityButton2.setSelected(false);
                        binding.qualityButton3.setSelected(false);
                        MvPlayConsole.getInstance().setVideoQuality(clickEvent);
                        SPUtils.getInstance().put("mv_video_quality_setting", 1);
                        viewModel.videoQuality.set(1);
                        Toast.makeText(getContext(), getString(R.string.video_quality_switch_to_480), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), getString(R.string.unopen_vip_switch_quality_tip), Toast.LENGTH_SHORT).show();
                    }
                    return;
                case 2:
                    if (Boolean.TRUE.equals(MvPlayConsole.getInstance().getVipEnabled().getValue())) {
                        binding.qualityButton1.setSelected(false);
                        binding.qualityButton2.setSelected(true);
                        binding.qualityButton3.setSelected(false);
                        MvPlayConsole.getInstance().setVideoQuality(clickEvent);
                        SPUtils.getInstance().put("mv_video_quality_setting", 2);
                        viewModel.videoQuality.set(2);
                        Toast.makeText(getContext(), getString(R.string.video_quality_switch_to_720), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), getString(R.string.can_not_switch_720_Tip), Toast.LENGTH_SHORT).show();
                    }
                    return;
                case 3:
                    // Level 3 first requires a user whose status is 1. With no user or any other
                    // status, the toast and the pay screen are shown and hasVip is never checked.
                    if (AccountManager.getInstance().userInfo.get() == null || (AccountManager.getInstance().userInfo.get().getStatus() != 1)) {
                        Toast.makeText(getContext(), getString(R.string.unopen_vip_can_not_switch_quality_tip), Toast.LENGTH_SHORT).show();
                        SongActions.startPayKaraokeActivity();
                        return;
                    }
                    if (Boolean.TRUE.equals(MvPlayConsole.getInstance().getHasVip().getValue())) {
                        binding.qualityButton1.setSelected(false);
                        binding.qualityButton2.setSelected(false);
                        binding.qualityButton3.setSelected(true);
                        MvPlayConsole.getInstance().setVideoQuality(clickEvent);
                        SPUtils.getInstance().put("mv_video_quality_setting", 3);
                        viewModel.videoQuality.set(3);
                        Toast.makeText(getContext(), getString(R.string.switch_to_1080_video_tip), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), getString(R.string.can_not_switch_1080_Tip), Toast.LENGTH_SHORT).show();
                    }
                    return;
                case 4:

                    // Audio level 1 has no gate: it is always selected, stored and sent.
                    binding.qualityButton4.setSelected(true);
                    binding.qualityButton5.setSelected(false);
                    SPUtils.getInstance().put("mv_audio_quality_setting", 1);
                    MvPlayConsole.getInstance().setAudioQuality(1);
                    viewModel.audioQuality.set(1);
                    // 提示
                    Toast.makeText(getContext(), getString(R.string.original_track), Toast.LENGTH_SHORT).show();
                    return;
                case 5:
                    // Level 5 requires the same user status as level 3 and then also needs
                    // vocalEnabled.
                    if (AccountManager.getInstance().userInfo.get() == null || (AccountManager.getInstance().userInfo.get().getStatus() != 1)) {
                        Toast.makeText(getContext(), getString(R.string.unopen_vip_can_not_switch_accompaniment), Toast.LENGTH_SHORT).show();
                        SongActions.startPayKaraokeActivity();
                        return;
                    }
                    if (Boolean.TRUE.equals(MvPlayConsole.getInstance().getVocalEnabled().getValue())) {
                        binding.qualityButton4.setSelected(false);
                        binding.qualityButton5.setSelected(true);
                        SPUtils.getInstance().put("mv_audio_quality_setting", 2);
                        MvPlayConsole.getInstance().setAudioQuality(2);
                        viewModel.audioQuality.set(2);
                        // 提示
                        Toast.makeText(getContext(), getString(R.string.accompaniment_vocal), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), Utils.getApp().getString(R.string.current_song_has_not_vocal_track), Toast.LENGTH_SHORT).show();
                    }
                    return;
                default:
                    // Any other value, negative or above 5, only logs an error.
                    Logger3.error("MvSettingQualityFragment", "clickEvent: " + clickEvent + " is not supported");
            }
        }
    }

    /**
     * Applies a video level coming from the console. The value is stored before the switch, so a
     * value outside 1 to 3, such as 0, is still persisted while the buttons and videoQuality stay
     * as they were.
     */
    private void onVideoQualitySelected(Integer videoQuality) {
        SPUtils spUtils = SPUtils.getInstance();
        spUtils.put("mv_video_quality_setting", videoQuality);
        switch (videoQuality) {
            case 1:
                binding.qualityButton1.setSelected(true);
                binding.qualityButton2.setSelected(false);
                binding.qualityButton3.setSelected(false);
                viewModel.videoQuality.set(1);
                break;
            case 2:
                binding.qualityButton1.setSelected(false);
                binding.qualityButton2.setSelected(true);
                binding.qualityButton3.setSelected(false);
                viewModel.videoQuality.set(2);
                break;
            case 3:
                binding.qualityButton1.setSelected(false);
                binding.qualityButton2.setSelected(false);
                binding.qualityButton3.setSelected(true);
                viewModel.videoQuality.set(3);
                break;
            default:
                Logger3.debug("MvSettingQualityFragment", "initData: " + videoQuality);
                break;

        }
        Logger3.debug("MvSettingQualityFragment", "selectVideoQuality " + viewModel.videoQuality.get());
    }

    @Override
    public void initListeners() {


    }

    private void onAudioQualitySelected(Integer audioQuality) {
        // Returning on a match avoids storing and forwarding again when the console reports the
        // level already shown.
        if (audioQuality == viewModel.audioQuality.get()) {
            return;
        }
        Logger3.debug("MvSettingQualityFragment", "getAudioQualityUpdate: " + audioQuality + " : " + MvPlayConsole.getInstance().getVocalEnabled().getValue());
        // Level 2 is honored only when vocalEnabled is true. Every other value, including 2
        // without a vocal track, becomes 1.
        if (audioQuality == 2 && Boolean.TRUE.equals(MvPlayConsole.getInstance().getVocalEnabled().getValue())) {
            binding.qualityButton4.setSelected(false);
            binding.qualityButton5.setSelected(true);
            viewModel.audioQuality.set(2);
            SPUtils.getInstance().put("mv_audio_quality_setting", 2);
        } else {
            binding.qualityButton4.setSelected(true);
            binding.qualityButton5.setSelected(false);
            viewModel.audioQuality.set(1);
            SPUtils.getInstance().put("mv_audio_quality_setting", 1);
        }
        // Only devices that are not standalone forward the level to the connected device.
        if (!UiStyleHelper.isStandaloneDeviceType()) {
            // The value shown and stored above is sent. Example: 2 without vocal is shown,
            // stored and sent as 1.
            CrossDeviceUtil.notifyAudioQuality(viewModel.audioQuality.get());
        }
        Logger3.debug("MvSettingQualityFragment", "selectAudioQuality " + viewModel.audioQuality.get());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the two forever observers registered in initData.
        MvPlayConsole.getInstance().getVideoQuality().removeObserver(videoQualityObserver);
        MvPlayConsole.getInstance().getAudioQuality().removeObserver(audioQualityObserver);
    }

}
