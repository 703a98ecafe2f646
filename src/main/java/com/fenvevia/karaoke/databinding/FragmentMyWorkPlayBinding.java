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

import com.fenvevia.karaoke.fragment.play.MyWorkPlayViewModel;
import com.fenvevia.karaoke.view.GestureControlView;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;
import com.fenvevia.karaoke.view.animation.PlayBulletAnimationView;
import com.fenvevia.karaoke.view.mv.MvLyricView;
import com.fenvevia.widget.BydButton;

/**
 * Holds the views of the my-work play layout, each resolved once when the binding is created, plus
 * the bindable view model. A subclass supplies the update logic.
 */
public abstract class FragmentMyWorkPlayBinding extends ViewDataBinding {

    @NonNull
    public final BydButton firstButton;

    @NonNull
    public final BydButton secondButton;
    @NonNull
    public final GestureControlView gestureView;
    @NonNull
    public final Group group;
    @NonNull
    public final KaraokeImageView coverImageView;
    @NonNull
    public final KaraokeImageView backgroundImageView;

    @NonNull
    public final PlayBulletAnimationView bulletAnimationView;
    @NonNull
    public final KaraokeImageView thumbnailImageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final MvLyricView lyricView;
    @NonNull
    public final NoNetView noNetView;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView statusText;
    @Bindable
    public MyWorkPlayViewModel viewModel;

    /**
     * localFieldCount is passed through to ViewDataBinding and caps how many observables the
     * subclass can register. Each view argument is stored as given, in parameter order.
     */
    public FragmentMyWorkPlayBinding(Object bindingComponent, View root, int localFieldCount, BydButton firstButton, BydButton secondButton, GestureControlView gestureView, Group group, KaraokeImageView coverImageView, KaraokeImageView backgroundImageView, PlayBulletAnimationView bulletAnimationView, KaraokeImageView thumbnailImageView, TextView titleView, ConstraintLayout rootLayout, LinearLayout container, LoadingView loadingView, MvLyricView lyricView, NoNetView noNetView, SeekBar seekBar, TextView timeText, TextView durationText, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.gestureView = gestureView;
        this.group = group;
        this.coverImageView = coverImageView;
        this.backgroundImageView = backgroundImageView;
        this.bulletAnimationView = bulletAnimationView;
        this.thumbnailImageView = thumbnailImageView;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.container = container;
        this.loadingView = loadingView;
        this.lyricView = lyricView;
        this.noNetView = noNetView;
        this.seekBar = seekBar;
        this.timeText = timeText;
        this.durationText = durationText;
        this.statusText = statusText;
    }

}
