/*
 * A floating setting button built in code from three stacked children: a 56dp background image, a
 * 56dp icon and a small white count label. init creates the children. setAttributes then applies
 * the XML iconStyle and textContent, which is why both constructors that take attributes call init
 * first. At runtime the binding adapters change the icon and the label. Label text passed through
 * setTextContent is parsed as an integer and shortened by listSize.
 */
package com.fenvevia.karaoke.view.mv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.fenvevia.karaoke.R;

import zenvivik.compat.DensityUtils;

public class MvFloatSettingButton extends RelativeLayout {
    private Context context;
    private ImageView bgImageView;
    private ImageView iconImageView;
    private TextView textView;
    private int iconStyle;
    private String textContent;

    public MvFloatSettingButton(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MvFloatSettingButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        setAttributes(attrs);
    }

    public MvFloatSettingButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        setAttributes(attrs);
    }

    private void init() {
        bgImageView = new ImageView(context);
        // The background and icon share the same 56dp square, converted to pixels for the current
        // density, so the icon sits on top of the background.
        LinearLayout.LayoutParams bgLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 56), DensityUtils.dp2px(context, 56));
        bgLayoutParams.gravity = Gravity.CENTER;
        bgImageView.setLayoutParams(bgLayoutParams);
        bgImageView.setImageResource(R.drawable.player_float_icon_back);

        iconImageView = new ImageView(context);
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 56), DensityUtils.dp2px(context, 56));
        iconLayoutParams.gravity = Gravity.CENTER;
        iconImageView.setLayoutParams(iconLayoutParams);

        textView = new TextView(context);
        textView.setTextSize(10);
        textView.setAlpha(0.6f);
        textView.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The label starts 38dp from the left and 26dp from the top, inside the 56dp button area.
        textLayoutParams.setMargins(DensityUtils.dp2px(context, 38), DensityUtils.dp2px(context, 26), 0, 0);
        textView.setLayoutParams(textLayoutParams);

        // The order of addView is the drawing order: background first, then icon, then label on
        // top.
        addView(bgImageView);
        addView(iconImageView);
        addView(textView);
    }

    //规整列表数字
    private String listSize(int size) {
        // Zero gives an empty label, anything above 99 gives "99+", and other values are printed
        // as-is. For example, 0 gives "", 7 gives "7", 150 gives "99+".
        String sizeStr;
        if (size == 0) {
            sizeStr = "";
        } else if (size > 99) {
            sizeStr = "99+";
        } else {
            sizeStr = Integer.toString(size);
        }
        return sizeStr;
    }

    private void setAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MvFloatSettingButton);
            if (typedArray.hasValue(R.styleable.MvFloatSettingButton_iconStyle)) {
                // The fallback drawable applies only when the attribute is present but not a
                // resource. If the attribute is absent, iconStyle keeps its previous value.
                iconStyle = typedArray.getResourceId(R.styleable.MvFloatSettingButton_iconStyle, R.drawable.player_float_icon_back);
            }
            if (typedArray.hasValue(R.styleable.MvFloatSettingButton_textContent)) {
                textContent = typedArray.getString(R.styleable.MvFloatSettingButton_textContent);
            }
            typedArray.recycle();
            iconImageView.setImageResource(iconStyle);
            // XML text is shown as written and does not go through listSize, unlike values set by
            // the binding.
            textView.setText(textContent);
        }
    }

    @BindingAdapter("iconStyleFloatSet")
    public static void setIconStyle(MvFloatSettingButton view, int iconStyle) {
        view.setIconStyle(iconStyle);
    }

    @BindingAdapter("textContentFloatSet")
    public static void setTextContent(MvFloatSettingButton view, String textContent) {
        view.setTextContent(textContent);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setIconStyle(int iconStyle) {
        this.iconStyle = iconStyle;
        iconImageView.setImageResource(iconStyle);
    }

    public void setTextContent(String textContent) {
        try {
            // The text must parse as an int. "12" gives "12", "120" gives "99+", and null or "abc"
            // throws NumberFormatException and leaves the label empty.
            this.textContent = listSize(Integer.parseInt(textContent));
        } catch (NumberFormatException e) {
            this.textContent = "";
        }
        textView.setText(this.textContent);
    }
}
