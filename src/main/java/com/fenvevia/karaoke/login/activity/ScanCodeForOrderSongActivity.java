/*
 * Shows the scan-to-order QR screen. It asks the view model for a QR code as soon as data is
 * initialized, closes when finishEvent fires, and lets a tap on the container request a new code
 * after a failure.
 */
package com.fenvevia.karaoke.login.activity;

import android.view.View;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseActivity;
import com.fenvevia.karaoke.databinding.ActivityScancodeOrderSongBinding;

/**
 * @description 扫码点歌页面
 */
public class ScanCodeForOrderSongActivity extends BaseActivity<ActivityScancodeOrderSongBinding, ScanCodeForOrderSongViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_scancode_order_song;
    }

    // 布局中 ViewModel 变量的 BR id
    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public boolean isFullScreenTransition() {
        return true;
    }

    @Override
    public void initData() {
        viewModel.requestQrCode();
    }

    @Override
    public void initView() {
        viewModel.finishEvent.observe(this, obj -> onFinishEvent(obj));
        binding.container.setOnClickListener(v -> onOrderClick(v));
    }

    private void onFinishEvent(Object obj) {
        finish();
    }

    /**
     * Taps in the loading, ready or expired state do nothing. Only the failed state triggers a
     * fresh request, which resets the state to loading.
     */
    private void onOrderClick(View view) {
        if(viewModel.state.get() == ScanCodeForOrderSongViewModel.STATE_FAILED) {
            viewModel.requestQrCode();
        }
    }
}
