/*
 * Lets the user pick the MV mode from a tab strip and, while mode 1 is active, toggle a dynamic
 * background; both choices are persisted with SPUtils. initData restores the stored mode and
 * forces mode 0 when MvPlayConsole reports that the current song cannot switch, then wires the
 * background switch. Tab taps write the mode to the view model, to storage and to the console. A
 * forever observer on the console's mode pushes outside changes back into the tabs, and onDestroy
 * removes that observer.
 */
package com.fenvevia.karaoke.mv.setting.fragment;

import android.os.Handler;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentMvSettingModeBinding;
import com.fenvevia.karaoke.mv.setting.mode.MvSettingModeMode;
import com.fenvevia.widget.table.BydTabLayout;

import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.ToastUtils;

public class MvSettingModeFragment extends BaseFragment<FragmentMvSettingModeBinding, MvSettingModeMode> {

    /**
     * Kept in a field so onDestroy can remove it. observeForever is not tied to a lifecycle and
     * would otherwise outlive the fragment.
     */
    private Observer<Integer> mvModeObserver;
    
    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mv_setting_mode;
    }

    @Override
    public int getVariableId() {
        // BR 变量 id
        return 8;
    }

    /**
     * The mode tabs are set up first because setupDynamicBgSwitch reads the modeSetting they
     * assign.
     */
    @Override
    public void initData() {
        // 设置模式Tab
        setupModeTabs();
        
        // 设置动态背景开关
        setupDynamicBgSwitch();

    }

    @Override
    public void initListeners() {

    }

    /**
     * 设置动态背景开关
     */
    public final void setupDynamicBgSwitch() {
        // 初始化动态背景开关状态
        if (viewModel.modeSetting.get() == 1) {
            // The switch is restored and wired only while mode 1 is active; in other modes it is
            // left untouched. The stored flag defaults to false.
            boolean isDynamicBgEnabled = SPUtils.getInstance().getBoolean("mv_mode_setting_dynamic_bg", false);
            binding.switchView.setChecked(isDynamicBgEnabled);
            // The listener is attached after setChecked, so on the first call the restored state
            // is not written back. Later calls replace the earlier listener.
            binding.switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // 保存动态背景状态到SPUtils
                SPUtils.getInstance().put("mv_mode_setting_dynamic_bg", isChecked);
            });
        }
    }

    /**
     * 设置模式Tab
     */
    public final void setupModeTabs() {
        // The stored mode defaults to 0. If the song cannot switch modes, tab 0 is shown and
        // modeSetting becomes 0, but the stored value is not overwritten, so it returns once
        // switching is allowed.
        int mvModeSetting = SPUtils.getInstance().getInt("mv_mode_setting", 0);
        if (!MvPlayConsole.getInstance().getModeSwitchable().getValue()) {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
            mvModeSetting = 0;
        } else {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(mvModeSetting));
        }
        viewModel.modeSetting.set(mvModeSetting);
        binding.tabLayout.addOnTabSelectedListener(new BydTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(BydTabLayout.Tab tab) {
                // Picking tab 1 on a song that cannot switch only shows a toast. After 500 ms on
                // the main thread, tab 0 is selected again, and nothing is stored or sent for tab
                // 1.
                if (tab.getPosition() == 1 && !MvPlayConsole.getInstance().getModeSwitchable().getValue()) {
                    ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.current_song_not_support_mode), Toast.LENGTH_LONG);
                    new Handler(Looper.getMainLooper()).postDelayed(this::resetToFirstTab, 500);
                } else {
                    // An accepted tab is stored and sent to the console. The switch is then
                    // checked again, so it becomes active when mode 1 is chosen.
                    viewModel.modeSetting.set(tab.getPosition());
                    SPUtils.getInstance().put("mv_mode_setting", tab.getPosition());
                    MvPlayConsole.getInstance().setMvMode(tab.getPosition());
                    setupDynamicBgSwitch();
                }
            }

            @Override
            public void onTabUnselected(BydTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(BydTabLayout.Tab tab) {

            }

            private void resetToFirstTab() {
                viewModel.modeSetting.set(0);
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
            }
        });
        // A value equal to modeSetting, such as the one a tap just sent through setMvMode, changes
        // nothing except the log.
        mvModeObserver = integer -> {
            if (integer != viewModel.modeSetting.get()) {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(integer));
                viewModel.modeSetting.set(integer);
                SPUtils.getInstance().put("mv_mode_setting", integer);
            }
            Logger3.debug("MvSettingModeFragment", "integer " + integer + " getSelectedTabPosition:" + binding.tabLayout.getSelectedTabPosition());
        };
        MvPlayConsole.getInstance().getMvMode().observeForever(mvModeObserver);
    }

    /**
     * Writes the same key as the switch listener in setupDynamicBgSwitch.
     */
    public static void onDynamicBgChanged(CompoundButton buttonView, boolean isChecked) {
        // 保存动态背景状态到SPUtils
        SPUtils.getInstance().put("mv_mode_setting_dynamic_bg", isChecked);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment that is destroyed before initData ran.
        if (mvModeObserver != null) {
            MvPlayConsole.getInstance().getMvMode().removeObserver(mvModeObserver);
        }
    }

}
