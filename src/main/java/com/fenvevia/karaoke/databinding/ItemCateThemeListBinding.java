/*
 * Abstract base for a song row in a theme list: it holds seven view references plus the bindable
 * songInfo and CateThemeViewModel, which the Impl subclass's setters fill and its executeBindings
 * reads. The view references are final and assigned once in the constructor, so they stay valid
 * for the life of the binding.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.category.CateThemeViewModel;
import com.fenvevia.karaoke.view.PLayImageView;
import com.fenvevia.karaoke.view.TopImageView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

public abstract class ItemCateThemeListBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView imageCover;
    @NonNull
    public final TopImageView topImage;
    @NonNull
    public final ShapeableImageView imageAvatar;
    @NonNull
    public final PLayImageView playImage;
    @NonNull
    public final ShapeableImageView imageBadge;
    @NonNull
    public final TextView textSinger;
    @NonNull
    public final TextView textSongName;

    @Bindable
    public KgSongInfo songInfo;
    @Bindable
    public CateThemeViewModel viewModel;

    /**
     * Passes the binding component, root and observable slot count to ViewDataBinding, then stores
     * each view as given; the caller decides which mapped view goes into which field.
     */
    public ItemCateThemeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView imageCover, TopImageView topImage, ShapeableImageView imageAvatar, PLayImageView playImage, ShapeableImageView imageBadge, TextView textSinger, TextView textSongName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCover = imageCover;
        this.topImage = topImage;
        this.imageAvatar = imageAvatar;
        this.playImage = playImage;
        this.imageBadge = imageBadge;
        this.textSinger = textSinger;
        this.textSongName = textSongName;
    }
}
