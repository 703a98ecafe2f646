/*
 * Shows a round console button whose icon is a Lottie animation and whose caption is a count. A
 * touch release plays the icon's animation and consumes the event. The listener added in init
 * calls performClick only when that animation ends, so click listeners run after the animation,
 * not on the touch. The icon resource and count come from XML attributes, the data-binding
 * adapters or the public setters. listSize converts the count to text, hiding zero and capping
 * large values at 99+.
 */
package com.fenvevia.karaoke.view.mv;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvevia.karaoke.R;

import zenvivik.compat.DensityUtils;

public class MvConsoleLottieButton extends RelativeLayout {
    private Context context;
    private ImageView bgImageView;

    private LottieAnimationView iconImageView;
    private TextView textView;

    private int iconStyle;
    /**
     * The count for the caption, kept as a number; listSize turns it into text.
     */
    private int textContent;


    public MvConsoleLottieButton(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MvConsoleLottieButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        setAttributes(attrs);
    }

    public MvConsoleLottieButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        setAttributes(attrs);

    }

    private void init() {
        bgImageView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 96), DensityUtils.dp2px(context, 96));
        layoutParams.gravity = Gravity.CENTER;
        bgImageView.setLayoutParams(layoutParams);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(context.getColor(R.color.color_layum_play_button_bg));
        bgImageView.setBackground(drawable);

        //icon
        iconImageView = new LottieAnimationView(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 56), DensityUtils.dp2px(context, 56));
        layoutParams1.gravity = Gravity.CENTER;
        layoutParams1.setMargins(DensityUtils.dp2px(context, 20), DensityUtils.dp2px(context, 20), 0, 0);
        iconImageView.setLayoutParams(layoutParams1);
        // Click delivery depends on this listener: onTouchEvent swallows the release, so
        // performClick is reached only when the Lottie animator reports its end.
        iconImageView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                performClick();
            }
        });

        //textview
        textView = new TextView(context);
        textView.setTextSize(12);
        textView.setAlpha(0.6f);
        textView.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The count starts 64dp right and 52dp down from the corner, over the lower right of the
        // 96dp circle.
        layoutParams2.setMargins(DensityUtils.dp2px(context, 64), DensityUtils.dp2px(context, 52), 0, 0);
        textView.setLayoutParams(layoutParams2);


        addView(bgImageView);
        addView(iconImageView);
        addView(textView);

    }

    /**
     * 0 gives empty text so nothing shows, values above 99 give "99+" (150 → "99+"), and others
     * print as they are (7 → "7").
     */
    private String listSize(int number) {
        if (number == 0) {
            return "";
        }
        if (number > 99) {
            return "99+";
        }
        return Integer.toString(number);
    }


    /**
     * iconStyle falls back to data_load_lottie only when the attribute is present but not a
     * resource reference. setAnimation is skipped while iconStyle is 0, since 0 is never a valid
     * resource id. setTextContent runs even without a textContent attribute, so a missing count
     * shows as empty text.
     */
    private void setAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MvConsoleLottieButton);
            if (typedArray.hasValue(R.styleable.MvConsoleLottieButton_iconStyle)) {
                iconStyle = typedArray.getResourceId(R.styleable.MvConsoleLottieButton_iconStyle, R.raw.data_load_lottie);
            }
            if (typedArray.hasValue(R.styleable.MvConsoleLottieButton_textContent)) {
                textContent = typedArray.getInteger(R.styleable.MvConsoleLottieButton_textContent, 0);
            }
            typedArray.recycle();
            if (iconStyle != 0) {
                iconImageView.setAnimation(iconStyle);
            }
            setTextContent(textContent);
        }
    }

    /**
     * Each adapter forwards to the matching instance setter, so the stored fields and the views
     * stay in step.
     */
    @BindingAdapter(value = {"iconStyleLottieSet"}, requireAll = false)
    public static void setIconRes(MvConsoleLottieButton mvConsoleLottieButton, int iconRes) {
        mvConsoleLottieButton.setIconStyle(iconRes);
    }

    @BindingAdapter(value = {"textContentLottieSet"}, requireAll = false)
    public static void setTextContent(MvConsoleLottieButton mvConsoleLottieButton, int textContent) {
        mvConsoleLottieButton.setTextContent(textContent);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true without super keeps the release from producing an immediate click; the
        // click comes from the animation-end listener. Other actions, such as the press, still go
        // to super.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            iconImageView.playAnimation();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Loads the raw Lottie resource without starting it; it plays on the next touch release.
     */
    public void setIconStyle(int iconStyle) {
        this.iconStyle = iconStyle;
        iconImageView.setAnimation(iconStyle);
    }


    /**
     * For example 120 is stored as 120 but shown as "99+".
     */
    public void setTextContent(int textContent) {
        this.textContent = textContent;
        textView.setText(listSize(textContent));
    }
}
