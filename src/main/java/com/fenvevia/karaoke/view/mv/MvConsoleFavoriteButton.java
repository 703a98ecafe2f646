/*
 * Shows a round favorite toggle whose icon follows a liked state pushed in from XML or data
 * binding. setAnimRes compares each new value with lastLike and with isClick, which onTouchEvent
 * sets on every touch release. An unchanged value, or a change with no release before it, shows a
 * static drawable. A change right after a release plays a Lottie transition instead. After a
 * change isClick is cleared and lastLike updated, so the next call is judged against this one.
 */
package com.fenvevia.karaoke.view.mv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.BindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvevia.karaoke.R;

import zenvivik.compat.DensityUtils;
import zenvivik.compat.Logger;

public class MvConsoleFavoriteButton extends RelativeLayout {
    private Context context ;
    private ImageView bgImageView ;

    private LottieAnimationView iconImageView ;
    /**
     * Last value handled by setAnimRes; it starts false, so a first value of false takes the
     * unchanged path and shows the not-liked drawable.
     */
    private boolean lastLike ;
    /**
     * Set on touch release and consumed by the next changed value, marking that change to be
     * animated.
     */
    private boolean isClick = false ;


    private String songMid ;

    public MvConsoleFavoriteButton(Context context) {
        super(context);
        this.context = context ;
        init();
    }

    public MvConsoleFavoriteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context ;
        init();
        setAttributes(attrs);

    }

    public MvConsoleFavoriteButton(Context context, AttributeSet attrs, int defStyleAttr) {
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
        drawable.setColor(context.getColor(R.color.color_layum_play_button_bg));
        bgImageView.setBackground(drawable);

        //icon
        iconImageView = new LottieAnimationView(context);
        // A LottieAnimationView can show either a static drawable or an animation; the 20dp
        // margins centre its 56dp inside the 96dp circle.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(DensityUtils.dp2px(context,56),DensityUtils.dp2px(context,56));
        layoutParams1.gravity = Gravity.CENTER;
        layoutParams1.setMargins(DensityUtils.dp2px(context,20),DensityUtils.dp2px(context,20),0,0);
        iconImageView.setLayoutParams(layoutParams1);

        addView(bgImageView);
        addView(iconImageView);

    }

    private void setAnimRes(boolean isLike){
        Logger.debug("MvConsoleFavoriteButton","isLike:"+isLike+" lastLike:"+lastLike+" : isClick:"+isClick);
        // Unchanged value: stop any animation and show the static drawable for that state. It
        // returns before isClick is reset, so a pending release still counts for the next real
        // change.
        if (isLike == lastLike){
            iconImageView.cancelAnimation();
            iconImageView.clearAnimation();
            iconImageView.setImageBitmap(null);
            iconImageView.setImageResource(isLike?R.drawable.console_gequdanxiang_xiahua_01044:R.drawable.console_gequdanxiang_xiahua_01003);
            return;
        }
        if (!isClick){
            iconImageView.cancelAnimation();
            iconImageView.clearAnimation();
            iconImageView.setImageBitmap(null);
            iconImageView.setImageResource(isLike?R.drawable.console_gequdanxiang_xiahua_01044:R.drawable.console_gequdanxiang_xiahua_01003);

        }else {
            // After a release the raw Lottie file for the new state plays; for example false to
            // true after a tap plays favorite_lottie.
            int res = isLike?R.raw.favorite_lottie:R.raw.no_favorite_lottie;
            iconImageView.setAnimation(res);
            iconImageView.playAnimation();
        }
        // Consume the click and remember the value, so a repeat of the same value takes the early
        // branch.
        isClick = false ;
        lastLike = isLike;
    }

    /**
     * An XML isLike value goes through setAnimRes while isClick is still false, so it is never
     * animated.
     */
    private void setAttributes(AttributeSet attributeSet){
        if (attributeSet != null){
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MvConsoleFavoriteButton) ;
            if (typedArray.hasValue(R.styleable.MvConsoleFavoriteButton_isLike)){
                boolean isLike = typedArray.getBoolean(R.styleable.MvConsoleFavoriteButton_isLike,false);
                setAnimRes(isLike);
            }
            typedArray.recycle();
        }
    }


    /**
     * Every bound value passes through the same comparison as values changed after a tap.
     */
    @BindingAdapter(value = {"updateMvFavoriteView"})
    public static void updateFloatPlayView(MvConsoleFavoriteButton mvConsolePlayButton, boolean isLike){
        mvConsolePlayButton.setAnimRes(isLike);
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
        // The flag is set before super turns the release into a click on a clickable view, so
        // whatever that click changes arrives with isClick already true.
        if (event.getAction() == MotionEvent.ACTION_UP){
            isClick = true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Shows a drawable directly without touching lastLike or isClick, so the next setAnimRes still
     * compares against the earlier value.
     */
    public void setIconStyle(int iconRes){
        iconImageView.setImageResource(iconRes);
    }



}
