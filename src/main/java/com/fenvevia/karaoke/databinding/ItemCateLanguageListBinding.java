/*
 * Base type for a song row binding. It exposes the bindable KgSongInfo and CateLanguageViewModel
 * fields, plus final references to the card, the MIDI and VIP icons, the top and play image views,
 * the album cover, and the singer and song name text views. The implementation supplies these
 * views from its mapped binding array and fills the bindable fields through its setters.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.category.CateLanguageViewModel;
import com.fenvevia.karaoke.view.PLayImageView;
import com.fenvevia.karaoke.view.TopImageView;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

public abstract class ItemCateLanguageListBinding extends ViewDataBinding {
    @Bindable
    public KgSongInfo mSongInfo;
    @Bindable
    public CateLanguageViewModel mViewModel;
    @NonNull
    public final BydCardView cardView;
    @NonNull
    public final ShapeableImageView midiIcon;
    @NonNull
    public final TopImageView topImageView;
    @NonNull
    public final ShapeableImageView albumImage;
    @NonNull
    public final PLayImageView playImageView;
    @NonNull
    public final ShapeableImageView vipIcon;
    @NonNull
    public final TextView singerNameView;
    @NonNull
    public final TextView songNameView;
    /**
     * _localFieldCount is passed through to ViewDataBinding as the number of observable slots, and
     * each view is kept in a final field for the binding's lifetime.
     */
    public ItemCateLanguageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BydCardView cardView, ShapeableImageView midiIcon, TopImageView topImageView
        , ShapeableImageView albumImage, PLayImageView playImageView, ShapeableImageView vipIcon
        , TextView singerNameView, TextView songNameView
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.cardView = cardView;
        this.midiIcon = midiIcon;
        this.topImageView = topImageView;
        this.albumImage = albumImage;
        this.playImageView = playImageView;
        this.vipIcon = vipIcon;
        this.singerNameView = singerNameView;
        this.songNameView = songNameView;
    }
}
