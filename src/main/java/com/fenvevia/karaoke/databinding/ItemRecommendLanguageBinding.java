/*
 * Declares the play-list and view-model variables, plus the card, title and subtitle views, for a
 * language recommendation item. A subclass supplies the binding logic and passes the views through
 * the constructor, which stores them once in final fields.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.beans.PlayListBean;
import com.fenvevia.karaoke.fragment.RecommendGeneralViewModel;

public abstract class ItemRecommendLanguageBinding extends ViewDataBinding {
    @Bindable
    public PlayListBean mPlayList;
    @Bindable
    public RecommendGeneralViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observables a subclass
     * may register.
     */
    public ItemRecommendLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fenvevia.widget.BydCardView card
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    @NonNull
    public final com.fenvevia.widget.BydCardView card;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
}
