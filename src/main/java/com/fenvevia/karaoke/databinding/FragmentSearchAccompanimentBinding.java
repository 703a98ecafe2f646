/*
 * Holds typed references to the views of a search screen: a refreshable list area with two
 * RecyclerViews, a message text, loading and no-network views, and an included empty-state layout.
 * It also holds a bindable SearchAccompanimentViewModel. A concrete subclass finds the views and
 * fills these fields through the constructor.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.fragment.SearchAccompanimentViewModel;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSearchAccompanimentBinding extends ViewDataBinding {
    /**
     * A nested binding for the included empty layout rather than a plain view.
     */
    @NonNull
    public final EmptyLayoutBinding emptyLayout;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final NoNetView noNetView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final RecyclerView recyclerView, secondRecyclerView;

    /**
     * The parameter order differs from the field order, so a subclass must pass the views in
     * exactly this sequence.
     */
    public FragmentSearchAccompanimentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,EmptyLayoutBinding emptyLayout
        , ConstraintLayout rootLayout
        , LoadingView loadingView,NoNetView noNetView
        , RecyclerView recyclerView, RecyclerView secondRecyclerView
        , SmartRefreshLayout refreshLayout,TextView messageText        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.emptyLayout = emptyLayout;
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.noNetView = noNetView;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.refreshLayout = refreshLayout;
        this.messageText = messageText;
    }

    /**
     * The only mutable state; the subclass's setter writes it before requesting a rebind.
     */
    @Bindable
    public SearchAccompanimentViewModel mViewModel;
}
