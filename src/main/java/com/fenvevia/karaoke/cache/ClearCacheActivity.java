/*
 * Shows the clear-cache confirmation as an activity and closes it once the user answers.
 * ClearCacheViewModel posts 1 or 0 into its resultEvent from the two button commands. initData
 * observes that event, and on 1 trims the download cache and shows a toast before finishing. A
 * click on the parent of the layout root also finishes the activity.
 */
package com.fenvevia.karaoke.cache;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseActivity;
import com.fenvevia.karaoke.databinding.ActivityClearCacheBinding;
import com.tencent.karaoke.download.cache.DownloadCacheManager;

import zenvivik.compat.ToastUtils;

public class ClearCacheActivity extends BaseActivity<ActivityClearCacheBinding, ClearCacheViewModel> {
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // resultEvent is a SingleLiveEvent, so this callback fires once per setValue and not again
        // when an observer re-attaches. Values other than 1 and 0 return early and leave the
        // activity open.
        viewModel.resultEvent.observe(this, result -> {
            switch (result){
                case 1:
                    //确认清理
                    try {
                        DownloadCacheManager.getInstance().trimSpace(true);
                    } catch (Exception e){
                    }
                    ToastUtils.showToast(Utils.getApp(), Utils.getApp().getString(R.string.clear_cache_done), Toast.LENGTH_LONG);
                    break;
                case 0:
                    break;
                default:
                    return;
            }
            finish();
        });
    }

    @Override
    public boolean isFullScreenTransition() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clear_cache;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setupClickListener();
    }

    @Override
    public int getVariableId() {
        // 8 is the only id that ActivityClearCacheBindingImpl.setVariable accepts for its
        // viewModel.
        return 8;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    // 点击弹窗外部区域时关闭
    public final void setupClickListener() {
        ViewGroup parentView = (ViewGroup) binding.getRoot().getParent();
        parentView.setOnClickListener(this::closeOnClick);
    }

    private void closeOnClick(View v) {
        finish();
    }
}
