/*
 * Shows a loading icon with optional text, hidden until it is started. init reads orientation,
 * text and FSE from styled attributes and inflates one of two layouts. It then picks the icon and
 * text color through ResourceUtil and overrides them per ConstantHolder device value. setRotate is
 * the on/off switch: it either makes the view visible and starts a frame animation or a rotation,
 * or stops both and hides the view. onAttachedToWindow restarts the animation when the view is
 * already visible at attach time.
 */
package com.fenvevia.musicview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.musicbaseview.ResourceUtil;

import zenvivik.compat.ConstantHolder;
import zenvivik.compat.DeviceTypeChecks;
import zenvivik.compat.ImageFrameIds;
import zenvivik.compat.MusicWidgetLog;

/**
 * Stand for loading view.
 * @see R.styleable#MusicLoading
 * @see R.styleable#MusicLoading_musicLoadingFSE
 * @see R.styleable#MusicLoading_musicLoadingOrientation
 * @see R.styleable#MusicLoading_musicLoadingText
 */
public class MusicLoading extends ConstraintLayout {

    public String logTag = getClass().getSimpleName();
    /**
     * Use frame animation to show loading view.
     */
    public FrameAnimation frameAnimation;
    /**
     * Register attr here.
     */
    public AttributeSet attrs;
    public MusicLoading(Context context) {
        this(context, null);
    }

    public MusicLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attrs = attrs;
        init();
    }
    /**
     * Initialize same attributes between multiple platforms and resolve attr here.
     */
    public final void init() {
        // The view starts hidden; only setRotate(true) or an explicit visibility change shows it.
        setVisibility(GONE);
        //customAttribute
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MusicLoading);
        // Orientation defaults to 1, which inflates music_loading; any other value inflates
        // music_loading_hor.
        int orientation = typedArray.getInt(R.styleable.MusicLoading_musicLoadingOrientation, 1);

        // Null when the attribute is absent, in which case setText leaves the text view as
        // inflated.
        String text = typedArray.getString(R.styleable.MusicLoading_musicLoadingText);
        Boolean isFSE = typedArray.getBoolean(R.styleable.MusicLoading_musicLoadingFSE,false);
        // Recycled only after all three values have been read, since a TypedArray must not be read
        // after recycle.
        typedArray.recycle();
        //view's layout
        ViewGroup.inflate(getContext(), orientation == 1 ? R.layout.music_loading : R.layout.music_loading_hor, this);

        // One naming-options object serves both lookups below. The icon and color found here are
        // only defaults that the device switch may override.
        ResourceUtil.NameOptions resourcesConfig = new ResourceUtil.NameOptions()
                .setPrefix("",ResourceUtil.loadingI10)
                .setPrefix("",12)
                .setPrefix("",10);
        int iconId = ResourceUtil.getDrawableId(getContext(), "icon_public_loading", resourcesConfig);
        //默认字体颜色
        int textColorId = ResourceUtil.getResourceIdWithType(getContext(),
                DeviceTypeChecks.isCode9()?"ol_secondary_text_level_7":
                        DeviceTypeChecks.isCode5()? "ol_pure_text_level_3":"ol_pure_text_level_5"
                ,"color", resourcesConfig);
        // Per-device overrides of the icon and text color. Devices not listed keep the looked-up
        // values.
        switch (ConstantHolder.getValue()){
            case 6: {
                if (!isFSE){
                    iconId = R.drawable.mv_fancy_icon_public_loading;
                    textColorId = R.color.mv_fancy_ol_pure_text_level_3;
                }else {
                    iconId = orientation==0?R.drawable.mv_fancy_icon_public_loading_s:
                            R.drawable.mv_fancy_icon_public_loading_fse;
                    textColorId = R.color.mv_fancy_ol_pure_text_level_5;
                }
                break;
            }
            case 10: {
                // On value 10, only FSE with orientation 0 gets the denza FSE icon. Every other
                // combination uses the plain icon, and the text color is the same in all cases.
                if (!isFSE||orientation==1){
                    iconId = R.drawable.mv_icon_public_loading;
                }
                if (isFSE&&orientation==0){
                    iconId  = R.drawable.mv_denza_pf_icon_public_loading_fse;
                }
                textColorId = R.color.mv_ol_pure_text_level_5;
                break;
            }
            case 1:{
                // Value 1 changes the icon only for FSE, and only for orientation 1 or 0. Other
                // orientations keep the looked-up icon.
                if (isFSE){
                    iconId = orientation==1?R.drawable.mv_icon_public_loading_vertical_fse:
                            orientation==0?R.drawable.mv_icon_public_loading_horizontal_fse:iconId;
                }
                break;
            }
            case 12: {
                // On value 12, orientation 0 uses the minibar icon and hides the text view, so any
                // text set later stays invisible.
                if (orientation==0){
                    iconId = R.drawable.mv_gas_icon_public_loading_minibar;
                    TextView loadtv = findViewById(R.id.tv_load);
                    loadtv.setVisibility(GONE);
                }
                break;
            }

            case 13:{
                // Value 13 picks the icon by orientation whether or not FSE is set, as value 1
                // does for FSE only.
                iconId = orientation==1?R.drawable.mv_lite_icon_public_loading_vertical:
                        orientation==0?R.drawable.mv_lite_icon_public_loading_horizontal:iconId;
                textColorId = R.color.mv_lite_ol_pure_text_level_5;
                break;
            }
            default:{
                break;
            }


        }
        // These views come from the layout inflated above, so this step must run after inflation.
        ImageView loadIv = findViewById(R.id.iv_load);
        loadIv.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(),iconId));
        TextView loadTv = findViewById(R.id.tv_load);
        loadTv.setTextColor(ContextCompat.getColor(Utils.getApp(),textColorId));
        setText(text);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Because init hides the view, this restarts the animation only if the view was made
        // visible before it was attached, for example by setRotate(true).
        if (getVisibility() == VISIBLE) {
            setRotate(true);
        }
    }

    /**
     * Turn on or turn off all the animation.
     * @param isRotate tell if loading view need to paly.
     */
    public void setRotate(boolean isRotate) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + logTag
                ,"setRotate  rotate = " + isRotate);
        ImageView animationView = findViewById(R.id.iv_load);
        if (isRotate) {
            setVisibility(VISIBLE);
            switch (ConstantHolder.getValue()){
                case 7:
                case 8:{
                    //Frame animation on these devices.
                    if (frameAnimation == null) {
                        frameAnimation = new FrameAnimation(animationView,ImageFrameIds.r158ImageIds);
                    }
                    frameAnimation.playConstant();
                    animationView.setTag(frameAnimation);
                    break;
                }
                default:{
                    // A fresh rotation is loaded from the anim resource on every start. The linear
                    // interpolator keeps the spin at a constant speed.
                    Animation rotation = AnimationUtils.loadAnimation(animationView.getContext(), R.anim.musicloading_icon_loading_anim);
                    rotation.setInterpolator(new LinearInterpolator());
                    animationView.startAnimation(rotation);
                    break;
                }
            }
        } else {
            // Stops the rotation started in the default branch, or the frame animation of 7 and 8,
            // before hiding.
            animationView.clearAnimation();
            if (frameAnimation != null) {
                frameAnimation.stopPlay();
            }
            setVisibility(GONE);
        }
    }
    /**
     * Set loading view's text.
     * @param text The text you want to show.
     */
    public void setText(String text) {
        // Null or empty text is ignored, keeping whatever the text view already shows.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView loadTv = findViewById(R.id.tv_load);
        loadTv.setText(text);
    }
}
