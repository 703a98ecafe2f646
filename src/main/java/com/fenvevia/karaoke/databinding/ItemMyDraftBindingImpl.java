/*
 * Binds one draft row: the LocalDraft supplies the cover, song name and checked state, and the
 * MyDraftViewModel supplies click, long-click and check commands, a score label and an edit-mode
 * flag. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose bits are set. Bit 0x10 means a full refresh and is part of every mask, so the pass after
 * construction or invalidateAll updates every view.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

public class ItemMyDraftBindingImpl extends ItemMyDraftBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMyDraftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array with one slot per bound view, and slot 0 holds the
        // root ConstraintLayout; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMyDraftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for the draft and 1 for the view model's
        // edit-mode flag.
        super(bindingComponent, root, 2
            , (com.fenvevia.widget.BydCheckBox) bindings[3]
            , (com.fenvevia.widget.BydCardView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.checkBox.setTag(null);
        this.cardView.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are replaced by the full-refresh
                // bit, which every mask in executeBindings includes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, because executeBindings clears all bits in
            // one step.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 8 select the draft and the view model, and an object of the wrong type fails
        // the cast with ClassCastException. Any other id returns false, so a caller can tell this
        // layout has no such variable.
        if (5 == variableId) {
            setDraft((com.fenvevia.karaoke.beans.LocalDraft) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.draft.MyDraftViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDraft(@Nullable com.fenvevia.karaoke.beans.LocalDraft Draft) {
        // Registers the draft as observed local field 0, so its property changes come back through
        // onFieldChange; passing null drops the listener on the previous draft.
        updateRegistration(0, Draft);
        this.mDraft = Draft;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.draft.MyDraftViewModel ViewModel) {
        // The view model itself is not observed, only its edit-mode flag, which executeBindings
        // registers; its other fields are re-read only after this setter or invalidateAll.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the draft, and 1 is the ObservableBoolean that executeBindings last
        // registered from viewModel.isEditMode; returning true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onDraftChanged((com.fenvevia.karaoke.beans.LocalDraft) object, fieldId);
            case 1 :
                return onCheckedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onDraftChanged(com.fenvevia.karaoke.beans.LocalDraft Draft, int fieldId) {
        // Property id 0 means the whole object changed, so every draft value is re-read; id 2 sets
        // only 0x8, which reaches just the checkbox's checked state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCheckedChanged(androidx.databinding.ObservableBoolean CheckedFlag, int fieldId) {
        // An ObservableBoolean reports its own change with id 0, and bit 0x2 leads only to the
        // checkbox's visibility refresh.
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
            // Bits are read and zeroed in one locked step, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasScore = false;
        java.lang.String titleTextViewModelGetScoreLabel = null;
        java.lang.String subtitleTextDraftSongName = null;
        boolean checkBoxIsEditMode = false;
        com.fenvevia.karaoke.beans.LocalDraft draft = mDraft;
        java.lang.String coverImageDraftCover = null;
        CallbackHolder<com.fenvevia.karaoke.beans.LocalDraft> titleTextViewModelItemCheckCommand = null;
        boolean checkBoxDraftChecked = false;
        com.fenvevia.karaoke.fragment.draft.MyDraftViewModel viewModel = mViewModel;
        CallbackHolder<com.fenvevia.karaoke.beans.LocalDraft> cardViewViewModelItemClickCommand = null;
        androidx.databinding.ObservableBoolean viewModelIsEditMode = null;
        CallbackHolder<com.fenvevia.karaoke.beans.LocalDraft> viewModelItemLongClickCommand = null;
        // Example: after only setViewModel, dirtyFlags is 0x4, so this outer test passes but
        // neither inner test does, and the cover, name and checked state are neither re-read nor
        // re-applied.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (draft != null) {
                    // read draft.song_name
                    subtitleTextDraftSongName = draft.getSong_name();
                    // read draft.cover
                    coverImageDraftCover = draft.getCover();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (draft != null) {
                    // read draft.checked
                    checkBoxDraftChecked = draft.isChecked();
                }
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemLongClickCommand
                        viewModelItemLongClickCommand = viewModel.itemLongClickCommand;
                        // The score visibility and label take the draft as an argument, which is
                        // why this block also runs on draft bit 0x1.
                        viewModelHasScore = viewModel.hasScore(draft);
                        // read viewModel.itemClickCommand
                        cardViewViewModelItemClickCommand = viewModel.itemClickCommand;
                        // read viewModel.itemCheckCommand
                        titleTextViewModelItemCheckCommand = viewModel.itemCheckCommand;
                        // read viewModel.getScoreLabel(draft)
                        titleTextViewModelGetScoreLabel = viewModel.getScoreLabel(draft);
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEditMode
                    viewModelIsEditMode = viewModel.isEditMode;
                }
                // Re-registering on each view model change moves the listener to the new view
                // model's flag, or removes it when the flag is null.
                updateRegistration(1, viewModelIsEditMode);

                if (viewModelIsEditMode != null) {
                    // read viewModel.isEditMode.get()
                    checkBoxIsEditMode = viewModelIsEditMode.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // With no draft, the default false is applied and the checkbox is set unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checkBoxDraftChecked);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The checkbox, card and root all receive the draft as the command argument, and card
            // and root share the same click and long-click commands.
            ViewBindingAdapters.bindClickCommand(this.checkBox, titleTextViewModelItemCheckCommand, true, draft, false);

            ViewBindingAdapters.bindClickCommand(this.cardView, cardViewViewModelItemClickCommand, false, draft, false);

            ViewBindingAdapters.bindLongClickCommand(this.cardView, viewModelItemLongClickCommand, draft);

            ViewBindingAdapters.bindClickCommand(this.mboundView0, cardViewViewModelItemClickCommand, false, draft, false);

            ViewBindingAdapters.bindLongClickCommand(this.mboundView0, viewModelItemLongClickCommand, draft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextViewModelGetScoreLabel);
            ViewBindingAdapters.setVisibilityWithAnim(this.titleText, viewModelHasScore, false, 0, 0);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The checkbox visibility follows the edit-mode value, which stays false when the view
            // model or its flag is null.
            ViewBindingAdapters.setVisibilityWithAnim(this.checkBox, checkBoxIsEditMode, false, 0, 0);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // This also runs on a full refresh, so a null draft passes null for both the cover and
            // the song name.
            ViewBindingAdapters.setCoverUrl(this.coverImage, coverImageDraftCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleTextDraftSongName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): draft
        flag 1 (0x2L): viewModel.isEditMode
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): draft.checked
        flag 4 (0x10L): null
    flag mapping end*/
}
