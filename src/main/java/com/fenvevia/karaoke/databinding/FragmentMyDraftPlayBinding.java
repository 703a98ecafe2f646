/*
 * Declares the draft play screen binding's typed view references and the constructor that stores
 * them in a fixed parameter order. The subclass that locates the views passes each one in,
 * together with its observable slot count, which goes straight to ViewDataBinding. After
 * construction the view fields cannot be reassigned, and only mViewModel can change.
 */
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
 * mViewModel that a concrete subclass fills in.
 */
public abstract class FragmentMyDraftPlayBinding extends ViewDataBinding {

    @Bindable
    public MyDraftPlayViewModel mViewModel;

    @NonNull
    public final BydButton stateThreeButton;

    @NonNull
    public final BydButton stateTwoButton;

    @NonNull
    public final BydButton stateOneButton;

    @NonNull
    public final Group controlGroup;

    @NonNull
    public final KaraokeImageView playButton;

    @NonNull
    public final KaraokeImageView nextButton;

    @NonNull
    public final PlayBulletAnimationView bulletView;

    @NonNull
    public final KaraokeImageView prevButton;

    @NonNull
    public final TextView songLabel;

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
    public final TextView scoreRankText;

    @NonNull
    public final TextView positionText;

    @NonNull
    public final TextView textView5;

    public FragmentMyDraftPlayBinding(Object obj, View view, int localFieldCount, BydButton stateThreeButton, BydButton stateTwoButton, BydButton stateOneButton, Group controlGroup, KaraokeImageView playButton, KaraokeImageView nextButton, PlayBulletAnimationView bulletView, KaraokeImageView prevButton, TextView songLabel, ConstraintLayout contentLayout, LinearLayout linearLayout, LoadingView loadingView, LyricView lyricView, NoNetView noNetView, SeekBar seekBar, TextView scoreRankText, TextView positionText, TextView textView5) {
        super(obj, view, localFieldCount);
        this.stateThreeButton = stateThreeButton;
        this.stateTwoButton = stateTwoButton;
        this.stateOneButton = stateOneButton;
        this.controlGroup = controlGroup;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.bulletView = bulletView;
        this.prevButton = prevButton;
        this.songLabel = songLabel;
        this.contentLayout = contentLayout;
        this.linearLayout = linearLayout;
        this.loadingView = loadingView;
        this.lyricView = lyricView;
        this.noNetView = noNetView;
        this.seekBar = seekBar;
        this.scoreRankText = scoreRankText;
        this.positionText = positionText;
        this.textView5 = textView5;
    }
}
