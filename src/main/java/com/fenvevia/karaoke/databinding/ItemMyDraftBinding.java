/*
 * Declares the views and variables of one item in the drafts list: five view references set once
 * by the constructor, plus the LocalDraft and MyDraftViewModel fields marked @Bindable.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.beans.LocalDraft;
import com.fenvevia.karaoke.fragment.draft.MyDraftViewModel;
import com.fenvevia.widget.BydCardView;
import com.fenvevia.widget.BydCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemMyDraftBinding extends ViewDataBinding {
  @NonNull
  public final BydCheckBox checkBox;

  @NonNull
  public final BydCardView cardView;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public LocalDraft mDraft;

  @Bindable
  public MyDraftViewModel mViewModel;

  /**
   * The five views are kept in final fields, so they stay fixed for the life of the binding;
   * _localFieldCount goes to ViewDataBinding as the number of observable slots.
   */
  public ItemMyDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BydCheckBox checkBox, BydCardView cardView, ShapeableImageView coverImage,
      TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.cardView = cardView;
    this.coverImage = coverImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
