package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.play.MyDraftPlayViewModel;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;
import com.fenvevia.karaoke.view.animation.PlayBulletAnimationView;
import com.fenvevia.widget.BydButton;
import com.lordaren.ktv.lyric.widget.LyricView;

/**
 * Base binding for the draft play screen. It holds typed view references and the bindable
 * viewModel that a concrete subclass fills in.
 */
public abstract class FragmentMyDraftPlayBinding extends ViewDataBinding {

    @Bindable
    public MyDraftPlayViewModel viewModel;

    @NonNull
    public final BydButton firstButton;

    @NonNull
    public final BydButton secondButton;

    @NonNull
    public final BydButton thirdButton;

    @NonNull
    public final Group group;

    @NonNull
    public final KaraokeImageView firstImage;

    @NonNull
    public final KaraokeImageView secondImage;

    @NonNull
    public final PlayBulletAnimationView bulletAnimationView;

    @NonNull
    public final KaraokeImageView thirdImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final LyricView lyricView;

    @NonNull
    public final NoNetView noNetView;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    /**
     * Views are assigned strictly by position, and several neighbours share a type (three
     * BydButtons, three KaraokeImageViews, four TextViews). A swapped argument still compiles but
     * wires the wrong view. localFieldCount goes to ViewDataBinding unchanged.
     */
    public FragmentMyDraftPlayBinding(Object obj, View view, int localFieldCount, BydButton firstButton, BydButton secondButton, BydButton thirdButton, Group group, KaraokeImageView firstImage, KaraokeImageView secondImage, PlayBulletAnimationView bulletAnimationView, KaraokeImageView thirdImage, TextView firstText, ConstraintLayout contentLayout, LinearLayout linearLayout, LoadingView loadingView, LyricView lyricView, NoNetView noNetView, SeekBar seekBar, TextView secondText, TextView thirdText, TextView fourthText) {
        super(obj, view, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.group = group;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.bulletAnimationView = bulletAnimationView;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.contentLayout = contentLayout;
        this.linearLayout = linearLayout;
        this.loadingView = loadingView;
        this.lyricView = lyricView;
        this.noNetView = noNetView;
        this.seekBar = seekBar;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
