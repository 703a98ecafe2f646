/*
 * Keeps the search root layout in step with a SearchRootViewModel and with two static observables
 * on that class. Changes arrive through onFieldChange, which turns each observed field into one
 * dirty bit; setViewModel and invalidateAll set their own bits and ask for a rebind.
 * executeBindings takes and clears the bits under the lock, re-reads and re-registers only the
 * sources those bits cover, and then pushes the hint, title, visibility, night-mode icons and
 * click commands into the views. A change that lands mid-pass sets fresh bits, so it leads to
 * another pass instead of being lost.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.BR;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.view.KaraokeImageView;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

public class FragmentSearchRootBindingImpl extends FragmentSearchRootBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // bgView and the pager carry ids rather than binding tags, so they land in slots 11 and 12,
    // while the tagged views fill slots 0 to 10.
    sViewsWithIds.put(R.id.bgView, 11);
    sViewsWithIds.put(R.id.result_viewPager2, 12);
  }

  @NonNull
  public final ConstraintLayout rootLayout5;

  /**
   * Slot 10; it is shown only when the window mode is not LAND_FULL and is wired to loginCommand.
   */
  @NonNull
  public final ImageView logoImage;

  /**
   * Starts at -1, with every bit set, only until the constructor's invalidateAll narrows it to
   * 0x40.
   */
  public long mDirtyFlags = -1L;

  public FragmentSearchRootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 slots: indices 0 to 12, each cast in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentSearchRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 5 local fields: ids 0 to 4, one for each observable handled in onFieldChange.
    super(bindingComponent, root, 5
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (View) bindings[11]
        , (android.widget.EditText) bindings[2]
        , (KaraokeImageView) bindings[1]
        , (KaraokeImageView) bindings[4]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
        , (KaraokeImageView) bindings[3]
        , (KaraokeImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (androidx.viewpager2.widget.ViewPager2) bindings[12]
        );
    // Clears the binding tags that mapBindings relied on; bgView and viewPager were found by id
    // and keep their tags.
    this.rootLayout.setTag(null);
    this.searchInput.setTag(null);
    this.backButton.setTag(null);
    this.clearButton.setTag(null);
    this.coverImage.setTag(null);
    this.micButton.setTag(null);
    this.searchButton.setTag(null);
    this.rootLayout5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout5.setTag(null);
    this.logoImage = (android.widget.ImageView) bindings[10];
    this.logoImage.setTag(null);
    this.tipText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first executeBindings pass fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x40 lies inside every mask executeBindings tests (0x42, 0x44, 0x79, 0x61, 0x60,
            // 0x68, 0x70), so a full pass follows.
            mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable id 8: viewModel
    if (8 == variableId) {
      setViewModel((com.fenvevia.karaoke.fragment.SearchRootViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.SearchRootViewModel ViewModel) {
    // 0x20 is part of the instance masks 0x61, 0x60, 0x68 and 0x70 but not of 0x42 or 0x44,
    // because singerName and isSearchMode are read from the class, not the instance; swapping the
    // view model therefore leaves the title and the root visibility untouched.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    // 8 is the viewModel id, the same one checked in setVariable.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the updateRegistration calls in executeBindings: 0 searchHint, 1 singerName,
    // 2 isSearchMode, 3 isNightMode, 4 windowMode. Returning true means a bit was set and a rebind
    // is wanted; an unknown id returns false.
    switch (localFieldId) {
      case 0 :
        return onHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onTipVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      case 4 :
        return onWindowModeChanged((androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode>) object, fieldId);
    }
    return false;
  }
  public final boolean onHintChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchHint, int fieldId) {
    // Only BR._all, the id that ObservableField and ObservableBoolean report from set(), marks the
    // hint dirty, and any other field id is ignored. The four handlers below follow the same rule
    // with bits 0x2, 0x4, 0x8 and 0x10.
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
  public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSingerName, int fieldId) {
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
  public final boolean onTipVisibleChanged(androidx.databinding.ObservableBoolean ViewModelIsSearchMode, int fieldId) {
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
  public final boolean onLoadingChanged(androidx.databinding.ObservableBoolean ViewModelIsNightMode, int fieldId) {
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
  public final boolean onWindowModeChanged(androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> ViewModelWindowMode, int fieldId) {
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

  @Override
  public void executeBindings() {
    // The flags are copied and cleared under the lock, so bits set by a change during this pass
    // survive for the next pass instead of being wiped at the end.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so the whole pass works on one instance. It may be null; then every
    // instance read below is skipped and its default (null, false or 0) is bound.
    com.fenvevia.karaoke.fragment.SearchRootViewModel viewModel = mViewModel;
    java.lang.String viewModelSearchHintString = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelSearchHint = null;
    java.lang.String viewModelSingerNameString = null;
    int viewModelWindowModeLANDFULLViewGONEViewVISIBLE = 0;
    int viewModelIsSearchModeViewVISIBLEViewGONE = 0;
    CallbackHolder viewModelFocusCommand = null;
    com.fenvevia.karaoke.utils.MediaWindowMode viewModelWindowModeGet = null;
    androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> viewModelWindowMode1 = null;
    int viewModelWindowModeLANDFULLViewVISIBLEViewGONE = 0;
    boolean viewModelIsSearchMode = false;
    boolean viewModelIsNightMode = false;
    CallbackHolder viewModelResetCommand2 = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelSingerName = null;
    CallbackHolder viewModelPressBackCommand = null;
    CallbackHolder viewModelLoginCommand = null;
    androidx.databinding.ObservableBoolean viewModelIsNightMode1 = null;
    androidx.databinding.ObservableBoolean viewModelIsSearchMode1 = null;
    boolean viewModelWindowModeLANDFULL = false;

    // 0x42 means singerName changed or everything was invalidated; the field is static, so a null
    // view model does not stop this read.
    if ((dirtyFlags & 0x42L) != 0) {

            // read SearchRootViewModel.singerName
            viewModelSingerName = com.fenvevia.karaoke.fragment.SearchRootViewModel.singerName;
            // Re-registering keeps listener id 1 on whatever object the static field now holds,
            // and a null value drops the earlier listener.
            updateRegistration(1, viewModelSingerName);


            if (viewModelSingerName != null) {
                // read SearchRootViewModel.singerName.get()
                viewModelSingerNameString = viewModelSingerName.get();
            }
    }
    // 0x44 means isSearchMode changed or everything was invalidated. Example: get() returning
    // false gives View.GONE, so rootLayout disappears; a null field also yields false and GONE.
    if ((dirtyFlags & 0x44L) != 0) {

            // read SearchRootViewModel.isSearchMode
            viewModelIsSearchMode1 = com.fenvevia.karaoke.fragment.SearchRootViewModel.isSearchMode;
            updateRegistration(2, viewModelIsSearchMode1);


            if (viewModelIsSearchMode1 != null) {
                // read SearchRootViewModel.isSearchMode.get()
                viewModelIsSearchMode = viewModelIsSearchMode1.get();
            }
        if((dirtyFlags & 0x44L) != 0) {
            if(viewModelIsSearchMode) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }


            // read SearchRootViewModel.isSearchMode ? View.VISIBLE : View.GONE
            viewModelIsSearchModeViewVISIBLEViewGONE = ((viewModelIsSearchMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // 0x79 joins every bit that depends on the view-model instance: 0x1, 0x8, 0x10, 0x20 and 0x40.
    if ((dirtyFlags & 0x79L) != 0) {


        // 0x61 means the hint changed, the view model was swapped, or everything was invalidated.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchHint
                    viewModelSearchHint = viewModel.searchHint;
                }
                // Called even when the field is null, so the listener on an old view model's hint
                // is dropped and the hint becomes null.
                updateRegistration(0, viewModelSearchHint);


                if (viewModelSearchHint != null) {
                    // read viewModel.searchHint.get()
                    viewModelSearchHintString = viewModelSearchHint.get();
                }
        }
        // 0x60: commands are plain fields, not observables, so only a new view model or a full
        // invalidate re-reads them.
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.focusCommand
                    viewModelFocusCommand = viewModel.focusCommand;
                    // read viewModel.loginCommand
                    viewModelLoginCommand = viewModel.loginCommand;
                    // read viewModel.pressBackCommand
                    viewModelPressBackCommand = viewModel.pressBackCommand;
                    // read viewModel.resetCommand2
                    viewModelResetCommand2 = viewModel.resetCommand2;
                }
        }
        // 0x68: night-mode flag, which stays false when either the view model or the field is
        // null.
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNightMode
                    viewModelIsNightMode1 = viewModel.isNightMode;
                }
                updateRegistration(3, viewModelIsNightMode1);


                if (viewModelIsNightMode1 != null) {
                    // read viewModel.isNightMode.get()
                    viewModelIsNightMode = viewModelIsNightMode1.get();
                }
        }
        // 0x70: window mode. Example: get() returning LAND_FULL gives VISIBLE for coverImage and
        // tipText and GONE for logoImage; any other value, including null, flips all three.
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.windowMode
                    viewModelWindowMode1 = viewModel.windowMode;
                }
                updateRegistration(4, viewModelWindowMode1);
                if (viewModelWindowMode1 != null) {
                    // read viewModel.windowMode.get()
                    viewModelWindowModeGet = viewModelWindowMode1.get();
                }


                // read viewModel.windowMode.get() == MediaWindowMode.LAND_FULL
                viewModelWindowModeLANDFULL = (viewModelWindowModeGet) == (com.fenvevia.karaoke.utils.MediaWindowMode.LAND_FULL);
            if((dirtyFlags & 0x70L) != 0) {
                if(viewModelWindowModeLANDFULL) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read viewModel.windowMode.get() == MediaWindowMode.LAND_FULL ? View.VISIBLE : View.GONE
                viewModelWindowModeLANDFULLViewVISIBLEViewGONE = ((viewModelWindowModeLANDFULL) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.windowMode.get() == MediaWindowMode.LAND_FULL ? View.GONE : View.VISIBLE
                viewModelWindowModeLANDFULLViewGONEViewVISIBLE = ((viewModelWindowModeLANDFULL) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
    }
    // Writes run only for the bits that changed, in the same mask groups as the reads above, so
    // views that were not affected are not reset.
    if ((dirtyFlags & 0x44L) != 0) {

            this.rootLayout.setVisibility(viewModelIsSearchModeViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x61L) != 0) {

            this.searchInput.setHint(viewModelSearchHintString);
    }
    if ((dirtyFlags & 0x68L) != 0) {

            // Each button gets a fixed drawable together with the current night-mode flag.
            ViewBindingAdapters.setImageWithUiMode(this.backButton, R.drawable.icon_public_leftarrow_svg, viewModelIsNightMode);
            ViewBindingAdapters.setImageWithUiMode(this.clearButton, R.drawable.ic_public_clear, viewModelIsNightMode);
            ViewBindingAdapters.setImageWithUiMode(this.micButton, R.drawable.ic_public_search_svg, viewModelIsNightMode);
            ViewBindingAdapters.setImageWithUiMode(this.searchButton, R.drawable.ic_public_clear, viewModelIsNightMode);
    }
    if ((dirtyFlags & 0x60L) != 0) {

            // logoImage and tipText both fire loginCommand, and with a null view model every
            // command passed here is null.
            ViewBindingAdapters.bindClickCommand(this.backButton, viewModelPressBackCommand, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.clearButton, viewModelFocusCommand, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.searchButton, viewModelResetCommand2, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.logoImage, viewModelLoginCommand, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.tipText, viewModelLoginCommand, false, null, false);
    }
    if ((dirtyFlags & 0x70L) != 0) {

            this.coverImage.setVisibility(viewModelWindowModeLANDFULLViewVISIBLEViewGONE);
            this.logoImage.setVisibility(viewModelWindowModeLANDFULLViewGONEViewVISIBLE);
            this.tipText.setVisibility(viewModelWindowModeLANDFULLViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x42L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a
            // rebind does not disturb the title without need.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSingerNameString);
    }
  }
  /* dirty flags
      0x1L: viewModel.searchHint
      0x2L: SearchRootViewModel.singerName
      0x4L: SearchRootViewModel.isSearchMode
      0x8L: viewModel.isNightMode
      0x10L: viewModel.windowMode
      0x20L: viewModel
      0x40L: invalidate all
      0x80L / 0x100L: isSearchMode false / true
      0x200L, 0x800L / 0x400L, 0x1000L: windowMode is not / is LAND_FULL
  */
}
