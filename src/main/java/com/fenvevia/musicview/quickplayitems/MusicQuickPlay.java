/*
 * Round play control that shows one of three states, paused, loading or playing, using a Lottie
 * view, a progress bar, an optional blur view and a background image. initAttributes runs from the
 * constructor after the base constructor returns. It reads the style, resolves icon, background
 * and animation resources by name per device group, and then sets flag so refreshPlayState may
 * run. State is held in the playing and loading booleans; setState and the deprecated setters
 * change them and then call refreshPlayState, which picks showPlaying, showLoading or showPaused.
 */
package com.fenvevia.musicview.quickplayitems;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.musicbaseview.BaseItemLayout;
import com.fenvevia.musicbaseview.ResourceUtil;
import com.fenvevia.musicbaseview.blurview.BydShapeBlurView;
import com.fenvevia.musicview.R;

import zenvivik.compat.ConstantHolder;
import zenvivik.compat.DeviceTypeChecks;
import zenvivik.compat.FeatureSwitch;
import zenvivik.compat.MusicWidgetLog;

public class MusicQuickPlay extends BaseItemLayout {
    public final String className = this.getClass().getSimpleName();

    public BydShapeBlurView blurView;
    public ProgressBar loadingBar;
    public boolean playing;
    public boolean loading;
    public int quickPlayStyle;
    public int pauseIconRes = 0;
    public int loadingIconRes = 0;
    public int stopIconRes = 0;
    public boolean coverStyle = false;
    public LottieAnimationView lottieView;
    public int backgroundRes;
    public boolean quickPlayFse = false;
    public int playingAnimationRes = 0;

    // 是否显示停止按钮
    public boolean stopIconEnabled;

    public MusicQuickPlay(Context context) {
        this(context, null);
    }

