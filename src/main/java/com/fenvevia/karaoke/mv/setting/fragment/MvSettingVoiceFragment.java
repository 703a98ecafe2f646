/*
 * Binds two slide bars to shared playback settings: the first is a pitch shift from -10 to 10, the
 * second an accompaniment volume shown on a 0 to 100 scale. Each bar starts from the value saved
 * in SPUtils. When a bar moves, it pushes the new value into the MvPlayConsole singleton, notifies
 * CrossDeviceUtil, saves the value and reports the change through MqttService. The fragment also
 * observes the console's LiveData with observeForever, so changes made elsewhere move the bars and
 * are saved. Because observeForever is not tied to a lifecycle, onDestroy must remove both
 * observers.
 */
package com.fenvevia.karaoke.mv.setting.fragment;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SPUtils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentMvSettingVoiceBinding;
import com.fenvevia.karaoke.interconnection.MqttService;
import com.fenvevia.karaoke.interconnection.Option;
import com.fenvevia.karaoke.mv.setting.mode.MvSettingVoiceMode;
import com.fenvevia.widget.BydHorizontalSlideBar;

import zenvivik.compat.ViewRadiusUtils;
import zenvivik.compat.CrossDeviceUtil;
import zenvivik.compat.DimensionUtil;
import zenvivik.compat.Logger;
import zenvivik.compat.MvPlayConsole;

public class MvSettingVoiceFragment extends BaseFragment<FragmentMvSettingVoiceBinding, MvSettingVoiceMode> {

    /**
     * Observers are held in fields so that onDestroy can pass the same instances to
     * removeObserver; a fresh method reference there would not match the registered one.
     */
    private final Observer<Integer> pitchShiftObserver = this::updatePitchShift;
    private final Observer<Float> accVolumeObserver = this::updateAccVolume;

    @Override
    public void initListeners() {
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mv_setting_voice;
    }


