/*
 * Binds a test screen's image view to a TestViewModel, giving it a click command from
 * intDispatcher and a left-arrow drawable chosen with the isNightMode flag. isNightMode sits in
 * observer slot 0. Its changes, setViewModel and invalidateAll each set a bit in mDirtyFlags under
 * the object lock and request a rebind. executeBindings clears the bits, binds the click again
 * only when the view model changed or on invalidateAll, and refreshes the image on any bit.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fenvevia.karaoke.R;

public class FragmentTestBindingImpl extends FragmentTestBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These are id-only views with their indices in the ten-entry array; index 1 is the tagged
        // image view and 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.test_text_a, 2);
        sViewsWithIds.put(R.id.test_env_switch, 3);
        sViewsWithIds.put(R.id.test_text_b, 4);
        sViewsWithIds.put(R.id.test_text_c, 5);
        sViewsWithIds.put(R.id.test_text_d, 6);
        sViewsWithIds.put(R.id.test_text_e, 7);
        sViewsWithIds.put(R.id.test_text_f, 8);
        sViewsWithIds.put(R.id.test_text_g, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 is viewModel.isNightMode.
        super(bindingComponent, root, 1
            , (android.widget.Switch) bindings[3]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags on the two views that mapBindings found by tag; the id-only text
        // views and the switch are not touched.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x4, which both masks in executeBindings
        // include, so the first pass binds both the click and the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // Only variable id 8 is accepted and sent to setViewModel; any other id returns false.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.TestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.TestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in both masks, so a new view model re-binds the click command and re-reads
            // isNightMode.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration; any other slot returns false.
                return onChangeViewModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelChecked(androidx.databinding.ObservableBoolean ViewModelChecked, int fieldId) {
        // Only fieldId 0 sets 0x1; other ids ask for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step lets a change during binding set a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelChecked = null;
        zenvivik.compat.CallbackHolder viewModelClickCommand = null;
        com.fenvevia.karaoke.fragment.TestViewModel viewModel = mViewModel;
        boolean viewModelCheckedGet = false;

        if ((dirtyFlags & 0x7L) != 0) {
                // The dispatcher is not observable, so it is re-read only on 0x2 or 0x4, not when
                // isNightMode alone changes.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    viewModelClickCommand = viewModel.intDispatcher;
                }
                if (viewModel != null) {
                    viewModelChecked = viewModel.isNightMode;
                }
                // Runs on every pass with any bit set; a null view model registers null in slot 0,
                // and the checked value stays false.
                updateRegistration(0, viewModelChecked);

                if (viewModelChecked != null) {
                    viewModelCheckedGet = viewModelChecked.get();
                }
        }
        // Example: toggling isNightMode sets only 0x1; 0x1 & 0x6 is zero, so the click stays as
        // bound, while 0x1 & 0x7 is non-zero, so the image is redrawn.
        if ((dirtyFlags & 0x6L) != 0) {
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.imageView, viewModelClickCommand, false, 0, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The drawable resource is fixed; only the boolean from isNightMode varies between
            // calls.
            zenvivik.compat.ViewBindingAdapters.setImageWithUiMode(this.imageView, R.drawable.icon_public_leftarrow_svg, viewModelCheckedGet);
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNightMode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
