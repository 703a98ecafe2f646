/*
 * Gives screen code typed, direct access to the views of one layout, plus a bindable MvViewModel
 * slot, as an abstract ViewDataBinding. A concrete subclass passes the root View and each child
 * view to the single constructor. The constructor first hands the binding component, the root and
 * the local field count to ViewDataBinding, then stores each view in a public final field, so the
 * set of views cannot change for the binding's lifetime. Fields marked @Nullable may hold null and
 * need a check before use; the rest are marked @NonNull. The view model is not part of
 * construction and is assigned afterwards.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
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
import com.google.android.material.imageview.ShapeableImageView;
import com.lordaren.ktv.intonation.SingIntonationViewer;
import com.lordaren.ktv.intonation.view.PerfectAnimView;
import com.lordaren.ktv.intonation.view.SimpleScoreBar;

import privinix.support.video.ktv.KtvVideoLayout;

/**
 * Abstract, so it is never created directly: an implementing subclass calls the constructor and
 * provides the binding work that ViewDataBinding leaves abstract, such as executeBindings and
 * setVariable.
 */
public abstract class FragmentMvFseBinding extends ViewDataBinding {
  @NonNull
  public final MvSettingButton settingButton;

  @NonNull
  public final MvConsoleFavoriteButton consoleFavoriteButton;

  @NonNull
  public final MvFloatSettingButton floatSettingButton;

  /**
   * Five fields share the MvFloatSettingButton type, and their constructor parameters sit next to
   * each other. Swapping two of those arguments still compiles but points each field at the wrong
   * view.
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
   * Six fields share MvSettingButton and differ only by a numeric suffix. That suffix follows
   * constructor parameter order, so it is the only way to tell which view each field holds.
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

  @Nullable
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MvDragView dragView;

  @Nullable
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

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

  @Nullable
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MvFavoriteImageView favoriteImageView;

  @Nullable
  public final ImageView imageView2;

  @NonNull
  public final MvFloatNextButton floatNextButton;

  @NonNull
  public final MvFloatPlayImageView floatPlayImageView;

  @Nullable
  public final ShapeableImageView shapeableImageView;

  @Nullable
  public final ShapeableImageView shapeableImageView2;

  @NonNull
  public final ImageView imageView3;

  @Nullable
  public final ShapeableImageView shapeableImageView3;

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

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final SingIntonationViewer singIntonationViewer;

  @NonNull
  public final ProgressBar progressBar;

  @Nullable
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MvFloatTextView floatTextView;

  @Nullable
  public final TextView textView;

  @Nullable
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final KtvVideoLayout ktvVideoLayout;

  @Bindable
  public MvViewModel mViewModel;

  /**
   * Arguments map one to one, in declaration order, onto the fields of the same names. Nullable
   * fields may receive null here, and nothing rejects null for the others.
   */
  public FragmentMvFseBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
      ConstraintLayout constraintLayout4, LinearLayout linearLayout, MvDragView dragView,
      ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6,
      MvMusicSpaceBg musicSpaceBg, MvFloatListLottieView floatListLottieView, MvLyricView lyricView,
      KaraokeImageView karaokeImageView, KaraokeImageView karaokeImageView2,
      FrameLayout frameLayout, ConstraintLayout constraintLayout7, ImageView imageView,
      MvFavoriteImageView favoriteImageView, ImageView imageView2, MvFloatNextButton floatNextButton,
      MvFloatPlayImageView floatPlayImageView, ShapeableImageView shapeableImageView,
      ShapeableImageView shapeableImageView2, ImageView imageView3,
      ShapeableImageView shapeableImageView3, PerfectAnimView perfectAnimView,
      LinearLayout linearLayout2, LinearLayout linearLayout3, LoadingView loadingView,
      MvLyricView lyricView2, MvCountDownView countDownView, LinearLayout linearLayout4,
      SimpleScoreBar simpleScoreBar, FrameLayout frameLayout2, FrameLayout frameLayout3,
      ConstraintLayout constraintLayout8, SingIntonationViewer singIntonationViewer,
      ProgressBar progressBar, ProgressBar progressBar2, RecyclerView recyclerView,
      MvFloatTextView floatTextView, TextView textView, AppCompatTextView appCompatTextView,
      TextView textView2, TextView textView3, KtvVideoLayout ktvVideoLayout) {
    // Java requires this call to come first. ViewDataBinding keeps the root and binding component,
    // and uses _localFieldCount to size the array of listeners it holds for observed local fields,
    // which the subclass indexes into.
    super(_bindingComponent, _root, _localFieldCount);
    // Every final field must be assigned exactly once before the constructor ends, or the class
    // does not compile. Adding a view therefore means adding a field, a parameter and an
    // assignment here.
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
    this.constraintLayout4 = constraintLayout4;
    this.linearLayout = linearLayout;
    this.dragView = dragView;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.musicSpaceBg = musicSpaceBg;
    this.floatListLottieView = floatListLottieView;
    this.lyricView = lyricView;
    this.karaokeImageView = karaokeImageView;
    this.karaokeImageView2 = karaokeImageView2;
    this.frameLayout = frameLayout;
    this.constraintLayout7 = constraintLayout7;
    this.imageView = imageView;
    this.favoriteImageView = favoriteImageView;
    this.imageView2 = imageView2;
    this.floatNextButton = floatNextButton;
    this.floatPlayImageView = floatPlayImageView;
    this.shapeableImageView = shapeableImageView;
    this.shapeableImageView2 = shapeableImageView2;
    this.imageView3 = imageView3;
    this.shapeableImageView3 = shapeableImageView3;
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
    this.constraintLayout8 = constraintLayout8;
    this.singIntonationViewer = singIntonationViewer;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.recyclerView = recyclerView;
    this.floatTextView = floatTextView;
    this.textView = textView;
    this.appCompatTextView = appCompatTextView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    // Last assignment. Once the constructor returns, every view field is fixed and only mViewModel
    // remains to be set.
    this.ktvVideoLayout = ktvVideoLayout;
  }
}
