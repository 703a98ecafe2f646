/*
 * Stand-in for the androidx.databinding adapters library's SeekBarBindingAdapter (not served):
 * the android:progress setter that the generated bindings call.
 */
package androidx.databinding.adapters;

import android.widget.SeekBar;

public class SeekBarBindingAdapter {
    /** Sets the progress only when it differs, so no listener fires for nothing. */
    public static void setProgress(SeekBar view, int progress) {
        if (progress != view.getProgress()) {
            view.setProgress(progress);
        }
    }
}
