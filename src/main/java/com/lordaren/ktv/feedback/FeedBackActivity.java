/*
 * Shows a feedback QR code. On creation it builds FeedbackParams from the SDK identity values,
 * hands them to FeedbackConfig, then asks FeedbackQrUrl for a URL. That callback can fire more
 * than once: first with the full URL, then with a shortened one. Each URL goes through
 * FeedbackQrHelper.resolveQrUrl and is drawn on the UI thread only when it differs from the last
 * one shown. The feedback id fetch is reset on create and cancelled on destroy.
 */
package com.lordaren.ktv.feedback;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.lordaren.ktv.api.KtvSdk;
import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.config.KtvSdkManager;
import com.lordaren.ktv.feedback.model.FeedbackParams;
import com.lordaren.ktv.feedback.business.FeedbackConfig;
import com.lordaren.ktv.feedback.feedbackid.FeedbackIdFetcher;
import com.lordaren.ktv.feedback.logcat.FeedbackQrHelper;
import com.lordaren.ktv.feedback.treehole.FeedbackQrUrl;
import com.lordaren.ktv.network.core.SDKToken;
import com.lordaren.ktv.qrcode.QRCodeView;

public class FeedBackActivity extends AppCompatActivity {

    private QRCodeView qrCodeView;
    private String qrContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        FeedbackParams feedbackParams = new FeedbackParams(
                KtvSdk.INSTANCE.getSdkImei(),
                SDKToken.INSTANCE.getSDKOpenId(),
                KtvSdkManager.getInstance().getAppId(),
                KtvSdkManager.getInstance().getQua()
        );
        // The provider must be set before requestQrCode, because FeedbackUrlBuilder reads
        // FeedbackConfig's text values while it builds the query.
        FeedbackConfig.INSTANCE.setProvider(feedbackParams);
        qrCodeView = findViewById(R.id.feedbackQRCode);
        requestQrCode();
        FeedbackIdFetcher.INSTANCE.reset();
    }

    private void requestQrCode() {
        FeedbackQrUrl.buildFeedbackUrl(url -> showQrCode(url));
    }

    private void showQrCode(String url) {
        String qrUrl = FeedbackQrHelper.resolveQrUrl(url);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips redrawing when the same URL arrives again, as when shortening comes back
                // empty and the full URL is reported a second time. qrContent is read and written
                // only inside this UI-thread runnable.
                if (!TextUtils.equals(qrUrl, qrContent)) {
                    qrCodeView.setUri(qrUrl);
                }
                qrContent = qrUrl;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FeedbackIdFetcher.INSTANCE.cancelFetch();
    }
}
