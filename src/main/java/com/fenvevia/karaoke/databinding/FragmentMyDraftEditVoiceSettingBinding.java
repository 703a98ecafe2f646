/*
 * Holds fixed references to the views of the draft editor's voice-settings screen, plus its
 * bindable view model. A subclass passes 13 views to the constructor, which stores them once in
 * final fields. Only viewModel is left mutable after construction.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.edit.MyDraftEditSettingViewModel;
import com.fenvevia.widget.BydHorizontalSlideBar;
import com.fenvevia.karaoke.view.RulerView;
import com.fenvevia.widget.BydCardView;

/**
 * Views of the draft editor's voice settings: the offset ruler and the two volume slide bars.
 */
public abstract class FragmentMyDraftEditVoiceSettingBinding extends ViewDataBinding {

    @NonNull
    public final BydCardView middleCard;

    @NonNull
    public final BydCardView footerCard;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final BydCardView bottomCard;

    /**
     * rulerEndImage comes before rulerStartImage, both here and in the constructor. Both are plain
     * ImageViews, so passing them in the wrong order compiles but swaps the two ends.
     */
    @NonNull
    public final ImageView rulerEndImage;

    @NonNull
    public final ImageView rulerStartImage;

    @NonNull
    public final RulerView rulerView;

    /**
     * The two slide bars share a type, and so do their labels; in the constructor,
     * secondSlideBarLabel comes before firstSlideBarLabel. Match each label to its bar by name,
     * not by position.
     */
    @NonNull
    public final BydHorizontalSlideBar firstSlideBar;

    @NonNull
    public final BydHorizontalSlideBar secondSlideBar;

    @NonNull
    public final TextView secondSlideBarLabel;

    @NonNull
    public final TextView recordNameText;

    @NonNull
    public final TextView rulerLabel;

    @NonNull
    public final TextView firstSlideBarLabel;

    /**
     * Named without the m prefix that the other page bindings use. It is unset (null) after the
     * constructor and must be assigned afterwards.
     */
    @Bindable
    public MyDraftEditSettingViewModel viewModel;

    /**
     * After the three base arguments come 13 views, each copied straight into its field with no
     * null check.
     */
    public FragmentMyDraftEditVoiceSettingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, BydCardView middleCard, BydCardView footerCard,
            TextView titleText, BydCardView bottomCard, ImageView rulerEndImage,
            ImageView rulerStartImage, RulerView rulerView, BydHorizontalSlideBar firstSlideBar,
            BydHorizontalSlideBar secondSlideBar, TextView secondSlideBarLabel,
            TextView recordNameText, TextView rulerLabel, TextView firstSlideBarLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.middleCard = middleCard;
        this.footerCard = footerCard;
        this.titleText = titleText;
        this.bottomCard = bottomCard;
        this.rulerEndImage = rulerEndImage;
        this.rulerStartImage = rulerStartImage;
        this.rulerView = rulerView;
        this.firstSlideBar = firstSlideBar;
        this.secondSlideBar = secondSlideBar;
        this.secondSlideBarLabel = secondSlideBarLabel;
        this.recordNameText = recordNameText;
        this.rulerLabel = rulerLabel;
        this.firstSlideBarLabel = firstSlideBarLabel;
    }
}
