/*
 * Applies a change to a sprite using the supplied random source.
 */
package zenvivik.compat;

import java.util.Random;

public interface RandomizedAction {

    void apply(BitmapSprite sprite, Random random);
}
