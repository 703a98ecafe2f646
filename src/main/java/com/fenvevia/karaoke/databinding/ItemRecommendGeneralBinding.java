/*
 * Holds fixed references to the views of a recommended play-list card: three song rows indexed 0
 * to 2, an album image, a title and a card view. A subclass passes 12 views to the constructor,
 * which stores them once in final fields. The card also carries two bindables, the play list and
 * the view model, which are set after construction.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.beans.PlayListBean;
import com.fenvevia.karaoke.fragment.RecommendGeneralViewModel;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of a recommended play-list card: album image, title and three song rows.
 */
public abstract class ItemRecommendGeneralBinding extends ViewDataBinding {

    /**
     * The rows are fixed at three containers, and the suffix matches each container to its
     * singerText and songText.
     */
    @NonNull
    public final ConstraintLayout itemContainer0;

    @NonNull
    public final ConstraintLayout itemContainer1;

    @NonNull
    public final ConstraintLayout itemContainer2;

    @NonNull
    public final BydCardView cardView;

    @NonNull
    public final ShapeableImageView albumImage;

    /**
     * The singerText fields come as a group before the songText fields, and all six are TextViews,
     * so swapping a row's singer and song arguments still compiles.
     */
    @NonNull
    public final TextView singerText0;

    @NonNull
    public final TextView singerText1;

    @NonNull
    public final TextView singerText2;

    @NonNull
    public final TextView songText0;

    @NonNull
    public final TextView songText1;

    @NonNull
    public final TextView songText2;

    @NonNull
    public final TextView titleText;

    /**
     * Null after construction. This binding names the RecommendGeneralViewModel field mViewModel,
     * where ItemHotListBinding names the same type mRecommendViewModel.
     */
    @Bindable
    public PlayListBean mPlayList;

    @Bindable
    public RecommendGeneralViewModel mViewModel;

    /**
     * Takes the three base arguments and then 12 views.
     */
    public ItemRecommendGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout itemContainer0, ConstraintLayout itemContainer1,
            ConstraintLayout itemContainer2, BydCardView cardView, ShapeableImageView albumImage,
            TextView singerText0, TextView singerText1, TextView singerText2, TextView songText0,
            TextView songText1, TextView songText2, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer0 = itemContainer0;
        this.itemContainer1 = itemContainer1;
        this.itemContainer2 = itemContainer2;
        this.cardView = cardView;
        this.albumImage = albumImage;
        this.singerText0 = singerText0;
        this.singerText1 = singerText1;
        this.singerText2 = singerText2;
        this.songText0 = songText0;
        this.songText1 = songText1;
        this.songText2 = songText2;
        this.titleText = titleText;
    }
}
