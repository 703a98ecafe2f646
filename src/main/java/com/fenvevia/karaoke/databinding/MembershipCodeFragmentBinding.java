/*
 * Declares the seven views and the view model variable for a membership code screen's binding. A
 * subclass maps the layout and passes the views to the constructor, which keeps them in final
 * fields beside the parent's root and observable count. mViewModel is left for the subclass's
 * setViewModel to fill.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.login.fragment.MembershipCodeViewModel;
import com.fenvevia.widget.BydButton;
import com.fenvevia.widget.BydCardView;
import com.fenvevia.widget.BydEditText;
import com.fenvevia.widget.BydTextInputLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class MembershipCodeFragmentBinding extends ViewDataBinding {

    @Bindable
    public MembershipCodeViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many local observable slots
     * the subclass may register; every view argument is expected non-null, as the field
     * annotations state.
     */
    public MembershipCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BydCardView cardView
        , BydEditText codeInput
        , ShapeableImageView avatarImage
        , TextView idText
        , BydTextInputLayout inputLayout
        , BydButton confirmButton
        , TextView nickText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.codeInput = codeInput;
        this.avatarImage = avatarImage;
        this.idText = idText;
        this.inputLayout = inputLayout;
        this.confirmButton = confirmButton;
        this.nickText = nickText;
    }

    // views
    @NonNull
    public final BydCardView cardView;
    @NonNull
    public final BydEditText codeInput;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final TextView idText;
    @NonNull
    public final BydTextInputLayout inputLayout;
    @NonNull
    public final BydButton confirmButton;
    @NonNull
    public final TextView nickText;
}
