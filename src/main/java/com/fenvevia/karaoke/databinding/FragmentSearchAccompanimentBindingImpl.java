/*
 * Connects the accompaniment search screen's views to a SearchAccompanimentViewModel and to an
 * included empty_layout binding. During executeBindings each observable of the view model is
 * registered to a numbered slot. A change to one of them lands in onFieldChange, which sets that
 * slot's bit in mDirtyFlags and requests a rebind; setViewModel and invalidateAll set broader
 * bits. executeBindings takes and clears the bits under the lock and recomputes only the values
 * whose masks match. It derives showSongs from hasError and the song list, pushes the results to
 * the views, and then runs the included binding.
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
import com.fenvevia.karaoke.fragment.SearchAccompanimentViewModel;
import com.fenvevia.karaoke.utils.MediaWindowMode;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

public class FragmentSearchAccompanimentBindingImpl extends FragmentSearchAccompanimentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Fixes slots for views found by id rather than by binding tag: kn_view goes to 10 and
     * loading_view to 11. The private constructor casts these slots to NoNetView and LoadingView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The count 12 must match the slot count passed to mapBindings, which covers indices 0 to
        // 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slot 5 (rootLayout) hosts the included empty_layout. Its binding lands in
        // bindings[9] and becomes the emptyLayout field.
        sIncludes.setIncludes(5, 
            new String[] {"empty_layout"},
            new int[] {9},
            new int[] {com.fenvevia.karaoke.R.layout.empty_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kn_view, 10);
        sViewsWithIds.put(R.id.loading_view, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView3 has no public name; its visibility follows fullscreenIconVisible.
     */
    @NonNull
    public final android.widget.ImageView mboundView3;
    /**
     * mboundView4 takes its padding from emptyFlag and its visibility flag from hasError.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView4;
    /**
     * mboundView7 carries the retry click command, the night-mode refresh icon and the guess-list
     * visibility.
     */
    @NonNull
    public final com.fenvevia.karaoke.view.KaraokeImageView mboundView7;

    public FragmentSearchAccompanimentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 12-entry array indexed by slot,
        // which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSearchAccompanimentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local slots, matching cases 0 to 7 in onFieldChange. Each
        // cast below must agree with the slot numbers in sIncludes and sViewsWithIds, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 8
            , (com.fenvevia.karaoke.databinding.EmptyLayoutBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.fenvevia.karaoke.view.LoadingView) bindings[11]
            , (com.fenvevia.karaoke.view.NoNetView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Makes this binding the container of the included binding, so the child's rebind requests
        // route through this one. It needs the emptyLayout field that super() has just assigned.
        setContainedBinding(this.emptyLayout);
        // Clears the binding tags that mapBindings used to locate the views bound by expression;
        // slots 10 and 11 were found by id and are not touched.
        this.rootLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.core.widget.NestedScrollView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (com.fenvevia.karaoke.view.KaraokeImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.recyclerView.setTag(null);
        this.secondRecyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.messageText.setTag(null);
        // Ties the root view to this binding, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Starts the first full binding pass; see invalidateAll for the bit it sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value of mDirtyFlags is replaced
                // by 0x200 alone. 0x200 is the full-invalidate bit and every group mask in
                // executeBindings contains it, so the next pass recomputes and reapplies every
                // value.
                mDirtyFlags = 0x200L;
        }
        // Invalidates the included layout as well, so hasPendingBindings sees it and
        // executeBindingsOn refreshes it.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because this binding's pass
        // is what runs it.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is handled, as the view model; any other id changes nothing and
        // returns false.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.SearchAccompanimentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.SearchAccompanimentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 marks the view model as replaced. It is in every group mask, so the next pass
            // reads every property of the new instance and moves each slot's registration onto its
            // observables.
            mDirtyFlags |= 0x100L;
        }
        // Notifies property listeners of id 8 and schedules a rebind instead of binding now, so
        // several setter calls in a row cost one pass.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout binds under the same lifecycle owner as this one.
        this.emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so the
        // slot, not the handler name, tells which property fired: 0 isChineseLocale, 1 guessSongs,
        // 2 songs, 3 emptyFlag, 4 isNightMode, 5 windowMode, 6 hasError. A true return makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onLoadingFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onSongsChanged((androidx.databinding.ObservableList<com.lordaren.ktv.network.api.bean.KgSongInfo>) object, fieldId);
            case 2 :
                return onResultListChanged((androidx.databinding.ObservableList<com.lordaren.ktv.network.api.bean.KgSongInfo>) object, fieldId);
            case 3 :
                return onVisibleFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onIconFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onWindowModeChanged((androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode>) object, fieldId);
            case 6 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onEmptyLayoutChanged((com.fenvevia.karaoke.databinding.EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change reported by an ObservableBoolean, an ObservableField or
     * an observable list; any other id returns false and schedules nothing. Slot 0 sets 0x1, which
     * refreshes only the locale-dependent message text.
     */
    public final boolean onLoadingFlagChanged(androidx.databinding.ObservableBoolean ViewModelLoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, guessSongs: 0x2 rebinds the guess list adapter and the three views whose visibility
     * follows whether that list has items.
     */
    public final boolean onSongsChanged(androidx.databinding.ObservableList<com.lordaren.ktv.network.api.bean.KgSongInfo> ViewModelSongs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, songs: 0x4 rebinds the main list adapter. It is also part of mask 0x364, so a list
     * that empties or fills re-derives showSongs.
     */
    public final boolean onResultListChanged(androidx.databinding.ObservableList<com.lordaren.ktv.network.api.bean.KgSongInfo> ViewModelResultList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, emptyFlag: 0x8 reapplies the padding on the scroll view and on the refresh layout.
     */
    public final boolean onVisibleFlagChanged(androidx.databinding.ObservableBoolean ViewModelVisibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, isNightMode: 0x10 reloads only the refresh icon.
     */
    public final boolean onIconFlagChanged(androidx.databinding.ObservableBoolean ViewModelIconFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, windowMode: 0x20 belongs to mask 0x364, so the fullscreen icon's visibility is
     * re-derived.
     */
    public final boolean onWindowModeChanged(androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> ViewModelWindowMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, hasError: 0x40 belongs to both 0x364 and 0x340, so it drives the showSongs chain and
     * the scroll view's visibility.
     */
    public final boolean onEnabledChanged(androidx.databinding.ObservableBoolean ViewModelIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEmptyLayoutChanged(com.fenvevia.karaoke.databinding.EmptyLayoutBinding EmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // set then raises a fresh bit and another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on a single view model even if setViewModel runs
        // meanwhile. When it is null, every property read below keeps its initial null or false.
        SearchAccompanimentViewModel viewModel = mViewModel;
        ObservableBoolean viewModelIsChineseLocale = null;
        boolean viewModelIsChineseLocaleGet = false;
        ObservableList viewModelGuessSongs = null;
        ItemBinding viewModelGuessItemBinding = null;
        boolean viewModelGuessSongsIsEmpty = false;
        boolean viewModelGuessSongsNotEmpty = false;
        ObservableList viewModelSongs = null;
        ItemBinding viewModelItemBinding = null;
        boolean viewModelSongsIsEmpty = false;
        boolean viewModelSongsNotEmpty = false;
        CallbackHolder viewModelRetryCommand2 = null;
        ObservableBoolean viewModelEmptyFlag = null;
        boolean viewModelEmptyFlagGet = false;
        ObservableBoolean viewModelIsNightMode = null;
        boolean viewModelIsNightModeGet = false;
        ObservableBoolean viewModelHasError = null;
        boolean viewModelHasErrorGet = false;
        boolean viewModelHasErrorInverse = false;
        boolean viewModelShowSongs = false;
        ObservableField<MediaWindowMode> viewModelWindowMode = null;
        MediaWindowMode viewModelWindowModeGet = null;
        boolean viewModelWindowModeGetLAND_FULL = false;
        boolean fullscreenIconVisible = false;

        // 0x37f is the union of the bits that can change a computed value: slots 0 to 6, plus
        // 0x100 and 0x200.
        if ((dirtyFlags & 0x37fL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isChineseLocale
                        viewModelIsChineseLocale = viewModel.isChineseLocale;
                    }
                    // Registering even a null value drops the listener that slot 0 held before, so
                    // an old view model's observable stops triggering rebinds.
                    updateRegistration(0, viewModelIsChineseLocale);
                    if (viewModelIsChineseLocale != null) {
                        // read viewModel.isChineseLocale.get()
                        viewModelIsChineseLocaleGet = viewModelIsChineseLocale.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.guessSongs
                        viewModelGuessSongs = viewModel.guessSongs;
                        // read viewModel.guessItemBinding
                        viewModelGuessItemBinding = viewModel.guessItemBinding;
                    }
                    updateRegistration(1, viewModelGuessSongs);
                    if (viewModelGuessSongs != null) {
                        // read viewModel.guessSongs.isEmpty()
                        viewModelGuessSongsIsEmpty = viewModelGuessSongs.isEmpty();
                    }
                    viewModelGuessSongsNotEmpty = !viewModelGuessSongsIsEmpty;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.songs
                        viewModelSongs = viewModel.songs;
                        // read viewModel.songItemBinding
                        viewModelItemBinding = viewModel.songItemBinding;
                    }
                    updateRegistration(2, viewModelSongs);
            }
            // retryCommand2 is a plain field, not an observable, so only a new view model or a
            // full invalidate refreshes it.
            if ((dirtyFlags & 0x300L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.retryCommand2
                        viewModelRetryCommand2 = viewModel.retryCommand2;
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emptyFlag
                        viewModelEmptyFlag = viewModel.emptyFlag;
                    }
                    updateRegistration(3, viewModelEmptyFlag);
                    if (viewModelEmptyFlag != null) {
                        // read viewModel.emptyFlag.get()
                        viewModelEmptyFlagGet = viewModelEmptyFlag.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isNightMode
                        viewModelIsNightMode = viewModel.isNightMode;
                    }
                    updateRegistration(4, viewModelIsNightMode);
                    if (viewModelIsNightMode != null) {
                        // read viewModel.isNightMode.get()
                        viewModelIsNightModeGet = viewModelIsNightMode.get();
                    }
            }
            // 0x364 gathers everything that showSongs and the fullscreen icon depend on: hasError,
            // windowMode, songs, a new view model or a full invalidate.
            if ((dirtyFlags & 0x364L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasError
                        viewModelHasError = viewModel.hasError;
                    }
                    updateRegistration(6, viewModelHasError);
                    if (viewModelHasError != null) {
                        // read viewModel.hasError.get()
                        viewModelHasErrorGet = viewModelHasError.get();
                    }
                    // read !viewModel.hasError.get()
                    viewModelHasErrorInverse = !viewModelHasErrorGet;
                // Chooses which dependent branch runs. 0x800 (no error) lets the song list's
                // emptiness be read, and 0x400 skips it. These bits live only in the local copy,
                // never in mDirtyFlags.
                if((dirtyFlags & 0x364L) != 0) {
                    if(viewModelHasErrorInverse) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        // the song list only counts while there is no error
        if ((dirtyFlags & 0x800L) != 0) {
                // Example: hasError false and songs holding 3 items give songsNotEmpty true; with
                // hasError true this block is skipped and songsNotEmpty stays false.
                if (viewModel != null) {
                    // read viewModel.songs
                    viewModelSongs = viewModel.songs;
                }
                updateRegistration(2, viewModelSongs);
                if (viewModelSongs != null) {
                    // read viewModel.songs.isEmpty()
                    viewModelSongsIsEmpty = viewModelSongs.isEmpty();
                }
                viewModelSongsNotEmpty = !viewModelSongsIsEmpty;
        }
        if ((dirtyFlags & 0x364L) != 0) {
                // read !viewModel.hasError.get() ? !viewModel.songs.isEmpty() : false
                viewModelShowSongs = viewModelHasErrorInverse ? viewModelSongsNotEmpty : false;
            // Records the outcome for the steps below: 0x2000 when songs are shown, so that
            // windowMode is read, and 0x1000 otherwise.
            if((dirtyFlags & 0x364L) != 0) {
                if(viewModelShowSongs) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // windowMode is read and registered on slot 5 only while songs are shown; otherwise the
        // LAND_FULL test keeps its false default.
        if ((dirtyFlags & 0x2000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.windowMode
                    viewModelWindowMode = viewModel.windowMode;
                }
                updateRegistration(5, viewModelWindowMode);
                if (viewModelWindowMode != null) {
                    // read viewModel.windowMode.get()
                    viewModelWindowModeGet = viewModelWindowMode.get();
                }
                viewModelWindowModeGetLAND_FULL = viewModelWindowModeGet == MediaWindowMode.LAND_FULL;
        }
        if ((dirtyFlags & 0x364L) != 0) {
                // Example: no error, 3 songs and window mode LAND_FULL give true. An error, an
                // empty list, a null mode or any other mode gives false.
                fullscreenIconVisible = viewModelShowSongs ? viewModelWindowModeGetLAND_FULL : false;
        }

        // From here the values are applied. Each setter runs only when its group's bits were
        // dirty, so untouched views keep their state.
        if ((dirtyFlags & 0x300L) != 0) {
            // The included layout gets the same view model; its own bindings run at the end of
            // this method.
            this.emptyLayout.setViewModel(viewModel);
            ViewBindingAdapters.bindClickCommand(this.mboundView7, viewModelRetryCommand2, false, null, false);
        }
        if ((dirtyFlags & 0x364L) != 0) {
            // Updated under the same 0x364 mask that produced fullscreenIconVisible, so the flag
            // applied here is always the one just computed.
            ViewBindingAdapters.setVisibleOrInvisible(this.mboundView3, fullscreenIconVisible);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // emptyFlag sets the padding of both scrolling containers together, so they stay in
            // step.
            ViewBindingAdapters.setPaddingByPlayerType(this.mboundView4, viewModelEmptyFlagGet);
            ViewBindingAdapters.setPaddingByPlayerType(this.refreshLayout, viewModelEmptyFlagGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // 0x340 leaves out the songs and windowMode bits, because only hasError and view model
            // changes matter for this view.
            ViewBindingAdapters.setVisibleOrInvisible(this.mboundView4, viewModelHasErrorGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // One flag drives the retry icon, the guess list and the message text, so they appear
            // and disappear together.
            ViewBindingAdapters.setVisibleOrInvisible(this.mboundView7, viewModelGuessSongsNotEmpty);
            ViewBindingAdapters.setVisibleOrInvisible(this.secondRecyclerView, viewModelGuessSongsNotEmpty);
            // The item binding and the list both come from the view model; they are reapplied on a
            // new view model or on any guess-list change.
            BindingRecyclerViewAdapters.setAdapter(this.secondRecyclerView, viewModelGuessItemBinding, viewModelGuessSongs, null, null, null, null);
            ViewBindingAdapters.setVisibleOrInvisible(this.messageText, viewModelGuessSongsNotEmpty);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            ViewBindingAdapters.setImageWithUiMode(this.mboundView7, R.drawable.ic_public_refresh, viewModelIsNightModeGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The main list adapter follows songs and songItemBinding whatever the error state;
            // hasError only affects the icon and the scroll view.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelSongs, null, null, null, null);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The no-result message uses the search_no_result resource with the locale flag, and
            // is refreshed when that flag or the view model changes.
            TextBindingAdapters.setTextByState(this.messageText, viewModelIsChineseLocaleGet, R.string.search_no_result, null, 0, null);
        }

        // Runs the included layout's pending bindings after this one's, so the view model it was
        // just given is bound in the same pass.
        executeBindingsOn(emptyLayout);
    }
    // dirty flags of pending binding updates
    public long mDirtyFlags = 0xffffffffffffffffL;
}
