package zenvivik.compat;

import java.util.Random;

/**
 * Gives each particle a random launch speed and direction within the configured ranges.
 */
public class RandomSpeedAngleInitializer implements RandomizedAction {
    public float minSpeed;
    public float maxSpeed;
    public int minAngle; // angle in degrees
    public int maxAngle;

    /**
     * @param minSpeed     The minimum launch speed of a particle
     * @param maxSpeed     The maximum launch speed of a particle
     * @param minAngleDeg  The minimum angle in degrees that a particle can be launched
     * @param maxAngleDeg: The maximum angle in degrees that a particle can be launched.
     */
    public RandomSpeedAngleInitializer(float minSpeed, float maxSpeed, int minAngleDeg,
                                       int maxAngleDeg) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        this.minAngle = minAngleDeg;
        this.maxAngle = maxAngleDeg;

        // Negative angles move up by 360, for example -30 becomes 330. Angles above 360 are left
        // as they are.
        while (this.minAngle < 0) {
            this.minAngle += 360;
        }
        while (this.maxAngle < 0) {
            this.maxAngle += 360;
        }
        // A range given in order that crosses zero keeps its narrow arc: -30 and 20 become 330
        // and 380. A range given the other way round is swapped after normalizing.
        if (this.minAngle > this.maxAngle) {
            if (minAngleDeg <= maxAngleDeg) {
                this.maxAngle += 360;
            } else {
                int temp = this.minAngle;
                this.minAngle = this.maxAngle;
                this.maxAngle = temp;
            }
        }
    }


    @Override
    public void apply(BitmapSprite particle, Random random) {
        float speed = minSpeed + ((maxSpeed - minSpeed) * random.nextFloat());
        int angleDeg = minAngle;
        if (maxAngle != minAngle) {
            // nextInt excludes its bound, so maxAngle itself is never chosen. A range of 0 to 90
            // yields 0 through 89.
            angleDeg += random.nextInt(maxAngle - minAngle);
        }
        double angleRad = Math.toRadians(angleDeg);

        particle.velocityX = (float) (Math.cos(angleRad) * speed);
        particle.velocityY = (float) (Math.sin(angleRad) * speed);
        // The sprite's rotation is offset 90 degrees from its launch direction.
        particle.startRotation = 90 + angleDeg;
    }
}
