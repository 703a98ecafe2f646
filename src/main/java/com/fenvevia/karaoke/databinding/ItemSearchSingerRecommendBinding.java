/*
 * Holds the views and bindable variables of the recommended-singer item.
 * ItemSearchSingerRecommendBindingImpl supplies the views in index order, sets mSinger and
 * mViewModel through its setters, and reads them in executeBindings.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ItemSearchSingerRecommendBinding extends androidx.databinding.ViewDataBinding {
/**
 * The view fields are final and are set once in the constructor from the views that mapBindings
 * found.
 */
@NonNull
    public final com.fenvevia.widget.BydCardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView coverImage;
    @NonNull
    public final android.widget.TextView nameView;
    @Bindable
    public com.fenvevia.karaoke.beans.SingerBean mSinger;
    /**
     * Setting this field directly, instead of through setViewModel, marks no dirty bit and
     * schedules no rebind.
     */
    @Bindable
    public com.fenvevia.karaoke.fragment.SearchSingerViewModel mViewModel;

    public ItemSearchSingerRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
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
