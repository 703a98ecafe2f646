/*
 * Holds fixed references to the views of the pad song-platform page and its bindable
 * SongPlatformViewModel. A subclass supplies 15 views to the constructor, which assigns each once
 * to a final field. Fragment code reads the fields directly, and only mViewModel can change
 * afterwards.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.karaoke.fragment.SongPlatformViewModel;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;
import com.fenvevia.widget.BydCardView;
import com.fenvevia.widget.tab.BydTitleTab;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of the pad song platform: the user header, the cover cards, and the title tab over the
 * song pages (vpSongs).
 */
public abstract class FragmentPadSongplatformBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * avatarImage and coverImage are both ShapeableImageView and are separated only by vipIcon, so
     * a misordered argument still type-checks.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView vipIcon;

    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final LoadingView loadingView;

    /**
     * The cover cards come in the order vbCoverFour, vbCoverThree, vbCoverTwo, with noNetView
     * placed between Three and Two. Keep that order when editing the constructor.
     */
    @NonNull
    public final BydCardView vbCoverFour;

    @NonNull
    public final BydCardView vbCoverThree;

    @NonNull
    public final NoNetView noNetView;

    @NonNull
    public final BydCardView vbCoverTwo;

    /**
     * tabTitle is a BydTitleTab, and vpSongs is a ViewPager2 held as a separate field; this
     * binding itself does not connect the two.
     */
    @NonNull
    public final BydTitleTab tabTitle;

    @NonNull
    public final TextView songCountText;

    @NonNull
    public final TextView nickText;

    @NonNull
    public final TextView vipExpireText;

    @NonNull
    public final ViewPager2 vpSongs;

    /**
     * The constructor never assigns it, so it stays null until it is set after construction.
     */
    @Bindable
    public SongPlatformViewModel mViewModel;

    /**
     * Takes the three ViewDataBinding arguments and then 15 views, stored in the same order as the
     * fields.
     */
    public FragmentPadSongplatformBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout constraintLayout,
            ShapeableImageView avatarImage, ImageView vipIcon, ShapeableImageView coverImage,
            LoadingView loadingView, BydCardView vbCoverFour, BydCardView vbCoverThree,
            NoNetView noNetView, BydCardView vbCoverTwo, BydTitleTab tabTitle,
            TextView songCountText, TextView nickText, TextView vipExpireText, ViewPager2 vpSongs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.constraintLayout = constraintLayout;
        this.avatarImage = avatarImage;
        this.vipIcon = vipIcon;
        this.coverImage = coverImage;
        this.loadingView = loadingView;
        this.vbCoverFour = vbCoverFour;
        this.vbCoverThree = vbCoverThree;
        this.noNetView = noNetView;
        this.vbCoverTwo = vbCoverTwo;
        this.tabTitle = tabTitle;
        this.songCountText = songCountText;
        this.nickText = nickText;
        this.vipExpireText = vipExpireText;
        this.vpSongs = vpSongs;
    }
}
