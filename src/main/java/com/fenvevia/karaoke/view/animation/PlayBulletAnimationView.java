/*
 * Shows a play/pause toggle as a two-state bullet view: PAUSE (0) uses the normal icon and PLAY
 * (1) the suspend icon, and each state is entered by the animation stored at the other index.
 * Binding code drives it through the triggerBullect attribute, and taps alone play nothing.
 */
package com.fenvevia.karaoke.view.animation;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.databinding.BindingAdapter;

import com.fenvevia.karaoke.R;

public class PlayBulletAnimationView extends MicroAnimationView {

    public static final int PAUSE = 0;
    public static final int PLAY = 1;

    public PlayBulletAnimationView(Context context) {
        this(context, null);
    }

    public PlayBulletAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayBulletAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNotPerform(true);
        setImageBullet(new int[]{
                R.drawable.ic_action_play_normal,
                R.drawable.ic_action_play_suspend
        });
        setAnimationBullet(new int[]{
                R.raw.anim_benefit_pause_in_from_play,
                R.raw.anim_benefit_play_in_from_pause
        });
    }

    /**
     * Each bound value runs a full trigger. For example, 1 loads index 0, plays the
     * pause-in-from-play animation, then switches to the suspend icon when it ends.
     */
    @BindingAdapter(value = {"triggerBullect"}, requireAll = false)
    public static void onClickCommand(PlayBulletAnimationView view, int expectBullet) {
        view.trigger(expectBullet);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Captured before the base call zeroes the image id. The state is reloaded through a
        // posted loadBullect after the arrays are set again, and is left alone when neither icon
        // matched.
        int lastCollect = -1;
        if (getImgRes() == R.drawable.ic_action_play_suspend) {
            lastCollect = PLAY;
        } else if (getImgRes() == R.drawable.ic_action_play_normal) {
            lastCollect = PAUSE;
        }
        super.onConfigurationChanged(newConfig);

        setImageBullet(new int[]{
                R.drawable.ic_action_play_normal,
                R.drawable.ic_action_play_suspend
        });
        setAnimationBullet(new int[]{
                R.raw.anim_benefit_pause_in_from_play,
                R.raw.anim_benefit_play_in_from_pause
        });

        if (lastCollect >= 0) {
            loadBullect(lastCollect);
        }
    }
}
