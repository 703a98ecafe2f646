/*
 * Declares the singer row. It holds two bindable values, a SearchSingerViewModel and a SingerBean,
 * plus four view references fixed at construction: the card, the root layout, the cover image and
 * the name text. The Impl subclass passes the views in from its mapped bindings array and binds
 * data to them in executeBindings.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.beans.SingerBean;
import com.fenvevia.karaoke.fragment.SearchSingerViewModel;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemSearchSinger37Binding extends ViewDataBinding {
    @Bindable
    public SearchSingerViewModel mViewModel;
    @Bindable
    public SingerBean mSinger;
    @NonNull
    public final BydCardView card;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ShapeableImageView cover;
    @NonNull
    public final TextView nameView;

    public ItemSearchSinger37Binding(Object _bindingComponent, View _root, int _localFieldCount
        , BydCardView card
        , ConstraintLayout rootLayout
        , ShapeableImageView cover
        , TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.rootLayout = rootLayout;
        this.cover = cover;
        this.nameView = nameView;
    }
}
