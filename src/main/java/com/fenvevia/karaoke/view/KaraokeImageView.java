/*
 * Adds nothing beyond constructors that pass straight through to BydImageView, giving the karaoke
 * views their own base type to extend.
 */
package com.fenvevia.karaoke.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvevia.widget.BydImageView;

public class KaraokeImageView extends BydImageView {
    public KaraokeImageView(Context context) {
        super(context);
    }

    public KaraokeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KaraokeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
