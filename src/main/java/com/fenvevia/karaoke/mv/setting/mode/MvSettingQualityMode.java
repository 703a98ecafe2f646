/*
 * Holds the saved video and audio quality choices, both defaulting to 1, and the console's current
 * MV mode as ObservableInts for binding. Values delivered to qualityListener are forwarded by
 * postQuality into qualityEvent, a SingleLiveEvent.
 */
package com.fenvevia.karaoke.mv.setting.mode;

import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.SPUtils;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.MvPlayConsole;

public class MvSettingQualityMode extends BaseViewModel {
    public ObservableInt videoQuality;
    public ObservableInt audioQuality;
    public ObservableInt playbackQuality;

    public SingleLiveEvent<Integer> qualityEvent = new SingleLiveEvent<>();

    public CallbackHolder<Integer> qualityListener = new CallbackHolder<>(this::postQuality);

    private void postQuality(Integer integer) {
        qualityEvent.setValue(integer);
    }


    @Override
    public void initCommands() {
        loadSettings();
    }

    @Override
    public void onDataCleared() {

    }

    /**
     * 加载当前音视频质量设置
     */
    public final void loadSettings() {
        videoQuality = new ObservableInt(SPUtils.getInstance().getInt("mv_video_quality_setting", 1));
        audioQuality = new ObservableInt(SPUtils.getInstance().getInt("mv_audio_quality_setting", 1));
        // Playback quality copies MvPlayConsole's MV mode once, at load time; later mode changes
        // are not reflected here.
        playbackQuality = new ObservableInt(MvPlayConsole.getInstance().getMvMode().getValue());
    }
}
