/*
 * Holds the two fragment containers of a root layout and a bindable RootViewModel, which a
 * concrete subclass fills in.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.fenvevia.karaoke.main.RootViewModel;

public abstract class FragmentRootBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView topFragment, bottomFragment;

    public FragmentRootBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,FragmentContainerView topFragment, FragmentContainerView bottomFragment         ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.topFragment = topFragment;
        this.bottomFragment = bottomFragment;
    }

    /**
     * Set by the subclass's setViewModel before it requests a rebind.
     */
    @Bindable
    public RootViewModel mViewModel;
}
