/*
 * Shows a collect toggle as a static ImageView icon and switches to a Lottie view to animate
 * changes between the collected and uncollected states. Layout attributes read at inflation pick
 * the icon and animation resources for the variant and set how many early commands skip animation.
 * setMusicCollectCommand sends each command either to setCollectedInit, which sets the static icon
 * on the main thread, or to setCollectCommand, which hands a CollectCommandRunnable to the main
 * thread. CollectAnimationListener then moves the views through start and end. immediateUpdate,
 * isCollectAnimating and animatorListener are public fields that this view and those classes both
 * write.
 */
package com.fenvevia.musicview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ViewUtils;
import com.fenvevia.musicbaseview.ResourceUtil;

import zenvivik.compat.DeviceTypeChecks;
import zenvivik.compat.FeatureSwitch;
import zenvivik.compat.MusicWidgetLog;

public class MusicCollect extends ConstraintLayout {
    public String tag;
    /**
     * Counts the commands that setMusicCollectCommand handles in its initial phase; it starts at 1
     * and stops growing once it goes past initTime.
     */
    public int commandCount;
    /**
     * The number of leading setMusicCollectCommand calls applied without animation; it comes from
     * the musicCollectInitTime attribute and defaults to 1.
     */
    public int initTime;
    /**
     * The four resource ids are chosen in init for the current variant. The static paths show the
     * two drawables, and the Lottie view plays the two raw ids.
     */
    public int uncollectedIcon;
    public int collectedIcon;
    public int collectAnimRes;
    public int cancelAnimRes;
    /**
     * Set by onAnimationCancel and reset by CollectCommandRunnable.run and setCollectedInit; while
     * it is true, the next animation start jumps straight to the static icon.
     */
    public boolean immediateUpdate;
    /**
     * The callback that refreshCollectState passes to playRawAnimation; it is a no-op until the
     * first animated command replaces it with that command's listener.
     */
    public MusicCollectLottiesView.AnimationCallback animatorListener;
    /**
     * True from CollectCommandRunnable.run until CollectAnimationListener.onAnimationEnd.
     */
    public boolean isCollectAnimating;
    /**
     * While this is false, setCollectCommand applies changes statically instead of animating them.
     */
    public boolean isVisible;
    public ImageView imageView;
    public MusicCollectLottiesView lottiesView;
    public boolean isCollected;
    public boolean isInFullScreen;
    /**
     * When true, refreshCollectState plays the animation for isCollected instead of showing the
     * static icon.
     */
    public boolean itemAnimPlaying;
    /**
     * Selects the TV list resources in init and is one of the conditions for layer tinting in
     * onAnimationStart.
     */
    public boolean isInTVListFrag;

    public MusicCollect(@NonNull Context context) {
        this(context,null);
    }

