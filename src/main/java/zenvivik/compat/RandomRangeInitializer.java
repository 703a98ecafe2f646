/*
 * Sets a sprite's scale to a uniform random value from min inclusive up to max exclusive.
 */
package zenvivik.compat;

import java.util.Random;

public class RandomRangeInitializer implements RandomizedAction {
    public float min;
    public float max;

    public RandomRangeInitializer(float min, float max){
        this.min = min;
        this.max = max;
    }


    @Override
    public void apply(BitmapSprite sprite, Random random) {
        // E.g. min 0.5, max 1.5 and a draw of 0.25 give a scale of 0.75.
        sprite.scale = min + random.nextFloat() * (max - min);
    }
}
