/*
 * Binds the about screen to an AboutViewModel. It recolors the texts and logo for night mode, sets
 * the item texts, wires one click callback to four views, and shows and sizes a scroll area by
 * locale and window mode. setViewModel and the four observable handlers only set bits in
 * mDirtyFlags. executeBindings then takes and clears those bits, re-reads the fields each bit
 * guards, re-registers observables in slots 0–3, and applies only the view groups whose mask
 * overlaps the dirty bits. Bits 0x1–0x8 stand for slots 0–3, 0x10 for the viewModel variable and
 * 0x20 for a full invalidation.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import com.fenvevia.karaoke.R;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

public class FragmentMyAboutBindingImpl extends com.fenvevia.karaoke.databinding.FragmentMyAboutBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 16–18 (frameItemSix, frameItemOne, frameItemTwo) of the 19-slot array are found by
        // id. The rest are found through layout tags, and the constructor calls setTag(null) only
        // on views from those tag slots.
        sViewsWithIds.put(R.id.frameItemSix, 16);
        sViewsWithIds.put(R.id.frameItemOne, 17);
        sViewsWithIds.put(R.id.frameItemTwo, 18);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    public final android.widget.TextView textItemOne;
    @androidx.annotation.NonNull
    public final android.widget.TextView textItemTwo;
    @androidx.annotation.NonNull
    public final android.widget.TextView textItemThree;
    @androidx.annotation.NonNull
    public final android.widget.TextView textItemFour;
    @androidx.annotation.NonNull
    public final android.widget.TextView textItemFive;
    @androidx.annotation.NonNull
    public final android.widget.TextView textItemSix;
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView mboundView3;
    @androidx.annotation.NonNull
    public final android.widget.TextView textItemSeven;
    @androidx.annotation.NonNull
    public final android.widget.TextView textItemEight;
    @androidx.annotation.NonNull
    public final android.widget.TextView textItemNine;

    public FragmentMyAboutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMyAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 sizes the observable registration table for slots 0–3 used in executeBindings;
        // each array index must match the layout's numbering of that view, or the cast fails or
        // binds the wrong view.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[16]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.frameItemThree.setTag(null);
        this.frameItemFour.setTag(null);
        this.frameItemFive.setTag(null);
        this.logoImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textItemOne = (android.widget.TextView) bindings[11];
        this.textItemOne.setTag(null);
        this.textItemTwo = (android.widget.TextView) bindings[12];
        this.textItemTwo.setTag(null);
        this.textItemThree = (android.widget.TextView) bindings[13];
        this.textItemThree.setTag(null);
        this.textItemFour = (android.widget.TextView) bindings[14];
        this.textItemFour.setTag(null);
        this.textItemFive = (android.widget.TextView) bindings[15];
        this.textItemFive.setTag(null);
        this.textItemSix = (android.widget.TextView) bindings[2];
        this.textItemSix.setTag(null);
        this.mboundView3 = (androidx.core.widget.NestedScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.textItemSeven = (android.widget.TextView) bindings[4];
        this.textItemSeven.setTag(null);
        this.textItemEight = (android.widget.TextView) bindings[7];
        this.textItemEight.setTag(null);
        this.textItemNine = (android.widget.TextView) bindings[9];
        this.textItemNine.setTag(null);
        this.versionText.setTag(null);
        setRootTag(root);
        // Schedules a first full bind; with no viewModel every value falls back to false, null or
        // the default width, so colors and texts use their false variants and the scroll area gets
        // 806.0f.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, because 0x20 lies inside every apply mask (0x30, 0x31,
                // 0x32, 0x34, 0x38), so this bit alone re-runs every group.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the only one accepted; any other id returns false with no side effect,
        // and a value of another type fails the cast.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.about.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable com.fenvevia.karaoke.fragment.about.AboutViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is also inside every apply mask, so a new viewModel causes all its fields to be
            // re-read and all four observables to be re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings, and each handler
        // maps slot n to dirty bit 1 << n (slot 3 gives 0x8).
        switch (localFieldId) {
            case 0 :
                return onChangeItemOneState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemTwoState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemThreeState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeWindowMode((androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemOneState(androidx.databinding.ObservableBoolean ItemOneState, int fieldId) {
        // Only BR._all counts; any other field id returns false, so no rebind is requested.
        if (fieldId == com.fenvevia.karaoke.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemTwoState(androidx.databinding.ObservableBoolean ItemTwoState, int fieldId) {
        if (fieldId == com.fenvevia.karaoke.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemThreeState(androidx.databinding.ObservableBoolean ItemThreeState, int fieldId) {
        if (fieldId == com.fenvevia.karaoke.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 is read only by the width group (mask 0x38).
     */
    public final boolean onChangeWindowMode(androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> WindowMode, int fieldId) {
        if (fieldId == com.fenvevia.karaoke.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared atomically; changes arriving during this pass set fresh
            // bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvevia.karaoke.fragment.about.AboutViewModel viewModel = this.viewModel;
        CallbackHolder<java.lang.Integer> viewModelClickAction;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelItemOneStateGet;
        float viewWidthWindowModeFlag;
        boolean viewModelIsNightMode;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelItemTwoStateGet;

        // 0x3f covers all six bits. Each branch below reads only when its own mask overlaps. The
        // fallback values in the else branches are never applied, because the matching apply block
        // uses the same mask.
        if ((dirtyFlags & 0x3fL) != 0) {
            // clickAction is a plain field, not an observable, so it is refreshed only on a new
            // viewModel or a full invalidation.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel.clickAction
                viewModelClickAction = viewModel.clickAction;
            }
            else {
                viewModelClickAction = null;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableBoolean ItemOneState = null;
                if (viewModel != null) {
                    // read viewModel.isChineseLocale
                    ItemOneState = viewModel.isChineseLocale;
                }
                // Slots 0 and 1 both subscribe to viewModel.isChineseLocale. Slot 0 feeds the
                // scroll area's visibility (mask 0x31) and slot 1 the item texts (mask 0x32), so
                // each group is tracked by its own dirty bit.
                updateRegistration(0, ItemOneState);
                if (ItemOneState != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelItemOneStateGet = ItemOneState.get();
                }
                else {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelItemOneStateGet = false;
                }
            }
            else {
                androidxDatabindingViewDataBindingSafeUnboxViewModelItemOneStateGet = false;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableBoolean ItemTwoState = null;
                if (viewModel != null) {
                    // read viewModel.isChineseLocale
                    ItemTwoState = viewModel.isChineseLocale;
                }
                updateRegistration(1, ItemTwoState);
                if (ItemTwoState != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelItemTwoStateGet = ItemTwoState.get();
                }
                else {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelItemTwoStateGet = false;
                }
            }
            else {
                androidxDatabindingViewDataBindingSafeUnboxViewModelItemTwoStateGet = false;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableBoolean IsNightMode = null;
                if (viewModel != null) {
                    // read viewModel.isNightMode
                    IsNightMode = viewModel.isNightMode;
                }
                // The night-mode value drives the logo image and every text color (mask 0x34); a
                // missing viewModel or observable gives false.
                updateRegistration(2, IsNightMode);
                if (IsNightMode != null) {
                    viewModelIsNightMode = IsNightMode.get();
                }
                else {
                    viewModelIsNightMode = false;
                }
            }
            else {
                viewModelIsNightMode = false;
            }
            long windowModeDirtyFlags = dirtyFlags & 0x38L;
            if (windowModeDirtyFlags != 0) {
                androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> WindowMode = null;
                if (viewModel != null) {
                    // read viewModel.windowMode
                    WindowMode = viewModel.windowMode;
                }
                // Registering slot 3 makes a windowMode change set 0x8 and re-size the scroll
                // area.
                updateRegistration(3, WindowMode);
                // A null observable yields null, which never equals LAND_RIGHT_23, so it takes the
                // wider width. Example: LAND_RIGHT_23 gives 732.0f; any other value or null gives
                // 806.0f.
                boolean landRight23 = (WindowMode != null ? WindowMode.get() : null) == com.fenvevia.karaoke.utils.MediaWindowMode.LAND_RIGHT_23;
                if (windowModeDirtyFlags != 0) {
                    dirtyFlags |= landRight23 ? 0x80L : 0x40L;
                }
                // size of the scroll area depends on the window mode
                viewWidthWindowModeFlag = landRight23 ? 732.0f : 806.0f;
            }
            else {
                viewWidthWindowModeFlag = 0.0f;
            }
        }
        else {
            androidxDatabindingViewDataBindingSafeUnboxViewModelItemTwoStateGet = false;
            androidxDatabindingViewDataBindingSafeUnboxViewModelItemOneStateGet = false;
            viewModelIsNightMode = false;
            viewModelClickAction = null;
            viewWidthWindowModeFlag = 0.0f;
        }

        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // One CallbackHolder<Integer> is bound to four views, each with its own integer
            // constant (frameItemThree 4, frameItemFour 3, frameItemFive 2, logoImage 0).
            // frameItemOne, frameItemTwo and frameItemSix get no click binding here, and a null
            // viewModel passes a null callback.
            ViewBindingAdapters.bindClickCommand(this.frameItemThree, viewModelClickAction, false, 4, false);
            ViewBindingAdapters.bindClickCommand(this.frameItemFour, viewModelClickAction, false, 3, false);
            ViewBindingAdapters.bindClickCommand(this.frameItemFive, viewModelClickAction, false, 2, false);
            ViewBindingAdapters.bindClickCommand(this.logoImage, viewModelClickAction, false, 0, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // textItemThree, textItemFive and versionText use R.color.secondary_text, and the
            // other labels use R.color.mv_list_count_text, each passed with the night-mode flag.
            ViewBindingAdapters.setImageWithUiMode(this.logoImage, R.drawable.icon_public_leftarrow_svg, viewModelIsNightMode);
            TextBindingAdapters.setTextColor(this.textItemOne, viewModelIsNightMode, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setTextColor(this.textItemTwo, viewModelIsNightMode, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setTextColor(this.textItemThree, viewModelIsNightMode, R.color.secondary_text, 0, 0, false);
            TextBindingAdapters.setTextColor(this.textItemFour, viewModelIsNightMode, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setTextColor(this.textItemFive, viewModelIsNightMode, R.color.secondary_text, 0, 0, false);
            TextBindingAdapters.setTextColor(this.textItemSix, viewModelIsNightMode, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setTextColor(this.textItemSeven, viewModelIsNightMode, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setTextColor(this.textItemEight, viewModelIsNightMode, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setTextColor(this.textItemNine, viewModelIsNightMode, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setTextColor(this.versionText, viewModelIsNightMode, R.color.secondary_text, 0, 0, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Each label gets its string resource together with the slot 1 isChineseLocale value;
            // versionText gets no text here.
            TextBindingAdapters.setText(this.textItemOne, androidxDatabindingViewDataBindingSafeUnboxViewModelItemTwoStateGet, R.string.about_version, null, 0, null);
            TextBindingAdapters.setText(this.textItemTwo, androidxDatabindingViewDataBindingSafeUnboxViewModelItemTwoStateGet, R.string.about_user_agreement, null, 0, null);
            TextBindingAdapters.setText(this.textItemThree, androidxDatabindingViewDataBindingSafeUnboxViewModelItemTwoStateGet, R.string.about_privacy_summary, null, 0, null);
            TextBindingAdapters.setText(this.textItemFour, androidxDatabindingViewDataBindingSafeUnboxViewModelItemTwoStateGet, R.string.about_permission, null, 0, null);
            TextBindingAdapters.setText(this.textItemFive, androidxDatabindingViewDataBindingSafeUnboxViewModelItemTwoStateGet, R.string.about_children_privacy, null, 0, null);
            TextBindingAdapters.setText(this.textItemSix, androidxDatabindingViewDataBindingSafeUnboxViewModelItemTwoStateGet, R.string.about_privacy_policy, null, 0, null);
            TextBindingAdapters.setText(this.textItemSeven, androidxDatabindingViewDataBindingSafeUnboxViewModelItemTwoStateGet, R.string.about_personal_info, null, 0, null);
            TextBindingAdapters.setText(this.textItemEight, androidxDatabindingViewDataBindingSafeUnboxViewModelItemTwoStateGet, R.string.about_third_party, null, 0, null);
            TextBindingAdapters.setText(this.textItemNine, androidxDatabindingViewDataBindingSafeUnboxViewModelItemTwoStateGet, R.string.about_contact, null, 0, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The scroll area's visibility follows the slot 0 isChineseLocale value, which is
            // false when the viewModel or observable is missing.
            ViewBindingAdapters.setVisibleOrInvisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelItemOneStateGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Only the width is passed; every other size argument is null.
            CardBindingAdapter.setLayoutSize(this.mboundView3, viewWidthWindowModeFlag, null, null, null, null, null, null, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
