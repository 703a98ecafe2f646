/*
 * Declares the three views of a singer item (card, name text, root layout) and the bindable singer
 * and view model variables, which a subclass fills and binds.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.beans.SingerBean;
import com.fenvevia.karaoke.fragment.category.CateSingerViewModel;
import com.fenvevia.widget.BydCardView;

public abstract class ItemCateSingerBinding extends ViewDataBinding {
  @NonNull
  public final BydCardView cardView;

  @NonNull
  public final TextView singerNameText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public SingerBean mSinger;

  @Bindable
  public CateSingerViewModel mViewModel;

  /**
   * The views arrive as root layout, card, then name text, an order the subclass constructor must
   * follow.
   */
  public ItemCateSingerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, BydCardView cardView, TextView singerNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.singerNameText = singerNameText;
  }
}
