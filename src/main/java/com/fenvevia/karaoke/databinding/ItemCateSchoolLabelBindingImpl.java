/*
 * Binds one tab label. It sets the label's text and marks it selected when its position in the
 * view model's tab list equals the current tab index. It gives every label except the first a
 * start margin and wires its click to the tab select command. Bits in mDirtyFlags are 0x1 tab
 * list, 0x2 tab index, 0x4 label text, 0x8 view model and 0x10 full refresh. The setters and
 * observable callbacks set these bits, and executeBindings consumes them under the lock.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.fragment.category.CateSchoolViewModel;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

public class ItemCateSchoolLabelBindingImpl extends ItemCateSchoolLabelBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set; the constructor's call to invalidateAll narrows it to the
   * full-refresh bit 0x10.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final TextView labelText;

  static {
    sIncludes = null;
    // There are no included layouts and no views mapped by id; the single mapped view is the label
    // at index 0.
    sViewsWithIds = null;
  }

  public ItemCateSchoolLabelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemCateSchoolLabelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: slot 0 tracks the tab list and slot 1 the tab index.
    super(bindingComponent, root, 2);
    this.labelText = (TextView)bindings[0];
    this.labelText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true;
    } 
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 lies inside every mask used in executeBindings, so it refreshes text, selection,
      // margin and click together.
      this.mDirtyFlags = 16L;
    } 
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 5 sets the label text and id 8 the view model; any other id returns false.
    if (5 == variableId) {
      setLabelText((String)variable);
    } else if (8 == variableId) {
      setViewModel((CateSchoolViewModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }

  public void setLabelText(@Nullable String LabelText) {
    this.mText = LabelText;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  public void setViewModel(@Nullable CateSchoolViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the tab list and slot 1 the tab index, matching the updateRegistration calls; any
    // other slot returns false.
    switch (localFieldId) {
      case 0:
        return onListChanged((ObservableList<String>)object, fieldId);
      case 1:
        return onIndexChanged((ObservableInt)object, fieldId);
    } 
    return false;
  }

  public final boolean onListChanged(ObservableList<String> list, int fieldId) {
    // Only field id 0 marks the label dirty; other ids return false and cause no rebind.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }

  public final boolean onIndexChanged(ObservableInt tabIndex, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Flags are taken and cleared in one locked step, so a change during the pass gets its own
    // pass.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    String label = this.mText;
    CateSchoolViewModel cateSchoolViewModel = this.mViewModel;
    boolean selected;
    CallbackHolder<String> tabSelectCommand;
    int margin;
    // Any dirty bit enters, because selection depends on the list, the index, the text and the
    // view model alike.
    if ((dirtyFlags & 0x1FL) != 0L) {
      ObservableList<String> observableList;
      ObservableInt observableInt;
      if (cateSchoolViewModel != null) {
        observableList = cateSchoolViewModel.tabNames;
        observableInt = cateSchoolViewModel.tabIndex;
      } else {
        observableList = null;
        observableInt = null;
      } 
      updateRegistration(0, observableList);
      // Assumed selected, then cleared below when the two positions differ.
      selected = true;
      updateRegistration(1, observableInt);
      int labelIndex;
      if (observableList != null) {
        // This is the label's position in the tab list. With no view model both positions are 0,
        // so the label shows as selected with no margin.
        labelIndex = observableList.indexOf(label);
      } else {
        labelIndex = 0;
      } 
      int index = (observableInt != null) ? observableInt.get() : 0;
      long l = dirtyFlags & 0x1DL;
      if (l != 0L) {
        boolean isFirstLabel = (labelIndex == 0);
        if (l != 0L)
          if (isFirstLabel) {
            dirtyFlags |= 0x40L;
          } else {
            dirtyFlags |= 0x20L;
          }  
        // Only the first label has no start margin
        margin = isFirstLabel ? 0 : 16;
      } else {
        margin = 0;
      } 
      // Example: tabs [A, B, C] with tab index 1. Label B has labelIndex 1, stays selected and
      // gets margin 16; label A has labelIndex 0, is not selected and gets margin 0.
      if (index != labelIndex) {
        selected = false;
      } 
      // The command is read only when the view model, text or full-refresh bit is set. A list or
      // index change alone leaves it null, but the click binding is gated by the same mask and is
      // not reapplied.
      if ((dirtyFlags & 0x1CL) != 0L && cateSchoolViewModel != null) {
        tabSelectCommand = cateSchoolViewModel.tabSelectCommand;
      } else {
        tabSelectCommand = null;
      } 
    } else {
      margin = 0;
      tabSelectCommand = null;
      selected = false;
    } 
    if ((dirtyFlags & 0x14L) != 0L)
      TextViewBindingAdapter.setText(this.labelText, label); 
    if ((dirtyFlags & 0x1FL) != 0L)
      ViewBindingAdapters.setViewSelected(this.labelText, selected); 
    // Mask 0x1D leaves out the index bit, because a tab index change alone does not move this
    // label within the list, so the margin is kept.
    if ((dirtyFlags & 0x1DL) != 0L)
      ViewBindingAdapters.setMarginStart2(this.labelText, margin); 
    // The label string is passed to the command as its argument on click.
    if ((dirtyFlags & 0x1CL) != 0L)
      ViewBindingAdapters.bindClickCommand(this.labelText, tabSelectCommand, false, label, false); 
  }
}
