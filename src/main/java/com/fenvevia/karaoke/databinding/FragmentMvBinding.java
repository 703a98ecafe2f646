/*
 * Holds typed, final references to the views of the MV fragment layout, plus the bindable view
 * model field mModel, so fragment code can reach each view without a lookup by id. The class is
 * abstract and extends ViewDataBinding, so a concrete subclass supplies the binding logic,
 * resolves the views from the inflated layout and passes them to the single constructor, which
 * stores them one by one. After construction, mModel is the only state in this class that can
 * change.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.mv.MvViewModel;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.mv.MvConsoleFavoriteButton;
import com.fenvevia.karaoke.view.mv.MvConsoleLottieButton;
import com.fenvevia.karaoke.view.mv.MvConsolePlayButton;
import com.fenvevia.karaoke.view.mv.MvCountDownView;
import com.fenvevia.karaoke.view.mv.MvDragView;
import com.fenvevia.karaoke.view.mv.MvFavoriteImageView;
import com.fenvevia.karaoke.view.mv.MvFloatListLottieView;
import com.fenvevia.karaoke.view.mv.MvFloatNextButton;
import com.fenvevia.karaoke.view.mv.MvFloatPlayImageView;
import com.fenvevia.karaoke.view.mv.MvFloatSettingButton;
import com.fenvevia.karaoke.view.mv.MvFloatTextView;
import com.fenvevia.karaoke.view.mv.MvLyricView;
import com.fenvevia.karaoke.view.mv.MvMusicSpaceBg;
import com.fenvevia.karaoke.view.mv.MvSettingButton;
import com.fenvevia.widget.BydButton;
import com.lordaren.ktv.intonation.SingIntonationViewer;
import com.lordaren.ktv.intonation.view.PerfectAnimView;
import com.lordaren.ktv.intonation.view.SimpleScoreBar;

import privinix.support.video.ktv.KtvVideoLayout;

/**
 * Extending ViewDataBinding gives this holder the framework's rebinding machinery: root view
 * handling, pending-binding scheduling and listener registration for observable fields. A subclass
 * must implement executeBindings, setVariable and the other abstract members before it can be
 * instantiated.
 */
public abstract class FragmentMvBinding extends ViewDataBinding {
  @NonNull
  public final BydButton bydButton;

  /**
   * There are six MvSettingButton fields: settingButton and settingButtonSecond through
   * settingButtonSixth. They share a type, so the compiler cannot tell them apart in the
   * constructor call; argument position alone decides which view each field holds.
   */
  @NonNull
  public final MvSettingButton settingButton;

  @NonNull
  public final LinearLayout linearLayoutFourth;

  @NonNull
  public final LinearLayout linearLayoutThird;

  @NonNull
  public final LinearLayout linearLayoutSecond;

  @NonNull
  public final MvConsolePlayButton consolePlayButton;

  @NonNull
  public final MvSettingButton settingButtonSecond;

  /**
   * The same position rule applies to the three MvConsoleLottieButton fields. Swapping two of them
   * in the subclass's call still compiles, but it attaches the wrong view.
   */
  @NonNull
  public final MvConsoleLottieButton consoleLottieButtonThird;

  @NonNull
  public final MvConsoleLottieButton consoleLottieButtonSecond;

  @NonNull
  public final MvConsoleLottieButton consoleLottieButton;

  @NonNull
  public final MvSettingButton settingButtonFifth;

  @NonNull
  public final MvSettingButton settingButtonFourth;

  @NonNull
  public final MvSettingButton settingButtonSixth;

  @NonNull
  public final MvSettingButton settingButtonThird;

  @NonNull
  public final MvConsoleFavoriteButton consoleFavoriteButton;

  /**
   * floatSettingFirst through floatSettingFifth are five more same-typed fields. They are declared
   * here out of numeric order, and that order matches neither the constructor's parameters nor its
   * assignments.
   */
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

