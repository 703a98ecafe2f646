/*
 * Gives screen code typed access to the views of one layout and a bindable MvViewModel slot, as an
 * abstract ViewDataBinding. A subclass passes the root and every child view to the constructor.
 * The constructor forwards the binding component, root and local field count to ViewDataBinding,
 * then assigns each public final view field once. Every view field here is marked @NonNull, so
 * callers are not expected to null-check them, though the constructor does not verify its
 * arguments. The view model is assigned after construction.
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
 * Abstract: a concrete subclass constructs it and supplies the binding logic ViewDataBinding
 * leaves abstract, such as executeBindings and setVariable.
 */
public abstract class FragmentMvPadBinding extends ViewDataBinding {
  @NonNull
  public final MvSettingButton settingButton;

  @NonNull
  public final MvConsoleFavoriteButton consoleFavoriteButton;

  @NonNull
  public final MvFloatSettingButton floatSettingButton;

  /**
   * Five consecutive MvFloatSettingButton parameters feed these fields. Their order alone decides
   * which view each field holds, and a swap would still compile.
   */
  @NonNull
  public final MvFloatSettingButton floatSettingButton2;

  @NonNull
  public final MvFloatSettingButton floatSettingButton3;

  @NonNull
  public final MvFloatSettingButton floatSettingButton4;

  @NonNull
  public final MvFloatSettingButton floatSettingButton5;

  @NonNull
  public final MvConsoleLottieButton consoleLottieButton;

  /**
   * Six MvSettingButton fields are distinguished only by their numeric suffix, which mirrors
   * constructor parameter order.
   */
  @NonNull
  public final MvSettingButton settingButton2;

  @NonNull
  public final MvSettingButton settingButton3;

  @NonNull
  public final MvConsoleLottieButton consoleLottieButton2;

  @NonNull
  public final MvSettingButton settingButton4;

  @NonNull
  public final MvConsolePlayButton consolePlayButton;

  @NonNull
  public final BydButton bydButton;

  @NonNull
  public final MvConsoleLottieButton consoleLottieButton3;

  @NonNull
  public final MvSettingButton settingButton5;

  @NonNull
  public final MvSettingButton settingButton6;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MvDragView dragView;

  /**
   * This ConstraintLayout comes after dragView in both field and parameter order. The suffix
   * numbers follow that order, not any grouping by type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final MvMusicSpaceBg musicSpaceBg;

  @NonNull
  public final MvFloatListLottieView floatListLottieView;

  @NonNull
  public final MvLyricView lyricView;

  @NonNull
  public final KaraokeImageView karaokeImageView;

  @NonNull
  public final KaraokeImageView karaokeImageView2;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MvFavoriteImageView favoriteImageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MvFloatNextButton floatNextButton;

  @NonNull
  public final MvFloatPlayImageView floatPlayImageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final PerfectAnimView perfectAnimView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final MvLyricView lyricView2;

  @NonNull
  public final MvCountDownView countDownView;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final SimpleScoreBar simpleScoreBar;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  /**
   * The last of five ConstraintLayout fields, passed near the end of the parameter list just
   * before singIntonationViewer.
   */
  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final SingIntonationViewer singIntonationViewer;

  /**
   * The only ProgressBar field in this binding.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MvFloatTextView floatTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final KtvVideoLayout ktvVideoLayout;

  @Bindable
  public MvViewModel mViewModel;

  /**
   * Each parameter after _localFieldCount is stored in the field of the same name, in the same
   * order. Callers must supply the views in exactly this sequence.
   */
  public FragmentMvPadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MvSettingButton settingButton, MvConsoleFavoriteButton consoleFavoriteButton,
      MvFloatSettingButton floatSettingButton, MvFloatSettingButton floatSettingButton2,
      MvFloatSettingButton floatSettingButton3, MvFloatSettingButton floatSettingButton4,
      MvFloatSettingButton floatSettingButton5, MvConsoleLottieButton consoleLottieButton,
      MvSettingButton settingButton2, MvSettingButton settingButton3,
      MvConsoleLottieButton consoleLottieButton2, MvSettingButton settingButton4,
      MvConsolePlayButton consolePlayButton, BydButton bydButton,
      MvConsoleLottieButton consoleLottieButton3, MvSettingButton settingButton5,
      MvSettingButton settingButton6, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3,
      LinearLayout linearLayout, MvDragView dragView, ConstraintLayout constraintLayout4,
      MvMusicSpaceBg musicSpaceBg, MvFloatListLottieView floatListLottieView, MvLyricView lyricView,
      KaraokeImageView karaokeImageView, KaraokeImageView karaokeImageView2,
      FrameLayout frameLayout, ImageView imageView, MvFavoriteImageView favoriteImageView,
      ImageView imageView2, MvFloatNextButton floatNextButton, MvFloatPlayImageView floatPlayImageView,
      ImageView imageView3, PerfectAnimView perfectAnimView, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LoadingView loadingView, MvLyricView lyricView2,
      MvCountDownView countDownView, LinearLayout linearLayout4, SimpleScoreBar simpleScoreBar,
      FrameLayout frameLayout2, FrameLayout frameLayout3, ConstraintLayout constraintLayout5,
      SingIntonationViewer singIntonationViewer, ProgressBar progressBar, RecyclerView recyclerView,
      MvFloatTextView floatTextView, TextView textView, TextView textView2,
      KtvVideoLayout ktvVideoLayout) {
    // Must run before any field assignment, as Java requires. _localFieldCount sizes
    // ViewDataBinding's array of listeners for observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once here. A field without an assignment, or one
    // assigned twice, fails compilation.
    this.settingButton = settingButton;
    this.consoleFavoriteButton = consoleFavoriteButton;
    this.floatSettingButton = floatSettingButton;
    this.floatSettingButton2 = floatSettingButton2;
    this.floatSettingButton3 = floatSettingButton3;
    this.floatSettingButton4 = floatSettingButton4;
    this.floatSettingButton5 = floatSettingButton5;
    this.consoleLottieButton = consoleLottieButton;
    this.settingButton2 = settingButton2;
    this.settingButton3 = settingButton3;
    this.consoleLottieButton2 = consoleLottieButton2;
    this.settingButton4 = settingButton4;
    this.consolePlayButton = consolePlayButton;
    this.bydButton = bydButton;
    this.consoleLottieButton3 = consoleLottieButton3;
    this.settingButton5 = settingButton5;
    this.settingButton6 = settingButton6;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.linearLayout = linearLayout;
    this.dragView = dragView;
    this.constraintLayout4 = constraintLayout4;
    this.musicSpaceBg = musicSpaceBg;
    this.floatListLottieView = floatListLottieView;
    this.lyricView = lyricView;
    this.karaokeImageView = karaokeImageView;
    this.karaokeImageView2 = karaokeImageView2;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.favoriteImageView = favoriteImageView;
    this.imageView2 = imageView2;
    this.floatNextButton = floatNextButton;
    this.floatPlayImageView = floatPlayImageView;
    this.imageView3 = imageView3;
    this.perfectAnimView = perfectAnimView;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.loadingView = loadingView;
    this.lyricView2 = lyricView2;
    this.countDownView = countDownView;
    this.linearLayout4 = linearLayout4;
    this.simpleScoreBar = simpleScoreBar;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.constraintLayout5 = constraintLayout5;
    this.singIntonationViewer = singIntonationViewer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.floatTextView = floatTextView;
    this.textView = textView;
    this.textView2 = textView2;
    // Final assignment. After it the binding's views are fixed, and only mViewModel is still open.
    this.ktvVideoLayout = ktvVideoLayout;
  }
}
