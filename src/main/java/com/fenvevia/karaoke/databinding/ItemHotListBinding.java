/*
 * Holds fixed references to the views of a hot-list card, together with the play list and the view
 * model it binds. Each song row is made of nine views that share a numeric suffix, 0 to 2. The
 * fields are grouped by kind rather than by row: all itemCards, then all covers, and so on. A
 * subclass passes 29 views to the constructor, which stores each one once in a final field.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.beans.PlayListBean;
import com.fenvevia.karaoke.fragment.RecommendGeneralViewModel;
import com.fenvevia.karaoke.view.PLayImageView;
import com.fenvevia.karaoke.view.TopImageView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of a hot-list card: a title and three song rows (cover, badges, play and top views,
 * index, song and singer texts).
 */
public abstract class ItemHotListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout cardLayout;

    /**
     * There are exactly three rows, so a play list with more songs has no views here for a fourth
     * one.
     */
    @NonNull
    public final ConstraintLayout itemCard0;

    @NonNull
    public final ConstraintLayout itemCard1;

    @NonNull
    public final ConstraintLayout itemCard2;

    /**
     * Within each group the suffix gives the row: cover1, midiBadge1, playView1, topView1,
     * vipBadge1, indexText1, singerNameText1 and songNameText1 all belong to itemCard1.
     */
    @NonNull
    public final ShapeableImageView cover0;

    @NonNull
    public final ShapeableImageView cover1;

    @NonNull
    public final ShapeableImageView cover2;

    @NonNull
    public final ShapeableImageView midiBadge0;

    @NonNull
    public final ShapeableImageView midiBadge1;

    @NonNull
    public final ShapeableImageView midiBadge2;

    /**
     * playView fields are PLayImageView and topView fields are TopImageView; each group holds
     * three views of one type, so a misordered argument compiles unnoticed.
     */
    @NonNull
    public final PLayImageView playView0;

    @NonNull
    public final PLayImageView playView1;

    @NonNull
    public final PLayImageView playView2;

    @NonNull
    public final TopImageView topView0;

    @NonNull
    public final TopImageView topView1;

    @NonNull
    public final TopImageView topView2;

    @NonNull
    public final ShapeableImageView vipBadge0;

    @NonNull
    public final ShapeableImageView vipBadge1;

    @NonNull
    public final ShapeableImageView vipBadge2;

    @NonNull
    public final TextView indexText0;

    @NonNull
    public final TextView indexText1;

    @NonNull
    public final TextView indexText2;

    @NonNull
    public final TextView singerNameText0;

    @NonNull
    public final TextView singerNameText1;

    @NonNull
    public final TextView singerNameText2;

    @NonNull
    public final TextView songNameText0;

    @NonNull
    public final TextView songNameText1;

    @NonNull
    public final TextView songNameText2;

    /**
     * title is the only text outside the row groups and comes last in the constructor.
     */
    @NonNull
    public final TextView title;

    /**
     * Both bindables start as null after the constructor and are assigned afterwards.
     * mRecommendViewModel has the same type as ItemRecommendGeneralBinding's mViewModel, but a
     * different name.
     */
    @Bindable
    public PlayListBean mPlayList;

    @Bindable
    public RecommendGeneralViewModel mRecommendViewModel;

    /**
     * The three base arguments are followed by 29 views: cardLayout, then the nine row groups of
     * three each, then title.
     */
    public ItemHotListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout cardLayout, ConstraintLayout itemCard0, ConstraintLayout itemCard1,
            ConstraintLayout itemCard2, ShapeableImageView cover0, ShapeableImageView cover1,
            ShapeableImageView cover2, ShapeableImageView midiBadge0, ShapeableImageView midiBadge1,
            ShapeableImageView midiBadge2, PLayImageView playView0, PLayImageView playView1,
            PLayImageView playView2, TopImageView topView0, TopImageView topView1,
            TopImageView topView2, ShapeableImageView vipBadge0, ShapeableImageView vipBadge1,
            ShapeableImageView vipBadge2, TextView indexText0, TextView indexText1,
            TextView indexText2, TextView singerNameText0, TextView singerNameText1,
            TextView singerNameText2, TextView songNameText0, TextView songNameText1,
            TextView songNameText2, TextView title) {
        // Must be the first statement, since Java requires the super call before the field
        // assignments.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.itemCard0 = itemCard0;
        this.itemCard1 = itemCard1;
        this.itemCard2 = itemCard2;
        this.cover0 = cover0;
        this.cover1 = cover1;
        this.cover2 = cover2;
        this.midiBadge0 = midiBadge0;
        this.midiBadge1 = midiBadge1;
        this.midiBadge2 = midiBadge2;
        this.playView0 = playView0;
        this.playView1 = playView1;
        this.playView2 = playView2;
        this.topView0 = topView0;
        this.topView1 = topView1;
        this.topView2 = topView2;
        this.vipBadge0 = vipBadge0;
        this.vipBadge1 = vipBadge1;
        this.vipBadge2 = vipBadge2;
        this.indexText0 = indexText0;
        this.indexText1 = indexText1;
        this.indexText2 = indexText2;
        this.singerNameText0 = singerNameText0;
        this.singerNameText1 = singerNameText1;
        this.singerNameText2 = singerNameText2;
        this.songNameText0 = songNameText0;
        this.songNameText1 = songNameText1;
        this.songNameText2 = songNameText2;
        this.title = title;
    }
}