  /**
   * There are five ConstraintLayout fields spread across the declaration list. As with the
   * buttons, only the constructor argument position ties each one to a specific layout node.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutSecond;

  @NonNull
  public final ConstraintLayout constraintLayoutThird;

  @NonNull
  public final ConstraintLayout constraintLayoutFirst;

  @NonNull
  public final KtvVideoLayout videoLayoutSecond;

  @NonNull
  public final ConstraintLayout constraintLayoutFifth;

  @NonNull
  public final ConstraintLayout constraintLayoutFourth;

  /**
   * intonationViewer, perfectAnimView and scoreBar come from the intonation package imported
   * above. Inflating this layout therefore needs those view classes on the classpath.
   */
  @NonNull
  public final SingIntonationViewer intonationViewer;

  @NonNull
  public final FrameLayout frameLayoutThird;

  @NonNull
  public final MvDragView dragView;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final KaraokeImageView karaokeImageSecond;

  @NonNull
  public final MvMusicSpaceBg musicSpaceBackground;

  @NonNull
  public final MvFloatListLottieView floatListLottieView;

  /**
   * lyricViewSecond and lyricView are both MvLyricView, and videoLayoutSecond and videoLayoutFirst
   * are both KtvVideoLayout. Each pair is told apart only by constructor position.
   */
  @NonNull
  public final MvLyricView lyricViewSecond;

  @NonNull
  public final ImageView imageViewThird;

  @NonNull
  public final MvLyricView lyricView;

  @NonNull
  public final MvCountDownView countDownView;

  @NonNull
  public final KaraokeImageView karaokeImageFirst;

  @NonNull
  public final MvFavoriteImageView favoriteImageView;

  @NonNull
  public final MvFloatNextButton floatNextButton;

  @NonNull
  public final MvFloatPlayImageView floatPlayImageView;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final LinearLayout linearLayoutFirst;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PerfectAnimView perfectAnimView;

  @NonNull
  public final FrameLayout frameLayoutSecond;

  @NonNull
  public final MvFloatTextView floatTextView;

  @NonNull
  public final KtvVideoLayout videoLayoutFirst;

  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final SimpleScoreBar scoreBar;

  @NonNull
  public final FrameLayout frameLayoutFirst;

  @NonNull
  public final ImageView imageViewFourth;

  @Bindable
  public MvViewModel mModel;

