/*
 * Binds a MyDraftViewModel to a draft list screen, so that upload state, edit state, editability,
 * window mode and the draft list set button text, images, visibility, the root card's corner
 * radius, click commands and the RecyclerView adapter. Five observables are registered under local
 * indices 0 to 4, and a change to one sets its bit in mDirtyFlags through onFieldChange. Replacing
 * the view model sets bit 5 and invalidateAll sets bit 6. executeBindings takes and clears the
 * bits under the lock, re-reads only the values whose masks match, and writes each view only when
 * that view's own mask matches.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.beans.LocalDraft;
import com.fenvevia.karaoke.fragment.draft.MyDraftViewModel;
import com.fenvevia.karaoke.utils.MediaWindowMode;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

public class FragmentMyDraftBindingImpl extends FragmentMyDraftBinding  {

    /**
     * Each key is a view id and each value is the slot, from 9 to 12, that mapBindings fills with
     * that view in the 13-entry bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kn_view, 9);
        sViewsWithIds.put(R.id.loading_view, 10);
        sViewsWithIds.put(R.id.list_content_layout, 11);
        sViewsWithIds.put(R.id.emptyIcon, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bits 0-4: observables of the view model, bit 5: view model, bit 6: invalidate all
    public long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root once and returns 13 views, with slot 0 holding the root
     * container.
     */
    public FragmentMyDraftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMyDraftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed here is the number of observable local fields, matching indices 0 to 4 in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 5
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[1]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (com.fenvevia.widget.BydButton) bindings[8]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (com.fenvevia.karaoke.view.LoadingView) bindings[10]
            , (com.fenvevia.karaoke.view.NoNetView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The binding tags used to find these views are cleared once the views are assigned.
        this.coverImage.setTag(null);
        this.headerImage.setTag(null);
        this.actionButton.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.draftList.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Starts with every value dirty, so the first pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 alone is enough, because every mask in executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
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
            setViewModel((com.fenvevia.karaoke.fragment.draft.MyDraftViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting bit 5 makes every block re-read from the new view model and move the registrations
     * to its observables.
     */
    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.draft.MyDraftViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUploading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelWindowModeField((androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode>) object, fieldId);
            case 4 :
                return onChangeViewModelDrafts((androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.LocalDraft>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelUploading(androidx.databinding.ObservableBoolean ViewModelUploading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsEditMode(androidx.databinding.ObservableBoolean ViewModelIsEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEditable(androidx.databinding.ObservableBoolean ViewModelEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelWindowModeField(androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> ViewModelWindowModeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change to the drafts list sets bit 4, which causes only the RecyclerView adapter to be
     * rebound.
     */
    public final boolean onChangeViewModelDrafts(androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.LocalDraft> ViewModelDrafts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so changes arriving during the pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MyDraftViewModel viewModel = mViewModel;
        CallbackHolder<Integer> viewModelBottomActionCommand;
        CallbackHolder viewModelActionCommand;
        boolean viewModelUploadingGet;
        boolean viewModelIsEditModeGet;
        boolean viewModelEditableGet;
        float cardRadius;
        OnItemBind<LocalDraft> viewModelDraftItemBind;
        ObservableList viewModelDrafts;
        boolean viewModelIsEditModeInv;
        int coverImageDrawable;
        if ((dirtyFlags & 0x7fL) != 0L) {
            // The commands are plain fields, so they are refreshed only for a new view model or a
            // full invalidate.
            if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
                viewModelBottomActionCommand = viewModel.bottomActionCommand;
                viewModelActionCommand = viewModel.openContainerCommand;
            } else {
                viewModelBottomActionCommand = null;
                viewModelActionCommand = null;
            }
            if ((dirtyFlags & 0x61L) != 0L) {
                ObservableBoolean viewModelUploading;
                if (viewModel != null) {
                    viewModelUploading = viewModel.isChineseLocale;
                } else {
                    viewModelUploading = null;
                }
                // Registers the current uploading flag under index 0 in place of any earlier one,
                // so its next change sets bit 0.
                updateRegistration(0, viewModelUploading);
                if (viewModelUploading != null) {
                    viewModelUploadingGet = viewModelUploading.get();
                } else {
                    viewModelUploadingGet = false;
                }
            } else {
                viewModelUploadingGet = false;
            }
            // isEditMode and editable are read together under 0x66, so a change to either one
            // re-reads both. For example, an editable change alone (bit 2) recomputes the cover
            // drawable but skips the 0x62 visibility writes.
            long editDirty = dirtyFlags & 0x66L;
            if (editDirty != 0L) {
                ObservableBoolean viewModelIsEditMode;
                ObservableBoolean viewModelEditable;
                if (viewModel != null) {
                    viewModelIsEditMode = viewModel.isEditMode;
                    viewModelEditable = viewModel.isNightMode;
                } else {
                    viewModelIsEditMode = null;
                    viewModelEditable = null;
                }
                updateRegistration(1, viewModelIsEditMode);
                updateRegistration(2, viewModelEditable);
                if (viewModelIsEditMode != null) {
                    viewModelIsEditModeGet = viewModelIsEditMode.get();
                } else {
                    viewModelIsEditModeGet = false;
                }
                if (editDirty != 0L) {
                    dirtyFlags |= viewModelIsEditModeGet ? 0x400L : 0x200L;
                }
                if (viewModelEditable != null) {
                    viewModelEditableGet = viewModelEditable.get();
                } else {
                    viewModelEditableGet = false;
                }
                // The inverse is computed only when 0x62 matches, which is the same mask that
                // guards its use for countText.
                if ((dirtyFlags & 0x62L) != 0L) {
                    viewModelIsEditModeInv = !viewModelIsEditModeGet;
                } else {
                    viewModelIsEditModeInv = false;
                }
                // Edit mode selects one of two fixed drawable ids for coverImage; the choice is
                // applied together with the editable flag under 0x66.
                if (viewModelIsEditModeGet) {
                    coverImageDrawable = R.drawable.ic_public_close;
                } else {
                    coverImageDrawable = R.drawable.icon_public_leftarrow_svg;
                }
            } else {
                viewModelIsEditModeGet = false;
                viewModelEditableGet = false;
                viewModelIsEditModeInv = false;
                coverImageDrawable = 0;
            }
            // draftItemBind is a plain field read alongside the observed list, because both go to
            // setAdapter together.
            if ((dirtyFlags & 0x70L) != 0L) {
                if (viewModel != null) {
                    viewModelDraftItemBind = viewModel.draftItemBind;
                    viewModelDrafts = viewModel.drafts;
                } else {
                    viewModelDraftItemBind = null;
                    viewModelDrafts = null;
                }
                updateRegistration(4, viewModelDrafts);
            } else {
                viewModelDraftItemBind = null;
                viewModelDrafts = null;
            }
            long windowModeDirty = dirtyFlags & 0x68L;
            if (windowModeDirty != 0L) {
                ObservableField<MediaWindowMode> viewModelWindowModeField;
                if (viewModel != null) {
                    viewModelWindowModeField = viewModel.windowMode;
                } else {
                    viewModelWindowModeField = null;
                }
                updateRegistration(3, viewModelWindowModeField);
                int windowModeIsLandRight23;
                // A null field or a null value counts as not LAND_RIGHT_23.
                if ((viewModelWindowModeField != null ? viewModelWindowModeField.get() : null) == MediaWindowMode.LAND_RIGHT_23) {
                    windowModeIsLandRight23 = 1;
                } else {
                    windowModeIsLandRight23 = 0;
                }
                if (windowModeDirty != 0L) {
                    dirtyFlags |= windowModeIsLandRight23 != 0 ? 0x100L : 0x80L;
                }
                // LAND_RIGHT_23 gives a 20.0F radius and every other mode 36.0F; applyCardStyle
                // later receives the value in two argument positions for the root container.
                if (windowModeIsLandRight23 != 0) {
                    cardRadius = 20.0F;
                } else {
                    cardRadius = 36.0F;
                }
            } else {
                cardRadius = 0.0F;
            }
        } else {
            viewModelIsEditModeInv = false;
            viewModelUploadingGet = false;
            coverImageDrawable = 0;
            viewModelIsEditModeGet = false;
            viewModelEditableGet = false;
            cardRadius = 0.0F;
            viewModelDraftItemBind = null;
            viewModelBottomActionCommand = null;
            viewModelActionCommand = null;
            viewModelDrafts = null;
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            // One command is bound to three views, with the arguments 0, 2 and 1 respectively;
            // actionButton uses a separate command with a null argument.
            ViewBindingAdapters.bindClickCommand(this.coverImage, viewModelBottomActionCommand, false, 0, false);
            ViewBindingAdapters.bindClickCommand(this.headerImage, viewModelBottomActionCommand, false, 2, false);
            ViewBindingAdapters.bindClickCommand(this.actionButton, viewModelActionCommand, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.avatarImage, viewModelBottomActionCommand, false, 1, false);
        }
        if ((dirtyFlags & 0x66L) != 0L) {
            ViewBindingAdapters.setImageWithUiMode(this.coverImage, coverImageDrawable, viewModelEditableGet);
        }
        // headerImage's drawable id is fixed, so only the editable flag triggers this call, unlike
        // coverImage, whose drawable also depends on edit mode.
        if ((dirtyFlags & 0x64L) != 0L) {
            ViewBindingAdapters.setImageWithUiMode(this.headerImage, R.drawable.ic_public_delete, viewModelEditableGet);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            // In edit mode headerImage, avatarImage and subtitleText show and countText hides;
            // outside edit mode the reverse happens.
            ViewBindingAdapters.setVisibilityWithAnim(this.headerImage, viewModelIsEditModeGet, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.avatarImage, viewModelIsEditModeGet, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.subtitleText, viewModelIsEditModeGet, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.countText, viewModelIsEditModeInv, false, 0, 0);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // The upload flag switches both the action button label and the title text, each of
            // which is given a fixed string id.
            TextBindingAdapters.bindPlayText(this.actionButton, viewModelUploadingGet, R.string.draft_upload, null);
            TextBindingAdapters.setText(this.titleText, viewModelUploadingGet, R.string.draft_title, null, 0, null);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            CardBindingAdapter.applyCardStyle(this.mboundView0, null, null, cardRadius, cardRadius, null, null, null, false);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            // Rebuilt on a list change, a new view model or a full invalidate; a null view model
            // passes null for both the item binding and the list.
            BindingRecyclerViewAdapters.setAdapter(this.draftList, BindingCollectionAdapters.toItemBinding(viewModelDraftItemBind), viewModelDrafts, null, null,
                    null, null);
        }
    }
}
