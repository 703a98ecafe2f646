/*
 * Null-tolerant helpers: two nulls count as equal, null equals nothing else, and null hashes to 0.
 */
package zenvivik.compat;

public class ObjectUtils {

    public static boolean equalNullSafe(Object value1, Object value2){

       return value1 == value2 || (value1 != null && value2 != null && value1.equals(value2));

    }

    public static int hashCodeNullSafe(Object value){

        return value == null? 0: value.hashCode();

    }
}
