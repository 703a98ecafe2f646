/*
 * Abstract data-binding base for the song platform layout. It keeps the bound
 * SongPlatformViewModel and thirteen final views, which a generated subclass pulls out of its
 * mapped view array and hands to the constructor. The subclass decides which views get binding
 * expressions. This class only stores the references, so they stay fixed for the life of the
 * binding.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.karaoke.fragment.SongPlatformViewModel;
import com.fenvevia.karaoke.view.FrameLayoutForViewPager2;
import com.fenvevia.karaoke.view.InfiniteCarouselIndicator;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;
import com.fenvevia.karaoke.view.SmartRefreshLayout;
import com.fenvevia.widget.BydCardView;
import com.fenvevia.widget.tab.BydTitleTab;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentSongplatformBinding extends ViewDataBinding {

    /**
     * The subclass's setViewModel writes this field and also flags a rebind; assigning the field
     * directly sets no dirty bit, so the views would not refresh by themselves.
     */
    @Bindable
    public SongPlatformViewModel mViewModel;

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final BydCardView cardView1;
    @NonNull
    public final FrameLayoutForViewPager2 viewPagerFrame;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final BydCardView cardView4;
    @NonNull
    public final BydCardView cardView3;
    @NonNull
    public final NoNetView noNetView;
    @NonNull
    public final InfiniteCarouselIndicator carouselIndicator;
    @NonNull
    public final BydCardView cardView2;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final BydTitleTab titleTab;
    @NonNull
    public final ViewPager2 viewPager1;
    @NonNull
    public final ViewPager2 viewPager2;

    public FragmentSongplatformBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , BydCardView cardView1, FrameLayoutForViewPager2 viewPagerFrame, LoadingView loadingView, BydCardView cardView4, BydCardView cardView3, NoNetView noNetView, InfiniteCarouselIndicator carouselIndicator, BydCardView cardView2, SmartRefreshLayout refreshLayout, BydTitleTab titleTab, ViewPager2 viewPager1, ViewPager2 viewPager2
    ) {
        // _localFieldCount sizes the observer slots that updateRegistration uses; the song
        // platform subclass passes 3, one per observable it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.cardView1 = cardView1;
        this.viewPagerFrame = viewPagerFrame;
        this.loadingView = loadingView;
        this.cardView4 = cardView4;
        this.cardView3 = cardView3;
        this.noNetView = noNetView;
        this.carouselIndicator = carouselIndicator;
        this.cardView2 = cardView2;
        this.refreshLayout = refreshLayout;
        this.titleTab = titleTab;
        this.viewPager1 = viewPager1;
        this.viewPager2 = viewPager2;
    }
}
