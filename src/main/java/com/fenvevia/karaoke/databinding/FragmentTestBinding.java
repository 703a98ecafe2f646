/*
 * Holds fixed references to the views of the test page and its bindable TestViewModel. A subclass
 * passes nine views to the constructor, which stores each once in a final field. mViewModel is the
 * only field that changes afterwards.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.fragment.TestViewModel;
import com.fenvevia.karaoke.view.KaraokeImageView;

/**
 * Views of the test page: the environment switch and the device and MQTT state texts.
 */
public abstract class FragmentTestBinding extends ViewDataBinding {

    /**
     * switchEnv is the framework android.widget.Switch, so only that class's API applies to it,
     * such as its checked state.
     */
    @NonNull
    public final Switch switchEnv;

    @NonNull
    public final KaraokeImageView imageView;

    @NonNull
    public final TextView vinText;

    /**
     * textView2, textView4, textView8 and textView6 are four TextViews with numbered names and no
     * role given here. They sit between the named texts, so keep them in the constructor's order.
     */
    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView mqttConnectText;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView vidText;

    @NonNull
    public final TextView textView6;

    /**
     * Null after construction until it is assigned.
     */
    @Bindable
    public TestViewModel mViewModel;

    public FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Switch switchEnv, KaraokeImageView imageView, TextView vinText, TextView textView2,
            TextView textView4, TextView mqttConnectText, TextView textView8, TextView vidText,
            TextView textView6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchEnv = switchEnv;
        this.imageView = imageView;
        this.vinText = vinText;
        this.textView2 = textView2;
        this.textView4 = textView4;
        this.mqttConnectText = mqttConnectText;
        this.textView8 = textView8;
        this.vidText = vidText;
        this.textView6 = textView6;
    }
}
