/*
 * Emptiness checks that accept null: null counts as empty, and otherwise the array length or
 * Collection.isEmpty decides.
 */
package quavolix.common.utils;

import java.util.Collection;

public final class EmptyUtils {

    public static boolean isEmpty(int[] f) {
        if (f == null) {
            return true;
        }

        return f.length == 0;
    }

    public static boolean isEmpty(byte[] f) {
        if (f == null) {
            return true;
        }

        return f.length == 0;
    }

    public static boolean isEmpty(Object[] array) {
        // An array holding only null elements, e.g. new String[]{null}, has length 1 and is not
        // empty.
        if (array == null) {
            return true;
        }

        return array.length == 0;
    }

    public static boolean isEmpty(Collection collection) {
        if (collection == null) {
            return true;
        }
        return collection.isEmpty();
    }
}
