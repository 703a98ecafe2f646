/*
 * Runs one animated collect-state change on the main thread. It marks the MusicCollect as
 * animating, shows its Lottie view and plays the selected raw animation with a new
 * CollectAnimationListener.
 */
package com.fenvevia.musicview;

public class CollectCommandRunnable implements Runnable {
    public final MusicCollect collect;
    public final boolean collected;

    public CollectCommandRunnable(MusicCollect collect, boolean collected) {
        this.collect = collect;
        this.collected = collected;
    }

    @Override
    public void run() {
        this.collect.isCollectAnimating = true;
        this.collect.immediateUpdate = false;
        // A true collected value selects cancelAnimRes and false selects collectAnimRes; the same
        // id is then passed to playRawAnimation.
        this.collect.lottiesView.setAnimation(this.collected ? this.collect.cancelAnimRes : this.collect.collectAnimRes);
        this.collect.lottiesView.setImageResource(0);
        this.collect.lottiesView.setVisibility(0);
        // Stored on the MusicCollect, so a later refreshCollectState call reuses this listener and
        // its collected value.
        this.collect.animatorListener = new CollectAnimationListener(this);
        this.collect.lottiesView.playRawAnimation(this.collect.animatorListener, this.collected ? this.collect.cancelAnimRes : this.collect.collectAnimRes);
    }
}
