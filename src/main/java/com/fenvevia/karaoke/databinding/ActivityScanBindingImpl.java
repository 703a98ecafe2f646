/*
 * Pushes a ScanViewModel's state onto the scan screen's views: its loading, isNightMode and
 * messageResId observables and its close and refresh commands drive the close image, the refresh
 * image, the image view and the primary text. Updates happen in two steps. setViewModel,
 * invalidateAll and the field-change handlers set bits in mDirtyFlags. executeBindings then takes
 * and clears those bits under the lock and updates only the views whose inputs are marked. The
 * registrations made during that pass keep the change callbacks attached to the current model's
 * observables.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.BR;
import com.fenvevia.widget.R;
import com.fenvevia.karaoke.fragment.ScanViewModel;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.fenvevia.karaoke.view.QRLoadingView;
import com.google.android.material.imageview.ShapeableImageView;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

public class ActivityScanBindingImpl extends ActivityScanBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views that executeBindings never writes get fixed slots 5 to 7 in the bindings array;
        // slots 0 to 4 hold the root and the tagged views that bindings write to.
        sViewsWithIds.put(R.id.center_layout, 5);
        sViewsWithIds.put(R.id.image_view, 6);
        sViewsWithIds.put(R.id.loading_view, 7);
    }

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final KaraokeImageView karaokeImageView;
    /**
     * Pending-work bits, guarded by synchronized(this): 0x1 loading, 0x2 isNightMode, 0x4
     * messageResId, 0x8 viewModel, 0x10 full refresh. It starts at -1 (all bits), and the
     * constructor's invalidateAll narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;

    public ActivityScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the inflated tree once and fills an 8-slot array from the layout tags
        // and from sViewsWithIds; a view absent from the layout leaves its slot null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ActivityScanBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Three observable slots are reserved, matching registration indexes 0 to 2 used in
        // executeBindings.
        super(bindingComponent,
                view,
                3,
                bindings[1] == null ? null : (KaraokeImageView) bindings[1],
                bindings[2] == null ? null : (ImageView) bindings[2],
                bindings[6] == null ? null : (ShapeableImageView) bindings[6],
                bindings[7] == null ? null : (QRLoadingView) bindings[7],
                bindings[3] == null ? null : (TextView) bindings[3],
                bindings[5] == null ? null : (TextView) bindings[5]);
        // The tags were needed only for mapBindings to find these views, so they are cleared once
        // the fields hold the references.
        karaokeImage.setTag(null);
        imageView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.karaokeImageView = (KaraokeImageView) bindings[4];
        this.karaokeImageView.setTag(null);
        primaryText.setTag(null);
        setRootTag(view);
        // Queues the first full bind so every bound view receives its starting value, even while
        // viewModel is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment rather than an OR because 0x10 alone already matches
            // every mask tested in executeBindings.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the only variable id this layout accepts; any other id returns false so the caller
        // knows the variable is not declared here.
        if (8 == variableId) {
            setViewModel((ScanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ScanViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is part of every mask, so replacing the model re-reads its commands,
            // re-registers all three observables and refreshes their views.
            // notifyPropertyChanged(8) tells the binding's own property listeners about the
            // change.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the registration index used in executeBindings. A true result makes the
        // base class schedule a rebind; an unknown id returns false and nothing happens.
        switch (localFieldId) {
            case 0:
                return onChangeVisibleFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeStateFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeCountField((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeVisibleFlag(ObservableBoolean ObservableFlag, int fieldId) {
        // Only a whole-object notification (BR._all) marks the bit; any other field id is ignored
        // and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeStateFlag(ObservableBoolean ObservableFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Marks 0x2, which executeBindings checks before redrawing both icons for night
                // mode.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCountField(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Marks 0x4, which reruns only the messageResId read and the primaryText update.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtySnapshot = 0;
        synchronized (this) {
            // The read and the reset happen in one locked step, so a change that arrives during
            // the pass sets new bits for the next pass instead of being erased.
            dirtySnapshot = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean visibleFlagValue = false;
        boolean stateFlagValue = false;
        int messageResId = 0;
        CallbackHolder closeCommand = null;
        CallbackHolder refreshCommand = null;

        ScanViewModel viewModel = this.viewModel;

        // Example: a change to loading alone gives 0x1. That passes 0x19 but not 0x18, 0x1A or
        // 0x1C, so only the two visibility updates run, and the null command locals are never
        // applied.
        if ((dirtySnapshot & 0x1FL) != 0) {
            // The commands are plain fields, not observables, so they are re-read only when the
            // model is replaced or on a full refresh.
            if ((dirtySnapshot & 0x18L) != 0 && viewModel != null) {
                closeCommand = viewModel.closeCommand;
                refreshCommand = viewModel.refreshCommand;
            }
            if ((dirtySnapshot & 0x19L) != 0) {
                ObservableBoolean visibleField = viewModel != null ? viewModel.loading : null;
                // updateRegistration moves listener slot 0 to the current model's field, or clears
                // it when the model is null. This stops a replaced model's field from triggering
                // rebinds.
                updateRegistration(0, visibleField);
                visibleFlagValue = visibleField != null && visibleField.get();
            }
            if ((dirtySnapshot & 0x1AL) != 0) {
                ObservableBoolean stateField = viewModel != null ? viewModel.isNightMode : null;
                updateRegistration(1, stateField);
                stateFlagValue = stateField != null && stateField.get();
            }
            if ((dirtySnapshot & 0x1CL) != 0) {
                ObservableField<Integer> countField = viewModel != null ? viewModel.messageResId : null;
                updateRegistration(2, countField);
                Integer countValue = countField != null ? countField.get() : null;
                // safeUnbox turns a missing (null) Integer into 0.
                messageResId = ViewDataBinding.safeUnbox(countValue);
            }
        }

        if ((dirtySnapshot & 0x1AL) != 0) {
            // Both icons follow the same isNightMode value, each with its own drawable.
            ViewBindingAdapters.setImageWithUiMode(this.karaokeImage, R.drawable.ic_public_close, stateFlagValue);
            ViewBindingAdapters.setImageWithUiMode(this.karaokeImageView, R.drawable.ic_public_refresh, stateFlagValue);
        }
        if ((dirtySnapshot & 0x18L) != 0) {
            ViewBindingAdapters.bindClickCommand(this.karaokeImage, closeCommand, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.karaokeImageView, refreshCommand, false, null, false);
        }
        if ((dirtySnapshot & 0x19L) != 0) {
            // The image view and the refresh view are driven by the same loading value, so they
            // change together.
            ViewBindingAdapters.setVisibilityWithAnim(this.imageView, visibleFlagValue, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.karaokeImageView, visibleFlagValue, false, 0, 0);
        }
        if ((dirtySnapshot & 0x1CL) != 0) {
            primaryText.setText(messageResId);
        }
    }
    /* flag mapping
        flag 0 (0x1L): visibleFlag
        flag 1 (0x2L): stateFlag
        flag 2 (0x4L): countField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
