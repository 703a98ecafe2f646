/*
 * Package-private MusicQuickPlay that differs only in its layout: ConstantHolder value 9 selects
 * the kd private layout and any other value the private one, with attributes and state handling
 * inherited unchanged.
 */
package com.fenvevia.musicview.quickplayitems;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvevia.musicview.R;

import zenvivik.compat.ConstantHolder;

class MusicQuickPlayPrivate extends MusicQuickPlay {
    public MusicQuickPlayPrivate(Context context) {
        super(context);
    }

    public MusicQuickPlayPrivate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return ConstantHolder.getValue() == 9  ? R.layout.music_quick_play_kd_private : R.layout.music_quick_play_private;
    }//end getLayoutId
}
