/*
 * Holds fixed references to the views of the membership purchase page: the user card, the product
 * list, the QR image and the tip texts. It also holds a bindable MembershipPurchaseViewModel. A
 * subclass passes 12 views to the constructor, which stores each once in a final field.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.login.fragment.MembershipPurchaseViewModel;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of the membership purchase page: user card, product list and payment QR code.
 * protocolText and the tip texts carry ids only.
 */
public abstract class MembershipPurchaseFragmentBinding extends ViewDataBinding {

    @NonNull
    public final BydCardView cardView;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final NoNetView noNetView;

    /**
     * qrImage and avatarImage are both ShapeableImageView, so a swapped argument compiles without
     * complaint.
     */
    @NonNull
    public final ShapeableImageView qrImage;

    @NonNull
    public final RecyclerView productList;

    @NonNull
    public final TextView idText;

    @NonNull
    public final TextView protocolText;

    /**
     * In both the fields and the constructor, the tip texts come in the order tipText2, then
     * nickText, then tipText1 and tipText3. Follow that order, not the numbering.
     */
    @NonNull
    public final TextView tipText2;

    @NonNull
    public final TextView nickText;

    @NonNull
    public final TextView tipText1;

    @NonNull
    public final TextView tipText3;

    /**
     * Its type matches ItemVipMemberBinding's viewModel, so the page and its product cards can be
     * given one shared instance. It is null until assigned.
     */
    @Bindable
    public MembershipPurchaseViewModel mViewModel;

    /**
     * Takes the three base arguments and then 12 views, with no null checks.
     */
    public MembershipPurchaseFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, BydCardView cardView, ShapeableImageView avatarImage,
            LoadingView loadingView, NoNetView noNetView, ShapeableImageView qrImage,
            RecyclerView productList, TextView idText, TextView protocolText, TextView tipText2,
            TextView nickText, TextView tipText1, TextView tipText3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.avatarImage = avatarImage;
        this.loadingView = loadingView;
        this.noNetView = noNetView;
        this.qrImage = qrImage;
        this.productList = productList;
        this.idText = idText;
        this.protocolText = protocolText;
        this.tipText2 = tipText2;
        this.nickText = nickText;
        this.tipText1 = tipText1;
        this.tipText3 = tipText3;
    }
}
