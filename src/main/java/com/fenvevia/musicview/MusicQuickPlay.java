/*
 * Shows a quick-play control whose single Lottie view switches between a static pause icon, a
 * rotating loading icon and a looping playing animation. The constructor reads style and blur
 * settings from attributes and resolves drawable ids by name through ResourceUtil, according to
 * style and device checks, before it draws the first state. State comes in through setState or the
 * two deprecated boolean setters. Each one writes the loading and playing flags and calls
 * refreshAnimation, where playing takes precedence over loading. For the cover style with blur
 * disabled, each state also reapplies the item background. On isCode7Or8 devices, loading uses a
 * FrameAnimation kept in the view's tag, and other states stop it.
 */
package com.fenvevia.musicview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.musicbaseview.BaseItemLayout;
import com.fenvevia.musicbaseview.ResourceUtil;
import com.fenvevia.musicbaseview.blurview.BydShapeBlurView;

import zenvivik.compat.ConstantHolder;
import zenvivik.compat.DeviceTypeChecks;
import zenvivik.compat.ImageFrameIds;

public class MusicQuickPlay extends BaseItemLayout {
    public LottieAnimationView lottieView;
    public BydShapeBlurView blurView;

    public final String tag = getClass().getSimpleName();
    public int backgroundResId;
    public int pauseResId = 0;
    public int loadingResId = 0;
    /**
     * When nonzero, the playing state shows this drawable instead of the Lottie animation; this
     * class never assigns it, so it stays 0 unless set from outside.
     */
    public int staticIconResId = 0;
    public int playAnimationResId = 0;
    /**
     * Read by refreshAnimation and getState; if both flags are true, playing wins.
     */
    public boolean loading;
    public boolean playing;
    public boolean isCoverStyle = false;
    public boolean isQuickPlayFse = false;

    public MusicQuickPlay(Context context) {
        this(context, null, 0);
    }

