/*
 * Abstract holder for the floating lyric layout: five MvFloatSettingButton fields, two container
 * layouts, a lyric view and the bindable MvFloatLyricViewModel, all stored once by the
 * constructor. FragmentMvFloatLyricBindingImpl subclasses it, supplies the views from the inflated
 * layout and implements setViewModel together with the rebinding logic.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.mv.MvFloatLyricViewModel;
import com.fenvevia.karaoke.view.mv.MvFloatSettingButton;
import com.fenvevia.karaoke.view.mv.MvLyricView;

public abstract class FragmentMvFloatLyricBinding extends ViewDataBinding {
  @NonNull
  public final MvFloatSettingButton floatSettingFourth;

  @NonNull
  public final MvFloatSettingButton floatSettingFifth;

  @NonNull
  public final MvFloatSettingButton floatSettingThird;

  @NonNull
  public final MvFloatSettingButton floatSettingSecond;

  @NonNull
  public final MvFloatSettingButton floatSettingFirst;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final LinearLayout linearRoot;

  @NonNull
  public final MvLyricView lyricView;

  /**
   * executeBindings in the subclass reads this field. A direct write does not schedule a rebind;
   * setViewModel does.
   */
  @Bindable
  public MvFloatLyricViewModel mViewModel;

  /**
   * The parameters run First, Fourth, Second, Third, Fifth, unlike the field order. The subclass's
   * argument positions must follow this parameter order.
   */
  public FragmentMvFloatLyricBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MvFloatSettingButton floatSettingFirst,
      MvFloatSettingButton floatSettingFourth, MvFloatSettingButton floatSettingSecond,
      MvFloatSettingButton floatSettingThird, MvFloatSettingButton floatSettingFifth,
      ConstraintLayout constraintRoot, LinearLayout linearRoot, MvLyricView lyricView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatSettingFourth = floatSettingFourth;
    this.floatSettingFifth = floatSettingFifth;
    this.floatSettingThird = floatSettingThird;
    this.floatSettingSecond = floatSettingSecond;
    this.floatSettingFirst = floatSettingFirst;
    this.constraintRoot = constraintRoot;
    this.linearRoot = linearRoot;
    this.lyricView = lyricView;
  }

  /**
   * The subclass stores the model, sets its dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable MvFloatLyricViewModel viewModel);
}