    public MusicCollect(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public MusicCollect(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.tag = this.getClass().getSimpleName();
        // With default attributes, commandCount and initTime are both 1, so the first
        // setMusicCollectCommand call is static and later calls animate.
        this.commandCount = 1;
        this.initTime = 1;
        this.uncollectedIcon = 0;
        this.collectedIcon = 0;
        this.collectAnimRes = 0;
        this.cancelAnimRes = 0;
        this.immediateUpdate = false;
        this.isCollectAnimating = false;
        this.isVisible = true;
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        // The inflated layout must contain img_collect and collectLottiesView, which are looked up
        // just below.
        inflate(getContext(), R.layout.music_collect, this);
        // A no-op placeholder, so refreshCollectState has a non-null callback to pass before any
        // animated command has run.
        this.animatorListener = new MusicCollectLottiesView.AnimationCallback() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
            }

            @Override
            public void onAnimationCancel() {
            }
        };
        this.imageView = findViewById(R.id.img_collect);
        this.lottiesView = findViewById(R.id.collectLottiesView);
        // Each value is read from the app namespace. A null AttributeSet, as passed by the
        // one-argument constructor, gives false for every flag and 1 for initTime.
        this.itemAnimPlaying = attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicCollectIsAnimPlaying", false);
        this.isCollected = attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicCollectIsCollected", false);
        boolean exsit = attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicCollectIsInFullScreen", false);
        this.isInFullScreen = exsit;
        boolean isInMinibar = attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicCollectIsInMinibar", false);
        this.isInTVListFrag = attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicCollectIsInTVListFrag", false);
        this.initTime = attrs != null ? attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "musicCollectInitTime", 1) : 1;
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + this.tag, "initView  itemAnimPlaying = " + this.itemAnimPlaying + " itemIsCollected = " + this.isCollected + " isInFullScreen = " + exsit);
        ResourceUtil.NameOptions options = new ResourceUtil.NameOptions().setPrefix("", 3).setPrefix("denza_", 10);
        boolean isFSE = attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicCollectIsFSE", false);
        // Full screen takes priority, then minibar, but only together with FSE. Every other case
        // uses the list set, which the FSE list set overrides, and the fixed TV list resources
        // override both. For example, a minibar without FSE gets the plain list resources.
        if (exsit) {
            this.uncollectedIcon = ResourceUtil.getDrawableId(getContext(), "icon_uncollected_fullscreen", options);
            this.collectedIcon = ResourceUtil.getDrawableId(getContext(), "icon_collected_fullscreen", options);
            this.collectAnimRes = ResourceUtil.getResourceIdWithType(getContext(), "icon_collect_fullscreen", "raw", options);
            this.cancelAnimRes = ResourceUtil.getResourceIdWithType(getContext(), "icon_cancel_collect_fullscreen", "raw", options);
            if (isFSE) {
                this.uncollectedIcon = ResourceUtil.getDrawableId(getContext(), "icon_uncollected_fullscreen_fse", options);
                this.collectedIcon = ResourceUtil.getDrawableId(getContext(), "icon_collected_fullscreen_fse", options);
                this.collectAnimRes = ResourceUtil.getResourceIdWithType(getContext(), "icon_collect_fullscreen_fse", "raw", options);
                this.cancelAnimRes = ResourceUtil.getResourceIdWithType(getContext(), "icon_cancel_collect_fullscreen_fse", "raw", options);
            }
        } else if (isInMinibar && isFSE) {
            this.uncollectedIcon = ResourceUtil.getDrawableId(getContext(), "icon_uncollected_minibar_fse", options);
            this.collectedIcon = ResourceUtil.getDrawableId(getContext(), "icon_collected_list_minibar_fse", options);
            this.collectAnimRes = ResourceUtil.getResourceIdWithType(getContext(), "icon_collect_minibar_fse", "raw", options);
            this.cancelAnimRes = ResourceUtil.getResourceIdWithType(getContext(), "icon_cancel_collect_minibar_fse", "raw", options);
        } else {
            this.uncollectedIcon = ResourceUtil.getDrawableId(getContext(), "icon_uncollected_list", options);
            this.collectedIcon = ResourceUtil.getDrawableId(getContext(), "icon_collected_list", options);
            this.collectAnimRes = ResourceUtil.getResourceIdWithType(getContext(), "icon_collect_list", "raw", options);
            this.cancelAnimRes = ResourceUtil.getResourceIdWithType(getContext(), "icon_cancel_collect_list", "raw", options);
            if (isFSE) {
                this.uncollectedIcon = ResourceUtil.getDrawableId(getContext(), "icon_uncollected_list_fse", options);
                this.collectedIcon = ResourceUtil.getDrawableId(getContext(), "icon_collected_list_fse", options);
                this.collectAnimRes = ResourceUtil.getResourceIdWithType(getContext(), "icon_collect_list_fse", "raw", options);
                this.cancelAnimRes = ResourceUtil.getResourceIdWithType(getContext(), "icon_cancel_collect_list_fse", "raw", options);
            }
            if (this.isInTVListFrag) {
                // Only the two icons depend on the device check here; the two animations are the
                // same on every device.
                this.uncollectedIcon = DeviceTypeChecks.isCode5() ? R.drawable.mv_denza_tv_collect : R.drawable.mv_tv_collect;
                this.collectedIcon = DeviceTypeChecks.isCode5() ? R.drawable.mv_denza_tv_icon_collected_list_layout : R.drawable.mv_tv_collected;
                this.collectAnimRes = R.raw.mv_denza_tv_icon_collect_list_layout;
                this.cancelAnimRes = R.raw.mv_denza_tv_icon_cancel_collect_list_layout;
            }
        }
        // The view starts in the static state, and the Lottie view stays gone until an animation
        // is played.
        this.imageView.setVisibility(0);
        this.lottiesView.setVisibility(8);
        if (this.isCollected) {
            this.imageView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(),  this.collectedIcon));
        } else {
            this.imageView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), this.uncollectedIcon));
        }
        this.imageView.setVisibility(0);
    }

    /**
     * Applies the current itemAnimPlaying and isCollected values directly on the calling thread,
     * without posting to the main thread as setCollectedInit does.
     */
    public final void refreshCollectState() {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + this.tag, "itemCollectState itemAnimPlaying= " + this.itemAnimPlaying + " itemIsCollected= " + this.isCollected);
        if (this.itemAnimPlaying) {
            if (this.isCollected) {
                // Here isCollected true plays collectAnimRes and false plays cancelAnimRes, and
                // the stored animatorListener receives the events.
                this.lottiesView.setAnimation(this.collectAnimRes);
            } else {
                this.lottiesView.setAnimation(this.cancelAnimRes);
            }
            this.lottiesView.setVisibility(0);
            this.lottiesView.playRawAnimation(this.animatorListener, this.isCollected ? this.collectAnimRes : this.cancelAnimRes);
            return;
        }
        this.imageView.setVisibility(0);
        this.lottiesView.setVisibility(8);
        if (this.isCollected) {
            this.imageView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), this.collectedIcon));
        } else {
            this.imageView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), this.uncollectedIcon));
        }
        this.imageView.setVisibility(0);
    }

    public void setMusicCollectIsAnimPlaying(boolean itemAnimPlaying) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + this.tag, "setMusicCollectIsAnimPlaying  itemAnimPlaying=" + itemAnimPlaying);
        this.itemAnimPlaying = itemAnimPlaying;
        refreshCollectState();
    }

    public void setMusicCollectIsCollected(boolean itemIsCollected) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + this.tag, "setMusicCollectIsAnimPlaying  itemIsCollected=" + itemIsCollected);
        this.isCollected = itemIsCollected;
        refreshCollectState();
    }

    public void setMusicCollectInitTime(int time) {
        this.initTime = time;
    }

    public void setMusicCollectIsVisible(boolean isVisible) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + this.tag, "setMusicCollectIsVisible =" + isVisible);
        this.isVisible = isVisible;
    }

    /**
     * Example with initTime 2: calls 1 and 2 see commandCount 1 and 2, which are not above 2, so
     * both are applied statically and the count reaches 3; call 3 and every later call go to
     * setCollectCommand.
     */
    public void setMusicCollectCommand(boolean collectCommand) {
        if (this.commandCount > this.initTime) {
            setCollectCommand(collectCommand);
        } else {
            setCollectedInit(collectCommand);
            this.commandCount++;
        }
    }

    /**
     * Sets the Lottie view's extra listener, which hears start and end of every playback but not
     * cancel; animatorListener is left unchanged.
     */
    public void setAnimatorListener(MusicCollectLottiesView.AnimationCallback listener) {
        this.lottiesView.listener = listener;
    }

    public void setCollectCommand(boolean collected) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + this.tag, "setCollectCommand  collectCommand=" + collected + " " + this.isVisible);
        // An enabled feature switch or a hidden view skips the animation and only sets the static
        // icon.
        if (FeatureSwitch.isEnabled()) {
            setCollectedInit(collected);
        } else if (!this.isVisible) {
            setCollectedInit(collected);
        } else {
            // The runnable keeps the collected value; the resource ids it plays are read from this
            // view when it runs.
            ViewUtils.runOnUiThread(new CollectCommandRunnable(this, collected));
        }
    }

    public void setMusicCollectedInit(boolean isCollected) {
        setCollectedInit(isCollected);
    }

    /**
     * Runs through ViewUtils.runOnUiThread so the view changes happen on the main thread. Shows the
     * static icon for the given state, hides the animation view and clears immediateUpdate, which
     * onAnimationStart checks on the next animated command.
     */
    public void setCollectedInit(boolean isCollected) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + this.tag, "setCollectedInit  itemIsCollected=" + isCollected);
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isCollected is written inside the runnable, so it changes only when the main
                // thread runs it.
                MusicCollect.this.isCollected = isCollected;
                MusicCollect.this.imageView.setVisibility(0);
                MusicCollect.this.lottiesView.setVisibility(8);
                if (MusicCollect.this.isCollected) {
                    MusicCollect.this.imageView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), MusicCollect.this.collectedIcon));
                } else {
                    MusicCollect.this.imageView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(),  MusicCollect.this.uncollectedIcon));
                }
                MusicCollect.this.imageView.setVisibility(0);
                MusicCollect.this.immediateUpdate = false;
            }
        });
    }

    public MusicCollectLottiesView getCollectLottiesView() {
        return this.lottiesView;
    }

    public ImageView getImageView() {
        return this.imageView;
    }

    /**
     * Reports the flag for an animated command, not itemAnimPlaying.
     */
    public boolean getIsAnimPlaying() {
        return this.isCollectAnimating;
    }

}
