/*
 * Binds one work row: the UserGeneratedContentBean provides the cover image, song name, play count
 * and checked state, and the MyWorkViewModel provides click, long-click and check commands, a rank
 * label and an edit-mode flag. Setters and change callbacks only OR bits into mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears the bits under the lock and touches only
 * the views whose bits are set, with 0x10 meaning a full refresh that every mask includes.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.karaoke.R;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

public class ItemMyWorkBindingImpl extends ItemMyWorkBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The overlay image has an id but no binding expression, so this table finds it by id and
     * stores it in slot 7 of the binding array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.overlay_image, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public ItemMyWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: 0 is the root layout, 1 to 6 are views that carry binding
        // expressions, and 7 is the overlay image found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMyWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.fenvevia.widget.BydCheckBox) bindings[3]
            , (com.fenvevia.widget.BydCardView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared only on views that carry binding expressions; the overlay image is not
        // among them because it was located by its id.
        this.checkBox.setTag(null);
        this.cardView.setTag(null);
        this.coverImage.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.playCountText.setTag(null);
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        // Here root is the constructor's View parameter, which shadows the field of the same name
        // assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing all bits with 0x10 schedules a full refresh, since every mask in
                // executeBindings contains that bit.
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
        // Id 5 routes to the user content and id 8 to the view model; a wrong type fails the cast,
        // and any other id returns false.
        if (5 == variableId) {
            setUserContent((com.fenvevia.karaoke.beans.UserGeneratedContentBean) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.work.MyWorkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserContent(@Nullable com.fenvevia.karaoke.beans.UserGeneratedContentBean UserContent) {
        // Registers the bean as observed local field 0 so its property changes reach
        // onUserContentChanged; null removes the listener on the previous bean.
        updateRegistration(0, UserContent);
        this.mUserContent = UserContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.work.MyWorkViewModel ViewModel) {
        // Only the view model's editMode observable is watched, and it is registered in
        // executeBindings; its commands and labels refresh only after this setter or a full
        // refresh.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 1 is whatever viewModel.editMode executeBindings last registered, so its
        // changes arrive as onCheckedChanged.
        switch (localFieldId) {
            case 0 :
                return onUserContentChanged((com.fenvevia.karaoke.beans.UserGeneratedContentBean) object, fieldId);
            case 1 :
                return onCheckedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onUserContentChanged(com.fenvevia.karaoke.beans.UserGeneratedContentBean UserContent, int fieldId) {
        // Property id 0 is a whole-object change that re-reads cover, title, play count and
        // checked state; id 2 sets 0x8, which re-applies only the checkbox's checked state.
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
        // The edit-mode flag reports with id 0, and bit 0x2 refreshes only the checkbox
        // visibility.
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
            // Snapshot and reset happen under one lock, so changes made during binding schedule
            // another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelScoreRankLabel = null;
        java.lang.String coverImageUserContentCoverImg = null;
        CallbackHolder<com.fenvevia.karaoke.beans.UserGeneratedContentBean> viewModelCheckCommand = null;
        boolean checkBoxIsEditMode = false;
        com.fenvevia.karaoke.beans.UserGeneratedContentBean userContent = mUserContent;
        java.lang.String userContentSongName = null;
        java.lang.String userContentGetPlayCount = null;
        boolean userContentChecked = false;
        com.fenvevia.karaoke.fragment.work.MyWorkViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelEditMode = null;
        int userContentPlayCount = 0;
        CallbackHolder<com.fenvevia.karaoke.beans.UserGeneratedContentBean> viewModelLongClickCommand = null;
        CallbackHolder<com.fenvevia.karaoke.beans.UserGeneratedContentBean> viewModelClickCommand = null;
        boolean viewModelIsRankedUserContent = false;
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (userContent != null) {
                    // read userContent.cover_img
                    coverImageUserContentCoverImg = userContent.getCover_img();
                    // read userContent.song_name
                    userContentSongName = userContent.getSong_name();
                    // read userContent.play_count
                    userContentPlayCount = userContent.getPlay_count();
                }
                // This runs even without content, so a null bean shows "0"; a play count of 1520
                // becomes the text "1520".
                userContentGetPlayCount = java.lang.String.valueOf(userContentPlayCount);
            }
            // Mask 0x19 combines content, checked and full refresh, so a checked-only change with
            // bits 0x8 re-reads just this value.
            if ((dirtyFlags & 0x19L) != 0) {
                if (userContent != null) {
                    // read userContent.checked
                    userContentChecked = userContent.isChecked();
                }
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.longClickCommand
                        viewModelLongClickCommand = viewModel.longClickCommand;
                        // The rank visibility and the label both take the content as an argument,
                        // which is why this block also runs on content bit 0x1.
                        viewModelIsRankedUserContent = viewModel.isRanked(userContent);
                        // read viewModel.itemClickCommand
                        viewModelClickCommand = viewModel.itemClickCommand;
                        // read viewModel.checkCommand
                        viewModelCheckCommand = viewModel.checkCommand;
                        // read viewModel.getScoreRankLabel(userContent)
                        viewModelScoreRankLabel = viewModel.getScoreRankLabel(userContent);
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read viewModel.editMode
                    viewModelEditMode = viewModel.editMode;
                }
                // Re-registering on each view model change moves the listener to the new editMode,
                // or removes it when that is null.
                updateRegistration(1, viewModelEditMode);

                if (viewModelEditMode != null) {
                    // read viewModel.editMode.get()
                    checkBoxIsEditMode = viewModelEditMode.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null bean leaves the default false, so the checkbox is set unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, userContentChecked);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The checkbox uses the check command, while the card and the root share the click and
            // long-click commands, each with the bean as argument.
            ViewBindingAdapters.bindClickCommand(this.checkBox, viewModelCheckCommand, true, userContent, false);

            ViewBindingAdapters.bindClickCommand(this.cardView, viewModelClickCommand, false, userContent, false);

            ViewBindingAdapters.bindLongClickCommand(this.cardView, viewModelLongClickCommand, userContent);

            ViewBindingAdapters.bindClickCommand(this.root, viewModelClickCommand, false, userContent, false);

            ViewBindingAdapters.bindLongClickCommand(this.root, viewModelLongClickCommand, userContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelScoreRankLabel);
            // The status text's visibility follows isRanked for this bean, and is false when there
            // is no view model.
            ViewBindingAdapters.setVisibilityWithAnim(this.statusText, viewModelIsRankedUserContent, false, 0, 0);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The checkbox visibility follows editMode and stays false when the view model or its
            // flag is null.
            ViewBindingAdapters.setVisibilityWithAnim(this.checkBox, checkBoxIsEditMode, false, 0, 0);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // These three views depend on the bean alone, so a view-model-only change (0x4) leaves
            // them untouched.
            ViewBindingAdapters.setCoverUrl(this.coverImage, coverImageUserContentCoverImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playCountText, userContentGetPlayCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, userContentSongName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userContent
        flag 1 (0x2L): viewModel.editMode
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): userContent.checked
        flag 4 (0x10L): null
    flag mapping end*/
}
