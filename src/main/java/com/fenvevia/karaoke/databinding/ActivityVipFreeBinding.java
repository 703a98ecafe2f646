/*
 * Holds the view references and the bindable viewModel for the free-VIP-count layout. A concrete
 * subclass locates the five views and passes them in, together with its observable count.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.login.activity.VipFreeCountViewModel;
import com.fenvevia.widget.BydButton;

public abstract class ActivityVipFreeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintContainer;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final BydButton primaryButton;
    @NonNull
    public final BydButton secondaryButton;
    @NonNull
    public final TextView countText;
    @Bindable
    public VipFreeCountViewModel viewModel;

    public ActivityVipFreeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintContainer
        , ImageView badgeImage
        , BydButton primaryButton
        , BydButton secondaryButton
        , TextView countText
        ) {
        // ViewDataBinding sizes its listener slots from the local field count, so the count must
        // cover the subclass's registration indexes.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintContainer = constraintContainer;
        this.badgeImage = badgeImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.countText = countText;
    }

}
