package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.beans.KSingSongBean;
import com.fenvevia.karaoke.fragment.MyCollectionViewModel;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.fenvevia.karaoke.view.PLayImageView;
import com.fenvevia.karaoke.view.TopImageView;
import com.fenvevia.widget.BydCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base binding for one row in the collection list. It holds the row's views plus two bindable
 * variables, song and viewModel.
 */
public abstract class CollectSongItemBinding extends ViewDataBinding {

    @NonNull
    public final BydCheckBox checkBox;
    @NonNull
    public final ShapeableImageView thumbImage;
    @NonNull
    public final KaraokeImageView karaokeImage;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final PLayImageView playImage;
    @NonNull
    public final TopImageView topImage;
    @NonNull
    public final ShapeableImageView badgeImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView artistText;
    /**
     * The song shown in this row. Each bound row has its own value.
     */
    @Bindable
    public KSingSongBean song;
    /**
     * The list's model. It can be the same object for every row.
     */
    @Bindable
    public MyCollectionViewModel viewModel;

    /**
     * The subclass passes in the views it found in the inflated row, in this parameter order.
     */
    public CollectSongItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BydCheckBox checkBox
        , ShapeableImageView thumbImage
        , KaraokeImageView karaokeImage
        , ShapeableImageView avatarImage
        , PLayImageView playImage
        , TopImageView topImage
        , ShapeableImageView badgeImage
        , TextView titleText
        , TextView artistText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.thumbImage = thumbImage;
        this.karaokeImage = karaokeImage;
        this.avatarImage = avatarImage;
        this.playImage = playImage;
        this.topImage = topImage;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.artistText = artistText;
    }

}
