/*
 * Drives a sprite's alpha from startValue to endValue across a time window each time onEvent is
 * called. Outside the window the alpha is clamped to the matching end value, and inside it
 * progress is shaped by an Interpolator, which is linear by default.
 */
package zenvivik.compat;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/** 定时整型插值器 */
public class TimedIntInterpolator implements EventListener {
    public int startValue, endValue;// 开始值，结束值
    public long startTime, endTime; // 开始时间，结束时间
    public float duration;// 有效时间
    public float delta;// 差值
    public Interpolator interpolator;// 插值器

    public TimedIntInterpolator(int startValue, int endValue, long startTime, long endTime) {
        this(startValue, endValue, startTime, endTime, new LinearInterpolator());
    }

    public TimedIntInterpolator(int startValue, int endValue, long startTime, long endTime,
                                Interpolator interpolator) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startTime = startTime;
        this.endTime = endTime;
        // Duration and delta are computed once here, so they must be recomputed if the public
        // start or end fields are changed later.
        this.duration = endTime - startTime;
        this.delta = endValue - startValue;
        this.interpolator = interpolator;
    }

    @Override
    public void onEvent(BitmapSprite sprite, long eventTime) {
        if (eventTime < startTime) {
            sprite.alpha = startValue;
        } else if (eventTime > endTime) {
            sprite.alpha = endValue;
        } else {
            // Example: values 0 to 255 over times 1000 to 2000 with an event at 1500 give x = 0.5
            // and, for a linear y of 0.5, alpha = (int) 127.5 = 127, since the cast truncates.
            float x = (eventTime - startTime) * 1.0f / duration;
            float y = interpolator.getInterpolation(x);
            sprite.alpha = (int) (startValue + (delta * y));
        }
    }

}
