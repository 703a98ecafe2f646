/*
 * Holds fixed references to the views of a singer's home page and its bindable
 * SingerHomePageViewModel. A subclass passes 18 views to the constructor, which stores each one
 * once in a final field. The refresh layout is typed as the library's SmartRefreshLayout, so any
 * subclass of it can fill that slot. Only viewModel remains mutable after construction.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.fragment.category.SingerHomePageViewModel;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of a singer's home page: header, landscape layout and the refreshable song list
 * (listLayout holds it).
 */
public abstract class FragmentSingerHomepageBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Five ConstraintLayouts in a row (headerLayout, constraintLayout, navBarLayout, listLayout,
     * landLayout) share one type, so their constructor order must match the field order exactly or
     * views get crossed.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ConstraintLayout navBarLayout;

    @NonNull
    public final ConstraintLayout listLayout;

    @NonNull
    public final ConstraintLayout landLayout;

    /**
     * Four ShapeableImageViews appear here: singerImage, landCoverImage, headerCoverImage and
     * singerAvatarImage. The last comes after the texts, so it is easy to misplace when editing.
     */
    @NonNull
    public final ShapeableImageView singerImage;

    /**
     * scrollTopImage and backImage are the two KaraokeImageView fields; they are adjacent and of
     * one type, so their order matters.
     */
    @NonNull
    public final KaraokeImageView scrollTopImage;

    @NonNull
    public final KaraokeImageView backImage;

    @NonNull
    public final ShapeableImageView landCoverImage;

    @NonNull
    public final ShapeableImageView headerCoverImage;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final NoNetView noNetView;

    @NonNull
    public final RecyclerView songRecyclerView;

    /**
     * The import makes this com.scwang.smart.refresh.layout.SmartRefreshLayout, not the app's own
     * class of the same simple name. The app's class extends the library one, so an instance of it
     * still fits this field.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView singerNameText;

    @NonNull
    public final TextView singerTitleText;

    @NonNull
    public final ShapeableImageView singerAvatarImage;

    /**
     * The constructor leaves it null; it has no m prefix, unlike the fragment bindings for the
     * collection and platform pages.
     */
    @Bindable
    public SingerHomePageViewModel viewModel;

    /**
     * Takes the three base arguments and then 18 views, assigned one by one with no null check.
     */
    public FragmentSingerHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, ConstraintLayout headerLayout,
            ConstraintLayout constraintLayout, ConstraintLayout navBarLayout,
            ConstraintLayout listLayout, ConstraintLayout landLayout,
            ShapeableImageView singerImage, KaraokeImageView scrollTopImage,
            KaraokeImageView backImage, ShapeableImageView landCoverImage,
            ShapeableImageView headerCoverImage, LoadingView loadingView, NoNetView noNetView,
            RecyclerView songRecyclerView, SmartRefreshLayout refreshLayout,
            TextView singerNameText, TextView singerTitleText,
            ShapeableImageView singerAvatarImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.headerLayout = headerLayout;
        this.constraintLayout = constraintLayout;
        this.navBarLayout = navBarLayout;
        this.listLayout = listLayout;
        this.landLayout = landLayout;
        this.singerImage = singerImage;
        this.scrollTopImage = scrollTopImage;
        this.backImage = backImage;
        this.landCoverImage = landCoverImage;
        this.headerCoverImage = headerCoverImage;
        this.loadingView = loadingView;
        this.noNetView = noNetView;
        this.songRecyclerView = songRecyclerView;
        this.refreshLayout = refreshLayout;
        this.singerNameText = singerNameText;
        this.singerTitleText = singerTitleText;
        this.singerAvatarImage = singerAvatarImage;
    }
}
