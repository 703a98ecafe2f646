/*
 * Pushes a BaseViewModel's error state into the empty-state views. setViewModel and the observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, reads errorMessage, isChineseLocale and hasError, and updates only the views
 * whose inputs changed. The bits are 0x1 for errorMessage, 0x2 for isChineseLocale, 0x4 for
 * hasError, 0x8 for the model reference and 0x10 for everything. Listener slots 0 to 2 track the
 * three observables and are registered again each time the model is read, so swapping models moves
 * the listeners.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;

import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.TextEllipsisUtils;

public class EmptyLayoutBindingImpl extends EmptyLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only emptyImage is found by resource id, into slot 2 of the three-slot array. Slots 0
        // and 1 come from tagged views in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyImage, 2);
    }
    // bits of the bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public EmptyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Casts the mapped slots to the field types: slot 0 is the container, 2 the image and 1 the
     * text. The 3 passed to super is the number of listener slots used by updateRegistration.
     * After the tags used for lookup are cleared, invalidateAll queues the first full bind.
     */
    private EmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.emptyLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x10 alone is enough, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits from observables that changed but have not been
            // applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the only variable id accepted here. Any other id returns false and changes nothing.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenvevia.karaoke.base.BaseViewModel ViewModel) {
        // A null model is accepted; the next pass then registers no listeners, hides the container
        // and formats the text from a null message.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of variable 8 and schedules a pass; no view is touched until
        // executeBindings runs.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is errorMessage, 1
        // isChineseLocale and 2 hasError. Unknown slots return false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelFlag(androidx.databinding.ObservableBoolean ViewModelFlag, int fieldId) {
        // Only a whole-value change (field id 0) sets the locale bit. Returning true lets the
        // library request a rebind; false leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        // Sets 0x4, which only the visibility mask 0x1c includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelText(androidx.databinding.ObservableField<String> ViewModelText, int fieldId) {
        // Sets 0x1, which both the text mask 0x19 and the style mask 0x1b include.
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
            // The flags are taken and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFlagGet = false;
        String viewModelTextGet = null;
        ObservableBoolean viewModelFlag = null;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        String viewModelTextEllipsized = null;
        ObservableField<String> viewModelText = null;
        ObservableBoolean viewModelVisible = null;
        BaseViewModel viewModel = mViewModel;
        boolean viewModelVisibleGet = false;
        String emptyTextString = null;

        // 0x1f covers all five input bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The formatted string depends on errorMessage, and the style step also needs
            // isChineseLocale, so a change to either recomputes both values.
            if ((dirtyFlags & 0x1bL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelText = viewModel.errorMessage;
                        // read viewModel.isChineseLocale
                        viewModelFlag = viewModel.isChineseLocale;
                    }
                    // Registering on every read, with null when there is no model, moves the
                    // listener to the current observable and drops the old one.
                    updateRegistration(0, viewModelText);
                    updateRegistration(1, viewModelFlag);


                    if (viewModelText != null) {
                        // read viewModel.errorMessage.get()
                        viewModelTextGet = viewModelText.get();
                    }
                    if (viewModelFlag != null) {
                        // read viewModel.isChineseLocale.get()
                        viewModelFlagGet = viewModelFlag.get();
                    }

                    // read TextEllipsisUtils.ellipsize(viewModel.text.get(), 92)
                    viewModelTextEllipsized = TextEllipsisUtils.ellipsize(viewModelTextGet, 92);

                    // Resolved through the text view's own resources, with the ellipsized message
                    // as the format argument.
                    emptyTextString = emptyText.getResources().getString(R.string.search_empty_format, viewModelTextEllipsized);
            }
            // Visibility depends only on hasError, the model reference or a full invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasError
                        viewModelVisible = viewModel.hasError;
                    }
                    updateRegistration(2, viewModelVisible);

                    // If the model or its hasError observable is null, the value stays false and
                    // the container becomes GONE.
                    if (viewModelVisible != null) {
                        // read viewModel.hasError.get()
                        viewModelVisibleGet = viewModelVisible.get();
                    }
                    dirtyFlags |= ((viewModelVisibleGet) ? (0x40L) : (0x20L));

                    // viewModel.visible.get() ? View.VISIBLE : View.GONE
                    viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Each view update tests the same mask as its read step, so views whose inputs did not
        // change keep their current state.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.emptyLayout.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        // 0x19 leaves out the locale bit. With flags of only 0x2, the string is recomputed, but
        // 0x2 & 0x19 is 0, so setText is skipped and only the style call runs.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, emptyTextString);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Gets the same string as setText plus the locale flag. It runs when the message, the
            // locale flag, the model or a full invalidate is dirty.
            TextBindingAdapters.setTextStyle(this.emptyText, viewModelFlagGet, 0, emptyTextString, 0, null);
        }
    }

}
