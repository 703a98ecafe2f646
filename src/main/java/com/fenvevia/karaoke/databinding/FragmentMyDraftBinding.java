/*
 * Holds the public view references and the bindable view model for a draft list screen's binding.
 * A subclass locates the views, passes them in through the constructor, and drives them from the
 * view model.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMyDraftBinding extends ViewDataBinding {

    @NonNull public final com.fenvevia.karaoke.view.KaraokeImageView coverImage;

    @NonNull public final com.fenvevia.karaoke.view.KaraokeImageView headerImage;

    @NonNull public final ImageView emptyIcon;

    @NonNull public final com.fenvevia.widget.BydButton actionButton;

    @NonNull public final com.fenvevia.karaoke.view.KaraokeImageView avatarImage;

    @NonNull public final LinearLayout emptyLayout;

    @NonNull public final com.fenvevia.karaoke.view.LoadingView loadingView;

    @NonNull public final com.fenvevia.karaoke.view.NoNetView noNetView;

    @NonNull public final RecyclerView draftList;

    @NonNull public final TextView titleText;

    @NonNull public final TextView subtitleText;

    @NonNull public final TextView countText;

    /**
     * Set by FragmentMyDraftBindingImpl.setViewModel and read at the start of each executeBindings
     * pass; when it is null, the views receive default values.
     */
    @Bindable
    public com.fenvevia.karaoke.fragment.draft.MyDraftViewModel mViewModel;
    /**
     * _localFieldCount is the number of observable slots the subclass registers, and
     * FragmentMyDraftBindingImpl passes 5. Every view argument is stored unchanged, and the
     * annotations require each one to be non-null.
     */
    public FragmentMyDraftBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount
        ,com.fenvevia.karaoke.view.KaraokeImageView coverImage, com.fenvevia.karaoke.view.KaraokeImageView headerImage
        ,ImageView emptyIcon, com.fenvevia.widget.BydButton actionButton, com.fenvevia.karaoke.view.KaraokeImageView avatarImage
        ,LinearLayout emptyLayout, com.fenvevia.karaoke.view.LoadingView loadingView
        ,com.fenvevia.karaoke.view.NoNetView noNetView, RecyclerView draftList
        ,TextView titleText, TextView subtitleText, TextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.headerImage = headerImage;
        this.emptyIcon = emptyIcon;
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
        this.emptyLayout = emptyLayout;
        this.loadingView = loadingView;
        this.noNetView = noNetView;
        this.draftList = draftList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }
}
