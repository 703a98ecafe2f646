package zenvivik.compat;

import java.util.Random;

/**
 * Set a the horizontal and vertical velocity of a sprite, whereby the direction (orientation) and magnitude are
 * random numbers within the given range.
 */
public class RandomVelocityInitializer implements RandomizedAction {
    public float minSpeed;
    public float maxSpeed;
    public int minAngle;
    public int maxAngle;

    /**
     * Initialize an action to set the velocity of a sprite to a random value in the given range.
     *
     * @param minSpeed minimum speed
     * @param maxSpeed maximum speed
     * @param minAngle minimum orientation in degree
     * @param maxAngle maximum orientation in degree
     */
    public RandomVelocityInitializer(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
    }

    @Override
    public void apply(BitmapSprite sprite, Random random) {
        // The nextInt bound is exclusive, so maxAngle itself is never chosen. Equal bounds bypass
        // the call, and maxAngle below minAngle makes nextInt throw.
        float angleInDeg = minAngle == maxAngle ? minAngle :
                random.nextInt(maxAngle - minAngle) + minAngle;
        // Degrees to radians, e.g. 90 becomes about 1.571.
        float angle = (float) (angleInDeg  * Math.PI / 180.0);
        // nextFloat is in [0, 1), so speed lies in [minSpeed, maxSpeed). For example, with min 2,
        // max 6 and a draw of 0.5, speed is 4.
        double speed = random.nextFloat() * (maxSpeed - minSpeed) + minSpeed;
        sprite.velocityX = (float) (speed * Math.cos(angle));
        sprite.velocityY = (float) (speed * Math.sin(angle));
    }
}
