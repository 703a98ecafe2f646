/*
 * Holds typed references to the views of the collected-songs page, plus the view model the layout
 * binds to. A concrete subclass of this abstract type finds every view and passes each one into
 * the constructor. The constructor stores each view once in a final field, so the references stay
 * fixed for the life of the binding. Fragments read these fields directly. Only mViewModel changes
 * after construction; it is declared @Bindable, so it belongs to the binding's change-notification
 * properties.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.fragment.MyCollectionViewModel;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;
import com.fenvevia.widget.BydButton;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of the collected-songs page, in the order the Impl passes them. Views with ids only keep
 * the names they have on the play-record page, which uses the same ids.
 */
public abstract class FragmentMyCollectionBinding extends ViewDataBinding {

    /**
     * The list opens with three ConstraintLayouts (loadingTube, headerLayout, noDataTube).
     * Neighbouring parameters share a type, so swapping two of them in the constructor call still
     * compiles but silently stores the wrong view.
     */
    @NonNull
    public final ConstraintLayout loadingTube;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout noDataTube;

    @NonNull
    public final CoordinatorLayout contentLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * btnRemoveUnavailable, btnDelete, btnExitEdit and btnSelectAll are all ShapeableImageView
     * rather than button types, so only View and ImageView methods apply to them.
     */
    @NonNull
    public final ShapeableImageView btnRemoveUnavailable;

    @NonNull
    public final KaraokeImageView navigateBack;

    @NonNull
    public final ImageView navigateHeaderImg;

    @NonNull
    public final ShapeableImageView btnDelete;

    /**
     * toggleMode is the only BydButton this binding holds.
     */
    @NonNull
    public final BydButton toggleMode;

    @NonNull
    public final ShapeableImageView btnExitEdit;

    @NonNull
    public final ShapeableImageView btnSelectAll;

    @NonNull
    public final ConstraintLayout headerAvatar;

    @NonNull
    public final LinearLayout noLoginLayout;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final BydCardView cardView;

    /**
     * navigateTitle is typed as a BydCardView, not a TextView, so text calls cannot be made on it
     * directly; pageTitle is the page-title text view here.
     */
    @NonNull
    public final BydCardView navigateTitle;

    @NonNull
    public final NoNetView noNetView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Six TextViews close the list in this order: shareText, pageTitle, tvDelete, tvPlay,
     * tvSelectedCount, collectionCount. The constructor's parameters must keep this same order.
     */
    @NonNull
    public final TextView shareText;

    @NonNull
    public final TextView pageTitle;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvPlay;

    @NonNull
    public final TextView tvSelectedCount;

    @NonNull
    public final TextView collectionCount;

    /**
     * The constructor never assigns this field, so it is null until someone sets it afterwards;
     * code that reads it earlier must handle null.
     */
    @Bindable
    public MyCollectionViewModel mViewModel;

    public FragmentMyCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout loadingTube, ConstraintLayout headerLayout,
            ConstraintLayout noDataTube, CoordinatorLayout contentLayout,
            CollapsingToolbarLayout collapsingToolbarLayout,
            ShapeableImageView btnRemoveUnavailable, KaraokeImageView navigateBack,
            ImageView navigateHeaderImg, ShapeableImageView btnDelete, BydButton toggleMode,
            ShapeableImageView btnExitEdit, ShapeableImageView btnSelectAll,
            ConstraintLayout headerAvatar, LinearLayout noLoginLayout, LoadingView loadingView,
            BydCardView cardView, BydCardView navigateTitle, NoNetView noNetView,
            RecyclerView recyclerView, TextView shareText, TextView pageTitle, TextView tvDelete,
            TextView tvPlay, TextView tvSelectedCount, TextView collectionCount) {
        // Must come first as the super call; localFieldCount tells ViewDataBinding how many
        // observable values this binding will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingTube = loadingTube;
        this.headerLayout = headerLayout;
        this.noDataTube = noDataTube;
        this.contentLayout = contentLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.btnRemoveUnavailable = btnRemoveUnavailable;
        this.navigateBack = navigateBack;
        this.navigateHeaderImg = navigateHeaderImg;
        this.btnDelete = btnDelete;
        this.toggleMode = toggleMode;
        this.btnExitEdit = btnExitEdit;
        this.btnSelectAll = btnSelectAll;
        this.headerAvatar = headerAvatar;
        this.noLoginLayout = noLoginLayout;
        this.loadingView = loadingView;
        this.cardView = cardView;
        this.navigateTitle = navigateTitle;
        this.noNetView = noNetView;
        this.recyclerView = recyclerView;
        this.shareText = shareText;
        this.pageTitle = pageTitle;
        this.tvDelete = tvDelete;
        this.tvPlay = tvPlay;
        this.tvSelectedCount = tvSelectedCount;
        this.collectionCount = collectionCount;
    }
}
