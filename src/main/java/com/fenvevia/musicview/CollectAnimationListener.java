/*
 * Keeps the collect view in step with the lifecycle of one collect animation, reading and writing
 * the shared public fields of the MusicCollect held by its CollectCommandRunnable. On start, if an
 * earlier cancel left immediateUpdate set, it skips playback and shows the final static icon.
 * Otherwise it hides the static image so only the Lottie view shows, and may tint two layers. On
 * end it shows the static icon picked by the runnable's collected value again and clears
 * isCollectAnimating, which CollectCommandRunnable.run had set.
 */
package com.fenvevia.musicview;

import android.content.res.Configuration;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.blankj.utilcode.util.Utils;

import zenvivik.compat.ConstantHolder;
import zenvivik.compat.MusicWidgetLog;

public class CollectAnimationListener implements  MusicCollectLottiesView.AnimationCallback {
    public final CollectCommandRunnable runnable;

    public CollectAnimationListener(CollectCommandRunnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Debug helper called from onAnimationStart to log each key path that the loaded composition
     * resolves.
     */
    public static void logKeyPath(KeyPath keyPath) {
        MusicWidgetLog.logDebugTagged("resolveKeyPath", keyPath.toString());
    }

    @Override
    public void onAnimationStart() {
        StringBuilder sb = new StringBuilder();
        sb.append(runnable.collect.immediateUpdate).append(" ").append(runnable.collect.isCollectAnimating);
        MusicWidgetLog.logDebugTagged("setCollectCommand.onAnimationStart", sb.toString());
        // immediateUpdate can only be true here after onAnimationCancel set it and before run() or
        // setCollectedInit reset it. In that case the view is put straight into the state that
        // onAnimationEnd would leave.
        if (runnable.collect.immediateUpdate) {
            runnable.collect.imageView.setVisibility(0);
            if (runnable.collected) {
                runnable.collect.imageView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), runnable.collect.collectedIcon));
            } else {
                runnable.collect.imageView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), runnable.collect.uncollectedIcon));
            }
            runnable.collect.lottiesView.setVisibility(8);
            runnable.collect.lottiesView.clearAnimation();
            runnable.collect.lottiesView.cancelAnimation();
            return;
        }
        // The "**" wildcard matches every key path in the composition, so the whole layer tree is
        // logged each time a playback starts.
        runnable.collect.lottiesView.resolveKeyPath(new KeyPath("**"))
                .forEach(keyPath -> logKeyPath(keyPath));

        // In the TV list outside night mode, tint the two path layers of the animation
        if (ConstantHolder.getValue() == 2 && runnable.collect.isInTVListFrag &&
                (runnable.collect.getResources().getConfiguration().uiMode &  Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
            // Key path names must match the layer names in the raw animation exactly; if a path
            // matches nothing, no layer gets that color filter.
            runnable.collect.lottiesView.addValueCallback(new KeyPath("路径 3", "路径", "**"), LottieProperty.COLOR_FILTER,
                    new FirstTintCallback(this));
            runnable.collect.lottiesView.addValueCallback(new KeyPath("路径 4", "路径", "**"), LottieProperty.COLOR_FILTER,
                    new SecondTintCallback(this));
        }
        // The static icon is hidden only after setup, which leaves the Lottie view as the only
        // visible part during playback.
        runnable.collect.imageView.setVisibility(8);
    }

    @Override
    public void onAnimationEnd() {
        MusicWidgetLog.logDebug("setCollectCommand.onAnimationEnd");
        runnable.collect.imageView.setVisibility(0);
        if (runnable.collected) {
            runnable.collect.imageView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), runnable.collect.collectedIcon));
        } else {
            runnable.collect.imageView.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), runnable.collect.uncollectedIcon));
        }
        runnable.collect.lottiesView.setVisibility(8);
        runnable.collect.lottiesView.clearAnimation();
        runnable.collect.lottiesView.cancelAnimation();
        // Cleared here so that getIsAnimPlaying reports false once playback has finished.
        runnable.collect.isCollectAnimating = false;
    }

    @Override
    public void onAnimationCancel() {
        MusicWidgetLog.logDebug("setCollectCommand.onAnimationCancel");
        // Only sets the flag that the next onAnimationStart checks; CollectCommandRunnable.run and
        // setCollectedInit reset it to false.
        runnable.collect.immediateUpdate = true;
    }
}
