/*
 * Declares the four views and the two bindable variables of the recommended-singer row.
 * ItemSearchSingerRecommend37BindingImpl maps the views, passes them in through this constructor,
 * and reads mSinger and mViewModel when binding.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ItemSearchSingerRecommend37Binding extends androidx.databinding.ViewDataBinding {
@NonNull
    public final com.fenvevia.widget.BydCardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView coverImage;
    @NonNull
    public final android.widget.TextView nameView;
    /**
     * This is written by setSinger in the subclass, which also marks the rebind bit; assigning the
     * field directly schedules no rebind.
     */
    @Bindable
    public com.fenvevia.karaoke.beans.SingerBean mSinger;
    @Bindable
    public com.fenvevia.karaoke.fragment.SearchSingerViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass may watch; the subclass
     * passes 1.
     */
    public ItemSearchSingerRecommend37Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fenvevia.widget.BydCardView cardView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.google.android.material.imageview.ShapeableImageView coverImage
        , android.widget.TextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);






        this.cardView = cardView;



        this.rootLayout = rootLayout;



        this.coverImage = coverImage;



        this.nameView = nameView;


    }

}
