/*
 * Shows an ordering QR code and replaces it after it has been scanned. initView asks the view
 * model for a code, and initData ties the view model's events to showing the code, showing a
 * failure state, refreshing and closing. When an EventBus event reports a scan whose param matches
 * the key parsed from the shown code's URL, the activity starts a refresh, which requests a new
 * code.
 */
package com.fenvevia.karaoke.fragment;

import android.graphics.Bitmap;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseActivity;
import com.fenvevia.karaoke.beans.EventString;
import com.fenvevia.karaoke.databinding.ActivityScanBinding;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.net.URL;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zenvivik.compat.Logger3;
import zenvivik.compat.QrCodeUtil;
import zenvivik.compat.UrlQueryParser;

public class ScanActivity extends BaseActivity<ActivityScanBinding, ScanViewModel> {

    /**
     * Value of the key query parameter of the shown code; compared with the param of scan events
     * to tell whether this code was used.
     */
    public String qrKey;

    @Override
    public boolean isFullScreenTransition() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    /**
     * Runs on the main thread; only an EventString with option QrCodeScannedEvent and a param
     * equal to qrKey counts, so events for other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveQrCodeScanned(Object event) {
        Logger3.verbose(className, "receive qrCode scanned event: " + event);
        if (event instanceof EventString) {
            EventString eventString = (EventString) event;
            if ("QrCodeScannedEvent".equals(eventString.getOption()) && Objects.equals(eventString.getParam(), qrKey)) {
                // The used key is dropped before the refresh, and showQrCode sets the next one.
                qrKey = "";
                viewModel.refreshEvent.clearValue();
            }
        }
    }

    @Override
    public void initView() {
        viewModel.requestQrCode();
    }

    @Override
    public void initData() {

        viewModel.closeEvent.observe(this, this::onCloseRequested);

        viewModel.qrCodeEvent.observe(this, this::showQrCode);

        viewModel.qrErrorEvent.observe(this, this::onQrLoadFailed);

        viewModel.refreshEvent.observe(this, this::onQrRefresh);
    }

    /**
     * Refresh order: reset the message and loading flag, start the loading view rotating, then
     * request a new code; showQrCode stops the rotation once the code arrives.
     */
    private void onQrRefresh(Object o) {
        viewModel.messageResId.set(R.string.scan_to_order);
        viewModel.loading.set(false);
        binding.qrLoadingView.setRotate(true, 0);
        viewModel.requestQrCode();
    }

    private void onQrLoadFailed(Object unused) {
        binding.qrLoadingView.setRotate(false, 8);
        viewModel.loading.set(true);
        viewModel.messageResId.set(R.string.scan_loading);
    }

    private void showQrCode(String qrCodeString) {
        // 解析出URL中的key值
        try {
            URL url = new URL(qrCodeString);
            Map<?, ?> paramMap = UrlQueryParser.parse(url.getQuery());
            qrKey = (String) paramMap.get("key");
        } catch (Exception e) {
            Logger3.info(className, "parse qrCodeString failed == " + e);
        }
        // Encodes the string with error correction level Q and shows the bitmap.
        Bitmap bitmap = QrCodeUtil.encodeQrWithLevel(qrCodeString, 240, 7, ErrorCorrectionLevel.Q);
        binding.shapeableImage.setImageBitmap(bitmap);
        binding.qrLoadingView.setRotate(false, 8);
    }

    private void onCloseRequested(Object ignored) {
        finish();
    }
}
