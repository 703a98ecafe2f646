/*
 * Shows the user agreement or privacy policy in a WebView, chosen by the integer extra given to
 * start, and keeps its own page stack in the view model's urlHistory. onCreate reads the extra and
 * sets the window background, and initData then configures the WebView, loads the first page and
 * routes view model events to goBack. Link taps go through shouldOverrideUrlLoading, which may
 * swap URLs, open an email app or push pages onto urlHistory. Back presses pop that stack and
 * reload the new top, or finish when it empties. The loading view is hidden 500 ms after a page
 * finishes, or after 6 s at the latest.
 */
package com.fenvevia.karaoke.login.privacy;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.UnionWindowManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseActivity;
import com.fenvevia.karaoke.databinding.ActivityPrivacyBinding;

import zenvivik.compat.LanguageUiModeUtil;
import zenvivik.compat.ExecutorHolder;
import zenvivik.compat.Logger3;
import zenvivik.compat.ToastUtils;
import zenvivik.compat.UiStyleHelper;

//隐私政策

public class PrivacyActivity  extends BaseActivity<ActivityPrivacyBinding, PrivacyViewModel> {
    public final String tag = "PrivacyActivity";
    public String contentDescPrefix;
    /**
     * Stays -1 when the start extra is missing; loadInitialPage loads the privacy policy for 2 and
     * the user agreement for 1 and 3, and loads nothing for any other value.
     */
    public int protocolType = -1;

    public int loadState;

    // 启动Activity方法，供外部其他类使用
    public static void start(@NonNull Context context, int value) {
        // The value is read back in onCreate under the same key, so both places must use the same
        // key string.
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("key_protocol_value", value);
        context.startActivity(intent);
    }



    @Override
    public void initView() {

    }
     /**
      * Fed by the view model's protocolEvent; only 0 acts, and it behaves like a back press.
      */
     public final void onProtocolSelected(int value) {
        if(value==0) {
            goBack();
        }
    }

    //初始化数据
    @Override
    public void initData() {
        // setupWebView runs before loadInitialPage, so the first load already uses the client,
        // settings and listeners set there.
        Logger3.info(tag, "initView");
        setupWebView();
            loadInitialPage();
        binding.webView.setContentDescription(contentDescPrefix + getString(R.string.community_privacy_policy_tip));
        // Both observers are bound to this activity's lifecycle, so events from the view model
        // reach the activity only while it is active.
        viewModel.backEvent.observe(this, o -> goBack());
        viewModel.protocolEvent.observe(this, value -> onProtocolSelected(value));
    }


    @Override
    public boolean isFullScreenTransition() {
        return false;
    }

    //获取Id，xml中的Id

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    /**
     * 绑定ViewModel的id
     *
     * @return
     */
    @Override
    public int getVariableId() {
        return 8;
    }

    // 监听Activity的返回按钮点击事件，防止直接关闭
    @Override
    public void onBackPressed() {
        // Super is not called, so the activity closes only through the finish in goBack, once
        // urlHistory is empty.
        goBack();
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputed on every configuration change, such as a night-mode switch, so the colours
        // resolved from resources match the new configuration.
        applyWindowBackground();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The locale is applied before the base onCreate and before the getString calls below.
        LanguageUiModeUtil.applyLocaleToActivity(this, "PrivacyActivity onCreate");
        protocolType = getIntent().getIntExtra("key_protocol_value", -1);
        // finish only schedules closing, so onCreate still runs the base onCreate and the rest of
        // this method after the toast.
        if(protocolType ==-1){
            ToastUtils.show(getBaseContext(),getString(R.string.agreement_exception),1);
            finish();
        }
        super.onCreate(savedInstanceState);
        Logger3.debug(tag, "onCreate:value=" + protocolType);
        applyWindowBackground();
        loadState = 0;
    }

    public final void goBack() {
        // The top entry is the page on screen, so it is dropped first and the new top is reloaded
        // without being pushed again. Example: [A, B] becomes [A] and A loads, while [A] becomes
        // [] and the activity finishes. With night mode on, "x-light.html" reloads as
        // "x-night.html"; replace swaps every occurrence.
        if( viewModel.urlHistory.size()-1>=0) {
            viewModel.urlHistory.remove(viewModel.urlHistory.size() - 1);
        }
        if (viewModel.urlHistory.size() > 0) {
            String webUrl = viewModel.urlHistory.get(viewModel.urlHistory.size() - 1);
            Logger3.debug(tag, "goBack:webUrl:" + webUrl);
            if (viewModel.isNightMode.get() && webUrl.contains("light")) {
                webUrl = webUrl.replace("light", "night");
            }
            if (!viewModel.isNightMode.get() && webUrl.contains("night")) {
                webUrl = webUrl.replace("night", "light");
            }
            loadUrlAsync(webUrl);
        } else {
            finish();
        }
    }


