/*
 * BydRecyclerView's constructor reads this attribute array; index 0 holds android:orientation.
 */
package com.fenvevia.animation;

public final class R$styleable {
    public static final int[] BydRecyclerView = {
        /* android.orientation */ android.R.attr.orientation
    };
    public static final int BydRecyclerView_android_orientation = 0;

    private R$styleable() {}
}
