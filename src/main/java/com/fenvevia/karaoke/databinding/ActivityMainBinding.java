/*
 * Declares the view references for the main layout (the root layout, a placeholder status text and
 * a loading animation) plus the bindable MainViewModel. ActivityMainBindingImpl fills them from
 * its bindings array.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.main.MainViewModel;
import com.fenvevia.karaoke.view.LoadingView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    //根布局
    @NonNull
    public final FrameLayout rootLayout;
    //占位提示
    @NonNull
    public final TextView statusText;
    //加载动画
    @NonNull
    public final LoadingView loadingView;
    @Bindable
    public MainViewModel viewModel;

    /**
     * localFieldCount is forwarded to ViewDataBinding; the implementation passes 2 for the two
     * observable booleans it watches.
     */
    public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount,
                                  FrameLayout rootLayout, TextView statusText, LoadingView loadingView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.statusText = statusText;
        this.loadingView = loadingView;
    }
}
