/*
 * Holds a chain of Boolean constants that all resolve to Boolean.FALSE, each aliasing the one
 * before it.
 */
package privinix.support.player;

public final class PlayerBooleans {
    public static final Boolean DEFAULT_FALSE = Boolean.FALSE;
    public static final Boolean FLAG_FALSE_1 = DEFAULT_FALSE;
    public static final Boolean FLAG_FALSE_2 = FLAG_FALSE_1;
    public static final Boolean FLAG_FALSE_3 = FLAG_FALSE_2;
    public static final Boolean FLAG_FALSE_4 = FLAG_FALSE_3;
}
