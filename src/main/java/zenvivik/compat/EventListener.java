/*
 * Callback that receives a BitmapSprite together with a long time value.
 */
package zenvivik.compat;

public interface EventListener {
    void onEvent(BitmapSprite bitmapSprite, long time);
}
