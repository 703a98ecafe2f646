package com.lordaren.ktv.widget.base;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the SDK's fragments. The activity that holds one hands it key and touch events first;
 * false, the default, leaves the event to the activity.
 */
public class KtvBaseFragment extends Fragment {

    public boolean dispatchKeyEvent(@Nullable KeyEvent event) {
        return false;
    }

    public boolean dispatchTouchEvent(@Nullable MotionEvent ev) {
        return false;
    }
}
