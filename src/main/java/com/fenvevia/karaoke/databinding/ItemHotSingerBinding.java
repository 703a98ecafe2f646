/*
 * Declares the binding base for a hot-singer item: it exposes the root ConstraintLayout and the
 * card view and holds the singer and view model variables that ItemHotSingerBindingImpl binds.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.beans.SingerBean;
import com.fenvevia.karaoke.fragment.HotSingerViewModel;

public abstract class ItemHotSingerBinding extends ViewDataBinding {

    @Bindable
    public SingerBean mSinger;
    @Bindable
    public HotSingerViewModel mViewModel;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.fenvevia.widget.BydCardView cardView;

    /**
     * _localFieldCount is forwarded unchanged; the subclass passes 0 because it registers no
     * observable.
     */
    public ItemHotSingerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.fenvevia.widget.BydCardView cardView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
    }

}
