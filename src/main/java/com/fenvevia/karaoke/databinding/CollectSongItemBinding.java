/*
 * Stores the widgets of one collection-list row so they can be reached without lookups. The
 * constructor receives the views and the observable count from a concrete subclass and keeps them
 * as given. The song and the view model are declared @Bindable, so a subclass can report their
 * changes through the binding's property callbacks and schedule a rebind.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.beans.KSingSongBean;
import com.fenvevia.karaoke.fragment.MyCollectionViewModel;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.fenvevia.karaoke.view.PLayImageView;
import com.fenvevia.karaoke.view.TopImageView;
import com.fenvevia.widget.BydCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base binding for one row in the collection list. It holds the row's views plus two bindable
 * variables, mSong and mViewModel.
 */
public abstract class CollectSongItemBinding extends ViewDataBinding {

    @NonNull
    public final BydCheckBox checkBox;
    @NonNull
    public final ShapeableImageView midiIcon;
    @NonNull
    public final KaraokeImageView collectButton;
    @NonNull
    public final ShapeableImageView albumImage;
    @NonNull
    public final PLayImageView playButton;
    @NonNull
    public final TopImageView topButton;
    @NonNull
    public final ShapeableImageView vipIcon;
    @NonNull
    public final TextView singerName;
    @NonNull
    public final TextView musicName;
    /**
     * Each row carries its own song bean, so a reused row is rebound by assigning a new value
     * here.
     */
    @Bindable
    public KSingSongBean mSong;
    /**
     * The row keeps a reference to the list's view model alongside its song.
     */
    @Bindable
    public MyCollectionViewModel mViewModel;

    public CollectSongItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BydCheckBox checkBox
        , ShapeableImageView midiIcon
        , KaraokeImageView collectButton
        , ShapeableImageView albumImage
        , PLayImageView playButton
        , TopImageView topButton
        , ShapeableImageView vipIcon
        , TextView singerName
        , TextView musicName
        ) {
        // ViewDataBinding sizes its observable-listener slots from _localFieldCount. The view
        // arguments are stored without null checks, so each one is whatever the subclass found in
        // the layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.midiIcon = midiIcon;
        this.collectButton = collectButton;
        this.albumImage = albumImage;
        this.playButton = playButton;
        this.topButton = topButton;
        this.vipIcon = vipIcon;
        this.singerName = singerName;
        this.musicName = musicName;
    }

}
