/*
 * Holds fixed references to the views of one VIP product card and binds both a VipProductBean and
 * the MembershipPurchaseViewModel. A subclass passes nine views to the constructor, which stores
 * them once. The two bindables stay unset until assigned afterwards.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.beans.VipProductBean;
import com.fenvevia.karaoke.login.fragment.MembershipPurchaseViewModel;

/**
 * Views of one VIP product card; saleGroup and noSaleGroup switch between the sale and the
 * plain price layout.
 */
public abstract class ItemVipMemberBinding extends ViewDataBinding {

    /**
     * Each Group is a ConstraintLayout helper that sets the visibility of its referenced views
     * together, so showing one group and hiding the other switches the whole price layout at once.
     */
    @NonNull
    public final Group saleGroup;

    @NonNull
    public final Group noSaleGroup;

    @NonNull
    public final TextView goodsDescText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView payText;

    /**
     * priceLabelText, salePriceText and priceText are adjacent TextViews; keep their constructor
     * order, or the prices land in the wrong views.
     */
    @NonNull
    public final TextView priceLabelText;

    @NonNull
    public final TextView salePriceText;

    @NonNull
    public final TextView priceText;

    /**
     * backgroundView is typed as plain View, so only generic View calls such as background or
     * selection state apply to it.
     */
    @NonNull
    public final View backgroundView;

    /**
     * Neither bindable is assigned by the constructor, so both are null until set.
     */
    @Bindable
    public VipProductBean productBean;

    @Bindable
    public MembershipPurchaseViewModel viewModel;

    /**
     * Takes the three base arguments and then nine views.
     */
    public ItemVipMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Group saleGroup, Group noSaleGroup, TextView goodsDescText, TextView titleText,
            TextView payText, TextView priceLabelText, TextView salePriceText, TextView priceText,
            View backgroundView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saleGroup = saleGroup;
        this.noSaleGroup = noSaleGroup;
        this.goodsDescText = goodsDescText;
        this.titleText = titleText;
        this.payText = payText;
        this.priceLabelText = priceLabelText;
        this.salePriceText = salePriceText;
        this.priceText = priceText;
        this.backgroundView = backgroundView;
    }
}
