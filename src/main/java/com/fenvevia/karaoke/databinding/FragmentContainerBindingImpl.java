/*
 * Binds ContainerViewModel onto a header area. The current hot word goes into a title, a
 * night-mode flag into a status icon, one event emitter onto two clickable layouts, and a window
 * mode into numeric values for the search layout and the cover image. Changes set bits in
 * mDirtyFlags (0x1 hot word, 0x2 night mode, 0x4 window mode, 0x8 view model, 0x10 full
 * invalidation) and request a rebind. executeBindings takes and clears the bits under the lock,
 * rereads the flagged sources and rewrites only the views that depend on them.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.karaoke.R;

public class FragmentContainerBindingImpl extends FragmentContainerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding tag are placed by id into slots 6 to 9 of the ten-slot
     * array; the lower slots come from tagged views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleTab, 6);
        sViewsWithIds.put(R.id.contentPager, 7);
        sViewsWithIds.put(R.id.divider_view, 8);
        sViewsWithIds.put(R.id.icon_image, 9);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.fenvevia.karaoke.view.KaraokeImageView statusImage;

    public FragmentContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9, up to the highest index given in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable sources can be registered, matching local ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.fenvevia.widget.tab.BydTitleTab) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        this.searchLayout.setTag(null);
        this.widgetLayout.setTag(null);
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The status image is held in this class rather than in the base binding; it is the target
        // of the night-mode icon binding.
        this.statusImage = (com.fenvevia.karaoke.view.KaraokeImageView) bindings[5];
        this.statusImage.setTag(null);
        setRootTag(root);
        // invalidateAll sets only 0x10, which every mask in executeBindings includes, so the first
        // pass writes all the bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id returns false without touching the view
        // model.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.main.ContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenvevia.karaoke.main.ContainerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in the 0x19, 0x18, 0x1a and 0x1c masks, so a new view model
            // refreshes every bound view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the hot word, slot 1 the night-mode flag and slot 2 the window mode, as
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onModeChanged((androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode>) object, fieldId);
        }
        return false;
    }
    public final boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> textField, int fieldId) {
        // Only fieldId 0, meaning a whole-value change, marks the bit; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlagChanged(androidx.databinding.ObservableBoolean flagField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModeChanged(androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> modeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes made during the pass
            // schedule a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextField = null;
        boolean viewModelFlagFieldGet = false;
        androidx.databinding.ObservableBoolean viewModelFlagField = null;
        com.fenvevia.karaoke.main.ContainerViewModel viewModel = this.mViewModel;
        boolean boolModeField = false;
        androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> viewModelModeField = null;
        com.fenvevia.karaoke.utils.MediaWindowMode modeField = null;
        zenvivik.compat.CallbackHolder<java.lang.String> viewModelEventEmitter = null;
        float modeMargin = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTextField2 = null;
        float coverScaleMode = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentHotWord
                        viewModelTextField2 = viewModel.currentHotWord;
                    }
                    // Slot 0 is registered even when the field is null, which detaches the
                    // listener from an earlier view model.
                    updateRegistration(0, viewModelTextField2);


                if (viewModelTextField2 != null) {
                    // read viewModel.currentHotWord.get()
                    viewModelTextField = viewModelTextField2.get();
                }
            }
            // eventEmitter is not observable, so it is reread only on a new view model or a full
            // invalidation (bits 0x8 or 0x10).
            if ((dirtyFlags & 0x18L) != 0) {
                // read viewModel.eventEmitter
                if (viewModel != null) {
                    viewModelEventEmitter = viewModel.eventEmitter;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNightMode
                        viewModelFlagField = viewModel.isNightMode;
                    }
                    updateRegistration(1, viewModelFlagField);


                if (viewModelFlagField != null) {
                    // read viewModel.isNightMode.get()
                    viewModelFlagFieldGet = viewModelFlagField.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.windowMode
                        viewModelModeField = viewModel.windowMode;
                    }
                    updateRegistration(2, viewModelModeField);


                // A null view model or field leaves modeField null. Null compares unequal to
                // LAND_RIGHT_23, so it falls to the other values.
                if (viewModelModeField != null) {
                    // read viewModel.windowMode.get()
                    modeField = viewModelModeField.get();
                }


                // read mode.get() == com.fenvevia.karaoke.utils.MediaWindowMode.LAND_RIGHT_23
                boolModeField = (modeField) == (com.fenvevia.karaoke.utils.MediaWindowMode.LAND_RIGHT_23);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(boolModeField) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                // read mode.get() == com.fenvevia.karaoke.utils.MediaWindowMode.LAND_RIGHT_23 ? 32.0f : 16.0f
                coverScaleMode = ((boolModeField) ? (32.0f) : (16.0f));
                // read mode.get() == com.fenvevia.karaoke.utils.MediaWindowMode.LAND_RIGHT_23 ? 32.0f : 48.0f
                modeMargin = ((boolModeField) ? (32.0f) : (48.0f));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // The title shows the hot word, or null when the view model or its field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTextField);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A fixed drawable is passed along with the night-mode flag; a null view model passes
            // false.
            zenvivik.compat.ViewBindingAdapters.setImageWithUiMode(this.statusImage, R.drawable.ic_public_listarrow_s, viewModelFlagFieldGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // One emitter is bound to both layouts, and the two calls differ only in their string
            // argument.
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.searchLayout, viewModelEventEmitter, false, "type_search", false);
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.widgetLayout, viewModelEventEmitter, false, "type_widget", false);
        }
        // Example: with windowMode LAND_RIGHT_23, modeMargin is 32 and coverScaleMode is 32; any
        // other mode, or null, gives 48 and 16. The search layout receives modeMargin in one
        // argument position, and the cover image receives it in another, alongside coverScaleMode.
        if ((dirtyFlags & 0x1cL) != 0) {

            zenvivik.compat.CardBindingAdapter.bindDimensions(this.searchLayout, null, null, null, modeMargin, null, null, null, true);
            zenvivik.compat.CardBindingAdapter.bindDimensions(this.coverImage, null, null, modeMargin, null, coverScaleMode, null, null, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentHotWord
        flag 1 (0x2L): viewModel.isNightMode
        flag 2 (0x4L): viewModel.windowMode
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.windowMode.get() != LAND_RIGHT_23
        flag 6 (0x40L): viewModel.windowMode.get() == LAND_RIGHT_23
        flag 7 (0x80L): viewModel.windowMode.get() != LAND_RIGHT_23
        flag 8 (0x100L): viewModel.windowMode.get() == LAND_RIGHT_23
    flag mapping end*/
}
