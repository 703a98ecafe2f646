/*
 * Binds the three entrance cards to the view model's categoryClick holder and gives each card its
 * own string argument. setViewModel sets a bit in mDirtyFlags under the object lock and then
 * requests a rebind. executeBindings later copies and clears that mask, and it reapplies the click
 * binding when the view-model bit or the full-invalidation bit is set. setVariable routes ids 5
 * and 8 to the two setters.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.beans.PlayListBean;
import com.fenvevia.karaoke.fragment.SongPlatform2ViewModel;

public class ItemEntranceCardBindingImpl extends ItemEntranceCardBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Bit 0x2 marks a new view model and 0x4 marks a full invalidation; the constructor first sets
   * every bit with -1, and invalidateAll then replaces that with 0x4.
   */
  public long mDirtyFlags;

  public ItemEntranceCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects 4 views from the root; with no includes and no id table, index 0 is the
    // root layout and indices 1 to 3 become card4, card3 and card2, in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemEntranceCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.fenvevia.widget.BydCardView) bindings[1], (com.fenvevia.widget.BydCardView) bindings[2], (com.fenvevia.widget.BydCardView) bindings[3]);
    this.mDirtyFlags = -1L;
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Tags are cleared once each view has been captured, and setRootTag then links the root to
    // this binding.
    this.mboundView0.setTag(null);
    this.card4.setTag(null);
    this.card3.setTag(null);
    this.card2.setTag(null);
    this.setRootTag(root);
    // The constructor ends by calling invalidateAll, so the first executeBindings sees bit 0x4 and
    // binds the click commands even if no view model has been set.
    invalidateAll();
  }

  public void setPlayList(@Nullable PlayListBean PlayList) {
    this.mPlayList = PlayList;
  }

  public void setViewModel(@Nullable SongPlatform2ViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Id 8 is the same id setVariable uses for the view model, so listeners and setVariable agree
    // on it.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter that runs during the pass sets a fresh
    // bit for the next pass, not one that gets wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fenvevia.karaoke.fragment.SongPlatform2ViewModel viewModel = mViewModel;
    zenvivik.compat.CallbackHolder<java.lang.String> viewModelCategoryClickCom = null;

    // 0x6 is 0x2 or 0x4; if the view model is null the holder stays null, and all three cards are
    // still bound with that null holder.
    if ((dirtyFlags & 0x6L) != 0) {



        if (viewModel != null) {
          // read viewModel.categoryClick
          viewModelCategoryClickCom = viewModel.categoryClick;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The strings differ per card, so a click on card4 hands "4" to the shared holder, card3
      // hands "3" and card2 hands "2".
      zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.card4, viewModelCategoryClickCom, false, "4", false);
      zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.card3, viewModelCategoryClickCom, false, "3", false);
      zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.card2, viewModelCategoryClickCom, false, "2", false);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable was registered (the constructor passes a local field count of 0), so no field
    // change can mark anything dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // A wrong object type for id 5 or 8 fails at the cast; any other id returns false, meaning
      // the variable was not taken.
      if (5 == variableId) {
        setPlayList((com.fenvevia.karaoke.beans.PlayListBean) variable);
      }
      else if (8 == variableId) {
        setViewModel((com.fenvevia.karaoke.fragment.SongPlatform2ViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }
}
