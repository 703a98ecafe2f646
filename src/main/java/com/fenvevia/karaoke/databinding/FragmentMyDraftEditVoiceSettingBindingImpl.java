/*
 * Binds the draft voice-setting screen's views to a MyDraftEditSettingViewModel using the androidx
 * data-binding dirty-flag scheme. Four observables on the view model (title, isChineseLocale,
 * selectedIndex, windowMode) are registered in slots 0-3. A change in one of them sets its bit
 * through onFieldChange, a new view model sets 0x10, and invalidateAll sets 0x20. executeBindings
 * takes and clears those bits under the lock, then runs only the sections whose masks they hit:
 * click commands, window-mode layout values, the selected state of three layouts, language texts
 * and the title text. The constructor ends with invalidateAll so that the first pass applies every
 * section.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.karaoke.R;
import zenvivik.compat.ViewBindingAdapters;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.TextBindingAdapters;

public class FragmentMyDraftEditVoiceSettingBindingImpl extends FragmentMyDraftEditVoiceSettingBinding {

    /**
     * Both are null, so mapBindings gets no included layouts and no views found by id alone; each
     * of the 17 slots is filled from a view's binding tag in the inflated layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutMiddle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFooter;

    public FragmentMyDraftEditVoiceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot numbers must match the order the superclass constructor takes its views in; slots
        // 0, 3, 5 and 7 go to the four ConstraintLayout fields kept in this class, and the rest go
        // to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMyDraftEditVoiceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching the updateRegistration calls for slots 0-3
        // in executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.fenvevia.widget.BydCardView) bindings[2]
            , (com.fenvevia.widget.BydCardView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.fenvevia.widget.BydCardView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (com.fenvevia.karaoke.view.RulerView) bindings[10]
            , (com.fenvevia.widget.BydHorizontalSlideBar) bindings[14]
            , (com.fenvevia.widget.BydHorizontalSlideBar) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            );
        // Tags are cleared once mapBindings has used them to locate each view, which leaves every
        // bound view's tag free.
        this.middleCard.setTag(null);
        this.footerCard.setTag(null);
        this.titleText.setTag(null);
        this.bottomCard.setTag(null);
        this.rulerEndImage.setTag(null);
        this.rulerStartImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutMiddle = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.layoutMiddle.setTag(null);
        this.layoutBottom = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.layoutBottom.setTag(null);
        this.layoutFooter = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.layoutFooter.setTag(null);
        this.rulerView.setTag(null);
        this.firstSlideBar.setTag(null);
        this.secondSlideBar.setTag(null);
        this.secondSlideBarLabel.setTag(null);
        this.recordNameText.setTag(null);
        this.rulerLabel.setTag(null);
        this.firstSlideBarLabel.setTag(null);
        // Ties the root view to this binding; invalidateAll then replaces the initial -1 in
        // mDirtyFlags with 0x20 and requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, and bit 0x20 is part of every section mask
                // (0x30, 0x33, 0x32, 0x34, 0x38), so the next pass re-applies everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports only this binding's own bits; with sIncludes null there are no child bindings to
     * ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 8 is accepted, and it is routed to setViewModel. Any other id changes
     * nothing and returns false so the caller knows it was ignored. A non-null value of another
     * type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.edit.MyDraftEditSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in every section mask, so a new view model (or null) makes the next pass re-read
     * all four observables and re-register slots 0-3, which replaces the listeners on the old view
     * model's fields; notifyPropertyChanged(8) reports the variable change before the rebind is
     * requested.
     */
    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.edit.MyDraftEditSettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration, so these cases must stay in
     * step with executeBindings; an unknown slot marks nothing and returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBoolean((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeInt((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeWindowMode((androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler sets its bit only for fieldId 0, the whole-value change these
     * observable types report when set; returning true tells the caller that a rebind is needed.
     */
    public final boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> TextItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBoolean(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInt(androidx.databinding.ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWindowMode(androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> WindowModeItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are copied and cleared under the lock, so a change that arrives during this pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textItemGet = null;
        androidx.databinding.ObservableInt intItem = null;
        boolean windowModeItemModeEqualsLAND_RIGHT_23 = false;
        com.fenvevia.karaoke.utils.MediaWindowMode windowModeItemMode = null;
        androidx.databinding.ObservableField<java.lang.String> textItem = null;
        androidx.databinding.ObservableBoolean booleanItem = null;
        boolean isChineseItemGet = false;
        androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> windowModeItem = null;
        float imageWidth = 0;
        float linearWidth = 0;
        // The view model is read once, so every section of this pass works from the same one even
        // if setViewModel runs meanwhile.
        com.fenvevia.karaoke.fragment.edit.MyDraftEditSettingViewModel viewModel = this.viewModel;
        boolean viewModelIsSelected12 = false;
        boolean viewModelIsSelected1 = false;
        float linearLeftMargin = 0;
        float layoutLp = 0;
        CallbackHolder<Integer> clickCommand = null;
        boolean viewModelIsSelected0 = false;
        float layoutRp = 0;

        // Every section mask below lies within 0x3f, so when none of bits 0x1-0x20 is set, all
        // locals keep their defaults and nothing is applied.
        if (((dirtyFlags & 0x3fL) != 0)) {


                // valueCommand is a plain field, not an observable, so it is re-read only when the
                // view model is replaced or everything is invalidated.
                if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    // read viewModel.valueCommand
                    clickCommand = viewModel.valueCommand;
                }
                // Example: a title change sets only 0x1; 0x1 & 0x33 is nonzero, so this block and
                // the final setText run, while the click, layout, selection and language sections
                // are skipped.
                if ((dirtyFlags & 0x33L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        textItem = viewModel.title;
                    }
                    // Registration runs even when textItem is null, so slot 0 always follows the
                    // current viewModel.title, or follows nothing when there is no view
                    // model.
                    updateRegistration(0, textItem);


                    if (textItem != null) {
                        // read viewModel.title.get()
                        textItemGet = textItem.get();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isChineseLocale
                        booleanItem = viewModel.isChineseLocale;
                    }
                    // With no view model this registers null, so slot 1 stops listening,
                    // isChineseItemGet stays false, and false is what the language section
                    // applies.
                    updateRegistration(1, booleanItem);


                    if (booleanItem != null) {
                        // read viewModel.isChineseLocale.get()
                        isChineseItemGet = booleanItem.get();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.selectedIndex
                        intItem = viewModel.selectedIndex;
                    }
                    updateRegistration(2, intItem);


                    // isSelected receives the ObservableInt itself, not its value, along with the
                    // index each layout stands for; with no view model all three results stay
                    // false, so no layout is shown as selected.
                    if (viewModel != null) {
                        // read viewModel.isSelected(curSelection, 12)
                        viewModelIsSelected12 = viewModel.isSelected(intItem, 12);
                        // read viewModel.isSelected(curSelection, 1)
                        viewModelIsSelected1 = viewModel.isSelected(intItem, 1);
                        // read viewModel.isSelected(curSelection, 0)
                        viewModelIsSelected0 = viewModel.isSelected(intItem, 0);
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.windowMode
                        windowModeItem = viewModel.windowMode;
                    }
                    updateRegistration(3, windowModeItem);


                    if (windowModeItem != null) {
                        // read viewModel.windowMode.get()
                        windowModeItemMode = windowModeItem.get();
                    }


                    // A null window mode, or no view model, leaves the comparison false, so the
                    // non-LAND_RIGHT_23 values are chosen below.
                    if (windowModeItemMode != null) {
                        // read viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23
                        windowModeItemModeEqualsLAND_RIGHT_23 = windowModeItemMode == com.fenvevia.karaoke.utils.MediaWindowMode.LAND_RIGHT_23;
                    }
                    if((dirtyFlags & 0x38L) != 0) {
                        if(windowModeItemModeEqualsLAND_RIGHT_23) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                    }
                }
            // This uses the same mask as the window-mode block, so these values are set only on
            // passes where that block ran; the layout section is gated the same way, so the zero
            // defaults are never applied. Example: LAND_RIGHT_23 gives imageWidth 604, linearWidth
            // 92, linearLeftMargin 24, layoutLp 732 and layoutRp 224; any other mode gives 380, 0,
            // 0, 460 and 138.
            if((dirtyFlags & 0x38L) != 0) {
                if(windowModeItemModeEqualsLAND_RIGHT_23) {
                        // read : 604.0f
                        imageWidth = 604.0f;
                } else {
                        // read : 380.0f
                        imageWidth = 380.0f;
                }
                if(windowModeItemModeEqualsLAND_RIGHT_23) {
                        // read : 92.0f
                        linearWidth = 92.0f;
                } else {
                        // read : 0.0f
                        linearWidth = 0.0f;
                }
                if(windowModeItemModeEqualsLAND_RIGHT_23) {
                        // read : 24.0f
                        linearLeftMargin = 24.0f;
                } else {
                        // read : 0.0f
                        linearLeftMargin = 0.0f;
                }
                if(windowModeItemModeEqualsLAND_RIGHT_23) {
                        // read : 732.0f
                        layoutLp = 732.0f;
                } else {
                        // read : 460.0f
                        layoutLp = 460.0f;
                }
                if(windowModeItemModeEqualsLAND_RIGHT_23) {
                        // read : 224.0f
                        layoutRp = 224.0f;
                } else {
                        // read : 138.0f
                        layoutRp = 138.0f;
                }
            }
        }
        // All five views share valueCommand and are told apart only by the int they pass. The
        // card values 1, 0 and 12 match the isSelected indices that highlight layoutMiddle,
        // layoutFooter and layoutBottom, so a change on one side must be made on the other too.
        if ((dirtyFlags & 0x30L) != 0) {

            // With no view model, clickCommand is null and is passed as null to all five views.
            ViewBindingAdapters.bindClickCommand(this.middleCard, clickCommand, false, 1, false);
            ViewBindingAdapters.bindClickCommand(this.footerCard, clickCommand, false, 0, false);
            ViewBindingAdapters.bindClickCommand(this.bottomCard, clickCommand, false, 12, false);
            ViewBindingAdapters.bindClickCommand(this.rulerEndImage, clickCommand, false, 102, false);
            ViewBindingAdapters.bindClickCommand(this.rulerStartImage, clickCommand, false, 101, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Each call puts one chosen value in a fixed argument position: layoutRp first for the
            // three cards, imageWidth first for rulerView, layoutLp first for both slide bars,
            // linearLeftMargin fifth for titleText, and linearWidth sixth, with a true last flag,
            // only for secondSlideBar.
            CardBindingAdapter.setLayoutParams(this.middleCard, layoutRp, null, null, null, null, null, null, false);
            CardBindingAdapter.setLayoutParams(this.footerCard, layoutRp, null, null, null, null, null, null, false);
            CardBindingAdapter.setLayoutParams(this.titleText, null, null, null, null, linearLeftMargin, null, null, false);
            CardBindingAdapter.setLayoutParams(this.bottomCard, layoutRp, null, null, null, null, null, null, false);
            CardBindingAdapter.setLayoutParams(this.rulerView, imageWidth, null, null, null, null, null, null, false);
            CardBindingAdapter.setLayoutParams(this.firstSlideBar, layoutLp, null, null, null, null, null, null, false);
            CardBindingAdapter.setLayoutParams(this.secondSlideBar, layoutLp, null, null, null, null, linearWidth, null, true);
        }
        // Only a selectedIndex or view-model change re-evaluates which of the three layouts is
        // selected.
        if ((dirtyFlags & 0x34L) != 0) {

            ViewBindingAdapters.setViewSelected(this.layoutMiddle, viewModelIsSelected1);
            ViewBindingAdapters.setViewSelected(this.layoutBottom, viewModelIsSelected12);
            ViewBindingAdapters.setViewSelected(this.layoutFooter, viewModelIsSelected0);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The choice follows isChineseLocale, and these calls run again only when bit 0x2 or
            // a rebind-all bit is set.
            TextBindingAdapters.setLanguageText(this.titleText, isChineseItemGet, R.string.draft_voice_setting_title, null, 0, null);
            TextBindingAdapters.setLanguageText(this.secondSlideBarLabel, isChineseItemGet, R.string.draft_accompany_volume, null, 0, null);
            TextBindingAdapters.setLanguageText(this.recordNameText, isChineseItemGet, R.string.pitch_original, null, 0, null);
            TextBindingAdapters.setLanguageText(this.rulerLabel, isChineseItemGet, R.string.draft_pitch, null, 0, null);
            TextBindingAdapters.setLanguageText(this.firstSlideBarLabel, isChineseItemGet, R.string.draft_voice_volume, null, 0, null);
        }
        // recordNameText is written both by setLanguageText above and by setText here. When both
        // masks match, as after setViewModel or invalidateAll, setText runs last. A pass with only
        // bit 0x2 runs setLanguageText alone.
        if ((dirtyFlags & 0x33L) != 0) {

            // textItemGet is null when there is no view model or title holds null, and that null
            // is passed to setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordNameText, textItemGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.isChineseLocale
        flag 2 (0x4L): viewModel.selectedIndex
        flag 3 (0x8L): viewModel.windowMode
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flags 6-15 (0x40L-0x8000L): branches of viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23
    flag mapping end*/
}
