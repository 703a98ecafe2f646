/*
 * Declares the abstract base for a song item. It holds final references to the seven child views
 * that the implementation pulls out of the mapped binding array, plus two bindable variables: the
 * KgSongInfo being shown and the CateAgeViewModel that supplies actions and display state. The
 * constructor only forwards the binding component, the root and the local observable count to
 * ViewDataBinding, then stores each view. The fields are public, so callers holding the binding
 * can reach the views directly.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.category.CateAgeViewModel;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

public abstract class ItemCateAgeListBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView coverImage;
    @NonNull
    public final com.fenvevia.karaoke.view.TopImageView topImage;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    @NonNull
    public final com.fenvevia.karaoke.view.PLayImageView playImage;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView cornerImage;
    /**
     * The song this item shows. A setter in the implementation assigns it and schedules a rebind.
     */
    @Bindable
    public KgSongInfo songInfo;
    @NonNull
    public final android.widget.TextView singerNameView;
    @Bindable
    public CateAgeViewModel viewModel;
    @NonNull
    public final android.widget.TextView songNameView;

    /**
     * Each view argument is stored as given, with no null check. The implementation passes them
     * cast from its bindings array.
     */
    public ItemCateAgeListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.imageview.ShapeableImageView coverImage, com.fenvevia.karaoke.view.TopImageView topImage, com.google.android.material.imageview.ShapeableImageView avatarImage, com.fenvevia.karaoke.view.PLayImageView playImage, com.google.android.material.imageview.ShapeableImageView cornerImage, android.widget.TextView singerNameView, android.widget.TextView songNameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.topImage = topImage;
        this.avatarImage = avatarImage;
        this.playImage = playImage;
        this.cornerImage = cornerImage;
        this.singerNameView = singerNameView;
        this.songNameView = songNameView;
    }

}
