/*
 * Drives a play-all button image through three visual states, using resource ids that are looked
 * up by name and differ across device types. The constructor stores the AttributeSet and runs
 * init, which builds the name options, adds focus styling on device types 2 and 5, makes the view
 * clickable and resolves the six resource ids. setPlayAllState is the entry point: it ignores a
 * repeated state and sends 1 to applyPlayingState, 2 to applyPauseState and any other value to
 * applyPlayState. Each apply method first clears running animations, and on types 7 and 8 a
 * FrameAnimation kept in the view tag drives the loading look until one of the other two states
 * stops it. onTouchEvent adds press feedback on some device types before the default handling.
 */
package com.fenvevia.musicview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.musicbaseview.MicroAnimationView;
import com.fenvevia.musicbaseview.ResourceUtil;

import zenvivik.compat.ConstantHolder;
import zenvivik.compat.DeviceTypeChecks;
import zenvivik.compat.FeatureSwitch;
import zenvivik.compat.ImageFrameIds;
import zenvivik.compat.MusicWidgetLog;

public class MusicPlayAll extends MicroAnimationView {
    /**
     * Resource ids filled by loadResourceIds; they stay 0 when the view is built without
     * attributes, because init returns early.
     */
    public int playIconRes = 0;
    public int loadingIconRes = 0;
    public int pauseIconRes = 0;
    public int playRawRes = 0;
    public int pauseRawRes = 0;
    public int bgIconRes = 0;
    /**
     * -1 matches no state the switch handles, so the first setPlayAllState call always applies
     * unless it passes -1 itself.
     */
    public int playAllState = -1;
    public String logTag = getClass().getSimpleName();
    /**
     * Kept because init reads it after the super constructor has returned.
     */
    public AttributeSet attributes;
    public MusicPlayAll(Context context) {
        this(context, null);
    }

    public MusicPlayAll(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicPlayAll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attributes = attrs;
        init();
    }

    public final void init() {
        // Without attributes nothing below runs: no focus style, no clickable flag and no resource
        // ids.
        if (null == attributes) return;
        boolean isPlayAllFSE = attributes.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicPlayAllIsPlayAllFSE", false);
        boolean isPlayAllUXE = attributes.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicPlayAllIsPlayAllUXE", false);
        // One options object is shared by all six lookups in loadResourceIds, so they follow the
        // same naming rules.
        ResourceUtil.NameOptions optionFSE = new ResourceUtil.NameOptions().setPrefix("", ResourceUtil.deviceIds)
                .setPrefix("", 12)
                .setPrefix("tv_", 5)
                .setPrefix("denza_pf_", 10)
                .setPrefix("lite_", 13);
        if (DeviceTypeChecks.isCode1() || DeviceTypeChecks.isCode6() || DeviceTypeChecks.isCode10()) {
            // Flag 1 is true when either attribute is set; for example, FSE false and UXE true
            // gives true.
            boolean isR = isPlayAllFSE || isPlayAllUXE;
            optionFSE.setFlags(isR, 1);
        }
        if (DeviceTypeChecks.isCode2Or5()) {
            applyFocusStyle();
        }
        setClickable(true);
        loadResourceIds(optionFSE);
    }

    public final void loadResourceIds(ResourceUtil.NameOptions optionFSE) {
        // The drawable ids feed the static icons, the two raw ids feed playMicroAnimation, and
        // bgIconRes is the pressed foreground on code 11.
        playIconRes = ResourceUtil.getDrawableId(getContext(), "icon_media_play", optionFSE);
        loadingIconRes = ResourceUtil.getDrawableId(getContext(), "icon_media_loading", optionFSE);
        pauseIconRes = ResourceUtil.getDrawableId(getContext(), "icon_media_pause", optionFSE);
        playRawRes = ResourceUtil.getResourceIdWithType(getContext(), "ic_media_play", "raw", optionFSE);
        pauseRawRes = ResourceUtil.getResourceIdWithType(getContext(), "ic_media_pause", "raw", optionFSE);
        bgIconRes = ResourceUtil.getDrawableId(getContext(), "icon_media_bg", optionFSE);
    }

