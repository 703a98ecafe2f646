/*
 * A centered horizontal LinearLayout holding an ImageView and a TextView, both built from the same
 * attributes. image_align picks the side the icon is on, and spacing sets the gap between them.
 * setAlign removes both children and adds them back in the new order, then moves the gap padding
 * to whichever child comes second.
 */
package quavolix.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordaren.ktv.buildaar.R;

public class MenuButton extends LinearLayout {

    private ImageView imageView;
    private TextView textView;
    /**
     * Starts at -1 so the constructor's setAlign call, which gets only 0 or 1, always gets past
     * the early return.
     */
    private int align = -1;
    private int spacing;

    public MenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        imageView = new ImageView(context, attrs);
        textView = new TextView(context, attrs);

        imageView.setPadding(0, 0, 0, 0);
        textView.setPadding(0, 0, 0, 0);

        imageView.setBackgroundColor(0);
        textView.setBackgroundColor(0);


        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MenuButtonStyleAttr);
        int align = typedArray.getInt(R.styleable.MenuButtonStyleAttr_image_align, 0);
        spacing = typedArray.getDimensionPixelOffset(R.styleable.MenuButtonStyleAttr_spacing, 0);
        typedArray.recycle();

        System.out.println("[MenuButton] align = " + align + ",spacing = " + spacing);

        // An align outside 0 and 1 falls back to 0, and a negative spacing becomes 0.
        align = align == 0 || align == 1 ? align : 0;
        spacing = spacing <= 0 ? 0 : spacing;

        setAlign(align);
    }

    public ImageView getMenuImageView() {
        return imageView;
    }

    public TextView getMenuTextView() {
        return textView;
    }

    public final void setAlign(int align) {

        if (this.align == align) {
            return;
        }

        this.align = align;

        removeAllViewsInLayout();

        // Any value other than 0 or 1 is stored but leaves the button with no children.
        switch (this.align) {
            case 0: //align icon to left
                addView(imageView);
                addView(textView);
                imageView.setPadding(0, 0, 0, 0);
                textView.setPadding(spacing, 0, 0, 0);
                break;
            case 1: //align icon to right
                addView(textView);
                addView(imageView);
                imageView.setPadding(spacing, 0, 0, 0);
                textView.setPadding(0, 0, 0, 0);
                break;
        }

    }
}
