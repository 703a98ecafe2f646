/*
 * Abstract binding for the play-song tip dialog layout: it holds two buttons, a title and a
 * content text, plus the MvPlaySongDialogViewModel variable that a subclass binds to those views.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.mv.dialog.MvPlaySongDialogViewModel;
import com.fenvevia.widget.BydButton;

public abstract class FragmentPlaySongTipDialogBinding extends ViewDataBinding {
  @NonNull
  public final BydButton buttonLeft;

  @NonNull
  public final BydButton buttonRight;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textContent;

  @Bindable
  public MvPlaySongDialogViewModel mViewModel;

  public FragmentPlaySongTipDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BydButton buttonLeft, BydButton buttonRight, TextView textTitle,
      TextView textContent) {
    // The local field count is passed through unchanged from the subclass, which fixes how many
    // observables it can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.textTitle = textTitle;
    this.textContent = textContent;
  }
}
