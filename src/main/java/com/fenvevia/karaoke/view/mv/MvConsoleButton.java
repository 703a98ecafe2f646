/*
 * Builds a round console button in code: a 96dp oval background, a 56dp icon and a small white
 * caption stacked in one RelativeLayout. init() creates and adds the three children. The
 * attribute-taking constructors then read the icon and caption, so init must run first or
 * setAttributes would reach null views. Afterwards the instance setters, or the data-binding
 * adapters that call them, replace the icon or caption; the one-argument constructor leaves both
 * empty until then.
 */
package com.fenvevia.karaoke.view.mv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.fenvevia.karaoke.R;

import zenvivik.compat.DensityUtils;

public class MvConsoleButton extends RelativeLayout {
    private Context context ;
    private ImageView bgImageView ;

    private ImageView iconImageView ;
    private TextView textView ;

    /**
     * Drawable resource id of the icon; stays 0 unless an iconStyle attribute or setter supplies
     * one.
     */
    private int iconStyle ;
    private String textContent ;


    public MvConsoleButton(Context context) {
        super(context);
        this.context = context ;
        init();
    }

    public MvConsoleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context ;
        init();
        setAttributes(attrs);
    }

    public MvConsoleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context ;
        init();
        setAttributes(attrs);

    }

    private void init(){
        bgImageView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(context,96),DensityUtils.dp2px(context,96));
        layoutParams.gravity = Gravity.CENTER;
        bgImageView.setLayoutParams(layoutParams);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(context.getColor(R.color.color_good_press));
        bgImageView.setBackground(drawable);

        //icon
        iconImageView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(DensityUtils.dp2px(context,56),DensityUtils.dp2px(context,56));
        layoutParams1.gravity = Gravity.CENTER;
        // A 20dp top and left margin centres the 56dp icon in the 96dp circle: 20 + 56 + 20 = 96.
        layoutParams1.setMargins(DensityUtils.dp2px(context,20),DensityUtils.dp2px(context,20),0,0);
        iconImageView.setLayoutParams(layoutParams1);

        //textview
        textView = new TextView(context);
        textView.setTextSize(12);
        textView.setAlpha(0.6f);
        textView.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // The caption starts 58dp from the left and 46dp from the top of the button, so it
        // overlaps the circle, drawn at 60% opacity.
        layoutParams2.setMargins(DensityUtils.dp2px(context,58),DensityUtils.dp2px(context,46),0,0);

        textView.setLayoutParams(layoutParams2);


        // Children added later draw above earlier ones, so the background has to be added first.
        addView(bgImageView);
        addView(iconImageView);
        addView(textView);

    }


    /**
     * getResourceId falls back to console_mv_medley only when iconStyle is present but not a
     * resource reference; an absent attribute leaves the field unchanged. An absent textContent
     * leaves the field null, which setText shows as empty text.
     */
    private void setAttributes(AttributeSet attributeSet){
        if (attributeSet != null){
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MvConsoleButton) ;
            if (typedArray.hasValue(R.styleable.MvConsoleButton_iconStyle)){
                iconStyle = typedArray.getResourceId(R.styleable.MvConsoleButton_iconStyle,R.drawable.console_mv_medley);
            }
            if (typedArray.hasValue(R.styleable.MvConsoleButton_textContent)){
                textContent = typedArray.getString(R.styleable.MvConsoleButton_textContent);
            }
            typedArray.recycle();
            iconImageView.setImageResource(iconStyle);
            textView.setText(textContent);
        }
    }

    /**
     * Routes the bound icon through setIconStyle so the stored id and the shown image stay in
     * step.
     */
    @BindingAdapter(value = {"iconStyle"},requireAll = false)
    public static void setIconStyle(MvConsoleButton mvConsoleButton,int iconRes){
        mvConsoleButton.setIconStyle(iconRes);
    }

    @BindingAdapter(value = {"textContent"},requireAll = false)
    public static void setTextContent(MvConsoleButton mvConsoleButton,String content){
        mvConsoleButton.setTextContent(content);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Stores the id and shows it at once; the value is passed straight to setImageResource.
     */
    public void setIconStyle(int iconStyle) {
        this.iconStyle = iconStyle;
        iconImageView.setImageResource(iconStyle);
    }



    /**
     * Keeps the field and the visible caption equal; null shows as empty text.
     */
    public void setTextContent(String textContent) {
        this.textContent = textContent;
        textView.setText(textContent);
    }
}
