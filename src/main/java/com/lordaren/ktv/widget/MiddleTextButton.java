/*
 * Text button whose content view comes from the layout_text_btn_middle layout, with its text view
 * stored in the inherited textView field.
 */
package com.lordaren.ktv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.widget.base.BaseTextButton;

public class MiddleTextButton extends BaseTextButton {
    public MiddleTextButton(Context context) {
        super(context);
    }

    public MiddleTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiddleTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createContentView(Context context) {
        // Inflated with this as parent only to get matching layout params; false leaves adding the
        // view to the caller.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_text_btn_middle, this, false);
        textView = contentView.findViewById(R.id.text);
        return contentView;
    }
}
