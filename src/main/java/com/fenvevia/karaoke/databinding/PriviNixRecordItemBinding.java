package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/**
 * Abstract binding for a song-record row. It holds eleven non-null views and the two bindable
 * variables that a generated subclass fills.
 */
public abstract class PriviNixRecordItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.fenvevia.widget.BydCheckBox checkBox;

    @NonNull
    public final com.fenvevia.karaoke.view.CollectLotteriesView collectLotteries;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView coverImage;

    @NonNull
    public final com.fenvevia.karaoke.view.KaraokeImageView karaokeImage;

    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView badgeImage;

    @NonNull
    public final com.fenvevia.karaoke.view.PLayImageView playImage;

    @NonNull
    public final com.fenvevia.karaoke.view.TopImageView topImage;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView moreImage;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * Bindable variables. This base class only stores them and never schedules a rebind when they
     * change.
     */
    @Bindable
    public com.fenvevia.karaoke.beans.KSingSongBean songBean;
    @Bindable
    public com.fenvevia.karaoke.fragment.MusicRecordViewModel viewModel;

    /**
     * The view references are final and assigned once here. _localFieldCount sets how many
     * observable slots the subclass may register.
     */
    public PriviNixRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.fenvevia.widget.BydCheckBox checkBox, com.fenvevia.karaoke.view.CollectLotteriesView collectLotteries, com.google.android.material.imageview.ShapeableImageView coverImage, com.fenvevia.karaoke.view.KaraokeImageView karaokeImage, android.widget.ImageView iconImage, com.google.android.material.imageview.ShapeableImageView badgeImage, com.fenvevia.karaoke.view.PLayImageView playImage, com.fenvevia.karaoke.view.TopImageView topImage, com.google.android.material.imageview.ShapeableImageView moreImage, android.widget.TextView titleText, android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.collectLotteries = collectLotteries;
        this.coverImage = coverImage;
        this.karaokeImage = karaokeImage;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.playImage = playImage;
        this.topImage = topImage;
        this.moreImage = moreImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
