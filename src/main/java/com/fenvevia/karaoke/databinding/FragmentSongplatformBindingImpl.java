/*
 * Binds the song platform layout to a SongPlatformViewModel. Card sizes and spacing follow the
 * view model's window mode, four cards send click strings to one dispatcher, and the pager frame
 * and content area show or hide with the data-loaded state. Three observables sit in observer
 * slots 0 to 2. Each change, like setViewModel, sets one bit in mDirtyFlags under the object lock
 * and requests a rebind. executeBindings takes and clears the bits, reads only the view-model
 * values whose masks overlap them, and calls only the adapters whose masks overlap, so one
 * observable change touches only its own views.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fenvevia.karaoke.R;

public class FragmentSongplatformBindingImpl extends FragmentSongplatformBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These are id-only views with their indices in the sixteen-entry binding array; indices 1
        // to 8 are the tagged views cleared in the constructor, and 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.appBarLayout, 10);
        sViewsWithIds.put(R.id.pager, 11);
        sViewsWithIds.put(R.id.carouselIndicator, 12);
        sViewsWithIds.put(R.id.viewPager2, 13);
        sViewsWithIds.put(R.id.kn_view, 14);
        sViewsWithIds.put(R.id.loading_view, 15);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView6;

    public FragmentSongplatformBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSongplatformBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 observer slots: 0 and 1 for the two isDataLoaded reads, and 2 for windowMode;
        // the casts follow the base constructor's parameter order, not array order.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (com.fenvevia.widget.BydCardView) bindings[2]
            , (com.fenvevia.karaoke.view.FrameLayoutForViewPager2) bindings[8]
            , (com.fenvevia.karaoke.view.LoadingView) bindings[15]
            , (com.fenvevia.widget.BydCardView) bindings[5]
            , (com.fenvevia.widget.BydCardView) bindings[4]
            , (com.fenvevia.karaoke.view.NoNetView) bindings[14]
            , (com.fenvevia.karaoke.view.InfiniteCarouselIndicator) bindings[12]
            , (com.fenvevia.widget.BydCardView) bindings[3]
            , (com.fenvevia.karaoke.view.SmartRefreshLayout) bindings[9]
            , (com.fenvevia.widget.tab.BydTitleTab) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            );
        // Clears the binding tags that mapBindings read; the id-only views at indices 9 to 15 are
        // not touched.
        this.cardView1.setTag(null);
        this.viewPagerFrame.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.cardView4.setTag(null);
        this.cardView3.setTag(null);
        this.cardView2.setTag(null);
        this.titleTab.setTag(null);
        setRootTag(root);
        // Runs after every view is stored and replaces the all-ones field value with the single
        // 0x10 bit; every mask in executeBindings includes 0x10, so the first pass binds all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 8 is accepted and sent to setViewModel; any other id returns false.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.SongPlatformViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.SongPlatformViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of every narrower mask (0x19, 0x18, 0x1a, 0x1c), so a new view model
            // re-reads and re-binds everything.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings; an unknown slot
        // returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowContent((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowPager((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelWindowMode((androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelShowContent(androidx.databinding.ObservableBoolean ViewModelShowContent, int fieldId) {
        // Only fieldId 0 marks the bit; the same check in the next two methods sets 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowPager(androidx.databinding.ObservableBoolean ViewModelShowPager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelWindowMode(androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> ViewModelWindowMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock lets a change that arrives
            // mid-bind set a new bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvevia.karaoke.fragment.SongPlatformViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowContent = null;
        boolean viewModelShowContentGet = false;
        zenvivik.compat.CallbackHolder<java.lang.String> viewModelCardCommand = null;
        androidx.databinding.ObservableBoolean viewModelShowPager = null;
        boolean viewModelShowPagerGet = false;
        androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> viewModelWindowMode = null;
        com.fenvevia.karaoke.utils.MediaWindowMode viewModelWindowModeGet = null;
        boolean landRight23 = false;
        float spacing = 0;
        float panelSize = 0;
        float tabSpacing = 0;
        float cardSize = 0;

        // 0x1f is the union of all five bits; the inner checks pick out the view-model reads that
        // each changed bit needs.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 covers invalidateAll, viewModel or a slot 0 change; with no view model, the
            // local stays null, slot 0 is registered with null and the content flag reads false.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        viewModelShowContent = viewModel.isDataLoaded;
                    }
                    updateRegistration(0, viewModelShowContent);

                    if (viewModelShowContent != null) {
                        viewModelShowContentGet = viewModelShowContent.get();
                    }
            }
            // The dispatcher is not observable, so it is re-read only when the view model itself
            // changes or on invalidateAll.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    viewModelCardCommand = viewModel.stringDispatcher;
            }
            // The same isDataLoaded object is read again for slot 1, so pager visibility has its
            // own bit, 0x2, apart from content visibility on 0x1.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        viewModelShowPager = viewModel.isDataLoaded;
                    }
                    updateRegistration(1, viewModelShowPager);

                    if (viewModelShowPager != null) {
                        viewModelShowPagerGet = viewModelShowPager.get();
                    }
            }
            // A null view model or a null window mode value makes landRight23 false, so the larger
            // sizes apply.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        viewModelWindowMode = viewModel.windowMode;
                    }
                    updateRegistration(2, viewModelWindowMode);

                    if (viewModelWindowMode != null) {
                        viewModelWindowModeGet = viewModelWindowMode.get();
                    }

                    landRight23 = viewModelWindowModeGet == com.fenvevia.karaoke.utils.MediaWindowMode.LAND_RIGHT_23;
                    // branch flags of the window mode condition
                    if (landRight23) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }

                    // Worked example: LAND_RIGHT_23 gives spacing 32, panelSize 184, tabSpacing 10
                    // and cardSize 80; any other mode gives 48, 256, 20 and 116.
                    spacing = landRight23 ? 32.0F : 48.0F;
                    panelSize = landRight23 ? 184.0F : 256.0F;
                    tabSpacing = landRight23 ? 10.0F : 20.0F;
                    cardSize = landRight23 ? 80.0F : 116.0F;
            }
        }
        // Cards two to four get only cardSize, cardView1 also gets spacing, the pager frame gets
        // spacing twice, the panel at index 6 gets panelSize and spacing, and the title tab gets
        // tabSpacing.
        if ((dirtyFlags & 0x1cL) != 0) {
            zenvivik.compat.CardBindingAdapter.setDimensions(this.cardView1, null, cardSize, spacing, null, null, null, null, true);
            zenvivik.compat.CardBindingAdapter.setDimensions(this.viewPagerFrame, null, null, spacing, spacing, null, null, null, false);
            zenvivik.compat.CardBindingAdapter.setDimensions(this.mboundView6, null, panelSize, null, spacing, null, null, null, true);
            zenvivik.compat.CardBindingAdapter.setDimensions(this.cardView4, null, cardSize, null, null, null, null, null, false);
            zenvivik.compat.CardBindingAdapter.setDimensions(this.cardView3, null, cardSize, null, null, null, null, null, false);
            zenvivik.compat.CardBindingAdapter.setDimensions(this.cardView2, null, cardSize, null, null, null, null, null, false);
            zenvivik.compat.CardBindingAdapter.setDimensions(this.titleTab, null, null, tabSpacing, null, null, null, null, true);
        }
        // All four cards share viewModelCardCommand and differ only by their string argument, "1"
        // to "4"; with no view model, a null command is bound.
        if ((dirtyFlags & 0x18L) != 0) {
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.cardView1, viewModelCardCommand, false, "1", false);
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.cardView4, viewModelCardCommand, false, "4", false);
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.cardView3, viewModelCardCommand, false, "3", false);
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.cardView2, viewModelCardCommand, false, "2", false);
        }
        // Example: a windowMode change sets only 0x4; 0x4 & 0x1c is non-zero, so the dimensions
        // are redone, but 0x4 & 0x1a and 0x4 & 0x19 are zero, so neither visibility call runs.
        if ((dirtyFlags & 0x1aL) != 0) {
            zenvivik.compat.ViewBindingAdapters.setVisibleOrInvisible(this.viewPagerFrame, viewModelShowPagerGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The coordinator layout at array index 1 follows the isDataLoaded value read for
            // observer slot 0; the trailing false and zeros go to the adapter unchanged.
            zenvivik.compat.ViewBindingAdapters.setVisibilityWithAnim(this.mboundView1, viewModelShowContentGet, false, 0, 0);
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll cuts it to 0x10 before the first bind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isDataLoaded
        flag 1 (0x2L): viewModel.isDataLoaded
        flag 2 (0x4L): viewModel.windowMode
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
