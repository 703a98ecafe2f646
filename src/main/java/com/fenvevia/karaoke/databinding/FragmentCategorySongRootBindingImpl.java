/*
 * Binds a CategorySongRootViewModel to a coordinator layout that holds a header with two image
 * buttons and a title, six tab panels and several lists. When one of the view model's observable
 * lists, booleans or its selected tab index changes, onFieldChange sets one bit for that field in
 * mDirtyFlags. setViewModel and invalidateAll set the two top bits instead. requestRebind then
 * leads to executeBindings, which takes and clears the flags, re-reads only the fields whose bits
 * are set and re-registers listeners on them. It then pushes the values into list adapters, panel
 * visibility, icons, click handlers, padding and title text; a new view model or a full rebind
 * rewrites every bound view.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fenvevia.karaoke.R;

/**
 * Fills the superclass's views from the inflated layout and keeps them in step with mViewModel
 * through the dirty-bit cycle below.
 */
public class FragmentCategorySongRootBindingImpl extends FragmentCategorySongRootBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings creates no child
     * bindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views without binding expressions; these
     * take slots 14 to 18, above the bound views in 0 to 13.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // Bits 0-11 track the observed view model fields, bit 12 the view model itself, bit 13 a full rebind.
    public long mDirtyFlags = -1L;
    /**
     * Root coordinator layout, taken from slot 4 of the bindings array; executeBindings sets its
     * padding from the view model's emptyFlag.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor, e.g. R.id.pager lands
        // in slot 18 and is passed on as the ViewPager2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 14);
        sViewsWithIds.put(R.id.appBar, 15);
        sViewsWithIds.put(R.id.tabTitle, 16);
        sViewsWithIds.put(R.id.contentLayout, 17);
        sViewsWithIds.put(R.id.pager, 18);
    }

    /**
     * Entry point after inflation: mapBindings walks the root once and fills a 19-slot array, and
     * the private constructor unpacks it into typed fields.
     */
    public FragmentCategorySongRootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentCategorySongRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable local fields, ids 0 to 11, that onFieldChange can report.
        super(bindingComponent, root, 12
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[1]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.fenvevia.widget.tab.BydTitleTab) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[18]
            );
        // mapBindings located these views by their tags; clearing the tags leaves the views
        // without a tag of their own once mapped.
        this.topLayout.setTag(null);
        this.leftLayout.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4];
        this.mboundView0.setTag(null);
        this.recyclerOne.setTag(null);
        this.recyclerTwo.setTag(null);
        this.recyclerThree.setTag(null);
        this.recyclerFour.setTag(null);
        this.recyclerFive.setTag(null);
        this.recyclerSix.setTag(null);
        this.recyclerSeven.setTag(null);
        this.recyclerEight.setTag(null);
        this.titleText.setTag(null);
        // setRootTag attaches this binding to the root view, then invalidateAll schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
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
            setViewModel((com.fenvevia.karaoke.fragment.category.CategorySongRootViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1000, which every mask in executeBindings includes, so the next pass reads all
     * fields from the new model. A null model leaves null lists and false flags, and shows
     * leftLayout because the tab index falls back to 0.
     */
    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.category.CategorySongRootViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies property 8 listeners first, then schedules the rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 11 :
                return onChangeViewModelEleventhList((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelFifthFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelFourthList((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 0 :
                return onChangeViewModelFirstList((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSixthList((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelThirdFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSecondList((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCount((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelEighthList((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelNinthList((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelTenthList((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern: only fieldId 0 marks the field dirty and returns
     * true, and any other id returns false and leaves the flags alone. Here local field 11,
     * languageTabs, maps to bit 0x800.
     */
    public final boolean onChangeViewModelEleventhList(androidx.databinding.ObservableList<java.lang.String> viewModelEleventhList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5, isNightMode, maps to bit 0x20, which redraws the two header icons.
     */
    public final boolean onChangeViewModelFifthFlag(androidx.databinding.ObservableBoolean viewModelFifthFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFourthList(androidx.databinding.ObservableList<java.lang.String> viewModelFourthList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFirstList(androidx.databinding.ObservableList<java.lang.String> viewModelFirstList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSixthList(androidx.databinding.ObservableList<java.lang.String> viewModelSixthList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3, isChineseLocale, maps to bit 0x8, which rebinds the title text.
     */
    public final boolean onChangeViewModelThirdFlag(androidx.databinding.ObservableBoolean viewModelThirdFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1, emptyFlag, maps to bit 0x2. Flags of 0x2 match mask 0x3002 and no other, so
     * the next pass only redoes the root padding.
     */
    public final boolean onChangeViewModelLoadingFlag(androidx.databinding.ObservableBoolean viewModelLoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSecondList(androidx.databinding.ObservableList<java.lang.String> viewModelSecondList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 7, selectedTabIndex, maps to bit 0x80, which only drives panel visibility.
     */
    public final boolean onChangeViewModelCount(androidx.databinding.ObservableInt viewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEighthList(androidx.databinding.ObservableList<java.lang.String> viewModelEighthList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNinthList(androidx.databinding.ObservableList<java.lang.String> viewModelNinthList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTenthList(androidx.databinding.ObservableList<java.lang.String> viewModelTenthList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvevia.karaoke.fragment.category.CategorySongRootViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<java.lang.String> viewModelFirstList = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.String> viewModelRecyclerRightItems = null;
        boolean viewModelLoadingFlagGet = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding<java.lang.String> viewModelFocusTypeForAlphabetTabItems = null;
        androidx.databinding.ObservableList<java.lang.String> viewModelEighthList = null;
        zenvivik.compat.CallbackHolder viewModelOnSearchClickB = null;
        zenvivik.compat.CallbackHolder viewModelOnPlayClick = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.String> viewModelSingerItems = null;
        androidx.databinding.ObservableList<java.lang.String> viewModelSixthList = null;
        androidx.databinding.ObservableList<java.lang.String> viewModelSecondList = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.String> viewModelMainItems = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.String> viewModelAreaItems = null;
        androidx.databinding.ObservableList<java.lang.String> viewModelNinthList = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.String> viewModelSubTypeItems = null;
        androidx.databinding.ObservableList<java.lang.String> viewModelFourthList = null;
        boolean viewModelIsChineseLocaleGet = false;
        boolean viewModelNightModeFlagGet = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding<java.lang.String> viewModelRecommendItems = null;
        androidx.databinding.ObservableList<java.lang.String> viewModelTenthList = null;
        boolean viewModelSelectedTabIndexIs0 = false;
        boolean viewModelSelectedTabIndexIs1 = false;
        boolean viewModelSelectedTabIndexIs2 = false;
        boolean viewModelSelectedTabIndexIs3 = false;
        boolean viewModelSelectedTabIndexIs4 = false;
        boolean viewModelSelectedTabIndexIs5 = false;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.String> viewModelLanguageItems = null;
        androidx.databinding.ObservableList<java.lang.String> viewModelLanguageTabList = null;
        // 0x3fff covers all fourteen bits; if none is set, the reading step is skipped entirely.
        if ((dirtyFlags & 0x3fffL) != 0) {


            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        viewModelFirstList = viewModel.typeLabels;
                        viewModelRecyclerRightItems = viewModel.typeItemBind;
                    }
                    // updateRegistration moves the listener for local field 0 onto the current
                    // list, so a later change returns through onFieldChange with id 0.
                    updateRegistration(0, viewModelFirstList);
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    androidx.databinding.ObservableBoolean viewModelLoadingFlag = null;
                    if (viewModel != null) {
                        viewModelLoadingFlag = viewModel.emptyFlag;
                    }
                    updateRegistration(1, viewModelLoadingFlag);
                    if (viewModelLoadingFlag != null) {
                        viewModelLoadingFlagGet = viewModelLoadingFlag.get();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        viewModelFocusTypeForAlphabetTabItems = viewModel.genreItemBinding;
                        viewModelEighthList = viewModel.genreTabs;
                    }
                    updateRegistration(8, viewModelEighthList);
            }
            // The two click commands are not observable, so they are re-read only on a new model
            // or a full rebind.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (viewModel != null) {
                        viewModelOnSearchClickB = viewModel.searchCommand;
                        viewModelOnPlayClick = viewModel.playCommand;
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        viewModelSingerItems = viewModel.singerItemBind;
                        viewModelSixthList = viewModel.singerLabels;
                    }
                    updateRegistration(6, viewModelSixthList);
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        viewModelSecondList = viewModel.letterTabs;
                        viewModelMainItems = viewModel.mainItemBind;
                    }
                    updateRegistration(2, viewModelSecondList);
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        viewModelAreaItems = viewModel.artistItemBind;
                        viewModelNinthList = viewModel.artistLabels;
                    }
                    updateRegistration(9, viewModelNinthList);
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        viewModelSubTypeItems = viewModel.subItemBind;
                        viewModelFourthList = viewModel.subLabels;
                    }
                    updateRegistration(4, viewModelFourthList);
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    androidx.databinding.ObservableBoolean viewModelIsChineseLocale = null;
                    if (viewModel != null) {
                        viewModelIsChineseLocale = viewModel.isChineseLocale;
                    }
                    updateRegistration(3, viewModelIsChineseLocale);
                    if (viewModelIsChineseLocale != null) {
                        viewModelIsChineseLocaleGet = viewModelIsChineseLocale.get();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    androidx.databinding.ObservableBoolean viewModelNightModeFlag = null;
                    if (viewModel != null) {
                        viewModelNightModeFlag = viewModel.isNightMode;
                    }
                    updateRegistration(5, viewModelNightModeFlag);
                    if (viewModelNightModeFlag != null) {
                        viewModelNightModeFlagGet = viewModelNightModeFlag.get();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        viewModelRecommendItems = viewModel.recommendItemBinding;
                        viewModelTenthList = viewModel.recommendTabs;
                    }
                    updateRegistration(10, viewModelTenthList);
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    androidx.databinding.ObservableInt viewModelSelectedTabIndex = null;
                    if (viewModel != null) {
                        viewModelSelectedTabIndex = viewModel.selectedTabIndex;
                    }
                    updateRegistration(7, viewModelSelectedTabIndex);
                    // With no model or no observable, the index reads as 0.
                    int viewModelSelectedTabIndexGet = 0;
                    if (viewModelSelectedTabIndex != null) {
                        viewModelSelectedTabIndexGet = viewModelSelectedTabIndex.get();
                    }

                    // Exactly one of these is true for an index from 0 to 5; any other index, such
                    // as 6 or -1, leaves all six false.
                    viewModelSelectedTabIndexIs3 = viewModelSelectedTabIndexGet == 3;
                    viewModelSelectedTabIndexIs4 = viewModelSelectedTabIndexGet == 4;
                    viewModelSelectedTabIndexIs0 = viewModelSelectedTabIndexGet == 0;
                    viewModelSelectedTabIndexIs5 = viewModelSelectedTabIndexGet == 5;
                    viewModelSelectedTabIndexIs1 = viewModelSelectedTabIndexGet == 1;
                    viewModelSelectedTabIndexIs2 = viewModelSelectedTabIndexGet == 2;
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        viewModelLanguageItems = viewModel.languageItemBind;
                        viewModelLanguageTabList = viewModel.languageTabs;
                    }
                    updateRegistration(11, viewModelLanguageTabList);
            }
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // Only the panel of the selected tab is shown
            zenvivik.compat.ViewBindingAdapters.setVisibilityWithAnim(this.leftLayout, (viewModelSelectedTabIndexIs0), false, 0, 0);
            // Panel order is 0 leftLayout, 1 recyclerThree, 2 recyclerFive, 3 recyclerOne, 4
            // recyclerTwo and 5 recyclerFour; an index outside 0 to 5 hides all six. recyclerSix,
            // recyclerSeven and recyclerEight are not toggled here.
            zenvivik.compat.ViewBindingAdapters.setVisibilityWithAnim(this.recyclerOne, (viewModelSelectedTabIndexIs3), false, 0, 0);
            zenvivik.compat.ViewBindingAdapters.setVisibilityWithAnim(this.recyclerTwo, (viewModelSelectedTabIndexIs4), false, 0, 0);
            zenvivik.compat.ViewBindingAdapters.setVisibilityWithAnim(this.recyclerThree, (viewModelSelectedTabIndexIs1), false, 0, 0);
            zenvivik.compat.ViewBindingAdapters.setVisibilityWithAnim(this.recyclerFour, (viewModelSelectedTabIndexIs5), false, 0, 0);
            zenvivik.compat.ViewBindingAdapters.setVisibilityWithAnim(this.recyclerFive, (viewModelSelectedTabIndexIs2), false, 0, 0);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // Both header icons take the night-mode flag, so they are set again whenever
            // isNightMode changes.
            zenvivik.compat.ViewBindingAdapters.setImageWithUiMode(this.leftImage, R.drawable.icon_public_leftarrow_svg, viewModelNightModeFlagGet);
            zenvivik.compat.ViewBindingAdapters.setImageWithUiMode(this.rightImage, R.drawable.ic_public_search_svg, viewModelNightModeFlagGet);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // leftImage runs playCommand and rightImage runs searchCommand; both are null when the
            // model is null.
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.leftImage, viewModelOnPlayClick, false, null, false);
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.rightImage, viewModelOnSearchClickB, false, null, false);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            zenvivik.compat.ViewBindingAdapters.setPaddingByPlayerType(this.mboundView0, viewModelLoadingFlagGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // toItemBinding wraps an OnItemBind as an ItemBinding. recyclerSix and recyclerEight
            // instead receive ItemBinding fields directly.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerOne, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelAreaItems), viewModelNinthList, null, null, null, null);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerTwo, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelSubTypeItems), viewModelFourthList, null, null, null, null);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerThree, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelSingerItems), viewModelSixthList, null, null, null, null);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // Recycler order does not follow field order: recyclerFour shows typeLabels from field
            // 0, while recyclerOne shows artistLabels from field 9.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerFour, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelRecyclerRightItems), viewModelFirstList, null, null, null, null);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerFive, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelLanguageItems), viewModelLanguageTabList, null, null, null, null);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerSix, viewModelRecommendItems, viewModelTenthList, null, null, null, null);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerSeven, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelMainItems), viewModelSecondList, null, null, null, null);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerEight, viewModelFocusTypeForAlphabetTabItems, viewModelEighthList, null, null, null, null);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // The title is bound from string resource category_song_title together with the
            // isChineseLocale flag.
            zenvivik.compat.TextBindingAdapters.bindText(this.titleText, viewModelIsChineseLocaleGet, R.string.category_song_title, null, 0, null);
        }
    }
}