    public final void loadInitialPage() {
        Logger3.debug(tag, "loadFirstWeb:value=" + protocolType);
        // When the history already holds entries, the top page is reloaded and nothing is pushed.
        // Otherwise the default loader runs, and it pushes its own URL.
        if (protocolType == 2) {//隐私政策
            if (viewModel.urlHistory.size() > 0) {
                loadUrlAsync(viewModel.urlHistory.get(viewModel.urlHistory.size() - 1));
            } else {
                loadPrivacyPolicy();
            }
        }
        if (protocolType == 1) {//用户协议
            if (viewModel.urlHistory.size() > 0) {
                loadUrlAsync(viewModel.urlHistory.get(viewModel.urlHistory.size() - 1));
            } else {
                loadUserProtocol();
            }
        }
        if (protocolType == 3) {
            if (viewModel.urlHistory.size() > 0) {
                loadUrlAsync(viewModel.urlHistory.get(viewModel.urlHistory.size() - 1));
            } else {
                loadUserProtocol();
            }
        }
    }
    /**
     * Reached only through loadUrlAsync, on the main thread.
     */
    private void loadUrl(String webUrl) {

        binding.webView.loadUrl(webUrl);
    }

    public void loadPrivacyPolicy() {
        // Returning early here also leaves urlHistory untouched.
        if (binding.webView == null) {
            return;
        }
        try {
            String webUrl = "https://privacy.qq.com/document/preview/2b5e3c9a36f6456eb2ef0bd85b813111";//隐私协议
            // The load is handed to the executor, but the URL is added to the history right away,
            // so it is already the top entry before the page appears.
            loadUrlAsync(webUrl);
            viewModel.urlHistory.add(webUrl);
        } catch (Exception e) {
            Logger3.debug(tag, "loadPrivacyPolicyUrl Exception:" + e.getMessage());
        }
    }
    public final void loadUrlAsync(@NonNull String webUrl) {
        Logger3.trace(tag, "loadUrlAfterConnectAidl" + webUrl);
        // WebView calls are passed to the main-thread executor from ExecutorHolder, so callers on
        // any thread can use this.
        ExecutorHolder.getInstance().getMainThreadExecutor().execute(() -> loadUrl(webUrl));
    }

    public void loadUserProtocol() {
        if (binding.webView == null) {
            return;
        }
        try {
            // Also reached from shouldOverrideUrlLoading when the register-protocol link is
            // tapped; each call pushes this URL again.
            String webUrl = "https://static-g1.kg.qq.com/gtimg/music/common/upload/forest/Tus4dnbJz7_6R3Fr/index.html";
            loadUrlAsync(webUrl);
            viewModel.urlHistory.add(webUrl);//用户协议
            String encodeUrl =webUrl;
            Logger3.debug(tag, "loadUserProtocolUrl encodeUrl:" + encodeUrl);

        } catch (Throwable e) {
            Logger3.debug(tag, "loadUserProtocolUrl Exception:" + e.getMessage());
        }
    }

