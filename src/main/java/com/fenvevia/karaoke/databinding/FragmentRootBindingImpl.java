/*
 * Hides or shows the second page across two fragment containers, based on the view model's window
 * mode and nav-bar visibility. windowMode is read and observed on every pass. navBarVisible is
 * read only when the mode is LAND_FULL. The resulting hideSecondPage flag is passed to
 * MediaWindowUtilsKt.bindHideSecondPage for both containers. Dirty bits are set under the instance
 * lock by invalidateAll, setViewModel and the two observable callbacks, and are consumed in
 * executeBindings.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import zenvivik.compat.MediaWindowUtilsKt;

public class FragmentRootBindingImpl extends FragmentRootBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 goes to bottomFragment and 2 goes to topFragment, as
        // passed to super below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for navBarVisible and 1 for windowMode.
        super(bindingComponent, root, 2
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topFragment.setTag(null);
        this.bottomFragment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xf mask, so a full pass rereads both observables.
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
        // Only variable id 8 is accepted; any other id returns false.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.main.RootViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenvevia.karaoke.main.RootViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed so that pending observable changes are kept.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match updateRegistration: 0 navBarVisible, 1 windowMode.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNavBarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelWindowMode((androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelNavBarVisible(androidx.databinding.ObservableBoolean ViewModelNavBarVisible, int fieldId) {
        // Only field id 0 marks navBarVisible dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelWindowMode(androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> ViewModelWindowMode, int fieldId) {
        // Only field id 0 marks windowMode dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock lets later changes schedule their own
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvevia.karaoke.main.RootViewModel viewModel = mViewModel;
        boolean viewModelWindowModeLandFull = false;
        boolean hideSecondPage = false;
        androidx.databinding.ObservableBoolean viewModelNavBarVisible = null;
        androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> viewModelWindowMode = null;

        // 0xf covers all four source bits, so a change to any one of them rereads the window mode.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.windowMode
                    viewModelWindowMode = viewModel.windowMode;
                }
                // Registers slot 1 even when the field is null, which drops any earlier listener.
                updateRegistration(1, viewModelWindowMode);

                // read viewModel.windowMode.get() == MediaWindowMode.LAND_FULL
                viewModelWindowModeLandFull = (viewModelWindowMode != null ? viewModelWindowMode.get() : null) == com.fenvevia.karaoke.utils.MediaWindowMode.LAND_FULL;
                // 0x20 records LAND_FULL; only that branch reads navBarVisible below.
                if (viewModelWindowModeLandFull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
        }
        // Outside LAND_FULL, navBarVisible is neither read nor re-registered, and slot 0 keeps its
        // earlier registration.
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.navBarVisible
                    viewModelNavBarVisible = viewModel.navBarVisible;
                }
                updateRegistration(0, viewModelNavBarVisible);

                // read !viewModel.navBarVisible.get()
                hideSecondPage = !(viewModelNavBarVisible != null ? viewModelNavBarVisible.get() : false);
        }
        // the second page is only hidden in full landscape mode
        if ((dirtyFlags & 0xfL) == 0 || !viewModelWindowModeLandFull) {
            // Forces false when no source bit is set or the mode is not LAND_FULL, so leftover
            // values never leak into the views.
            hideSecondPage = false;
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // topFragment always gets false as its second argument; bottomFragment gets
            // hideSecondPage for both arguments.
            MediaWindowUtilsKt.bindHideSecondPage(this.topFragment, false, hideSecondPage);
            MediaWindowUtilsKt.bindHideSecondPage(this.bottomFragment, hideSecondPage, hideSecondPage);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.navBarVisible
        flag 1 (0x2L): viewModel.windowMode
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): viewModel.windowMode.get() != MediaWindowMode.LAND_FULL
        flag 5 (0x20L): viewModel.windowMode.get() == MediaWindowMode.LAND_FULL
    flag mapping end*/
}
