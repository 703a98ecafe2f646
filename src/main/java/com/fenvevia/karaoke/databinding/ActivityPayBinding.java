/*
 * Abstract base binding for the pay screen layout, holding the four views that the concrete
 * binding resolves from the inflated layout and the bindable PayKaraokeViewModel that the
 * subclass's setViewModel assigns.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.login.activity.PayKaraokeViewModel;

public abstract class ActivityPayBinding extends ViewDataBinding {

    @Bindable
    public PayKaraokeViewModel viewModel;
    @androidx.annotation.NonNull
    public final com.fenvevia.karaoke.view.KaraokeImageView karaokeImage;
    @androidx.annotation.NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frameLayout;
    @androidx.annotation.NonNull
    public final com.fenvevia.widget.tab.BydTitleTab titleTab;

    /**
     * Stores the views handed in by the subclass after passing localFieldCount, the number of
     * observable fields the subclass watches, to ViewDataBinding.
     */
    public ActivityPayBinding(Object bindingComponent, View root, int localFieldCount, com.fenvevia.karaoke.view.KaraokeImageView karaokeImage
    , androidx.viewpager2.widget.ViewPager2 viewPager, android.widget.FrameLayout frameLayout
    , com.fenvevia.widget.tab.BydTitleTab titleTab
    ) {
        super(bindingComponent, root, localFieldCount);
        this.karaokeImage = karaokeImage;
        this.viewPager = viewPager;
        this.frameLayout = frameLayout;
        this.titleTab = titleTab;
    }
}
