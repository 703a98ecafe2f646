package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.beans.UserGeneratedContentBean;
import com.fenvevia.karaoke.fragment.my.MyViewModel;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base binding for a single work item: six views and two bindable variables, the item data work
 * and the shared viewModel. The subclass supplies the view instances.
 */
public abstract class MyWorkItemBinding extends ViewDataBinding {

    @Bindable
    public MyViewModel viewModel;
    /**
     * Item data, set apart from viewModel so each can change without the other.
     */
    @Bindable
    public UserGeneratedContentBean work;

    public MyWorkItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BydCardView cardView
        , ShapeableImageView coverImage
        , ShapeableImageView avatarImage
        , TextView titleText
        , TextView timeText
        , TextView countText
    ) {
        // The subclass passes how many observable slots it registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.timeText = timeText;
        this.countText = countText;
    }

    // views
    @NonNull
    public final BydCardView cardView;
    @NonNull
    public final ShapeableImageView coverImage;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView countText;
}
