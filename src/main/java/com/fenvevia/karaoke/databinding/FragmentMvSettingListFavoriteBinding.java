/*
 * Holds final references to seven views of one layout and a bindable MvSettingListFavoriteMode
 * slot. The constructor forwards binding state to ViewDataBinding, then assigns each view once.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.mv.playList.mode.MvSettingListFavoriteMode;
import com.fenvevia.widget.BydButton;

public abstract class FragmentMvSettingListFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BydButton bydButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @Bindable
  public MvSettingListFavoriteMode mFavoriteMode;

  public FragmentMvSettingListFavoriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, ImageView imageView,
      BydButton bydButton, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView,
      TextView textView2) {
    // Must precede the field assignments. _localFieldCount sizes ViewDataBinding's listener array
    // for observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.bydButton = bydButton;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.textView2 = textView2;
  }
}
