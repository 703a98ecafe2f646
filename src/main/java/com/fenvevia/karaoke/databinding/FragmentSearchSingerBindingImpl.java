/*
 * Keeps the singer search layout, including an included empty-layout binding, in step with a
 * SearchSingerViewModel. Seven view-model observables map to local ids 0 to 6 and to dirty bits
 * 0x1 to 0x40; onFieldChange sets the matching bit, while setViewModel (0x100) and invalidateAll
 * (0x200) mark wider ranges. executeBindings snapshots and clears the bits, re-reads and
 * re-registers only the affected sources, and updates the two recycler adapters, visibility,
 * padding, the icon and the tip text. It then runs the included binding's pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also reach into emptyLayout, so
 * parent and child stay consistent.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvevia.karaoke.BR;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.view.KaraokeImageView;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

public class FragmentSearchSingerBindingImpl extends FragmentSearchSingerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // 11 slots; the view in slot 4, the inherited rootLayout, holds one include, the empty_layout
    // binding, which is placed in slot 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(4, 
            new String[] {"empty_layout"},
            new int[] {8},
            new int[] {R.layout.empty_layout});
    sViewsWithIds = new SparseIntArray();
    // These views are found by id rather than by tag: the NoNetView goes to slot 9 and the
    // LoadingView to slot 10.
    sViewsWithIds.put(R.id.kn_view, 9);
    sViewsWithIds.put(R.id.loadingView, 10);
  }

  /**
   * Slot 0, the layout root; the inherited rootLayout is the inner container in slot 4.
   */
  @NonNull
  public final ConstraintLayout rootLayout6;

  /**
   * Slot 6; it is wired to reloadCommand, shown only while recommendSingers is not empty, and its
   * refresh icon follows night mode.
   */
  @NonNull
  public final KaraokeImageView backgroundImage;

  /**
   * Slot 3; its visibility follows hasError and its padding follows emptyFlag.
   */
  @NonNull
  public final NestedScrollView scrollView;

  public long mDirtyFlags = -1L;

  public FragmentSearchSingerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentSearchSingerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 8 local fields: ids 0 to 6 serve the view-model observables, and id 7 is handled as
    // emptyLayout in onFieldChange.
    super(bindingComponent, root, 8
        , (com.fenvevia.karaoke.databinding.EmptyLayoutBinding) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.fenvevia.karaoke.view.LoadingView) bindings[10]
        , (com.fenvevia.karaoke.view.NoNetView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the binding tags; NoNetView and LoadingView were found by id and are not touched.
    this.rootLayout.setTag(null);
    this.rootLayout6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout6.setTag(null);
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[3];
    this.scrollView.setTag(null);
    this.backgroundImage = (KaraokeImageView) bindings[6];
    this.backgroundImage.setTag(null);
    this.singerRecycler.setTag(null);
    this.searchRecycler.setTag(null);
    this.refreshLayout.setTag(null);
    this.tipText.setTag(null);
    // Registers emptyLayout as a child binding of this one.
    setContainedBinding(this.emptyLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x200 lies inside every mask executeBindings tests, so the next pass re-reads
            // everything; the child is invalidated too, because it keeps its own flags.
            mDirtyFlags = 0x200L;
    }
    emptyLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This binding's own bits are checked under the lock before the child is asked.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts too, since executeBindings ends by running it.
    if (emptyLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable id 8: viewModel
    if (8 == variableId) {
      setViewModel((com.fenvevia.karaoke.fragment.SearchSingerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.SearchSingerViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x100 is part of every read mask, so a new instance, or null, makes the next pass re-read
      // and re-register every source.
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the included binding, so both observe under one lifecycle.
    emptyLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match updateRegistration in executeBindings: 0 displayedSingers, 1
    // isChineseLocale, 2 recommendSingers, 3 emptyFlag, 4 singers, 5 isNightMode, 6 hasError; 7 is
    // the included binding. A true result means a bit was set and a rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onSingerPoolChanged((androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.SingerBean>) object, fieldId);
      case 1 :
        return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onSearchResultsChanged((androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.SingerBean>) object, fieldId);
      case 3 :
        return onNoNetChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      case 4 :
        return onSingerListChanged((androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.SingerBean>) object, fieldId);
      case 5 :
        return onRefreshingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      case 6 :
        return onHasMoreChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      case 7 :
        return onEmptyLayoutChanged((com.fenvevia.karaoke.databinding.EmptyLayoutBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onLoadingChanged(androidx.databinding.ObservableBoolean ViewModelIsChineseLocale, int fieldId) {
    // As in every handler here, only BR._all sets the bit; any other field id returns false and
    // causes no rebind.
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onNoNetChanged(androidx.databinding.ObservableBoolean ViewModelEmptyFlag, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onEmptyLayoutChanged(com.fenvevia.karaoke.databinding.EmptyLayoutBinding ViewModelMEmptyLayout, int fieldId) {
    // No read mask in executeBindings includes 0x80, so a change here only leads to the
    // unconditional executeBindingsOn at the end of the pass.
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onSearchResultsChanged(androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.SingerBean> ViewModelRecommendSingers, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onSingerListChanged(androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.SingerBean> ViewModelDisplayedSingers, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onRefreshingChanged(androidx.databinding.ObservableBoolean ViewModelIsNightMode, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onHasMoreChanged(androidx.databinding.ObservableBoolean ViewModelIsSearchMode, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onSingerPoolChanged(androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.SingerBean> ViewModelRecommendSingers, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The bits are snapshotted and cleared under the lock, so changes that arrive mid-pass set
    // bits for a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // One instance is used for the whole pass; when it is null, every read below is skipped and
    // null or false defaults are bound.
    com.fenvevia.karaoke.fragment.SearchSingerViewModel viewModel = mViewModel;
    boolean viewModelEmptyFlag = false;
    androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.SingerBean> viewModelDisplayedSingers = null;
    boolean viewModelRecommendSingersIsEmpty = false;
    androidx.databinding.ObservableBoolean viewModelEmptyFlag1 = null;
    boolean viewModelIsNightMode = false;
    boolean viewModelHasError = false;
    androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.SingerBean> viewModelSingers = null;
    CallbackHolder viewModelReloadCommand = null;
    boolean viewModelIsChineseLocale = false;
    me.tatarka.bindingcollectionadapter2.OnItemBind<com.fenvevia.karaoke.beans.SingerBean> viewModelRecommendItemBinding = null;
    androidx.databinding.ObservableBoolean viewModelIsChineseLocale1 = null;
    androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.SingerBean> viewModelRecommendSingers = null;
    androidx.databinding.ObservableBoolean viewModelIsNightMode1 = null;
    boolean viewModelRecommendSingersBoolea = false;
    me.tatarka.bindingcollectionadapter2.OnItemBind<com.fenvevia.karaoke.beans.SingerBean> viewModelSingerItemBinding = null;
    androidx.databinding.ObservableBoolean viewModelHasError1 = null;

    // 0x37f covers bits 0x1 to 0x40 plus 0x100 and 0x200, leaving out only 0x80.
    if ((dirtyFlags & 0x37fL) != 0) {


        // 0x301: displayedSingers and recommendItemBinding feed searchRecycler; the item binding
        // is a plain field, re-read only through 0x100 or 0x200.
        if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.displayedSingers
                    viewModelDisplayedSingers = viewModel.displayedSingers;
                    // read viewModel.recommendItemBinding
                    viewModelRecommendItemBinding = viewModel.recommendItemBinding;
                }
                // Registering null when the view model is absent drops the listener on any earlier
                // list.
                updateRegistration(0, viewModelDisplayedSingers);
        }
        // 0x302: isChineseLocale, which feeds the tip text.
        if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isChineseLocale
                    viewModelIsChineseLocale1 = viewModel.isChineseLocale;
                }
                updateRegistration(1, viewModelIsChineseLocale1);


                if (viewModelIsChineseLocale1 != null) {
                    // read viewModel.isChineseLocale.get()
                    viewModelIsChineseLocale = viewModelIsChineseLocale1.get();
                }
        }
        // Example: an empty recommendSingers gives isEmpty true and therefore a false visibility
        // flag for backgroundImage, searchRecycler and tipText, while a non-empty list gives true.
        // A null list skips isEmpty, which leaves it false, so the flag becomes true.
        if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.recommendSingers
                    viewModelRecommendSingers = viewModel.recommendSingers;
                }
                updateRegistration(2, viewModelRecommendSingers);


                if (viewModelRecommendSingers != null) {
                    // read viewModel.recommendSingers.isEmpty()
                    viewModelRecommendSingersIsEmpty = viewModelRecommendSingers.isEmpty();
                }


                // read !viewModel.recommendSingers.isEmpty()
                viewModelRecommendSingersBoolea = !viewModelRecommendSingersIsEmpty;
        }
        // 0x300: reloadCommand is not observed, so only a new view model or a full invalidate
        // re-reads it.
        if ((dirtyFlags & 0x300L) != 0) {

                if (viewModel != null) {
                    // read viewModel.reloadCommand
                    viewModelReloadCommand = viewModel.reloadCommand;
                }
        }
        // 0x308: emptyFlag drives the padding of both scrollView and refreshLayout, and it stays
        // false when there is no view model.
        if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyFlag
                    viewModelEmptyFlag1 = viewModel.emptyFlag;
                }
                updateRegistration(3, viewModelEmptyFlag1);


                if (viewModelEmptyFlag1 != null) {
                    // read viewModel.emptyFlag.get()
                    viewModelEmptyFlag = viewModelEmptyFlag1.get();
                }
        }
        // 0x310: singers and singerItemBinding feed singerRecycler, a different pair from the one
        // in the 0x301 block.
        if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.singers
                    viewModelSingers = viewModel.singers;
                    // read viewModel.singerItemBinding
                    viewModelSingerItemBinding = viewModel.singerItemBinding;
                }
                updateRegistration(4, viewModelSingers);
        }
        // 0x320: night-mode flag for the refresh icon, false when there is no view model.
        if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNightMode
                    viewModelIsNightMode1 = viewModel.isNightMode;
                }
                updateRegistration(5, viewModelIsNightMode1);


                if (viewModelIsNightMode1 != null) {
                    // read viewModel.isNightMode.get()
                    viewModelIsNightMode = viewModelIsNightMode1.get();
                }
        }
        if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasError
                    viewModelHasError1 = viewModel.hasError;
                }
                updateRegistration(6, viewModelHasError1);


                if (viewModelHasError1 != null) {
                    // read viewModel.hasError.get()
                    viewModelHasError = viewModelHasError1.get();
                }
        }
    }
    // The included layout receives the same view model, null included, whenever it is set or
    // everything is invalidated.
    if ((dirtyFlags & 0x300L) != 0) {

            this.emptyLayout.setViewModel(viewModel);

            ViewBindingAdapters.bindClickCommand(this.backgroundImage, viewModelReloadCommand, false, null, false);
    }
    if ((dirtyFlags & 0x308L) != 0) {

            ViewBindingAdapters.setPaddingByPlayerType(this.scrollView, viewModelEmptyFlag);
            ViewBindingAdapters.setPaddingByPlayerType(this.refreshLayout, viewModelEmptyFlag);
    }
    if ((dirtyFlags & 0x340L) != 0) {

            ViewBindingAdapters.setVisibleOrInvisible(this.scrollView, viewModelHasError);
    }
    if ((dirtyFlags & 0x304L) != 0) {

            ViewBindingAdapters.setVisibleOrInvisible(this.backgroundImage, viewModelRecommendSingersBoolea);
            ViewBindingAdapters.setVisibleOrInvisible(this.searchRecycler, viewModelRecommendSingersBoolea);
            ViewBindingAdapters.setVisibleOrInvisible(this.tipText, viewModelRecommendSingersBoolea);
    }
    if ((dirtyFlags & 0x320L) != 0) {

            ViewBindingAdapters.setImageWithUiMode(this.backgroundImage, R.drawable.ic_public_refresh, viewModelIsNightMode);
    }
    if ((dirtyFlags & 0x310L) != 0) {

            // toItemBinding wraps the view model's OnItemBind into an ItemBinding; the four
            // trailing nulls leave the library's optional adapter settings unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.singerRecycler, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelSingerItemBinding), viewModelSingers, null, null, null, null);
    }
    if ((dirtyFlags & 0x301L) != 0) {

            // The same call for searchRecycler, driven by displayedSingers and
            // recommendItemBinding under bit 0x1.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.searchRecycler, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelRecommendItemBinding), viewModelDisplayedSingers, null, null, null, null);
    }
    if ((dirtyFlags & 0x302L) != 0) {

            // Reruns on isChineseLocale (0x2), on a new view model, or on a full invalidate; the
            // flag and R.string.search_no_result are handed to the adapter together.
            TextBindingAdapters.setConditionalText(this.tipText, viewModelIsChineseLocale, R.string.search_no_result, null, 0, null);
    }
        // Runs on every pass, whatever the bits, so changes inside the included layout, including
        // those flagged by 0x80, are applied after this binding's own views.
        androidx.databinding.ViewDataBinding.executeBindingsOn(emptyLayout);
  }
  /* dirty flags
      0x1L: viewModel.displayedSingers
      0x2L: viewModel.isChineseLocale
      0x4L: viewModel.recommendSingers
      0x8L: viewModel.emptyFlag
      0x10L: viewModel.singers
      0x20L: viewModel.isNightMode
      0x40L: viewModel.hasError
      0x80L: emptyLayout
      0x100L: viewModel
      0x200L: invalidate all
  */
}
