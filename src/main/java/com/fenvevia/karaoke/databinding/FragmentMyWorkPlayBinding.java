/*
 * Declares the views of the work-playback layout and a bindable view-model field. The constructor
 * stores each view a subclass passes in as a final field and forwards the observable-slot count to
 * ViewDataBinding. Binding the view model happens in subclasses, since this class is abstract and
 * holds no such logic.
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

import com.fenvevia.karaoke.fragment.play.MyWorkPlayViewModel;
import com.fenvevia.karaoke.view.GestureControlView;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;
import com.fenvevia.karaoke.view.animation.PlayBulletAnimationView;
import com.fenvevia.karaoke.view.mv.MvLyricView;
import com.fenvevia.widget.BydButton;

/**
 * Abstract, so it is used through a concrete subclass that supplies the located views.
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
    public final KaraokeImageView iconImage;
    @NonNull
    public final KaraokeImageView previousImage;

    @NonNull
    public final PlayBulletAnimationView bulletView;
    @NonNull
    public final KaraokeImageView nextImage;
    @NonNull
    public final TextView singerText;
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
    public final TextView timeText2;
    @NonNull
    public final TextView timeview;
    @Bindable
    public MyWorkPlayViewModel mViewModel;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots a subclass may
     * register. The views are stored exactly as passed, so a subclass must supply them in this
     * parameter order or fields will point at the wrong views.
     */
    public FragmentMyWorkPlayBinding(Object bindingComponent, View root, int localFieldCount, BydButton firstButton, BydButton secondButton, GestureControlView gestureView, Group group, KaraokeImageView iconImage, KaraokeImageView previousImage, PlayBulletAnimationView bulletView, KaraokeImageView nextImage, TextView singerText, ConstraintLayout rootLayout, LinearLayout container, LoadingView loadingView, MvLyricView lyricView, NoNetView noNetView, SeekBar seekBar, TextView timeText, TextView timeText2, TextView timeview) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.gestureView = gestureView;
        this.group = group;
        this.iconImage = iconImage;
        this.previousImage = previousImage;
        this.bulletView = bulletView;
        this.nextImage = nextImage;
        this.singerText = singerText;
        this.rootLayout = rootLayout;
        this.container = container;
        this.loadingView = loadingView;
        this.lyricView = lyricView;
        this.noNetView = noNetView;
        this.seekBar = seekBar;
        this.timeText = timeText;
        this.timeText2 = timeText2;
        this.timeview = timeview;
    }

}
