/*
 * Shows a round play button that mirrors the shared MvPlayConsole state for one song, identified
 * by songMid. setPLayImageView reads the globally playing song id and play status, and acts only
 * when they belong to this button's song. lastStatus records what the icon last showed, so
 * repeated refreshes with the same status do nothing. setRotate and setAnimRes carry out the
 * transitions. isClick, set on every touch release, decides whether a change plays a Lottie
 * animation or shows a static drawable.
 */
package com.fenvevia.karaoke.view.mv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.BindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvevia.karaoke.R;

import zenvivik.compat.DensityUtils;
import zenvivik.compat.Logger;
import zenvivik.compat.MvPlayConsole;

public class MvConsolePlayButton extends RelativeLayout {
    private Context context ;
    private ImageView bgImageView ;

    private LottieAnimationView iconImageView ;
    private boolean isClick = false ;

    /**
     * -1 until the first icon is shown; 0 after the not-playing icon, 1 after the playing icon, 2
     * while the rotation runs.
     */
    private int lastStatus = -1;

    private String songMid ;
    public MvConsolePlayButton(Context context) {
        super(context);
        this.context = context ;
        init();
    }

    public MvConsolePlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context ;
        // Attributes are read before init because init ends with setPLayImageView, which needs an
        // XML songMid to pick the first icon.
        setAttributes(attrs);
        init();

    }

    public MvConsolePlayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context ;
        setAttributes(attrs);
        init();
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
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(DensityUtils.dp2px(context,56),DensityUtils.dp2px(context,56));
        layoutParams1.gravity = Gravity.CENTER;
        layoutParams1.setMargins(DensityUtils.dp2px(context,20),DensityUtils.dp2px(context,20),0,0);
        iconImageView.setLayoutParams(layoutParams1);

        addView(bgImageView);
        addView(iconImageView);
        // With no songMid this loads play_lottie without playing it and sets lastStatus to 0.
        setPLayImageView();

    }

    /**
     * The guards skip a value already recorded in lastStatus, which the caller updates only after
     * this call; they return before isClick is reset. After a release the Lottie file for the new
     * state plays, for example true plays pause_lottie; otherwise the matching static drawable is
     * set.
     */
    private void setAnimRes(boolean isPlay){
        if (isPlay&&lastStatus == 1){
            return;
        }
        if (!isPlay&&lastStatus == 0){
            return;
        }
        Logger.debug("MvConsolePlayButton","isPlay:"+isPlay+" isClick:"+isClick);
        if (isClick){
            int res ;
            if (isPlay){
                res = R.raw.pause_lottie;
            }else {
                res = R.raw.play_lottie ;
            }
            iconImageView.setAnimation(res);
            iconImageView.playAnimation();
        }else {
            int iconRs = isPlay?R.drawable.console_coco_zanting_01010:R.drawable.console_coco_bofang_01008;
            iconImageView.setImageResource(iconRs);
        }
        isClick = false ;
    }

    /**
     * Only songMid is read; context is already assigned because this runs before init.
     */
    private void setAttributes(AttributeSet attributeSet){
        if (attributeSet != null){
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MvConsolePlayButton) ;
            if (typedArray.hasValue(R.styleable.MvConsolePlayButton_songMid)){
                songMid = typedArray.getString(R.styleable.MvConsolePlayButton_songMid);
            }
            typedArray.recycle();
        }
    }

    private void setSongMid(String mid){
        this.songMid = mid;
    }

    /**
     * Only stores the id; the icon changes on the next setPLayImageView call, for example through
     * updateMvPlayView.
     */
    @BindingAdapter(value = {"songMidMvPlayView"})
    public static void songMidFloatPlayView(MvConsolePlayButton mvConsolePlayButton,String mid){
        mvConsolePlayButton.setSongMid(mid);
    }

    /**
     * The bound boolean is not read and only triggers a refresh; the state itself is re-read from
     * MvPlayConsole.
     */
    @BindingAdapter(value = {"updateMvPlayView"})
    public static void updateFloatPlayView(MvConsolePlayButton mvConsolePlayButton,boolean isPlay){
        mvConsolePlayButton.setPLayImageView();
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
        // Flagged before super, so a state change caused by this release is animated.
        if (event.getAction() == MotionEvent.ACTION_UP){
            isClick = true;
        }


        return super.onTouchEvent(event);
    }

    /**
     * Sets a drawable directly, bypassing lastStatus, so a later refresh with the same status
     * leaves it in place.
     */
    public void setIconStyle(int iconRes){
        iconImageView.setImageResource(iconRes);
    }

    public void setPLayImageView() {
        // No song: reset once to play_lottie. While lastStatus is already 0, this branch and the
        // next are both skipped.
        if (TextUtils.isEmpty(songMid) && lastStatus != 0) {
            iconImageView.cancelAnimation();
            this.clearAnimation();
            iconImageView.setImageBitmap(null);
            iconImageView.setAnimation(R.raw.play_lottie);
            lastStatus = 0 ;
            return;
        }
        // Status changes for other songs are ignored; an empty songMid never matches, even against
        // an empty playing id.
        if (TextUtils.equals(MvPlayConsole.getInstance().getPlayingSongId().getValue(),songMid)&&!TextUtils.isEmpty(songMid)){
            int status = MvPlayConsole.getInstance().getPlayStatus().getValue();
            Logger.debug("MvConsolePlayButton", "status " + status);
            // Status -1 leaves the icon as it is.
            if (status == -1) {
                return;
            }
            // Status 0 starts the rotation and marks lastStatus 2, which later lets
            // setRotate(false) stop it.
            if (status == 0) {
                setRotate(true);
                lastStatus = 2 ;
                return;
            }
            // Leaving the rotation drops a pending click, so the result shows as a static drawable
            // rather than an animation.
            isClick = lastStatus == 2 ? false : isClick;
            Logger.debug("MvConsolePlayButton", "isClick " + isClick );
            // Status 1 or 2 counts as playing, any other as not playing. setRotate(false) runs
            // first so a running rotation stops before the new icon is drawn.
            if (status ==1 ||status == 2){
                setRotate(false);
                setAnimRes(true);
                lastStatus = 1;
            }else {
                setRotate(false);
                setAnimRes(false);
                lastStatus = 0 ;
            }

        }
    }

    /**
     * true starts the rotation unless lastStatus is already 2. false stops it and clears the icon
     * only when lastStatus is 2, and otherwise does nothing. The rotation animates the whole view,
     * so this.clearAnimation is what stops it.
     */
    public void setRotate(boolean visible) {
       Logger.debug("MvConsolePlayButton","rotate:"+visible+" lastStatus:"+lastStatus);
        if (!visible && lastStatus ==2){
            iconImageView.cancelAnimation();
            this.clearAnimation();
            iconImageView.setImageBitmap(null);
            return;
        }
        if (visible && lastStatus ==2){
            return;
        }
        if (!visible){
            return ;
        }

        // Lottie playback is cancelled and the static drawable set before the spin starts. The
        // linear interpolator keeps the speed constant.
        iconImageView.cancelAnimation();
        this.clearAnimation();

        iconImageView.setImageBitmap(null);
        iconImageView.setImageResource(R.drawable.console_coco_zaizhong_01013);
        Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.console_mv_rotate_anim);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        this.startAnimation(rotateAnimation);
    }

}
