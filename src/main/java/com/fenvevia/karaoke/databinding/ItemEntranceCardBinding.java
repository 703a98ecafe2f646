/*
 * Declares the abstract binding for an entrance item: three card views (card4, card3, card2) plus
 * a bindable play list and view model, which ItemEntranceCardBindingImpl stores and binds.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.beans.PlayListBean;
import com.fenvevia.karaoke.fragment.SongPlatform2ViewModel;
import com.fenvevia.widget.BydCardView;

public abstract class ItemEntranceCardBinding extends ViewDataBinding {
  @NonNull
  public final BydCardView card4;

  @NonNull
  public final BydCardView card3;

  @NonNull
  public final BydCardView card2;

  @Bindable
  public PlayListBean mPlayList;

  @Bindable
  public SongPlatform2ViewModel mViewModel;

  /**
   * The local field count goes straight to ViewDataBinding; ItemEntranceCardBindingImpl passes 0
   * because it registers no observables.
   */
  public ItemEntranceCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BydCardView card4, BydCardView card3, BydCardView card2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card4 = card4;
    this.card3 = card3;
    this.card2 = card2;
  }
}
