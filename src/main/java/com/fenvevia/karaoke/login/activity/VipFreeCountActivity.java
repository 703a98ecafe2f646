/*
 * Shows a VIP trial screen that counts down and then closes itself. onCreate posts
 * countdownRunnable one second out, and each run lowers the view model's remainingSeconds by one
 * and posts itself again. A run that finds zero finishes the activity, and onDestroy removes any
 * pending run. The screen also closes on the view model's finishEvent, and on one device type the
 * container and badge are enlarged.
 */
package com.fenvevia.karaoke.login.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseActivity;
import com.fenvevia.karaoke.databinding.ActivityVipFreeBinding;

import zenvivik.compat.DensityUtils;
import zenvivik.compat.Logger3;
import zenvivik.compat.UiStyleHelper;

/**
 * VIP体验页面
 */
public class VipFreeCountActivity extends BaseActivity<ActivityVipFreeBinding, VipFreeCountViewModel> {
    public int remainingSeconds = 5;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_free;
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

    }


    @Override
    public void initView() {
        viewModel.finishEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                finish();
            }
        });
        adjustLayoutParams();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model starts at 5, so runs at seconds 1 through 5 count down to 0 and the run
        // at second 6 finishes. The screen lasts about six seconds.
        getHandler().postDelayed(countdownRunnable, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending run stops the chain, so no tick touches the view model after
        // destroy.
        getHandler().removeCallbacks(countdownRunnable);
    }

    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            Logger3.d("VipFreeCountActivity", "runnable--->");
            if (viewModel.remainingSeconds.get() == 0) {
                finish();
            } else {
                viewModel.remainingSeconds.set(viewModel.remainingSeconds.get() - 1);
                getHandler().postDelayed(countdownRunnable, 1000);
            }
        }
    };

    public final void adjustLayoutParams() {
        // Sizes are given in dp and converted for this screen's density before they are applied.
        if (UiStyleHelper.isDeviceTypeTwo()) {
            ViewGroup.LayoutParams params = binding.constraintContainer.getLayoutParams();
            // 该机型使用更大的布局尺寸
            params.height = DensityUtils.dpToPx(this, 371);
            binding.constraintContainer.setLayoutParams(params);

            ViewGroup.LayoutParams badgeParams = binding.badgeImage.getLayoutParams();
            badgeParams.height = DensityUtils.dpToPx(this, 228);
            badgeParams.width = DensityUtils.dpToPx(this, 306);
        }
    }
}
