/*
 * Text view whose alignment follows its wrapped line count: before each draw, text spanning more
 * than one line is aligned to the start and a single line is centered.
 */
package com.fenvevia.karaoke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class KaraokeDialogTextView extends TextView {
    public KaraokeDialogTextView(Context context) {
        super(context);
    }

    public KaraokeDialogTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KaraokeDialogTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onPreDraw() {
        // getLineCount reads the current layout; with no layout yet it gives 0, which centers.
        int lineCount = getLineCount();
        if(lineCount > 1){
            setGravity(Gravity.START);
        } else {
            setGravity(Gravity.CENTER);
        }
        boolean result = super.onPreDraw();
        return result;
    }
}
