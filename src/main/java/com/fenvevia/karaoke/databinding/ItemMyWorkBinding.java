/*
 * Declares what every binding of the my-work row shares: the @Bindable user content and view model
 * variables, and seven view fields that the constructor assigns once. ItemMyWorkBindingImpl
 * inflates the layout, passes the views it finds here in parameter order, and supplies the binding
 * logic.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.beans.UserGeneratedContentBean;
import com.fenvevia.karaoke.fragment.work.MyWorkViewModel;

public abstract class ItemMyWorkBinding extends ViewDataBinding {
    @Bindable
    public UserGeneratedContentBean mUserContent;
    @Bindable
    public MyWorkViewModel mViewModel;

    /**
     * _localFieldCount passes straight to ViewDataBinding as the number of observables the
     * subclass may register; the view arguments must arrive in this parameter order.
     */
    public ItemMyWorkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fenvevia.widget.BydCheckBox checkBox
        , com.fenvevia.widget.BydCardView cardView
        , com.google.android.material.imageview.ShapeableImageView coverImage
        , com.google.android.material.imageview.ShapeableImageView overlayImage
        , android.widget.TextView playCountText
        , android.widget.TextView statusText
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.cardView = cardView;
        this.coverImage = coverImage;
        this.overlayImage = overlayImage;
        this.playCountText = playCountText;
        this.statusText = statusText;
        this.titleText = titleText;
    }
    @NonNull
    public final com.fenvevia.widget.BydCheckBox checkBox;
    @NonNull
    public final com.fenvevia.widget.BydCardView cardView;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView coverImage;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView overlayImage;
    @NonNull
    public final android.widget.TextView playCountText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView titleText;
}
