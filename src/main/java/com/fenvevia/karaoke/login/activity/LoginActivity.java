/*
 * Shows a login QR code that LoginViewModel fetches, and keeps its image, spinner, status text and
 * refresh click in step with the view model's events. initView starts the first QR request.
 * initData subscribes to the view model events, the mic-mute LiveData and the protocol checkbox,
 * and wires the click-to-refresh handler. The mic-mute observer and the property callback are
 * registered without a lifecycle owner, so onDestroy removes both by hand. A back press or action
 * -1 ends every activity and the process.
 */
package com.fenvevia.karaoke.login.activity;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseActivity;
import com.fenvevia.karaoke.databinding.ActivityMyLoginBinding;
import com.fenvevia.karaoke.login.privacy.PrivacyActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zenvivik.compat.DensityUtils;
import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.UiStyleHelper;

public class LoginActivity extends BaseActivity<ActivityMyLoginBinding, LoginViewModel> {

    public Observable.OnPropertyChangedCallback propertyChangedCallback;

    /**
     * Kept in a field so the instance removed in onDestroy is the same one passed to
     * observeForever; a new method reference would not match it.
     */
    private final Observer<Boolean> loginStateObserver = this::onLoginStateChanged;

    @Override
    public boolean isFullScreenTransition() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_login;
    }

    /**
     * Back leaves the whole app rather than returning to an earlier screen: every activity is
     * finished and then System.exit(0) ends the process.
     */
    @Override
    public void onBackPressed() {
        finish();
        ActivityUtils.finishAllActivities();
        System.exit(0);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public void initView() {
        // 拉取二维码
        viewModel.requestQrCode();
    }

    /**
     * Because the parameter is Object, this method receives every EventBus post on the main
     * thread. Only the exact String "finishLoginActivity" closes the screen; other objects are
     * just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveChangeApi(Object object) {
        Logger3.debug(className, " receiveChangeApi " + object);
        if (object instanceof String) {
            if ("finishLoginActivity".equals((String) object)) {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        viewModel.protocolAgreed.removeOnPropertyChangedCallback(propertyChangedCallback);
        MvPlayConsole.getInstance().getMicMute().removeObserver(loginStateObserver);
        // Drops everything still posted to this activity's handler before the base class tears
        // down.
        getHandler().removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // ========== ViewModel 事件订阅 ==========

    @Override
    public void initData() {
        // 登录成功
        viewModel.loginSuccessEvent.observe(this, obj -> onLoginSuccess(obj));

        // 二维码 Bitmap
        viewModel.qrBitmapEvent.observe(this, new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap bitmap) {
                // A null bitmap comes from a failed request or a non-zero error_code. The layout
                // becomes clickable so the user can retry, and the spinner shows only once the
                // protocol is agreed.
                if (bitmap == null) {
                    Logger3.debug("initView Bitmap==null", String.valueOf(bitmap == null));
                    Logger3.debug("initView Agreed", String.valueOf(viewModel.protocolAgreed.get()));
                    if (viewModel.protocolAgreed.get()) {
                        viewModel.loading.set(true);
                        binding.qrLoadingView.setRotate(false, View.VISIBLE);
                    } else {
                        binding.qrLoadingView.setRotate(false, View.GONE);
                    }
                    binding.qrLayout.setClickable(true);
                    viewModel.statusTextId.set(R.string.hint_login_view_maybe_not_net);
                } else {
                    viewModel.loading.set(false);
                    binding.qrImage.setImageBitmap(bitmap);
                    binding.qrLayout.setClickable(false);
                    viewModel.statusTextId.set(R.string.please_scan_code);
                }
            }
        });

        // MIC 静音状态
        MvPlayConsole.getInstance().getMicMute().observeForever(loginStateObserver);

        // action 事件
        viewModel.actionEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer result) {
                // Unboxing means a null value would throw here. 1 and 2 come through
                // actionDispatcher, -1 comes from exitDispatcher, and other values are ignored.
                switch (result) {
                    case 1:
                        openPrivacyFirstPage();
                        break;
                    case 2:
                        openPrivacySecondPage();
                        break;
                    case -1:
                        finish();
                        ActivityUtils.finishAllActivities();
                        System.exit(0);
                        break;
                }
            }
        });

        // 二维码过期
        viewModel.expiredEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only the image changes; polling continues in the view model and clickability is
                // left as it was.
                binding.qrImage.setImageResource(R.drawable.bg_qrcode_expired);
            }
        });

        // 协议勾选变化
        propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The tip shows only when the protocol is agreed and the view model holds a code.
                // qrCode is null before the first successful request and after a failed one.
                boolean protocolShowOrHide;
                if (viewModel.protocolAgreed.get()) {
                    protocolShowOrHide = viewModel.qrCode != null;
                } else {
                    protocolShowOrHide = false;
                }
                binding.qrTipText.setVisibility(protocolShowOrHide ? View.VISIBLE : View.GONE);
            }
        };
        viewModel.protocolAgreed.addOnPropertyChangedCallback(propertyChangedCallback);

        // 二维码点击刷新
        binding.qrLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger3.debug(className, "qrCodeClicked");
                // Refresh clicks do nothing until the protocol checkbox is agreed.
                if (!viewModel.protocolAgreed.get()) {
                    Logger3.info("protocolAgreed false");
                    return;
                }
                // These two checks only log; neither stops a second refresh from being scheduled.
                if (binding.qrLoadingView.getVisibility() == View.VISIBLE) {
                    Logger3.info("is loading visible");
                }
                if (binding.qrLoadingView.isRotating) {
                    Logger3.info("is loading now");
                }
                viewModel.statusTextId.set(R.string.status_loading_qr);
                // The request starts 2000 ms after the click, posted on the clicked view, while
                // the status text and spinner switch to loading at once.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewModel.requestQrCode();
                    }
                }, 2000);
                viewModel.loading.set(true);
                binding.qrLoadingView.setRotate(true, View.VISIBLE);
                // Clicks are disabled only if the loading view reports it is not rotating after
                // setRotate(true, ...); otherwise the layout stays clickable.
                if (binding.qrLoadingView.isRotating) {
                    Logger3.info("is loading now2");
                } else {
                    binding.qrLayout.setClickable(false);
                }
            }
        });

        adjustLayoutSizes();
    }

    /**
     * The mic-mute value from MvPlayConsole is copied unchanged into the view model's loggedIn
     * flag.
     */
    private void onLoginStateChanged(Boolean micMute) {
        viewModel.loggedIn.set(micMute);
    }

    public final void openPrivacyFirstPage() {
        PrivacyActivity.start(this, 1);
    }

    public final void openPrivacySecondPage() {
        PrivacyActivity.start(this, 2);
    }

    // ========== 登录结果处理 ==========

    private void onLoginSuccess(Object isSuccess) {
        // The argument is unused. FinishRunnable runs 1500 ms later on the main looper through a
        // new Handler, not the activity's getHandler().
        new Handler(Looper.getMainLooper()).postDelayed(new FinishRunnable(this), 1500);
    }

    /**
     * Runs only on device types UiStyleHelper accepts: it sets the image height to 360 dp and the
     * QR layout to 120 by 120 dp.
     */
    public final void adjustLayoutSizes() {
        if (UiStyleHelper.isSupportedDeviceType()) {
            FrameLayout.LayoutParams ivCodeScanParams = (FrameLayout.LayoutParams) binding.karaokeImage.getLayoutParams();
            ivCodeScanParams.height = DensityUtils.dp(this, 360);
            binding.karaokeImage.setLayoutParams(ivCodeScanParams);

            ViewGroup.LayoutParams qrLayoutParams = binding.qrLayout.getLayoutParams();
            qrLayoutParams.width = DensityUtils.dp(this, 120);
            qrLayoutParams.height = DensityUtils.dp(this, 120);

        }

    }
}
