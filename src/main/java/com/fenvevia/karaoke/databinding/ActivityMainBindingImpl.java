/*
 * Binds the main layout to MainViewModel: isChineseLocale drives the status text and loading
 * drives the loading layout's visibility. Each source owns a dirty bit: 0x1 for isChineseLocale,
 * 0x2 for loading, 0x4 for a new view model and 0x8 for full invalidation. Change callbacks and
 * setViewModel set bits, and executeBindings consumes them. The two observables sit in local field
 * slots 0 and 1, and executeBindings registers them each time it reads them so that later set
 * calls reach onFieldChange.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.BR;
import com.fenvevia.karaoke.R;

import zenvivik.compat.TextBindingAdapters;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        includes = null;
        // root_layout and loading_view have ids but no expressions, so they go to slots 3 and 4 of
        // the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 3);
        sViewsWithIds.put(R.id.loading_view, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loadingLayout;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots from mapBindings: 0 is the content root, 1 the loading layout, 2 the status text,
        // 3 the root FrameLayout and 4 the loading view. The 2 passed to super is the number of
        // observable fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.fenvevia.karaoke.view.LoadingView) bindings[4]
            );
        // initialize
        this.statusText.setTag(null);
        this.contentLayout =  (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        this.contentLayout.setTag(null);
        this.loadingLayout =  (androidx.constraintlayout.widget.ConstraintLayout)bindings[1];
        this.loadingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidation bit 0x8, which both masks 0xd and 0xe contain, so the
                // next pass recomputes both the text and the visibility.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(@Nullable com.fenvevia.karaoke.main.MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model refreshes both bindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for isChineseLocale and 1 for
        // loading.
        switch (localFieldId) {
            case 0 :
                return onTipChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onTipChanged(androidx.databinding.ObservableBoolean ViewModelIsChineseLocale, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean.set notifies with BR._all, so any change to the value marks bit
            // 0x1; other field ids are ignored and return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onLoadingChanged(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        switch (fieldId) {
            // The same rule applies to loading, which marks bit 0x2 so that only the visibility is
            // recomputed.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock keeps any bits a callback sets during this pass
            // for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGetValue = false;
        androidx.databinding.ObservableBoolean viewModelIsChineseLocale = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelIsChineseLocaleGetValue = false;
        com.fenvevia.karaoke.main.MainViewModel viewModel = this.viewModel;
        int viewModelLoadingViewVISIBLEViewGONEViewGONE = 0;
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8, so a change to loading alone (0x2) skips this block and
            // leaves the text untouched.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isChineseLocale
                        viewModelIsChineseLocale = viewModel.isChineseLocale;
                    }
                    // Listens to the observable just read, so later set calls on it reach
                    // onFieldChange with slot 0.
                    updateRegistration(0, viewModelIsChineseLocale);


                    if (viewModelIsChineseLocale != null) {
                        // read viewModel.isChineseLocale.get()
                        viewModelIsChineseLocaleGetValue = viewModelIsChineseLocale.get();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8. For example, loading.set(true) sets 0x2, 0x2 & 0xe is
            // non-zero, and the loading layout becomes VISIBLE; set(false) makes it GONE.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    updateRegistration(1, viewModelLoading);


                    // When the view model or its loading field is null, the value stays false,
                    // which yields View.GONE below.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGetValue = viewModelLoading.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelLoadingGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONEViewGONE = ((viewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives the isChineseLocale value and the loading_tip string resource; with no view
            // model, the value passed is false.
            TextBindingAdapters.bindText(this.statusText, viewModelIsChineseLocaleGetValue, R.string.loading_tip, null, 0, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.loadingLayout.setVisibility(viewModelLoadingViewVISIBLEViewGONEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isChineseLocale
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.loading.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.loading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
