/*
 * Shows a favorite toggle as a two-state bullet view: state 0 pairs the normal icon with the
 * collect animation and state 1 pairs the selected icon with the uncollect animation, so
 * trigger(1) plays collect from the normal icon and ends on the selected one. Taps alone play
 * nothing, and a configuration change restores whichever of the two icons was showing.
 */
package com.fenvevia.karaoke.view.animation;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import com.fenvevia.karaoke.R;

public class CollectBulletAnimationView extends MicroAnimationView {
    public static final int NO_COLLECT = 0;
    public static final int ALREADY_COLLECT = 1;

    public CollectBulletAnimationView(Context context) {
        this(context, null);
    }

    public CollectBulletAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectBulletAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNotPerform(true);
        setImageBullet(new int[]{
                R.drawable.ic_action_collect_normal,
                R.drawable.ic_action_collect_selected
        });
        setAnimationBullet(new int[]{
                R.raw.anim_benefit_song_collect,
                R.raw.anim_benefit_song_uncollect
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Read before the base call, which zeroes the stored image id; -1 means neither icon was
        // showing, so no state is restored.
        int lastCollect = -1;
        if (getImgRes() == R.drawable.ic_action_collect_selected) {
            lastCollect = ALREADY_COLLECT;
        } else if (getImgRes() == R.drawable.ic_action_collect_normal) {
            lastCollect = NO_COLLECT;
        }
        super.onConfigurationChanged(newConfig);

        // Setting the arrays again clears the cached compositions and starts new loads for the new
        // configuration.
        setImageBullet(new int[]{
                R.drawable.ic_action_collect_normal,
                R.drawable.ic_action_collect_selected
        });
        setAnimationBullet(new int[]{
                R.raw.anim_benefit_song_collect,
                R.raw.anim_benefit_song_uncollect
        });

        if (lastCollect >= 0) {
            loadBullect(lastCollect);
        }
    }
}