    public void applyWindowBackground() {
        // On the fusion platform UI the window becomes transparent with a blurred background;
        // otherwise a fixed colour resource is used.
        if (UiStyleHelper.isFusionPlatformUi()) {
            try {
                ColorDrawable drawable = new ColorDrawable(getResources().getColor(android.R.color.transparent));
                getWindow().setBackgroundDrawable(drawable);
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams = UnionWindowManager.getInstance(this).setUnionWindowBackgroundBlur(layoutParams, true);
                getWindow().setAttributes(layoutParams);
            } catch (Throwable e) {
                Logger3.debug(tag, e.getMessage());
                getWindow().setBackgroundDrawableResource(R.drawable.island_notification_bg);
            }
        } else {
            getWindow().setBackgroundDrawableResource(R.color.privacy_window_bg);
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is stopped, cleared and destroyed before the base class's onDestroy, and
        // then detached from its parent if it still has one.
        if (binding != null && binding.webView != null) {
            binding.webView.stopLoading();
            binding.webView.clearCache(true);
            binding.webView.clearHistory();
            binding.webView.clearView();
            binding.webView.destroy();
            if (binding.webView.getParent() != null) {
                ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Logger3.info(tag, "onPause");
        super.onPause();
    }


    @Override
    public void onResume() {
        Logger3.info(tag, "onResume");
        super.onResume();
    }

    public final void setupWebView() {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger3.debug(tag, "onPageFinished:" + url);
                // Every finished page posts the same task again, so setWebViewVisible can run
                // several times; it only sets the same views each time.
                getHandler().postDelayed(visibilityTask, 500);
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger3.debug(tag, "onReceivedError 1:" + error.getDescription() + ",request:" + request.getUrl());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load of any page whose certificate fails, so such pages
                // never show.
                handler.cancel();  // 证书无效时停止加载
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                Logger3.debug(tag, "onRenderProcessGone:" + detail);
                // Reloads only if the crashed view is still this activity's WebView. Returning
                // true tells the WebView the crash was handled, so the app process keeps running.
                if (binding != null && binding.webView == view) {
                    view.reload();
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Logger3.debug(tag, "shouldOverrideUrlLoading:" + request.getUrl().toString());
                if (TextUtils.isEmpty(request.getUrl().toString())) {
                    return true;
                }
                if (request.getUrl().toString().startsWith("mailto:")) {
                    startEmailApp(request.getUrl().toString());
                    return true;
                }
                if (viewModel.urlReplacements.containsKey(request.getUrl().toString())) {
                    if ("https://s1.xmcdn.com/yx/xxm-hybrid-h5/last/dist/registerProtocolV4.html".equals(request.getUrl().toString())) {
                        loadUserProtocol();
                        return true;
                    } else {
                        view.loadUrl(viewModel.urlReplacements.get(request.getUrl().toString()));
                        viewModel.urlHistory.add(viewModel.urlReplacements.get(request.getUrl().toString()));
                    }
                } else {
                    view.loadUrl(request.getUrl().toString());
                    if (viewModel.redirectUrls.contains(request.getUrl().toString())) {
                        Logger3.debug(tag, "会重定向的链接：shouldOverrideUrlLoading:" + request.getUrl().toString());
                        return true;
                    }
                    if (!request.getUrl().toString().startsWith("http")) {
                        return true;
                    }
                    viewModel.urlHistory.add(request.getUrl().toString());
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are handed to an external app with ACTION_VIEW. The resolveActivity
                // check avoids starting an intent that no app can handle.
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        PrivacyActivity.this.startActivity(intent);
                    } else {
                        Logger3.debug(tag, "onDownloadStart no app can handle this intent");
                    }
                } catch (Exception e) {
                    Logger3.debug(tag, "onDownloadStart Exception:" + e.getMessage());
                }
            }
        });
        binding.webView.setLongClickable(false);
        // Consuming the long click stops the WebView's text selection and context menu.
        binding.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        binding.webView.setAnimation(null);
        // The same size is used for both the proportional and the fixed-width default fonts.
        int fontSize = 18;
        Logger3.trace(tag, "fontSize1=" + fontSize);
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDefaultFontSize(fontSize);
        settings.setDefaultFixedFontSize(fontSize);
        settings.setSupportZoom(false);
        // File access is off, but JavaScript, DOM storage and databases are on.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDatabaseEnabled(true);
        String ua = settings.getUserAgentString();
        // This later call replaces the LOAD_DEFAULT set above, so cached copies are used when
        // present and the network only when they are not.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Reveals the page after 6 s even if onPageFinished never fires, for example on a stalled
        // load.
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                PrivacyActivity.this.setWebViewVisible();
            }
        }, 6000);
    }


    public final void setWebViewVisible() {
        Logger3.debug(tag, "setWebViewVisible");
        if (binding != null) {
            binding.frameLayout.setVisibility(View.VISIBLE);
            if (binding.webView != null) {
                binding.webView.setContentDescription("协议列表网页|" + '纵'+ "向");
            }
        }
        if (binding != null) {
            // Clears the view model's loading flag as well as hiding the loading view directly.
            viewModel.loading.set(false);
            binding.loadingView.setVisibility(View.GONE);
        }
    }
    public void startEmailApp(String emailAddress) {
        if (TextUtils.isEmpty(emailAddress)) {
            return;
        }
        try {
            // ACTION_SENDTO with bare "mailto:" data limits the choice to email apps. The address
            // goes in EXTRA_EMAIL with the prefix removed, so "mailto:x" becomes "x".
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress.replace("mailto:", "")});
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Logger3.debug(tag, "startEmailApp failed: no email App installed");
            }
        } catch (Exception e) {
            Logger3.debug(tag, "startEmailApp error:" + e.getMessage());
        }
    }

    /**
     * A single shared instance, so every postDelayed in onPageFinished posts the same Runnable.
     */
    public final Runnable visibilityTask = new Runnable() {
        @Override
        public void run() {
            PrivacyActivity.this.setWebViewVisible();
        }
    };

}
