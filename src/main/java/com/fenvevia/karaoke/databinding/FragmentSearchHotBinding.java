/*
 * Holds typed references to the search-hot layout's views, plus its bindable view model, so
 * callers use fields instead of view lookups. A concrete subclass fills every view field once, in
 * the constructor, from the slots mapBindings produced, and then drives those views from the view
 * model. The view fields are final and non-null; mViewModel is the one mutable field.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSearchHotBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final com.fenvevia.karaoke.view.KaraokeImageView searchBtn;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchHistoryRecycleView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchHotSongRecycleView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchRecommendRecycleView;

    @NonNull
    public final android.widget.TextView searchRecommendTitle;

    @NonNull
    public final android.widget.TextView searchSongDesc;

    @NonNull
    public final android.widget.TextView searchSuggestTitle;

    /**
     * FragmentSearchHotBindingImpl.setViewModel assigns this field, sets its dirty bit and
     * notifies id 8.
     */
    @Bindable
    public com.fenvevia.karaoke.fragment.SearchHotViewModel mViewModel;

    public FragmentSearchHotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.fenvevia.karaoke.view.KaraokeImageView searchBtn
        , androidx.recyclerview.widget.RecyclerView searchHistoryRecycleView
        , androidx.recyclerview.widget.RecyclerView searchHotSongRecycleView
        , androidx.recyclerview.widget.RecyclerView searchRecommendRecycleView
        , android.widget.TextView searchRecommendTitle
        , android.widget.TextView searchSongDesc
        , android.widget.TextView searchSuggestTitle
        ) {
        // The base class sizes its table of observable slots from _localFieldCount, which is 7 for
        // FragmentSearchHotBindingImpl.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.searchBtn = searchBtn;
        this.searchHistoryRecycleView = searchHistoryRecycleView;
        this.searchHotSongRecycleView = searchHotSongRecycleView;
        this.searchRecommendRecycleView = searchRecommendRecycleView;
        this.searchRecommendTitle = searchRecommendTitle;
        this.searchSongDesc = searchSongDesc;
        this.searchSuggestTitle = searchSuggestTitle;
    }
}