    @Override
    public void initData() {
        initAccSlideBat();
        initMusicPitchShiftSlideBar();
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    private void updatePitchShift(Integer integer) {
        // A console value equal to the bar's current step is neither saved nor written back to the
        // bar, so a change that started at this bar is not applied to it a second time.
        if (integer != binding.slideBarFirst.getProgress()) {
            SPUtils.getInstance().put("mv_music_tone_pitch_shift", integer);
            binding.slideBarFirst.setProgress(integer);
            binding.slideBarFirst.setProgressValue(Integer.toString(integer));
        }

        Logger.debug("MvSettingVoiceFragment", "integer " + integer + " sbVoiceLevel:" + binding.slideBarFirst.getProgress());
    }

    private void updateAccVolume(Float integer) {
        // The console holds volume as a fraction, and the bar holds it as an integer percentage
        // truncated by the cast: 0.5 gives 50, and 0.257 gives 25. The bar is only updated when
        // that integer differs from its current position.
        if (binding.slideBarSecond.getProgress() != (int) (integer * 100)) {
            binding.slideBarSecond.setProgress((int) (integer * 100));
            binding.slideBarSecond.setProgressValue(Integer.toString((int) (integer * 100)));
            SPUtils.getInstance().put("mv_music_acc_volume", integer);
        }
        Logger.debug("MvSettingVoiceFragment", "integer " + integer + " sbVoiceVolume:" + binding.slideBarSecond.getProgress());
    }


    /**
     * 初始化伴音音量SeekBar
     */
    public final void initAccSlideBat() {
        //获取缓存的音量
        int accVolume = (int) (SPUtils.getInstance().getFloat("mv_music_acc_volume", 0.5F) * 100);

        // The saved fraction defaults to 0.5, so with nothing stored the bar starts at 50 on its 0
        // to 100 scale.
        binding.slideBarSecond.setProgress(accVolume);


        binding.slideBarSecond.setMax(100);
        binding.slideBarSecond.setMin(0);

        binding.slideBarSecond.setProgressValue(Integer.toString(accVolume));

        binding.slideBarSecond.setOnSeekBarChangeListener(new BydHorizontalSlideBar.OnSlideBarChangeListener() {
            @Override
            public void onProgressChanged(BydHorizontalSlideBar seekBar, int progress, boolean fromUser) {
                binding.slideBarSecond.setProgressValue(Integer.toString(progress));
                // Progress is mapped back to a fraction, so 75 becomes 0.75. The console and the
                // other device are only updated when this differs from the console's current
                // value, so a value the console already holds is not sent again.
                float volume = progress / (float) 100;
                if (MvPlayConsole.getInstance().getAccVolume().getValue() != volume) {
                    MvPlayConsole.getInstance().setAccVolume(volume);
                    CrossDeviceUtil.notifyAudioAccVolume(volume);
                }
                // Saving and the MQTT status report run on every callback, whether or not the
                // console value changed.
                SPUtils.getInstance().put("mv_music_acc_volume", (float) progress / 100);
                MqttService.reportStatus(Option.OPTION_SET_AUDIO_ACC_VOLUME);
            }

            @Override
            public void onStartTrackingTouch(BydHorizontalSlideBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(BydHorizontalSlideBar seekBar) {
            }
        });

        // LiveData hands the current value to a new observer, so the bar is synced to the console
        // as soon as this registers. The matching removal is in onDestroy.
        MvPlayConsole.getInstance().getAccVolume().observeForever(accVolumeObserver);
    }

    /**
     * 初始化音高
     */
    public final void initMusicPitchShiftSlideBar() {
        //获取缓存的变调
        int pitchShift = SPUtils.getInstance().getInt("mv_music_tone_pitch_shift", 0);
        // Pitch shift is stored as a whole step count that defaults to 0, the middle of the -10 to
        // 10 range set below.
        binding.slideBarFirst.setProgress(pitchShift);

        binding.slideBarFirst.setMax(10);
        binding.slideBarFirst.setMin(-10);

        binding.slideBarFirst.setProgressValue(Integer.toString(pitchShift));

        // Only the pitch bar is restyled here, with its own progress drawable and 8 dp rounded
        // corners.
        Drawable drawable_progress_voice_level = getResources().getDrawable(R.drawable.seekbar_voice_level_progress_bg, null);
        binding.slideBarFirst.setProgressDrawable(drawable_progress_voice_level);

        //设置圆角
        ViewRadiusUtils.setRadius(binding.slideBarFirst, DimensionUtil.dpToPx(8.0F));


        binding.slideBarFirst.setOnSeekBarChangeListener(new BydHorizontalSlideBar.OnSlideBarChangeListener() {
            @Override
            public void onProgressChanged(BydHorizontalSlideBar seekBar, int progress, boolean fromUser) {
                binding.slideBarFirst.setProgressValue(Integer.toString(progress));
                // A changed step count is pushed to the console and the other device, while saving
                // and the MQTT report happen on each callback.
                if (MvPlayConsole.getInstance().getPitchShift().getValue() != progress) {
                    MvPlayConsole.getInstance().setPitchShift(progress);
                    CrossDeviceUtil.notifyTonePitchShift(progress);
                }

                SPUtils.getInstance().put("mv_music_tone_pitch_shift", progress);
                MqttService.reportStatus(Option.OPTION_SET_TONE_PITCH_SHIFT);
            }

            @Override
            public void onStartTrackingTouch(BydHorizontalSlideBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(BydHorizontalSlideBar seekBar) {
            }
        });

        // If the console holds a step different from the saved one, updatePitchShift moves the bar
        // to it and saves it.
        MvPlayConsole.getInstance().getPitchShift().observeForever(pitchShiftObserver);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //移除监听
        MvPlayConsole.getInstance().getAccVolume().removeObserver(accVolumeObserver);
        // Both removals are needed; otherwise the console singleton keeps referencing this
        // fragment and its binding after destruction.
        MvPlayConsole.getInstance().getPitchShift().removeObserver(pitchShiftObserver);
    }
}