  /**
   * The parameter order differs from both the field declaration order and the assignment order
   * below. Callers match views by position, so swapping two same-typed arguments, such as
   * settingButton and settingButtonSecond, compiles but wires the wrong view. _localFieldCount
   * tells ViewDataBinding how many observable-field slots the subclass will register.
   */
  public FragmentMvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MvSettingButton settingButton, MvConsoleFavoriteButton consoleFavoriteButton,
      MvFloatSettingButton floatSettingFirst, MvFloatSettingButton floatSettingSecond,
      MvFloatSettingButton floatSettingThird, MvFloatSettingButton floatSettingFourth,
      MvFloatSettingButton floatSettingFifth, MvConsoleLottieButton consoleLottieButton,
      MvSettingButton settingButtonSecond, MvSettingButton settingButtonThird,
      MvConsoleLottieButton consoleLottieButtonSecond, MvSettingButton settingButtonFourth,
      MvConsolePlayButton consolePlayButton, BydButton bydButton,
      MvConsoleLottieButton consoleLottieButtonThird, MvSettingButton settingButtonFifth,
      MvSettingButton settingButtonSixth, ConstraintLayout constraintLayoutFirst,
      ConstraintLayout constraintLayoutSecond, ConstraintLayout constraintLayoutThird,
      LinearLayout linearLayoutFirst, MvDragView dragView, ConstraintLayout constraintLayoutFourth,
      MvMusicSpaceBg musicSpaceBackground, MvFloatListLottieView floatListLottieView,
      MvLyricView lyricView, KaraokeImageView karaokeImageFirst, KaraokeImageView karaokeImageSecond,
      FrameLayout frameLayoutFirst, ImageView imageViewFirst, MvFavoriteImageView favoriteImageView,
      ImageView imageViewSecond, MvFloatNextButton floatNextButton,
      MvFloatPlayImageView floatPlayImageView, ImageView imageViewThird,
      PerfectAnimView perfectAnimView, LinearLayout linearLayoutSecond,
      LinearLayout linearLayoutThird, LoadingView loadingView, MvLyricView lyricViewSecond,
      MvCountDownView countDownView, LinearLayout linearLayoutFourth, SimpleScoreBar scoreBar,
      FrameLayout frameLayoutSecond, FrameLayout frameLayoutThird, ImageView imageViewFourth,
      ConstraintLayout constraintLayoutFifth, SingIntonationViewer intonationViewer,
      ProgressBar progressBar, RecyclerView recyclerView, MvFloatTextView floatTextView,
      TextView textViewFirst, TextView textViewSecond, KtvVideoLayout videoLayoutFirst,
      KtvVideoLayout videoLayoutSecond) {
    // Java requires super to run first. ViewDataBinding records the binding component and the root
    // view there, before any view field below is assigned, so code in the base constructor sees
    // these fields unset.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments follow field declaration order rather than parameter order, and each field
    // is written exactly once. Because the fields are final, a different layout needs a new
    // binding instance rather than rewiring this one.
    this.bydButton = bydButton;
    this.settingButton = settingButton;
    this.linearLayoutFourth = linearLayoutFourth;
    this.linearLayoutThird = linearLayoutThird;
    this.linearLayoutSecond = linearLayoutSecond;
    this.consolePlayButton = consolePlayButton;
    this.settingButtonSecond = settingButtonSecond;
    this.consoleLottieButtonThird = consoleLottieButtonThird;
    this.consoleLottieButtonSecond = consoleLottieButtonSecond;
    this.consoleLottieButton = consoleLottieButton;
    this.settingButtonFifth = settingButtonFifth;
    this.settingButtonFourth = settingButtonFourth;
    this.settingButtonSixth = settingButtonSixth;
    this.settingButtonThird = settingButtonThird;
    this.consoleFavoriteButton = consoleFavoriteButton;
    this.floatSettingFourth = floatSettingFourth;
    this.floatSettingFifth = floatSettingFifth;
    this.floatSettingThird = floatSettingThird;
    this.floatSettingSecond = floatSettingSecond;
    this.floatSettingFirst = floatSettingFirst;
    this.constraintLayoutSecond = constraintLayoutSecond;
    this.constraintLayoutThird = constraintLayoutThird;
    this.constraintLayoutFirst = constraintLayoutFirst;
    this.videoLayoutSecond = videoLayoutSecond;
    this.constraintLayoutFifth = constraintLayoutFifth;
    this.constraintLayoutFourth = constraintLayoutFourth;
    this.intonationViewer = intonationViewer;
    this.frameLayoutThird = frameLayoutThird;
    this.dragView = dragView;
    this.textViewFirst = textViewFirst;
    this.karaokeImageSecond = karaokeImageSecond;
    this.musicSpaceBackground = musicSpaceBackground;
    this.floatListLottieView = floatListLottieView;
    this.lyricViewSecond = lyricViewSecond;
    this.imageViewThird = imageViewThird;
    this.lyricView = lyricView;
    this.countDownView = countDownView;
    this.karaokeImageFirst = karaokeImageFirst;
    this.favoriteImageView = favoriteImageView;
    this.floatNextButton = floatNextButton;
    this.floatPlayImageView = floatPlayImageView;
    this.imageViewSecond = imageViewSecond;
    this.linearLayoutFirst = linearLayoutFirst;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.perfectAnimView = perfectAnimView;
    this.frameLayoutSecond = frameLayoutSecond;
    this.floatTextView = floatTextView;
    this.videoLayoutFirst = videoLayoutFirst;
    this.imageViewFirst = imageViewFirst;
    this.textViewSecond = textViewSecond;
    this.scoreBar = scoreBar;
    this.frameLayoutFirst = frameLayoutFirst;
    this.imageViewFourth = imageViewFourth;
  }
}
