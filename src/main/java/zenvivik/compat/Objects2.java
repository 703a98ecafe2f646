package zenvivik.compat;

/**
 * Null and emptiness checks used by the SPI registry and the car managers.
 */
public final class Objects2 {
    private Objects2() {
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * True when there is no object to use, as for a constructor that could not be found.
     */
    public static boolean isInaccessible(Object object) {
        return object == null;
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
