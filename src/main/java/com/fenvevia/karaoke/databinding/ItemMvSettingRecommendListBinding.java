/*
 * Abstract data-binding holder for one recommend-list row. It declares the same eight views as the
 * favourite and history rows, and two bindable inputs, mSongMode and mSongInfo. The constructor
 * only stores the view references it is given and forwards the binding component, root view and
 * local observable count to ViewDataBinding.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.mv.playList.mode.MvSettingListSongMode;
import com.fenvevia.karaoke.view.PLayImageView;
import com.fenvevia.karaoke.view.TopImageView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

public abstract class ItemMvSettingRecommendListBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView albumImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView midiIcon;

    /**
     * Song mode for the row; this class declares no setter for it and does not mark it dirty.
     */
    @Bindable
    public MvSettingListSongMode mSongMode;

    /**
     * Song shown by the row; like mSongMode, it has no setter here that would trigger a rebind.
     */
    @Bindable
    public KgSongInfo mSongInfo;

    @NonNull
    public final PLayImageView playImageView;

    @NonNull
    public final TextView songNameText;

    @NonNull
    public final AppCompatTextView singerNameText;

    @NonNull
    public final TopImageView topImageView;

    @NonNull
    public final ShapeableImageView vipIcon;

    /**
     * Views arrive already cast from the binding array; _localFieldCount is passed straight
     * through to ViewDataBinding.
     */
    public ItemMvSettingRecommendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                ConstraintLayout rootLayout, TopImageView topImageView,
                                                ShapeableImageView albumImage, ShapeableImageView vipIcon,
                                                ShapeableImageView midiIcon, PLayImageView playImageView,
                                                TextView songNameText, AppCompatTextView singerNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.topImageView = topImageView;
        this.albumImage = albumImage;
        this.vipIcon =vipIcon;
        this.midiIcon = midiIcon;
        this.playImageView = playImageView;
        this.songNameText = songNameText;
        this.singerNameText = singerNameText;

    }

}
