/*
 * Binds the search-hot screen: a history list with a delete-icon button, a recommended-words list,
 * a hot-words list, locale-dependent titles, root padding and a night-mode icon. Observables
 * registered to slots in executeBindings set bits in mDirtyFlags through onFieldChange, and
 * setViewModel and invalidateAll add their own bits. Each pass snapshots the bits, recomputes only
 * the affected values and applies them to views. Whether the recommended or the hot list may
 * appear depends on a static search-mode flag on SearchRootViewModel, which is shared by every
 * instance and observed even without a view model.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.fragment.SearchHotViewModel;
import com.fenvevia.karaoke.fragment.SearchRootViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

public class FragmentSearchHotBindingImpl extends FragmentSearchHotBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout embeds no other layout binding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rootLayout is the one view found by id rather than by binding tag; it goes to slot 8,
        // the last of the 9 slots.
        sViewsWithIds.put(R.id.rootLayout, 8);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView1;

    public FragmentSearchHotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots, indices 0 to 8, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSearchHotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching cases 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.searchBtn.setTag(null);
        // mboundView1 holds slot 0, the root NestedScrollView, which receives its padding from
        // emptyFlag.
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView1.setTag(null);
        this.searchHistoryRecycleView.setTag(null);
        this.searchHotSongRecycleView.setTag(null);
        this.searchRecommendRecycleView.setTag(null);
        this.searchRecommendTitle.setTag(null);
        this.searchSongDesc.setTag(null);
        this.searchSuggestTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x100, the full-invalidate bit, which every mask in
                // executeBindings contains; there is no included layout to invalidate.
                mDirtyFlags = 0x100L;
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
        // Variable id 8 is the view model; any other id changes nothing and returns false.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.SearchHotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.SearchHotViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 marks a new view model. It appears in every group mask, so each property of the
            // new instance is read and re-registered.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number tells which property fired, whatever the handler is called: 0
        // recommendWords, 1 emptyFlag, 2 historyList, 3 isChineseLocale, 4 the static isSearchMode
        // flag, 5 isNightMode, 6 hotWords. Each handler accepts only fieldId 0, the whole-value
        // change, and a true return makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onHistoryChanged((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 1 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onTagsChanged((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 3 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onGlobalFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onEmptyStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onHotListChanged((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, recommendWords: 0x1 is in both 0x191 and 0x181, so the list's visibility and its
     * adapter are both refreshed.
     */
    public final boolean onHistoryChanged(androidx.databinding.ObservableList<java.lang.String> ViewModelHistoryList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, emptyFlag: 0x2 only reapplies padding to the root scroll view.
     */
    public final boolean onEnabledChanged(androidx.databinding.ObservableBoolean ViewModelEmptyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, historyList: 0x4 recomputes the history visibility and rebinds its adapter.
     */
    public final boolean onTagsChanged(androidx.databinding.ObservableList<java.lang.String> ViewModelRecommendWords, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, isChineseLocale: 0x8 refreshes the three title texts.
     */
    public final boolean onLoadingChanged(androidx.databinding.ObservableBoolean ViewModelIsChineseLocale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, the static search-mode flag: 0x10 flips which of the recommended and hot lists may
     * show.
     */
    public final boolean onGlobalFlagChanged(androidx.databinding.ObservableBoolean SearchRootViewModelIsSearchMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, isNightMode: 0x20 reloads the delete icon on searchBtn.
     */
    public final boolean onEmptyStateChanged(androidx.databinding.ObservableBoolean ViewModelIsNightMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, hotWords: 0x40 rebinds the hot list adapter and re-derives the list's visibility.
     */
    public final boolean onHotListChanged(androidx.databinding.ObservableList<java.lang.String> ViewModelHotWords, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so changes made during this pass set
            // new bits and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the pass uses a single view model. With null, each list size stays 0 and
        // every size-driven view ends up GONE.
        SearchHotViewModel viewModel = mViewModel;
        ObservableBoolean globalFlagIsSearchMode = null;
        boolean intGlobalFlag = false;
        boolean intGlobalFlagInverse = false;
        ObservableList recommendWords = null;
        ObservableBoolean viewModelEmptyFlag = null;
        boolean viewModelEmptyFlagGet = false;
        ObservableList historyList = null;
        int viewModelHistoryListSize = 0;
        boolean viewModelHistoryListSizeInt0 = false;
        int historyListVisibility = 0;
        CallbackHolder viewModelRefreshCommand = null;
        ObservableBoolean viewModelIsChineseLocale = null;
        boolean viewModelIsChineseLocaleGet = false;
        ItemBinding viewModelItemBinding = null;
        ObservableBoolean viewModelNightMode = null;
        boolean viewModelNightModeGet = false;
        ObservableList hotList = null;
        int recommendWordsSize = 0;
        boolean recommendWordsSizeInt0 = false;
        int hotListSize = 0;
        boolean hotListSizeInt0 = false;
        boolean showRecommendWords = false;
        int recommendWordsVisibility = 0;
        boolean showHotList = false;
        int hotListVisibility = 0;

        // The search-mode flag is static on SearchRootViewModel, so it is read and registered even
        // when viewModel is null. 0x1d1 covers any change that affects either mode-dependent list.
        if ((dirtyFlags & 0x1d1L) != 0) {
                // read com.fenvevia.karaoke.fragment.SearchRootViewModel.isSearchMode
                globalFlagIsSearchMode = SearchRootViewModel.isSearchMode;
                updateRegistration(4, globalFlagIsSearchMode);
                if (globalFlagIsSearchMode != null) {
                    // read com.fenvevia.karaoke.fragment.SearchRootViewModel.isSearchMode.get()
                    intGlobalFlag = globalFlagIsSearchMode.get();
                }
            // 0x400 marks search mode as on, which lets recommendWords' size be read; 0x200 marks
            // it as off.
            if((dirtyFlags & 0x191L) != 0) {
                if(intGlobalFlag) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // The inverse drives the hot list: 0x4000 when search mode is off lets hotWords' size
            // be read, and 0x2000 is set otherwise.
            if ((dirtyFlags & 0x1d0L) != 0) {
                    intGlobalFlagInverse = !intGlobalFlag;
                if((dirtyFlags & 0x1d0L) != 0) {
                    if(intGlobalFlagInverse) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // 0x1ef holds every bit except the search-mode one, because that flag has no view-model
        // property to read here.
        if ((dirtyFlags & 0x1efL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.recommendWords
                        recommendWords = viewModel.recommendWords;
                    }
                    updateRegistration(0, recommendWords);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emptyFlag
                        viewModelEmptyFlag = viewModel.emptyFlag;
                    }
                    updateRegistration(1, viewModelEmptyFlag);
                    if (viewModelEmptyFlag != null) {
                        // read viewModel.emptyFlag.get()
                        viewModelEmptyFlagGet = viewModelEmptyFlag.get();
                    }
            }
            // Example: 2 history entries give size 2 > 0 and visibility 0 (View.VISIBLE); an empty
            // or missing list gives 8 (View.GONE).
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.historyList
                        historyList = viewModel.historyList;
                    }
                    updateRegistration(2, historyList);
                    if (historyList != null) {
                        // read viewModel.historyList.size()
                        viewModelHistoryListSize = historyList.size();
                    }
                    // read viewModel.historyList.size() > 0
                    viewModelHistoryListSizeInt0 = (viewModelHistoryListSize) > (0);
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelHistoryListSizeInt0) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read viewModel.historyList.size() > 0 ? 0 : 8
                    historyListVisibility = viewModelHistoryListSizeInt0 ? 0 : 8;
            }
            // refreshCommand is a plain field, so only a new view model or a full invalidate
            // refreshes it.
            if ((dirtyFlags & 0x180L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.refreshCommand;
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isChineseLocale
                        viewModelIsChineseLocale = viewModel.isChineseLocale;
                    }
                    updateRegistration(3, viewModelIsChineseLocale);
                    if (viewModelIsChineseLocale != null) {
                        // read viewModel.isChineseLocale.get()
                        viewModelIsChineseLocaleGet = viewModelIsChineseLocale.get();
                    }
            }
            // 0x1c5 is the union of the three adapter masks 0x181, 0x184 and 0x1c0, so whichever
            // adapter is rebound finds the shared itemBinding already loaded.
            if ((0x1c5L & dirtyFlags) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isNightMode
                        viewModelNightMode = viewModel.isNightMode;
                    }
                    updateRegistration(5, viewModelNightMode);
                    if (viewModelNightMode != null) {
                        // read viewModel.isNightMode.get()
                        viewModelNightModeGet = viewModelNightMode.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hotWords
                        hotList = viewModel.hotWords;
                    }
                    updateRegistration(6, hotList);
            }
        }

        // Each list's size is read only in the mode where that list can be shown, so the other
        // size keeps 0 and its list stays hidden.
        if ((0x4400L & dirtyFlags) != 0) {
            if((dirtyFlags & 0x400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.recommendWords
                        recommendWords = viewModel.recommendWords;
                    }
                    updateRegistration(0, recommendWords);
                    if (recommendWords != null) {
                        // read viewModel.recommendWords.size()
                        recommendWordsSize = recommendWords.size();
                    }
                    // read viewModel.recommendWords.size() > 0
                    recommendWordsSizeInt0 = (recommendWordsSize) > (0);
            }
            if((dirtyFlags & 0x4000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hotWords
                        hotList = viewModel.hotWords;
                    }
                    updateRegistration(6, hotList);
                    if (hotList != null) {
                        // read viewModel.hotWords.size()
                        hotListSize = hotList.size();
                    }
                    // read viewModel.hotWords.size() > 0
                    hotListSizeInt0 = (hotListSize) > (0);
            }
        }
        // recommended words show only in search mode, hot words only outside of it
        if ((dirtyFlags & 0x191L) != 0) {
                // Example: search mode on with 5 recommended words gives true and visibility 0;
                // search mode off gives false and 8 whatever the count.
                showRecommendWords = intGlobalFlag ? recommendWordsSizeInt0 : false;
            if((dirtyFlags & 0x191L) != 0) {
                if(showRecommendWords) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                recommendWordsVisibility = showRecommendWords ? 0 : 8;
        }
        if ((dirtyFlags & 0x1d0L) != 0) {
                // The mirror case: search mode off with 10 hot words gives visibility 0, and
                // search mode on hides the hot list.
                showHotList = intGlobalFlagInverse ? hotListSizeInt0 : false;
            if((dirtyFlags & 0x1d0L) != 0) {
                if(showHotList) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                hotListVisibility = showHotList ? 0 : 8;
        }

        if ((dirtyFlags & 0x184L) != 0) {
            // The history visibility also governs searchBtn and searchRecommendTitle, so all three
            // hide together when the history is empty.
            this.searchBtn.setVisibility(historyListVisibility);
            this.searchHistoryRecycleView.setVisibility(historyListVisibility);
            // The history adapter shares itemBinding with the recommended and hot adapters.
            BindingRecyclerViewAdapters.setAdapter(this.searchHistoryRecycleView, viewModelItemBinding, historyList, null, null, null, null);
            this.searchRecommendTitle.setVisibility(historyListVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewBindingAdapters.setImageWithUiMode(this.searchBtn, R.drawable.ic_public_delete, viewModelNightModeGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The click command is rebound only under 0x180, because it is not observed.
            ViewBindingAdapters.bindClickCommand(this.searchBtn, viewModelRefreshCommand, false, null, false);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ViewBindingAdapters.setPaddingByPlayerType(this.mboundView1, viewModelEmptyFlagGet);
        }
        if ((0x1d0L & dirtyFlags) != 0) {
            // searchSongDesc is shown and hidden together with the hot list.
            this.searchHotSongRecycleView.setVisibility(hotListVisibility);
            this.searchSongDesc.setVisibility(hotListVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.searchHotSongRecycleView, viewModelItemBinding, hotList, null, null, null, null);
        }
        if ((0x191L & dirtyFlags) != 0) {
            // searchSuggestTitle follows the recommended list's visibility.
            this.searchRecommendRecycleView.setVisibility(recommendWordsVisibility);
            this.searchSuggestTitle.setVisibility(recommendWordsVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.searchRecommendRecycleView, viewModelItemBinding, recommendWords, null, null, null, null);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // All three titles are refreshed from their string resources with the locale flag
            // whenever that flag or the view model changes.
            TextBindingAdapters.setTextByState(this.searchRecommendTitle, viewModelIsChineseLocaleGet, R.string.search_recommend_title, null, 0, null);
            TextBindingAdapters.setTextByState(this.searchSongDesc, viewModelIsChineseLocaleGet, R.string.search_song_desc, null, 0, null);
            TextBindingAdapters.setTextByState(this.searchSuggestTitle, viewModelIsChineseLocaleGet, R.string.search_suggest_title, null, 0, null);
        }
    }
    // dirty flags of pending binding updates
    public long mDirtyFlags = 0xffffffffffffffffL;
}
