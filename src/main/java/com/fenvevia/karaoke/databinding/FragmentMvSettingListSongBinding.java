/*
 * Declares the bindable mode and twelve typed view references for the song-list layout: two
 * ConstraintLayouts, an ImageView, three KaraokeImageView fields, a LinearLayout, two
 * RecyclerViews, a NestedScrollView and two TextViews. Instances come from a subclass that passes
 * the views to the constructor. The constructor only stores them, so nothing here binds data or
 * reacts to changes. Every view field is final and annotated non-null, so each reference is fixed
 * for the life of the binding.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.mv.playList.mode.MvSettingListSongMode;
import com.fenvevia.karaoke.view.KaraokeImageView;

public abstract class FragmentMvSettingListSongBinding extends ViewDataBinding {

    /**
     * Bindable property for the mode, read during binding; it stays null until a mode is assigned.
     */
    @Bindable
    public MvSettingListSongMode mMode;

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final KaraokeImageView favoriteButton;
    @NonNull
    public final KaraokeImageView shareButton;
    @NonNull
    public final KaraokeImageView moreButton;
    @NonNull
    public final LinearLayout actionBar;
    @NonNull
    public final RecyclerView songList;
    @NonNull
    public final RecyclerView relatedList;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;

    /**
     * _localFieldCount goes to ViewDataBinding and fixes how many observables a subclass can
     * register. Each view argument is stored as given, and the annotations expect none to be null.
     */
    public FragmentMvSettingListSongBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout contentLayout
        , ConstraintLayout headerLayout
        , ImageView coverImage
        , KaraokeImageView favoriteButton
        , KaraokeImageView shareButton
        , KaraokeImageView moreButton
        , LinearLayout actionBar
        , RecyclerView songList
        , RecyclerView relatedList
        , NestedScrollView scrollView
        , TextView titleText
        , TextView countText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.coverImage = coverImage;
        this.favoriteButton = favoriteButton;
        this.shareButton = shareButton;
        this.moreButton = moreButton;
        this.actionBar = actionBar;
        this.songList = songList;
        this.relatedList = relatedList;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.countText = countText;
    }
}
