/*
 * Declares the base binding for a music record list item. It holds eleven layout views as final
 * fields and two bindable variables, a KSingSongBean and a MusicRecordViewModel. Its constructor
 * hands the local observable count to ViewDataBinding and stores each view argument in its field
 * in the order given, so a subclass must pass the views in that order.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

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
    public final android.widget.ImageView msgRedPoint;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView songImage;

    @NonNull
    public final com.fenvevia.karaoke.view.PLayImageView songStartIv;

    @NonNull
    public final com.fenvevia.karaoke.view.TopImageView topImage;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView videoImage;

    @NonNull
    public final android.widget.TextView subTitle;

    @NonNull
    public final android.widget.TextView title;

    @Bindable
    public com.fenvevia.karaoke.beans.KSingSongBean mSongBean;
    @Bindable
    public com.fenvevia.karaoke.fragment.MusicRecordViewModel mViewModel;

    public PriviNixRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.fenvevia.widget.BydCheckBox checkBox, com.fenvevia.karaoke.view.CollectLotteriesView collectLotteries, com.google.android.material.imageview.ShapeableImageView coverImage, com.fenvevia.karaoke.view.KaraokeImageView karaokeImage, android.widget.ImageView msgRedPoint, com.google.android.material.imageview.ShapeableImageView songImage, com.fenvevia.karaoke.view.PLayImageView songStartIv, com.fenvevia.karaoke.view.TopImageView topImage, com.google.android.material.imageview.ShapeableImageView videoImage, android.widget.TextView subTitle, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.collectLotteries = collectLotteries;
        this.coverImage = coverImage;
        this.karaokeImage = karaokeImage;
        this.msgRedPoint = msgRedPoint;
        this.songImage = songImage;
        this.songStartIv = songStartIv;
        this.topImage = topImage;
        this.videoImage = videoImage;
        this.subTitle = subTitle;
        this.title = title;
    }
}
