/*
 * Holds typed references to the video setting layout's five cards and its label, together with the
 * bindable setting view model. The implementation below resolves each view from its slot and
 * passes it to this constructor, which stores it in a final field.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.edit.MyDraftEditSettingViewModel;
import com.fenvevia.widget.BydCardView;

public abstract class FragmentMyDraftEditVideoSettingBinding extends ViewDataBinding {
    @NonNull
    public final BydCardView cardFirst;

    @NonNull
    public final BydCardView cardSecond;

    @NonNull
    public final BydCardView cardThird;

    @NonNull
    public final BydCardView cardFourth;

    @NonNull
    public final TextView textLabel;

    @NonNull
    public final BydCardView cardFifth;

    /**
     * Only stored by setSettingViewModel; changing it requests no rebind and updates no view.
     */
    @Bindable
    public MyDraftEditSettingViewModel mSettingViewModel;

    public FragmentMyDraftEditVideoSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  BydCardView cardFirst, BydCardView cardSecond, BydCardView cardThird,
                                                  BydCardView cardFourth, TextView textLabel, BydCardView cardFifth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.textLabel = textLabel;
        this.cardFifth = cardFifth;
    }
}