    /**
     * for 2、5 用于第一次初始化
     */
    public final void applyFocusStyle() {
        setFocusable(true);
        // Focusable in touch mode, so the button can take focus even without key input.
        setFocusableInTouchMode(true);
        setForeground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_tv_play_fg));
        setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_tv_play_bg));
    }

    /**
     * override view&animation
     * 1. clear Animation object
     * 2. clear forground of TV devices 2/5
     * 3. 7/8 play FrameAnimation
     * 4. others set Loading Icon and start Animation if none exists
     */
    public final void applyPlayingState() {

        // Both kinds of animation are stopped first, so a loading animation cannot overlap a micro
        // animation from the previous state.
        clearAnimation();
        cancelAnimation();
        if (DeviceTypeChecks.isCode2Or5()) {
            // A transparent background and foreground remove the focus look while loading;
            // applyPlayState and applyPauseState put it back.
            setBackground(new ColorDrawable(Color.TRANSPARENT));
            setForeground(new ColorDrawable(Color.TRANSPARENT));
        }
        int deviceType = ConstantHolder.getValue();
        switch (deviceType) {
            case 7:
            case 8:
                // ConstantHolder value 7 uses the r158 frames and 8 the r64 frames, chosen through
                // isCode7.
                FrameAnimation frameAnimation = new FrameAnimation(this, DeviceTypeChecks.isCode7() ? ImageFrameIds.r158ImageIds : ImageFrameIds.r64ImageIds);
                frameAnimation.playConstant();
                // The tag keeps the FrameAnimation so stopFrameAnimation can find it when the
                // state changes; each loading call replaces it.
                setTag(frameAnimation);
                break;
            default:
                setImageResource(loadingIconRes);
                if (DeviceTypeChecks.isCodeGroupA()) {
                    setImgRes(loadingIconRes);
                }
                if (getAnimation() == null) {
                    Animation loadingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.musicloading_icon_loading_anim);
                    // A linear interpolator keeps the loading animation at a constant rate.
                    loadingAnim.setInterpolator(new LinearInterpolator());
                    startAnimation(loadingAnim);
                }
                break;
        }
    }

    /**
     * override view&animation
     * 1. clear Animation object
     * 2. set Background for TV
     */
    public final void applyPlayState() {
        clearAnimation();
        cancelAnimation();
        if (DeviceTypeChecks.isCode7Or8()) {
            stopFrameAnimation();
        }
        if (DeviceTypeChecks.isCode2Or5()) {
            setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_tv_play_bg));
            setForeground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_tv_play_fg));
        }
        // Group A without the feature switch shows playIconRes and runs the micro animation from
        // pauseRawRes; every other case just sets the play icon drawable.
        if (DeviceTypeChecks.isCodeGroupA() && !FeatureSwitch.isEnabled()) {
            setImgRes(playIconRes);
            playMicroAnimation(pauseRawRes);
        } else {
            setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), playIconRes));
        }
    }

    /**
     * 停止FrameAnimation, 用于7/8
     */
    public final void stopFrameAnimation() {
        // The instanceof check also covers a null tag, so calling this before any loading state
        // does nothing.
        if (getTag() instanceof FrameAnimation) {
            ((FrameAnimation) (getTag())).stopPlay();
        }
    }

    /**
     * override view&animation
     * 1. clear Animation object
     * 2. set Background for TV
     * 3. set Pause Icon
     */
    public final void applyPauseState() {
        clearAnimation();
        cancelAnimation();
        if (DeviceTypeChecks.isCode7Or8()) {
            stopFrameAnimation();
        }
        if (DeviceTypeChecks.isCode2Or5()) {
            setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_tv_play_bg));
            setForeground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.mv_tv_play_fg));
        }
        // Mirror of the play state: pauseIconRes as the icon and playRawRes for the micro
        // animation.
        if (DeviceTypeChecks.isCodeGroupA() && !FeatureSwitch.isEnabled()) {
            setImgRes(pauseIconRes);
            playMicroAnimation(playRawRes);
        } else {
            setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), pauseIconRes));
        }
    }

    public void setPlayAllState(int playState) {
        // Logged before the check, so repeated calls still show in the log; calling with 2 twice
        // applies the pause look once.
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + logTag, "setPlayAllState state = " + playState);
        //状态未变化时不更新
        if(playAllState == playState) return;
        switch (playState) {
            case 1:
                applyPlayingState();
                break;
            case 2:
                applyPauseState();
                break;
            default:
                applyPlayState();
                break;
        }
        // Recorded only after the apply method returns, so a throwing apply leaves the old state
        // in place.
        playAllState = playState;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only these device groups get press feedback; the others go straight to the default
        // handling.
        if (DeviceTypeChecks.isCodeGroupA() || DeviceTypeChecks.isCode4() || DeviceTypeChecks.isCode11() || DeviceTypeChecks.isCode13()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!DeviceTypeChecks.isCode11()) {
                        // Pressing dims the view to 60% opacity, except on code 11, which shows
                        // bgIconRes as a foreground instead.
                        setAlpha(0.6f);
                    } else {//V11
                        setForeground(ContextCompat.getDrawable(Utils.getApp(), bgIconRes));
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x = event.getX();
                    float y = event.getY();
                    // Bounds check in view coordinates: with width 100, x = -3 counts as outside
                    // and drops the press look, and moving back inside does not restore it.
                    boolean isInside = x >= 0 && x <= getWidth() && y >= 0 && y <= getHeight();
                    if (!isInside) {
                        setAlpha(1f);
                        setForeground(new ColorDrawable(Color.TRANSPARENT));
                    }
                    break;
                default:
                    // Up, cancel and other actions reset both alpha and foreground, whichever one
                    // the press changed.
                    setAlpha(1f);
                    setForeground(new ColorDrawable(Color.TRANSPARENT));
                    break;
            }
        }
        // The default handling still runs, so clicks work as usual after the feedback.
        return super.onTouchEvent(event);
    }

}
