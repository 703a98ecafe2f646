/*
 * Holds typed references to the draft edit screen's views, together with the bindable view model,
 * for the binding implementation below. That implementation's private constructor looks up each
 * view in the inflated layout and hands it to this constructor, which stores it in a final field.
 * setViewModel writes mViewModel, and each executeBindings pass reads it once at the start.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.karaoke.fragment.edit.MyDraftEditViewModel;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;
import com.fenvevia.karaoke.view.mv.MvLyricView;
import com.fenvevia.widget.BydButton;
import com.fenvevia.widget.tab.BydTitleTab;

public abstract class FragmentMyDraftEditBinding extends ViewDataBinding {
    @NonNull
    public final BydButton buttonPrimary;

    @NonNull
    public final BydButton buttonSecondary;

    @NonNull
    public final BydButton buttonTertiary;

    @NonNull
    public final ConstraintLayout containerBottom;

    @NonNull
    public final KaraokeImageView imageCover;

    @NonNull
    public final KaraokeImageView imageAvatar;

    /**
     * Shows the song name taken from the view model's songInfo, not its title field, and is made
     * visible on every full rebind.
     */
    @NonNull
    public final TextView textTitle;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final LoadingView loadingView;

    /**
     * Gets show type 3 on each full rebind, and no field change in the binding sets it again.
     */
    @NonNull
    public final MvLyricView lyricView;

    @NonNull
    public final NoNetView noNetView;

    @NonNull
    public final ConstraintLayout layoutControls;

    /**
     * Its max and position follow the view model's maxProgress and progress counters, and both
     * fall back to 0 when the model is null.
     */
    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final BydTitleTab titleTab;

    /**
     * Shows the view model's title. Its visibility depends on the loading flag and on the play
     * console's score and vocal switches.
     */
    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Not observed itself. setViewModel sets its dirty bit and requests a rebind, which moves the
     * field registrations to the new model.
     */
    @Bindable
    public MyDraftEditViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the base tracks, and the implementation
     * passes 11.
     */
    public FragmentMyDraftEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      BydButton buttonPrimary, BydButton buttonSecondary, BydButton buttonTertiary,
                                      ConstraintLayout containerBottom, KaraokeImageView imageCover,
                                      KaraokeImageView imageAvatar, TextView textTitle, LinearLayout layoutContainer,
                                      LoadingView loadingView, MvLyricView lyricView, NoNetView noNetView,
                                      ConstraintLayout layoutControls, SeekBar seekBar, BydTitleTab titleTab,
                                      TextView textSubtitle, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.buttonTertiary = buttonTertiary;
        this.containerBottom = containerBottom;
        this.imageCover = imageCover;
        this.imageAvatar = imageAvatar;
        this.textTitle = textTitle;
        this.layoutContainer = layoutContainer;
        this.loadingView = loadingView;
        this.lyricView = lyricView;
        this.noNetView = noNetView;
        this.layoutControls = layoutControls;
        this.seekBar = seekBar;
        this.titleTab = titleTab;
        this.textSubtitle = textSubtitle;
        this.viewPager = viewPager;
    }
}