    public MusicQuickPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        // stopIconEnabled is read before initAttributes because that method picks stopIconRes from
        // it.
        stopIconEnabled = FeatureSwitch.isEnabled();
        initAttributes(context, attrs);
    }

    /**
     * Left empty; setup happens in initAttributes, called from the constructor.
     */
    @Override
    public void init(Context context, AttributeSet attrs) {

    }

    @Override
    public int getLayoutId() {
        return ConstantHolder.getValue() == 9 ? R.layout.music_quick_play_kd : R.layout.music_quick_play;
    }//end getLayoutId

    public final void initAttributes(Context context, AttributeSet attrs) {
        lottieView = findViewById(R.id.lottie);
        blurView = findViewById(R.id.blur_view);
        loadingBar = findViewById(R.id.loading);

        if (attrs != null) {
            // Style defaults to 3, the cover style, both here and when attrs are absent.
            quickPlayStyle = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "musicQuickPlayStyle", 3);
            quickPlayFse = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicQuickPlayIsQuickPlayFSE", false);
            blurView.setBindRootView(attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "musicQuickPlayBindRootView", 3));
        } else {
            quickPlayStyle = 3;
        }
        // Only cover style keeps blur enabled; any other style disables and hides the blur view.
        coverStyle = quickPlayStyle == 3;
        blurView.setDisableBlur(!coverStyle);
        if (blurView.getDisableBlur()) {
            blurView.setVisibility(View.GONE);
        }
        ResourceUtil.NameOptions options = new ResourceUtil.NameOptions()
                .setPrefix("", 3, 4, 10, 13)
                .setPrefix("r_", 8, 7);
        if (DeviceTypeChecks.isCode1() || DeviceTypeChecks.isCode6()) {
            options.setFlags(quickPlayFse, 1);
        }
        backgroundRes = ResourceUtil.getDrawableId(getContext(), "icon_item_bg", options);
        // Style 2 gives banner icons, 3 cover icons and any other value radio icons; the loading
        // icon is style-specific only when isCode9 holds, otherwise the shared icon_loading is
        // used.
        String playIconName = quickPlayStyle == 2 ? "icon_banner_pause"
                : quickPlayStyle == 3 ? "icon_cover_pause" : "icon_radio_pause";
        String loadingIconName = DeviceTypeChecks.isCode9()
                ? quickPlayStyle == 2 ? "icon_banner_loading"
                : quickPlayStyle == 3 ? "icon_cover_loading" : "icon_radio_loading" : "icon_loading";

        // 重置前缀后重新设置
        options.resetPrefixes().setPrefix("", 3, 4, 10, 13);
        // Icons are resolved with only the empty prefix, so the r_ prefix used for the background
        // does not apply to them.
        pauseIconRes = ResourceUtil.getDrawableId(getContext(), playIconName, options);
        loadingIconRes = ResourceUtil.getDrawableId(getContext(), loadingIconName, options);
        playingAnimationRes = R.raw.mv_icon_playing_animation;
        // The 7/8 and 11 groups take the r_ animation, ConstantHolder value 6 the fancy one, and
        // everything else the default.
        if (DeviceTypeChecks.isCode7Or8() || DeviceTypeChecks.isCode11Group()) {
            playingAnimationRes = R.raw.mv_r_icon_playing_animation;
        } else if (ConstantHolder.getValue() == 6){
            playingAnimationRes = R.raw.mv_fancy_icon_playing_animation;
        }

        // Only styles 2, 3 and 4 have a stop icon; any other style leaves stopIconRes at 0, so
        // showPlaying falls back to the animation.
        if (stopIconEnabled) {
            switch (quickPlayStyle) {
                case 2:
                    stopIconRes = R.drawable.mv_ic_public_banner_stop;
                    break;
                case 3:
                    stopIconRes = R.drawable.mv_ic_public_cover_stop;
                    break;
                case 4:
                    stopIconRes = R.drawable.mv_ic_public_music_radio_stop;
                    break;
            }
        }
        ImageView bgView = findViewById(R.id.background);
        // The separate background image is shown only for the 11 group with a non-radio style.
        if (DeviceTypeChecks.isCode11Group() && quickPlayStyle != 4) {
            bgView.setImageResource(backgroundRes);
            bgView.setVisibility(VISIBLE);
        } else {
            bgView.setVisibility(GONE);
        }
        // refreshPlayState refuses to run until flag is set, so this first call draws the paused
        // state while both booleans are still false.
        flag = true;
        refreshPlayState();
    }//end initAttributes

    public final void refreshPlayState() {
        if (!flag) {
            MusicWidgetLog.logError(className, "itemPlayState: not initialized");
            return;
        }
        // Playing outranks loading, so with both true the playing view is shown. Both active
        // states mark the view selected.
        if (playing) {
            setSelected(true);
            showPlaying();
        } else if (loading) {
            setSelected(true);
            showLoading();
        } else {
            setSelected(false);
            showPaused();
        }
    }

    public final void applyPadding(ImageView imageView, int padding) {
        // ConstantHolder value 8 with radio style keeps its existing padding; otherwise the same
        // dp padding goes on all four sides.
        if (ConstantHolder.getValue() == 8 &&
                quickPlayStyle == 4) {
            // 无需调整padding
        } else {
            int px = SizeUtils.dp2px(padding);
            imageView.setPadding(px, px, px, px);
        }
    }

    @Override
    public int getState() {
        // Maps to 2 for playing, 1 for loading and 0 for idle, matching the codes setState
        // accepts.
        return playing ? 2 :
                (loading ? 1 : 0);
    }

    public final boolean hasBlurBackground() {
        // True only for cover style once blur has been disabled, for example by applyDisableBlur;
        // then backgroundRes is drawn as the view background instead.
        return coverStyle && blurView.getDisableBlur();
    }

    public final void showLoading() {
        lottieView.clearAnimation();
        // These groups show the ProgressBar and hide the Lottie view; the others show a loading
        // icon rotating at constant speed.
        if (DeviceTypeChecks.isCode7Or8() || DeviceTypeChecks.isCode11Group()) {
            loadingBar.setVisibility(VISIBLE);
            loadingBar.animate().start();
            lottieView.setVisibility(INVISIBLE);
        } else {
            lottieView.setImageResource(loadingIconRes);
            if (lottieView.getAnimation() == null) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.musicloading_icon_loading_anim);
                animation.setInterpolator(new LinearInterpolator());//匀速转动
                lottieView.startAnimation(animation);
            }//end if
            if (hasBlurBackground()) {
                setBackgroundDrawable(ContextCompat.getDrawable(Utils.getApp(), backgroundRes));
            }
        }//end else
    }

    public final void showPlaying() {
        if (DeviceTypeChecks.isCode7Or8() || DeviceTypeChecks.isCode11Group()) {
            applyPadding(lottieView, 8);
            lottieView.setVisibility(VISIBLE);
            loadingBar.setVisibility(INVISIBLE);
        }//end if
        lottieView.clearAnimation();
        // A stop icon, when one was resolved, replaces the animation and clears the background.
        if (stopIconRes == 0) {
            //否则普通播放状态
            lottieView.setImageBitmap(null);
            lottieView.setAnimation(playingAnimationRes);
            lottieView.setRepeatCount(LottieDrawable.INFINITE);
            if (lottieView.isShown()) {
                lottieView.playAnimation();
            } else {
                //如果没有展示，则延迟两百毫秒后执行
                lottieView.postDelayed(lottieView::playAnimation, 200);
            }
            if (hasBlurBackground()) {
                setBackgroundDrawable(ContextCompat.getDrawable(Utils.getApp(), backgroundRes));
            }
        } else {
            // 显示停止按钮
            setBackgroundDrawable(null);
            lottieView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), stopIconRes));
        }
    }

    public final void showPaused() {
        // ConstantHolder value 7 pads the icon by 8dp, and value 8 and the 11 group by 0dp,
        // subject to the radio-style exception in applyPadding. All three make the Lottie view
        // visible and hide the bar, undoing showLoading.
        if (ConstantHolder.getValue() == 7) {
            applyPadding(lottieView, 8);
            lottieView.setVisibility(VISIBLE);
            loadingBar.setVisibility(INVISIBLE);
        } else if (ConstantHolder.getValue() == 8 || DeviceTypeChecks.isCode11Group()) {
            applyPadding(lottieView, 0);
            lottieView.setVisibility(VISIBLE);
            loadingBar.setVisibility(INVISIBLE);
        }
        lottieView.clearAnimation();
        lottieView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), pauseIconRes));
        if (hasBlurBackground()) {
            setBackgroundDrawable(ContextCompat.getDrawable(Utils.getApp(), backgroundRes));
        }
    }

    @Override
    @Deprecated
    public void setMusicQuickPlayItemLoading(Boolean value) {
        // Setting loading while playing is true changes nothing visible, since refreshPlayState
        // checks playing first.
        loading = value;
        refreshPlayState();
    }


    @Override
    @Deprecated
    public void setMusicQuickPlayItemPlaying(Boolean value) {
        playing = value;
        refreshPlayState();
    }

    @Override
    public void setState(int state) {
        // Any value other than 0 or 1, such as 5 or -1, counts as playing, so getState then
        // reports 2.
        switch (state) {
            case 0:
                loading = false;
                playing = false;
                break;
            case 1:
                loading = true;
                playing = false;
                break;
            default://其他状态均按播放处理
                loading = false;
                playing = true;
                break;
        }//end switch
        refreshPlayState();
    }//end setState

    public void applyDisableBlur() {
        blurView.setDisableBlur(true);
        blurView.setVisibility(View.GONE);
        // The background is set only for a cover-style button with a nonzero resource id.
        if (hasBlurBackground() && backgroundRes != 0) {
            setBackgroundDrawable(ContextCompat.getDrawable(Utils.getApp(), backgroundRes));
        }
    }
}//end MusicQuickPlay
