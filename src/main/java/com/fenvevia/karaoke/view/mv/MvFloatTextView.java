/*
 * A text view whose text comes either from the songStatus attribute in XML or from the floatText
 * binding, with both paths going through setTextContent.
 */
package com.fenvevia.karaoke.view.mv;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.BindingAdapter;

import com.fenvevia.karaoke.R;

public class MvFloatTextView extends AppCompatTextView {
    private Context context;
    private String textContent;

    public MvFloatTextView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MvFloatTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        setAttributes(attrs);
    }

    public MvFloatTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        setAttributes(attrs);
    }

    private void init() {

    }

    private void setAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // The text is read from the songStatus attribute of the MvFavoriteImageView styleable,
            // so XML must set it under that name.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MvFavoriteImageView);
            if (typedArray.hasValue(R.styleable.MvFavoriteImageView_songStatus)) {
                textContent = typedArray.getString(R.styleable.MvFavoriteImageView_songStatus);
            }
            typedArray.recycle();
            // If the attribute is missing, textContent stays null and the text is set to null,
            // which TextView shows as empty.
            setTextContent(textContent);
        }
    }

    public void setTextContent(String textContent) {
        setText(textContent);
    }

    @BindingAdapter("floatText")
    public static void floatLyricText(MvFloatTextView view, String songStatus) {
        view.setTextContent(songStatus);
    }
}
