/*
 * Binds a TextView label against CategorySongRootViewModel's singerLabels, singerTabIndex and
 * singerTabCommand. It is selected when its text's position in singerLabels equals singerTabIndex,
 * and gets a 0 or 16 start margin depending on whether that position is 0. Setters and observable
 * callbacks mark bits in mDirtyFlags and request a rebind; executeBindings takes and clears those
 * bits together and updates only the affected properties. Unlike the language and age labels, slot
 * 0 here is the list (bit 0x1) and slot 1 the index (bit 0x2), which shifts the margin mask to
 * 0x1d.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCateLabelRankBindingImpl extends ItemCateLabelRankBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView mboundView0;

    public ItemCateLabelRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view, the root, with no included layouts and no views looked up
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCateLabelRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots, filled by updateRegistration(0, ...) and
        // updateRegistration(1, ...).
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with just 0x10; since 0x10 is in every mask of
                // executeBindings, a full refresh results.
                mDirtyFlags = 0x10L;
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
        // 5 and 8 are the same ids the setters hand to notifyPropertyChanged.
        if (5 == variableId) {
            setText((String) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.category.CategorySongRootViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable String Text) {
        // Only the flag update is synchronized; the field write itself is not.
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.category.CategorySongRootViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Order must mirror executeBindings: slot 0 holds singerLabels and slot 1 singerTabIndex.
        switch (localFieldId) {
            case 0 :
                return onListChanged((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 1 :
                return onIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onListChanged(androidx.databinding.ObservableList<java.lang.String> VmSingerLabels, int fieldId) {
        // Other fieldIds return false without marking anything dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIndexChanged(androidx.databinding.ObservableInt VmSingerTabIndex, int fieldId) {
        // Bit 0x2 here is the tab index, read only by the selection mask 0x1f.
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
            // Taking and zeroing the bits atomically keeps later changes for a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        androidx.databinding.ObservableList<java.lang.String> vmSingerLabels = null;
        int vmSingerLabelsIndexOfTextInt1 = 0;
        boolean cur = false;
        androidx.databinding.ObservableInt vmSingerTabIndex = null;
        int vmSingerTabIndexInt0Zero1 = 0;
        int cnt = 0;
        zenvivik.compat.CallbackHolder<java.lang.String> vmSingerTabCommand = null;
        com.fenvevia.karaoke.fragment.category.CategorySongRootViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.singerLabels
                        vmSingerLabels = viewModel.singerLabels;
                        // read viewModel.singerTabIndex
                        vmSingerTabIndex = viewModel.singerTabIndex;
                    }
                    // Each call updates the object watched in its slot; null values from a missing
                    // view model leave the slot empty.
                    updateRegistration(0, vmSingerLabels);
                    updateRegistration(1, vmSingerTabIndex);

                    // Example: singerLabels [X, Y, Z], text Z and singerTabIndex 2 give index 2,
                    // so cur is true and cnt 16. An empty list gives -1, so cnt is 16 and cur is
                    // true only if singerTabIndex is -1.
                    if (vmSingerLabels != null) {
                        // read viewModel.singerLabels.indexOf(text)
                        vmSingerLabelsIndexOfTextInt1 = vmSingerLabels.indexOf(text);
                    }
                    if (vmSingerTabIndex != null) {
                        // read viewModel.singerTabIndex.get()
                        vmSingerTabIndexInt0Zero1 = vmSingerTabIndex.get();
                    }

            // 0x1d is everything except bit 0x2, the tab index, because the margin only needs the
            // label's position.
            if ((dirtyFlags & 0x1dL) != 0) {
                boolean isFirst = vmSingerLabelsIndexOfTextInt1 == 0;
                dirtyFlags |= isFirst ? 0x40L : 0x20L;
                // read viewModel.singerLabels.indexOf(text) == 0 ? 0 : 16
                cnt = isFirst ? 0 : 16;
            }

                // read viewModel.singerTabIndex.get() == viewModel.singerLabels.indexOf(text)
            cur = vmSingerTabIndexInt0Zero1 == vmSingerLabelsIndexOfTextInt1;

            // Read only when 0x1c is set, the same condition that passes it to bindClickCommand
            // along with text.
            if ((dirtyFlags & 0x1cL) != 0 && viewModel != null) {
                // read viewModel.singerTabCommand
                vmSingerTabCommand = viewModel.singerTabCommand;
            }
        }

        if ((0x14L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, text);
        }
        if ((0x1fL & dirtyFlags) != 0) {
            zenvivik.compat.ViewBindingAdapters.setViewSelected(this.mboundView0, cur);
        }
        // Same 0x1d condition as the computation above, so cnt is only applied on a pass that just
        // computed it.
        if ((0x1dL & dirtyFlags) != 0) {
            zenvivik.compat.ViewBindingAdapters.setMarginStart2(this.mboundView0, cnt);
        }
        if ((0x1cL & dirtyFlags) != 0) {
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.mboundView0, vmSingerTabCommand, false, text, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.singerLabels
        flag 1 (0x2L): viewModel.singerTabIndex
        flag 2 (0x4L): text
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.singerLabels.indexOf(text) != 0
        flag 6 (0x40L): viewModel.singerLabels.indexOf(text) == 0
    flag mapping end*/
}
