/*
 * Runs the cross-device tip dialog as an activity that reacts to a shared link state and to button
 * results. initView subscribes a fixed observer to MvPlayConsole's link state with observeForever;
 * that observer switches between the open and close layouts and finishes on state 2. initData
 * routes resultEvent values to handleDialogAction. Because observeForever is not tied to the
 * lifecycle, the same observer instance is removed both on state 2 and in onDestroy. An EventBus
 * string can also close the dialog.
 */
package com.fenvevia.karaoke.crossdevice.dialog;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseActivity;
import com.fenvevia.karaoke.databinding.FragmentCrossDeviceTipDialogBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zenvivik.compat.CrossDeviceUtil;
import zenvivik.compat.KaraokeCrossDeviceManager;
import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;

public class CrossDeviceTipDialog extends BaseActivity<FragmentCrossDeviceTipDialogBinding, CrossDeviceDialogViewModel> {
    private static final String TAG = "KaraokeCrossDeviceTipDialog";

    /**
     * Kept as one final instance because removeObserver detaches only the exact object that was
     * passed to observeForever.
     */
    private final Observer<Integer> openStatusObserver = this::handleOpenStatus;

    @Override
    public void initView() {
        Logger3.debug(TAG,"initData");
        MvPlayConsole.getInstance().getLinkState().observeForever(
                openStatusObserver
        );
    }
    /**
     * For example, 0 shows openLayout and hides closeLayout, any value other than 0 or 2 does the
     * reverse, and 2 detaches the observer and finishes.
     */
    private void handleOpenStatus(Integer status) {
        Logger3.debug(TAG,"isOpenKaraokeAppIvi: " + status);
        if (status == 2) {
            MvPlayConsole.getInstance().getLinkState().removeObserver(openStatusObserver);
            finish();
        } else if (status == 0) {
            binding.openLayout.setVisibility(View.VISIBLE);
            binding.closeLayout.setVisibility(View.GONE);
        } else{
            binding.openLayout.setVisibility(View.GONE);
            binding.closeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        viewModel.resultEvent.observe(this, integer -> {
            handleDialogAction(integer);
        });
    }

    private void handleDialogAction(Integer action) {
        if (action == 0) {
            // 点击关闭弹窗
            finish();
            // Closes the whole app: every activity is finished, then the process exits with status
            // 0.
            ActivityUtils.finishAllActivities();
            System.exit(0);
        } else if (action == 1) {
            // 点击继续当前车端点歌
            MvPlayConsole.getInstance().setLinkState(0);
            KaraokeCrossDeviceManager.getInstance(getApplication()).startPolling();
        } else if (action == 2) {
            // 点击确认
            SPUtils.getInstance().put("cross_device_select_dialog_tip",binding.checkBox.isChecked());
            finish();
            KaraokeCrossDeviceManager.getInstance(getApplication()).startPolling();
            CrossDeviceUtil.notifyTransferDevice();

        } else if (action == 3) {
            //点击记住选择不再提示
            viewModel.showTip.set(false);
            SPUtils.getInstance().put("cross_device_select_dialog_tip",binding.checkBox.isChecked());
        }
    }

    @Override
    public boolean isFullScreenTransition() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cross_device_tip_dialog;
    }
    /**
     * 返回键不关闭弹窗，而是回到桌面
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the dialog stays open; the HOME intent sends the
        // user to the launcher instead.
        Logger3.debug(TAG, "onBackPressed");
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger3.debug(TAG,"onDestroy");
        MvPlayConsole.getInstance().getLinkState().removeObserver(openStatusObserver);
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveChangeApi(Object data) {
        Logger3.debug(TAG," receiveChangeApi " + data);
        // The Object parameter accepts any posted event type; only the exact string
        // finishCrossTipDialog closes the dialog.
        if (data instanceof String
                && String.valueOf(data).equals("finishCrossTipDialog")) {
            finish();
        }
    }
}
