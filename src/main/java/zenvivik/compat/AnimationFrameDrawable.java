/*
 * Plays an AnimationDrawable as a sprite. The constructor shows frame 0 and adds up the duration
 * of every frame. update first lets the base sprite decide whether to keep going. It then maps the
 * time since baseTime onto the first frame whose running total of durations exceeds that time,
 * wrapping for a looping animation and stopping a one-shot one.
 */
package zenvivik.compat;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

public class AnimationFrameDrawable extends BitmapSprite {
    public AnimationDrawable animation;
    /**
     * Sum of all frame durations, fixed at construction; update uses it to wrap or end the
     * animation.
     */
    public int totalDuration;

    public AnimationFrameDrawable(AnimationDrawable animation) {
        this.animation = animation;
        bitmap = ((BitmapDrawable) animation.getFrame(0)).getBitmap();

        totalDuration = 0;
        for (int i = 0; i < this.animation.getNumberOfFrames(); i++) {
            totalDuration += this.animation.getDuration(i);
        }
    }

    @Override
    public boolean update(long time) {
        boolean res = super.update(time);
        if (res) {
            long elapsedTime = time - baseTime;
            long duration = 0;

            // With frames of 100 and 200, totalDuration is 300. A looping animation at elapsed 450
            // wraps to 150, and the running total first exceeds 150 at 300, so frame 1 is shown.
            if (elapsedTime > totalDuration) {
                if (animation.isOneShot()) {
                    // A one-shot animation past its end returns false even though the base update
                    // returned true.
                    return false;
                }
                else {
                    elapsedTime = elapsedTime % totalDuration;
                }
            }

            for (int i = 0; i < animation.getNumberOfFrames(); i++) {
                duration += animation.getDuration(i);
                if (duration > elapsedTime) {
                    bitmap = ((BitmapDrawable)animation.getFrame(i)).getBitmap();
                    return res;
                }
            }
        }
        return res;
    }
}