    public MusicQuickPlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicQuickPlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);

        // Must follow super, which inflates the layout, so that the lottie and blur_view children
        // can be found.
        initView(context, attrs);
    }

    /**
     * BaseItemLayout inflates it before initView runs.
     */
    @Override
    public int getLayoutId() {
        return R.layout.music_quick_play;
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
    }

    private void initView(Context context, AttributeSet attrs) {
        lottieView = findViewById(R.id.lottie);
        blurView = findViewById(R.id.blur_view);
        // Style 2 is the banner style, 3 the cover style
        int type = 3;
        if (attrs != null) {
            type = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "musicQuickPlayStyle",
                    3);
            isQuickPlayFse = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicQuickPlayIsQuickPlayFSE",
                    false);
            int rootViewType = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "musicQuickPlayBindRootView",
                    3);
            blurView.setBindRootView(rootViewType);
        }

        // Any style other than 3 disables blur and removes the blur view from layout.
        isCoverStyle = (type == 3);
        blurView.setDisableBlur(!isCoverStyle);
        if (blurView.getDisableBlur()) {
            blurView.setVisibility(View.GONE);
        }

        // These prefixes, and the flag set below, shape only the background lookup; prefixes are
        // reset before the icon lookups, so "r_" never applies to icons.
        ResourceUtil.NameOptions nameOptions = new ResourceUtil.NameOptions().setPrefix("", 3, 4, 10)
                .setPrefix("r_", 8, 7);
        if (DeviceTypeChecks.isCode1() || DeviceTypeChecks.isCode6()) {
            nameOptions.setFlags(isQuickPlayFse, 1);
        }
        backgroundResId = ResourceUtil.getDrawableId(getContext(), "icon_item_bg", nameOptions);

        // Style 2 gives icon_banner_pause, 3 gives icon_cover_pause, and any other value, for
        // example 1, gives icon_radio_pause.
        String iconPauseName;
        if (type == 2) {
            iconPauseName = "icon_banner_pause";
        } else if (type == 3) {
            iconPauseName = "icon_cover_pause";
        } else {
            iconPauseName = "icon_radio_pause";
        }

        String iconLoadingName;
        // Only isCode9 devices vary the loading icon by style; all others share icon_loading.
        if (DeviceTypeChecks.isCode9()) {
            if (type == 2) {
                iconLoadingName = "icon_banner_loading";
            } else if (type == 3) {
                iconLoadingName = "icon_cover_loading";
            } else {
                iconLoadingName = "icon_radio_loading";
            }
        } else {
            iconLoadingName = "icon_loading";
        }

        nameOptions.resetPrefixes().setPrefix("", 3, 4, 10);
        pauseResId = ResourceUtil.getDrawableId(getContext(), iconPauseName, nameOptions);
        loadingResId = ResourceUtil.getDrawableId(getContext(), iconLoadingName, nameOptions);
        // isCode7Or8 is checked first; otherwise ConstantHolder value 6 selects the fancy
        // animation, and any other value selects the standard one.
        playAnimationResId = DeviceTypeChecks.isCode7Or8() ? R.raw.mv_r_icon_playing_animation : ConstantHolder.getValue() == 6 ? R.raw.mv_fancy_icon_playing_animation : R.raw.mv_icon_playing_animation;

        // Both flags are still false here, so this shows the static pause icon.
        refreshAnimation();
    }

    /**
     * Disables blur and hides the blur view, after which shouldUseBackground depends only on
     * isCoverStyle, so cover items get the drawable background now and on every later state
     * change.
     */
    public void resetBackground() {
        blurView.setDisableBlur(true);
        blurView.setVisibility(View.GONE);
        if (shouldUseBackground() && backgroundResId != 0) {
            setBackgroundDrawable(
                    ContextCompat.getDrawable(Utils.getApp(), backgroundResId)
            );
        }
    }

    public final void refreshAnimation() {
        if (playing) {
            startPlayingAnimation();
        } else if (loading) {
            startLoadingAnimation();
        } else {
            showStaticIcon();
        }
    }

    /**
     * The dp value is converted to pixels once and applied to all four sides, for example 8 dp on
     * each edge.
     */
    public final void setPaddingDp(ImageView imgView, int padding) {
        int padding2 = SizeUtils.dp2px(padding);
        imgView.setPadding(padding2, padding2, padding2, padding2);
    }

    /**
     * False for any non-cover style; for cover style it follows the blur view's disable flag,
     * which resetBackground turns on.
     */
    public final boolean shouldUseBackground() {
        return isCoverStyle && blurView.getDisableBlur();
    }

    /**
     * Codes match setState: after setState(1) this returns 1, and after setState(5) it returns 2,
     * since any other code means playing.
     */
    @Override
    public int getState() {
        if (playing) {
            return 2;
        } else if (loading) {
            return 1;
        } else {
            return 0;
        }
    }

    public final void startLoadingAnimation() {
        // Removes any running rotation before a new one is set up.
        lottieView.clearAnimation();

        if (DeviceTypeChecks.isCode7Or8()) {
            Object tag = lottieView.getTag();
            setPaddingDp(lottieView, 8);
            // Reuses the FrameAnimation stored in the view's tag, so repeated loading calls do not
            // create new instances.
            if (tag instanceof FrameAnimation) {
                ((FrameAnimation) tag).playConstant();
            } else {
                FrameAnimation frameAnimation = new FrameAnimation(lottieView, ImageFrameIds.r158ImageIds, 15);
                frameAnimation.playConstant();
                lottieView.setTag(frameAnimation);
            }
        } else {
            lottieView.setImageResource(loadingResId);
            Animation animation = lottieView.getAnimation();
            if (animation == null) {
                animation = AnimationUtils.loadAnimation(getContext(), R.anim.musicloading_icon_loading_anim);
                LinearInterpolator linearInterpolator = new LinearInterpolator();
                animation.setInterpolator(linearInterpolator);
                lottieView.startAnimation(animation);
            }

            // Sets the background only when shouldUseBackground is true; otherwise the current
            // background is left as it is.
            if (shouldUseBackground()) {
                setBackgroundDrawable(
                        ContextCompat.getDrawable(Utils.getApp(), backgroundResId)
                );
            }
        }
    }

    public final void startPlayingAnimation() {
        if (DeviceTypeChecks.isCode7Or8()) {
            setPaddingDp(lottieView, 8);
            stopFrameAnimation();
        }

        lottieView.clearAnimation();

        // The bitmap is cleared first so the previous icon does not show behind the Lottie
        // composition; a repeat count of -1 makes it loop indefinitely.
        if (staticIconResId == 0) {
            lottieView.setImageBitmap(null);
            lottieView.setAnimation(playAnimationResId);
            lottieView.setRepeatCount(-1);
            // When the view is not shown yet, playback is retried once after 200 ms and is started
            // then whatever the view's state.
            if (lottieView.isShown()) {
                lottieView.playAnimation();
            } else {
                lottieView.postDelayed(lottieView::playAnimation, 200);
            }

            if (shouldUseBackground()) {
                setBackgroundDrawable(
                        ContextCompat.getDrawable(Utils.getApp(), backgroundResId)
                );
            }
        } else {
            // A nonzero static icon replaces the animation entirely and leaves the background
            // unchanged.
            lottieView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), staticIconResId));
        }
    }

    public final void showStaticIcon() {
        // ConstantHolder value 7 keeps 8 dp padding and value 8 resets it to 0; both stop the
        // frame animation, and other values leave padding untouched.
        if (ConstantHolder.getValue() == 7) {
            setPaddingDp(lottieView, 8);
            stopFrameAnimation();
        } else if (ConstantHolder.getValue() == 8) {
            setPaddingDp(lottieView, 0);
            stopFrameAnimation();
        }
        lottieView.clearAnimation();
        lottieView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), pauseResId));

        if (shouldUseBackground()) {
            setBackgroundDrawable(
                    ContextCompat.getDrawable(Utils.getApp(), backgroundResId)
            );
        }
    }

    public final void stopFrameAnimation() {
        Object tag1 = lottieView.getTag();
        // Stops playback but leaves the instance in the tag, so startLoadingAnimation can resume
        // it later.
        if (tag1 instanceof FrameAnimation) {
            ((FrameAnimation) tag1).stopPlay();
        }
    }

    @Override
    @Deprecated
    public void setMusicQuickPlayItemLoading(Boolean musicQuickPlayItemLoading) {
        // Unboxing means the argument must not be null; the playing flag is left unchanged, so if
        // it is still true, loading stays hidden.
        this.loading = musicQuickPlayItemLoading;
        refreshAnimation();
    }

    @Override
    @Deprecated
    public void setMusicQuickPlayItemPlaying(Boolean musicQuickPlayItemPlaying) {
        // Clearing playing while loading is still true falls back to the loading icon on the next
        // refresh.
        this.playing = musicQuickPlayItemPlaying;
        refreshAnimation();
    }

    @Override
    public void setState(int state) {
        // Any state other than 0 or 1, for example 2 or 7, is treated as playing.
        switch (state) {
            case 1:
                loading = true;
                playing = false;
                break;
            case 0:
                loading = false;
                playing = false;
                break;
            default:
                loading = false;
                playing = true;
                break;
        }

        refreshAnimation();
    }
}
