/*
 * Binds a MyWorkViewModel to the my-work layout. It observes five view-model fields
 * (isChineseLocale, editMode, isNightMode, windowMode and workList) and records each change as a
 * bit in mDirtyFlags. Observable callbacks reach onFieldChange, which routes by registration slot
 * to an onChange method that sets one bit. setViewModel and invalidateAll set broader bits and
 * request a rebind. executeBindings snapshots and clears the flags, reads and re-registers each
 * value group whose mask matches, then pushes only those values into the header images, button,
 * texts, root margins and RecyclerView.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.beans.UserGeneratedContentBean;
import com.fenvevia.karaoke.utils.MediaWindowMode;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

public class FragmentMyWorkBindingImpl extends FragmentMyWorkBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 8 to 13 of the bindings array; these six views carry no
     * binding expressions and are located by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.kn_view, 9);
        sViewsWithIds.put(R.id.loading_view, 10);
        sViewsWithIds.put(R.id.list_content_layout, 11);
        sViewsWithIds.put(R.id.emptyIcon, 12);
        sViewsWithIds.put(R.id.work_title_text, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMyWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the view tree once into a 14-slot array: slots 0 to 7 hold the bound views, slots
        // 8 to 13 come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMyWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching cases 0 to 4 in onFieldChange; the
        // casts decide which array slot becomes which base-class field, so reordering them hands
        // the wrong view to each field.
        super(bindingComponent, root, 5
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[1]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (com.fenvevia.widget.BydButton) bindings[7]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (com.fenvevia.karaoke.view.LoadingView) bindings[10]
            , (com.fenvevia.karaoke.view.NoNetView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the views that carry bindings once they have been located.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.actionButton.setTag(null);
        this.bannerImage.setTag(null);
        // The root ConstraintLayout is kept in this class because only it gets a binding here, its
        // margins.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        // Links the root view to this binding before the first invalidation queues a full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x40 lies inside every block mask used in executeBindings (0x60, 0x61,
                // 0x66, 0x68, 0x70), so one rebind refreshes every view even with no field change;
                // it replaces any earlier bits rather than adding to them.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only variable this layout accepts; any other id returns false so the caller
        // can tell it was ignored.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.work.MyWorkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.work.MyWorkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every block mask, so a new view model re-reads all of its fields and
            // re-registers their observers.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners of this binding itself that property 8 changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; the casts rely
        // on each slot always holding the same observable type.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowCountText((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsEditing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelImageUiMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelWindowMode((androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode>) object, fieldId);
            case 4 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.UserGeneratedContentBean>) object, fieldId);
        }
        // Unknown slots report no change.
        return false;
    }
    public final boolean onChangeViewModelShowCountText(androidx.databinding.ObservableBoolean ViewModelShowCountText, int fieldId) {
        // Only a whole-object change (field id 0), as sent when the ObservableBoolean is set,
        // marks the value dirty; returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsEditing(androidx.databinding.ObservableBoolean ViewModelIsEditing, int fieldId) {
        // Bit 0x2 feeds the 0x66 and 0x62 blocks, which set the first image's icon and the
        // visibility of four views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelImageUiMode(androidx.databinding.ObservableBoolean ViewModelImageUiMode, int fieldId) {
        // Bit 0x4 feeds only the 0x66 block, so a night-mode change repaints the first image
        // without touching visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelWindowMode(androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> ViewModelWindowMode, int fieldId) {
        // Bit 0x8 feeds only the 0x68 block, the root margins.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelItems(androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.UserGeneratedContentBean> ViewModelItems, int fieldId) {
        // Bit 0x10 feeds only the 0x70 block, which rebinds the RecyclerView adapter.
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
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as false, 0 or null, so with no view model every view is bound to these
        // empty values.
        float gridViewQualifierWidthDpViewModelWindowModeLAND_RIGHT_2320f36f = 0;
        com.fenvevia.karaoke.fragment.work.MyWorkViewModel viewModel = mViewModel;
        CallbackHolder<Integer> viewModelClickWorksItemCommandJavaLangObject = null;
        CallbackHolder viewModelClickDraftsCommand = null;
        ObservableBoolean viewModelShowCountText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowCountText = false;
        ObservableBoolean viewModelIsEditing = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditing = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditingNot = false;
        int viewModelIsEditingDrawable = 0;
        ObservableBoolean viewModelImageUiMode = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelImageUiMode = false;
        ObservableField<MediaWindowMode> viewModelWindowMode = null;
        MediaWindowMode viewModelWindowModeGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelWindowModeLAND_RIGHT_2320f36f = false;
        OnItemBind<UserGeneratedContentBean> viewModelItemBind = null;
        androidx.databinding.ObservableList viewModelList = null;

        // 0x7f covers flags 0 to 6; with none set nothing is read, and every apply block below is
        // skipped too, since their masks all lie inside it.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Commands are plain fields, not observables, so they are re-read only when the
                // view model is replaced or everything is invalidated (0x60).
                if ((dirtyFlags & 0x60L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.actionCommand
                            viewModelClickWorksItemCommandJavaLangObject = viewModel.actionCommand;
                            // read viewModel.draftCommand
                            viewModelClickDraftsCommand = viewModel.draftCommand;
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                        // read viewModel.isChineseLocale
                        viewModelShowCountText = (viewModel != null) ? viewModel.isChineseLocale : null;
                        // Registering slot 0 makes a later set() on isChineseLocale call
                        // onFieldChange with 0; a null value drops any earlier registration in
                        // that slot.
                        updateRegistration(0, viewModelShowCountText);
                        // read viewModel.isChineseLocale.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShowCountText = (viewModelShowCountText != null) ? viewModelShowCountText.get() : false;
                }
                // editMode and isNightMode share one block, so a change in either re-reads both;
                // both results feed the first image's icon.
                if ((dirtyFlags & 0x66L) != 0) {
                        // read viewModel.editMode
                        viewModelIsEditing = (viewModel != null) ? viewModel.editMode : null;
                        // read viewModel.isNightMode
                        viewModelImageUiMode = (viewModel != null) ? viewModel.isNightMode : null;
                        updateRegistration(1, viewModelIsEditing);
                        updateRegistration(2, viewModelImageUiMode);
                        // read viewModel.editMode.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditing = (viewModelIsEditing != null) ? viewModelIsEditing.get() : false;
                        if((dirtyFlags & 0x66L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditing) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }
                        // read viewModel.isNightMode.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelImageUiMode = (viewModelImageUiMode != null) ? viewModelImageUiMode.get() : false;
                        // The negation is needed only for countText, so it is computed only when
                        // editMode, the view model or everything changed (0x62).
                        if ((dirtyFlags & 0x62L) != 0) {
                            // read !viewModel.editMode.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditingNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditing;
                        }
                        // read viewModel.editMode.get() ? 2131231107 : 2131231145
                        viewModelIsEditingDrawable = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditing) ? (R.drawable.ic_public_close) : (R.drawable.icon_public_leftarrow_svg));
                }
                // The window mode is compared by reference to the LAND_RIGHT_23 constant:
                // LAND_RIGHT_23 yields 20f, while null or any other mode yields 36f.
                if ((dirtyFlags & 0x68L) != 0) {




                                // read viewModel.windowMode
                                viewModelWindowMode = (viewModel != null) ? viewModel.windowMode : null;
                        updateRegistration(3, viewModelWindowMode);
                        // read viewModel.windowMode.get()
                        viewModelWindowModeGet = (viewModelWindowMode != null) ? viewModelWindowMode.get() : null;
                        // read viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23
                        androidxDatabindingViewDataBindingSafeUnboxViewModelWindowModeLAND_RIGHT_2320f36f = (viewModelWindowModeGet) == (MediaWindowMode.LAND_RIGHT_23);
                        if((dirtyFlags & 0x68L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelWindowModeLAND_RIGHT_2320f36f) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        // read viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23 ? 20f : 36f
                        gridViewQualifierWidthDpViewModelWindowModeLAND_RIGHT_2320f36f = ((androidxDatabindingViewDataBindingSafeUnboxViewModelWindowModeLAND_RIGHT_2320f36f) ? (20f) : (36f));
                }
                // The list and its item binding are read together, but only the list is observed,
                // so changing itemBinding alone does not trigger a rebind.
                if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.workList
                            viewModelList = viewModel.workList;
                            // read viewModel.itemBinding
                            viewModelItemBind = viewModel.itemBinding;
                        }
                        // updateRegistration runs even with a null list, so a removed view model
                        // stops listening to the old list.
                        updateRegistration(4, viewModelList);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            // The three views sharing actionCommand differ only in the fourth argument: 0 for
            // firstImage, 2 for secondImage and 1 for bannerImage; actionButton uses draftCommand
            // with null there.
            ViewBindingAdapters.bindClickCommand(this.firstImage, viewModelClickWorksItemCommandJavaLangObject, false, 0, false);
            ViewBindingAdapters.bindClickCommand(this.secondImage, viewModelClickWorksItemCommandJavaLangObject, false, 2, false);
            ViewBindingAdapters.bindClickCommand(this.actionButton, viewModelClickDraftsCommand, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.bannerImage, viewModelClickWorksItemCommandJavaLangObject, false, 1, false);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            // Takes both the icon id and the night-mode flag, which is why either bit 0x2 or 0x4
            // reaches this call.
            ViewBindingAdapters.setImageWithUiMode(this.firstImage, viewModelIsEditingDrawable, androidxDatabindingViewDataBindingSafeUnboxViewModelImageUiMode);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // secondImage, bannerImage and subtitleText follow editMode while countText follows
            // its negation, so countText is driven in the opposite state from the other three.
            ViewBindingAdapters.setVisibilityWithAnim(this.secondImage, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditing, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.bannerImage, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditing, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.subtitleText, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditing, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.countText, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditingNot, false, 0, 0);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Only the third and fourth margin arguments are set, both to the same 20f or 36f
            // value; the others are null.
            CardBindingAdapter.setMargins(this.mboundView0, null, null, gridViewQualifierWidthDpViewModelWindowModeLAND_RIGHT_2320f36f, gridViewQualifierWidthDpViewModelWindowModeLAND_RIGHT_2320f36f, null, null, null, false);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Wraps the OnItemBind in an item binding and hands it, with the list, to the
            // RecyclerView; the trailing nulls leave the other adapter options unset.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBind), viewModelList, null, null, null, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // countText gets the my_work_count string, with the isChineseLocale flag passed as the
            // second argument.
            TextBindingAdapters.setText(this.countText, androidxDatabindingViewDataBindingSafeUnboxViewModelShowCountText, R.string.my_work_count, null, 0, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isChineseLocale
        flag 1 (0x2L): viewModel.editMode
        flag 2 (0x4L): viewModel.isNightMode
        flag 3 (0x8L): viewModel.windowMode
        flag 4 (0x10L): viewModel.workList
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23 ? 20f : 36f
        flag 8 (0x100L): viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23 ? 20f : 36f
        flag 9 (0x200L): viewModel.editMode.get() ? R.drawable.ic_public_close : R.drawable.icon_public_leftarrow_svg
        flag 10 (0x400L): viewModel.editMode.get() ? R.drawable.ic_public_close : R.drawable.icon_public_leftarrow_svg
    flag mapping end*/
}
