/*
 * Base binding of the play-record page: the constructor stores each of its 26 views in a public
 * final field once, and the MusicRecordViewModel sits in the bindable mViewModel field for a
 * subclass to bind against. Code holding the binding reaches views through these fields directly.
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

import com.fenvevia.karaoke.fragment.MusicRecordViewModel;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;
import com.fenvevia.widget.BydButton;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of the play-record page, in the order the Impl passes them. The edit-mode image buttons,
 * headerLayout, contentLayout and noLoginLayout carry ids only and are driven by the fragment.
 */
public abstract class FragmentMusicRecordBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout clCurPlaying;

    /**
     * Its type, androidx.coordinatorlayout.widget.CoordinatorLayout, is where Jetify's table sends
     * android/support/design/widget/CoordinatorLayout, so a jetified library and this page share
     * one class.
     */
    @NonNull
    public final CoordinatorLayout contentLayout;

    /**
     * Material's CollapsingToolbarLayout; Jetify's table has no entry for it, only AppBarLayout
     * from that package.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * First of five ShapeableImageViews, which differ only by constructor position.
     */
    @NonNull
    public final ShapeableImageView btnRemoveUnavailable;

    @NonNull
    public final KaraokeImageView ivHeaderIcon;

    @NonNull
    public final ShapeableImageView btnCollect;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final ShapeableImageView btnDelete;

    @NonNull
    public final BydButton btClearAll;

    @NonNull
    public final ShapeableImageView btnExitEdit;

    @NonNull
    public final ShapeableImageView btnSelectAll;

    /**
     * The fourth ConstraintLayout parameter, declared after the image buttons rather than with
     * clContainer, headerLayout and clCurPlaying.
     */
    @NonNull
    public final ConstraintLayout clEdit;

    @NonNull
    public final LinearLayout noLoginLayout;

    @NonNull
    public final LoadingView loadingView;

    /**
     * Same type as cvMusic; position alone separates them.
     */
    @NonNull
    public final BydCardView cardView;

    @NonNull
    public final BydCardView cvMusic;

    @NonNull
    public final NoNetView noNetView;

    /**
     * androidx.recyclerview.widget.RecyclerView, the name that Jetify maps
     * android/support/v7/widget/RecyclerView to.
     */
    @NonNull
    public final RecyclerView containerRecyclerView;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvEditAction;

    @NonNull
    public final TextView tvCardTitle;

    @NonNull
    public final TextView tvCardSubtitle;

    @NonNull
    public final TextView tvSelectedCount;

    /**
     * Last of six TextViews, and the final constructor argument.
     */
    @NonNull
    public final TextView tvCount;

    /**
     * Named mViewModel, unlike the viewModel fields of ActivityMyLoginBinding and
     * FragmentCrossDeviceTipDialogBinding, so code moving between them must use the right name.
     */
    @Bindable
    public MusicRecordViewModel mViewModel;

    /**
     * Views map to fields by position only: four ConstraintLayouts, five ShapeableImageViews, two
     * BydCardViews and six TextViews share types, so swapped arguments still compile and bind the
     * wrong view.
     */
    public FragmentMusicRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clContainer, ConstraintLayout headerLayout,
            ConstraintLayout clCurPlaying, CoordinatorLayout contentLayout,
            CollapsingToolbarLayout collapsingToolbarLayout,
            ShapeableImageView btnRemoveUnavailable, KaraokeImageView ivHeaderIcon,
            ShapeableImageView btnCollect, ImageView ivRefresh, ShapeableImageView btnDelete,
            BydButton btClearAll, ShapeableImageView btnExitEdit, ShapeableImageView btnSelectAll,
            ConstraintLayout clEdit, LinearLayout noLoginLayout, LoadingView loadingView,
            BydCardView cardView, BydCardView cvMusic, NoNetView noNetView,
            RecyclerView containerRecyclerView, TextView tvTip, TextView tvEditAction,
            TextView tvCardTitle, TextView tvCardSubtitle, TextView tvSelectedCount,
            TextView tvCount) {
        // _localFieldCount sizes the observer slots that ViewDataBinding keeps for observable
        // sources.
        super(_bindingComponent, _root, _localFieldCount);
        this.clContainer = clContainer;
        this.headerLayout = headerLayout;
        this.clCurPlaying = clCurPlaying;
        this.contentLayout = contentLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.btnRemoveUnavailable = btnRemoveUnavailable;
        this.ivHeaderIcon = ivHeaderIcon;
        this.btnCollect = btnCollect;
        this.ivRefresh = ivRefresh;
        this.btnDelete = btnDelete;
        this.btClearAll = btClearAll;
        this.btnExitEdit = btnExitEdit;
        this.btnSelectAll = btnSelectAll;
        this.clEdit = clEdit;
        this.noLoginLayout = noLoginLayout;
        this.loadingView = loadingView;
        this.cardView = cardView;
        this.cvMusic = cvMusic;
        this.noNetView = noNetView;
        this.containerRecyclerView = containerRecyclerView;
        this.tvTip = tvTip;
        this.tvEditAction = tvEditAction;
        this.tvCardTitle = tvCardTitle;
        this.tvCardSubtitle = tvCardSubtitle;
        this.tvSelectedCount = tvSelectedCount;
        this.tvCount = tvCount;
    }
}
