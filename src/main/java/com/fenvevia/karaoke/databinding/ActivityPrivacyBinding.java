/*
 * Abstract base binding for the privacy screen, keeping the close icon, loading view, WebView and
 * frame for the concrete subclass and holding the bindable PrivacyViewModel that setViewModel
 * assigns.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.login.privacy.PrivacyViewModel;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {

    @Bindable
    public PrivacyViewModel viewModel;
    @androidx.annotation.NonNull
    public final com.fenvevia.karaoke.view.KaraokeImageView karaokeImage;
    @androidx.annotation.NonNull
    public final com.fenvevia.karaoke.view.LoadingView loadingView;
    @androidx.annotation.NonNull
    public final android.webkit.WebView webView;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frameLayout;

    /**
     * The subclass supplies the views from its bindings array, and localFieldCount goes to
     * ViewDataBinding as the number of watched observables.
     */
    public ActivityPrivacyBinding(Object bindingComponent, View root, int localFieldCount, com.fenvevia.karaoke.view.KaraokeImageView karaokeImage
    , com.fenvevia.karaoke.view.LoadingView loadingView, android.webkit.WebView webView
    , android.widget.FrameLayout frameLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.karaokeImage = karaokeImage;
        this.loadingView = loadingView;
        this.webView = webView;
        this.frameLayout = frameLayout;
    }
}
