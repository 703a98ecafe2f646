/*
 * Debug screen that shows the MQTT connection state and device identifiers, and switches between
 * test and production environments. Changing the switch stores the new flag, shows a toast and
 * exits the app three seconds later. A runnable that posts itself again refreshes the MQTT status
 * text every three seconds. A resultEvent code of 0 pops this fragment.
 */
package com.fenvevia.karaoke.fragment;

import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentTestBinding;
import com.fenvevia.karaoke.interconnection.MqttService;

import java.util.concurrent.TimeUnit;

import zenvivik.compat.IdAuthenticationManager;
import zenvivik.compat.DeviceInfoUtils;
import zenvivik.compat.ExecutorHolder;
import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.InterconnectionUtils;
import zenvivik.compat.Logger3;

public class TestFragment extends BaseFragment<FragmentTestBinding, TestViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }


    @Override
    public void initListeners() {
        viewModel.resultEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                // Only code 0 closes this screen; any other code is ignored.
                if (code == 0) {
                    FragmentNavigator.popFragmentSafely(TestFragment.this);
                }
            }
        });

        // 初始化环境切换开关
        final Switch switchEnv = binding.switchEnv;
        // Checked means production, so the switch shows the inverse of the test flag.
        switchEnv.setChecked(!IdAuthenticationManager.isTestEnv());
        
        switchEnv.setOnCheckedChangeListener((buttonView, isChecked) -> 
            switchEnvAndRestart(buttonView, isChecked)
        );

        // 初始化MQTT状态显示
        final TextView textIsMqttConnect = binding.mqttConnectText;
        textIsMqttConnect.post(new Runnable() {
            @Override
            public void run() {
                textIsMqttConnect.setText(MqttService.isClientConnected() ? "是" : "否");
                // Posting itself again on the same view repeats this check every 3000 ms.
                textIsMqttConnect.postDelayed(this, 3000L);
            }
        });

        // 设置设备信息
        binding.vinText.setText(DeviceInfoUtils.getAutoVin());
        binding.vidText.setText(InterconnectionUtils.vid);
    }

    /**
     * Stores is_test_env as the inverse of isChecked, logs and toasts the choice, then schedules
     * the app exit 3 seconds later on the shared scheduled executor. E.g. turning the switch on
     * stores false and announces production.
     */
    private void switchEnvAndRestart(CompoundButton buttonView, boolean isChecked) {
        // 反转环境设置（开关开启表示生产环境）
        SPUtils.getInstance().put("is_test_env", !isChecked);
        
        // 输出调试信息
        Logger3.debug(tag, "KEY_IS_TEST_ENV " + SPUtils.getInstance().getBoolean("is_test_env"));
        
        // 显示Toast提示
        String message = "已切换" + (isChecked ? "生产环境" : "测试环境") + "，3秒后重启";
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
        
        // 延迟退出应用
        ExecutorHolder.getInstance().getScheduledExecutor().schedule(
                AppUtils::exitApp, 
                3L, 
                TimeUnit.SECONDS
        );
    }
}
